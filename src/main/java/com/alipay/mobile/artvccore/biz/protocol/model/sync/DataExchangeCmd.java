/*
 * Data exchange command (opcmd 3) that carries a user id, the room id and the iceMsg payload
 * string, with toString trimming the id for logs.
 */
package com.alipay.mobile.artvccore.biz.protocol.model.sync;

import android.text.TextUtils;

import com.alipay.mobile.artvccore.biz.protocol.enums.SyncCmd;

/**
 * 数据交换
 *
 */
public class DataExchangeCmd extends AbstractCmd {

    public String uid;

    public String roomId;

    /**
     * iceCheck、sdp数据
     */
    public String iceMsg;

    @Override
    public void init() {
        this.setOpcmd(SyncCmd.DATA_EXCHANGE.getCode());
    }

    public String getIceMsg() {
        return iceMsg;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Stored as given; nothing here parses or checks the payload.
     */
    public void setIceMsg(String iceMsg) {
        this.iceMsg = iceMsg;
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
        sb.append("DataExchangeCmd{");
        sb.append("roomId='").append(roomId).append('\'');
        // Logs uid under the label peerId, cut to the characters after index 11, or null when it
        // is empty. iceMsg on the next line is logged in full.
        sb.append(", peerId='").append(TextUtils.isEmpty(uid)? "null" : uid.substring(Math.min(11, uid.length()))).append('\'');
        sb.append(", iceMsg='").append(iceMsg).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
