/*
 * Holds an invitee's reply to a room invite: room, invitee uid, reply code, invite id, and whether
 * audio and video are enabled.
 */
package com.alipay.mobile.artvc.params;

public class ReplyOfInviteInfo {
    public String roomId;
    public String inviteeUid;
    public int reply;
    public String inviteId;
    public boolean enableAudio;
    public boolean enableVideo;

    /**
     * Audio and video both default to enabled, and reply stays 0 until set.
     */
    public ReplyOfInviteInfo() {
        enableAudio = true;
        enableVideo = true;
    }

    @Override
    public String toString() {
        return "ReplyOfInviteInfo{" +
                "roomId='" + roomId + '\'' +
                ", inviteeUid='" + inviteeUid + '\'' +
                ", reply=" + reply +
                ", inviteId='" + inviteId + '\'' +
                ", enableAudio=" + enableAudio +
                ", enableVideo=" + enableVideo +
                '}';
    }
}
