/*
 * Derives the average encoder QP per frame from cumulative frame and QP-sum counters.
 */
package com.alipay.mobile.artvccore.biz.statistic;

public class QpSumStatics {
    public int lastFramesEncoded = 0;
    public int lastQqSum = 0;
    public int lastAvgQp = 0;

    /**
     * Averages over the frames since the last update: 100 frames with sum 3000, then 130 frames
     * with sum 3900, gives 900/30 = 30. If either counter has not grown, the last average is
     * returned and the baseline is kept.
     */
    public int calAvgQpSum(int framesEncoded, int nowQpSum) {
        int avgQp = lastAvgQp;

        if (framesEncoded > lastFramesEncoded && nowQpSum > lastQqSum) {
            avgQp =  (nowQpSum - lastQqSum) / (framesEncoded - lastFramesEncoded);
            lastFramesEncoded = framesEncoded;
            lastQqSum = nowQpSum;
            lastAvgQp = avgQp;
        }

        return avgQp;
    }

    public void reset() {
        lastFramesEncoded = 0;
        lastQqSum = 0;
        lastAvgQp = 0;

    }
}
