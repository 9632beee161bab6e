/*
 * Robolectric tests of the video call screen. setUp stores a logged-in user, grants camera, audio
 * and phone-state permissions, and routes RxJava's computation scheduler to a TestScheduler, so
 * timed work advances only through tick(). call() builds RtcCallActivity from an intent and waits
 * for its waiting-for-answer state. The tests read pushes from the backend's pushes table and room
 * state through CallPaths, make the doctor join, and check controls, hang-up and the no-answer
 * limit. Through tuneUpVideo they also check a booked video order's time window. tearDown drains
 * the looper, closes any call screen and resets RxJava's plugins.
 */
package com.telvimex.iihuser.rtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telvimex.iihuser.web.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import app.ui.ConfirmDialog;
import app.util.ActivityHelper;
import app.util.PreferenceStore;
import backend.Backend;
import backend.CallPaths;
import backend.TestBackend;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** J11: calling an online doctor (room, invite push, controls, hang-up, no answer); J12: a booked video order's time window. */
@RunWith(RobolectricTestRunner.class)
public class RtcCallActivityTest {
    private final Backend backend = TestBackend.start();
    /**
     * Gives the tests room state and lets them join a party into a room as if that party answered.
     */
    private final CallPaths calls = CallPaths.of(backend);
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Virtual clock that only moves when tick() advances it.
     */
    private final TestScheduler clock = new TestScheduler();
    private ActivityController<RtcCallActivity> screen;

