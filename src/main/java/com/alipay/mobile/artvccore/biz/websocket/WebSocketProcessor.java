/*
 * Connects call signaling to a WebSocket server. Each request method of SignalSender posts a
 * runnable to a main-looper handler, which converts its info object to JSON through ProtocolUtils
 * and passes it to the private sendMessage. That method records the frame in msgMap by requestId,
 * then either writes it or, while disconnected, queues it in msgRetry and starts a connect.
 * Incoming frames pass from onWebSocketMsg to handleRecvMsg, which dispatches on opcmd, matches
 * responses to their recorded request, reports to signalReceiver, drops the record and
 * acknowledges server notifications. Errors and closes reconnect after a second, and a channel
 * heartbeat on HeartbeatHandler reconnects when a reply is late.
 */
package com.alipay.mobile.artvccore.biz.websocket;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.artvccore.api.BaseCallInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.AVCallExchangeReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.AVCallQualityStatisticReportReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.AVCallTimeCostStatisticReportReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.Cmds;
import com.alipay.mobile.artvccore.api.signaltransfer.CreateFunctionCallReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.CreateSessionReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.CreateSessionRespInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.ExitFunctionCallReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.ExitSessionReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.HeartbeatReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.InviteToJoinSessionReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.JoinSessionReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.JoinSessionRespInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.MessageReceiveInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.MessageSendInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.RecordMediaReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.ReplyFunctionCallReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.ReplyInviteToJoinSessionInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.SignalSender;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Implements WebSocketChannelEvents so the channel it creates reports connect, message, error and
 * close back to this object.
 */
public class WebSocketProcessor extends SignalSender implements WebSocketChannel.WebSocketChannelEvents {
    public static final String TAG = "WebSocketProcessor";
    /**
     * Null until createWebsocketChannel runs, which each request runnable calls first; handleError
     * replaces it with a new instance.
     */
    public WebSocketChannel mWebSocketChannel;
    /**
     * Set true only by a connected task whose captured failure count still matches, and false on
     * error, close or heartbeat timeout; while false, outgoing frames are queued in msgRetry.
     */
    public boolean bConnnected = false;
    // Bumped on every error or close so a connected task posted before it can tell it is stale.
    private volatile int mFailureCount = 0;
    public String mServerAddr = "wss://signal-server.example/ws";

    /**
     * Monitor held by every msgMap helper below.
     */
    public Object mLock = new Object();

    /**
     * Main-looper handler: request, receive, reconnect and ACK runnables all run on it, and it
     * also carries the MSG_CLOSE_TIMEOUT marker.
     */
    public Handler handler = null;
    /**
     * Drives the channel heartbeat cycle; only the constructor that takes a BaseCallInfo creates
     * it.
     */
    public HeartbeatHandler heartbeatHandler = null;
    /**
     * Source for the channel heartbeat frame built in sendChannelHeartbeat.
     */
    public BaseCallInfo callInfo;
    /**
     * Set from create and join session replies; together with uid, bizName, subBiz and roomId it
     * is copied into every ACK, so an ACK carries whatever values were set by then.
     */
    public String token;
    public String uid;
    public String bizName;
    public String subBiz;
    /**
     * Set by joinSession's request and overwritten by a create session reply.
     */
    public String roomId;

    /**
     * Milliseconds between channel heartbeats.
     */
    public static final int HEARTBEAT_TIME = 10000;
    /**
     * Milliseconds to wait for a heartbeat reply, and the delay of the close-timeout marker after
     * an error.
     */
    public static final int ERROR_TIMEOUT = 5000;

    /**
     * Message what codes: the first two go to heartbeatHandler, MSG_CLOSE_TIMEOUT goes to handler.
     */
    public static final int MSG_SEND_HEARTBEAT = 1;
    public static final int MSG_ERROR_TIMEOUT = 2;
    public static final int MSG_CLOSE_TIMEOUT = 3;

