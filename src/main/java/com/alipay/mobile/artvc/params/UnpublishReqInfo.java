/*
 * Request naming the streamId and sessionId to unpublish.
 */
package com.alipay.mobile.artvc.params;

public class UnpublishReqInfo {
    public String streamId;
    public String sessionId;
}
