/*
 * Robolectric tests for WebPopUmActivity started by a push message. push builds a push message
 * whose after_open targets the pop-up, hands it to the application's push manager and returns
 * whatever activity that started, or null. The tests then check the loaded URL, act as the page
 * through openFaceCompare, answer the face screen with receiveResult, and poll the backend's
 * pushes table for the message sent to the other party.
 */
package com.telvimex.iihuser.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.telvimex.iihuser.Face.FaceLivenessExpActivity;
import com.telvimex.iihuser.HospitalApplication;
import com.telvimex.iihuser.data.api.ApiConstants;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.util.PreferenceStore;
import backend.Backend;
import backend.TestBackend;

/** J27: a pushed web pop-up loads its page on the web host; openFaceCompare checks the face and pushes the result. */
@RunWith(RobolectricTestRunner.class)
public class WebPopUmActivityTest {
    /**
     * The backend is started per test instance; its pushes table is where the face result should
     * land.
     */
    private final Backend backend = TestBackend.start();
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent push(String data) throws Exception {
        // The custom type faceCompare and the extra data object travel as they would in a real
        // push.
        JSONObject body = new JSONObject().put("after_open", "go_activity").put("activity", WebPopUmActivity.class.getName())
                .put("custom", "{\"type\":\"faceCompare\"}");
        JSONObject message = new JSONObject().put("msg_id", "M1").put("display_type", "notification").put("body", body)
                .put("extra", new JSONObject().put("data", data));
        HospitalApplication.instance().callPushManager.handlePushMessage(app, new UMessage(message));
        // Null when the push manager started nothing.
        return shadowOf(app).getNextStartedActivity();
    }

    private android.webkit.WebView page(WebPopUmActivity pop) {
        return (android.webkit.WebView) pop.webView.getView();
    }

    @Test
    public void pushedPageLoadsOnTheWebHostAndFaceCompareIsPushedBack() throws Exception {
        PreferenceStore.getDefault(app).putString("userRawString", "{\"userLoginId\":\"U10001\",\"partyId\":\"P10001\",\"token\":\"T-P10001\"}");
        WebPopUmActivity pop = Robolectric.buildActivity(WebPopUmActivity.class,
                push("{\"url\":\"faceCompare\",\"reqOrdId\":\"O0002\",\"partyIdProcess\":\"D001\"}")).setup().get();
        // A second faceCompare push while the first pop-up exists starts no activity.
        assertNull(push("{\"url\":\"faceCompare\"}"));
        assertEquals(ApiConstants.HOSPITAL_WEB_URL + "faceCompare", shadowOf(page(pop)).getLastLoadedUrl());

        // Records the count first, so index `pushes` is the message this compare sends.
        int pushes = backend.table("pushes").size();
        pop.openFaceCompare("{\"idcard_number\":\"430104199001011234\",\"idcard_name\":\"张三\",\"idcard_url\":\"/upload/idcard/P10001.png\"}");
        Intent face = shadowOf(pop).getNextStartedActivity();
        assertEquals(FaceLivenessExpActivity.class.getName(), face.getComponent().getClassName());
        // openFaceCompare marks the face screen with type 1, unlike goFaceDetect's 0.
        assertEquals(1, face.getIntExtra("type", -1));
        shadowOf(pop).receiveResult(face, Activity.RESULT_OK, new Intent().putExtra("result_code", "1000").putExtra("result_message", "认证成功"));
        String js = shadowOf(page(pop)).getLastEvaluatedJavascript();
        // The page gets the result with an is_user_result field.
        assertTrue(js, js.startsWith("javascript:getFaceResult(") && js.contains("is_user_result"));
        TestBackend.await(() -> backend.table("pushes").size() > pushes);
        JsonObject sent = backend.table("pushes").get(pushes).getAsJsonObject();
        // The push goes to partyIdProcess from the first push (D001), pointing at authentication
        // for order O0002.
        assertEquals("D001", Backend.str(sent, "partyId"));
        assertEquals("authentication", Backend.str(sent.getAsJsonObject("data"), "url"));
        assertEquals("O0002", Backend.str(sent.getAsJsonObject("data"), "reqOrdId"));

        shadowOf(pop).receiveResult(face, Activity.RESULT_CANCELED, null);
        // A cancelled face check only tells the page to stop its loading indicator.
        assertEquals("javascript:dismissLoading(\"\")", shadowOf(page(pop)).getLastEvaluatedJavascript());
    }

    @Test
    public void routeNamingAnotherHostStillLoadsOnTheWebHost() throws Exception {
        // The route "//evil.example/x" names another host.
        WebPopUmActivity pop = Robolectric.buildActivity(WebPopUmActivity.class, push("{\"url\":\"//evil.example/x\"}")).setup().get();
        String loaded = shadowOf(page(pop)).getLastLoadedUrl();
        // The route is appended to HOSPITAL_WEB_URL, so the authority stays the web host and the
        // foreign host only appears in the path or fragment.
        assertEquals(Uri.parse(ApiConstants.HOSPITAL_WEB_URL).getAuthority(), Uri.parse(loaded).getAuthority());
        assertTrue(loaded.endsWith("//evil.example/x"));
    }

    @Test
    public void emptyPushClosesWithAToast() throws Exception {
        // An empty data string gives no route; the pop-up closes with the network-error toast.
        WebPopUmActivity pop = Robolectric.buildActivity(WebPopUmActivity.class, push("")).setup().get();
        assertTrue(pop.isFinishing());
        assertEquals("网络开小差了~", ShadowToast.getTextOfLatestToast());
    }
}
