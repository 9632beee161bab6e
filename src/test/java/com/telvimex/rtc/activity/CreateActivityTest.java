/*
 * Robolectric tests for the RTC demo: open fills CreateActivity's form, clicks create or join, and
 * builds MyCallActivity from the intent the form started. The backend's CallPaths issues
 * signatures and holds the rooms, so the tests can compare the screen with the server's room.
 * Every test must open a screen, because tearDown leaves through it; leave clicks exit and
 * destroys the call so that its room is left before the next step.
 */
package com.telvimex.rtc.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import backend.CallPaths;
import backend.TestBackend;

/** D12: the RTC demo creates a room with a signature the server issued, or joins one by id and token. */
@RunWith(RobolectricTestRunner.class)
public class CreateActivityTest {
    /**
     * sign() gives the server's signature for a uid, and openRoom/room read or create rooms on the
     * backend.
     */
    private final CallPaths calls = CallPaths.of(TestBackend.start());
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MyCallActivity> screen;

    @Before
    public void grant() {
        // Camera and microphone are granted so the call screen starts without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void tearDown() {
        leave();
    }

    private void leave() {
        screen.get().exitView.performClick();
        // The call is driven through pause, stop and destroy, and the looper is idled so queued
        // leave work runs before the next open.
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MyCallActivity open(String uid, String signature, CallPaths.Room join) {
        CreateActivity form = Robolectric.buildActivity(CreateActivity.class).setup().get();
        form.uidInput.setText(uid);
        form.signatureInput.setText(signature);
        // A null room means create; otherwise the form joins with the room's id and rtoken.
        if (join == null) {
            form.createButton.performClick();
        } else {
            form.roomIdInput.setText(join.roomId);
            form.rTokenInput.setText(join.rtoken);
            form.joinButton.performClick();
        }
        screen = Robolectric.buildActivity(MyCallActivity.class, shadowOf(form).getNextStartedActivity()).setup();
        return screen.get();
    }

    @Test
    public void createShowsTheNewRoomsIdAndToken() {
        MyCallActivity call = open("U10001", calls.sign("U10001"), null);
        // The room id arrives asynchronously once the server has created the room.
        TestBackend.await(() -> call.roomIdView.getText().length() > 0);
        CallPaths.Room room = calls.room(call.roomIdView.getText().toString());
        assertEquals(room.rtoken, call.rtokenView.getText().toString());
        // The room has only its creator as a member.
        assertEquals(Collections.singletonList("U10001"), room.uids());
    }

    @Test
    public void joinNeedsTheUsersOwnSignature() {
        CallPaths.Room room = calls.openRoom("U10001");
        // A signature issued for U10003 does not match uid U10002, so the join fails with result
        // 1.
        open("U10002", calls.sign("U10003"), room);
        TestBackend.await(() -> ShadowToast.showedToast("joinRoom result = 1"));
        // The failed call is left before retrying with a matching signature.
        leave();
        open("U10002", calls.sign("U10002"), room);
        TestBackend.await(() -> ShadowToast.showedToast("joinRoom result = 0"));
        // After the good join the room lists the creator and the joiner in that order.
        assertEquals(Arrays.asList("U10001", "U10002"), calls.room(room.roomId).uids());
    }
}