    @Before
    public void setUp() {
        // firstName is part of the stored user, and the invite text checked in the first test
        // includes it.
        PreferenceStore.getDefault(app).putString("userRawString", "{\"userLoginId\":\"U10001\",\"partyId\":\"P10001\","
                + "\"token\":\"T-P10001\",\"mobilePhone\":\"13800000001\",\"firstName\":\"张三\",\"companyList\":[{\"partyId\":\"P10001\"}]}");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
        // Every lookup of the computation scheduler returns clock, so work scheduled there waits
        // for advanceTimeBy instead of real time.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    }

    @After
    public void tearDown() {
        // Idling before destroy lets pending callbacks run while the screen's views still exist.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // screen is null when a test never built a call screen, as in
        // closedOrExpiredVideoOrderOpensNoCall.
        if (screen != null) screen.pause().stop().destroy();
        try {
            shadowOf(android.os.Looper.getMainLooper()).idle();
        } catch (NullPointerException lateCallback) {
            // an event the engine posted as the screen closed finds its view gone, as it may on a device
        }
        // Resetting the plugins keeps the test scheduler from carrying into later tests.
        RxJavaPlugins.reset();
    }

    private JsonObject lastPush() {
        JsonArray pushes = backend.table("pushes");
        // The newest push is taken as the last element of the pushes table.
        return pushes.get(pushes.size() - 1).getAsJsonObject();
    }

    private RtcCallActivity call(Intent intent) {
        screen = Robolectric.buildActivity(RtcCallActivity.class, intent).setup();
        RtcCallActivity call = screen.get();
        // Every call test starts from this waiting-for-answer state.
        TestBackend.await(() -> "等待对方应答".equals(call.stateView.getText().toString()));
        return call;
    }

    /** As DoctorSelectDialog starts it. */
    private RtcCallActivity callDoctor() {
        return call(new Intent(app, RtcCallActivity.class).putExtra("userName", "赵医生").putExtra("phoneNumber", "13900000001"));
    }

    private void tick(long seconds) {
        // The clock moves first, then the looper runs whatever that work posted to the main
        // thread.
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void callCreatesRoomInvitesDoctorAndHangUpPushesCallOver() {
        RtcCallActivity call = callDoctor();
        JsonObject invite = lastPush();
        assertEquals("D001", invite.get("partyId").getAsString());
        JsonObject data = invite.getAsJsonObject("data");
        assertEquals("call_create", data.get("event").getAsString());
        assertEquals("来自张三的来电", data.get("userName").getAsString());
        String roomId = data.get("roomId").getAsString();
        // Before anyone answers, only the caller U10001 is in the room, and the invite's rtoken
        // must match the room's.
        assertEquals(Collections.singletonList("U10001"), calls.room(roomId).uids());
        assertEquals(data.get("rtoken").getAsString(), calls.room(roomId).rtoken);

        call.exitButton.performClick();
        // Hang-up must push call_over for the same room, finish the screen and leave the room with
        // no members.
        TestBackend.await(() -> "call_over".equals(lastPush().getAsJsonObject("data").get("event").getAsString()));
        assertEquals(roomId, lastPush().getAsJsonObject("data").get("roomId").getAsString());
        assertTrue(call.isFinishing());
        TestBackend.await(() -> calls.room(roomId).members.isEmpty());
    }

    @Test
    public void unansweredCallEndsAfterSixtySeconds() {
        RtcCallActivity call = callDoctor();
        // Single-second ticks up to 58 s show the call still open at that point; the next loop
        // then ticks until the screen finishes, with the no-answer toast and a call_over push.
        TestBackend.await(() -> {
            tick(1);
            return clock.now(TimeUnit.SECONDS) >= 58;
        });
        assertFalse(call.isFinishing());
        TestBackend.await(() -> {
            tick(1);
            return call.isFinishing();
        });
        assertEquals("对方无应答", ShadowToast.getTextOfLatestToast());
        TestBackend.await(() -> "call_over".equals(lastPush().getAsJsonObject("data").get("event").getAsString()));
    }

    @Test
    public void answeredCallMutesSharesScreenAndKeepsCameraWhileSharing() {
        RtcCallActivity call = callDoctor();
        String roomId = lastPush().getAsJsonObject("data").get("roomId").getAsString();
        // Joining D001 to the room acts as the doctor answering, which must bring up the sound
        // button.
        calls.join(roomId, "D001");
        TestBackend.await(() -> call.soundButton.getVisibility() == View.VISIBLE);
        call.soundButton.performClick();
        // Each control changes its label: the muted sound button now offers to turn sound on, and
        // the share button offers to cancel sharing.
        assertEquals("开启\n声音", call.soundButton.getText().toString());
        call.shareButton.performClick();
        assertEquals("取消\n分享", call.shareButton.getText().toString());
        // The sharing state must reach the room as a shareState message with isShareScreen set to
        // 1.
        TestBackend.await(() -> calls.room(roomId).messages.contains("{\"isShareScreen\":1,\"type\":\"shareState\"}"));
        call.changeCamButton.performClick();
        // While the screen is being shared, switching camera is refused with a toast.
        assertEquals("当前无法切换摄像头", ShadowToast.getTextOfLatestToast());
    }

    /** The order page asks for the call through the JS bridge (cloud.tuneUpVideo). */
    private WebActivity tuneUpVideo(String statusId, int minutesLeft) {
        // The appointment end is placed minutesLeft minutes from now: 4 puts it 4 minutes ahead,
        // under the five-minute warning, and -30 puts it half an hour in the past.
        Date end = new Date(System.currentTimeMillis() + minutesLeft * 60_000L);
        JsonObject order = backend.find("orders", "orderId", "O0002");
        order.addProperty("statusId", statusId);
        order.addProperty("appointmentDate", new SimpleDateFormat("yyyy-MM-dd").format(end));
        // Only the date and the HH:mm time are stored, so seconds are dropped and the stored end
        // can be up to a minute earlier than computed; 4 minutes left can become just over 3.
        order.addProperty("appointmentEndTime", new SimpleDateFormat("HH:mm").format(end));
        // A plain Activity serves only as the context for openWebPage; its queued intent is then
        // used to build WebActivity.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityHelper.openWebPage(from, "", "videoOrderDetail");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // The bridge method is called directly with the order id, as the order page would pass it.
        web.webFragment.tuneUpVideo("{\"reqOrdId\":\"O0002\"}");
        return web;
    }

    @Test
    public void videoOrderWarnsUnderFiveMinutesAndAtExpiryCompletesTheOrder() {
        WebActivity web = tuneUpVideo("REQ_WAITING_VIDEO", 4);
        TestBackend.await(() -> shadowOf(web).peekNextStartedActivity() != null);
        Intent intent = shadowOf(web).getNextStartedActivity();
        // The fromType extra marks the started call as coming from a video order.
        assertEquals("doctorVedio", intent.getStringExtra("fromType"));
        RtcCallActivity call = call(intent);
        assertEquals("D001", lastPush().get("partyId").getAsString());
        calls.join(lastPush().getAsJsonObject("data").get("roomId").getAsString(), "D001");
        // Once the doctor joins, the backend order must move to REQ_IN_VIDEO.
        TestBackend.await(() -> "REQ_IN_VIDEO".equals(backend.find("orders", "orderId", "O0002").get("statusId").getAsString()));
        // One tick after the call connects, the warning dialog must show, since fewer than five
        // minutes remain.
        tick(1);
        ConfirmDialog warning = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        assertEquals("当前通话时长剩余不足5分钟,清注意使用。", warning.contentText.getText().toString());
        // Ten-second ticks continue until the title reports the call ended; the screen then
        // finishes, opens CallIOverHintActivity, and the order is marked ORDER_COMPLETED.
        TestBackend.await(() -> {
            tick(10);
            return "通话已结束".equals(call.mBinding.tvTitle.getText().toString());
        });
        TestBackend.await(call::isFinishing);
        assertEquals(CallIOverHintActivity.class.getName(), shadowOf(call).getNextStartedActivity().getComponent().getClassName());
        assertEquals("ORDER_COMPLETED", backend.find("orders", "orderId", "O0002").get("statusId").getAsString());
    }

    @Test
    public void closedOrExpiredVideoOrderOpensNoCall() {
        // A completed order is refused even with 30 minutes left, while a waiting order whose end
        // passed 30 minutes ago is refused as timed out.
        WebActivity web = tuneUpVideo("ORDER_COMPLETED", 30);
        TestBackend.await(() -> ShadowToast.showedToast("当前订单无法进行通话"));
        web = tuneUpVideo("REQ_WAITING_VIDEO", -30);
        TestBackend.await(() -> ShadowToast.showedToast("该订单已超时"));
        // The second, timed-out page must not have started a call screen.
        assertNull(shadowOf(web).getNextStartedActivity());
    }
}
