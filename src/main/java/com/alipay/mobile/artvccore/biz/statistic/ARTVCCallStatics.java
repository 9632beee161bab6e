/*
 * Collects per-call statistics for a video call and feeds it periodic quality samples. Callers
 * push live key/value stats into mRealTimeStats and snapshot them into mShareStats with
 * copyToShareStats. startReportTask registers this object with QualityReportMgr, whose handler
 * thread calls onQualitySample; that method reads a second copy through copyFromShareStats and
 * turns it into QualityData entries. Candidate lines fill the reflexive local and remote
 * addresses, and setConnected and submit mark the connected and exit times. submit also copies
 * result, route and duration into mStaticsData and stops sampling, after which getCallExtraInfo
 * can serialize a subset of mStaticsData as JSON.
 */
package com.alipay.mobile.artvccore.biz.statistic;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.artvccore.api.report.StatisticsData;
import com.alipay.mobile.artvccore.api.wrapper.log.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

public class ARTVCCallStatics implements Statistic, IQualityReport {
    public static final String TAG = "ARTVCCallStatics";
    /**
     * Set by the first submit, so any later submit returns at once.
     */
    public boolean bSubmit = false;
    public int result = 0;

    public int preWidth = 0;
    public int preHeight = 0;
    public int encodeWidth = 0;
    public int encodeHeight = 0;
    public int maxFps = 15;
    public int minFps = 0;
    public int maxBitrate = 0;
    /**
     * Taken when this object is created, not when the call connects; getDuration measures from
     * connectedTs instead.
     */
    public long startTime = System.currentTimeMillis();
    public long joinTime = 0;
    public long answerTime = 0;
    public long iceTime = 0;
    public long exitTime = 0;
    public int rcvWidth = 480;
    public int rcvHeight = 360;
    public String roomId = "";
    public String  msg = "";
    public String business = "";
    public String route = "";
    /**
     * Stays null until a caller sets it or getCallEndType fills it from result.
     */
    public CallEndType endType;
    public String brokerId = "";

    public long audioPacketsLost = 0;
    public long audioPacketsSent = 0;
    public long videoPacketsLost = 0;
    public long videoPacketsSent = 0;
    public StatisticsData mStaticsData = new StatisticsData();
    /**
     * Live stats written by addRealTimeStatsValToTable; Hashtable methods are synchronized, so
     * each single put is atomic.
     */
    public Hashtable<String, String> mRealTimeStats = new Hashtable();
    /**
     * Snapshot passed between threads; it is read and written only inside the two synchronized
     * copy methods.
     */
    public Hashtable<String, String> mShareStats = new Hashtable();
    /**
     * Reused buffer that copyFromShareStats returns, so each call overwrites the map the previous
     * caller received.
     */
    public Hashtable<String,String> mCopyStats = new Hashtable();
    /**
     * Null means the report task has not been started for this call; any non-null value blocks a
     * restart.
     */
    public Boolean hasStart;
    public boolean isConnected = false;
    /**
     * Zero until setConnected runs; getDuration reports zero while it stays zero.
     */
    public long connectedTs = 0;

    /**
     * Samples gathered since the last clear; onQualitySample empties the list once it reaches the
     * requested count.
     */
    public List<QualityData> qualityDatas = new ArrayList<QualityData>();

    public String  srtpCipher;
    public String  srtpSendMaster;
    public String  srtpSendSalt;
    public String  srtpRecvMaster;
    public String  srtpRecvSalt;
    public String codecImplName = "";

    /**
     * The route value that isP2P treats as a direct peer-to-peer path.
     */
    public static final String ROUTE_P2P = "local";

    /**
     * Runs on the QualityReportMgr handler thread. It takes a snapshot of the shared stats and
     * appends one sample. When count samples are held (3 with the default sample1Count), it logs
     * and clears the list so the next batch starts over.
     */
    @Override
    public void onQualitySample(long ts, int count) {
        Hashtable<String, String> copyStats = copyFromShareStats();
        QualityData qualityData = genQualityData(ts, copyStats);
        qualityDatas.add(qualityData);

        if (qualityDatas.size() >= count) {
            Log.D(TAG,"reportQualityLog start ***" + "  sampleCount=" + count);
            qualityDatas.clear();
        }
    }

