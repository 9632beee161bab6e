package com.alipay.mobile.artvc.statistic;

/**
 * Sampling plan for quality reports, in seconds: from step1StartTime to step2StartTime a report every interval1
 * made of samples taken every sampleInterval1, then a report every interval2 of samples every sampleInterval2.
 */
public class QualityReport {
    public int step1StartTime = 0;
    public int step2StartTime = 60;
    public int interval1 = 10;
    public int sampleInterval1 = 2;
    public int interval2 = 30;
    public int sampleInterval2 = 5;

    @Override
    public String toString() {
        return "QualityReport{" + step1StartTime + ", " + step2StartTime + ", " + interval1 + "/" + sampleInterval1
                + ", " + interval2 + "/" + sampleInterval2 + "}";
    }
}
