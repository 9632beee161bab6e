/*
 * Bridges a signalling API to a WebSocket connection: each request method posts work to a private
 * handler thread, which serialises the request to JSON, records it by requestId and either sends
 * it or queues it until the socket opens. Incoming frames come back through the same handler
 * thread and are dispatched on their opcmd. Replies are matched to the stored request by requestId
 * before being converted and passed to signalReceiver. Notifications are checked against the
 * session id learned from the create-room or join-room reply, and some are acknowledged. The
 * connection is opened lazily on the first send and retried a fixed number of times after errors.
 */
package com.alipay.mobile.artvc.websocket;

import android.os.Handler;
import android.os.HandlerThread;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilesdk.socketcraft.api.DefaultWebSocketClient;
import com.alipay.android.phone.mobilesdk.socketcraft.api.WebSocketCallback;
import com.alipay.android.phone.mobilesdk.socketcraft.platform.logcat.SCLogCatInterface;
import com.alipay.mobile.artvc.config.ConfigManager;
import com.alipay.mobile.artvc.dragonfly.transfer.DeviceHeartbeatReq;
import com.alipay.mobile.artvc.dragonfly.transfer.DeviceHeartbeatResp;
import com.alipay.mobile.artvc.dragonfly.transfer.DeviceRegisterReq;
import com.alipay.mobile.artvc.dragonfly.transfer.DeviceRegisterResp;
import com.alipay.mobile.artvc.dragonfly.transfer.OnlineDevicesReq;
import com.alipay.mobile.artvc.dragonfly.transfer.OnlineDevicesResp;
import com.alipay.mobile.artvc.dragonfly.transfer.RoomCodeReq;
import com.alipay.mobile.artvc.dragonfly.transfer.RoomCodeResp;
import com.alipay.mobile.artvc.dragonfly.transfer.RoomInfoReq;
import com.alipay.mobile.artvc.dragonfly.transfer.RoomInfoResp;
import com.alipay.mobile.artvc.params.AckReqInfo;
import com.alipay.mobile.artvc.params.BaseResponseInfo;
import com.alipay.mobile.artvc.params.BaseStreamResponseInfo;
import com.alipay.mobile.artvc.params.CreateRoomReqInfo;
import com.alipay.mobile.artvc.params.CreateRoomRespInfo;
import com.alipay.mobile.artvc.params.FeedInfo;
import com.alipay.mobile.artvc.params.HeartbeatReqInfo;
import com.alipay.mobile.artvc.params.InviteNotifyInfo;
import com.alipay.mobile.artvc.params.InviteReqInfo;
import com.alipay.mobile.artvc.params.JoinRoomReqInfo;
import com.alipay.mobile.artvc.params.JoinRoomRespInfo;
import com.alipay.mobile.artvc.params.LeaveRoomReqInfo;
import com.alipay.mobile.artvc.params.Msg4Receive;
import com.alipay.mobile.artvc.params.Msg4SendReqInfo;
import com.alipay.mobile.artvc.params.P2PInfo;
import com.alipay.mobile.artvc.params.ParticipantInfo;
import com.alipay.mobile.artvc.params.PublishReqInfo;
import com.alipay.mobile.artvc.params.PublishRespInfo;
import com.alipay.mobile.artvc.params.QualityReportReqInfo;
import com.alipay.mobile.artvc.params.ReplyOfInviteNotifyInfo;
import com.alipay.mobile.artvc.params.ReplyOfInviteReqInfo;
import com.alipay.mobile.artvc.params.SubscribeReqInfo;
import com.alipay.mobile.artvc.params.SubscribeRespInfo;
import com.alipay.mobile.artvc.params.TimeReportReqInfo;
import com.alipay.mobile.artvc.params.UnpublishReqInfo;
import com.alipay.mobile.artvc.params.UnsubscribeReqInfo;
import com.alipay.mobile.artvc.transfer.SignalSender;
import com.alipay.mobile.artvccore.api.wrapper.log.Log;

import java.net.URI;
import java.net.URISyntaxException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Implements WebSocketChannelEvents so the built-in WebSocketChannel can report back directly,
 * while webSocketCallback adapts the other client to the same four event methods.
 */