    private QualityData genQualityData(long ts, Hashtable<String, String> copyStats) {
        QualityData qualityData = new QualityData();

        // One-based position of this sample in the current batch; time is interval times position,
        // so the third sample at a 10 s interval gets "30".
        int reportPos = qualityDatas.size() + 1;
        qualityData.time = String.valueOf(ts * reportPos);
        // Any missing key leaves its field null, because Hashtable.get returns null for absent
        // keys.
        qualityData.rtt = copyStats.get("RTT");
        qualityData.totalRecvBitrate = copyStats.get("totalRecvBitrate");
        qualityData.totalSendBitrate = copyStats.get("totalSendBitrate");
        qualityData.audioRecvBitrate = copyStats.get("audioRecvBitrate");
        qualityData.audioSendBitrate = copyStats.get("audioSendBitrate");
        qualityData.videoEncodeType = copyStats.get("videoEncodeType");
        qualityData.videoRecvFps = copyStats.get("videoRecvFps");
        qualityData.videoRecvResolution = copyStats.get("videoRecvResolution");
        qualityData.videoSendFps = copyStats.get("videoSendFps");
        qualityData.videoSendResolution = copyStats.get("videoSendResolution");
        qualityData.codecImplementationName = codecImplName;

        qualityData.audioLossRate = copyStats.get("audioLossRate");
        qualityData.videoLossRate = copyStats.get("videoLossRate");
        qualityData.availableSendBwe = copyStats.get("availableSendBwe");
        qualityData.isP2P = copyStats.get("isP2P");
        qualityData.actualEncBitrate = copyStats.get("actualEncBitrate");
        qualityData.encodeInputFps = copyStats.get("encodeInputFps");
        qualityData.cpu = copyStats.get("CPU");
        qualityData.videoSendBitrate = copyStats.get("videoSendBitrate");
        qualityData.videoRecvBitrate = copyStats.get("videoRecvBitrate");
        qualityData.avgQP = copyStats.get("avgQP");
        qualityData.audioCurrentDelayMs = copyStats.get("audioCurrentDelayMs");
        return qualityData;
    }

    /**
     * Copies the final result, the route-derived P2P flag and the duration in whole seconds into
     * mStaticsData; for example, 65400 ms becomes 65.
     */
    private void convertToStatisticsData() {
        if (mStaticsData != null) {
            mStaticsData.result = result;
            mStaticsData.isP2P = isP2P();
            mStaticsData.callDuration = getDuration() / 1000;
            Log.D(TAG, "convertToStatisticsData mStaticsData=" + mStaticsData);
        }
    }

    /**
     * Builds the subset of mStaticsData fields that getCallExtraInfo serializes; with a null
     * mStaticsData the object keeps its default field values.
     */
    private OwnStatisticsData convertToOwnStatisticsData() {
        OwnStatisticsData ownStatisticsData = new OwnStatisticsData();

        if (mStaticsData != null) {
            ownStatisticsData.result = mStaticsData.result;
            ownStatisticsData.localIp = mStaticsData.localIp;
            ownStatisticsData.remoteIp = mStaticsData.remoteIp;
            ownStatisticsData.turnServers = mStaticsData.turnServers;
            ownStatisticsData.stunServers = mStaticsData.stunServers;
            ownStatisticsData.isP2P = mStaticsData.isP2P;

            ownStatisticsData.sentAudioPackgs = mStaticsData.sentAudioPackgs;
            ownStatisticsData.sentVideoPackgs = mStaticsData.sentVideoPackgs;
            ownStatisticsData.sentAudioBytes = mStaticsData.sentAudioBytes;
            ownStatisticsData.sentVideoBytes = mStaticsData.sentVideoBytes;

            ownStatisticsData.recvAudioPackgs = mStaticsData.recvAudioPackgs;
            ownStatisticsData.recvVideoPackgs = mStaticsData.recvVideoPackgs;
            ownStatisticsData.recvAudioBytes = mStaticsData.recvAudioBytes;
            ownStatisticsData.recvVideoBytes = mStaticsData.recvVideoBytes;

            ownStatisticsData.callDuration = mStaticsData.callDuration;
            ownStatisticsData.sentMinRtt = mStaticsData.sentMinRtt;
            ownStatisticsData.sentMaxRtt = mStaticsData.sentMaxRtt;

            ownStatisticsData.codecImplementationName = this.codecImplName;
        }

        return ownStatisticsData;
    }

