/*
 * Stores a user that has a store, turns on isOpenAdv and launches the main screen, then waits
 * until the next started activity is the coupon window. It replays that intent into a real
 * CouponWindowActivity and clicks its image. The checks are that MyCouponsActivity starts for the
 * unclaimed coupons and that the window finishes itself.
 */
package com.telvimex.iihuser.ui.module.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.telvimex.iihuser.Home.MainActivity;
import com.telvimex.iihuser.HospitalApplication;
import com.telvimex.iihuser.ui.module.mine.activity.MyCouponsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.PreferenceStore;
import backend.Backend;
import backend.TestBackend;

/** J19: the main screen pops the coupon window when coupons can be claimed; its image opens the claim list. */
@RunWith(RobolectricTestRunner.class)
public class CouponWindowActivityTest {
    private final Backend backend = TestBackend.start();

    @Test
    public void popsUpFromMainAndOpensTheClaimList() {
        PreferenceStore.getDefault(HospitalApplication.instance()).putString("userRawString",
                "{\"userLoginId\":\"U10002\",\"partyId\":\"P10002\",\"token\":\"T-P10002\",\"storeId\":\"H001\"}");
        // A static flag, set before MainActivity is built so it is already in place during setup.
        HospitalApplication.isOpenAdv = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // peek leaves the intent queued, so it can be taken with getNextStartedActivity once it is
        // the coupon window.
        TestBackend.await(() -> shadowOf(main).peekNextStartedActivity() != null
                && CouponWindowActivity.class.getName().equals(shadowOf(main).peekNextStartedActivity().getComponent().getClassName()));
        Intent popup = shadowOf(main).getNextStartedActivity();

        // Built from the intent main actually sent, so the window gets whatever extras main
        // passed.
        CouponWindowActivity window = Robolectric.buildActivity(CouponWindowActivity.class, popup).setup().get();
        window.mBinding.couponImage.performClick();
        Intent list = shadowOf(window).getNextStartedActivity();
        assertEquals(MyCouponsActivity.class.getName(), list.getComponent().getClassName());
        // The window asks for the NOT_RECEIVED list, the coupons still to be claimed.
        assertEquals("NOT_RECEIVED", list.getStringExtra("type"));
        assertTrue(window.isFinishing());
    }
}
