/*
 * Holds the room, rtoken, inviter user ID and extra info delivered with an invitation notice.
 */
package com.alipay.mobile.artvc.params;

public class InviteNotifyInfo {
    public String roomId;  // 音视频通话 房间号
    public String rtoken;
    public String inviterUid;   // 邀请人 用户ID
    public String extraInfo;

    @Override
    public String toString() {
        return "InviteNotifyInfo" + "{" +
                ", roomId='" + roomId + '\'' +
                ", rtoken='" + rtoken + '\'' +
                ", inviterUid='" + inviterUid + '\'' +
                ", extraInfo='" + extraInfo + '\'' +
                '}';
    }
}