    public StatisticsData getStatisticsData() {
        return mStaticsData;
    }

    /**
     * Returns "" if building or serializing fails; the failure is only logged.
     */
    public String getCallExtraInfo() {
        String extra = "";

        try {
            OwnStatisticsData ownStatisticsData = convertToOwnStatisticsData();
            extra = JSON.toJSONString(ownStatisticsData);
        } catch (Throwable exp) {
            Log.D(TAG, "getCallExtraInfo exp=" + exp.toString());
        }

        return extra;
    }

    /**
     * Both copy methods lock this object, so a reader never sees mShareStats half cleared while it
     * is being refilled.
     */
    public synchronized void copyToShareStats() {
        mShareStats.clear();
        mShareStats.putAll(mRealTimeStats);
    }

    public synchronized Hashtable<String,String> copyFromShareStats() {
        mCopyStats.clear();
        mCopyStats.putAll(mShareStats);
        return mCopyStats;
    }

    /**
     * Empty keys are dropped and null values are stored as "", because Hashtable rejects null keys
     * and values.
     */
    public void addRealTimeStatsValToTable(String key,String val) {
        if (!TextUtils.isEmpty(key) && mRealTimeStats != null) {
            try {
                mRealTimeStats.put(key, val == null ? "" : val);
            }catch (Exception e) {
                Log.E(TAG, e, "addRealTimeStatsValToTable exp");
            }
        }
    }

    /**
     * Creates the extras map on first use and logs only the first time a key appears. Existing
     * values are overwritten, and null values become "".
     */
    public void addStatisticsDataExtras(String key,String val) {
        if (mStaticsData == null) {
            return;
        }

        if (mStaticsData.extras == null) {
            mStaticsData.extras = new HashMap<String, String>();
        }

        if (!TextUtils.isEmpty(key)) {
            try {
                if (!mStaticsData.extras.containsKey(key)) {
                    Log.D("StatisticsData", "addExtras key=" + key + ";val=" + val);
                }

                mStaticsData.extras.put(key, val == null ? "" : val);
            } catch (Exception exp) {
                Log.D("StatisticsData", "addExtras exp=" + exp.toString());
            }

        }

    }

    /**
     * Only the first call on each instance starts QualityReportMgr and registers this object as
     * its callback. The manager still schedules nothing unless a config with a positive
     * rpcInterval1 has been set.
     */
    public void startReportTask() {
        if (hasStart == null) {
            hasStart = new Boolean(true);
            QualityReportMgr.get().startReportTask();
            QualityReportMgr.get().setQualityReportCallback(this);


        }
    }

    /**
     * Milliseconds from setConnected to exitTime, or zero if never connected; for example,
     * connectedTs 10000 and exitTime 70000 give 60000.
     */
    public long getDuration() {
        long duration = 0;
        if (connectedTs != 0) {
            duration = Math.abs(exitTime - connectedTs);
        }

        return duration;
    }

    /**
     * Runs once per instance. It keeps an exitTime set earlier or takes the current time, and must
     * set it before convertToStatisticsData so the duration uses it. It then stops the shared
     * report task.
     */
    @Override
    public void submit() {
        if (bSubmit) {
            return;
        }
        bSubmit = true;
        exitTime = exitTime > 0 ? exitTime : System.currentTimeMillis();
        String res = rcvWidth + "x" + rcvHeight;

        convertToStatisticsData();

        QualityReportMgr.get().stopReportTask();
    }

