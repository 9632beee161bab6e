/*
 * Checks the tag picker round trip. LabelsDetailActivity opens AllLabelsActivity from its sheet
 * button, and tapping a tag finishes the picker and delivers the picked code to the detail screen,
 * whose product list reloads on resume. A picker given an empty labellist closes at once. The
 * intent and product-id helpers come from LabelsDetailActivityTest.
 */
package com.telvimex.iihuser.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import backend.TestBackend;

/** J10b: the tag picker opened from the symptom screen sends the picked label back as a LabelSelection. */
@RunWith(RobolectricTestRunner.class)
public class AllLabelsActivityTest {

    static {
        TestBackend.start();
    }

    @Test
    public void pickedTagComesBackToSymptomScreen() {
        ActivityController<LabelsDetailActivity> c = Robolectric.buildActivity(LabelsDetailActivity.class, LabelsDetailActivityTest.detailIntent()).setup();
        LabelsDetailActivity detail = c.get();
        // The wait covers both the products and the label list, since the picker is built from the
        // detail screen's labels.
        TestBackend.await(() -> detail.adapter.getData().size() == 2 && !detail.labelList.isEmpty());
        detail.viewSheet.performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(AllLabelsActivity.class.getName(), intent.getComponent().getClassName());
        AllLabelsActivity picker = Robolectric.buildActivity(AllLabelsActivity.class, intent).setup().get();
        // Idling lets work the picker posted fill the flow layout before its children are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(detail.labelList.size(), picker.tagFlowLayout.getChildCount());
        picker.tagFlowLayout.getChildAt(1).performClick();
        assertTrue(picker.isFinishing());
        // The pick reaches the detail screen while it is paused behind the picker. Its product
        // list changes only after pause and resume.
        assertEquals(Arrays.asList("LB02"), detail.labelCodes);
        c.pause().resume();
        TestBackend.await(() -> LabelsDetailActivityTest.productIds(detail).equals(Arrays.asList("PR001")));
    }

    @Test
    public void withoutLabelDataThePickerClosesAtOnce() {
        Intent intent = new Intent().putStringArrayListExtra("labellist", new java.util.ArrayList<>());
        AllLabelsActivity picker = Robolectric.buildActivity(AllLabelsActivity.class, intent).setup().get();
        assertTrue(picker.isFinishing());
    }
}
