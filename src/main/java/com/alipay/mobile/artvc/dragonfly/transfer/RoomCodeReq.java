/*
 * Plain data holder with two public strings and no logic; both start null.
 */
package com.alipay.mobile.artvc.dragonfly.transfer;

/**
 * 获取房间号码
 */
public class RoomCodeReq {
    public String roomId;
    public String rtoken;
}
