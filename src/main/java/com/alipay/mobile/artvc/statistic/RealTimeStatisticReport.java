/*
 * Carries one snapshot of a stream's send and receive figures, all as strings, so each field holds
 * whatever text its producer wrote and may stay null when a figure is not filled in.
 */
package com.alipay.mobile.artvc.statistic;

/**
 * Figures of one stream at one moment, as text. Bitrates are in bits per second, loss rates are fractions.
 */
public class RealTimeStatisticReport {
    public String totalSendBitrate;
    public String totalRecvBitrate;
    public String rtt;
    public String videoSendBitrate;
    public String videoSendFps;
    public String videoRecvBitrate;
    public String videoRecvFps;
    public String audioSendBitrate;
    public String audioRecvBitrate;
    public String videoLossRate;
    public String audioLossRate;
    public String cpu;

    @Override
    public String toString() {
        // Prints every field wrapped in single quotes; a null field shows as 'null', since string
        // concatenation turns null into that text.
        return "RealTimeStatisticReport{" +
                "totalSendBitrate='" + totalSendBitrate + '\'' +
                ", totalRecvBitrate='" + totalRecvBitrate + '\'' +
                ", rtt='" + rtt + '\'' +
                ", videoSendBitrate='" + videoSendBitrate + '\'' +
                ", videoSendFps='" + videoSendFps + '\'' +
                ", videoRecvBitrate='" + videoRecvBitrate + '\'' +
                ", videoRecvFps='" + videoRecvFps + '\'' +
                ", audioSendBitrate='" + audioSendBitrate + '\'' +
                ", audioRecvBitrate='" + audioRecvBitrate + '\'' +
                ", videoLossRate='" + videoLossRate + '\'' +
                ", audioLossRate='" + audioLossRate + '\'' +
                ", cpu='" + cpu + '\'' +
                '}';
    }
}
