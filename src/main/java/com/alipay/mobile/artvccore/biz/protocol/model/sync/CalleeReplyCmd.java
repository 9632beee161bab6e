/*
 * Callee reply command (opcmd 4) carrying the replying user's id, the room and the reply code;
 * toString trims the reply id before logging.
 */
package com.alipay.mobile.artvccore.biz.protocol.model.sync;

import android.text.TextUtils;

import com.alipay.mobile.artvccore.biz.protocol.enums.SyncCmd;

public class CalleeReplyCmd extends AbstractCmd {

    public String replyUid;

    /**
     * 被叫方房间号
     */
    public String roomId;

    /**
     * Boxed and nullable. RoomEnums.ReplyType.fromVal maps 1 to ACCEPT, 2 to REFUSE, and null or
     * any other code to UNKNOWN.
     */
    public Integer replyType;

    @Override
    public void init() {
        this.setOpcmd(SyncCmd.CALLEE_REPLY.getCode());
    }

    public Integer getReplyType() {
        return replyType;
    }

    public String getReplyUid() {
        return replyUid;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setReplyType(Integer replyType) {
        this.replyType = replyType;
    }

    public void setReplyUid(String replyUid) {
        this.replyUid = replyUid;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CalleeReplyCmd{");
        sb.append("roomId='").append(roomId).append('\'');
        // Keeps the characters from index 11 on, so a 16-character id logs its last 5 and an id of
        // 11 or fewer characters logs as ''.
        sb.append(", replyUid='").append(TextUtils.isEmpty(replyUid) ? "null" :  replyUid.substring(Math.min(11, replyUid.length()))).append('\'');
        sb.append(", replyType=").append(replyType);
        sb.append('}');
        return sb.toString();
    }
}