    /**
     * On the first call, fills endType from result: 0 maps to CALLEE_EXIT and anything else to
     * CALLING_ERROR. That choice is kept afterwards.
     */
    public String getCallEndType() {
        if (endType == null) {
            endType =(result == 0) ? CallEndType.CALLEE_EXIT : CallEndType.CALLING_ERROR;
        }

        return endType.getValue();
    }

    public boolean isP2P() {
        return (TextUtils.isEmpty(route)) ? false : ROUTE_P2P.equals(route);
    }

    public static final String CANDIDATE_REFLEX_IP_KEY = "srflx";
    /**
     * Splits the line on single spaces and returns "raddr:rport", so "... typ srflx raddr A rport
     * P" gives "A:P". It returns "" when the line is empty or lacks "srflx", and raddr alone
     * (possibly null) when rport is missing.
     */
    private String getCandidateReflexIp(String candidate) {
        String candidateIp = "";
        // candidate line form: ... typ srflx raddr <address> rport <port> generation 0

        if (!TextUtils.isEmpty(candidate) && candidate.contains(CANDIDATE_REFLEX_IP_KEY)) {
            String[] candArray = candidate.split(" ");
            String raddr = null;
            String rport = null;

            for (int i = 0; i < candArray.length; i++) {

                if ("raddr".equalsIgnoreCase(candArray[i]) && (i + 1) < candArray.length) {
                    raddr = candArray[i + 1];
                } else if ("rport".equalsIgnoreCase(candArray[i]) && (i + 1) < candArray.length) {
                    rport = candArray[i + 1];
                }
            }
            Log.D(TAG, "getCandidateReflexIp ip=" + raddr + ";port=" + rport);

            if (!TextUtils.isEmpty(raddr) && !TextUtils.isEmpty(rport)) {
                candidateIp = raddr + ":" + rport;
            } else {
                candidateIp = raddr;
            }
        }

        return candidateIp;
    }

    /**
     * Keeps the first non-empty local address, so later candidates are ignored once localIp is
     * set; an empty result lets the next candidate try again.
     */
    public void reportLocalReflexIp(String candidate) {
        if (mStaticsData != null && !TextUtils.isEmpty(mStaticsData.localIp)) {
            return;
        }

        String candIp = getCandidateReflexIp(candidate);

        if (mStaticsData != null) {
            mStaticsData.localIp = candIp;
        }
    }

    /**
     * Applies the same first-value-wins rule as reportLocalReflexIp, to the remote address.
     */
    public void reportRemoteReflexIp(String candidate) {
        if (mStaticsData != null && !TextUtils.isEmpty(mStaticsData.remoteIp)) {
            return;
        }

        String candIp = getCandidateReflexIp(candidate);

        if (mStaticsData != null) {
            mStaticsData.remoteIp = candIp;
        }
    }

    /**
     * Starts the clock that getDuration measures from; calling this again moves the start forward.
     */
    public void setConnected() {
        isConnected = true;
        connectedTs = System.currentTimeMillis();
    }

    @Override
    public String toString() {
        return "ARTVCCallStatics{" +
                "bSubmit=" + bSubmit +
                ", result=" + result +
                ", preWidth=" + preWidth +
                ", preHeight=" + preHeight +
                ", encodeWidth=" + encodeWidth +
                ", encodeHeight=" + encodeHeight +
                ", maxFps=" + maxFps +
                ", minFps=" + minFps +
                ", maxBitrate=" + maxBitrate +
                ", startTime=" + startTime +
                ", answerTime=" + answerTime +
                ", joinTime=" + joinTime +
                ", iceTime=" + iceTime +
                ", exitTime=" + exitTime +
                ", rcvWidth=" + rcvWidth +
                ", rcvHeight=" + rcvHeight +
                ", roomId='" + roomId + '\'' +
                ", msg='" + msg + '\'' +
                ", business='" + business + '\'' +
                ", route='" + route + '\'' +
                '}';
    }
}
