/*
 * Robolectric test of an expired login. It stores a user, then changes that user's token on the
 * test backend so the stored token no longer matches. It opens a settings screen and requests the
 * user's login info through IAppApiIpml with the stored credentials. It waits for the stored user
 * JSON to become empty, then checks that the screen finished, that neither callback ran, and that
 * LoginActivity was started with the expiry message in its "msg" extra.
 */
package com.telvimex.iihuser.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.telvimex.iihuser.HospitalApplication;
import com.telvimex.iihuser.Login.LoginActivity;
import com.telvimex.iihuser.Mine.MineSettingsActivity;
import com.telvimex.iihuser.data.api.App.IAppApiIpml;
import com.telvimex.iihuser.data.api.IApiCallbackListener;
import com.telvimex.iihuser.response.UserInfoResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.PreferenceStore;
import backend.TestBackend;

/** J23: an answer saying the login has expired logs the user out, closes every screen and opens login. */
@RunWith(RobolectricTestRunner.class)
public class SessionExpiryTest {

    @Test
    public void anAnswerForALoginReplacedElsewhereLogsOut() {
        TestBackend.storeUser("13800000002");
        PreferenceStore store = PreferenceStore.getDefault(HospitalApplication.instance());
        // The stored credentials are read before the token changes, so the request carries the
        // now-outdated token.
        UserInfoResponse user = PreferenceStore.getUserInfo(HospitalApplication.instance());
        // The user record is changed in place, which is why the last line puts the original token
        // back.
        JsonObject session = TestBackend.start().user("13800000002");
        session.addProperty("token", "T-ELSEWHERE");   // the same user logged in on another device
        MineSettingsActivity screen = Robolectric.buildActivity(MineSettingsActivity.class).setup().get();
        // A one-element array lets the anonymous callback set a flag the test can read; it must
        // stay false, so the expired answer never reaches either callback.
        boolean[] answered = new boolean[1];
        new IAppApiIpml().getUserLoginInfo(user.getUserLoginId(), user.getToken(), user.getBosentLegalPerson(), "",
                new IApiCallbackListener<UserInfoResponse>() {
                    @Override
                    public void onSuccess(UserInfoResponse response) {
                        answered[0] = true;
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        answered[0] = true;
                    }
                });
        TestBackend.await(() -> store.getString("userRawString").isEmpty());
        assertTrue(screen.isFinishing() && !answered[0]);
        Intent login = shadowOf(HospitalApplication.instance()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("您的登录状态已失效，请重新登录。", login.getStringExtra("msg"));
        // Restores the stored token on the backend so other tests can use this user.
        session.addProperty("token", user.getToken());
    }
}
