/*
 * Collects WebRTC call statistics and reports them as JSON through a Handler supplied by the
 * caller. The parse methods take stats reports or single values and overwrite public fields with
 * the latest audio, video, route, bandwidth and SRTP figures. Cumulative byte and packet counters
 * become rates and per-interval loss ratios. After setConfig derives batch counts, startReport
 * posts a task to a private HandlerThread; it sleeps between samples, snapshots those fields with
 * getCallStatstic and sends each batch as a JSON array string. Step one runs a fixed number of
 * batches, then step two repeats until stopReport clears isStarted, and the timing calls send one
 * separate time-cost summary.
 */
package com.alipay.mobile.artvccore.biz.mgr;

import alipay.webrtc.StatsReport;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.artvccore.api.report.APStatsReport;
import com.alipay.mobile.artvccore.api.signaltransfer.SignalSender;
import com.alipay.mobile.artvccore.api.wrapper.log.Log;
import com.alipay.mobile.artvccore.biz.client.PeerConnectionClient;
import com.alipay.mobile.artvccore.biz.statistic.BitrateStatics;
import com.alipay.mobile.artvccore.biz.statistic.QpSumStatics;

/**
 * Fields are public and are written by the parse methods while the task thread reads them in
 * getCallStatstic; no locking is used, so a sample may mix values from consecutive stats reports.
 */
public class StatisticsManager {
    public static final String TAG = "StatisticsManager";

    // audio recv and send bitrate statistics
    public BitrateStatics mAudioRecvBitrate = new BitrateStatics();
    /**
     * Each BitrateStatics instance keeps its own state between calls, so every counter stream
     * (audio/video/total, sent/received) needs its own instance and must not be shared.
     */
    public BitrateStatics mAudioSentBitrate = new BitrateStatics();


    // video recv and send bitrate statistics
    public BitrateStatics mVideoRecvBitrate = new BitrateStatics();
    public BitrateStatics mVideoSentBitrate = new BitrateStatics();

    /**
     * Fed from the selected connection's bytesReceived/bytesSent values in
     * parseSelectChannelValues, separate from the per-SSRC media counters.
     */
    public BitrateStatics mTotalRecvBitrate = new BitrateStatics();
    public BitrateStatics mTotalSentBitrate = new BitrateStatics();

    /**
     * Turns the encoder's qpSum and framesEncoded counters into the average QP string stored in
     * videoSendAVGQP.
     */
    public QpSumStatics mQpSumStatics = new QpSumStatics();

    /**
     * Wall-clock milliseconds from System.currentTimeMillis; 0 means "not yet recorded", and
     * resetTimeCostData restores that state.
     */
    public long connectStart = 0;
    public long connectEnd = 0;
    /**
     * Holds the status passed to EndEstablishConnecting; only the value "connected" (any case)
     * counts as success in the time-cost report.
     */
    public String connectEndType = null;
    public long conferenceEnd = 0;
    public String conferenceEndType = null;


    // audio recv info
    public long audioRecvPackets = 0;
    /**
     * The packet and lost counters below keep the previous report's cumulative values, so the next
     * report can compute loss over just the interval between the two.
     */
    public long audioRecvBytes = 0;
    public int audioRecvBytesRate = 0;
    public long audioRecvPacketsLost = 0;
    public String audioRecvSSRC = null;
    public String audioRecvCodecName = null;
    public String audioRecvCurrentDelay = null;
    public String audioRecvJitterBufferMs = null;
    /**
     * Fraction of packets lost between the last two reports, e.g. 0.01 for 1% lost; it is not a
     * percentage.
     */
    public float audioRecvLostRate = 0;


    // audio send info
    public long audioSendPackets = 0;
    public long audioSendBytes = 0;
    public int audioSendBytesRate = 0;
    public String audioSendSSRC = null;
    public String audioSendCodecName = null;
    public String audioSendRtt = null;
    public long audioSendPacketsLost = 0;
    public float audioSendLostRate = 0;



    // video recv info
    public long videoRecvPackets = 0;
    public long videoRecvBytes = 0;
    public int videoRecvBytesRate = 0;
    public long videoRecvPacketsLost = 0;
    public String videoRecvSSRC = null;
    public String videoRecvCodecName = null;
    public String videoRecvResolution = null;
    public String videoRecvFPS = null;
    public String videoRecvCurrentDelayMs = null;
    public String videoRecvJitterBufferMs = null;
    public String videoRecvRenderDelayMs = null;
    public String videoRecvDecodeMs = null;
    public String videoRecvFrameRateDecode = null;
    public String videoRecvFrameRateOutput = null;
    public String videoRecvNacksSent = null;
    public String videoRecvFirsSent = null;
    public String videoRecvPlisSent = null;
    public float videoRecvLostRate = 0;


    // SRTP parameters of the selected connection
    public String srtpCipher;
    public String srtpRecvMaster;
    public String srtpRecvSalt;
    public String srtpSendMaster;
    public String srtpSendSalt;

    // video send info
    public long videoSendPackets = 0;
    /**
     * Cumulative bytes sent for video, the counterpart of videoRecvBytes.
     */
    public long vidoeSendBytes = 0;
    public int videoSendBytesRate = 0;
    public String videoSendCodecImplName = null;
    public String videoSendAvgEncodeMs = null;
    public String videoSendRtt = null;
    public String videoSendResolution = null;
    public String videoSendFPS = null;
    public String videoSendInputFPS = null;
    public String videoSendSSRC = null;
    public String videoSendCodecName = null;
    public String videoSendAVGQP = null;
    public long videoSendPacketsLost = 0;
    public float videoSendLostRate = 0;


    // route info
    public String localIP = null;
    public String remoteIP = null;
    public String localCandidateType = null;
    public String remoteCandidateType = null;
    public String readable = null;
    public String writable = null;



