/*
 * Carries the session ID of the room being left.
 */
package com.alipay.mobile.artvc.params;

public class LeaveRoomReqInfo {
    public String sessionId;
}
