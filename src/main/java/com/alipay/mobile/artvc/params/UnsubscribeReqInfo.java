/*
 * Request naming the session and streamId to unsubscribe.
 */
package com.alipay.mobile.artvc.params;

public class UnsubscribeReqInfo {
    public String sessionId;
    public String streamId;
}
