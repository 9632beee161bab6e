/*
 * Publish reply fields: the common base response, the streamId and tag, and ICE server and config
 * strings. toString quotes each string field and embeds baseResponseInfo through that object's own
 * toString.
 */
package com.alipay.mobile.artvc.params;

public class PublishRespInfo {
    public BaseResponseInfo baseResponseInfo;
    public String streamId;
    public String tag;
    public String iceServers;
    public String config;

    @Override
    public String toString() {
        return "PublishRespInfo{" +
                "baseResponseInfo=" + baseResponseInfo +
                ", streamId='" + streamId + '\'' +
                ", tag='" + tag + '\'' +
                ", iceServers='" + iceServers + '\'' +
                ", config='" + config + '\'' +
                '}';
    }
}
