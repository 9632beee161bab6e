/*
 * Bridges text chat to the signalling layer. The constructor registers this receiver with the
 * shared SignalReceiverManager under the text-message type and gives the SignalSender that manager
 * as its receiver. Outgoing TextMessage objects are merged with the session identity from
 * SessionParameters into a MessageSendInfo and sent. Incoming MessageReceiveInfo signals are
 * copied back into TextMessage objects and passed to MessageEvents. A failed send reply is
 * reported through onMessageSendError, and every other signal callback does nothing. The sender,
 * callbacks and session parameters are set once in the constructor and shared by all sends.
 */
package com.alipay.mobile.artvccore.biz.client;

import com.alipay.mobile.artvccore.api.TextMessage;
import com.alipay.mobile.artvccore.api.signaltransfer.AVCallICESdpCandidateInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.AVCallICEServerInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.CreateSessionRespInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.FunctionCallInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.InviteToJoinSessionInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.InviteToJoinSessionReplyInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.JoinSessionRespInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.JoinSessionUser;
import com.alipay.mobile.artvccore.api.signaltransfer.MessageReceiveInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.MessageSendInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.ReplyFunctionCallInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.SignalReceiver;
import com.alipay.mobile.artvccore.api.signaltransfer.SignalSender;
import com.alipay.mobile.artvccore.api.signaltransfer.UserExitSessionMessage;
import com.alipay.mobile.artvccore.api.wrapper.log.Log;
import com.alipay.mobile.artvccore.biz.mgr.SignalReceiverManager;

/**
 * 文本消息客户端
 *
 */
public class AliTextMessageClient implements SignalReceiver {
    public final String TAG = AliTextMessageClient.class.getSimpleName();
    public SignalSender signalSender;
    /**
     * Receives every converted incoming message and every send-failure notice; it is called
     * without a null check, so it must be non-null by the time signals arrive.
     */
    public MessageEvents messageEvents;
    /**
     * Supplies the bizName, uid, subBiz, roomId and token stamped onto each outgoing message; it
     * is read on every send, not copied at construction.
     */
    public SessionParameters sessionParams;

    /**
     * 事件回调接口
     */
    public interface MessageEvents {
        void onReceiveMessage(TextMessage textMsg);
        void onMessageSendError();
    }

    /**
     * sender is used here without a null check, so a null sender throws at construction; events
     * and sessionParams are only stored and fail later if null.
     */
    public AliTextMessageClient(SessionParameters sessionParams, MessageEvents events, SignalSender sender) {
        this.messageEvents = events;
        this.signalSender = sender;
        this.sessionParams = sessionParams;
        SignalReceiverManager manager = SignalReceiverManager.getInstance();
        manager.registerReceiver(SignalReceiverManager.BIZTYPE.TypeTextMessage, this);
        // The sender is given the shared manager, not this client, so incoming signals reach this
        // client through the manager under the text-message type.
        this.signalSender.setSignalReceiver(manager);
    }

    /**
     * Returns silently, with no error callback, when msg or its peerId is null; the text, msgId
     * and timestamp come from msg, and the routing fields come from sessionParams.
     */
    public void sendTextMessage(TextMessage msg){
        if(msg == null || msg.peerId == null){
            return;
        }
        MessageSendInfo msgInfo = new MessageSendInfo();
        msgInfo.bizName = sessionParams.bizName;
        // The outgoing type is always MESSAGE_TEXT, whatever type the TextMessage itself carries.
        msgInfo.messageType = MessageSendInfo.MessageType.MESSAGE_TEXT.getValue();
        msgInfo.msg = msg.message;
        msgInfo.uid = sessionParams.uid;
        msgInfo.subBiz = sessionParams.subBiz;
        msgInfo.peerId = msg.peerId;
        msgInfo.roomId = sessionParams.roomId;
        msgInfo.token = sessionParams.token;
        msgInfo.msgId = msg.msgId;
        msgInfo.timestamp = msg.timestamp;
        signalSender.sendMessage(msgInfo);
    }

    /**
     * Session, invitation, call, report, heartbeat and function-call signals are ignored; this
     * client acts only in recvMessage and recvMessageSendReply.
     */
    @Override
    public void recvCreateSessionReply(CreateSessionRespInfo respInfo) {

    }
    @Override
    public void recvJoinSessionReply(JoinSessionRespInfo infoReply) {

    }
    @Override
    public void recvInviteToJoinSessionReply(boolean isSuc) {

    }
    @Override
    public void recvInviteToJoinSessionInfo(InviteToJoinSessionInfo info) {

    }
    @Override
    public void recvReplyInviteToJoinSessionReply(boolean isSuc) {

    }
    @Override
    public void recvInviteToJoinSessionReplyInfo(InviteToJoinSessionReplyInfo replyInfo) {

    }
    @Override
    public void recvMessage(MessageReceiveInfo msgInfo) {
        Log.D(TAG, "recvMessage, from: " + msgInfo.peerId + ", msg: " + msgInfo.msg);
        TextMessage tm = new TextMessage();
        tm.message = msgInfo.msg;
        tm.peerId = msgInfo.peerId;
        // The type is copied from the incoming signal as it is and is not forced to text.
        tm.type = msgInfo.messageType;
        tm.msgId = msgInfo.msgId;
        tm.timestamp = msgInfo.timestamp;
        messageEvents.onReceiveMessage(tm);
    }
    @Override
    public void recvMessageSendReply(boolean isSuc) {
        // Only a failed reply produces a callback; successful sends are not reported.
        if(isSuc == false){
            messageEvents.onMessageSendError();
        }
    }
    @Override
    public void recvICEServerInfo(AVCallICEServerInfo iceServerInfo) {

    }
    @Override
    public void recvAVCallConnectionInfo(AVCallICESdpCandidateInfo avcInfo) {

    }
    @Override
    public void recvExchangeAVCallConnectionInfoReply(boolean isSuc) {

    }
    @Override
    public void recvAVCallQualityReportReply(boolean isSuc) {

    }
    @Override
    public void recvAVCallTimeCostReportReply(boolean isSuc) {

    }
    @Override
    public void recvHeartbeatReply(boolean isSuc) {

    }
    @Override
    public void recvExitSessionReply(boolean isSuc) {

    }
    @Override
    public void recvRecordMediaReplay(boolean isSuc) {

    }
    @Override
    public void recvJoinSessionUser(JoinSessionUser joinSessionUser) {

    }
    @Override
    public void recvUserExitSessionInfo(UserExitSessionMessage infoUserExitSessionMessage) {

    }
    @Override
    public void recvFunctionCallInfo(FunctionCallInfo infoFunctionCall) {

    }
    @Override
    public void recvExitFunctionCallReply(boolean isSuc) {

    }
    @Override
    public void recvExitFunctionCallInfo(FunctionCallInfo infoFunctionCall) {

    }
    @Override
    public void recvCreateFunctionCallReply(boolean isSuc) {

    }
    @Override
    public void recvReplyFunctionCallReply(boolean isSuc) {

    }
    @Override
    public void recvFunctionCallReplyInfo(ReplyFunctionCallInfo replyFunctionCallInfo) {

    }
}
