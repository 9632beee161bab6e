/*
 * Plain holder for a room id and its token. getToken and setToken read and write the rToken field.
 */
package com.alipay.mobile.artvccore.api;

public class APRoomInfo {
    public String roomId; //房间号
    public String rToken;

    public String getRoomId() {
        return roomId;
    }

    public String getToken() {
        return rToken;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setToken(String token) {
        this.rToken = token;
    }

    @Override
    public String toString() {
        // Prints both values, including the token, so anything that logs this object also logs
        // rToken.
        return "APRoomInfo{" +
                "roomId='" + roomId + '\'' +
                ", rToken='" + rToken + '\'' +
                '}';
    }
}
