/*
 * Drives the hospital picker in Robolectric against the test backend. It opens the screen for city
 * code 0731, waits for the list to fill, taps the second row, and checks the result intent and
 * that the screen finishes. The backend field is initialised before the test method runs, so it is
 * up before the activity sends its first request.
 */
package com.telvimex.iihuser.Home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.telvimex.iihuser.HospitalApplication;
import com.telvimex.iihuser.model.response.HospitalModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import backend.TestBackend;

/** J18: the city's hospitals and stations are listed; the picked one goes back to the caller. */
@RunWith(RobolectricTestRunner.class)
public class HospitalActivityTest {
    private final Backend backend = TestBackend.start();

    @Test
    public void pickReturnsTheHospital() {
        Intent intent = new Intent(HospitalApplication.instance(), HospitalActivity.class).putExtra("cityCode", "0731");
        HospitalActivity a = Robolectric.buildActivity(HospitalActivity.class, intent).setup().get();
        // Three entries are expected for this city; rows can only be tapped once the adapter holds
        // them.
        TestBackend.await(() -> a.adapter.getData().size() == 3);
        // Robolectric does not lay views out on its own, so the list is measured and laid out by
        // hand; without this, findViewHolderForAdapterPosition has no holder to return.
        a.recyclerView.measure(0, 0);
        a.recyclerView.layout(0, 0, 1000, 4000);
        // Position 1 is the second entry, which the assertions below tie to H002.
        a.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Runs whatever the click queued on the main thread before the result is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Intent result = shadowOf(a).getResultIntent();
        assertEquals("H002", result.getStringExtra("hospitalId"));
        assertEquals("橘洲医院", ((HospitalModel.ProductStoreListBean) result.getSerializableExtra("data")).getStoreName());
        assertEquals(true, a.isFinishing());
    }
}
