/*
 * Runs FaceLivenessExpActivity against the test backend for both check types and reads the result
 * code and message it finishes with. run stores a logged-in user, starts the activity with the
 * type, ID name, ID number and photo URL extras, polls until it finishes, and requires RESULT_OK
 * each time. So success or failure shows only in result_code: 1000, 3000 or 2000 in these cases.
 * The assertions then inspect the requests the backend recorded for the verify and match
 * endpoints. Tests change shared state, namely the config IS_FACE value and the SERVICE_BASE
 * property, and restore resets both after each test.
 */
package com.telvimex.iihuser.Face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.telvimex.iihuser.HospitalApplication;
import com.telvimex.iihuser.data.api.ApiConstants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import app.util.PreferenceStore;
import backend.Backend;
import backend.TestBackend;

/** J14: liveness then the real-name check (type 0) or the match against the ID photo (type 1); the result code goes back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceLivenessExpActivityTest {

    private final Backend backend = TestBackend.start();

    @After
    public void restore() {
        // IS_FACE goes back to "0", and calling start again points SERVICE_BASE back at the
        // backend after unreachableServerGives2000 redirected it.
        backend.data.getAsJsonObject("config").addProperty("IS_FACE", "0");
        TestBackend.start();
    }

    /** Started as WebFragment.goFaceDetect / WebPopUmActivity.openFaceCompare start it; returns the finished activity. */
    private ShadowActivity run(int type, String name, String idNumber, String idCardUrl) {
        PreferenceStore.getDefault(HospitalApplication.instance()).putString("userRawString",
                "{\"userLoginId\":\"U10001\",\"partyId\":\"P10001\",\"token\":\"T-P10001\",\"firstName\":\"张三\"}");
        Intent intent = new Intent(HospitalApplication.instance(), FaceLivenessExpActivity.class)
                .putExtra("type", type).putExtra("idNumber", idNumber).putExtra("idCardName", name).putExtra("idCardUrl", idCardUrl);
        FaceLivenessExpActivity activity = Robolectric.buildActivity(FaceLivenessExpActivity.class, intent).setup().get();
        // isFinishing is polled because the checks wait on network answers that arrive off the
        // main thread.
        TestBackend.await(activity::isFinishing);
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        return shadow;
    }

    private String idPhotoUrl() {
        // The ID photo is served by the backend itself, so the match test can confirm that it was
        // downloaded.
        return backend.baseUrl() + "/upload/idcard/P10001.png";
    }

    @Test
    public void realNameCheckOfTheRightPersonSucceeds() {
        ShadowActivity done = run(0, "张三", "430104199001011234", idPhotoUrl());
        assertEquals("1000", done.getResultIntent().getStringExtra("result_code"));
        assertEquals("认证成功", done.getResultIntent().getStringExtra("result_message"));
        Backend.Request sent = last("BosentOrganizational2/personVerify");
        assertEquals("430104199001011234", sent.str("idCard"));
        // An imageFile longer than 100 characters shows that an encoded image was sent, not an
        // empty value.
        assertTrue(sent.str("imageFile").length() > 100);
    }

    @Test
    public void realNameCheckWithAnotherNameIsRejected() {
        assertEquals("3000", run(0, "李四", "430104199001011234", idPhotoUrl()).getResultIntent().getStringExtra("result_code"));
    }

    @Test
    public void faceMatchComparesTheDownloadedIdPhoto() {
        ShadowActivity done = run(1, "张三", "430104199001011234", idPhotoUrl());
        assertEquals("1000", done.getResultIntent().getStringExtra("result_code"));
        assertTrue(backend.requests("upload/idcard/P10001.png").size() > 0);
        // Type 1 downloads the photo and sends face_type IDCARD to the match endpoint.
        assertEquals("IDCARD", last("BosentOrganizational2/faceMatchController").str("face_type"));
    }

    @Test
    public void platformSettingTurnsTheRealNameCheckIntoAFaceMatch() {
        backend.data.getAsJsonObject("config").addProperty("IS_FACE", "1");
        // Request counts are taken before the run, so the change afterwards shows the verify
        // endpoint was not called and the match endpoint was called once.
        int verifies = backend.requests("BosentOrganizational2/personVerify").size();
        int matches = backend.requests("BosentOrganizational2/faceMatchController").size();
        assertEquals("1000", run(0, "张三", "430104199001011234", idPhotoUrl()).getResultIntent().getStringExtra("result_code"));
        assertEquals(verifies, backend.requests("BosentOrganizational2/personVerify").size());
        assertEquals(matches + 1, backend.requests("BosentOrganizational2/faceMatchController").size());
    }

    @Test
    public void unreachableServerGives2000() {
        // Port 1 on localhost refuses connections, which takes the activity down its failure path
        // and gives the result 2000.
        System.setProperty(ApiConstants.SERVICE_BASE, "http://127.0.0.1:1");
        assertEquals("2000", run(0, "张三", "430104199001011234", idPhotoUrl()).getResultIntent().getStringExtra("result_code"));
    }

    /**
     * last throws on an empty list. It is only called after a run that made a request to that
     * path.
     */
    private Backend.Request last(String path) {
        java.util.List<Backend.Request> sent = backend.requests(path);
        return sent.get(sent.size() - 1);
    }
}
