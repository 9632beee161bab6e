/*
 * Names a session and the ID of the request to acknowledge in it.
 */
package com.alipay.mobile.artvc.params;

/**
 * 信令响应请求
 */
public class AckReqInfo {
    public String sessionId;
    public long ackRequestId;   // 需要确认的请求ID
}
