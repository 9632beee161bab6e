/*
 * Plain data holder with two public strings and no logic; both start null.
 */
package com.alipay.mobile.artvc.dragonfly.transfer;

/**
 * 终端注册请求
 */
public class DeviceRegisterReq {
    public String uid;
    public String deviceId;
}
