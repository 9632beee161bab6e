/*
 * Tests the advert screen. LoginActivity starts it only while HospitalApplication.isOpenAdv is
 * false, and a second login screen in the same run starts nothing. Its countdown runs on the main
 * looper's clock and finishes it with RESULT_OK. The skip button finishes it at once, after which
 * the main screen asks again for claimable coupons.
 */
package com.telvimex.iihuser.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.telvimex.iihuser.Home.MainActivity;
import com.telvimex.iihuser.HospitalApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import app.util.PreferenceStore;
import backend.Backend;
import backend.TestBackend;

/** J2: the advert opens once per process, counts 3 s down and can be skipped. */
@RunWith(RobolectricTestRunner.class)
public class AdvertisementActivityTest {

    private final Backend backend = TestBackend.start();

    @Test
    public void loginOpensAdvertOnceAndItClosesAfterThreeSeconds() {
        // Resetting the static flag makes this test behave like a fresh process start.
        HospitalApplication.isOpenAdv = false;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(AdvertisementActivity.class.getName(), intent.getComponent().getClassName());
        // A second login screen in the same process must start no advert.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNull(shadowOf(again).getNextStartedActivity());

        AdvertisementActivity advert = Robolectric.buildActivity(AdvertisementActivity.class, intent).setup().get();
        // After 1.1 s of looper time one tick has passed, so the button reads 跳过 2 and the screen
        // is still open; 2 s more pass the end of the 3 s count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("跳过 2", advert.btnJump.getText().toString());
        assertFalse(advert.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(advert.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(advert).getResultCode());
    }

    @Test
    public void skipClosesAtOnceAndMainThenChecksCoupons() {
        HospitalApplication.isOpenAdv = false;
        TestBackend.storeUser("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.IntentForResult forResult = shadowOf(main).getNextStartedActivityForResult();
        // The main screen starts the advert for a result with request code 3000 and acts when that
        // result comes back.
        assertEquals(3000, forResult.requestCode);
        AdvertisementActivity advert = Robolectric.buildActivity(AdvertisementActivity.class, forResult.intent).setup().get();
        advert.btnJump.performClick();
        assertTrue(advert.isFinishing());
        // Counting coupon requests before the result is delivered shows that the new request
        // follows from the advert closing.
        int asked = backend.requests("coupon/queryCanReceiveCouponList").size();
        shadowOf(main).receiveResult(forResult.intent, shadowOf(advert).getResultCode(), null);
        TestBackend.await(() -> backend.requests("coupon/queryCanReceiveCouponList").size() > asked);
    }
}
