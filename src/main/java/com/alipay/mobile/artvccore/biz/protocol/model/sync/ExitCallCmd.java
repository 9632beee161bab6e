/*
 * Exit command (opcmd 6) naming a user and a room; toString trims the user id for logs.
 */
package com.alipay.mobile.artvccore.biz.protocol.model.sync;

import android.text.TextUtils;

import com.alipay.mobile.artvccore.biz.protocol.enums.SyncCmd;

public class ExitCallCmd extends AbstractCmd {

    public String uid;

    public String roomId;

    @Override
    public void init() {
        this.setOpcmd(SyncCmd.EXIT_CALL.getCode());
    }

    public String getRoomId() {
        return roomId;
    }

    public String getUid() {
        return uid;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ExitCallCmd{");
        // uid is logged as peerId from index 11 onward: a null or empty uid prints null, and one
        // of 11 or fewer characters prints ''.
        sb.append("peerId='").append(TextUtils.isEmpty(uid)? "null" : uid.substring(Math.min(11, uid.length()))).append('\'');
        sb.append(", roomId='").append(roomId).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
