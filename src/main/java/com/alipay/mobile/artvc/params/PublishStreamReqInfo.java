/*
 * Request carrying only the sessionId for publishing a stream.
 */
package com.alipay.mobile.artvc.params;

public class PublishStreamReqInfo {
    public String sessionId;
}
