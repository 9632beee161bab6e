/*
 * Carries the session ID a heartbeat is sent for.
 */
package com.alipay.mobile.artvc.params;

public class HeartbeatReqInfo {
    public String sessionId;
}
