/*
 * Holds a create-room reply: status in baseResponseInfo, plus room, session, rtoken, config and
 * extra info as strings.
 */
package com.alipay.mobile.artvc.params;

public class CreateRoomRespInfo {
    public BaseResponseInfo baseResponseInfo;
    public String roomId;
    public String sessionId;
    public String rtoken;
    public String config;
    public String extraInfo;

    @Override
    public String toString() {
        // Null strings print as 'null' inside quotes.
        return "CreateRoomRespInfo{" +
                "baseResponseInfo=" + baseResponseInfo +
                ", roomId='" + roomId + '\'' +
                ", sessionId='" + sessionId + '\'' +
                ", rtoken='" + rtoken + '\'' +
                ", config='" + config + '\'' +
                ", extraInfo='" + extraInfo + '\'' +
                '}';
    }
}
