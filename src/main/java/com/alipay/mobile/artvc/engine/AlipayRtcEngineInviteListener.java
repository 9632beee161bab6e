package com.alipay.mobile.artvc.engine;

import com.alipay.mobile.artvc.params.InviteInfo;
import com.alipay.mobile.artvc.params.ReplyOfInviteInfo;

/**
 * Invite callbacks, delivered on the engine's event handler.
 */
public interface AlipayRtcEngineInviteListener {

    /**
     * 收到邀请
     */
    void onInviteNotify(InviteInfo inviteInfo);

    /**
     * 被邀请方的应答
     */
    void onReplyOfInviteNotify(ReplyOfInviteInfo replyInfo);

    /**
     * 发起邀请的结果，code为0表示成功
     */
    void onInviteResponse(String inviteTaskId, int code, String msg);

    /**
     * 应答邀请的结果，code为0表示成功
     */
    void onReplyResponse(String inviteTaskId, int code, String msg);
}
