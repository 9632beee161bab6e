/*
 * Base class for the outgoing side of signalling: a subclass implements one abstract method per
 * request, covering heartbeat, session create and join, invites, function calls, messages,
 * recording and statistics reports. It also holds the SignalReceiver to which replies can be
 * passed. ARTVCEngine.setOutSignalProcessor gives an instance to the manager.
 */
package com.alipay.mobile.artvccore.api.signaltransfer;

public abstract class SignalSender {

    /**
     * Null until setSignalReceiver is called; it is public, so subclasses and other code read it
     * directly.
     */
    public SignalReceiver signalReceiver;

    /**
     * 设置信号发送器的信号接收器
     *
     * @param signalReceiver
     */
    public void setSignalReceiver(SignalReceiver signalReceiver) {
        this.signalReceiver = signalReceiver;
    }

    abstract public void sendHeartbeat(HeartbeatReqInfo heartbeatReqInfo);

    abstract public void createFunctionCall(CreateFunctionCallReqInfo createFunctionCallReq);

    abstract public void exchangeAVCallConnectionInfo(AVCallExchangeReqInfo exchangeReqInfo);

    abstract public void reportAVCallQualityStatistic(
        AVCallQualityStatisticReportReqInfo callQualityReportReqInfo);

    abstract public void reportAVCallTimeCostStatistics(
        AVCallTimeCostStatisticReportReqInfo callTimeCostReportReq);

    abstract public void exitFunctionCall(ExitFunctionCallReqInfo exitReq);

    abstract public void exitSession(ExitSessionReqInfo exitSessionReq);

    abstract public void sendMessage(MessageSendInfo messageReq);

    abstract public void createSession(CreateSessionReqInfo createSessionReq);

    abstract public void joinSession(JoinSessionReqInfo joinSessionReq);

    abstract public void inviteToJoinSession(InviteToJoinSessionReqInfo inviteToJoinSessionReq);

    abstract public void replyInviteToJoinSession(ReplyInviteToJoinSessionInfo replyInviteToJoinSessionInfo);

    abstract public void replyFunctionCall(ReplyFunctionCallReqInfo replyFunctionCallReqInfo);

    abstract public void reportRecordMedia(RecordMediaReqInfo recordReq);
}
