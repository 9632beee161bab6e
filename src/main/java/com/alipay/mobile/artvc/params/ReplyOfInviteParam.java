/*
 * Parameters for replying to an invite: business names, uid, room, inviter, reply code, task id,
 * media switches, app and workspace ids, a timeout and free-form bizExtendInfo JSON.
 */
package com.alipay.mobile.artvc.params;

import com.alibaba.fastjson.JSON;

public class ReplyOfInviteParam {
    public static final int REPLY_ACCEPT = 0;
    public static final int REPLY_OFFLINE = 1;
    public static final int REPLY_REFUSE = 2;
    /**
     * The reply codes are 0, 1, 2 and 4; no constant here uses 3.
     */
    public static final int REPLY_TIMEOUT = 4;

    public String bizName;
    public String subBiz;
    public String uid;
    public String roomId;
    public String inviterUid;
    public int reply;
    public String inviteTaskId;
    public boolean enableAudio;
    public boolean enableVideo;
    public String appid;
    public String workspaceId;
    public int timeout;
    public JSON bizExtendInfo;

    /**
     * Both media flags start true, appid and workspaceId start null, and timeout starts at 60.
     */
    public ReplyOfInviteParam() {
        enableAudio = true;
        enableVideo = true;
        appid = null;
        workspaceId = null;
        timeout = 60;
    }
    @Override
    public String toString() {
        return "ReplyOfInviteParam{" +
                "bizName='" + bizName + '\'' +
                ", subBiz='" + subBiz + '\'' +
                ", uid='" + uid + '\'' +
                ", roomId='" + roomId + '\'' +
                ", inviterUid='" + inviterUid + '\'' +
                ", reply=" + reply +
                ", inviteTaskId='" + inviteTaskId + '\'' +
                ", enableAudio=" + enableAudio +
                ", enableVideo=" + enableVideo +
                ", timeout=" + timeout +
                ", bizExtendInfo=" + bizExtendInfo +
                '}';
    }
}
