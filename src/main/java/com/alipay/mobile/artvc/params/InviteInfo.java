/*
 * Holds a received invitation: room, rtoken, inviter, extra info and invite ID.
 */
package com.alipay.mobile.artvc.params;

public class InviteInfo {
    public String roomId;
    public String rtoken;
    public String inviterUid;
    public String extraInfo;
    public String inviteId;
    /**
     * Both media flags stay true unless the sender of the invitation sets them.
     */
    public boolean enableAudio = true;
    public boolean enableVideo = true;

    @Override
    public String toString() {
        return "InviteInfo{" +
                "roomId='" + roomId + '\'' +
                ", rtoken='" + rtoken + '\'' +
                ", inviterUid='" + inviterUid + '\'' +
                ", extraInfo='" + extraInfo + '\'' +
                ", inviteId='" + inviteId + '\'' +
                ", enableAudio=" + enableAudio +
                ", enableVideo=" + enableVideo +
                '}';
    }
}
