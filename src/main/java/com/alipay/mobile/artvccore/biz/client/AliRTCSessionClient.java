/*
 * Drives the signaling side of a room session: outgoing requests such as create, join, exit,
 * invite and function calls are built from the stored SessionParameters and handed to
 * SignalSender, and replies come back through the SignalReceiver callbacks, which are turned into
 * SessionEvent calls. createSession or joinSession must run first, because they store the
 * sessionParams that every other request and the heartbeat read. A successful create or join reply
 * carries a config JSON that can start a heartbeat loop on a main-looper Handler; heartbeat
 * replies and missed replies decide when onSessionDisconnect fires. isAlive shares the heartbeat
 * reply path and blocks its caller for up to one second on the checkAliveEvent monitor.
 */
package com.alipay.mobile.artvccore.biz.client;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.artvccore.api.BaseCallInfo;
import com.alipay.mobile.artvccore.api.FunctionBaseInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.AVCallICESdpCandidateInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.AVCallICEServerInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.CreateFunctionCallReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.CreateSessionReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.CreateSessionRespInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.ExitFunctionCallReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.ExitSessionReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.FunctionCallInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.HeartbeatReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.InviteToJoinSessionInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.InviteToJoinSessionReplyInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.InviteToJoinSessionReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.JoinSessionReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.JoinSessionRespInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.JoinSessionUser;
import com.alipay.mobile.artvccore.api.signaltransfer.MessageReceiveInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.ReplyFunctionCallInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.ReplyFunctionCallReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.SignalReceiver;
import com.alipay.mobile.artvccore.api.signaltransfer.SignalSender;
import com.alipay.mobile.artvccore.api.signaltransfer.UserExitSessionMessage;
import com.alipay.mobile.artvccore.api.wrapper.log.Log;
import com.alipay.mobile.artvccore.biz.mgr.SignalReceiverManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class AliRTCSessionClient implements SignalReceiver {

    public static final String TAG = "AliRTCSessionClient";

    /**
     * A random UUID per call, so function calls created within the same second get distinct ids.
     */
    private String getSessionId() {
        return UUID.randomUUID().toString();
    }

    /**
     * BaseCallInfo 构造参数
     */
    public BaseCallInfo info;
    /**
     * 信令的发送器
     */
    public SignalSender signalSender;

    /**
     * 当前session事件监听器
     */
    public SessionEvent sessionEvent;

    /**
     * Null until createSession or joinSession runs; exit, invite, function call and heartbeat
     * requests all dereference it.
     */
    public SessionParameters sessionParams;

    /**
     * 处理发送心跳消息
     */
    public Handler heartbeatHandler;
    /**
     * The only message code HeartbeatHandler acts on; each tick reschedules itself with this code.
     */
    public final int MSG_SEND_HEARTBEAT = 0x400;
    public final int MSG_ERROR_TIMEOUT = 0x401;
    public final int MSG_CLOSE_TIMEOUT = 0x402;

    /**
     * 心跳间隔
     */
    public int HEARTBEAT_TIME = 10 * 1000;
    /**
     * 是否发送心跳
     */
    public boolean isHeartbeatOn = false;
    /**
     * 是否心跳正常
     */
    public boolean isHeartbeatNormal = false;
    /**
     * 心跳失败次数
     */
    public int heartbeatInvalidCount = 0;
    /**
     * 通话中心跳可容忍错误的最大次数
     */
    public final int HEARTBEAT_INVALID_MAX_COUNT = 1;

    /**
     * Constructor
     *
     * @param info BaseCallInfo
     * @param listener 事件监听器
     * @param signalSender 发送信令
     */
    public AliRTCSessionClient(BaseCallInfo info, SessionEvent listener, SignalSender signalSender) {
        this.info = info;
        this.signalSender = signalSender;
        this.sessionEvent = listener;
        // The manager is the process-wide receiver: this client registers as the session handler,
        // and the manager is installed as the sender's receiver, so replies travel sender to
        // manager to the recv methods below.
        SignalReceiverManager sessionReceiver = SignalReceiverManager.getInstance();
        sessionReceiver.registerReceiver(SignalReceiverManager.BIZTYPE.TypeSession, this);
        this.signalSender.setSignalReceiver(sessionReceiver);

        // Bound to the main looper, so every scheduled heartbeat tick runs on the main thread
        // whatever thread built the client.
        heartbeatHandler = new HeartbeatHandler(Looper.getMainLooper());
    }

    /**
     * Non-static inner class, so its ticks call the enclosing client's sendHeartbeat and read that
     * client's heartbeat state.
     */
    public class HeartbeatHandler extends Handler {
        public HeartbeatHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_SEND_HEARTBEAT) {
                sendHeartbeat();
            }
        }
    }

    /**
     * Callers use 407, 408 and 409 for failed create, reply and exit function call requests.
     */
    private void reportError(int code, String message) {
        sessionEvent.onError(code, message);
    }

    /**
     * 解析心跳配置
     * @param configJson config msg
     */
    private void parseConfig(String configJson) {
        JSONObject jsonObject = JSON.parseObject(configJson);
        // fastjson's getBooleanValue returns false for a missing key, so a config without
        // heartbeatOnOff leaves the heartbeat off.
        isHeartbeatOn = jsonObject.getBooleanValue("heartbeatOnOff");
        int heartbeatInterval = jsonObject.getIntValue("heartbeatInterval");
        // The config gives seconds: heartbeatInterval 5 becomes 5000 ms, while 0 or a missing key
        // keeps the current value, 10000 ms by default.
        HEARTBEAT_TIME = heartbeatInterval == 0 ? HEARTBEAT_TIME : heartbeatInterval * 1000;
        if (isHeartbeatOn) {
            startHeartbeat();
        }
    }

    /**
     * 发送心跳消息
     */
    private void sendHeartbeat() {
        // Trace with the max of 1: startHeartbeat sets normal true, so the first tick sends and
        // resets normal to false. If a good reply arrives before the next tick, normal is true
        // again and the loop continues; if not, count 0 < 1 still sends and count becomes 1. A
        // second silent interval finds normal false and count 1, so it falls to the disconnect
        // branch.
        if (isHeartbeatNormal || heartbeatInvalidCount < HEARTBEAT_INVALID_MAX_COUNT) {
            sendHeartbeatMessage();
            // Rescheduled before the flags are updated; the next tick reads whatever
            // recvHeartbeatReply writes in between.
            heartbeatHandler.sendEmptyMessageDelayed(MSG_SEND_HEARTBEAT, HEARTBEAT_TIME);
            if (isHeartbeatNormal) {
                //如果心跳有效的话，继续发送心跳，并且重置isHeartbeatNormal
                isHeartbeatNormal = false;
                heartbeatInvalidCount = 0;
            }else {
                //如果心跳无效，增加无效计数
                heartbeatInvalidCount ++;
            }
        }else {
            //通知会话断开
            if (sessionEvent != null && !heartbeatResultFailed && !heartbeatResultTimeout) {
                heartbeatResultTimeout = true;
                sessionEvent.onSessionDisconnect();
            }
        }

    }

    /**
     * 发送心跳request
     */
    private void sendHeartbeatMessage() {
        HeartbeatReqInfo reqInfo = new HeartbeatReqInfo();
        reqInfo.uid = sessionParams.uid;
        reqInfo.bizName = sessionParams.bizName;
        reqInfo.subBiz = sessionParams.subBiz;
        reqInfo.roomId = sessionParams.roomId;
        reqInfo.token = sessionParams.token;
        signalSender.sendHeartbeat(reqInfo);
        // Every send, from the loop or from isAlive, clears both flags, so a later failure or
        // timeout can report a disconnect again.
        heartbeatResultTimeout = false;
        heartbeatResultFailed = false;
    }

    /**
     * 开始发送心跳
     */
    private void startHeartbeat() {
        // Marks the state healthy first so the first tick always passes the check in sendHeartbeat
        // and sends.
        isHeartbeatNormal = true;
        heartbeatInvalidCount = 0;
        sendHeartbeat();
    }

    /**
     * 停止发送心跳
     */
    private void stopHeartbeat() {
        // Drops only queued ticks; anything sent already can still produce a reply.
        heartbeatHandler.removeMessages(MSG_SEND_HEARTBEAT);
    }

    /**
     * 判断心跳结果是否为超时断网
     */
    public boolean heartbeatResultFailed = false;
    /**
     * heartbeatResultTimeout is set when the loop gives up after missed replies;
     * heartbeatResultFailed is set by a failed reply or a failed isAlive. While either is true,
     * further onSessionDisconnect calls are suppressed until the next send clears them.
     */
    public boolean heartbeatResultTimeout = false;

    //call isAlive 相关参数
    public Object checkAliveEvent = new Object();
    /**
     * While checkAlive is true, heartbeat replies go to isAlive, which reads checkAliveResult;
     * both are written under checkAliveEvent.
     */
    public boolean checkAlive = false;
    public boolean checkAliveResult = false;

    /**
     * 创建房间
     *
     * @param sessionParameters 房间参数
     */
    public void createSession(SessionParameters sessionParameters) {
        // Stored before sending so the heartbeat and later requests have the parameters when the
        // reply arrives in recvCreateSessionReply.
        sessionParams = sessionParameters;
        CreateSessionReqInfo reqInfo = new CreateSessionReqInfo();
        reqInfo.bizName = sessionParameters.bizName;
        reqInfo.subBiz = sessionParameters.subBiz;
        reqInfo.uid = sessionParameters.uid;
        reqInfo.clientType = sessionParameters.clientType.getVal();
        reqInfo.roomType = sessionParameters.roomType.getVal();
        reqInfo.functionIds = sessionParameters.defaultFunctionIds;
        reqInfo.signature = sessionParameters.signature;
        if (null != signalSender) {
            signalSender.createSession(reqInfo);
        }
    }

    /**
     * 加入指定房间
     *
     * @param sessionParameters 房间参数
     */
    public void joinSession(SessionParameters sessionParameters) {
        // Like createSession, this stores the parameters first; the caller supplies roomId and
        // rtoken, and the reply arrives in recvJoinSessionReply.
        sessionParams = sessionParameters;
        JoinSessionReqInfo reqInfo = new JoinSessionReqInfo();
        reqInfo.uid = sessionParameters.uid;
        reqInfo.bizName = sessionParameters.bizName;
        reqInfo.subBiz = sessionParameters.subBiz;
        reqInfo.clientType = sessionParameters.clientType.getVal();
        reqInfo.roomId = sessionParameters.roomId;
        reqInfo.rtoken = sessionParameters.rtoken;
        if (null != signalSender) {
            signalSender.joinSession(reqInfo);
        }
    }

    /**
     * 当前用户发起退出房间
     */
    public void exitSession() {
        // Reads sessionParams, so this must follow createSession or joinSession.
        ExitSessionReqInfo reqInfo = new ExitSessionReqInfo();
        reqInfo.bizName = sessionParams.bizName;
        reqInfo.subBiz = sessionParams.subBiz;
        reqInfo.roomId = sessionParams.roomId;
        reqInfo.token = sessionParams.token;
        reqInfo.uid = sessionParams.uid;
        if (null != signalSender) {
            signalSender.exitSession(reqInfo);
        }
        // The heartbeat stops after the exit request is handed over, and also when no sender is
        // set.
        stopHeartbeat();
    }

    /**
     * 邀请用户加入房间
     * @param peerId 被邀请的用户id
     * @param functionIds 被邀请的功能列表
     * @param extra 可选，额外字段
     */
    public void inviteToJoinSession(String peerId, List<Integer> functionIds, String extra) {
        // Carries both token and rtoken from the stored parameters; the send result comes back
        // through recvInviteToJoinSessionReply and the invitee's answer through
        // recvInviteToJoinSessionReplyInfo.
        InviteToJoinSessionReqInfo reqInfo = new InviteToJoinSessionReqInfo();
        reqInfo.bizName = sessionParams.bizName;
        reqInfo.subBiz = sessionParams.subBiz;
        reqInfo.uid = sessionParams.uid;
        reqInfo.roomId = sessionParams.roomId;
        reqInfo.token = sessionParams.token;
        reqInfo.rtoken = sessionParams.rtoken;
        reqInfo.peerId = peerId;
        reqInfo.defaultFunctions = functionIds;
        reqInfo.extra = extra;
        if (null != signalSender) {
            signalSender.inviteToJoinSession(reqInfo);
        }
    }

    /**
     * 发起功能
     * @param functionType 功能枚举
     */
    public String createFunctionCall(String peerId, FunctionBaseInfo.FunctionType functionType) {
        CreateFunctionCallReqInfo reqInfo = new CreateFunctionCallReqInfo();
        reqInfo.uid = sessionParams.uid;
        reqInfo.bizName = sessionParams.bizName;
        reqInfo.subBiz = sessionParams.subBiz;
        reqInfo.roomId = sessionParams.roomId;
        reqInfo.token = sessionParams.token;
        // A fresh id is minted per call and returned, so the caller can quote it in later
        // exitFunctionCall requests.
        reqInfo.sessionId = getSessionId();
        reqInfo.functionId = functionType;
        reqInfo.peerId = peerId;
        if (null != signalSender) {
            signalSender.createFunctionCall(reqInfo);
        }
        // The id is returned even when no sender is set and nothing was sent.
        return reqInfo.sessionId;
    }

    /**
     * 答复功能
     * @param peerId 对端userId
     * @param functionType 功能枚举
     * @param callReplyType 功能接受时的状态枚举
     */
    public void replyFunctionCall(String peerId, FunctionBaseInfo.FunctionType functionType, FunctionBaseInfo.CallReplyType callReplyType, String sessionId) {
        ReplyFunctionCallReqInfo reqInfo = new ReplyFunctionCallReqInfo();
        reqInfo.bizName = sessionParams.bizName;
        reqInfo.subBiz = sessionParams.subBiz;
        reqInfo.uid = sessionParams.uid;
        reqInfo.roomId = sessionParams.roomId;
        reqInfo.token = sessionParams.token;
        // The sessionId is passed through unchanged to name which function call this reply
        // answers.
        reqInfo.sessionId = sessionId;
        reqInfo.functionType = functionType;
        reqInfo.replyType = callReplyType;
        reqInfo.peerId = peerId;
        if (null != signalSender) {
            signalSender.replyFunctionCall(reqInfo);
        }
    }

    /**
     * 当前用户发起退出功能
     * @param peerId 退出人的 uid
     * @param functionId 退出的功能
     */
    public void exitFunctionCall(String peerId, FunctionBaseInfo.FunctionType functionId, String sessionId) {
        ExitFunctionCallReqInfo reqInfo = new ExitFunctionCallReqInfo();
        reqInfo.bizName = sessionParams.bizName;
        reqInfo.subBiz = sessionParams.subBiz;
        reqInfo.uid = sessionParams.uid;
        reqInfo.roomId = sessionParams.roomId;
        reqInfo.token = sessionParams.token;
        reqInfo.sessionId = sessionId;
        reqInfo.peerId = peerId;
        reqInfo.functionId = functionId;
        if (null != signalSender) {
            signalSender.exitFunctionCall(reqInfo);
        }
    }

    /**
     * 检查是否断网
     * @return 是否在线
     */
    public boolean isAlive() {
        // Set before sending so a reply arriving on another thread goes to the isAlive branch of
        // recvHeartbeatReply instead of the loop.
        checkAlive = true;
        checkAliveResult = false;
        // Also clears heartbeatResultFailed and heartbeatResultTimeout, like any send.
        sendHeartbeatMessage();
        synchronized (checkAliveEvent) {
            try {
                // Waits at most 1000 ms and wakes early on notifyAll from recvHeartbeatReply; if
                // the reply lands before the wait starts, checkAliveResult is already set and is
                // read after the full second.
                checkAliveEvent.wait(1000);
            } catch (InterruptedException e) {
                Log.D(TAG, "check isAlive failed: " + e.getMessage());
            }
        }
        // Leaving check mode under the lock means a reply racing in now sees checkAlive false
        // inside recvHeartbeatReply and cannot overwrite the result.
        synchronized (checkAliveEvent) {
            checkAlive = false;
            // A false or missing reply leaves heartbeatResultFailed true until the next send; a
            // loop reply arriving in that window stops the heartbeat without firing
            // onSessionDisconnect.
            heartbeatResultFailed = !checkAliveResult;
        }
        // False on timeout, on a false reply, or after an interrupt.
        return checkAliveResult;
    }

    /**
     * This client takes no action on plain incoming messages or their send results.
     */
    @Override
    public void recvMessage(MessageReceiveInfo info) {

    }

    @Override
    public void recvMessageSendReply(boolean result) {

    }

    @Override
    public void recvCreateSessionReply(CreateSessionRespInfo info) {
        // Nothing is reported without a listener; a null reply becomes onSessionReady(null).
        if (null != sessionEvent) {
            if (info != null) {
                SessionInfo sessionInfo = new SessionInfo();
                sessionInfo.roomId = info.roomId;
                sessionInfo.rtoken = info.rtoken;
                sessionInfo.token = info.token;
                sessionEvent.onSessionReady(sessionInfo);
                // Runs after the listener returns, so any first heartbeat is sent after
                // onSessionReady, synchronously on this reply thread.
                parseConfig(info.config);
            } else {
                sessionEvent.onSessionReady(null);
            }
        }
    }

    @Override
    public void recvJoinSessionReply(JoinSessionRespInfo info) {
        if (null != sessionEvent) {
            if (info != null) {
                SessionInfo sessionInfo = new SessionInfo();
                // The join reply supplies only token and the other members' ids; roomId stays what
                // the caller put in sessionParams.
                sessionInfo.token = info.token;
                sessionInfo.otherIds = info.otherIds;
                sessionEvent.onJoinCompleted(sessionInfo);
                parseConfig(info.config);
            } else {
                sessionEvent.onJoinCompleted(null);
            }
        }
    }

    @Override
    public void recvJoinSessionUser(JoinSessionUser joinSessionUser) {
        if (null != sessionEvent) {
            if (joinSessionUser != null) {
                SessionInfo sessionInfo = new SessionInfo();
                sessionInfo.roomId = joinSessionUser.roomId;
                // The single joined user is wrapped in a one-element otherIds list.
                sessionInfo.otherIds = new ArrayList<>();
                sessionInfo.otherIds.add(joinSessionUser.userId);
                sessionEvent.onNewUser(sessionInfo);
            } else {
                sessionEvent.onNewUser(null);
            }
        }
    }

    @Override
    public void recvExitSessionReply(boolean result) {
        if (null != sessionEvent) {
            sessionEvent.onSessionExitCompleted(result);
        }
    }


    /**
     * Incoming invitations are not handled by this client.
     */
    @Override
    public void recvInviteToJoinSessionInfo(InviteToJoinSessionInfo info) {

    }

    @Override
    public void recvInviteToJoinSessionReply(boolean result) {
        if (null != sessionEvent) {
            sessionEvent.onSessionInvited(result);
        }
    }

    @Override
    public void recvInviteToJoinSessionReplyInfo(InviteToJoinSessionReplyInfo info) {
        if (null != sessionEvent) {
            sessionEvent.onSessionInvitedReply(info);
        }
    }

    @Override
    public void recvCreateFunctionCallReply(boolean result) {
        // Only failures reach the listener; success is silent.
        if (!result) {
            reportError(407, "createFunctionCall error!");
        }
    }

    @Override
    public void recvExitFunctionCallReply(boolean result) {
        if (!result) {
            reportError(409, "exitFunctionCall error!");
        }
    }
    @Override
    public void recvExitFunctionCallInfo(FunctionCallInfo info) {
        sessionEvent.onFunctionCallExit(info);
    }

    @Override
    public void recvFunctionCallInfo(FunctionCallInfo info) {
        // A null info is dropped without notifying the listener.
        if (info != null && sessionEvent != null) {
            sessionEvent.onFunctionCall(info);
        }
    }

    @Override
    public void recvReplyFunctionCallReply(boolean result) {
        if (!result) {
            reportError(408, "replyFunctionCall error!");
        }
    }

    @Override
    public void recvFunctionCallReplyInfo(ReplyFunctionCallInfo info) {
        sessionEvent.onFunctionCallReply(info);
    }

    @Override
    public void recvUserExitSessionInfo(UserExitSessionMessage info) {
        if (null != sessionEvent) {
            if (info != null) {
                SessionInfo sessionInfo = new SessionInfo();
                sessionInfo.roomId = info.roomId;
                sessionInfo.otherIds = new ArrayList<>();
                sessionInfo.otherIds.add(info.uid);
                // Carries the server's exit type so the listener can tell how the user left.
                sessionInfo.exitType = info.type;
                sessionEvent.onUserExitSessionEvent(sessionInfo);
            } else {
                sessionEvent.onUserExitSessionEvent(null);
            }
        }
    }

    @Override
    public void recvHeartbeatReply(boolean result) {
        // Read once without the lock as a fast path, then rechecked under it because isAlive may
        // clear the flag in between.
        if (checkAlive) {
            synchronized (checkAliveEvent) {
                if (checkAlive) {
                    checkAliveResult = result;
                    checkAliveEvent.notifyAll();
                }
            }
        } else {
            // A false reply, or a failure already recorded since the last send, stops the loop.
            if (!result || heartbeatResultFailed) {
                stopHeartbeat();
                // Fires only if neither a failure nor a timeout has been reported since the last
                // send.
                if (sessionEvent != null && !heartbeatResultFailed && !heartbeatResultTimeout) {
                    sessionEvent.onSessionDisconnect();
                }
                // Set after the check, so the next reply before another send stops the loop again
                // without a second disconnect.
                heartbeatResultFailed = true;
            } else {
                // result is true here; sendHeartbeat reads this on the next tick to keep sending
                // and reset the miss count.
                isHeartbeatNormal = result;
            }
        }
    }

    /**
     * The media, ICE and report replies below are not used by the session client.
     */
    @Override
    public void recvRecordMediaReplay(boolean result) {

    }

    @Override
    public void recvReplyInviteToJoinSessionReply(boolean result) {

    }

    @Override
    public void recvAVCallConnectionInfo(AVCallICESdpCandidateInfo avCallICESdpCandidateInfo) {

    }

    @Override
    public void recvAVCallQualityReportReply(boolean result) {

    }

    @Override
    public void recvAVCallTimeCostReportReply(boolean result) {

    }

    @Override
    public void recvExchangeAVCallConnectionInfoReply(boolean result) {

    }

    @Override
    public void recvICEServerInfo(AVCallICEServerInfo avCallICEServerInfo) {

    }




    /**
     * Most callbacks run on whichever thread calls the recv method; onSessionDisconnect from
     * missed replies runs on the main looper, since only a scheduled tick can reach that branch.
     */
    public interface SessionEvent {
        void onSessionReady(SessionInfo info);
        void onError(int code, String error);
        void onJoinCompleted(SessionInfo info);
        void onNewUser(SessionInfo info);
        void onSessionExitCompleted(boolean success);
        void onUserExitSessionEvent(SessionInfo info);
        void onSessionExitEvent(SessionInfo info);
        void onFunctionCall(FunctionCallInfo info);
        void onFunctionCallExit(FunctionCallInfo info);
        void onFunctionCallReply(ReplyFunctionCallInfo info);
        void onSessionInvited(boolean success);
        void onSessionInvitedReply(InviteToJoinSessionReplyInfo info);
        void onSessionDisconnect();
    }
}
