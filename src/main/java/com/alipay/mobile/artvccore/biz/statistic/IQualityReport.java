package com.alipay.mobile.artvccore.biz.statistic;

/**
 * Called by QualityReportMgr on each quality sample: ts is the sampling interval in use, count the number of
 * samples that make up one report.
 */
public interface IQualityReport {
    void onQualitySample(long ts, int count);
}
