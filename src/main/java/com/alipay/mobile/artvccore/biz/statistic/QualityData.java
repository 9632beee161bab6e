/*
 * Carries one sample of call quality as strings, with every field bound by a fastjson JSONField
 * annotation to its JSON key. Each numeric metric starts as "0", the two resolutions and the codec
 * name start as the empty string, and streamId starts as "default". A freshly built sample
 * therefore has a non-null value in every field before any value is filled in. toString gives a
 * readable dump for logging.
 */
package com.alipay.mobile.artvccore.biz.statistic;

import com.alibaba.fastjson.annotation.JSONField;

public class QualityData {

    @JSONField(name = "time")
    public String time = "0";

    @JSONField(name = "rtt")
    public String rtt = "0";

    @JSONField(name = "totalRecvBitrate")
    public String totalRecvBitrate = "0";

    @JSONField(name = "totalSendBitrate")
    public String totalSendBitrate = "0";

    @JSONField(name = "audioRecvBitrate")
    public String audioRecvBitrate = "0";

    @JSONField(name = "audioSendBitrate")
    public String audioSendBitrate = "0";

    @JSONField(name = "videoEncodeType")
    public String videoEncodeType = "0";

    @JSONField(name = "videoRecvFps")
    public String videoRecvFps = "0";

    @JSONField(name = "videoRecvResolution")
    public String videoRecvResolution = "";

    @JSONField(name = "videoSendFps")
    public String videoSendFps = "0";

    @JSONField(name = "videoSendResolution")
    public String videoSendResolution = "";

    @JSONField(name = "codecImplementationName")
    public String codecImplementationName = "";

    @JSONField(name = "audioLossRate")
    public String audioLossRate = "0";

    @JSONField(name = "videoLossRate")
    public String videoLossRate = "0";

    @JSONField(name = "availableSendBwe")
    public String availableSendBwe = "0";

    /**
     * Stored as a string rather than a boolean as in OwnStatisticsData, so its "0" default and
     * whatever text callers set are kept as strings.
     */
    @JSONField(name = "isP2P")
    public String isP2P = "0";

    @JSONField(name = "actualEncBitrate")
    public String actualEncBitrate = "0";

    @JSONField(name = "encodeInputFps")
    public String encodeInputFps = "0";

    /**
     * The JSON key is the upper-case CPU while the field is named cpu, so code that reads the JSON
     * must look up the key, not the field name.
     */
    @JSONField(name = "CPU")
    public String cpu = "0";

    @JSONField(name = "videoSendBitrate")
    public String videoSendBitrate = "0";

    @JSONField(name = "videoRecvBitrate")
    public String videoRecvBitrate = "0";

    @JSONField(name = "avgQP")
    public String avgQP = "0";

    @JSONField(name = "audioCurrentDelayMs")
    public String audioCurrentDelayMs = "0";

    @JSONField(name = "streamId")
    public String streamId = "default";

    @Override
    public String toString() {
        return "QualityData{" +
                "time=" + time +
                ", rtt=" + rtt +
                ", totalRecvBitrate=" + totalRecvBitrate +
                ", totalSendBitrate=" + totalSendBitrate +
                ", audioRecvBitrate=" + audioRecvBitrate +
                ", audioSendBitrate=" + audioSendBitrate +
                ", videoEncodeType=" + videoEncodeType +
                ", videoRecvFps=" + videoRecvFps +
                ", videoRecvResolution='" + videoRecvResolution + '\'' +
                ", videoSendFps=" + videoSendFps +
                ", videoSendResolution='" + videoSendResolution + '\'' +
                ", codecImplementationName='" + codecImplementationName + '\'' +
                ", audioLossRate=" + audioLossRate +
                ", videoLossRate=" + videoLossRate +
                ", availableSendBwe=" + availableSendBwe +
                ", isP2P=" + isP2P +
                ", streamId=" + streamId +
                '}';
    }
}
