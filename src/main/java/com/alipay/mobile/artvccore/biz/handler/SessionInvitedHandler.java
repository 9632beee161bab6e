/*
 * Handles session invitations in the signalling layer. The constructor registers the handler with
 * the shared SignalReceiverManager under the session-invite type and makes the manager the
 * sender's receiver, so incoming signals arrive through the manager's dispatch. Of the many
 * SignalReceiver callbacks, only an incoming invitation and the server's answer to an invite reply
 * are passed on to the InviteEvent listener; all the others do nothing. replyInviteToJoinSesseion
 * sends the user's accept or decline back through the same sender.
 */
package com.alipay.mobile.artvccore.biz.handler;

import com.alipay.mobile.artvccore.api.FunctionBaseInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.AVCallICESdpCandidateInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.AVCallICEServerInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.CreateSessionRespInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.FunctionCallInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.InviteToJoinSessionInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.InviteToJoinSessionReplyInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.JoinSessionRespInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.JoinSessionUser;
import com.alipay.mobile.artvccore.api.signaltransfer.MessageReceiveInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.ReplyFunctionCallInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.ReplyInviteToJoinSessionInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.SignalReceiver;
import com.alipay.mobile.artvccore.api.signaltransfer.SignalSender;
import com.alipay.mobile.artvccore.api.signaltransfer.UserExitSessionMessage;
import com.alipay.mobile.artvccore.biz.mgr.SignalReceiverManager;

public class SessionInvitedHandler implements SignalReceiver {
  public SignalSender signalSender;
  /**
   * bizName, subBiz and uid are fixed at construction and copied into every outgoing reply.
   */
  public String bizName;
  public String subBiz;
  public String uid;

  /**
   * May be null, in which case incoming invitations and reply results are dropped.
   */
  public InviteEvent inviteEvent;

  /**
   * Registering with the manager replaces the sender's receiver with the manager, so the sender
   * must not be null here.
   */
  public SessionInvitedHandler(String uid, String bizName, String subBiz, SignalSender sender,
                               InviteEvent event) {
    this.bizName = bizName;
    this.subBiz = subBiz;
    this.uid = uid;
    this.signalSender = sender;
    this.inviteEvent = event;
    SignalReceiverManager manager = SignalReceiverManager.getInstance();
    manager.registerReceiver(SignalReceiverManager.BIZTYPE.TypeSessionInvite, this);
    this.signalSender.setSignalReceiver(manager);
  }


  /**
   * Callbacks run on whatever thread the manager delivers signals on.
   */
  public interface InviteEvent {
    void onRecvInviteInfo(InviteToJoinSessionInfo info);

    void onReply(boolean success);
  }

  /**
   * Builds a reply from the stored identity plus the given room and peer IDs; the server's answer
   * later arrives in recvReplyInviteToJoinSessionReply.
   */
  public void replyInviteToJoinSesseion(final String roomId, final String accId, FunctionBaseInfo.CallReplyType reply) {
    ReplyInviteToJoinSessionInfo info = new ReplyInviteToJoinSessionInfo();
    info.bizName = bizName;
    info.subBiz = subBiz;
    info.uid = uid;
    info.roomId = roomId;
    info.peerId = accId;
    info.replyType = reply;
    // With no sender, the reply is built but never sent, and no answer callback will follow.
    if (signalSender != null) {
      signalSender.replyInviteToJoinSession(info);
    }
  }

  /**
   * Callbacks with empty bodies are signals this handler ignores.
   */
  @Override
  public void recvCreateFunctionCallReply(boolean success) {

  }

  @Override
  public void recvExitFunctionCallReply(boolean success) {

  }

  @Override
  public void recvReplyFunctionCallReply(boolean success) {

  }

  @Override
  public void recvCreateSessionReply(CreateSessionRespInfo info) {

  }

  @Override
  public void recvJoinSessionReply(JoinSessionRespInfo info) {

  }

  @Override
  public void recvExitSessionReply(boolean success) {

  }

  @Override
  public void recvJoinSessionUser(JoinSessionUser joinSessionUserId) {

  }

  @Override
  public void recvHeartbeatReply(boolean success) {

  }

  @Override
  public void recvInviteToJoinSessionReply(boolean success) {

  }

  /**
   * Passes the invitation on unchanged; the listener decides whether to call
   * replyInviteToJoinSesseion.
   */
  @Override
  public void recvInviteToJoinSessionInfo(InviteToJoinSessionInfo info) {
    if (inviteEvent != null) {
      inviteEvent.onRecvInviteInfo(info);
    }
  }

  @Override
  public void recvInviteToJoinSessionReplyInfo(InviteToJoinSessionReplyInfo info) {

  }

  @Override
  public void recvFunctionCallInfo(FunctionCallInfo info) {

  }

  @Override
  public void recvUserExitSessionInfo(UserExitSessionMessage info) {

  }

  @Override
  public void recvFunctionCallReplyInfo(ReplyFunctionCallInfo info) {

  }

  @Override
  public void recvICEServerInfo(AVCallICEServerInfo info) {

  }

  @Override
  public void recvAVCallConnectionInfo(AVCallICESdpCandidateInfo info) {

  }

  @Override
  public void recvMessageSendReply(boolean success) {

  }

  @Override
  public void recvRecordMediaReplay(boolean success) {

  }

  @Override
  public void recvMessage(MessageReceiveInfo info) {

  }

  @Override
  public void recvExitFunctionCallInfo(FunctionCallInfo info) {

  }

  @Override
  public void recvExchangeAVCallConnectionInfoReply(boolean success) {

  }

  @Override
  public void recvAVCallQualityReportReply(boolean success) {

  }

  @Override
  public void recvAVCallTimeCostReportReply(boolean success) {

  }

  /**
   * Reports whether the server accepted the reply sent by replyInviteToJoinSesseion.
   */
  @Override
  public void recvReplyInviteToJoinSessionReply(boolean success) {
    if (inviteEvent != null) {
      inviteEvent.onReply(success);
    }
  }
}
