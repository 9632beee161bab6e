/*
 * Seeds six labels straight into the app's database, picks them in AllLabelActivity, and checks
 * what the label history DAO holds after confirm. Clicking all six leaves the sixth unchecked,
 * since at most five can be picked, and a second click on box 1 unchecks it, leaving four. The
 * history comes back newest pick first. A second confirm replaces it rather than appending. box
 * lays the list out through EscortServiceActivityTest.item and returns a row's checkbox.
 */
package com.telvimex.iihuser.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.telvimex.iihuser.HospitalApplication;
import com.telvimex.iihuser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.label.db.LabelHistoryDao;
import app.model.entity.OrderItem;

/** The label database: picks (five at most) are stored as label history through the app's DAOs and read back. */
@RunWith(RobolectricTestRunner.class)
public class AllLabelActivityTest {

    private static CheckBox box(AllLabelActivity a, int position) {
        return (CheckBox) EscortServiceActivityTest.item(a.labelRecycler, position).findViewById(R.id.item_checkbox);
    }

    @Test
    public void picksAreStoredAsHistoryAndReplacedOnNextConfirm() {
        // The rows are inserted with SQL. In the history read back, product_category_id appears as
        // OrderItem.color and long_description as name.
        for (int i = 1; i <= 6; i++) {
            HospitalApplication.getHospitalDatabase().getOpenHelper().getWritableDatabase().execSQL(
                    "INSERT INTO label (id, long_description, product_category_id) VALUES (?, ?, ?)", new Object[]{i, "症状" + i, "LB0" + i});
        }
        AllLabelActivity a = Robolectric.buildActivity(AllLabelActivity.class).setup().get();
        assertEquals(6, a.labelAdapter.getItemCount());
        for (int i = 0; i < 6; i++) box(a, i).performClick();
        assertFalse(box(a, 5).isChecked());
        box(a, 1).performClick();
        a.findViewById(R.id.btn_confirm).performClick();
        assertTrue(a.isFinishing());
        LabelHistoryDao history = HospitalApplication.getHospitalDatabase().labelHistoryDao();
        List<String> stored = new ArrayList<>();
        for (OrderItem item : history.getAll()) stored.add(item.color + ":" + item.name);
        // The four picks come back in reverse click order, 5, 4, 3 and 1. Label 2 is missing
        // because its second click removed it.
        assertEquals(java.util.Arrays.asList("LB05:症状5", "LB04:症状4", "LB03:症状3", "LB01:症状1"), stored);

        AllLabelActivity again = Robolectric.buildActivity(AllLabelActivity.class).setup().get();
        box(again, 5).performClick();
        again.findViewById(R.id.btn_confirm).performClick();
        assertEquals("LB06", history.getAll().get(0).color);
        // Confirming only LB06 leaves a single history entry, so the earlier four were replaced.
        assertEquals(1, history.getAll().size());
    }
}
