/*
 * Invite-reply request fields: business names, appId, uid, room, inviter, reply code, task id,
 * workspace, video and audio flags and extra JSON.
 */
package com.alipay.mobile.artvc.params;

import com.alibaba.fastjson.JSON;

public class ReplyOfInviteReqInfo {
    public String bizName;
    public String subBiz;
    public String appId;
    public String uid;
    public String roomId;
    public String inviterUid;
    public int reply;
    public String inviteTaskId;
    public String workspaceId;
    public boolean videoEnable;
    public boolean audioEnable;
    public JSON extra;
}
