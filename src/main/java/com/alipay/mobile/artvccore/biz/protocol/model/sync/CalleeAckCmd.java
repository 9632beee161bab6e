/*
 * Callee acknowledgement command (opcmd 2) with the room id, a status code and the STUN and TURN
 * server lists, stored as public fields behind getters and setters. toString prints every field
 * unmasked, STUN before TURN.
 */
package com.alipay.mobile.artvccore.biz.protocol.model.sync;

import com.alipay.mobile.artvccore.biz.protocol.enums.SyncCmd;

import java.util.List;

public class CalleeAckCmd extends AbstractCmd {
    /**
     * 被叫方房间号
     */
    public String roomId;

    /**
     * Boxed, so an absent status stays null. toString then prints null, and unboxing it into an
     * int would throw NullPointerException.
     */
    public Integer calleeStatus;

    /**
     * The setters store the given list reference without copying, so later changes to that list
     * show here.
     */
    public List<IceServerInfo> turnServer;

    public List<IceServerInfo> stunServer;

    @Override
    public void init() {
        this.setOpcmd(SyncCmd.CALLEE_ACK.getCode());
    }

    public Integer getCalleeStatus() {
        return calleeStatus;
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

    public void setCalleeStatus(Integer calleeStatus) {
        this.calleeStatus = calleeStatus;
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
        final StringBuilder sb = new StringBuilder("CalleeAckCmd{");
        sb.append("roomId='").append(roomId).append('\'');
        sb.append(", calleeStatus=").append(calleeStatus);
        sb.append(", stunServer=").append(stunServer);
        sb.append(", turnServer=").append(turnServer);
        sb.append('}');
        return sb.toString();
    }
}
