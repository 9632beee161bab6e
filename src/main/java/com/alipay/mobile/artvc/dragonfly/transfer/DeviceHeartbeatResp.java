/*
 * Plain data holder with one public field and no logic; it starts null.
 */
package com.alipay.mobile.artvc.dragonfly.transfer;

import com.alipay.mobile.artvc.params.BaseResponseInfo;

/**
 * 终端心跳响应
 */
public class DeviceHeartbeatResp {
    public BaseResponseInfo baseResponseInfo;
}