    public WebSocketProcessor() {
        this(null);
    }

    /**
     * Leaves heartbeatHandler, callInfo and the channel null; a null address keeps the default
     * mServerAddr, and the channel is built lazily by the first request runnable.
     */
    public WebSocketProcessor(String serverAddr) {
        if (serverAddr != null) {
            mServerAddr = serverAddr;
        }
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Builds the channel at once so it exists before any request is made.
     */
    public WebSocketProcessor(String serverAddr, BaseCallInfo baseCallInfo) {
        if (serverAddr != null) {
            mServerAddr = serverAddr;
        }
        callInfo = baseCallInfo;
        handler = new Handler(Looper.getMainLooper());
        heartbeatHandler = new HeartbeatHandler(Looper.getMainLooper());
        createWebsocketChannel();
    }

    /**
     * Creates a channel only when none exists, so calling it before every send costs little, and
     * handleError must null the field to force a fresh one.
     */
    private void createWebsocketChannel() {
        if (mWebSocketChannel == null) {
            mWebSocketChannel = new WebSocketChannel(handler, this);
        }
    }

    private void clearMsgQueue() {
        synchronized (mLock) {
            msgMap.clear();
        }
    }

    /**
     * Keys by the decimal string of the requestId; a second request with the same id replaces the
     * first record, so only the latest can be matched.
     */
    private void addMsgToQueue(long request, String msg) {
        synchronized (mLock) {
            msgMap.put(String.valueOf(request), msg);
        }
    }

    /**
     * Does nothing when no record exists, so removing for notifications or already answered ids
     * has no effect.
     */
    private void removeMsg(long request) {
        synchronized (mLock) {
            if (msgMap.containsKey(String.valueOf(request))) {
                msgMap.remove(String.valueOf(request));
            }
        }
    }

    /**
     * Returns the stored request JSON, or null when the id was never recorded or its response
     * already removed it.
     */
    private String getMsg(long request) {
        synchronized (mLock) {
            if (msgMap.containsKey(String.valueOf(request))) {
                return msgMap.get(String.valueOf(request));
            }
            return null;
        }
    }

    // sent requests keyed by requestId, used to match responses
    public LinkedHashMap<String, String> msgMap = new LinkedHashMap<String, String>();
    // messages queued while the channel is not connected
    public ArrayList<String> msgRetry = new ArrayList<>();

    /**
     * Records before sending so a fast response can still be matched. While disconnected, every
     * call asks the channel to connect again and appends the frame to msgRetry. Example: two
     * requests made before the first connect both wait in msgRetry and go out as first then
     * second.
     */
    private void sendMessage(String message) {
        // The requestId inside the converted JSON becomes the key that handleRecvMsg and
        // getReqMsgOpcmd later use for the response.
        long request = JSON.parseObject(message).getLongValue("requestId");
        addMsgToQueue(request, message);
        if (!bConnnected) {
            mWebSocketChannel.connect(mServerAddr);
            msgRetry.add(message);
        } else {
            mWebSocketChannel.sendMessage(message);
        }
    }

    /**
     * ACKs are built from the current session fields and, unlike requests, are not stored in
     * msgMap, so no response is ever matched to them; they share the same connect-or-queue choice.
     */
    private void sendACK(final long request, final int cmdCode, final String peerId, final String ackMsgDataExtra) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                createWebsocketChannel();
                String ack = ProtocolUtils.convertAck(uid, bizName, subBiz, token, roomId, request, cmdCode, peerId, ackMsgDataExtra);
                if (!bConnnected) {
                    mWebSocketChannel.connect(mServerAddr);
                    msgRetry.add(ack);
                } else {
                    mWebSocketChannel.sendMessage(ack);
                }
            }
        });
    }

    /**
     * Writes queued frames in the order they were queued, then empties the list; it runs from the
     * connected task once bConnnected is set.
     */
    private void resendMsg() {
        for (String msg : msgRetry) {
            mWebSocketChannel.sendMessage(msg);
        }
        msgRetry.clear();
    }

    /**
     * MSG_CLOSE_TIMEOUT works as a pending flag on handler: armed after an error and cleared by
     * any incoming frame.
     */
    private boolean hasTimeoutMsg() {
        return handler.hasMessages(MSG_CLOSE_TIMEOUT);
    }

    /**
     * The check keeps repeated errors from stacking markers: the first arms it for ERROR_TIMEOUT
     * ms and later ones leave it alone.
     */
    private void sendErrorTimeoutMsg() {
        if (!hasTimeoutMsg()) {
            handler.sendEmptyMessageDelayed(MSG_CLOSE_TIMEOUT, ERROR_TIMEOUT);
        }
    }

    private void removeTimeoutMsg() {
        if (hasTimeoutMsg()) {
            handler.removeMessages(MSG_CLOSE_TIMEOUT);
        }
    }

    /**
     * Each beat arms two messages: the next beat after 10000 ms and a reply deadline after 5000
     * ms. Example: sent at t=0, a reply at t=2000 removes the deadline, and the next beat fires at
     * t=10000; with no reply by t=5000 the deadline fires and reconnects.
     */
    private void sendChannelHeartbeat() {
        // Goes through sendMessage, so the beat is recorded in msgMap and its reply can be matched
        // by requestId.
        sendMessage(ProtocolUtils.convertChannelHeartbeat(callInfo));
        heartbeatHandler.sendEmptyMessageDelayed(MSG_SEND_HEARTBEAT, HEARTBEAT_TIME);
        heartbeatHandler.sendEmptyMessageDelayed(MSG_ERROR_TIMEOUT, ERROR_TIMEOUT);
    }

    /**
     * Starts the self-rescheduling heartbeat chain by sending the first beat.
     */
    private void startChannelHeartbeat() {
        sendChannelHeartbeat();
    }

    /**
     * Stores bizName, subBiz and uid on the main looper before sending, so ACKs built later carry
     * them.
     */
    @Override
    public void createSession(final CreateSessionReqInfo reqInfo) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                createWebsocketChannel();
                bizName = reqInfo.bizName;
                subBiz = reqInfo.subBiz;
                uid = reqInfo.uid;
                String msg = ProtocolUtils.convertCreateSessionReqInfo(reqInfo);
                sendMessage(msg);
            }
        });
    }

    @Override
    public void joinSession(final JoinSessionReqInfo reqInfo) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                createWebsocketChannel();
                bizName = reqInfo.bizName;
                subBiz = reqInfo.subBiz;
                uid = reqInfo.uid;
                roomId = reqInfo.roomId;

                String msg = ProtocolUtils.convertJoinSessionReqInfo(reqInfo);
                sendMessage(msg);
            }
        });
    }

    /**
     * Same pattern as the other request methods: post to handler, make sure a channel exists,
     * convert the info, then record and send.
     */
    @Override
    public void exitSession(final ExitSessionReqInfo reqInfo) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                createWebsocketChannel();
                String msg = ProtocolUtils.convertExitSessionReqInfo(reqInfo);
                sendMessage(msg);
            }
        });
    }

    @Override
    public void sendHeartbeat(final HeartbeatReqInfo reqInfo) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                createWebsocketChannel();
                String msg = ProtocolUtils.convertHeartbeatReqInfo(reqInfo);
                sendMessage(msg);
            }
        });
    }

    /**
     * Overloads the private String version; the inner call resolves to that one because its
     * argument is a String.
     */
    @Override
    public void sendMessage(final MessageSendInfo messageSendInfo) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                createWebsocketChannel();
                String msg = ProtocolUtils.convertMessageSendInfo(messageSendInfo);
                sendMessage(msg);
            }
        });
    }

    @Override
    public void reportRecordMedia(final RecordMediaReqInfo reqInfo) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                createWebsocketChannel();
                String msg = ProtocolUtils.convertRecordMediaReqInfo(reqInfo);
                sendMessage(msg);
            }
        });
    }

    @Override
    public void createFunctionCall(final CreateFunctionCallReqInfo reqInfo) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                createWebsocketChannel();
                String msg = ProtocolUtils.convertCreateAVCallReqInfo(reqInfo);
                sendMessage(msg);
            }
        });
    }

    @Override
    public void replyFunctionCall(final ReplyFunctionCallReqInfo reqInfo) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                createWebsocketChannel();
                String msg = ProtocolUtils.convertReplyAVCallReqInfo(reqInfo);
                sendMessage(msg);
            }
        });
    }

    @Override
    public void exchangeAVCallConnectionInfo(final AVCallExchangeReqInfo reqInfo) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                createWebsocketChannel();
                String msg = ProtocolUtils.convertAVCallExchangeReqInfo(reqInfo);
                sendMessage(msg);
            }
        });
    }

    @Override
    public void reportAVCallQualityStatistic(final AVCallQualityStatisticReportReqInfo reqInfo) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                createWebsocketChannel();
                String msg = ProtocolUtils.convertAVCallQualityStatisticReportInfo(reqInfo);
                sendMessage(msg);
            }
        });
    }

    @Override
    public void reportAVCallTimeCostStatistics(final AVCallTimeCostStatisticReportReqInfo reqInfo) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                createWebsocketChannel();
                String msg = ProtocolUtils.convertAVCallTimeCostStatisticReportInfo(reqInfo);
                sendMessage(msg);
            }
        });
    }

    @Override
    public void exitFunctionCall(final ExitFunctionCallReqInfo reqInfo) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                createWebsocketChannel();
                String msg = ProtocolUtils.convertExitAVCallReqInfo(reqInfo);
                sendMessage(msg);
            }
        });
    }

    @Override
    public void inviteToJoinSession(final InviteToJoinSessionReqInfo reqInfo) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                createWebsocketChannel();
                String msg = ProtocolUtils.convertInviteToJoinSessionReqInfo(reqInfo);
                sendMessage(msg);
            }
        });
    }

    @Override
    public void replyInviteToJoinSession(final ReplyInviteToJoinSessionInfo reqInfo) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                createWebsocketChannel();
                String msg = ProtocolUtils.convertReplyInviteToJoinSessionInfo(reqInfo);
                sendMessage(msg);
            }
        });
    }


    // opcmd of the pending request answered by this response, or -1 on failure
    private int getReqMsgOpcmd(String message) {
        // A response counts as success only when its code is 0 and its requestId still has a
        // record, and the result is the opcmd of that recorded request, not of the response.
        // Example: a response with requestId 7 and code 0, where record 7 holds a join request,
        // returns the join request's code, which handleJoinSessionReply compares with
        // JOIN_SESSION_REQ.
        JSONObject jsonObject = JSON.parseObject(message);
        long request = jsonObject.getLongValue("requestId");
        // Unboxed from Integer, so a response without a code field throws, and the catch in
        // handleRecvMsg logs it.
        int code = jsonObject.getInteger("code");
        String retMsg = getMsg(request);
        if (code == 0 && retMsg != null) {
            JSONObject reqObj = JSON.parseObject(retMsg);
            return reqObj.getInteger("opcmd").intValue();
        }
        return -1;
    }

    /**
     * Order matters: nulling the field first makes createWebsocketChannel build a new channel
     * instead of reusing the failed one, and the close-timeout marker is armed before
     * reconnecting.
     */
    private void handleError() {
        mWebSocketChannel = null;
        sendErrorTimeoutMsg();
        createWebsocketChannel();
        mWebSocketChannel.connect(mServerAddr);
    }

    private void handleICEServerInfo(String message) {
        signalReceiver.recvICEServerInfo(ProtocolUtils.convertToAVCallICEServerInfo(message));
    }

    /**
     * Keeps token and roomId from a matched reply for later ACKs; an unmatched reply or one with a
     * non-zero code is reported as null.
     */
    private void handleCreateSessionReply(String message) {
        int opcmd = getReqMsgOpcmd(message);
        if (Cmds.CREATE_SESSION_REQ.getCode() == opcmd) {
            CreateSessionRespInfo resp = ProtocolUtils.convertToCreateSessionRespInfo(message);
            token = resp.token;
            roomId = resp.roomId;
            signalReceiver.recvCreateSessionReply(resp);
        } else {
            signalReceiver.recvCreateSessionReply(null);
        }
    }

    /**
     * Keeps only the token; roomId stays as sent by joinSession.
     */
    private void handleJoinSessionReply(String message) {
        int opcmd = getReqMsgOpcmd(message);
        if (Cmds.JOIN_SESSION_REQ.getCode() == opcmd) {
            JoinSessionRespInfo resp = ProtocolUtils.convertToJoinSessionRespInfo(message);
            token = resp.token;
            signalReceiver.recvJoinSessionReply(resp);
        } else {
            signalReceiver.recvJoinSessionReply(null);
        }
    }

    /**
     * The boolean reply handlers from here on share one rule: true only when getReqMsgOpcmd finds
     * a recorded request of the expected type.
     */
    private void handleExitSessionReply(String message) {
        int opcmd = getReqMsgOpcmd(message);
        boolean bSuccess = Cmds.EXIT_SESSION_REQ.getCode() == opcmd;
        signalReceiver.recvExitSessionReply(bSuccess);
    }

    private void handleMessageSendReply(String message) {
        int opcmd = getReqMsgOpcmd(message);
        boolean bSuccess = Cmds.SEND_TEXT_MESSAGE_REQ.getCode() == opcmd;
        signalReceiver.recvMessageSendReply(bSuccess);
    }

    /**
     * Empty: a COMMAND_ACK_RECV frame only leads to the ACK sent from handleRecvMsg.
     */
    private void handleRecvCommandRecv(String message) {
    }

    private void handleExitSessionInfo(String message) {
        signalReceiver.recvUserExitSessionInfo(ProtocolUtils.convertToUserExitSessionMessage(message));
    }

    private void handleRecvMessage(MessageReceiveInfo messageReceiveInfo) {
        signalReceiver.recvMessage(messageReceiveInfo);
    }

    private void handleHeartbeatCall(String message) {
        int opcmd = getReqMsgOpcmd(message);
        boolean bSuccess = Cmds.HEARTBEAT_REQ.getCode() == opcmd;
        signalReceiver.recvHeartbeatReply(bSuccess);
    }

    private void handleSessionNewUserInfo(String message) {
        signalReceiver.recvJoinSessionUser(ProtocolUtils.convertToJoinSessionUser(message));
    }

    private void handlerRecordMediaReplay(String message) {
        boolean bSuccess = getReqMsgOpcmd(message) == Cmds.RECORD_MEDIA_REQ.getCode();
        signalReceiver.recvRecordMediaReplay(bSuccess);
    }

    private void handleCreateFunctionCallReply(String message) {
        boolean bSuccess = getReqMsgOpcmd(message) == Cmds.FUNCTION_CALL_REQ.getCode();
        signalReceiver.recvCreateFunctionCallReply(bSuccess);
    }

    private void handleFunctionCallInfo(String message) {
        signalReceiver.recvFunctionCallInfo(ProtocolUtils.convertToStartFunctionCallInfo(message));
    }

    private void handleFunctionCallReplyInfo(String message) {
        signalReceiver.recvFunctionCallReplyInfo(ProtocolUtils.convertToReplyFunctionCallInfo(message));
    }

    private void handleSyncIce(String message) {
        signalReceiver.recvAVCallConnectionInfo(ProtocolUtils.convertToAVCallICESdpCandidateInfo(message));
    }

    private void handleReplyFunctionCallReply(String message) {
        boolean bSuccess = getReqMsgOpcmd(message) == Cmds.FUNCTION_CALL_REPLY_REQ.getCode();
        signalReceiver.recvReplyFunctionCallReply(bSuccess);
    }

    private void handleReportIceReply(String message) {
        boolean bSuccess = getReqMsgOpcmd(message) == Cmds.REPORT_ICE_REQ.getCode();
        signalReceiver.recvExchangeAVCallConnectionInfoReply(bSuccess);
    }

    private void handleReportCallQualityReply(String message) {
        boolean bSuccess = getReqMsgOpcmd(message) == Cmds.REPORT_CALL_QUALITY_REQ.getCode();
        signalReceiver.recvAVCallQualityReportReply(bSuccess);

    }

    private void handleReportCallTimeCostReply(String message) {
        boolean bSuccess = getReqMsgOpcmd(message) == Cmds.REPORT_CALL_TIME_COST_REQ.getCode();
        signalReceiver.recvAVCallTimeCostReportReply(bSuccess);
    }

    private void handleExitFunctionCallInfo(String message) {
        signalReceiver.recvExitFunctionCallInfo(ProtocolUtils.convertToFunctionCallInfo(message));
    }

    private void handleExitAVCallReply(String message) {
        boolean bSuccess = getReqMsgOpcmd(message) == Cmds.EXIT_FUNCTION_CALL_REQ.getCode();
        signalReceiver.recvExitFunctionCallReply(bSuccess);
    }

    private void handleInviteToJoinSessionInfo(String message) {
        signalReceiver.recvInviteToJoinSessionInfo(ProtocolUtils.convertToInviteToJoinSessionInfo(message));
    }

    private void handleInviteToJoinSessionReply(String message) {
        boolean bSuccess = getReqMsgOpcmd(message) == Cmds.INVITE_JOIN_SESSION_REQ.getCode();
        signalReceiver.recvInviteToJoinSessionReply(bSuccess);
    }

    private void handleReplyInviteToJoinSessionReply(String message) {
        boolean bSuccess = getReqMsgOpcmd(message) == Cmds.REPLY_INVITE_JOIN_SESSION_REQ.getCode();
        signalReceiver.recvReplyInviteToJoinSessionReply(bSuccess);
    }

    private void handleReplyToJoinSession(String message) {
        signalReceiver.recvInviteToJoinSessionReplyInfo(ProtocolUtils.convertToInviteToJoinSessionReplyInfo(message));
    }

    private void handleChannelHeartbeatCall(String message) {
        // Only a matched heartbeat reply cancels the deadline, and removeMessages drops every
        // pending MSG_ERROR_TIMEOUT, not just the one armed for this beat.
        boolean bSuccess = getReqMsgOpcmd(message) == Cmds.CHANNEL_HEARTBEAT_REQ.getCode();
        // remove heartbeat timeout message
        if (bSuccess) {
            heartbeatHandler.removeMessages(MSG_ERROR_TIMEOUT);
        }
    }

    /**
     * Parses on the main looper. Responses go to handlers that look up their request before
     * removeMsg drops it, while notifications set bNeedACK so the server gets an ACK with the same
     * requestId and opcmd. Any exception, such as from a missing opcmd, is logged and skips both
     * the removal and the ACK.
     */
    public void handleRecvMsg(final String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "handleRecvMsg");
                try {
                    if (signalReceiver != null) {
                        JSONObject jsonObject = JSON.parseObject(message);
                        int opcmd = jsonObject.getInteger("opcmd").intValue();
                        long request = jsonObject.getLongValue("requestId");

                        if (signalReceiver == null) {
                            Log.d(TAG, "handleRecvMsg signalReceiver is null");
                            return;
                        }
                        boolean bNeedACK = false;
                        String cmdPeedId = null;
                        String extraInfo = null;
                        if (Cmds.REPORT_ICE_RSP.getCode() == opcmd) {
                            handleReportIceReply(message);
                        } else if (Cmds.SYNC_ICE_REQ.getCode() == opcmd || Cmds.PEER_SDP_INFO.getCode() == opcmd) {
                            handleSyncIce(message);
                            bNeedACK = true;
                        } else if (Cmds.HEARTBEAT_RSP.getCode() == opcmd) {
                            handleHeartbeatCall(message);
                        } else if (Cmds.CHANNEL_HEARTBEAT_RESP.getCode() == opcmd) {
                            handleChannelHeartbeatCall(message);
                        } else if (Cmds.SEND_TEXT_MESSAGE_RESP.getCode() == opcmd) {
                            handleMessageSendReply(message);
                        } else if (Cmds.RECV_TEXT_MESSAGE.getCode() == opcmd) {
                            // For text messages the ACK also names the sender and carries msgId
                            // and type as a small JSON string of extra data.
                            MessageReceiveInfo messageReceiveInfo = ProtocolUtils.convertToMessageReceiveInfo(message);
                            cmdPeedId = messageReceiveInfo.peerId;
                            JSONObject extraJsonObject = new JSONObject();
                            extraJsonObject.put("msgId", messageReceiveInfo.msgId);
                            extraJsonObject.put("type", messageReceiveInfo.messageType.getVal());
                            extraInfo = extraJsonObject.toJSONString();
                            handleRecvMessage(messageReceiveInfo);
                            bNeedACK = true;
                        } else if (Cmds.CREATE_SESSION_RESP.getCode() == opcmd) {
                            handleCreateSessionReply(message);
                        } else if (Cmds.JOIN_SESSION_RESP.getCode() == opcmd) {
                            handleJoinSessionReply(message);
                        } else if (Cmds.EXIT_SESSION_RESP.getCode() == opcmd) {
                            handleExitSessionReply(message);
                        } else if (Cmds.EXIT_SESSION_INFO.getCode() == opcmd
                                || Cmds.SESSION_EXIT_INFO.getCode() == opcmd) {
                            handleExitSessionInfo(message);
                            bNeedACK = true;
                        } else if (Cmds.SESSION_NEWUSER_INFO.getCode() == opcmd) {
                            handleSessionNewUserInfo(message);
                            bNeedACK = true;
                        } else if (Cmds.FUNCTION_CALL_INFO.getCode() == opcmd) {
                            handleFunctionCallInfo(message);
                            bNeedACK = true;
                        } else if (Cmds.FUNCTION_CALL_RESP.getCode() == opcmd) {
                            handleCreateFunctionCallReply(message);
                        } else if (Cmds.FUNCTION_CALL_REPLY_RESP.getCode() == opcmd) {
                            handleReplyFunctionCallReply(message);
                        } else if (Cmds.EXIT_FUNCTION_CALL_RESP.getCode() == opcmd) {
                            handleExitAVCallReply(message);
                        } else if (Cmds.EXIT_FUNCTION_CALL_INFO.getCode() == opcmd) {
                            handleExitFunctionCallInfo(message);
                            bNeedACK = true;
                        } else if (Cmds.ICE_SERVER_INFO.getCode() == opcmd) {
                            handleICEServerInfo(message);
                        } else if (Cmds.FUNCTION_CALL_REPLY_INFO.getCode() == opcmd) {
                            handleFunctionCallReplyInfo(message);
                            bNeedACK = true;
                        } else if (Cmds.INVITE_JOIN_SESSION_RESP.getCode() == opcmd) {
                            handleInviteToJoinSessionReply(message);
                        } else if (Cmds.REPLY_INVITE_JOIN_SESSION_RESP.getCode() == opcmd) {
                            handleReplyInviteToJoinSessionReply(message);
                        } else if (Cmds.INVITE_JOIN_SESSION_INFO.getCode() == opcmd) {
                            handleInviteToJoinSessionInfo(message);
                        } else if (Cmds.INVITE_JOIN_SESSION_REPLY.getCode() == opcmd) {
                            handleReplyToJoinSession(message);
                        } else if (Cmds.COMMAND_ACK_RECV.getCode() == opcmd) {
                            handleRecvCommandRecv(message);
                            bNeedACK = true;
                        } else if (Cmds.REPORT_CALL_QUALITY_RSP.getCode() == opcmd) {
                            handleReportCallQualityReply(message);
                        } else if (Cmds.REPORT_CALL_TIME_COST_RSP.getCode() == opcmd) {
                            handleReportCallTimeCostReply(message);
                        } else if (Cmds.RECORD_MEDIA_RSP.getCode() == opcmd) {
                            handlerRecordMediaReplay(message);
                        }
                        // Runs after dispatch because the reply handlers read the record; an opcmd
                        // with no branch still reaches this line and only clears its record.
                        removeMsg(request);
                        if (bNeedACK) {
                            // sendACK posts another runnable, so the ACK goes out after this task
                            // finishes.
                            sendACK(request, opcmd, cmdPeedId, extraInfo);
                        }
                    }
                } catch (Exception ex) {
                    Log.d(TAG, "handleRecvMsg exp=" + ex.toString());
                }
            }
        });
    }

    @Override
    public void onWebSocketMsg(final String message) {
        // Runs at once on the callback's thread, since any frame shows the link is alive.
        // handleRecvMsg then posts again, so handling lands two main-looper turns later.
        removeTimeoutMsg();
        handler.post(new Runnable() {
            @Override
            public void run() {
                handleRecvMsg(message);
            }
        });
    }

    @Override
    public void onWebSocketError(String description) {
        Log.d(TAG, "onWebSocketError message=" + description);
        mFailureCount++;
        bConnnected = false;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                handleError();
            }
        }, 1000);
    }

    @Override
    public void onWebSocketClose() {
        // Same path as an error.
        mFailureCount++;
        bConnnected = false;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                handleError();
            }
        }, 1000);
    }

    @Override
    public void onWebSocketConnected() {
        Log.d(TAG, "onWebSocketConnected");
        // Captures the failure count now and compares it on the main looper. Example: it captures
        // 2, then an error makes it 3 before the task runs; the task returns, bConnnected stays
        // false and msgRetry is kept for the next connection.
        final int failureCount = mFailureCount;

        handler.post(new Runnable() {
            @Override
            public void run() {
                if (failureCount != mFailureCount) {
                    return;
                }
                bConnnected = true;
                // Flushing after bConnnected is set sends frames queued earlier, and sends made
                // after this point write directly.
                resendMsg();
            }
        });
    }

    /**
     * Uses the main looper like handler, so its state changes run on the same thread as the
     * runnables and do not interleave with them.
     */
    public class HeartbeatHandler extends Handler {

        public HeartbeatHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case MSG_SEND_HEARTBEAT:
                    sendChannelHeartbeat();
                    break;
                case MSG_ERROR_TIMEOUT:
                    // no heartbeat response in time: reconnect and restart the heartbeat
                    bConnnected = false;
                    // Reconnects the existing channel instead of building a new one as handleError
                    // does, and leaves mFailureCount unchanged.
                    mWebSocketChannel.connect(mServerAddr);
                    // Dropping the pending beat before sending a new one keeps a single chain;
                    // without this, each timeout would add another 10000 ms cycle.
                    heartbeatHandler.removeMessages(MSG_SEND_HEARTBEAT);
                    // With bConnnected false this beat goes to msgRetry and arms a new 5000 ms
                    // deadline, so a reconnect that takes longer times out again.
                    sendChannelHeartbeat();
                    break;
                default:
                    break;
            }
        }
    }
}
