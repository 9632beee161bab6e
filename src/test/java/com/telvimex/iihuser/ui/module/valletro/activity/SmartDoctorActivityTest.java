/*
 * storeUser() logs in P10001 before each test. launch() opens the product picker for store H001
 * with an empty attrValue and waits for four products. click() lays a list out, taps a row and
 * runs the main looper. The first test picks rows 1 and 3, reviews them in the dialog and confirms
 * into ChooseServiceActivity. There it checks the rows and totals, toggles a row off and on, and
 * opens the WebActivity order page. The second test checks the guards when nothing is picked. It
 * then returns a different store through the activity-result path and checks the list is reloaded
 * and the selection reset.
 */
package com.telvimex.iihuser.ui.module.valletro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iihuser.Home.HospitalActivity;
import com.telvimex.iihuser.HospitalApplication;
import com.telvimex.iihuser.R;
import com.telvimex.iihuser.model.response.HospitalModel;
import com.telvimex.iihuser.web.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.PreferenceStore;
import backend.Backend;
import backend.TestBackend;

/** J17: pick products by category, review them in the dialog, total them per category, open the order page. */
@RunWith(RobolectricTestRunner.class)
public class SmartDoctorActivityTest {
    private final Backend backend = TestBackend.start();

    @Before
    public void storeUser() {
        PreferenceStore.getDefault(HospitalApplication.instance()).putString("userRawString",
                "{\"userLoginId\":\"U10001\",\"partyId\":\"P10001\",\"token\":\"T-P10001\"}");
    }

    private SmartDoctorActivity launch() {
        Intent intent = new Intent(HospitalApplication.instance(), SmartDoctorActivity.class)
                .putExtra("productStoreId", "H001").putExtra("attrValue", "");
        SmartDoctorActivity a = Robolectric.buildActivity(SmartDoctorActivity.class, intent).setup().get();
        // Store H001 yields four products, and the wait ends only at exactly four.
        TestBackend.await(() -> a.presenter.getProducts().size() == 4);
        return a;
    }

    private static void click(RecyclerView list, int position) {
        list.measure(0, 0);
        // The 1000×4000 layout creates view holders for the rows, so the position lookup below
        // does not return null.
        list.layout(0, 0, 1000, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs work the tap posted, so counts and labels are updated before the caller reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void selectedItemsAreTotalledAndOpenTheOrderPage() {
        SmartDoctorActivity a = launch();
        click(a.mBinding.productList, 1);
        click(a.mBinding.productList, 3);
        // Picking rows 1 and 3 gives a count of two.
        assertEquals("2项", a.mBinding.tvTotalCount.getText().toString());
        a.mBinding.toggle.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The review dialog lists exactly the two picked products.
        assertEquals(2, ((RecyclerView) dialog.findViewById(R.id.rvProducts)).getAdapter().getItemCount());
        dialog.findViewById(R.id.btnComfirm).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ChooseServiceActivity.class.getName(), next.getComponent().getClassName());

        ChooseServiceActivity choose = Robolectric.buildActivity(ChooseServiceActivity.class, next).setup().get();
        // The service screen shows eight rows for the two picked products.
        TestBackend.await(() -> choose.rows.size() == 8);
        // Two cart accounting requests have been sent by this point.
        assertEquals(2, backend.requests("shoppingCart/accountShoppingCart").size());
        // Row 2 totals 120.0 and row 6 totals 30.0.
        assertEquals(120.0, choose.rows.get(2).getTotalPrice().doubleValue(), 0);
        assertEquals(30.0, choose.rows.get(6).getTotalPrice().doubleValue(), 0);
        RecyclerView list = choose.getRecyclerView();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        // The same 120 total is shown with two decimals.
        assertEquals("120.00", ((TextView) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tvTotalPrice)).getText().toString());
        // Clicking row 1 takes its item out of the total in row 2, which drops to zero; a second
        // click puts it back.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        TestBackend.await(() -> choose.rows.get(2).getTotalPrice().signum() == 0);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        TestBackend.await(() -> choose.rows.get(2).getTotalPrice().signum() > 0);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.viewSelector).performClick();
        Intent page = shadowOf(choose).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("affirmOrderNew", page.getStringExtra("url"));
        // The order page params name product PR001.
        assertTrue(page.getStringExtra("params").contains("\"name\":\"PR001\""));
    }

    @Test
    public void dialogNeedsASelectionAndMoreReloadsThePickedStore() {
        SmartDoctorActivity a = launch();
        a.mBinding.toggle.performClick();
        assertEquals("请选择产品", ShadowToast.getTextOfLatestToast());
        // With nothing picked, the toggle shows the please-pick toast and no dialog is created.
        assertNull(a.presenter.dialog);
        a.mBinding.btnNext.performClick();
        // btnNext starts nothing while the selection is empty.
        assertNull(shadowOf(a).getNextStartedActivity());

        a.mBinding.more.performClick();
        // The store picker is started for a result, so receiveResult below can answer it.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(HospitalActivity.class.getName(), pick.getComponent().getClassName());
        HospitalModel.ProductStoreListBean store = new HospitalModel.ProductStoreListBean();
        store.setStoreId("H003");
        store.setStoreName("京华医院");
        // The chosen store comes back under "data".
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("data", store));
        // Store H003 yields two products.
        TestBackend.await(() -> a.presenter.getProducts().size() == 2);
        assertEquals("京华医院", a.mBinding.tvMore.getText().toString());
        assertEquals("PR003", a.presenter.getProducts().get(1).getProductId());
        // Changing store resets the selection to zero items.
        assertEquals("0项", a.mBinding.tvTotalCount.getText().toString());
    }
}
