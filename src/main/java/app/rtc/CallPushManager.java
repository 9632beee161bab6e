/*
 * Sends and receives call signalling as push messages. Outgoing messages (sendCallOver,
 * sendBusyLine) build a small key map and go through sendPushMessage, which creates the api client
 * if needed and reports back to a per-call or shared listener. Incoming pushes enter at
 * handlePushMessage: type "1" carries a call event that handleCallEvent turns into an
 * incoming-call screen, a busy reply or an EventBus broadcast, while other types are routed by
 * target activity. overCalls is null until initOverCalls runs, and the call_over branch writes to
 * it directly, so initOverCalls has to run before such a push is handled.
 */
package app.rtc;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telvimex.iihuser.HospitalApplication;
import com.telvimex.iihuser.data.api.App.IAppApiIpml;
import com.telvimex.iihuser.data.api.IApiCallbackListener;
import com.telvimex.iihuser.response.PushResponce;
import com.telvimex.iihuser.rtc.RtcCallActivity;
import com.telvimex.iihuser.rtc.callin.RtcCallActivity2;
import com.telvimex.iihuser.web.WebPopUmActivity;
import com.umeng.message.entity.UMessage;

import app.model.state.GridCell;
import app.util.NoopLog;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class CallPushManager {

    /**
     * Created on demand by sendPushMessage when null, and set back to null by reset.
     */
    public IAppApiIpml api;

    /**
     * Shared listener, used on success only when a send has no listener of its own, and on failure
     * alongside it.
     */
    public PushCallback sendMsgListener;

    /**
     * Maps each room id whose call_over push has arrived to that push's data, so a late
     * call_create for the same room can be dropped.
     */
    public HashMap<String, JSONObject> overCalls;

    public void setApi(IAppApiIpml api_) {
        api = api_;
    }

    public void setOnSendMsgListener(PushCallback listener) {
        this.sendMsgListener = listener;
    }

    public interface PushCallback {
        void onSuccess2(final PushResponce json);

        void onFailure(String code, String message);
    }

    /**
     * Sends a "call_over" event for roomId to the device behind pushToken; the event name is sent
     * both in the map and as the sub type.
     */
    public void sendCallOver(String pushToken, String userName, String roomId, String partyId, final PushCallback listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("event", "call_over");
        sendPushMessage(map, pushToken, "call_over", "message", userName, partyId, listener);
    }

    /**
     * Success reaches exactly one listener (the call's own listener first, otherwise
     * sendMsgListener), but failure reaches both when both are set.
     */
    public void sendPushMessage(HashMap<String, String> messageData, String pushToken, String subType, String msgType, String userName, String partyId, final PushCallback listener) {
        if (api == null) {
            api = new IAppApiIpml();
        }
        api.sendPushMessage(pushToken, "", subType, messageData, msgType, userName, "1", partyId, "", new IApiCallbackListener<PushResponce>() {
            @Override
            public void onSuccess(PushResponce responce) {
                if (listener != null) {
                    listener.onSuccess2(responce);
                } else if (sendMsgListener != null) {
                    sendMsgListener.onSuccess2(responce);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (listener != null) {
                    listener.onFailure(errorCode, errorMsg);
                }
                if (sendMsgListener != null) {
                    sendMsgListener.onFailure(errorCode, errorMsg);
                }
            }
        });
    }


    /**
     * After reset the next send builds a fresh api client, and a send with no listener reports to
     * no one.
     */
    public void reset() {
        sendMsgListener = null;
        api = null;
    }

    /**
     * A push with empty custom JSON is ignored, and any exception during parsing or routing is
     * caught and printed, so a malformed push is dropped.
     */
    public void handlePushMessage(final Context context, UMessage msg) {
        if (TextUtils.isEmpty(msg.custom)) {
            return;
        }
        try {
            JSONObject custom = JSON.parseObject(msg.custom);
            String type = custom.getString("type");
            if ("1".equals(type)) {
                // The call fields sit in "data" as a nested JSON string, so they are parsed a
                // second time.
                JSONObject data = JSON.parseObject(custom.getString("data"));
                handleCallEvent(context, data, custom);
            } else if (msg.after_open.equals("go_activity")) {
                switch (msg.activity) {
                    case "com.telvimex.iihuser.Home.MainActivity":
                        // Each known type posts its own GridCell, and any other type posts
                        // nothing.
                        switch (type) {
                            case "takeOrders":
                                EventBus.getDefault().post(new GridCell(1, 15));
                                break;
                            case "complete":
                                EventBus.getDefault().post(new GridCell(1, 17));
                                break;
                            case "circulation":
                                EventBus.getDefault().post(new GridCell(1, 18));
                                break;
                        }
                        break;
                    case "com.telvimex.iihuser.web.WebPopUmActivity":
                        //弹出h5推送浮层
                        if (!HospitalApplication.instance().isOpenWepPop) {
                            HospitalApplication.instance().isOpenWepPop = true;
                            Intent intent = new Intent(HospitalApplication.instance(), WebPopUmActivity.class);
                            intent.putExtra("data", msg.extra.get("data"));
                            // Needed because context need not be an Activity, and starting an
                            // activity from a non-activity context requires a new task.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }

                        break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void handleCallEvent(final Context context, JSONObject data, JSONObject custom) {

        String event = data.getString("event");
        String roomId = data.getString("roomId");
        String rtoken = data.getString("rtoken");
        String sourceUm = data.getString("sourceUm");
        String userName = data.getString("userName");
        String phoneNumber = data.getString("phoneNumber");
        String time = data.getString("time");
        String partyId = data.getString("partyId");
        // The party id falls back to the outer custom JSON when the inner data lacks it.
        if (TextUtils.isEmpty(partyId)) {
            partyId = custom.getString("partyId");
        }


        if (!TextUtils.isEmpty(event)) {
            switch (event) {
                case "call_create":
                    NoopLog.error("test", "time:" + (System.currentTimeMillis() - Long.parseLong(time)));
                    //超过70s, 过期呼叫
                    if (isTimeout(time)) {
                        return;
                    }
                    // The incoming-call screen opens only when no call is in progress; otherwise
                    // the caller gets a busy_line reply.
                    if (RtcCallActivity.CALL_STATE == RtcCallActivity.CallState.CALL_OVER) {
                        // A call_over that arrived first for this room means the call already
                        // ended, so the create is dropped and the room entry is removed.
                        if (isOverCall(roomId)) {
                            HospitalApplication.instance().removeOverCall(roomId);
                            return;
                        }

                        Intent intent = new Intent(HospitalApplication.instance(), RtcCallActivity2.class);
                        intent.putExtra("roomId", roomId);
                        intent.putExtra("rtoken", rtoken);
                        intent.putExtra("userName", userName);
                        intent.putExtra("sourceUm", sourceUm);
                        intent.putExtra("phoneNumber", phoneNumber);
                        intent.putExtra("partyId", partyId);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);


                    } else {
                        // The caller's phoneNumber serves as the push target, and sourceUm as the
                        // name sent back.
                        sendBusyLine(phoneNumber, roomId, sourceUm, partyId);
                    }
                    break;
                case "call_over":
                    // Recording comes before the broadcast, so a call_create for this room
                    // arriving later is recognised by isOverCall.
                    overCalls.put(roomId, data);
                    EventBus.getDefault().post(new CallEvent(roomId, "call_over"));
                    break;
                case "busy_line":
                    EventBus.getDefault().post(new CallEvent(roomId, "busy_line"));
                    break;
            }
        }
    }

    public void initOverCalls() {
        overCalls = new HashMap<>();
    }

    public final boolean isOverCall(String roomId) {
        return overCalls != null && overCalls.get(roomId) != null;
    }

    /**
     * An empty time counts as expired. With time 100000 and now 175000, the gap 75000 exceeds
     * 70000, so the call is stale; a gap of exactly 70000 is not.
     */
    public final boolean isTimeout(String time) {
        if (TextUtils.isEmpty(time)) {
            return true;
        }
        long now = System.currentTimeMillis();
        long roomCallTime = Long.parseLong(time);
        return now - roomCallTime > 70 * 1000;
    }

    /**
     * A null-safe removal that does nothing when the map is uninitialised or the room is absent.
     */
    public void removeOverCall2(String roomId) {
        if (overCalls != null && overCalls.get(roomId) != null) {
            overCalls.remove(roomId);
        }
    }

    /**
     * It passes no listener, so on success only sendMsgListener hears the result. The current time
     * is sent so the receiver can judge staleness as isTimeout does.
     */
    public final void sendBusyLine(String pushToken, String roomId, String userName, String partyId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("event", "busy_line");
        map.put("roomId", roomId);
        map.put("sourceUm", userName);
        map.put("time", String.valueOf(System.currentTimeMillis()));
        sendPushMessage(map, pushToken, "busy_line", "message", userName, partyId, null);
    }

}