    /**
     * Rates for the whole selected connection; they are set here but getCallStatstic does not
     * include them in the sample.
     */
    public int totalRecvBytesRate = 0;
    public int totalSendBytesRate = 0;



    /**
     * Parsed from googRtt of the selected candidate pair; a value that fails to parse leaves the
     * previous number in place.
     */
    public int sendRtt = 0;
    /**
     * Kept as the raw strings from the VideoBwe report; getCallStatstic converts them with
     * Integer.parseInt, so each non-null value must be a plain integer.
     */
    public String availableSendBandwidth = null;
    public String actualEncBitrate = null;
    public String targetEncBirate = null;
    public String retransmitBitrate = null;
    public String transmitBitrate = null;
    public String cpuUsage  = null;


    /**
     * Static fields are shared by every StatisticsManager instance, so a second manager overwrites
     * the pair id seen by the first.
     */
    public static String route = "";
    public static String selectedCandidatePairId = "";

    /**
     * Key Strings related to SRTP encryption and decryption
     */
    public static final String SRTP_CIPHER_KEY_STR = "srtpCipher";
    /**
     * Value names matched in parseValueWithSelectCandidatePairId, which spells the same strings
     * inline.
     */
    public static final String SRTP_SEND_MASTER_KEY_STR = "srtpSendMasterKey";
    public static final String SRTP_SEND_SALT_KEY_STR = "srtpSendSaltKey";
    public static final String SRTP_RECV_MASTER_KEY_STR = "srtpRecvMasterKey";
    public static final String SRTP_RECV_SALT_KEY_STR = "srtpRecvSaltKey";

    /**
     * Key names for SRTP, SSRC, codec and stats values; none of them is read inside this class.
     */
    public static final String KEY_SRTP_CIPHER = "srtpCipher";
    public static final String KEY_SRTP_RECV = "recvMasterSalt";
    public static final String KEY_SRTP_SEND = "sendMasterSalt";

    /**
     * Stats report names and value keys used when matching incoming values, mostly the
     * "goog"-prefixed WebRTC legacy stats names.
     */
    public static final String CHANNEL_AUDIO_KEY_STR = "Channel-audio-";
    public static final String KEY_SSRC_SEND_AUDIO = "audioSendSrrc";
    public static final String KEY_SSRC_SEND_VIDEO = "videoSendSrrc";
    public static final String KEY_SSRC_RECV_AUDIO = "audioRecvSrrc";
    public static final String KEY_SSRC_RECV_VIDEO = "videoRecvSrrc";
    public static final String KEY_CODEC_SEND_AUDIO = "audioSendCodec";
    public static final String KEY_CODEC_SEND_VIDEO = "videoSendCodec";
    public static final String KEY_CODEC_RECV_AUDIO = "audioRecvCodec";
    public static final String KEY_CODEC_RECV_VIDEO = "videoRecvCodec";
    public static final String KEY_STATS_AUDIO_CURRENT_DEALY = "audioCurrentDelayMs";
    public static final String KEY_STATS_VIDEO_SEND_BITRATE = "videoSendBitrate";
    public static final String KEY_STATS_VIDEO_RECV_BITRATE = "videoRecvBitrate";
    public static final String KEY_STATS_VIDEO_ENCODE_BITRATE = "actualEncBitrate";
    public static final String KEY_STATS_VIDEO_INPUT_FPS = "encodeInputFps";
    public static final String KEY_STATS_VIDEO_AVGQP = "avgQP";
    public static final String KEY_STATS_CPU_USAGE = "CPU";


    /**
     * The "goog"-prefixed names match the legacy getStats value names; each equalsIgnoreCase check
     * against them ignores case.
     */
    public static final String ACTIVE_CONNNECTION_KEY_STR ="googActiveConnection";
    public static final String CANDIDATE_PAIR_KEY_STR ="googCandidatePair";
    public static final String ROUTE_KEY_STR ="googLocalCandidateType";
    public static final String LOCAL_ADD_KEY_STR ="googLocalAddress";
    public static final String REMOTE_ADD_KEY_STR ="googRemoteAddress";
    public static final String SENDT_RTT_KEY_STR ="googRtt";
    public static final String VIDEOBWE_TYPE_KEY_STR ="VideoBwe";
    public static final String SEND_BANDWIDTH_KEY_STR ="googAvailableSendBandwidth";
    public static final String ACTUAL_ENC_BITERATE_KEY_STR ="googActualEncBitrate";
    public static final String SEND_VIDEO_CODEC_IMPL_NAME ="codecImplementationName";
    public static final String SELECT_CD_ID_KEY_STR ="selectedCandidatePairId";
    public static final String SSRC_KEY_STR ="ssrc";

    /**
     * Message Type Information to Handler
     */
    public static final int MSG_STEP_ONE_TASK = 16;
    /**
     * Codes 16 and 17 are handled by taskHandler on the stats thread, while 18 and 19 are sent to
     * transferHandler to carry a finished JSON string in msg.obj.
     */
    public static final int MSG_STEP_TWO_TASK = 17;
    public static final int MSG_REPORT_TIME_COST_INFO = 18;
    public static final int MSG_REPORT_STATSTICS_INFO = 19;



    /**
     * True from startReport until stopReport; the step tasks read it after each batch to decide
     * whether to queue the next one.
     */
    public boolean isStarted = false;

    public Context context = null;
    public Handler transferHandler = null;
    /**
     * Stored but never used by any method here.
     */
    public SignalSender signalSender = null;
    public PeerConnectionClient.PeerConnectionParameters peerParams = null;
    /**
     * Must be set through setConfig before startReport, which returns early while this is null;
     * the step tasks read the sample intervals from it.
     */
    public QualityReport reportConfig = null;
    /**
     * Number of step-one batches still to run; stepOneTask counts it down, and only setConfig sets
     * it back.
     */
    public int stepOneCount = 0;
    public int stepOneSampleCount = 0;
    public int stepTwoSampleCount = 0;

