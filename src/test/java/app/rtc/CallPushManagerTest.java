/*
 * Feeds hand-built Umeng messages to the message handler the app registers on PushAgent and checks
 * where each one is routed. Incoming-call signals either start the call screen, are skipped, or
 * are answered busy through the backend. An order notification reaches EventBus subscribers, and a
 * web notification opens the pop-up activity. push wraps the payload in a message, calls the
 * custom or notification entry point, and then runs the main looper so posted work is done before
 * the assertions. Started activities are read in order from the application shadow's queue.
 */
package app.rtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telvimex.iihuser.Home.MainActivity;
import com.telvimex.iihuser.rtc.RtcCallActivity;
import com.telvimex.iihuser.rtc.callin.RtcCallActivity2;
import com.telvimex.iihuser.web.WebPopUmActivity;
import com.telvimex.iihuser.HospitalApplication;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.model.state.GridCell;
import app.util.PreferenceStore;
import backend.Backend;
import backend.TestBackend;

/** J26: pushes arrive at the app's Umeng message handler and are routed: calls (J25), order status, web pop-ups. */
@RunWith(RobolectricTestRunner.class)
public class CallPushManagerTest {
    private final Backend backend = TestBackend.start();
    private final Application app = RuntimeEnvironment.getApplication();

    {
        shadowOf(app).checkActivities(true); // a call screen the manifest does not declare fails to start
    }

    private void push(String displayType, JSONObject custom, String afterOpen, String activity) throws Exception {
        JSONObject body = new JSONObject().put("custom", custom.toString()).put("after_open", afterOpen).put("activity", activity);
        JSONObject message = new JSONObject().put("msg_id", "M" + System.nanoTime()).put("display_type", displayType)
                .put("body", body).put("extra", new JSONObject().put("data", "{\"url\":\"notice\"}"));
        UMessage msg = new UMessage(message);
        UmengMessageHandler handler = (UmengMessageHandler) PushAgent.getInstance(app).getMessageHandler();
        // The display type "custom" goes to dealWithCustomMessage, and any other value goes to
        // dealWithNotificationMessage.
        if (displayType.equals("custom")) handler.dealWithCustomMessage(app, msg);
        else handler.dealWithNotificationMessage(app, msg);
        // Idling the main looper runs work the handler posted there, so activity starts and
        // EventBus posts are recorded before push returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void callSignal(String event, String roomId, long time) throws Exception {
        JSONObject data = new JSONObject().put("event", event).put("roomId", roomId).put("rtoken", "RT").put("sourceUm", "DEV-D001")
                .put("userName", "来自赵医生的来电").put("phoneNumber", "13900000001").put("time", String.valueOf(time));
        // The call data is serialised twice: first as the "data" string inside the custom JSON,
        // and then that JSON as the "custom" string of the body. Type "1" marks the message as a
        // call signal.
        push("custom", new JSONObject().put("type", "1").put("data", data.toString()), "go_custom", "");
    }

    @Test
    public void freshCallOpensTheIncomingScreenAndAStaleOneDoesNot() throws Exception {
        // A timestamp 75 seconds old starts no activity. The fresh one that follows starts
        // RtcCallActivity2, with roomId and phoneNumber carried over as extras.
        callSignal("call_create", "R-STALE", System.currentTimeMillis() - 75_000);
        assertNull(shadowOf(app).getNextStartedActivity());
        callSignal("call_create", "R-FRESH", System.currentTimeMillis());
        Intent ring = shadowOf(app).getNextStartedActivity();
        assertEquals(RtcCallActivity2.class.getName(), ring.getComponent().getClassName());
        assertEquals("R-FRESH", ring.getStringExtra("roomId"));
        assertEquals("13900000001", ring.getStringExtra("phoneNumber"));
    }

    @Test
    public void callDuringACallRepliesBusyAndAnEndedCallsInviteIsDropped() throws Exception {
        // CALL_STATE is a static field, set here to look like a call in progress. The finally
        // block puts it back to CALL_OVER even if the push throws, so later tests do not start out
        // busy.
        RtcCallActivity.CALL_STATE = RtcCallActivity.CallState.CALLING;
        try {
            callSignal("call_create", "R-BUSY", System.currentTimeMillis());
        } finally {
            RtcCallActivity.CALL_STATE = RtcCallActivity.CallState.CALL_OVER;
        }
        assertNull(shadowOf(app).getNextStartedActivity());
        JsonArray pushes = backend.table("pushes");
        // The busy reply reaches the backend asynchronously, so the test polls until the last
        // recorded push carries this room id. Only then are its event and partyId read.
        TestBackend.await(() -> pushes.size() > 0 && "R-BUSY".equals(last(pushes).getAsJsonObject("data").get("roomId").getAsString()));
        assertEquals("busy_line", last(pushes).getAsJsonObject("data").get("event").getAsString());
        assertEquals("D001", last(pushes).get("partyId").getAsString());

        // A call_over for room R-OVER arrives before that room's call_create, and the late invite
        // then starts no activity.
        callSignal("call_over", "R-OVER", System.currentTimeMillis());
        callSignal("call_create", "R-OVER", System.currentTimeMillis());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    public static class Cells {
        final List<String> seen = new ArrayList<>();

        @Subscribe
        public void on(GridCell cell) {
            seen.add(cell.row + "/" + cell.column);
        }
    }

    /**
     * last returns the most recent recorded push and throws on an empty array, so the test waits
     * for size above zero before calling it.
     */
    private static JsonObject last(JsonArray pushes) {
        return pushes.get(pushes.size() - 1).getAsJsonObject();
    }

    @Test
    public void orderPushReachesMainAndWebPushOpensThePopUp() throws Exception {
        // Stores a login so that MainActivity sets up as a logged-in user and handles the order
        // push.
        PreferenceStore.getDefault(app).putString("userRawString", "{\"userLoginId\":\"U10001\",\"partyId\":\"P10001\",\"token\":\"T-P10001\"}");
        Robolectric.buildActivity(MainActivity.class).setup();
        Cells cells = new Cells();
        EventBus.getDefault().register(cells);
        push("notification", new JSONObject().put("type", "takeOrders"), "go_activity", "com.telvimex.iihuser.Home.MainActivity");
        EventBus.getDefault().unregister(cells);
        assertEquals(Arrays.asList("1/15", "1/19"), cells.seen); // the order push, then MainActivity's refresh of the order pages
        assertEquals(1, shadowOf(app.getSystemService(NotificationManager.class)).size()); // shown by Umeng's own handler

        while (shadowOf(app).getNextStartedActivity() != null) ;
        push("notification", new JSONObject().put("type", "notice"), "go_activity", "com.telvimex.iihuser.web.WebPopUmActivity");
        Intent pop = shadowOf(app).getNextStartedActivity();
        assertEquals(WebPopUmActivity.class.getName(), pop.getComponent().getClassName());
        // The data extra equals the extra.data string that push puts in every message.
        assertEquals("{\"url\":\"notice\"}", pop.getStringExtra("data"));
    }
}
