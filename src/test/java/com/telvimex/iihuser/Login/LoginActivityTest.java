/*
 * Tests the login screen against the test backend. It covers password login and the permission
 * request before the main screen, a login whose answers lack a company list, and SMS-code login of
 * a new number through the terms page and the 60 s resend countdown. It also covers a wrong
 * password, number checks that send nothing, and the forgotten-password link. launch types the
 * phone number and waits until the screen has either ticked the protocol box or started the terms
 * page.
 */
package com.telvimex.iihuser.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.telvimex.iihuser.Home.MainActivity;
import com.telvimex.iihuser.HospitalApplication;
import com.telvimex.iihuser.Mine.MinePasswordActivity;
import com.telvimex.iihuser.R;
import com.telvimex.iihuser.web.WebPopBottomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.util.PreferenceStore;
import backend.Backend;
import backend.TestBackend;

/** J3: log in by password or SMS code; a first login opens the terms page. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * The login endpoint path, used both to count requests and to swap its handler.
     */
    private static final String LOGIN = "BosentOrganizational/userLoginService";
    private final Backend backend = TestBackend.start();

    private LoginActivity launch(String phone) {
        // isOpenAdv true keeps the advert from being the first activity started.
        HospitalApplication.isOpenAdv = true;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.etPhoneNumber.setText(phone);
        // The terms test shows a new number starts the terms page, so the wait accepts either
        // outcome of entering the number.
        TestBackend.await(() -> login.cbRegisterProtocol.isChecked() || shadowOf(login).peekNextStartedActivity() != null);
        return login;
    }

    /** ButterKnife drops a click until the main looper has run since the last one. */
    private static void click(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String storedUser() {
        // Null or empty means no user has been saved.
        return PreferenceStore.getDefault(HospitalApplication.instance()).getString("userRawString");
    }

    @Test
    public void passwordLoginStoresUserAsksPermissionsAndOpensMain() {
        LoginActivity login = launch("13800000001");
        // After switching to password mode, the verification-code field takes the password.
        click(login.findViewById(R.id.tv_password_login));
        login.etVerificationCode.setText("abc12345");
        click(login.btnLogin);
        TestBackend.await(() -> storedUser() != null && !storedUser().isEmpty());
        assertTrue(storedUser().contains("\"userLoginId\":\"U10001\""));
        // Saving the user is followed by a contacts permission request, which Robolectric also
        // records as a started REQUEST_PERMISSIONS intent. Taking that intent here leaves the main
        // screen as the next one read.
        assertEquals(LoginActivity.PERMISSION_CONTACTS, shadowOf(login).getLastRequestedPermission().requestCode);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(login).getNextStartedActivity().getAction());
        String[] perms = login.permissions;
        shadowOf(login.getApplication()).grantPermissions(perms);
        // Answering with all zeros, which is PERMISSION_GRANTED, lets the screen go on to the main
        // screen.
        login.onRequestPermissionsResult(LoginActivity.PERMISSION_CONTACTS, perms, new int[perms.length]);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(login).getNextStartedActivity()); // the main screen opens once
        assertTrue(login.isFinishing());
    }

    @Test
    public void aLoginThatKeepsAnsweringWithoutACompanyIsAskedOnceMoreThenFails() {
        // Keeps the real handler, so the replacement can wrap it and the finally block can put it
        // back.
        Backend.Handler real = backend.handler(LOGIN);
        backend.on(LOGIN, r -> {
            com.google.gson.JsonObject answer = real.handle(r);
            // The real answer is kept, but its companyList is replaced by an empty array.
            answer.add("companyList", new com.google.gson.JsonArray());
            return answer;
        });
        try {
            LoginActivity login = launch("13800000001");
            click(login.findViewById(R.id.tv_password_login));
            login.etVerificationCode.setText("abc12345");
            int sent = backend.requests(LOGIN).size();
            click(login.btnLogin);
            TestBackend.await(() -> "登录失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
            // One tap sends exactly two login requests: the first answer without a company causes
            // one retry, and then the screen gives up.
            assertEquals(sent + 2, backend.requests(LOGIN).size());
            assertTrue(storedUser() == null || storedUser().isEmpty());
        } finally {
            // Puts the real handler back even when an assertion above fails.
            backend.on(LOGIN, real);
        }
    }

    @Test
    public void codeLoginOfANewNumberOpensTermsThenRegisters() {
        LoginActivity login = launch("13912340001");
        // A number unknown to the backend opens the registerClause terms page as soon as it is
        // typed.
        Intent terms = shadowOf(login).getNextStartedActivity();
        assertEquals(WebPopBottomActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals("registerClause", terms.getStringExtra("url"));
        click(login.tvGetCode);
        // The backend records the SMS code it issued, and the test reads it back to type it in.
        TestBackend.await(() -> backend.lastCode("13912340001") != null);
        // One second of looper time takes the 60 s countdown to 59.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59秒后可重新获取", login.tvGetCode.getText().toString());
        login.etVerificationCode.setText(backend.lastCode("13912340001"));
        click(login.btnLogin);
        // With the protocol box unticked, login is refused with a toast and nothing is sent.
        assertEquals("请勾选用户注册协议!", ShadowToast.getTextOfLatestToast());
        login.cbRegisterProtocol.setChecked(true);
        // With the permissions granted beforehand, the next started activity is the main screen
        // rather than a permission request.
        shadowOf(login.getApplication()).grantPermissions(login.permissions);
        click(login.btnLogin);
        TestBackend.await(login::isFinishing);
        // The stored user carries the new phone number, showing the code login registered it.
        assertTrue(storedUser().contains("\"mobilePhone\":\"13912340001\""));
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // Another 60 s end the countdown and restore the button text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取验证码", login.tvGetCode.getText().toString());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() {
        LoginActivity login = launch("13800000002");
        click(login.findViewById(R.id.tv_password_login));
        // The backend rejects this password, and its message is shown as the toast.
        login.etVerificationCode.setText("wrong999");
        click(login.btnLogin);
        TestBackend.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertTrue(storedUser() == null || storedUser().isEmpty());
    }

    @Test
    public void emptyOrShortNumberIsRefusedWithoutRequest() {
        HospitalApplication.isOpenAdv = true;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        int sent = backend.requests("EhrExternal/sentSms").size();
        // An empty number is refused before any SMS request is made.
        click(login.tvGetCode);
        assertEquals("请输入手机号!", ShadowToast.getTextOfLatestToast());
        // Seven digits are too short for a phone number.
        login.etPhoneNumber.setText("1380000");
        click(login.tvGetCode);
        assertEquals("请输入正确的手机号!", ShadowToast.getTextOfLatestToast());
        // The login button applies the same number check as the code button.
        click(login.btnLogin);
        assertEquals("请输入正确的手机号!", ShadowToast.getTextOfLatestToast());
        // None of the three taps sent a sentSms request.
        assertEquals(sent, backend.requests("EhrExternal/sentSms").size());
    }

    @Test
    public void forgotPasswordOpensPasswordScreen() {
        HospitalApplication.isOpenAdv = true;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_forget_password));
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(MinePasswordActivity.class.getName(), intent.getComponent().getClassName());
        // The password screen is told by the type extra that it is resetting a forgotten password.
        assertEquals("forgetPassword", intent.getStringExtra("type"));
    }
}
