/*
 * Plain request fields for publishing a stream: session, resolution string, audio and video
 * switches, bitrate, stream tag and fps.
 */
package com.alipay.mobile.artvc.params;

public class PublishReqInfo {
    public String sessionId;
    public String resolution;
    public boolean audioEnable;
    public boolean videoEnable;
    public int maxBitrate;
    public String StreamTag;
    public int fps;
}
