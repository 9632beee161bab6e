/*
 * Callback side of signalling: a SignalSender holds one of these in its signalReceiver field, and
 * implementations get replies and incoming notifications through these methods. Methods with a
 * boolean parameter report whether a request succeeded. The others deliver parsed info objects
 * such as session replies, ICE servers, SDP candidates, messages and exit notices.
 */
package com.alipay.mobile.artvccore.api.signaltransfer;

public interface SignalReceiver {

    /**
     * Lists four connection states; no method in this interface takes or returns a SignalState.
     */
    enum SignalState {
        NEW, CONNECTED, CLOSED, ERROR
    }

    void recvHeartbeatReply(boolean success);

    void recvCreateFunctionCallReply(boolean b);

    void recvCreateSessionReply(CreateSessionRespInfo createSessionRespInfo);

    void recvExchangeAVCallConnectionInfoReply(boolean isSuccess);

    void recvAVCallQualityReportReply(boolean isSuccess);

    void recvAVCallTimeCostReportReply(boolean isSuccess);

    void recvExitFunctionCallReply(boolean isSuccess);

    void recvExitSessionReply(boolean isSuccess);

    void recvMessageSendReply(boolean isSuccess);

    void recvReplyFunctionCallReply(boolean isSuccess);

    void recvJoinSessionUser(JoinSessionUser user);

    void recvJoinSessionReply(JoinSessionRespInfo joinSessionInfo);

    void recvInviteToJoinSessionReply(boolean isSuccess);

    void recvReplyInviteToJoinSessionReply(boolean isSuccess);

    void recvICEServerInfo(AVCallICEServerInfo avCallICEServerInfo);

    void recvInviteToJoinSessionInfo(InviteToJoinSessionInfo inviteToJoinSessionInfo);

    void recvInviteToJoinSessionReplyInfo(InviteToJoinSessionReplyInfo InviteToJoinSessionReplyInfo);

    void recvRecordMediaReplay(boolean isSuccess);

    void recvAVCallConnectionInfo(AVCallICESdpCandidateInfo iceSdpCandidateInfo);

    void recvMessage(MessageReceiveInfo message);

    void recvUserExitSessionInfo(UserExitSessionMessage sessionInfo);

    void recvFunctionCallInfo(FunctionCallInfo callInfo);

    void recvFunctionCallReplyInfo(ReplyFunctionCallInfo replyCallInfo);

    void recvExitFunctionCallInfo(FunctionCallInfo callInfo);
}
