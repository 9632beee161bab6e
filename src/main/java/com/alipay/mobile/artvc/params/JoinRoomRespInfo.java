/*
 * Holds a join-room reply: status in baseResponseInfo, plus session ID, config and extra info
 * strings.
 */
package com.alipay.mobile.artvc.params;

public class JoinRoomRespInfo {
    public BaseResponseInfo baseResponseInfo;
    public String sessionId;
    public String config;
    public String extraInfo;

    @Override
    public String toString() {
        return "JoinRoomRespInfo{" +
                "baseResponseInfo=" + baseResponseInfo +
                ", sessionId='" + sessionId + '\'' +
                ", config='" + config + '\'' +
                ", extraInfo='" + extraInfo + '\'' +
                '}';
    }
}
