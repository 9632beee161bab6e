/*
 * Plain data holder with one public field and no logic; it starts null.
 */
package com.alipay.mobile.artvc.dragonfly.transfer;

import com.alipay.mobile.artvc.params.BaseResponseInfo;

/**
 * 终端注册响应
 */
public class DeviceRegisterResp {
    public BaseResponseInfo baseResponseInfo;
}
