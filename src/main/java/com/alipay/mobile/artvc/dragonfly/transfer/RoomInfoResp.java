/*
 * Plain data holder with three public fields and no logic; all start null.
 */
package com.alipay.mobile.artvc.dragonfly.transfer;

import com.alipay.mobile.artvc.params.BaseResponseInfo;

/**
 * 房间号码对应的房间
 */
public class RoomInfoResp {
    public BaseResponseInfo baseResponseInfo;
    public String roomId;
    public String rtoken;
}
