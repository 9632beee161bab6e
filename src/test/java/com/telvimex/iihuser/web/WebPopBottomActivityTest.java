/*
 * Robolectric tests for WebPopBottomActivity opened from the login screen's protocol link. Before
 * each test the user is stored, the login box is ticked, the link is clicked, and the page is
 * built from the intent the login screen started for a result. The tests then act as the page
 * through its `cloud` object or through the WebChromeClient file chooser. File-chooser results
 * come back through the `chosen` field, which the callback overwrites.
 */
package com.telvimex.iihuser.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.telvimex.iihuser.HospitalApplication;
import com.telvimex.iihuser.Login.LoginActivity;
import com.telvimex.iihuser.R;
import com.telvimex.iihuser.data.api.ApiConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import app.util.PreferenceStore;
import backend.TestBackend;

/** J4: the terms page in the X5 web view (system web view where the X5 core can't load) and its `cloud` object. */
@RunWith(RobolectricTestRunner.class)
public class WebPopBottomActivityTest {

    private LoginActivity login;
    private WebPopBottomActivity page;
    /**
     * Starts as a non-null marker, so a null after a result proves the callback ran and was given
     * null.
     */
    private Uri[] chosen = {Uri.EMPTY};

    @Before
    public void openFromLogin() {
        // Only the backend's side effect is needed here; its handle is not kept.
        TestBackend.start();
        PreferenceStore.getDefault(HospitalApplication.instance()).putString("userRawString", "{\"userLoginId\":\"U10001\"}");
        HospitalApplication.isOpenAdv = true;
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The box is ticked first so the tests can see whether refusing unticks it and accepting
        // keeps it.
        login.cbRegisterProtocol.setChecked(true);
        login.findViewById(R.id.tv_register_protocol).performClick();
        // The terms page is started for a result; its intent is replayed into a real
        // WebPopBottomActivity.
        Intent intent = shadowOf(login).getNextStartedActivityForResult().intent;
        page = Robolectric.buildActivity(WebPopBottomActivity.class, intent).setup().get();
    }

    private ShadowWebView web() {
        return shadowOf((WebView) page.webView.getView());
    }

    @Test
    public void pageLoadsWithUserDataAndRefuseUnticksTheLoginBox() {
        assertEquals("正在为您生成电子协议", page.tvLoaddingStr.getText().toString());
        assertEquals(ApiConstants.HOSPITAL_WEB_URL + "sidebarProtocol", web().getLastLoadedUrl());
        WebView view = (WebView) page.webView.getView();
        // The load finishing is signalled by hand; only then is the progress bar hidden and
        // routeData pushed.
        web().getWebViewClient().onPageFinished(view, web().getLastLoadedUrl());
        assertEquals(View.GONE, page.progressBar.getVisibility());
        String script = web().getLastEvaluatedJavascript();
        // routeData carries the stored user and the loadStr the page shows while the protocol is
        // generated.
        assertTrue(script, script.startsWith("javascript:routeData(") && script.contains("U10001") && script.contains("loadStr"));
        ((WebPopBottomActivity) web().getJavascriptInterface("cloud")).goBack("{\"resultStr\":\"refuse\"}");
        // The refusal only takes effect once the main looper runs its pending tasks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        // Refusing leaves the login box unticked.
        assertFalse(login.cbRegisterProtocol.isChecked());
    }

    @Test
    public void acceptReturnsOk() {
        page.goBack("{\"resultStr\":\"success\"}");
        assertTrue(page.isFinishing());
        // Accepting finishes with RESULT_OK, and the box stays ticked.
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(login.cbRegisterProtocol.isChecked());
    }

    private Intent choose(String... accept) {
        // Camera and storage are granted so the chooser is opened without a permission prompt.
        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WebChromeClient chrome = web().getWebChromeClient();
        // Only the accept types matter to the activity; the other FileChooserParams answers are
        // fillers.
        chrome.onShowFileChooser((WebView) page.webView.getView(), value -> chosen = value, new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return accept; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        });
        // The chooser or picker is started for a result, and its intent is returned so the test
        // can reply to it.
        return shadowOf(page).getNextStartedActivityForResult().intent;
    }

    @Test
    public void fileInputDeliversThePickedImage() {
        Intent chooser = choose("image/*");
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri picked = Uri.parse("file:///sdcard/Pictures/a.jpg");
        shadowOf(page).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        // The picked URI reaches the page as a one-element array.
        assertArrayEquals(new Uri[]{picked}, chosen);
    }

    @Test
    public void pdfOrXlsInputOpensTheDocumentPicker() {
        // Document inputs wrap a GET_CONTENT picker inside the chooser; the extension is mapped to
        // a MIME type, for example .pdf to application/pdf.
        Intent pdf = choose(".pdf").getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pdf.getAction());
        assertArrayEquals(new String[]{"application/pdf"}, pdf.getStringArrayExtra(Intent.EXTRA_MIME_TYPES));
        Intent xls = choose(".xls").getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, xls.getAction());
        assertArrayEquals(new String[]{"application/vnd.ms-excel"}, xls.getStringArrayExtra(Intent.EXTRA_MIME_TYPES));
    }

    @Test
    public void documentInputRefusesAnImage() {
        Intent chooser = choose(".doc", ".pdf");
        shadowOf(page).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/a.jpg")));
        // A .jpg for a .doc/.pdf input is refused: the callback gets null and a file-type error
        // toast is shown.
        assertNull(chosen);
        assertEquals("选择的文件类型异常，请重新选择！", ShadowToast.getTextOfLatestToast());
    }
}
