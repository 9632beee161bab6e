/*
 * Call command (opcmd 1) carrying the caller id, the room id, media and call type codes, and the
 * STUN and TURN server lists. Fields are plain public values with getters and setters. The only
 * logic is toString, which trims the caller id for logs.
 */
package com.alipay.mobile.artvccore.biz.protocol.model.sync;

import android.text.TextUtils;

import com.alipay.mobile.artvccore.biz.protocol.enums.SyncCmd;

import java.util.List;

public class CallCmd extends AbstractCmd {

    public String callerUid;

    public String roomId;

    /**
     * Stays 0 if never set, and RoomEnums.MediaType.fromVal(0) gives UNKNOWN because no constant
     * has code 0.
     */
    public int mediaType;

    public int callType;

    public List<IceServerInfo> turnServer;

    public List<IceServerInfo> stunServer;

    @Override
    public void init() {
        this.setOpcmd(SyncCmd.CALL.getCode());
    }

    public int getCallType() {
        return callType;
    }

    public String getCallerUid() {
        return callerUid;
    }

    public int getMediaType() {
        return mediaType;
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

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public void setCallerUid(String callerUid) {
        this.callerUid = callerUid;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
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
        StringBuilder sb = new StringBuilder();
        sb.append("CallCmd{");
        // Prints callerUid from index 11 on, so a 15-character id shows its last 4 characters and
        // an id of 11 or fewer characters shows as ''. A null or empty id prints null.
        sb.append("callerUid='").append(TextUtils.isEmpty(callerUid)? "null" : callerUid.substring(Math.min(11, callerUid.length()))).append('\'');
        sb.append(", roomId='").append(roomId).append('\'');
        sb.append(", mediaType=").append(mediaType);
        sb.append(", callType=").append(callType);
        sb.append(", turnServer=").append(turnServer);
        sb.append(", stunServer=").append(stunServer);
        sb.append('}');
        return sb.toString();
    }
}