    /**
     * Thread information for reporting
     */
    public HandlerThread taskThread = null;
    public Handler taskHandler = null;


    /**
     * Starts true at construction and is never set back, so only the first batch produced by this
     * instance gets the extra sample taken at once.
     */
    public boolean firstSamplePoint = true;

    /**
     * Stores the collaborators and starts a dedicated HandlerThread at once; that thread keeps
     * running after stopReport, since nothing here quits its looper.
     */
    public StatisticsManager(Context activity,Handler handler,SignalSender sender,PeerConnectionClient.PeerConnectionParameters params){

        context = activity;
        transferHandler = handler;
        signalSender = sender;
        peerParams = params;

        // The step tasks call Thread.sleep between samples, so they run on this separate thread
        // and never block the caller's or transferHandler's looper.
        taskThread = new HandlerThread("StatsticsManaget_HandlerThread");
        taskThread.start();
        // Bound to the worker thread's looper, so handleMessage and therefore stepOneTask and
        // stepTwoTask run one at a time in arrival order.
        taskHandler = new Handler(taskThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Only the two step codes are handled here; any other code is ignored.
                switch (msg.what) {
                    case MSG_STEP_ONE_TASK:
                        stepOneTask();
                        break;

                    case MSG_STEP_TWO_TASK:
                        stepTwoTask();
                        break;

                    default:
                        break;
                }
            }
        };
    }

    /**
     * Builds one snapshot of the current field values as a JSON object grouped like the legacy
     * stats reports (candidate pair, VideoBwe, SSRC send/receive) plus base and config sections
     * and a time stamp. Numeric strings go through Integer.parseInt with 0 for null, so a value
     * such as "12.5" would make parseInt throw a NumberFormatException out of this method.
     */
    private JSONObject getCallStatstic(){
        JSONObject object = new JSONObject();

        // Route values are copied unchanged as strings, or null if they have not been seen since
        // the last resetData.
        JSONObject cadidatePairObject = new JSONObject();
        cadidatePairObject.put("googRtt", sendRtt);
        cadidatePairObject.put("googLocalCandidateType", localCandidateType);
        cadidatePairObject.put("googRemoteCandidateType", remoteCandidateType);
        cadidatePairObject.put("googLocalAddress", localIP);
        cadidatePairObject.put("googRemoteAddress", remoteIP);
        cadidatePairObject.put("googReadable", readable);
        cadidatePairObject.put("googWritable",writable);

        object.put("googCandidatePair", cadidatePairObject);



        // The bandwidth values arrive only through parseVideoBweInfo; until then each is null and
        // is written as 0.
        JSONObject bweObject = new JSONObject();
        bweObject.put("googAvailableSendBandwidth", (availableSendBandwidth != null) ? Integer.parseInt(availableSendBandwidth): 0);
        bweObject.put("googTargetEncBitrate", (targetEncBirate != null) ? Integer.parseInt(targetEncBirate): 0);
        bweObject.put("googActualEncBitrate", (actualEncBitrate != null) ? Integer.parseInt(actualEncBitrate): 0);
        bweObject.put("googRetransmitBitrate", (retransmitBitrate != null) ? Integer.parseInt(retransmitBitrate): 0);
        bweObject.put("googTransmitBitrate", (transmitBitrate != null) ? Integer.parseInt(transmitBitrate): 0);

        object.put("VideoBwe", bweObject);


        // lostRate and bpsSend are written as strings built by concatenation, e.g. a rate of 0.25f
        // becomes "0.25", while the receive side below writes the same keys as numbers.
        JSONObject videoSendObject = new JSONObject();
        videoSendObject.put("googCodecName", videoSendCodecName);
        videoSendObject.put("googAvgEncodeMs", (videoSendAvgEncodeMs != null) ? Integer.parseInt(videoSendAvgEncodeMs) : 0);
        videoSendObject.put("googFrameRateInput", (videoSendInputFPS != null) ? Integer.parseInt(videoSendInputFPS): 0);
        videoSendObject.put("googFrameRateSent", (videoSendFPS != null) ? Integer.parseInt(videoSendFPS) : 0);
        videoSendObject.put("googRtt", (videoSendRtt != null) ? Integer.parseInt(videoSendRtt) : 0);
        videoSendObject.put("resolution", videoSendResolution);
        // A NaN or Infinity rate, from an interval with no new packets, is written as the text
        // "NaN" or "Infinity".
        videoSendObject.put("lostRate",""+  videoSendLostRate );
        videoSendObject.put("bpsSend",""+  videoSendBytesRate  );

        object.put("ssrcVideoSend", videoSendObject);


        JSONObject videoRecvObject = new JSONObject();
        // Delay and frame-rate figures use the same null-to-0 rule as above.
        videoRecvObject.put("googCurrentDelayMs", (videoRecvCurrentDelayMs != null) ? Integer.parseInt(videoRecvCurrentDelayMs) : 0);
        videoRecvObject.put("googJitterBufferMs", (videoRecvJitterBufferMs != null) ? Integer.parseInt(videoRecvJitterBufferMs) : 0);
        videoRecvObject.put("googRenderDelayMs", (videoRecvRenderDelayMs != null) ? Integer.parseInt(videoRecvRenderDelayMs) : 0);
        videoRecvObject.put("googDecodeMs", (videoRecvDecodeMs != null) ? Integer.parseInt(videoRecvDecodeMs) : 0);
        videoRecvObject.put("googCodecName", videoRecvCodecName);
        videoRecvObject.put("googFrameRateDecoded", (videoRecvFrameRateDecode != null) ? Integer.parseInt(videoRecvFrameRateDecode) : 0);
        videoRecvObject.put("googFrameRateOutput", (videoRecvFrameRateOutput != null) ? Integer.parseInt(videoRecvFrameRateOutput) : 0);
        videoRecvObject.put("googFrameRateReceived", (videoRecvFPS != null) ? Integer.parseInt(videoRecvFPS): 0);
        videoRecvObject.put("googNacksSent", (videoRecvNacksSent != null) ? Integer.parseInt(videoRecvNacksSent) : 0);
        videoRecvObject.put("googFirsSent", (videoRecvFirsSent != null) ? Integer.parseInt(videoRecvFirsSent) : 0);
        videoRecvObject.put("googPlisSent", (videoRecvPlisSent != null) ? Integer.parseInt(videoRecvPlisSent) : 0);
        videoRecvObject.put("resolution", videoRecvResolution);
        videoRecvObject.put("bpsRecv", videoRecvBytesRate );
        videoRecvObject.put("lostRate", videoRecvLostRate);

        object.put("ssrcVideoRecv", videoRecvObject);


        // Audio objects carry fewer fields than video ones: RTT and codec for sending, delays and
        // jitter buffer for receiving.
        JSONObject audioSendObject = new JSONObject();
        audioSendObject.put("googRtt", (audioSendRtt != null) ? Integer.parseInt(audioSendRtt) : 0);
        audioSendObject.put("googCodecName",  audioSendCodecName );
        audioSendObject.put("bpsSend",""+ audioSendBytesRate);
        audioSendObject.put("lostRate", ""+audioSendLostRate );

        object.put("ssrcAudioSend", audioSendObject);


        JSONObject audioRecvObject = new JSONObject();
        audioRecvObject.put("googCodecName", audioRecvCodecName);
        audioRecvObject.put("googCurrentDelayMs", (audioRecvCurrentDelay != null) ? Integer.parseInt(audioRecvCurrentDelay) : 0);
        audioRecvObject.put("googJitterBufferMs", (audioRecvJitterBufferMs != null) ? Integer.parseInt(audioRecvJitterBufferMs) : 0);
        audioRecvObject.put("bpsRecv", ""+ audioRecvBytesRate);
        audioRecvObject.put("lostRate", ""+ audioRecvLostRate);

        object.put("ssrcAudioRecv", audioRecvObject);


        // The version and client type are fixed literals and do not depend on any runtime value.
        JSONObject baseObject = new JSONObject();
        baseObject.put("sdkVersion", "2.0.0");
        baseObject.put("clientType", "android");

        object.put("base", baseObject);



        // Describes the configured call settings rather than measured values, e.g. 640 and 480 at
        // 15 fps give resolution "640x480" and frameRate "15".
        JSONObject configParamsObject = new JSONObject();
        configParamsObject.put("resolution", peerParams.videoWidth +"x"+peerParams.videoHeight);
        configParamsObject.put("frameRate", ""+  peerParams.videoFps );
        // Adds the two configured bitrates as numbers before turning them into text, e.g. 32 + 800
        // gives "832".
        configParamsObject.put("bps",  "" + (peerParams.audioStartBitrate + peerParams.videoMaxBitrate));

        object.put("configParams", configParamsObject);

        // Unix time in whole seconds, truncated by the integer division of milliseconds by 1000.
        object.put("time", System.currentTimeMillis()/1000);

        return object;


    }

    /**
     * Builds the time-cost summary and sends it to transferHandler as a JSON string under
     * MSG_REPORT_TIME_COST_INFO. It is called once when connecting fails and once when the
     * conference ends.
     */
    private void reportVideoCallOverallStatstics(){

        JSONObject object = new JSONObject();

        // Success branch: connectStart 1000, connectEnd 3500, conferenceEnd 63500 gives
        // connectCostTime 2500 and totalCostTime 60000 milliseconds, so total time counts from
        // connection, not from start.
        if (connectEndType != null && connectEndType.equalsIgnoreCase("connected")) {
            object.put("startTime", connectStart);
            object.put("endTime", conferenceEnd);
            object.put("totalCostTime", (conferenceEnd - connectEnd));
            object.put("connectCostTime", (connectEnd - connectStart));
            object.put("endType", conferenceEndType);
        }else{
            // Failed or unknown connect: the call ends at connectEnd, talk time is 0 and the end
            // type is the connect status.
            object.put("startTime",connectStart);
            object.put("endTime", connectEnd);
            object.put("totalCostTime", 0);
            object.put("connectCostTime", (connectEnd - connectStart));
            object.put("endType", connectEndType);
        }

        // transferHandler must be non-null here, since sendMessage is called on it directly.
        Message msg = new Message();
        msg.what = MSG_REPORT_TIME_COST_INFO;
        msg.obj = object.toJSONString();
        // Summary messages carry a JSON string in msg.obj, not the JSONObject itself.
        transferHandler.sendMessage(msg);

    }

    /**
     * Clears every per-call sample field so a new reporting run does not start from the previous
     * run's counters. SRTP fields, static fields and the BitrateStatics/QpSumStatics objects are
     * left as they are.
     */
    private void resetData(){
        audioRecvPackets = 0;
        audioRecvBytes = 0;
        audioRecvBytesRate = 0;
        audioRecvPacketsLost = 0;
        audioRecvSSRC = null;
        audioRecvCodecName = null;
        audioRecvCurrentDelay = null;
        audioRecvJitterBufferMs = null;
        audioRecvLostRate = 0;


        audioSendPackets = 0;
        audioSendBytes = 0;
        audioSendBytesRate = 0;
        audioSendSSRC = null;
        audioSendCodecName = null;
        audioSendRtt = null;
        audioSendPacketsLost = 0;
        audioSendLostRate = 0;

        videoRecvPackets = 0;
        videoRecvBytes = 0;
        videoRecvBytesRate = 0;
        videoRecvPacketsLost = 0;
        videoRecvSSRC = null;
        videoRecvCodecName = null;
        videoRecvResolution = null;
        videoRecvFPS = null;
        videoRecvCurrentDelayMs = null;
        videoRecvJitterBufferMs = null;
        videoRecvRenderDelayMs = null;
        videoRecvDecodeMs = null;
        videoRecvFrameRateDecode = null;
        videoRecvFrameRateOutput = null;
        videoRecvNacksSent = null;
        videoRecvFirsSent = null;
        videoRecvPlisSent = null;
        videoRecvLostRate = 0;


        videoSendPackets = 0;
        vidoeSendBytes = 0;
        videoSendBytesRate = 0;
        videoSendCodecImplName = null;
        videoSendAvgEncodeMs = null;
        videoSendRtt = null;
        videoSendResolution = null;
        videoSendFPS = null;
        videoSendInputFPS = null;
        videoSendSSRC = null;
        videoSendCodecName = null;
        videoSendAVGQP = null;
        videoSendPacketsLost = 0;
        videoSendLostRate = 0;


        localIP = null;
        remoteIP = null;
        localCandidateType = null;
        remoteCandidateType = null;
        readable = null;
        writable = null;

        totalRecvBytesRate = 0;
        totalSendBytesRate = 0;

        sendRtt = 0;
        availableSendBandwidth = null;
        actualEncBitrate = null;
        targetEncBirate = null;
        retransmitBitrate = null;
        transmitBitrate = null;
        cpuUsage  = null;
    }

    /**
     * Clears only the connection and conference timing, called when a new connect attempt begins.
     */
    private void resetTimeCostData() {
        connectStart = 0;
        connectEnd = 0;
        connectEndType = null;
        conferenceEnd = 0;
        conferenceEndType = null;
    }

    /**
     * Queues the first step-one batch; everything after that is scheduled by the step tasks
     * themselves.
     */
    private void startReportTask(){
        taskHandler.sendEmptyMessage(MSG_STEP_ONE_TASK);
    }

    /**
     * Collects one step-one batch, sends it and chooses the next step. With stepOneSampleCount 5
     * and sampleInterval1 2, a batch takes about 10 seconds and holds 5 samples, or 6 for the very
     * first batch of the instance.
     */
    private void stepOneTask(){

        JSONArray jsonArray = new JSONArray();

        // The first batch starts with a sample taken at once, so the report has a point at the
        // start before the first sleep.
        if(firstSamplePoint){
            jsonArray.add(getCallStatstic());
            firstSamplePoint = false;
        }

        // If stepOneSampleCount is 0 the loop is skipped and the batch holds only the optional
        // first sample, or is an empty array.
        for (int i = 0; i < stepOneSampleCount; i++) {
            try {
                // sampleInterval1 is in seconds, converted to milliseconds for sleep; an interrupt
                // is only printed and sampling goes on at once.
                Thread.sleep(this.reportConfig.sampleInterval1 * 1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            jsonArray.add(getCallStatstic());
        }

        // A new Message per batch; the array is sent as a JSON string even when it is empty.
        Message msg = new Message();
        msg.what = MSG_REPORT_STATSTICS_INFO;
        msg.obj = jsonArray.toJSONString();
        transferHandler.sendMessage(msg);



        // Counts down the batches; with stepOneCount 6 the sixth batch brings it to 0 and hands
        // over to step two.
        stepOneCount = stepOneCount - 1;
        // Only schedules the next batch while reporting is on; after stopReport the batch in
        // progress is still sent, and then the chain stops.
        if (isStarted) {
            if (stepOneCount > 0) {
                taskHandler.sendEmptyMessage(MSG_STEP_ONE_TASK);
            } else {
                taskHandler.sendEmptyMessage(MSG_STEP_TWO_TASK);
            }
        }


    }

    /**
     * Collects stepTwoSampleCount samples spaced by sampleInterval2 seconds, sends them as one
     * batch and reschedules itself while isStarted is true, so step two has no set end.
     */
    private void stepTwoTask(){
        JSONArray jsonArray = new JSONArray();
        // Unlike step one there is no extra sample taken at once before the first sleep.
        for (int i = 0; i < stepTwoSampleCount; i++) {
            try {
                Thread.sleep(this.reportConfig.sampleInterval2 * 1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            jsonArray.add(getCallStatstic());
        }

        Message msg = new Message();
        msg.what = MSG_REPORT_STATSTICS_INFO;
        msg.obj = jsonArray.toJSONString();
        transferHandler.sendMessage(msg);


        // Queuing a new message instead of looping lets each batch finish and be sent before the
        // next one begins.
        if (isStarted) {
            taskHandler.sendEmptyMessage(MSG_STEP_TWO_TASK);
        }
    }



    /**
     * Marks the start of a connect attempt, clearing any timing left from an earlier attempt
     * first.
     */
    public void startEstablishConnecting(){
        Log.D(TAG, "startEstablishConnecting");
        // Reset must run before the new start time is set, or the reset would clear it again.
        this.resetTimeCostData();
        this.connectStart = System.currentTimeMillis();

    }

    /**
     * Records the connect result and time. Only a non-null status other than "connected" sends the
     * time-cost report now; a successful connect waits for conferenceDisconnectiong, and a null
     * status sends nothing here.
     */
    public  void EndEstablishConnecting(String connectStatus){
        Log.D(TAG, "EndEstablishConnecting: " + connectStatus);
        connectEndType = connectStatus;
        this.connectEnd = System.currentTimeMillis();
        // equalsIgnoreCase makes "Connected" and "CONNECTED" count as success too.
        if(connectEndType != null &&  !connectEndType.equalsIgnoreCase("connected")){
            this.reportVideoCallOverallStatstics();
        }
    }

    /**
     * Records the conference end status and time, then sends the time-cost report; after a failed
     * connect this is a second report, which uses the connect values again because connectEndType
     * is not "connected".
     */
    public void conferenceDisconnectiong(String status){
        Log.D(TAG, "conferenceDisconnectiong" + status);
        this.conferenceEndType = status;
        this.conferenceEnd = System.currentTimeMillis();
        this.reportVideoCallOverallStatstics();
    }

    /**
     * Handles one value from the selected connection's report; the isStarted parameter shadows the
     * field, so the caller's flag decides whether anything is stored.
     */
    public void parseSelectChannelValues(boolean isStarted,StatsReport.Value value, double timestamp){

        if(!isStarted){
            return;
        }
        // Local and remote addresses are taken only while still empty, so the first address seen
        // after resetData stays for the whole run.
        if (TextUtils.isEmpty(localIP) && LOCAL_ADD_KEY_STR.equalsIgnoreCase(value.name)) {
            localIP = value.value;
        }else if(TextUtils.isEmpty(remoteIP) && REMOTE_ADD_KEY_STR.equalsIgnoreCase(value.name)){
            remoteIP = value.value;
        }else if ("bytesReceived".equalsIgnoreCase(value.name) ) {
            long packets =  Long.parseLong(value.value);
            totalRecvBytesRate = mTotalRecvBitrate.calcBitrate(packets, timestamp );
        }else if("bytesSent".equalsIgnoreCase(value.name) ){
            long packets =  Long.parseLong(value.value);
            totalSendBytesRate = mTotalSentBitrate.calcBitrate(packets, timestamp);
        }else if(ROUTE_KEY_STR.equalsIgnoreCase(value.name)){
            localCandidateType = value.value;
        }else if("googRemoteCandidateType".equalsIgnoreCase(value.name)){
            remoteCandidateType = value.value;
        }else if("googReadable".equalsIgnoreCase(value.name)){
            readable = value.value;
        }else if("googWritable".equalsIgnoreCase(value.name)){
            writable = value.value;
        }else if(SENDT_RTT_KEY_STR.equalsIgnoreCase(value.name)){
            try{
                sendRtt = Integer.parseInt(value.value);
            }catch(Exception e){
                Log.D(TAG, "parseSelectChannelValues exp value=" +  value.value);
            }

        }
    }

    /**
     * Handles one whole report of type "ssrc" (any case), split by whether its id contains "recv"
     * or "send". Values are first read into locals and copied to fields only once the media type
     * is known, so a report with no mediaType value changes nothing.
     */
    public void parseValueWithSSRC(StatsReport report){
        // Reports without a type are skipped before the case-insensitive type comparison.
        if(report.type == null){
            return;
        }

        if(!report.type.equalsIgnoreCase(SSRC_KEY_STR)){
            return;
        }

        // The "recv" check comes first, so an id containing both words is handled as a receive
        // report; id is assumed non-null here.
        if(report.id.contains("recv")){
            StatsReport.Value[] values = report.values;
            int mediaType = -1;
            long packetsRecv = -1;
            long bytesRecv = -1;
            long packetsLost = -1;
            String ssrc = null;
            String codecName = null;
            String googCurrentDelayMs = null;
            String googJitterBufferMs = null;
            String googRenderDelayMs = null;
            String googDecodeMs = null;
            int googFrameWidthReceived = 0;
            int googFrameHeightReceived = 0;
            String googFrameRateReceived = null;
            String googFrameRateDecoded = null;
            String googFrameRateOutput = null;
            String googNacksSent = null;
            String googFirsSent = null;
            String googPlisSent = null;

            // Missing counters stay -1 and missing frame sizes stay 0, so a video report without
            // sizes gives the resolution "0x0".
            for(StatsReport.Value value:values){
                if("mediaType".equalsIgnoreCase(value.name)){
                    // Any value other than "audio", including an unknown type, is treated as video
                    // (1); only "audio" maps to 0.
                    mediaType =  !"audio".equalsIgnoreCase(value.value)? 1 : 0;
                }else if("bytesReceived".equalsIgnoreCase(value.name)){
                    bytesRecv = Long.parseLong(value.value);
                }else if("packetsReceived".equalsIgnoreCase(value.name)){
                    packetsRecv = Long.parseLong(value.value);
                }else if("packetsLost".equalsIgnoreCase(value.name)){
                    packetsLost = Long.parseLong(value.value);
                }else if("googFrameHeightReceived".equalsIgnoreCase(value.name)){
                    googFrameHeightReceived = Integer.parseInt(value.value);
                }else if("googFrameWidthReceived".equalsIgnoreCase(value.name)){
                    googFrameWidthReceived = Integer.parseInt(value.value);
                }else if("googFrameRateReceived".equalsIgnoreCase(value.name)){
                    googFrameRateReceived = value.value;
                }else if("googCodecName".equalsIgnoreCase(value.name)){
                    codecName = value.value;
                }else if("ssrc".equalsIgnoreCase(value.name)){
                    ssrc = value.value;
                }else if("googCurrentDelayMs".equalsIgnoreCase(value.name)){
                    googCurrentDelayMs = value.value;
                }else if("googJitterBufferMs".equalsIgnoreCase(value.name)){
                    googJitterBufferMs = value.value;
                }else if("googRenderDelayMs".equalsIgnoreCase(value.name)){
                    googRenderDelayMs = value.value;
                }else if("googDecodeMs".equalsIgnoreCase(value.name)){
                    googDecodeMs = value.value;
                }else if("googFrameRateDecoded".equalsIgnoreCase(value.name)){
                    googFrameRateDecoded = value.value;
                }else if("googFrameRateOutput".equalsIgnoreCase(value.name)){
                    googFrameRateOutput = value.value;
                }else if("googNacksSent".equalsIgnoreCase(value.name)){
                    googNacksSent = value.value;
                }else if("googFirsSent".equalsIgnoreCase(value.name)){
                    googFirsSent = value.value;
                }else if("googPlisSent".equalsIgnoreCase(value.name)){
                    googPlisSent = value.value;
                }
            }

            // Audio branch: stores loss, counters, the byte rate and the latest audio values in
            // place of the previous report's.
            if(mediaType == 0){
                // Loss over the interval since the previous report: lost 10→15 while received
                // 1000→1500 gives 5/500 = 0.01. The previous counters must still hold the last
                // report's values, so this line has to run before they are overwritten; with no
                // new packets the float division gives NaN or Infinity.
                audioRecvLostRate = (packetsLost - audioRecvPacketsLost) * 1.0f / (packetsRecv - audioRecvPackets);
                audioRecvPackets = packetsRecv;
                audioRecvBytes = bytesRecv;
                audioRecvPacketsLost = packetsLost;
                // The cumulative byte count and report timestamp go to this stream's own
                // BitrateStatics, which keeps the state needed for the rate.
                audioRecvBytesRate = mAudioRecvBitrate.calcBitrate(bytesRecv, report.timestamp);
                audioRecvSSRC = ssrc;
                audioRecvCodecName = codecName;
                audioRecvCurrentDelay = googCurrentDelayMs;
                audioRecvJitterBufferMs = googJitterBufferMs;
            }else if(mediaType == 1){
                // Same interval loss ratio as the audio branch, using the video counters from the
                // previous report.
                videoRecvLostRate = (packetsLost - videoRecvPacketsLost) * 1.0f / ( packetsRecv  - videoRecvPackets );
                videoRecvPackets = packetsRecv;
                videoRecvPacketsLost = packetsLost;
                videoRecvBytes = bytesRecv;
                videoRecvBytesRate = mVideoRecvBitrate.calcBitrate(bytesRecv, report.timestamp);

                videoRecvSSRC = ssrc;
                videoRecvCodecName = codecName;
                videoRecvCurrentDelayMs = googCurrentDelayMs;
                videoRecvJitterBufferMs = googJitterBufferMs;
                videoRecvRenderDelayMs = googRenderDelayMs;
                videoRecvDecodeMs = googDecodeMs;
                videoRecvFrameRateDecode = googFrameRateDecoded;
                videoRecvFrameRateOutput = googFrameRateOutput;
                videoRecvNacksSent = googNacksSent;
                videoRecvFirsSent = googFirsSent;
                videoRecvPlisSent = googPlisSent;
                // Built as width "x" height, e.g. 1280 and 720 give "1280x720".
                videoRecvResolution = googFrameWidthReceived +"x"+googFrameHeightReceived;
                videoRecvFPS = googFrameRateReceived;

            }

        }else if(report.id.contains("send")){
            // Send reports follow the same pattern: collect into locals, then copy into the audio
            // or video send fields by media type.
            StatsReport.Value[] values = report.values;
            int mediaType = -1;
            long bytesSent = -1;
            long packetsSent = -1;
            long packetsLost = -1;
            String ssrc = null;
            String codecName = null;
            String rtt = null;
            String codecImpleName =  null;
            String googFameRateSent = null;
            String googFrameRateInput = null;
            int googFrameHeightSent = 0;
            int googFrameWidthSent = 0;
            String avgEncodeMs = null;
            int qpSum = 0;
            int framesEncoded = 0;

            // qpSum and framesEncoded stay 0 if missing; both are parsed as int, so a value beyond
            // the int range would make parseInt throw.
            for(StatsReport.Value value:values){
                if("mediaType".equalsIgnoreCase(value.name)){
                    // Same mapping as on the receive side: "audio" is 0, anything else is 1.
                    mediaType =  !"audio".equalsIgnoreCase(value.value)? 1 : 0;
                }else if("bytesSent".equalsIgnoreCase(value.name)){
                    bytesSent = Long.parseLong(value.value);
                }else if("packetsSent".equalsIgnoreCase(value.name)){
                    packetsSent= Long.parseLong(value.value);
                }else if("packetsLost".equalsIgnoreCase(value.name)){
                    packetsLost = Long.parseLong(value.value);
                }else if("ssrc".equalsIgnoreCase(value.name)){
                    ssrc = value.value;
                }else if("googCodecName".equalsIgnoreCase(value.name)){
                    codecName = value.value;
                }else if("googRtt".equalsIgnoreCase(value.name)){
                    rtt = value.value;
                }else if(SEND_VIDEO_CODEC_IMPL_NAME.equalsIgnoreCase(value.name)){
                    codecImpleName = value.value;
                }else if("googAvgEncodeMs".equalsIgnoreCase(value.name)){
                    avgEncodeMs = value.value;
                }else if("googFrameRateSent".equalsIgnoreCase(value.name)){
                    googFameRateSent = value.value;
                }else if("googFrameRateInput".equalsIgnoreCase(value.name)){
                    googFrameRateInput = value.value;
                }else if("googFrameHeightSent".equalsIgnoreCase(value.name)){
                    googFrameHeightSent = Integer.parseInt(value.value);
                }else if("googFrameWidthSent".equalsIgnoreCase(value.name)){
                    googFrameWidthSent = Integer.parseInt(value.value);
                }else if("qpSum".equalsIgnoreCase(value.name)){
                    qpSum = Integer.parseInt(value.value);
                }else if("framesEncoded".equalsIgnoreCase(value.name)){
                    framesEncoded = Integer.parseInt(value.value);
                }
            }
            // Audio send branch; packetsLost here is the count the remote side reports for our
            // outgoing stream.
            if(mediaType == 0){

                // Interval loss for sent audio: lost 2→4 while sent 400→600 gives 2/200 = 0.01.
                audioSendLostRate = (packetsLost - audioSendPacketsLost) * 1.0f / ( packetsSent  - audioSendPackets );

                audioSendPackets = packetsSent;
                audioSendBytes = bytesSent;
                audioSendPacketsLost = packetsLost;
                audioSendBytesRate = mAudioSentBitrate.calcBitrate(bytesSent, report.timestamp);
                audioSendSSRC = ssrc;
                audioSendCodecName = codecName;
                audioSendRtt = rtt;
            }else if(mediaType ==1){
                // Video send loss over the interval, computed before the previous counters are
                // replaced, as on the receive side.
                videoSendLostRate = (packetsLost - videoSendPacketsLost) * 1.0f / ( packetsSent  - videoSendPackets );

                videoSendPackets = packetsSent;
                vidoeSendBytes = bytesSent;
                videoSendCodecImplName = codecImpleName;
                videoSendPacketsLost = packetsLost;
                videoSendBytesRate = mVideoSentBitrate.calcBitrate(bytesSent, report.timestamp);
                // The sent frame size, e.g. 640 and 360 give "640x360", or "0x0" when the report
                // carries no sizes.
                videoSendResolution = googFrameWidthSent +"x"+googFrameHeightSent;
                videoSendFPS = googFameRateSent;
                videoSendInputFPS =  googFrameRateInput;
                videoSendSSRC = ssrc;
                videoSendCodecName = codecName;

                // Passes the cumulative frame and QP counters to QpSumStatics and stores its
                // result as a string.
                videoSendAVGQP = String.valueOf(mQpSumStatics.calAvgQpSum(framesEncoded, qpSum));
                videoSendAvgEncodeMs = avgEncodeMs;
                videoSendRtt = rtt;
            }

        }

    }

    /**
     * Captures the selected candidate pair id on each call and the SRTP parameters once; the
     * isStarted parameter shadows the field as in parseSelectChannelValues.
     */
    public void parseValueWithSelectCandidatePairId(boolean isStarted,APStatsReport.Value value){

        if(!isStarted){
            return;
        }
        // The pair id is static and overwritten by each matching value.
        if(SELECT_CD_ID_KEY_STR.equalsIgnoreCase(value.name)){
            selectedCandidatePairId = value.value;
        }else if (TextUtils.isEmpty(srtpCipher)&&"srtpCipher".equalsIgnoreCase(value.name)){
            srtpCipher = value.value;
        }else if (TextUtils.isEmpty(srtpSendMaster)&&"srtpSendMasterKey".equalsIgnoreCase(value.name)){
            srtpSendMaster = value.value;
        }else if (TextUtils.isEmpty(srtpSendSalt) && "srtpSendSaltKey".equalsIgnoreCase(value.name)){
            srtpSendSalt = value.value;
        }else if (TextUtils.isEmpty(srtpRecvMaster)&&"srtpRecvMasterKey".equalsIgnoreCase(value.name)){
            srtpRecvMaster = value.value;
        }else if (TextUtils.isEmpty(srtpRecvSalt)&&"srtpRecvSaltKey".equalsIgnoreCase(value.name)){
            srtpRecvSalt = value.value;
        }

    }


    /**
     * Copies the VideoBwe values as raw strings, overwriting them on each report; getCallStatstic
     * parses them into integers.
     */
    public void parseVideoBweInfo(boolean isStarted,StatsReport.Value value){
        if(!isStarted){
            return;
        }

        // Matching ignores case; names not listed are dropped.
        if(SEND_BANDWIDTH_KEY_STR.equalsIgnoreCase(value.name)){
            availableSendBandwidth = value.value;
        }else if(ACTUAL_ENC_BITERATE_KEY_STR.equalsIgnoreCase(value.name)){
            actualEncBitrate = value.value;
        }else if("googTargetEncBitrate".equalsIgnoreCase(value.name)){
            targetEncBirate = value.value;
        }else if("googRetransmitBitrate".equalsIgnoreCase(value.name)){
            retransmitBitrate = value.value;
        }else if("googTransmitBitrate".equalsIgnoreCase(value.name)){
            transmitBitrate = value.value;
        }
    }



    /**
     * Sets cpuUsage to an empty string each time it is called.
     */
    public void recordCpuUsage(){
        cpuUsage = "";
    }


    /**
     * Starts a reporting run once; a second call while running, or a call before setConfig, does
     * nothing.
     */
    public void startReport(){
        // A null reportConfig would make the step tasks throw when they read the sample intervals.
        if(isStarted == true || this.reportConfig == null){
            return;
        }

        // Per-call fields are cleared before isStarted turns true, so the first sample does not
        // reuse counters from an earlier run.
        resetData();

        isStarted = true;
        // Only queues the first step-one batch; it uses whatever stepOneCount is left, since that
        // value is set by setConfig and not here.
        startReportTask();
    }


    /**
     * Only clears the flag; the batch in progress finishes its sleeps and is still sent before the
     * chain stops.
     */
    public void stopReport(){
        isStarted = false;
    }

    /**
     * Stores the report settings and derives the batch counts by integer division, so remainders
     * are dropped. Every divisor must be non-zero or the division throws ArithmeticException; call
     * this before startReport.
     */
    public void setConfig(QualityReport reportConfig){
        this.reportConfig = reportConfig;

        // Length of step one in the config's time unit, e.g. step2StartTime 60 minus
        // step1StartTime 0 gives 60.
        int step1TotalTime = reportConfig.step2StartTime - reportConfig.step1StartTime;

        // Number of step-one batches: 60 / interval1 10 gives 6; a step one of 65 still gives 6.
        stepOneCount = step1TotalTime / reportConfig.interval1;

        // Samples per step-one batch: interval1 10 / sampleInterval1 2 gives 5, so the sleeps fill
        // each interval.
        stepOneSampleCount = reportConfig.interval1 / reportConfig.sampleInterval1;

        // Samples per step-two batch, derived the same way from interval2 and sampleInterval2.
        stepTwoSampleCount = reportConfig.interval2 / reportConfig.sampleInterval2;


    }


}
