/*
 * Exercises EscortServiceActivity as opened for store H001. It covers the label strip and filtered
 * product list, navigation to product detail and label search, LabelSelection events posted on
 * EventBus, and the video button that checks authentication before showing the doctor dialog.
 * escortIntent rebuilds the extras the activity expects. item lays a RecyclerView out at a fixed
 * size so a holder exists at a position, and awaitIdle waits until refreshing has stopped and
 * labels have loaded, so a click is not lost to a load in progress. Request bodies recorded by the
 * backend show which label codes were sent.
 */
package com.telvimex.iihuser.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.telvimex.iihuser.HospitalApplication;
import com.telvimex.iihuser.R;
import com.telvimex.iihuser.response.LabelResponse;
import com.telvimex.iihuser.response.ProductCategoryResponse;
import com.telvimex.iihuser.rtc.RtcCallActivity;
import com.telvimex.iihuser.web.WebActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.model.state.LabelSelection;
import app.util.PreferenceStore;
import backend.Backend;
import backend.TestBackend;

/** J10a: labels and their products, product detail, the doctor-call dialog, label search and the label events. */
@RunWith(RobolectricTestRunner.class)
public class EscortServiceActivityTest {

    /**
     * Starting the backend in a field initializer sets the service address before any activity is
     * built.
     */
    private final Backend backend = TestBackend.start();

    /** The intent HomePresenter.openEscortService builds for store H001. */
    static Intent escortIntent() {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("labellist", new ArrayList<>());
        bundle.putString("productStoreId", "H001");
        bundle.putString("title", "特色服务");
        bundle.putBoolean("isList", true);
        bundle.putBoolean("isToDoor", false);
        bundle.putString("labelId", "");
        return new Intent(HospitalApplication.instance(), EscortServiceActivity.class).putExtras(bundle);
    }

    /**
     * item is also used by AllLabelActivityTest. A position outside the 1920-pixel layout has no
     * holder, and the call then throws.
     */
    static View item(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> productIds(EscortServiceActivity a) {
        List<String> ids = new ArrayList<>();
        for (Object o : a.adapter.getData()) ids.add(((ProductCategoryResponse.ResultListBean) o).getProductId());
        return ids;
    }

    private static void awaitIdle(EscortServiceActivity a) {
        // Both conditions are needed: a finished refresh alone can come before the labels arrive.
        TestBackend.await(() -> a.refreshLayout.getState() == RefreshState.None && !a.labelList.isEmpty());
    }

    @Test
    public void labelsFilterProductsAndOpenDetailAndSearch() {
        EscortServiceActivity a = Robolectric.buildActivity(EscortServiceActivity.class, escortIntent()).setup().get();
        TestBackend.await(() -> a.adapter.getData().size() == 2);
        assertEquals("1", backend.requests("product/labelQuery").get(0).str("queryFlag"));
        // The label adapter holds one entry more than the labels table. That extra entry,
        // H001_ALFL, is selected at the start.
        assertEquals(backend.table("labels").size() + 1, a.labelAdapter.getItemCount());
        assertEquals("H001_ALFL", a.labelAdapter.getSelectedCategoryId());
        awaitIdle(a);
        // Position 1 is the first label after the extra entry. Clicking it sends labelList
        // ["LB01"] and narrows the products to PR002.
        item(a.rvLabels, 1).performClick();
        TestBackend.await(() -> productIds(a).equals(Arrays.asList("PR002")));
        List<Backend.Request> filters = backend.requests("product/labelFilter");
        assertEquals("[\"LB01\"]", filters.get(filters.size() - 1).body.get("labelList").toString());
        item(a.recyclerView, 0).performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // Product detail opens WebActivity on the productDetailNew page, with the product id
        // inside params.
        assertEquals("productDetailNew", web.getStringExtra("url"));
        assertTrue(web.getStringExtra("params").contains("PR002"));
        a.viewSearch.performClick();
        assertEquals(LabelSearchActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void labelEventsReloadOnResumeAndSameLabelIsIgnored() {
        ActivityController<EscortServiceActivity> c = Robolectric.buildActivity(EscortServiceActivity.class, escortIntent()).setup();
        EscortServiceActivity a = c.get();
        TestBackend.await(() -> a.adapter.getData().size() == 2);
        awaitIdle(a);
        LabelResponse.ResultListBean bean = new LabelResponse.ResultListBean();
        bean.setProductCategoryId("LB02");
        // While the activity is showing, the event only sets pendingRefresh. The reload happens on
        // the next resume.
        EventBus.getDefault().post(new LabelSelection(bean));
        assertTrue(a.pendingRefresh);
        c.pause().resume();
        TestBackend.await(() -> productIds(a).equals(Arrays.asList("PR001")));
        awaitIdle(a);
        // Posting LB02 again while it is already selected leaves pendingRefresh false.
        EventBus.getDefault().post(new LabelSelection(new ArrayList<>(Arrays.asList("LB02"))));
        assertEquals(false, a.pendingRefresh);
        // LB03 matches no product, so after resume the no-data view shows and the list is hidden.
        EventBus.getDefault().post(new LabelSelection(new ArrayList<>(Arrays.asList("LB03"))));
        c.pause().resume();
        TestBackend.await(() -> a.llNoData.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.recyclerView.getVisibility());
        c.destroy();
    }

    @Test
    public void videoButtonAsksForAuthenticationThenOpensDoctorDialogThatCallsAStoreDoctor() {
        // checkActivities makes a call-screen start fail if the manifest does not declare that
        // activity.
        shadowOf(HospitalApplication.instance()).checkActivities(true);
        PreferenceStore store = PreferenceStore.getDefault(HospitalApplication.instance());
        store.putString("userRawString", "{\"userLoginId\":\"U10001\",\"partyId\":\"P10001\",\"token\":\"T-P10001\"}");
        EscortServiceActivity a = Robolectric.buildActivity(EscortServiceActivity.class, escortIntent()).setup().get();
        TestBackend.await(() -> a.adapter.getData().size() == 2);
        // Without isAuthentication in the stored user, the video button opens the uploadPerson web
        // page instead of the dialog.
        item(a.recyclerView, 0).findViewById(R.id.ivVedio).performClick();
        Intent upload = shadowOf(a).getNextStartedActivity();
        assertEquals("uploadPerson", upload.getStringExtra("url"));
        store.putString("userRawString", "{\"userLoginId\":\"U10001\",\"partyId\":\"P10001\",\"token\":\"T-P10001\",\"isAuthentication\":\"Y\"}");
        item(a.recyclerView, 0).findViewById(R.id.ivVedio).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // productPresenter is the dialog itself, so its doctors and recyclerView are read
        // directly.
        assertEquals(a.productPresenter, dialog);
        TestBackend.await(() -> a.productPresenter.doctors.size() == 2);
        List<Backend.Request> asks = backend.requests("storeFilter/queryHospDoc");
        assertEquals("[\"H001_ALFL\"]", asks.get(asks.size() - 1).body.get("labelList").toString()); // 全部
        RecyclerView doctors = a.productPresenter.recyclerView;
        item(doctors, 0).performClick();
        assertEquals(RtcCallActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
