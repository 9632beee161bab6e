/*
 * Reply holding the base response, a streamId and the ICE server string.
 */
package com.alipay.mobile.artvc.params;

public class PublishStreamRespInfo {
    public BaseResponseInfo baseResponseInfo;
    public String streamId;
    public String iceServers;
}
