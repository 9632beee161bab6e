/*
 * Opens DoctorSelectDialog on a plain Activity against the test backend and checks its doctor
 * list. It covers which rows a store and label filter produce, what a row's state text reads, and
 * whether a click starts the call screen or only shows a toast. open passes the labels, hospital
 * name and store id, reloads, and waits for either the loaded list or the empty message. It then
 * lays the RecyclerView out by hand, so its rows exist as children.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.rtc.RtcCallActivity;
import com.telvimex.rtc.widget.StrokeColorText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import backend.TestBackend;

/** J11: the home page's doctor list; only an online doctor (status "7") can be called. */
@RunWith(RobolectricTestRunner.class)
public class DoctorSelectDialogTest {

    static {
        // The static block starts the backend before any instance field builds the activity, so
        // the app's service address already points at it.
        TestBackend.start();
    }

    private final Activity home = Robolectric.buildActivity(Activity.class).setup().get();

    {
        shadowOf(home.getApplication()).checkActivities(true); // a call screen the manifest does not declare fails to start
    }

    private DoctorSelectDialog open(String storeId, String... labels) {
        DoctorSelectDialog dialog = new DoctorSelectDialog(home);
        dialog.setParams(new ArrayList<>(Arrays.asList(labels)), "湘江医院", storeId);
        dialog.reload();
        // Both outcomes end the wait: a hidden empty view means doctors loaded, and the
        // empty-message text means the query found none. Without this wait, the assertions would
        // race the backend's answer.
        TestBackend.await(() -> dialog.emptyView.getVisibility() == View.GONE || "暂无医疗客服人员".equals(dialog.emptyView.getText().toString()));
        dialog.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        dialog.recyclerView.layout(0, 0, 1080, 1920);
        return dialog;
    }

    private String state(DoctorSelectDialog dialog, int row) {
        // state reads a row by child index, so it only works after open has laid the list out.
        return ((StrokeColorText) dialog.recyclerView.getChildAt(row).findViewById(R.id.tvState)).getText();
    }

    @Test
    public void onlineDoctorIsCalledAndOfflineOneIsNot() {
        DoctorSelectDialog dialog = open("H001");
        assertEquals(2, dialog.recyclerView.getChildCount());
        assertEquals("离线", state(dialog, 1));
        dialog.recyclerView.getChildAt(1).performClick();
        // Clicking the offline row shows a toast and starts no activity.
        assertEquals("用户不在线", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        assertEquals("在线", state(dialog, 0));
        dialog.recyclerView.getChildAt(0).performClick();
        Intent call = shadowOf(home).getNextStartedActivity();
        assertEquals(RtcCallActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("赵医生", call.getStringExtra("userName"));
        assertEquals("13900000001", call.getStringExtra("phoneNumber"));
    }

    @Test
    public void labelsNarrowTheListAndNoMatchShowsTheEmptyMessage() {
        // Store H001 with label LB02 gives one doctor out of its two, while store H003 with the
        // same label gives none.
        assertEquals(1, open("H001", "LB02").doctors.size());
        DoctorSelectDialog none = open("H003", "LB02");
        assertEquals(View.VISIBLE, none.emptyView.getVisibility());
        assertEquals("暂无医疗客服人员", none.emptyView.getText().toString());
    }
}
