/*
 * Exercises the label search screen in its two entry modes. Opened from the symptom screen's
 * search view, a pick is handed back to that screen. Opened with type 1, a pick starts a new
 * symptom screen for the label. The search helper builds the activity, types a query and waits for
 * results; both tests then tap the first row through EscortServiceActivityTest.item.
 */
package com.telvimex.iihuser.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.telvimex.iihuser.HospitalApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;
import backend.TestBackend;

/** J10b: label search by name; the pick goes back as a LabelSelection, or opens the symptom screen (type 1). */
@RunWith(RobolectricTestRunner.class)
public class LabelSearchActivityTest {

    private final Backend backend = TestBackend.start();

    /**
     * Typing into the field triggers the lookup, and the wait ends on the first non-empty result
     * list, so the query must match at least one label for the wait to succeed.
     */
    private static LabelSearchActivity search(Intent intent, String text) {
        LabelSearchActivity s = Robolectric.buildActivity(LabelSearchActivity.class, intent).setup().get();
        s.etSearchLabel.setText(text);
        TestBackend.await(() -> !s.resultList.isEmpty());
        return s;
    }

    @Test
    public void pickedLabelComesBackToSymptomScreenAndEmptyTextClears() {
        // The symptom screen is opened first and kept alive, so the pick can be seen arriving in
        // its labelCodes and refresh fields.
        LabelsDetailActivity detail = Robolectric.buildActivity(LabelsDetailActivity.class, LabelsDetailActivityTest.detailIntent()).setup().get();
        TestBackend.await(() -> detail.adapter.getData().size() == 2 && !detail.labelList.isEmpty());
        detail.viewSearch.performClick();
        // The search intent is the one the symptom screen itself started, so the test uses exactly
        // the extras that screen built.
        LabelSearchActivity s = search(shadowOf(detail).getNextStartedActivity(), "老");
        // Only the most recent labelLookUp request is checked; it must carry the typed text as its
        // name field.
        List<Backend.Request> asked = backend.requests("product/labelLookUp");
        assertEquals("老", asked.get(asked.size() - 1).str("name"));
        // Exactly one label in the backend data matches 老, and the asserts below show it is LB03.
        assertEquals(1, s.resultList.size());
        EscortServiceActivityTest.item(s.searchRecycler, 0).performClick();
        assertTrue(s.isFinishing());
        // The pick reaches the still-open symptom screen directly: its label codes are replaced by
        // the picked one and it is flagged to refresh.
        assertEquals(Arrays.asList("LB03"), detail.labelCodes);
        assertTrue(detail.refresh);
        s.etSearchLabel.setText(""); // after the last answer came, as the empty text's own lookup may overtake a typed one
        // The adapter must be empty immediately after the text is cleared, without waiting for any
        // reply.
        assertEquals(0, s.searchAdapter.getItemCount());
    }

    @Test
    public void typeOneOpensSymptomScreenWithThePickedLabel() {
        // Same extras as LabelsDetailActivityTest.detailIntent plus type 1, which makes a pick
        // start the symptom screen instead of handing the label back.
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("labellist", new ArrayList<>(Arrays.asList("H001_ALFL")));
        bundle.putString("productStoreId", "H001");
        bundle.putInt("type", 1);
        bundle.putBoolean("isCommon", false);
        LabelSearchActivity s = search(new Intent(HospitalApplication.instance(), LabelSearchActivity.class).putExtras(bundle), "儿");
        EscortServiceActivityTest.item(s.searchRecycler, 0).performClick();
        Intent next = shadowOf(s).getNextStartedActivity();
        assertEquals(LabelsDetailActivity.class.getName(), next.getComponent().getClassName());
        // The new symptom screen receives only the picked label code, not the H001_ALFL it was
        // searched from.
        assertEquals(Arrays.asList("LB02"), next.getStringArrayListExtra("labellist"));
        assertEquals("H001", next.getStringExtra("productStoreId"));
        // The search screen finishes after starting the symptom screen, so back does not return to
        // it.
        assertTrue(s.isFinishing());
        LabelsDetailActivity detail = Robolectric.buildActivity(LabelsDetailActivity.class, next).setup().get();
        TestBackend.await(() -> !detail.labelList.isEmpty());
        // On the newly opened screen, the more view leads to the full label list.
        detail.viewMore.performClick();
        assertEquals(AllLabelsActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
