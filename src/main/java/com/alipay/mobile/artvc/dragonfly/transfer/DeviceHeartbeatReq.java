/*
 * Plain data holder with two public strings and no logic; both start null.
 */
package com.alipay.mobile.artvc.dragonfly.transfer;

/**
 * 终端心跳
 */
public class DeviceHeartbeatReq {
    public String uid;
    public String deviceId;
}
