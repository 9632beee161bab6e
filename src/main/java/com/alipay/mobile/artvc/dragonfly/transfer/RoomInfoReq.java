/*
 * Plain data holder with a single public string and no logic; it starts null.
 */
package com.alipay.mobile.artvc.dragonfly.transfer;

/**
 * 根据房间号码获取房间信息
 */
public class RoomInfoReq {
    public String roomCode;
}
