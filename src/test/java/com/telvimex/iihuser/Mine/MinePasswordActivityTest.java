/*
 * Robolectric tests of setting a new password by SMS code. open() starts LoginActivity, follows
 * its forgot-password link into MinePasswordActivity, enters PHONE and requests a code. It waits
 * until the backend has issued a code and the success toast has shown. fill() then types the code,
 * password and confirmation and presses OK. click() idles the main looper after every click so
 * posted work has run before the next step. The login field keeps the login screen so the first
 * test can log in there with the new password; the second test covers local validation and a wrong
 * code.
 */
package com.telvimex.iihuser.Mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.telvimex.iihuser.HospitalApplication;
import com.telvimex.iihuser.Login.LoginActivity;
import com.telvimex.iihuser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.util.PreferenceStore;
import backend.Backend;
import backend.TestBackend;

/** J5: set the password by SMS code from the login screen's forgot-password link; the new one then logs in. */
@RunWith(RobolectricTestRunner.class)
public class MinePasswordActivityTest {

    private static final String PHONE = "13800000003";
    private final Backend backend = TestBackend.start();
    /**
     * Set by open() and reused by the first test to log in after the password change.
     */
    private LoginActivity login;

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MinePasswordActivity open() {
        HospitalApplication.isOpenAdv = true;
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_forget_password));
        Intent intent = shadowOf(login).getNextStartedActivity();
        MinePasswordActivity screen = Robolectric.buildActivity(MinePasswordActivity.class, intent).setup().get();
        screen.etPhoneNumber.setText(PHONE);
        click(screen.tvGetCode);
        // Both must hold: the backend has recorded a code for PHONE, and the success toast has
        // shown.
        TestBackend.await(() -> backend.lastCode(PHONE) != null && "获取成功".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful request the get-code button is no longer clickable; every test that
        // calls open() checks this.
        assertFalse(screen.tvGetCode.isClickable());
        return screen;
    }

    private void fill(MinePasswordActivity screen, String code, String password, String again) {
        screen.etVerificationCode.setText(code);
        screen.etPassword.setText(password);
        screen.etCheckPassword.setText(again);
        click(screen.findViewById(R.id.button_ok));
    }

    @Test
    public void codeSetsNewPasswordWhichThenLogsIn() {
        MinePasswordActivity screen = open();
        // The code the backend issued is read back, so the form submits the real one.
        fill(screen, backend.lastCode(PHONE), "newPass123", "newPass123");
        TestBackend.await(screen::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        login.etPhoneNumber.setText(PHONE);
        // The login screen is reused here; the test waits until it has queued a started activity
        // after the phone number is entered.
        TestBackend.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        login.cbRegisterProtocol.setChecked(true);
        click(login.findViewById(R.id.tv_password_login));
        // After switching to password login, the new password goes into etVerificationCode.
        login.etVerificationCode.setText("newPass123");
        // The screen's own permissions array is granted before pressing login.
        shadowOf(login.getApplication()).grantPermissions(login.permissions);
        click(login.btnLogin);
        TestBackend.await(login::isFinishing);
        // A finished login stores the user JSON, which must contain the phone number the password
        // was set for.
        assertTrue(PreferenceStore.getDefault(login).getString("userRawString").contains(PHONE));
    }

    @Test
    public void badInputIsRefusedAndAWrongCodeShowsTheServerMessage() {
        MinePasswordActivity screen = open();
        String code = backend.lastCode(PHONE);
        // Counting change-password requests before the bad inputs lets the test show later that
        // none of them reached the server.
        int asked = backend.requests("BosentOrganizational/checkUserOnChangePassword").size();
        // abc123 has 6 characters, under the 8-character minimum.
        fill(screen, code, "abc123", "abc123");
        assertEquals("密码长度不能小于8位", ShadowToast.getTextOfLatestToast());
        // abcdefgh meets the length rule but is refused for its format.
        fill(screen, code, "abcdefgh", "abcdefgh");
        assertEquals("密码格式不正确", ShadowToast.getTextOfLatestToast());
        // abcd1234 and abcd1235 differ only in the last character, so they fail the confirmation
        // check.
        fill(screen, code, "abcd1234", "abcd1235");
        assertEquals("两次输入的密码不相同", ShadowToast.getTextOfLatestToast());
        assertEquals(asked, backend.requests("BosentOrganizational/checkUserOnChangePassword").size());
        // The wrong code always differs from the issued one: 111111 if the backend issued 000000,
        // otherwise 000000.
        fill(screen, "000000".equals(code) ? "111111" : "000000", "abcd1234", "abcd1234");
        TestBackend.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }
}
