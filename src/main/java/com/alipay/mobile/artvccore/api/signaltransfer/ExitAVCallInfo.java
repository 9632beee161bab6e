/*
 * Holds the peer, room, session and function type that identify which AVCall is exited.
 */
package com.alipay.mobile.artvccore.api.signaltransfer;

import com.alipay.mobile.artvccore.api.FunctionBaseInfo;

public class ExitAVCallInfo {
    public String peerId;
    public String roomId;
    public FunctionBaseInfo.FunctionType functionType;
    public String sessionId;
}
