/*
 * Drives periodic quality sampling for a call on a dedicated handler thread. setQualityConfig
 * parses the "qualityReport" JSON and derives how many samples make up one batch. startReportTask
 * posts the first MSG_SAMPLE, and ReportHandler reschedules itself and forwards each sample to the
 * registered IQualityReport callback. Sampling uses sampleInterval1 until step2Ts seconds have
 * passed since start, then sampleInterval2 until reportEndTs, then it stops. stopReportTask
 * removes pending samples, quits the looper and drops the handler, so the next getHandler call
 * starts a fresh thread.
 */
package com.alipay.mobile.artvccore.biz.statistic;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.artvccore.api.wrapper.log.Log;

public class QualityReportMgr {
    public static final String TAG = "QualityReportMgr";

    public QualityReportConfig mConfig;
    public QualityReportMgr.ReportHandler mHandler = null;
    public HandlerThread mStatsThread;
    public static volatile QualityReportMgr instance;
    public long mStartTime = 0;


    public long startTs = 0;
    /**
     * Samples per batch in each phase; these defaults apply until a config overrides them.
     */
    public int sample1Count = 3;
    public int sample2Count = 1;
    /**
     * Double-checked lazy singleton; the volatile field makes the constructed instance visible to
     * other threads.
     */
    public static QualityReportMgr get() {
        if (instance == null) {
            synchronized (QualityReportMgr.class) {
                if (instance == null) {
                    instance = new QualityReportMgr();
                }
            }
        }
        return instance;
    }

    public IQualityReport mCallBack;
    public void setQualityReportCallback(IQualityReport callback) {
        mCallBack = callback;
    }

    private void handlerQuit() {
        if (mHandler != null) {
            mHandler.getLooper().quit();
            mHandler = null;
        }
    }

    public static final int MSG_SAMPLE = 1;

    public void resetStartTs() {
        startTs = 0;
    }

    private void sendSampleMessage(long intervalSeconds) {
        if (0 == startTs) {
            startTs = System.currentTimeMillis()/1000;
        }
        getHandler().sendEmptyMessageDelayed(MSG_SAMPLE, intervalSeconds * 1000);
    }

    private void removeSampleMessage() {
        getHandler().removeMessages(MSG_SAMPLE);
    }

    /**
     * Lazily creates the "artvc_report" thread and its handler; after handlerQuit nulls mHandler,
     * the next call creates a new thread.
     */
    public ReportHandler getHandler() {
        if (mHandler == null) {
            mStatsThread = new HandlerThread("artvc_report");
            mStatsThread.start();
            mHandler = new ReportHandler(mStatsThread.getLooper());
        }
        return mHandler;
    }

    /**
     * An empty string or a missing "qualityReport" entry clears mConfig, which makes
     * startReportTask do nothing. Batch sizes are integer quotients, so rpcInterval1 30 with
     * sampleInterval1 10 gives 3. A zero in either value keeps the previous count, and parse
     * errors are only logged.
     */
    public void setQualityConfig(String config) {
        try {
            Log.D(TAG, "setQualityConfig config=" + config);

            if (TextUtils.isEmpty(config)) {
                mConfig = null;
                return;
            }

            JSONObject configJson = JSON.parseObject(config);
            String qualityReportStr = configJson.getString("qualityReport");
            if (TextUtils.isEmpty(qualityReportStr)) {
                mConfig = null;
                return;
            }

            mConfig = JSON.parseObject(qualityReportStr,QualityReportConfig.class);

            if (0 !=mConfig.rpcInterval1 && 0 != mConfig.sampleInterval1) {
                sample1Count = mConfig.rpcInterval1/ mConfig.sampleInterval1;
            }
            if (0 !=mConfig.rpcInterval2 && 0 != mConfig.sampleInterval2) {
                sample2Count = mConfig.rpcInterval2/ mConfig.sampleInterval2;
            }

        }catch (Exception e) {
            Log.E(TAG,e,"setQualityConfig exp");
        }
    }

    /**
     * Needs setQualityConfig to have run first, and returns without scheduling when there is no
     * config or rpcInterval1 is not positive. mStartTime is the point handleSample measures
     * elapsed seconds from.
     */
    public void startReportTask() {

        if (mConfig == null || mConfig.rpcInterval1 <= 0) {
            return;
        }

        mStartTime = System.currentTimeMillis();
        sendSampleMessage(mConfig.sampleInterval1);

        Log.D(TAG, "startReportTask config=" + mConfig);
    }

    /**
     * removeSampleMessage goes through getHandler, so with no handler it creates one, which
     * handlerQuit then ends straight away.
     */
    public void stopReportTask() {
        mStartTime = 0;
        removeSampleMessage();
        handlerQuit();
        resetStartTs();
        Log.D(TAG, "stopReportTask config=" + mConfig);
    }

    public class ReportHandler extends Handler {
        public long timeInterval = 0;
        public ReportHandler(Looper looper) {
            super(looper);
        }

        /**
         * Schedules the next message before notifying, based on seconds elapsed since mStartTime.
         * With step2Ts 60 and reportEndTs 300, a sample at 45 s uses sampleInterval1, one at 120 s
         * uses sampleInterval2, and at 300 s or later no new message is posted. The callback runs
         * on this handler's thread.
         */
        private void handleSample() {
            if (mConfig == null) {
                return;
            }
            long millis = 0;
            Log.D(TAG, "handleSample start!!! timeInterval="+timeInterval);

            millis = System.currentTimeMillis() - mStartTime;
            timeInterval = millis/1000;

            if (timeInterval < mConfig.step2Ts) {
                sendEmptyMessageDelayed(MSG_SAMPLE, mConfig.sampleInterval1 * 1000L);
                notifyQualitySample(mConfig.sampleInterval1, sample1Count);
            } else if (timeInterval < mConfig.reportEndTs) {
                sendEmptyMessageDelayed(MSG_SAMPLE, mConfig.sampleInterval2 * 1000L);
                notifyQualitySample(mConfig.sampleInterval2, sample2Count);
            } else {
                removeMessages(MSG_SAMPLE);
            }

        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_SAMPLE) {
                handleSample();
            }
        }

        private void notifyQualitySample (long ts, int count) {
            if ( mCallBack != null) {
                mCallBack.onQualitySample(ts, count);
            }
        }
    }
}
