/*
 * Request to subscribe a session to one feedId, with audio and video switches.
 */
package com.alipay.mobile.artvc.params;

public class SubscribeReqInfo {
    public String sessionId;
    public String feedId;
    public boolean audioEnable;
    public boolean videoEnable;
}
