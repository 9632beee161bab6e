/*
 * Join command (opcmd 5) carrying the joiner's uid, the room id and the STUN and TURN server lists
 * as public fields with accessors. Unlike the other commands, toString masks the uid by keeping
 * its last four characters instead of cutting at index 11.
 */
package com.alipay.mobile.artvccore.biz.protocol.model.sync;

import android.text.TextUtils;

import com.alipay.mobile.artvccore.biz.protocol.enums.SyncCmd;

import java.util.List;

public class JoinCallCmd extends AbstractCmd {

    /**
     * joiner's uid 用户账号
     */
    public String joinerUid;


    public String roomId;


    public List<IceServerInfo> stunServer;


    public List<IceServerInfo> turnServer;

    @Override
    public void init() {
        this.setOpcmd(SyncCmd.JOIN_CALL.getCode());
    }


    public String getJoinerUid() {
        return joinerUid;
    }


    public String getRoomId() {
        return roomId;
    }


    public List<IceServerInfo> getStunServer() {
        return stunServer;
    }


    public List<IceServerInfo> getTurnServer() {
        return turnServer;
    }


    public void setJoinerUid(String joinerUid) {
        this.joinerUid = joinerUid;
    }


    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }


    public void setStunServer(List<IceServerInfo> stunServer) {
        this.stunServer = stunServer;
    }


    public void setTurnServer(List<IceServerInfo> turnServer) {
        this.turnServer = turnServer;
    }

    @Override
    public String toString() {

        // Stays "null" unless the uid is longer than 4 characters, so an id of exactly 4
        // characters is also logged as null.
        String uidLast4Words = "null";
        if (!TextUtils.isEmpty(joinerUid) && joinerUid.length() > 4) {
            // For example, "abcdefgh" yields "efgh".
            uidLast4Words = joinerUid.substring(joinerUid.length() - 4);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("JoinCallCmd{");
        sb.append("joinerUid='").append(uidLast4Words).append('\'');
        // roomId and the server lists are printed unmasked.
        sb.append(", roomId='").append(roomId).append('\'');
        sb.append(", stunServer=").append(stunServer);
        sb.append(", turnServer=").append(turnServer);
        sb.append('}');
        return sb.toString();
    }
}
