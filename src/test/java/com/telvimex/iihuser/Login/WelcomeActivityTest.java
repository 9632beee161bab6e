/*
 * Robolectric tests of where the launch screen sends the user. Each test either leaves the stored
 * user JSON unset or writes one with storeUser(), then starts WelcomeActivity through launch(). It
 * then advances the main looper or waits on TestBackend, and reads the next started activity from
 * the shadow. With no stored user, the login screen follows after about a second. A stored user is
 * checked against the test backend: a known one leads to a device-token update and the main
 * screen, and an unknown one gets a toast and stays on the splash.
 */
package com.telvimex.iihuser.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.telvimex.iihuser.Home.MainActivity;
import com.telvimex.iihuser.HospitalApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.util.PreferenceStore;
import backend.Backend;
import backend.TestBackend;

/** J1: the splash opens the login screen, or the main screen for a stored user the server knows. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    private final Backend backend = TestBackend.start();

    private WelcomeActivity launch() {
        // A MAIN/LAUNCHER intent starts the screen the way the home screen would, and setup()
        // drives it through create, start and resume before returning it.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(WelcomeActivity.class, intent).setup().get();
    }

    /**
     * Only userLoginId varies, so a test picks a user the backend knows (U10001) or one it does
     * not (U-GONE); partyId and token stay fixed.
     */
    private void storeUser(String userLoginId) {
        PreferenceStore.getDefault(HospitalApplication.instance()).putString("userRawString",
                "{\"userLoginId\":\"" + userLoginId + "\",\"partyId\":\"P10001\",\"token\":\"T-P10001\"}");
    }

    @Test
    public void withoutStoredUserOpensLoginAfterOneSecond() {
        WelcomeActivity welcome = launch();
        // Idling 900 ms and then 200 ms more brackets the one-second delay: nothing may have
        // started at 900 ms, and the login screen must have started by 1100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(shadowOf(welcome).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(LoginActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        // The default of true in this read means a missing isFirstOpen key also fails the check,
        // so the flag must really have been written as false.
        assertFalse(PreferenceStore.getDefault(welcome).getBoolean("isFirstOpen", true));
    }

    @Test
    public void storedUserTheServerKnowsOpensMain() {
        storeUser("U10001");
        WelcomeActivity welcome = launch();
        // The stored user is checked against the backend asynchronously, so the test waits for the
        // splash to finish instead of idling a fixed time.
        TestBackend.await(welcome::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        java.util.List<Backend.Request> sent = backend.requests("storeFilter/updateDeviceToken");
        // The latest recorded updateDeviceToken request must carry the stored login id.
        assertEquals("U10001", sent.get(sent.size() - 1).str("userLoginId"));
    }

    @Test
    public void storedUserTheServerDoesNotKnowStaysWithAToast() {
        storeUser("U-GONE");
        WelcomeActivity welcome = launch();
        TestBackend.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        // Two further seconds of looper time after the toast show that no delayed navigation
        // follows for an unknown user.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(welcome.isFinishing());
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }
}
