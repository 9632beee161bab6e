/*
 * Robolectric tests of the settings screen. The logout test builds two settings screens for a
 * stored user and presses quit on one. It checks that the stored user JSON is cleared, both
 * screens finish, and LoginActivity is started from the application. The other test checks that
 * the protocol button opens WebActivity on the sidebarProtocol page and the about button opens
 * AboutActivity.
 */
package com.telvimex.iihuser.Mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.telvimex.iihuser.Home.AboutActivity;
import com.telvimex.iihuser.HospitalApplication;
import com.telvimex.iihuser.Login.LoginActivity;
import com.telvimex.iihuser.R;
import com.telvimex.iihuser.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.PreferenceStore;
import backend.TestBackend;

/** J22: the settings screen's links, and logout. */
@RunWith(RobolectricTestRunner.class)
public class MineSettingsActivityTest {

    @Test
    public void logoutClearsTheUserClosesEveryScreenAndOpensLogin() {
        TestBackend.storeUser("13800000001");
        // A second instance stands for another open screen, showing logout finishes screens other
        // than the one clicked.
        MineSettingsActivity other = Robolectric.buildActivity(MineSettingsActivity.class).setup().get();
        MineSettingsActivity settings = Robolectric.buildActivity(MineSettingsActivity.class).setup().get();
        settings.findViewById(R.id.button_quit).performClick();
        assertEquals("", PreferenceStore.getDefault(settings).getString("userRawString"));
        assertTrue(other.isFinishing() && settings.isFinishing());
        // The login intent is read from the application's shadow, not an activity's, because it is
        // started through the application.
        Intent login = shadowOf(HospitalApplication.instance()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void protocolAndAboutOpenTheirScreens() {
        TestBackend.start();
        MineSettingsActivity settings = Robolectric.buildActivity(MineSettingsActivity.class).setup().get();
        settings.findViewById(R.id.button_protocol).performClick();
        Intent page = shadowOf(settings).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("sidebarProtocol", page.getStringExtra("url"));
        // Idling between the two clicks lets the first click's posted work run before the about
        // button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.button_about).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
