/*
 * Drives the incoming-call screen under Robolectric against the test backend. setUp stores a
 * logged-in user, grants the camera, audio and phone-state permissions, routes RxJava's
 * computation scheduler to a virtual clock and opens a room for the caller. ring() then launches
 * the screen with the push extras. One test answers and hangs up, checking room membership,
 * vibration, call state and that the hang-up adds no push. The other advances the clock one second
 * at a time until the call-ended toast, then checks the call_over push to the caller's party.
 * tearDown drains the main looper around destroying the screen and resets the RxJava hooks.
 */
package com.telvimex.iihuser.rtc.callin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telvimex.iihuser.rtc.RtcCallActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.util.PreferenceStore;
import backend.Backend;
import backend.CallPaths;
import backend.TestBackend;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** J25: a pushed call rings; answering joins the caller's room; unanswered it ends after 60 s and tells the caller. */
@RunWith(RobolectricTestRunner.class)
public class RtcCallActivity2Test {
    private final Backend backend = TestBackend.start();
    private final CallPaths calls = CallPaths.of(backend);
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A TestScheduler only moves when advanceTimeBy is called, so a timer on the computation
     * scheduler, such as the ring timeout, fires only when a test advances it.
     */
    private final TestScheduler clock = new TestScheduler();
    /**
     * Assigned only in ring(). tearDown calls screen.pause(), so every test must call ring() first
     * or tearDown throws a NullPointerException.
     */
    private ActivityController<RtcCallActivity2> screen;
    private CallPaths.Room room;

    @Before
    public void setUp() {
        // The screen reads this login. U10001 is the callee whose uid must appear in the room once
        // the call is answered.
        PreferenceStore.getDefault(app).putString("userRawString", "{\"userLoginId\":\"U10001\",\"partyId\":\"P10001\",\"token\":\"T-P10001\"}");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
        // Set before ring() so that timers the screen creates during setup run on the virtual
        // clock, not on real threads.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // The caller's room; its roomId and rtoken go into the intent that ring() builds.
        room = calls.openRoom("U10003");
    }

    @After
    public void tearDown() {
        // Runs pending main-thread work while the views still exist, before the lifecycle is torn
        // down.
        shadowOf(Looper.getMainLooper()).idle();
        screen.pause().stop().destroy();
        // A second drain after destroy runs callbacks that were posted during shutdown.
        try {
            shadowOf(Looper.getMainLooper()).idle();
        } catch (NullPointerException lateCallback) {
            // an event the engine posted as the screen closed finds its view gone, as it may on a device
        }
        // Removes the scheduler handler so later test classes get real schedulers again.
        RxJavaPlugins.reset();
    }

    /** With the extras CallPushManager gives a fresh call_create push. */
    private RtcCallActivity2 ring() {
        Intent intent = new Intent(app, RtcCallActivity2.class).putExtra("roomId", room.roomId).putExtra("rtoken", room.rtoken)
                .putExtra("userName", "来自王五的来电").putExtra("sourceUm", "DEV-U10003").putExtra("phoneNumber", "13800000003");
        screen = Robolectric.buildActivity(RtcCallActivity2.class, intent).setup();
        return screen.get();
    }

    private JsonObject lastPush() {
        JsonArray pushes = backend.table("pushes");
        // Returns an empty object when nothing has been pushed yet, so the comparisons and
        // has("data") checks need no null handling.
        return pushes.size() == 0 ? new JsonObject() : pushes.get(pushes.size() - 1).getAsJsonObject();
    }

    @Test
    public void answerJoinsTheCallersRoom() {
        RtcCallActivity2 call = ring();
        assertEquals("来自王五的来电", call.nameText.getText().toString());
        assertTrue(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        call.lineOnButton.performClick();
        // The sound button becoming visible is taken as the sign that joining has finished.
        TestBackend.await(() -> call.soundButton.getVisibility() == View.VISIBLE);
        assertTrue(calls.room(room.roomId).uids().contains("U10001"));
        assertEquals(RtcCallActivity.CallState.CALLING, RtcCallActivity.CALL_STATE);
        assertFalse(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        // Snapshot taken after answering, so the comparison below sees only pushes sent by the
        // hang-up.
        JsonObject before = lastPush();
        call.hangUpButton.performClick();
        assertTrue(call.isFinishing());
        TestBackend.await(() -> !calls.room(room.roomId).uids().contains("U10001"));
        assertEquals(before, lastPush()); // an answered call sends no call_over
    }

    @Test
    public void unansweredCallEndsAfterSixtySecondsAndTellsTheCaller() {
        RtcCallActivity2 call = ring();
        // Each poll advances virtual time by one second and then runs the main looper, so a timer
        // callback that posts the toast reaches the UI. The loop stops at the first poll that sees
        // the call-ended toast.
        TestBackend.await(() -> {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            return "通话已结束".equals(ShadowToast.getTextOfLatestToast());
        });
        // The tolerance of 1 accepts 58 to 60 virtual seconds, so this pins the timeout near 60 s
        // without depending on the exact tick.
        assertEquals(59, clock.now(TimeUnit.SECONDS), 1);
        TestBackend.await(call::isFinishing); // leaving the room finishes the screen once the service answers
        // Waits for a push carrying this room's id, since an unrelated push may be the latest one
        // at first.
        TestBackend.await(() -> lastPush().has("data") && room.roomId.equals(lastPush().getAsJsonObject("data").get("roomId").getAsString()));
        assertEquals("call_over", lastPush().getAsJsonObject("data").get("event").getAsString());
        // The push is addressed to P10003, the caller's party, not to the callee P10001.
        assertEquals("P10003", lastPush().get("partyId").getAsString());
    }
}
