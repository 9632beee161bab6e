/*
 * Turns a running byte counter into a bitrate in bits per second by comparing each reading with
 * the previous one.
 */
package com.alipay.mobile.artvccore.biz.statistic;

public class BitrateStatics {
    public long mLastCount;
    public double mLastTime = 0.0f;
    public int mBitrate;

    /**
     * The first call, or the first after reset, only stores the baseline and returns 0. Later
     * calls compute delta bytes * 8000 / delta ms, so 62500 bytes over 1000 ms gives 500000. Gaps
     * of 500 ms or less return the previous bitrate but still move the baseline.
     */
    public int calcBitrate(long byteCount, double nowMs) {
        if (Double.compare(mLastTime, 0.0f) <= 0) {
            mLastTime = nowMs;
            mLastCount = byteCount;
            return 0;
        }

        double deltaMs = Math.abs(nowMs - mLastTime);
        long byteCountDelta = Math.abs(byteCount - mLastCount);
        mLastTime = nowMs;
        mLastCount = byteCount;

        // only recompute the bitrate once more than 500 ms have passed
        if (Double.compare(deltaMs, 500.0) > 0) {
            mBitrate = (int) (byteCountDelta * 8 * 1000 / deltaMs);
        }

        return mBitrate;
    }

    public void reset() {
        mLastTime = 0.0f;
        mLastCount = 0;
        mBitrate = 0;
    }
}