public class WebSocketProcessor extends SignalSender implements
        WebSocketChannel.WebSocketChannelEvents {
    public static final String TAG = "WebSocketProcessor";
    /**
     * Only one of this and alipayWebSocketChannel is created per connection attempt, chosen by the
     * alipayWssChannel config flag; both null means no connection has been started.
     */
    public WebSocketChannel mWebSocketChannel;
    public DefaultWebSocketClient alipayWebSocketChannel;
    /**
     * Set to true only on the handler thread once the socket reports open, and set back to false
     * on close; while false, outgoing messages are queued in msgRetry instead of sent.
     */
    public boolean bConnnected = false;
    /**
     * Taken from the create-room or join-room reply and compared against the sessionId of every
     * notification; it stays null until one of those replies arrives, so earlier notifications are
     * dropped by isMessageValid.
     */
    public volatile String currentSessionId = null;
    /**
     * An empty address makes startConnectionSocket report error -1005 instead of connecting.
     */
    public String mServerAddr = "";
    public ConfigManager configManager = ConfigManager.getInstance();
    /**
     * Guards msgMap, which is touched from the handler thread when sending and when dispatching
     * replies.
     */
    public Object mLock = new Object();
    public Handler handler = null;

    /**
     * 释放当前的WebSocket连接引用
     */
    private void closeConnectionSocket() {
        if (mWebSocketChannel != null) {
            mWebSocketChannel = null;
        }
        if (alipayWebSocketChannel != null) {
            alipayWebSocketChannel = null;
        }
    }

    /**
     * Sent requests keyed by their requestId as a string, kept so a reply can be checked against
     * the opcmd of the request it answers; an entry is removed when any message carrying that
     * requestId is dispatched.
     */
    public LinkedHashMap<String, String> msgMap = new LinkedHashMap<String, String>();

    /**
     * A second request with the same id replaces the earlier entry, and a request without a
     * requestId is stored under "0" because fastjson's getLongValue returns 0 for a missing key.
     */
    private void addMsgToQueue(long id, String msg) {
        synchronized (mLock) {
            msgMap.put(String.valueOf(id), msg);
        }
    }

    private String getMsg(long id) {
        synchronized (mLock) {
            if (msgMap.containsKey(String.valueOf(id))) {
                return msgMap.get(String.valueOf(id));
            } else {
                return null;
            }
        }
    }

    private void removeMsg(long id) {
        synchronized (mLock) {
            if (msgMap.containsKey(String.valueOf(id))) {
                msgMap.remove(String.valueOf(id));
            }
        }
    }

    /**
     * Finds the opcmd of the request this reply answers, for example a reply with requestId 7
     * looks up key "7" and reads that stored request's opcmd; returns -1 when no request is stored
     * or the stored one has no readable opcmd, which every reply handler treats as a mismatch.
     */
    private int getReqMsgOpcmd(String recvMsg) {
        JSONObject msgData = JSON.parseObject(recvMsg);
        long recvMsgId = msgData.getLongValue("requestId");
        int cmd = -1;
        String reqMsg = getMsg(recvMsgId);
        if (reqMsg != null) {
            try {
                JSONObject req = JSON.parseObject(reqMsg);
                // Unboxing a missing opcmd throws here, is swallowed, and leaves cmd at -1.
                cmd = req.getInteger("opcmd");
            } catch (Exception e) {
            }
        }
        return cmd;
    }

    public WebSocketProcessor() {
        this(null);
    }

    /**
     * The handler thread is started here and is the single thread on which requests are built and
     * sent, incoming messages are dispatched and reconnects run, so that ordering between them is
     * kept.
     */
    public WebSocketProcessor(String url) {
        if(url != null){
            mServerAddr = url;
        }
        handlerThread = new HandlerThread("WebSocketProcessor_handler_thread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    /**
     * 校验消息的sessionId是否与当前会话一致
     */
    private boolean isMessageValid(JSONObject message) {
        boolean result = false;
        try {
            String sessionId = message.getString("sessionId");
            if (sessionId != null) {
                result = sessionId.equals(currentSessionId);
            }
        } catch (Exception e) {
            result = false;
        }
        return result;
    }

    /**
     * Posted rather than run inline so it is sent after the current dispatch finishes; passing
     * false keeps the ack out of msgMap since no reply to it is expected.
     */
    private void ack(final long recvMsgId) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                AckReqInfo ackInfo = new AckReqInfo();
                ackInfo.ackRequestId = recvMsgId;
                ackInfo.sessionId = currentSessionId;
                String msg = ProtocolUtils.convertAckReqInfo(ackInfo);
                sendMessage(msg, false);
            }
        });
    }

    // 处理消息应答

    private void handleCreateRoomReply(String message) {
        int cmd = getReqMsgOpcmd(message);
        if (1001 == cmd) {
            CreateRoomRespInfo tmp = ProtocolUtils.convertToCreateRoomRespInfo(message);
            // The session id from this reply is what later notifications are validated against.
            currentSessionId = tmp.sessionId;
            signalReceiver.recvCreateRoomReply(tmp);
        }
    }

    private void handleJoinRoomReply(String message) {
        int cmd = getReqMsgOpcmd(message);
        if (1003 == cmd) {
            JoinRoomRespInfo tmp = ProtocolUtils.convertToJoinRoomRespInfo(message);
            // Joining replaces any session id learned from an earlier create-room reply.
            currentSessionId = tmp.sessionId;
            signalReceiver.recvJoinRoomReply(tmp);
        }
    }

    private void handleLeaveRoomReply(String message) {
        int cmd = getReqMsgOpcmd(message);
        if (1005 == cmd) {
            BaseResponseInfo tmp = ProtocolUtils.convertToBaseResponseInfo(message);
            signalReceiver.recvLeaveRoomReply(tmp);
        }
    }

    private void handlePublishReply(String message) {
        int cmd = getReqMsgOpcmd(message);
        if (1007 == cmd) {
            PublishRespInfo tmp = ProtocolUtils.convertToPublishRespInfo(message);
            signalReceiver.recvPublishReply(tmp);
        }
    }

    private void handleSubscribeReply(String message) {
        int cmd = getReqMsgOpcmd(message);
        if (1009 == cmd) {
            SubscribeRespInfo tmp = ProtocolUtils.convertToSubscribeRespInfo(message);
            signalReceiver.recvSubscribeReply(tmp);
        }
    }

    private void handleTransferP2PInfoReply(String message) {
        int cmd = getReqMsgOpcmd(message);
        if (1011 == cmd) {
            BaseStreamResponseInfo tmp = ProtocolUtils.convertToBaseStreamResponseInfo(message);
            signalReceiver.recvTransferP2PInfoReply(tmp);
        }
    }

    private void handleUnpublishReply(String message) {
        int cmd = getReqMsgOpcmd(message);
        if (1013 == cmd) {

            BaseStreamResponseInfo tmp = ProtocolUtils.convertToBaseStreamResponseInfo(message);
            signalReceiver.recvUnpublishReply(tmp);
        }
    }

    private void handleUnsubscribeReply(String message) {
        int cmd = getReqMsgOpcmd(message);
        if (1015 == cmd) {
            BaseStreamResponseInfo tmp = ProtocolUtils.convertToBaseStreamResponseInfo(message);
            signalReceiver.recvUnsubscribeReply(tmp);
        }
    }

    private void handleHeartbeatReply(String message) {
        int cmd = getReqMsgOpcmd(message);
        if (1017 == cmd) {
            BaseResponseInfo tmp = ProtocolUtils.convertToBaseResponseInfo(message);
            signalReceiver.recvHeartbeatReply(tmp);
        }
    }

    private void handleQualityStatisticReply(String message) {
        int cmd = getReqMsgOpcmd(message);
        if (1021 == cmd) {
            BaseStreamResponseInfo tmp =
                    ProtocolUtils.convertToBaseStreamResponseInfo(message);
            signalReceiver.recvQualityStatisticReply(tmp);
        }
    }

    private void handleTimeStatisticReply(String message) {
        int cmd = getReqMsgOpcmd(message);
        if (1023 == cmd) {
            BaseStreamResponseInfo tmp = ProtocolUtils.convertToBaseStreamResponseInfo(message);
            signalReceiver.recvTimeStatisticReply(tmp);
        }
    }

    // 处理Notify

    private void handleOtherUsers(String message) {
        JSONObject messageInJson = JSON.parseObject(message);
        List<ParticipantInfo> participantInfoList = new ArrayList<ParticipantInfo>();
        if (isMessageValid(messageInJson)) {
            JSONArray participants = messageInJson.getJSONArray("participants");
            // A participant entry without a publish or subscribe array makes these loops throw;
            // handleRecvMsg catches and logs it, and then neither removes the request nor acks.
            for (int index = 0; index < participants.size(); index++) {
                ParticipantInfo participantInfo = new ParticipantInfo();
                participantInfo.uid = participants.getJSONObject(index).getString("uid");
                participantInfo.userType = participants.getJSONObject(index).getIntValue("userType");
                JSONArray publishFeedsArray =
                        participants.getJSONObject(index).getJSONArray("publish");
                for (int i = 0; i < publishFeedsArray.size(); i++) {
                    JSONObject oneFeed = publishFeedsArray.getJSONObject(i);
                    // Published feeds carry the participant's own uid, while subscribed feeds
                    // below carry feedUid, the owner of the feed being subscribed to.
                    participantInfo.feedList.add(new FeedInfo(participantInfo.uid, oneFeed
                            .getString("feedId"), oneFeed.getString("tag")));
                }
                JSONArray subsrcibeFeedsArray =
                        participants.getJSONObject(index).getJSONArray("subscribe");
                for (int i = 0; i < subsrcibeFeedsArray.size(); i++) {
                    JSONObject oneFeed = subsrcibeFeedsArray.getJSONObject(i);
                    participantInfo.subscribeIdList.add(new FeedInfo(oneFeed
                            .getString("feedUid"), oneFeed.getString("feedId"), oneFeed
                            .getString("tag")));
                }
                participantInfoList.add(participantInfo);
            }
            signalReceiver.recvParticipantsInfoNotify(participantInfoList);
        }
    }

    private void handleNewUser(String message) {
        JSONObject messageInJson = JSON.parseObject(message);
        if (isMessageValid(messageInJson)) {
            String newUser = messageInJson.getString("participant");
            int userType = messageInJson.getIntValue("userType");
            signalReceiver.recvNewParticipantNotify(newUser, userType);
        }
    }

    /**
     * On any parse failure the receiver is still called, with a null feed.
     */
    private void handleNewPublisher(String message) {
        JSONObject messageInJson = JSON.parseObject(message);
        if (isMessageValid(messageInJson)) {
            FeedInfo newPublishFeed = null;
            try {
                JSONObject feed = messageInJson.getJSONObject("feed");
                newPublishFeed = new FeedInfo();
                newPublishFeed.uid = feed.getString("uid");
                newPublishFeed.feedId = feed.getString("feedId");
                newPublishFeed.tag = feed.getString("tag");
                newPublishFeed.userType = feed.getIntValue("userType");
            } catch (Exception e) {
                newPublishFeed = null;
                Log.E(TAG, "handleNewPublisher, " + e.getMessage());
            }
            signalReceiver.recvNewPublisherNotify(newPublishFeed);
        }
    }

    private void handleP2PInfo(String message) {
        JSONObject messageInJson = JSON.parseObject(message);
        if (isMessageValid(messageInJson)) {
            P2PInfo p2pInfo = ProtocolUtils.convertToP2PInfo(messageInJson);
            signalReceiver.recvP2PInfoNotify(p2pInfo);
        }
    }

    /**
     * Same pattern as handleNewPublisher, except the tag is not read here.
     */
    private void handleCancelPublish(String message) {
        JSONObject messageInJson = JSON.parseObject(message);
        if (isMessageValid(messageInJson)) {
            FeedInfo cancelPublishFeed = null;
            try {
                JSONObject feed = messageInJson.getJSONObject("feed");
                cancelPublishFeed = new FeedInfo();
                cancelPublishFeed.uid = feed.getString("uid");
                cancelPublishFeed.feedId = feed.getString("feedId");
                cancelPublishFeed.userType = feed.getIntValue("userType");
            } catch (Exception e) {
                cancelPublishFeed = null;
                Log.E(TAG, "handleCancelPublish, " + e.getMessage());
            }
            signalReceiver.recvCancelPublisherNotify(cancelPublishFeed);
        }
    }

    /**
     * A parse failure resets subscriber, user type and feed together so the receiver never gets a
     * partly filled set.
     */
    private void handleNewSubscribe(String message) {
        JSONObject messageInJson = JSON.parseObject(message);
        if (isMessageValid(messageInJson)) {
            FeedInfo newSubscribeFeed = null;
            String user = null;
            int userType = 0;
            try {
                user = messageInJson.getString("subscriber");
                userType = messageInJson.getIntValue("userType");
                JSONObject feed = messageInJson.getJSONObject("feed");
                newSubscribeFeed = new FeedInfo();
                newSubscribeFeed.uid = feed.getString("uid");
                newSubscribeFeed.feedId = feed.getString("feedId");
            } catch (Exception e) {
                newSubscribeFeed = null;
                user = null;
                userType = 0;
                Log.E(TAG, "handleNewSubscribe, " + e.getMessage());
            }
            signalReceiver.recvNewSubscriberNotify(user, userType, newSubscribeFeed);
        }
    }

    /**
     * Unlike the other notify handlers, a parse failure here is not logged and the receiver gets
     * whatever fields were filled before the exception.
     */
    private void handleCancelSubscribe(String message) {
        JSONObject messageInJson = JSON.parseObject(message);
        if (isMessageValid(messageInJson)) {
            FeedInfo cancelSubscribeFeed = new FeedInfo();
            String user = null;
            int userType = 0;
            try {
                user = messageInJson.getString("unsubscriber");
                userType = messageInJson.getIntValue("userType");
                JSONObject feed = messageInJson.getJSONObject("feed");
                cancelSubscribeFeed.uid = feed.getString("uid");
                cancelSubscribeFeed.feedId = feed.getString("feedId");
            } catch (Exception e) {
            }
            signalReceiver.recvCancelSubscribeNotify(user, userType, cancelSubscribeFeed);
        }
    }

    /**
     * The participant's exit type is read from "exitType" and passed on as leaveType; all three
     * values fall back to null or 0 together on failure.
     */
    private void handleUserLeaves(String message) {
        JSONObject messageInJson = JSON.parseObject(message);
        if (isMessageValid(messageInJson)) {
            String user = null;
            int leaveType = 0;
            int userType = 0;
            try {
                user = messageInJson.getString("participant");
                leaveType = messageInJson.getIntValue("exitType");
                userType = messageInJson.getIntValue("userType");
            } catch (Exception e) {
                Log.E(TAG, "handleUserLeaves, " + e.getMessage());
                user = null;
                leaveType = 0;
                userType = 0;
            }
            signalReceiver.recvLeaveRoomParticipantNotify(user, leaveType, userType);
        }
    }

    /**
     * Forwarded without a session check or an opcmd match, since an invitation can arrive before
     * any session exists.
     */
    private void handleInviteNotify(String message) {
        InviteNotifyInfo info = ProtocolUtils.convertToInviteNotifyInfo(message);
        signalReceiver.recvInviteNotify(info);
    }

    /**
     * The invite id is read from the reply itself and only when conversion produced a response
     * object; otherwise null is passed with it.
     */
    private void handleInviteReply(String message) {
        int cmd = getReqMsgOpcmd(message);
        if (1025 == cmd) {
            BaseResponseInfo tmp = ProtocolUtils.convertToBaseResponseInfo(message);
            String inviteId = null;
            if (tmp != null) {
                JSONObject object = JSON.parseObject(message);
                inviteId = object.getString("inviteId");
            }
            signalReceiver.recvInviteReply(tmp, inviteId);
        }
    }

    private void handleReplyOfInviteReply(String message) {
        int cmd = getReqMsgOpcmd(message);
        if (1027 == cmd) {
            BaseResponseInfo tmp = ProtocolUtils.convertToBaseResponseInfo(message);
            String inviteId = null;
            if (tmp != null) {
                JSONObject object = JSON.parseObject(message);
                inviteId = object.getString("inviteId");
            }
            signalReceiver.recvReplyOfInviteReply(tmp, inviteId);
        }
    }

    /**
     * Audio and video count as enabled only when their value is exactly 1; with no inviteInfo
     * object both keep the defaults of ReplyOfInviteNotifyInfo.
     */
    private void handleReplyOfInviteNotify(String message) {
        JSONObject object = JSON.parseObject(message);
        if (isMessageValid(object)) {
            ReplyOfInviteNotifyInfo info = new ReplyOfInviteNotifyInfo();
            info.roomId = object.getString("roomId");
            info.invitee = object.getString("invitee");
            info.reply = object.getIntValue("reply");
            info.inviteTaskId = object.getString("inviteId");
            JSONObject inviteInfo = object.getJSONObject("inviteInfo");
            if (inviteInfo != null) {
                info.audioEnable = inviteInfo.getIntValue("audioEnable") == 1;
                info.videoEnable = inviteInfo.getIntValue("videoEnable") == 1;
            }
            signalReceiver.recvReplyOfInviteNotify(info);
        }
    }

    /**
     * The message id comes from the stored request via getMsgId, not from the reply, so the
     * receiver can tell which sent message was answered.
     */
    private void handleMsgResponse(String message) {
        int cmd = getReqMsgOpcmd(message);
        if (1029 == cmd) {
            BaseResponseInfo tmp = ProtocolUtils.convertToBaseResponseInfo(message);
            long msgId = getMsgId(message);
            signalReceiver.recvMsgSendReply(tmp, msgId);
        }
    }

    /**
     * Returns -1 when the request is no longer stored; a stored request without msgId yields 0
     * from getLongValue.
     */
    private long getMsgId(String recvMsg) {
        JSONObject msgData = JSON.parseObject(recvMsg);
        long recvMsgId = msgData.getLongValue("requestId");
        long result = -1;
        String reqMsg = getMsg(recvMsgId);
        if (reqMsg != null) {
            try {
                JSONObject req = JSON.parseObject(reqMsg);
                result = req.getLongValue("msgId");
            } catch (Exception e) {
            }
        }
        return result;
    }

    private void handleMsgNotify(String message) {
        JSONObject messageInJson = JSON.parseObject(message);
        if (isMessageValid(messageInJson)) {
            Msg4Receive msg = new Msg4Receive();
            msg.msg = messageInJson.getString("msg");
            msg.user = messageInJson.getString("uid");
            msg.msgId = messageInJson.getLongValue("msgId");
            msg.timestamp = messageInJson.getLongValue("timestamp");
            signalReceiver.recvMsgNotify(msg);
        }
    }

    private void handleRecordFinish(String message) {
        JSONObject messageInJson = JSON.parseObject(message);
        if (isMessageValid(messageInJson)) {
            String recordId = messageInJson.getString("recordId");
            signalReceiver.recvRecordFinishNotify(recordId);
        }
    }

    /**
     * True after construction and after every close or final error, because closeConnectionSocket
     * clears both references.
     */
    private boolean needStartConnection() {
        if (mWebSocketChannel == null && alipayWebSocketChannel == null) {
            return true;
        } else {
            return false;
        }
    }

    private void sendMessage(String msg) {
        sendMessage(msg, true);
    }

    /**
     * needDelete true records the message in msgMap so its reply can be matched; only ack passes
     * false.
     */
    private void sendMessage(String msg, boolean needDelete) {
        if (msg != null) {
            if (needDelete) {
                JSONObject msgData = JSON.parseObject(msg);
                long msgId = msgData.getLongValue("requestId");
                addMsgToQueue(msgId, msg);
            }

            // A connection is started lazily here; it is not open yet when this returns, so the
            // message falls into msgRetry below and is sent by resendMsg once the socket opens.
            if (needStartConnection()) {
                startConnectionSocket();
            }
            if (!bConnnected) {
                // 如果尚未建立链接，则补到队列里面，等建立后再处理
                synchronized (msgRetry) {
                    msgRetry.add(msg);
                }
            } else {
                sendMessageOverConnection(msg);
            }
        } else {
            Log.D(TAG, "sendMessage failed with msg == null");
        }
    }

    /**
     * Uses the same config flag as startConnectionSocket to pick the client; if the flag changes
     * after connecting, the reference for the other client is null and the message is not sent.
     */
    private void sendMessageOverConnection(String msg) {
        if (configManager.getCommonConfig().alipayWssChannel) {
            // Reads the field once into a local, so the null check and the send use the same
            // reference even if a close callback clears the field meanwhile.
            DefaultWebSocketClient alipayWebSocketChannel = this.alipayWebSocketChannel;
            if (alipayWebSocketChannel != null) {
                alipayWebSocketChannel.send(msg);
            }
        } else {
            WebSocketChannel mWebSocketChannel = this.mWebSocketChannel;
            if (mWebSocketChannel != null) {
                mWebSocketChannel.sendMessage(msg);
            }
        }
    }

    /**
     * Up to three reconnect attempts after errors before the error is reported, each scheduled
     * 2000 ms later on the handler thread.
     */
    public final int CONNECT_RETRY_TIMES = 3;
    public final int RETRY_INTERVAL = 2000;
    /**
     * Counts down in onWebSocketError and is reset to the maximum on every successful open.
     */
    public int currentRetryTimes = CONNECT_RETRY_TIMES;

    /**
     * Any earlier client reference is dropped first so needStartConnection stays false while this
     * attempt is pending.
     */
    private void startConnectionSocket() {
        mWebSocketChannel = null;
        alipayWebSocketChannel = null;
        if (mServerAddr == null || mServerAddr.length() == 0) {
            if (signalReceiver != null) {
                signalReceiver.onError(-1005, "the server addr is null");
            }
            return;
        }
        if (configManager.getCommonConfig().alipayWssChannel) {
            URI serverUri = null;
            try {
                serverUri = new URI(mServerAddr);
            } catch (URISyntaxException e) {
                Log.E(TAG, "serverUri invalid, " + e.getMessage());
            }
            if (serverUri != null) {
                // The header map is empty and webSocketCallback routes this client's events into
                // the same handlers the other channel uses.
                alipayWebSocketChannel = new DefaultWebSocketClient(serverUri, new HashMap(1), webSocketCallback);
                try {
                    // The scheme decides between a plain and a TLS connect; any other scheme is
                    // reported as error -1005 and no retry is scheduled.
                    if (mServerAddr.startsWith("ws://")) {
                        alipayWebSocketChannel.connect();
                    } else if (mServerAddr.startsWith("wss://")) {
                        alipayWebSocketChannel.connectWithSSL();
                    } else {
                        Log.E(TAG, "url error, not ws::// or wss://, url = " + mServerAddr);
                        alipayWebSocketChannel = null;
                        if (signalReceiver != null) {
                            signalReceiver.onError(-1005, "server addr invalid, " +
                                    mServerAddr);
                        }
                    }
                } catch (Exception e) {
                    Log.E(TAG, "connect error, " + e.getMessage());
                    // A connect exception goes through the normal error path, so it counts against
                    // the retry budget and is reported only when retries run out.
                    onWebSocketError("connect error, " + e.getMessage());
                }
            } else {
                if (signalReceiver != null) {
                    signalReceiver.onError(-1005, "server addr invalid, " +
                            mServerAddr);
                }
                return;
            }
        } else {
            // This channel gets the handler thread and this object as its event listener.
            mWebSocketChannel = new WebSocketChannel(handler, this);
            mWebSocketChannel.connect(mServerAddr);
        }
    }

    // 送信处理部分

    // 各类型请求

    @Override
    public void createRoom(final CreateRoomReqInfo reqInfo) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String msg = ProtocolUtils.convertCreateRoomReqInfo(reqInfo);
                // Creating or joining a room starts a new session, so messages still queued from
                // before the connection opened are discarded rather than sent into the new
                // session.
                synchronized (msgRetry) {
                    msgRetry.clear();
                }
                sendMessage(msg);
            }
        });
    }

    @Override
    public void joinRoom(final JoinRoomReqInfo reqInfo) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String msg = ProtocolUtils.convertJoinRoomReqInfo(reqInfo);
                synchronized (msgRetry) {
                    msgRetry.clear();
                }
                sendMessage(msg);
            }
        });
    }

    @Override
    public void leaveRoom(final LeaveRoomReqInfo reqInfo) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String msg = ProtocolUtils.convertLeaveRoomReqInfo(reqInfo);
                sendMessage(msg);
            }
        });
    }

    @Override
    public void publish(final PublishReqInfo reqInfo) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String msg = ProtocolUtils.convertPublishReqInfo(reqInfo);
                sendMessage(msg);
            }
        });
    }

    @Override
    public void subscribe(final SubscribeReqInfo reqInfo) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String msg = ProtocolUtils.convertSubscribeReqInfo(reqInfo);
                sendMessage(msg);
            }
        });
    }

    @Override
    public void transferP2PInfo(final P2PInfo sdpInfo) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String msg = ProtocolUtils.convertP2PInfo(sdpInfo);
                sendMessage(msg);
            }
        });
    }

    @Override
    public void unpublish(final UnpublishReqInfo reqInfo) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String msg = ProtocolUtils.convertUnpublishReqInfo(reqInfo);
                sendMessage(msg);
            }
        });
    }

    @Override
    public void unsubscribe(final UnsubscribeReqInfo reqInfo) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String msg = ProtocolUtils.convertUnsubscribeReqInfo(reqInfo);
                sendMessage(msg);
            }
        });
    }

    @Override
    public void heartbeat(final HeartbeatReqInfo reqInfo) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String msg = ProtocolUtils.convertHeartbeatReqInfo(reqInfo);
                sendMessage(msg);
            }
        });
    }

    @Override
    public void qualityStatistic(final QualityReportReqInfo reqInfo) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String msg = ProtocolUtils.convertQualityReportReqInfo(reqInfo);
                sendMessage(msg);
            }
        });
    }

    @Override
    public void timeStatistic(final TimeReportReqInfo reqInfo) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String msg = ProtocolUtils.convertTimeReportReqInfo(reqInfo);
                sendMessage(msg);
            }
        });
    }

    @Override
    public void invite(final InviteReqInfo inviteInfo) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String msg = ProtocolUtils.convertInviteReqInfo(inviteInfo);
                sendMessage(msg);
            }
        });
    }

    @Override
    public void replayOfInvite(final ReplyOfInviteReqInfo reqInfo) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String msg = ProtocolUtils.convertReplyOfInviteReqInfo(reqInfo);
                sendMessage(msg);
            }
        });
    }

    @Override
    public void sendMessage(final Msg4SendReqInfo reqInfo) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String msg = ProtocolUtils.convertMsg4SendReqInfo(reqInfo);
                sendMessage(msg);
            }
        });
    }

    // 消息回调处理部分

    public void handleRecvMsg(final String message) {
        // Posted again onto the handler thread even though onWebSocketMsg already runs there;
        // since both posts use the same looper, messages keep their arrival order.
        handler.post(new Runnable() {
            @Override
            public void run() {
                Log.D(TAG, "handleRecvMsg message=" + message);
                // 只有部分通知类消息需要回复ack
                boolean sendAck = false;
                try {
                    // Without a receiver the message is dropped before dispatch, so its request
                    // stays in msgMap and no ack is sent.
                    if (signalReceiver == null) {
                        Log.D(TAG, "handleRecvMsg signalReceiver is null");
                        return;
                    }
                    JSONObject messageInJson = JSON.parseObject(message);
                    int opcmd = messageInJson.getInteger("opcmd");
                    long requestId = messageInJson.getLongValue("requestId");
                    if (1002 == opcmd) {
                        handleCreateRoomReply(message);
                    } else if (1004 == opcmd) {
                        handleJoinRoomReply(message);
                    } else if (1006 == opcmd) {
                        handleLeaveRoomReply(message);
                    } else if (1008 == opcmd) {
                        handlePublishReply(message);
                    } else if (1010 == opcmd) {
                        handleSubscribeReply(message);
                    } else if (1012 == opcmd) {
                        handleTransferP2PInfoReply(message);
                    } else if (1014 == opcmd) {
                        handleUnpublishReply(message);
                    } else if (1016 == opcmd) {
                        handleUnsubscribeReply(message);
                    } else if (1018 == opcmd) {
                        handleHeartbeatReply(message);
                    } else if (1022 == opcmd) {
                        handleQualityStatisticReply(message);
                    } else if (1024 == opcmd) {
                        handleTimeStatisticReply(message);
                    } else if (1026 == opcmd) {
                        handleInviteReply(message);
                    } else if (1028 == opcmd) {
                        handleReplyOfInviteReply(message);
                    } else if (1238 == opcmd) {
                        handleInviteNotify(message);
                    } else if (1222 == opcmd) {
                        handleOtherUsers(message);
                        sendAck = true;
                    } else if (1224 == opcmd) {
                        handleNewUser(message);
                        sendAck = true;
                    } else if (1226 == opcmd) {
                        handleNewPublisher(message);
                        sendAck = true;
                    } else if (1228 == opcmd) {
                        handleP2PInfo(message);
                        sendAck = true;
                    } else if (1230 == opcmd) {
                        handleCancelPublish(message);
                        sendAck = true;
                    } else if (1232 == opcmd) {
                        handleNewSubscribe(message);
                        sendAck = true;
                    } else if (1234 == opcmd) {
                        handleUserLeaves(message);
                        sendAck = true;
                    } else if (1236 == opcmd) {
                        handleCancelSubscribe(message);
                        sendAck = true;
                    } else if (1240 == opcmd) {
                        handleReplyOfInviteNotify(message);
                        sendAck = true;
                    } else if (1202 == opcmd) {
                        handleDeviceRegisterResponse(message);
                    } else if (1204 == opcmd) {
                        handleDeviceHeartbeatResponse(message);
                    } else if (1206 == opcmd) {
                        handleOnlineDevideResponse(message);
                    } else if (1208 == opcmd) {
                        handleRoomCodeResponse(message);
                    } else if (1210 == opcmd) {
                        handleRoomInfoResponse(message);
                    } else if (1242 == opcmd) {
                        handleMsgNotify(message);
                        sendAck = true;
                    } else if (1030 == opcmd) {
                        handleMsgResponse(message);
                    }else if (1244 == opcmd) {
                        handleRecordFinish(message);
                        sendAck = true;
                    }
                    // Runs for every dispatched message, whether a reply, a notification or an
                    // unknown opcmd, so the stored request for that id is forgotten after the
                    // first message that carries it.
                    removeMsg(requestId);
                    if (sendAck) {
                        ack(requestId);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Log.E(TAG, "msg = " + message);
                    Log.E(TAG, "handleRecvMsg exp=" + ex.toString());
                }
            }
        });
    }

    /**
     * The device and room-query replies follow the same odd-request, even-reply matching as the
     * room replies above.
     */
    private void handleDeviceRegisterResponse(String message) {
        int cmd = getReqMsgOpcmd(message);
        if (1201 == cmd) {
            DeviceRegisterResp tmp = ProtocolUtils.convertToDeviceRegisterResp(message);
            signalReceiver.recvDeviceRegisterReply(tmp);
        }
    }

    private void handleDeviceHeartbeatResponse(String message) {
        int cmd = getReqMsgOpcmd(message);
        if (1203 == cmd) {
            DeviceHeartbeatResp tmp = ProtocolUtils.convertToDeviceHeartbeatResp(message);
            signalReceiver.recvDeviceHeartbeatReply(tmp);
        }
    }

    private void handleOnlineDevideResponse(String message) {
        int cmd = getReqMsgOpcmd(message);
        if (1205 == cmd) {
            OnlineDevicesResp tmp = ProtocolUtils.convertToOnlineDevicesResp(message);
            signalReceiver.recvOnlineDevices(tmp);
        }
    }

    private void handleRoomCodeResponse(String message) {
        int cmd = getReqMsgOpcmd(message);
        if (1207 == cmd) {
            RoomCodeResp tmp = ProtocolUtils.convertToRoomCodeResp(message);
            signalReceiver.recvRoomCode(tmp);
        }
    }

    private void handleRoomInfoResponse(String message) {
        int cmd = getReqMsgOpcmd(message);
        if (1209 == cmd) {
            RoomInfoResp tmp = ProtocolUtils.convertToRoomInfoResp(message);
            signalReceiver.recvRoomInfo(tmp);
        }
    }

    /**
     * Messages waiting for the socket to open; synchronized on itself because sendMessage,
     * resendMsg and the room requests all use it.
     */
    public final ArrayList<String> msgRetry = new ArrayList<String>();

    public HandlerThread handlerThread;

    @Override
    public void getRoomCode(final RoomCodeReq info) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String msg = ProtocolUtils.convertRoomCodeReq(info);
                sendMessage(msg);
            }
        });
    }

    @Override
    public void getRoomInfo(final RoomInfoReq info) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String msg = ProtocolUtils.convertRoomInfoReq(info);
                sendMessage(msg);
            }
        });
    }

    @Override
    public void getOnlineDevices(final OnlineDevicesReq info) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String msg = ProtocolUtils.convertOnlineDevicesReq(info);
                sendMessage(msg);
            }
        });
    }

    @Override
    public void deviceRegister(final DeviceRegisterReq info) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String msg = ProtocolUtils.convertDeviceRegisterReq(info);
                sendMessage(msg);
            }
        });
    }

    @Override
    public void deviceHeartbeat(final DeviceHeartbeatReq info) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String msg = ProtocolUtils.convertDeviceHeartbeatReq(info);
                sendMessage(msg);
            }
        });
    }

    // WebSocketChannel方法回调

    private void resendMsg() {
        synchronized (msgRetry) {
            for (String msg : msgRetry) {
                sendMessageOverConnection(msg);
            }
            msgRetry.clear();
        }
    }

    @Override
    public void onWebSocketConnected() {
        Log.D(TAG, "onWebSocketConnected");
        handler.post(new Runnable() {
            @Override
            public void run() {
                bConnnected = true;
                currentRetryTimes = CONNECT_RETRY_TIMES;
                resendMsg();
            }
        });
    }

    @Override
    public void onWebSocketClose(int code, String msg) {
        // Not posted to the handler, so the flag and references change on the calling thread; the
        // next outgoing message reconnects.
        Log.D(TAG, "onWebSocketClose, " + code + ", " + msg);
        bConnnected = false;
        closeConnectionSocket();
    }

    /**
     * Example with the default budget of 3: the first three errors before a successful open each
     * schedule a reconnect 2000 ms later and lower the count to 2, 1 and 0; the fourth reports
     * -1004. Once connected, any error is reported at once without retrying.
     */
    @Override
    public void onWebSocketError(final String message) {
        Log.D(TAG, "onWebSocketError message=" + message);
        if (bConnnected || currentRetryTimes <= 0) {
            if (signalReceiver != null) {
                signalReceiver.onError(-1004, message);
            }
            closeConnectionSocket();
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startConnectionSocket();
                }
            }, RETRY_INTERVAL);
            currentRetryTimes--;
        }
    }

    @Override
    public void onWebSocketMsg(final String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                handleRecvMsg(message);
            }
        });
    }

    /**
     * Adapts DefaultWebSocketClient events to the WebSocketChannelEvents methods; a close has no
     * code here so -1 is passed, and binary frames are ignored.
     */
    public WebSocketCallback webSocketCallback = new WebSocketCallback() {

        @Override
        public void onSocketOpen() {
            WebSocketProcessor.this.onWebSocketConnected();
        }

        @Override
        public void onSocketMessage(String s) {
            WebSocketProcessor.this.onWebSocketMsg(s);
        }

        @Override
        public void onSocketMessage(ByteBuffer byteBuffer) {

        }

        @Override
        public void onSocketClose() {
            WebSocketProcessor.this.onWebSocketClose(-1, "socket close");
        }

        @Override
        public void onSocketError(String error) {
            WebSocketProcessor.this.onWebSocketError(error);
        }
    };

    /**
     * Routes the socket library's log calls to the project Log wrapper; variants taking a
     * Throwable log only its message, and printError logs at info level.
     */
    public SCLogCatInterface logcatImpl = new SCLogCatInterface() {

        @Override
        public void debug(String tag, String msg) {
            Log.D(tag, msg);
        }

        @Override
        public void error(String tag, String msg) {
            Log.E(tag, msg);
        }

        @Override
        public void info(String tag, String msg) {
            Log.I(tag, msg);
        }

        @Override
        public void printError(String tag, Throwable throwable) {
            Log.I(tag, throwable.getMessage());
        }

        @Override
        public void printInfo(String tag, String msg) {
            Log.I(tag, msg);
        }

        @Override
        public void verbose(String tag, String msg) {
            Log.V(tag, msg);
        }

        @Override
        public void warn(String tag, String msg) {
            Log.W(tag, msg);
        }

        @Override
        public void error(String tag, Throwable throwable) {
            Log.E(tag, throwable.getMessage());
        }

        @Override
        public void warn(String tag, Throwable throwable) {
            Log.W(tag, throwable.getMessage());
        }

        @Override
        public void error(String tag, String msg, Throwable throwable) {
            Log.E(tag, msg + ", " + throwable.getMessage());
        }

        @Override
        public void warn(String tag, String msg, Throwable throwable) {
            Log.W(tag, msg + ", " + throwable.getMessage());
        }
    };

}
