/*
 * Plain data holder with two public fields and no logic; both start null.
 */
package com.alipay.mobile.artvc.dragonfly.transfer;

import com.alipay.mobile.artvc.params.BaseResponseInfo;

/**
 * 房间号码
 */
public class RoomCodeResp {
    public BaseResponseInfo baseResponseInfo;
    public String roomCode;
}
