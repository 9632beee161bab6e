/*
 * Holds one set of call statistics in public fields. Each field carries a fastjson JSONField
 * annotation that binds it to the JSON key it is written under or read from, so the key names, not
 * the Java names, form the wire format. The class has no logic beyond toString, which builds a
 * readable dump of every field.
 */
package com.alipay.mobile.artvccore.biz.statistic;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class OwnStatisticsData {

    @JSONField(name = "result")
    public int result;
    @JSONField(name = "localIp")
    public String localIp;
    @JSONField(name = "remoteIp")
    public String remoteIp;
    @JSONField(name = "turnServers")
    public List<String> turnServers;

    @JSONField(name = "stunServers")
    public List<String> stunServers;

    @JSONField(name = "isP2P")
    public boolean isP2P;

    /**
     * The key keeps the spelling Packgs, as do the other three packet counters. Renaming the key
     * changes the JSON produced and breaks any reader that expects it.
     */
    @JSONField(name = "sentAudioPackgs")
    public long sentAudioPackgs;

    @JSONField(name = "sentVideoPackgs")
    public long sentVideoPackgs;

    @JSONField(name = "sentAudioBytes")
    public long sentAudioBytes;

    @JSONField(name = "sentVideoBytes")
    public long sentVideoBytes;

    @JSONField(name = "recvAudioPackgs")
    public long recvAudioPackgs;

    @JSONField(name = "recvVideoPackgs")
    public long recvVideoPackgs;

    @JSONField(name = "recvAudioBytes")
    public long recvAudioBytes;

    @JSONField(name = "recvVideoBytes")
    public long recvVideoBytes;

    @JSONField(name = "callDuration")
    public long callDuration;

    @JSONField(name = "sentMinRtt")
    public int sentMinRtt;

    @JSONField(name = "sentMaxRtt")
    public int sentMaxRtt;

    /**
     * Unlike the other strings here, this field and streamId start non-null. An instance that
     * never has them set still serializes "" and "default" rather than null.
     */
    @JSONField(name = "codecImplementationName")
    public String codecImplementationName = "";

    @JSONField(name = "streamId")
    public String streamId = "default";


    @Override
    public String toString() {
        return "OwnStatisticsData{" +
                "result=" + result +
                ", localIp='" + localIp + '\'' +
                ", remoteIp='" + remoteIp + '\'' +
                ", turnServers=" + turnServers +
                ", stunServers=" + stunServers +
                ", isP2P='" + isP2P + '\'' +
                ", sentAudioPackgs=" + sentAudioPackgs +
                ", sentVideoPackgs=" + sentVideoPackgs +
                ", sentAudioBytes=" + sentAudioBytes +
                ", sentVideoBytes=" + sentVideoBytes +
                ", recvAudioPackgs=" + recvAudioPackgs +
                ", recvVideoPackgs=" + recvVideoPackgs +
                ", recvAudioBytes=" + recvAudioBytes +
                ", recvVideoBytes=" + recvVideoBytes +
                ", callDuration=" + callDuration +
                ", sentMinRtt=" + sentMinRtt +
                ", sentMaxRtt=" + sentMaxRtt +
                ", codecImplementationName=" + codecImplementationName +
                ", streamId=" + streamId +
                '}';
    }
}
