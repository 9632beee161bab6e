/*
 * Plain data holder with a single public string and no logic; it starts null.
 */
package com.alipay.mobile.artvc.dragonfly.transfer;

/**
 * 获取在线设备
 */
public class OnlineDevicesReq {
    public String uid;
}
