/*
 * Notice of how an invitee replied, with reply codes 0 accept, 1 offline and 2 refuse, plus the
 * task id and media flags.
 */
package com.alipay.mobile.artvc.params;

public class ReplyOfInviteNotifyInfo {
    public static final int REPLY_ACCEPT = 0;
    public static final int REPLY_OFFLINE = 1;
    public static final int REPLY_REFUSE = 2;

    public String roomId;
    public String invitee;
    public int reply;
    public String inviteTaskId;
    public boolean videoEnable;
    public boolean audioEnable;

    /**
     * Prints only roomId, invitee and reply; inviteTaskId and the two media flags are left out.
     */
    @Override
    public String toString() {
        return "ReplyOfInviteNotifyInfo{" +
                "roomId='" + roomId + '\'' +
                ", invitee='" + invitee + '\'' +
                ", reply=" + reply +
                '}';
    }
}
