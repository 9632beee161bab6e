/*
 * Plain data holder; users starts as an empty ArrayList, so a freshly built instance never holds
 * null there.
 */
package com.alipay.mobile.artvc.dragonfly.transfer;

import com.alipay.mobile.artvc.params.BaseResponseInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线设备，users为在线用户ID
 */
public class OnlineDevicesResp {
    public BaseResponseInfo baseResponseInfo;
    public List<String> users = new ArrayList<>();
}
