/*
 * Pairs a roomId with its rtoken; toString prints both values in quotes.
 */
package com.alipay.mobile.artvc.params;

public class RoomInfo {
    public String roomId;
    public String rtoken;

    @Override
    public String toString() {
        return "RoomInfo{" +
                "roomId='" + roomId + '\'' +
                ", rtoken='" + rtoken + '\'' +
                '}';
    }
}
