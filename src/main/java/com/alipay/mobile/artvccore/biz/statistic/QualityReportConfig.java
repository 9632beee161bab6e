/*
 * Holds report timing settings bound to fastjson keys. There are two stages, each with a start
 * value, an rpc interval and a sample interval, plus one end value. Each field starts at the
 * default shown: 0 and 180 for the two stage starts, 3600 for the end, 15 for both rpc intervals,
 * and 5 and 15 for the sample intervals.
 */
package com.alipay.mobile.artvccore.biz.statistic;

import com.alibaba.fastjson.annotation.JSONField;

public class QualityReportConfig {

    @JSONField(name = "step1Ts")
    public int step1Ts = 0;

    @JSONField(name = "rpcInterval1")
    public int rpcInterval1 = 15;

    @JSONField(name = "sampleInterval1")
    public int sampleInterval1 = 5;

    @JSONField(name = "step2Ts")
    public int step2Ts = 180;

    @JSONField(name = "rpcInterval2")
    public int rpcInterval2 = 15;

    @JSONField(name = "sampleInterval2")
    public int sampleInterval2 = 15;

    @JSONField(name = "reportEndTs")
    public int reportEndTs = 3600;

    @Override
    public String toString() {
        return "QualityReportConfig{" +
                "step1Ts=" + step1Ts +
                ", rpcInterval1=" + rpcInterval1 +
                ", sampleInterval1=" + sampleInterval1 +
                ", step2Ts=" + step2Ts +
                ", rpcInterval2=" + rpcInterval2 +
                ", sampleInterval2=" + sampleInterval2 +
                ", reportEndTs=" + reportEndTs +
                '}';
    }
}
