/*
 * Subscribe reply: base response, feedId, streamId, ICE servers and config.
 */
package com.alipay.mobile.artvc.params;

public class SubscribeRespInfo {
    public BaseResponseInfo baseResponseInfo;
    public String feedId;
    public String streamId;
    public String iceServers;
    public String config;

    @Override
    public String toString() {
        return "SubscribeRespInfo{" +
                "baseResponseInfo=" + baseResponseInfo +
                ", feedInfo='" + feedId + '\'' +
                ", streamId='" + streamId + '\'' +
                ", iceServers='" + iceServers + '\'' +
                '}';
    }
}
