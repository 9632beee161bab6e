/*
 * Covers two screens opened for store H001 after storing a user. The doctor screen is checked for
 * its two doctors and the label chips in the first row. On the label screen, clicking the first
 * chip must start ProductActivity with that label's id and name. row() measures and lays the list
 * out at a fixed 1080×1920, so view holders exist for the visible positions before they are looked
 * up.
 */
package com.telvimex.iihuser.ui.module.doctor.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iihuser.HospitalApplication;
import com.telvimex.iihuser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.TestBackend;

/** Other-version screens: a store's doctors with their labels; label groups, whose pick opens the label's products. */
@RunWith(RobolectricTestRunner.class)
public class DoctorActivityTest {

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, and
        // this line would then throw a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void storeDoctorsShowWithTheirLabels() {
        TestBackend.storeUser("13800000001");
        Intent intent = new Intent(HospitalApplication.instance(), DoctorActivity.class).putExtra("productStoreId", "H001");
        DoctorActivity a = Robolectric.buildActivity(DoctorActivity.class, intent).setup().get();
        // doctorList stays null until the backend's answer is handled, so its being set marks the
        // load as done.
        TestBackend.await(() -> a.doctorList != null);
        assertEquals(2, a.doctorAdapter.getItems().size());
        assertEquals("赵医生", a.doctorAdapter.getItems().get(0).getFirstName());
        View tags = row(a.getRecyclerView(), 0).findViewById(R.id.tagFlow);
        // The first doctor's row holds exactly one label chip.
        assertEquals(1, ((ViewGroup) tags).getChildCount());
    }

    @Test
    public void labelGroupsShowAndAPickedLabelOpensItsProducts() {
        TestBackend.storeUser("13800000001");
        Intent intent = new Intent(HospitalApplication.instance(), LabelActivity.class).putExtra("productStoreId", "H001");
        LabelActivity a = Robolectric.buildActivity(LabelActivity.class, intent).setup().get();
        TestBackend.await(() -> !a.labelList.isEmpty());
        assertEquals("上门服务", a.labelList.get(0).getLabelName());
        ViewGroup tags = row(a.getRecyclerView(), 0).findViewById(R.id.tagFlowLayout);
        // Clicks the first chip of the first group. The group is named 上门服务, but the chip opens
        // label LB02 named 儿童, so the extras come from the chip, not the group.
        tags.getChildAt(0).performClick();
        Intent products = shadowOf(a).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), products.getComponent().getClassName());
        assertEquals("LB02", products.getStringExtra("labelId"));
        assertEquals("儿童", products.getStringExtra("labelName"));
    }
}
