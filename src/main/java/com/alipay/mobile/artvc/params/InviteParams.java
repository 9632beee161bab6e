/*
 * Caller options for inviting one user: channel ChannelType_Websocket (0) by default or
 * ChannelType_AlipayPush (1), a 60-second timeout, and both media enabled.
 */
package com.alipay.mobile.artvc.params;

import com.alibaba.fastjson.JSON;

public class InviteParams {
    public String inviteeUid;               // 被邀请人ID
    public int channelType = ChannelType_Websocket;       // 通道类型 (0: websocket 1: push_service)
    public int timeout = 60;             //邀请房间超时时间
    public boolean videoEnable = true;
    public boolean audioEnable = true;
    public JSON extraInfo;                  // 邀请透传信息

    public static final int ChannelType_Websocket = 0;
    public static final int ChannelType_AlipayPush = 1;
}
