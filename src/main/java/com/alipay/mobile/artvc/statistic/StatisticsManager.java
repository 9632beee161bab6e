/*
 * Collects WebRTC stats values into public per-stream fields, turns them into JSON snapshots on a
 * timer, and sends batched reports plus one overall timing report to a Handler as ReportInfo
 * messages. The parse methods are fed StatsReport values and write the shared fields;
 * getCallStatistic later reads those fields without changing them. setConfig must run before
 * startReport, because startReport does nothing while reportConfig is null. Reporting then runs
 * stepOneRunnable for stepOneCount reports at sampleInterval1, hands off to stepTwoRunnable at
 * sampleInterval2, and keeps going until stopReport removes both runnables.
 * startEstablishConnecting, EndEstablishConnecting and conferenceDisconnectiong record the call's
 * start and end times for the overall report.
 */
package com.alipay.mobile.artvc.statistic;

import alipay.webrtc.StatsReport;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.artvc.client.PeerConnectionClient;
import com.alipay.mobile.artvc.log.Log;
import com.alipay.mobile.artvc.monitor.CpuMonitor;
import com.alipay.mobile.artvccore.biz.statistic.BitrateStatics;
import com.alipay.mobile.artvccore.biz.statistic.QpSumStatics;

/**
 * T is any value the caller wants attached to every outgoing ReportInfo; it is handed over
 * unchanged as extraInfo.
 */
public class StatisticsManager<T> {
    public final static String TAG="StatisticsManager";
    /**
     * Key under which getCallStatistic nests the selected candidate pair's RTT, candidate types,
     * addresses and readable/writable flags.
     */
    public final static String CANDIDATE_PAIR_KEY_STR = "googCandidatePair";
    public final static String LOCAL_ADD_KEY_STR = "googLocalAddress";
    public final static String REMOTE_ADD_KEY_STR = "googRemoteAddress";
    public final static String SRTP_CIPHER_KEY_STR = "srtpCipher";
    public final static String SSRC_KEY_STR = "ssrc";
    /**
     * Key for the bandwidth-estimation object in each snapshot; its values come from
     * parseVideoBweInfo.
     */
    public final static String VIDEOBWE_TYPE_KEY_STR = "VideoBwe";
    public final static String ACTIVE_CONNNECTION_KEY_STR = "googActiveConnection";
    public final static String ROUTE_KEY_STR = "googLocalCandidateType";
    public final static String SENDT_RTT_KEY_STR = "googRtt";
    public final static String SEND_BANDWIDTH_KEY_STR = "googAvailableSendBandwidth";
    public final static String ACTUAL_ENC_BITERATE_KEY_STR = "googActualEncBitrate";
    /**
     * Value name that parseValueWithSelectCandidatePairId copies into the static
     * selectedCandidatePairId.
     */
    public final static String SELECT_CD_ID_KEY_STR = "selectedCandidatePairId";
    public final static String SEND_VIDEO_CODEC_IMPL_NAME = "codecImplementationName";
    public final static String CHANNEL_AUDIO_KEY_STR = "Channel-audio-";
    public final static String SRTP_SEND_MASTER_KEY_STR = "srtpSendMasterKey";
    public final static String SRTP_SEND_SALT_KEY_STR = "srtpSendSaltKey";
    public final static String SRTP_RECV_MASTER_KEY_STR = "srtpRecvMasterKey";
    public final static String SRTP_RECV_SALT_KEY_STR = "srtpRecvSaltKey";

    /**
     * Each of these is fed one cumulative byte counter plus the report timestamp, and
     * calcBitrate's result is stored in the matching *BytesRate field; keeping one instance per
     * stream keeps their histories apart.
     */
    public BitrateStatics mAudioRecvBitrate = new BitrateStatics();
    public BitrateStatics mAudioSentBitrate = new BitrateStatics();
    public BitrateStatics mVideoRecvBitrate = new BitrateStatics();
    public BitrateStatics mVideoSentBitrate = new BitrateStatics();
    /**
     * The two total instances are fed from parseSelectChannelValues, not from the per-SSRC
     * reports.
     */
    public BitrateStatics mTotalRecvBitrate = new BitrateStatics();
    public BitrateStatics mTotalSentBitrate = new BitrateStatics();
    /**
     * Used only on the video send path, where it turns framesEncoded and qpSum into
     * videoSendAVGQP.
     */
    public QpSumStatics mQpSumStatics = new QpSumStatics();
    public CpuMonitor mCpuMonitor;

    /**
     * Wall-clock milliseconds from System.currentTimeMillis; startEstablishConnecting zeroes them
     * all before setting connectStart.
     */
    public long connectStart=0;
    public long connectEnd=0;
    public String connectEndType=null;
    public long conferenceEnd=0;
    public String conferenceEndType=null;


    //Audio Statistic
    public long audioRecvPackets = 0;
    /**
     * The cumulative packet and loss counters hold the values from the previous SSRC report, and
     * the next report's lost-rate delta is computed against them; resetData zeroes them so the
     * first delta after a start runs from zero.
     */
    public long audioRecvBytes = 0;
    public int audioRecvBytesRate = 0;
    public long audioRecvPacketsLost = 0;
    public String audioRecvSSRC = null;
    public String audioRecvCodecName = null;
    public String audioRecvCurrentDelay = null;
    public String audioRecvJitterBufferMs = null;
    /**
     * Share of packets lost since the previous report, not since the call began; see
     * parseValueWithSSRC for a worked example.
     */
    public float audioRecvLostRate = 0;

    public long audioSendPackets = 0;
    public long audioSendBytes = 0;
    public int audioSendBytesRate = 0;
    public String audioSendSSRC = null;
    public String audioSendCodecName = null;
    public String audioSendRtt = null;
    public long audioSendPacketsLost = 0;
    public float audioSendLostRate = 0;



    //Video Statistic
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

    public long videoSendPackets = 0;
    /**
     * Holds the last cumulative video bytesSent; the snapshot does not read it.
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
    /**
     * Has no initializer, so it starts at the Java default of 0, the same as the other loss
     * counters.
     */
    public long videoSendPacketsLost;
    public float videoSendLostRate = 0;

    //success ice candidate
    public String localIP = null;
    public String remoteIP = null;
    public String localCandidateType = null;
    public String remoteCandidateType = null;

    //success ice candidate pair
    public String readable = null;
    public String writable = null;
    /**
     * Rates for the whole selected connection, computed in parseSelectChannelValues from its
     * bytesReceived and bytesSent counters.
     */
    public int  totalRecvBytesRate = 0;
    public int totalSendBytesRate = 0;
    /**
     * Kept as an int; a googRtt value that fails to parse leaves the previous number in place.
     */
    public int  sendRtt =0;
    /**
     * The bandwidth-estimation values are stored as raw strings and only parsed with
     * Integer.parseInt when a snapshot or bandwidth check needs them, with null counted as 0.
     */
    public String availableSendBandwidth = null;
    public String actualEncBitrate = null;
    public String targetEncBirate = null;
    public String retransmitBitrate = null;
    public String transmitBitrate = null;

    public String cpuUsage = null;

    /**
     * Each SRTP field keeps the first non-empty value it receives; resetData does not clear them,
     * so they stay the same across a stop and restart.
     */
    public String srtpCipher;
    public String srtpSendMaster;
    public String srtpSendSalt;
    public String srtpRecvMaster;
    public String srtpRecvSalt;

    /**
     * Stops startReport from posting stepOneRunnable a second time while reporting is active.
     */
    public boolean isStarted =false;
    public Handler transferHandler=null;
    public PeerConnectionClient.PeerConnectionParameters peerParams=null;
    public QualityReport reportConfig=null;



    public int stepOneCount=0;    // number of interval1 reports left in step one
    public int stepOneSampleCount=0; // samples collected per report in step one
    public int stepTwoSampleCount=0;  // samples collected per report in step two


    /**
     * Samples waiting to be flushed, shared by both runnables; it is created lazily and emptied
     * after each send.
     */
    public JSONArray jsonArray=null;
    public T extraInfo = null;

    public static  String route = "";
    /**
     * Static, so every instance shares this one value and the last instance to write it wins.
     */
    public static  String selectedCandidatePairId="";


    //bandwidth
    public int lastAvailableBandwidth=0;

    /**
     * Thresholds for the bandwidth checks, compared against the parsed availableSendBandwidth: LOW
     * is 204800 and ENOUGH is 307200.
     */
    public int BANDWIDTH_LOW = 100 * 2048;
    public int BANDWIDTH_ENOUGH = 150 * 2048;
    public int currentBandwidth = 400 * 2048;

    public int step=10*2048;


    public static final String KEY_CODEC_RECV_VIDEO ="videoRecvCodec";
    public static final String KEY_CODEC_RECV_AUDIO ="audioRecvCodec";
    public static final String KEY_CODEC_SEND_VIDEO ="videoSendCodec";
    public static final String KEY_CODEC_SEND_AUDIO ="audioSendCodec";
    public static final String KEY_SRTP_CIPHER ="srtpCipher";
    public static final String KEY_SRTP_SEND ="sendMasterSalt";
    public static final String KEY_SRTP_RECV="recvMasterSalt";

    public static final String KEY_SSRC_RECV_VIDEO ="videoRecvSrrc";
    public static final String KEY_SSRC_RECV_AUDIO ="audioRecvSrrc";
    public static final String KEY_SSRC_SEND_VIDEO ="videoSendSrrc";
    public static final String KEY_SSRC_SEND_AUDIO ="audioSendSrrc";

    public static final String KEY_STATS_VIDEO_INPUT_FPS="encodeInputFps";
    public static final String KEY_STATS_VIDEO_ENCODE_BITRATE="actualEncBitrate";
    public static final String KEY_STATS_AUDIO_CURRENT_DEALY="audioCurrentDelayMs";
    public static final String KEY_STATS_VIDEO_SEND_BITRATE="videoSendBitrate";
    public static final String KEY_STATS_VIDEO_RECV_BITRATE="videoRecvBitrate";
    public static final String KEY_STATS_CPU_USAGE="CPU";
    public static final String KEY_STATS_VIDEO_AVGQP="avgQP";


    /**
     * Becomes Message.obj for every message sent to transferHandler; report is the JSON text,
     * either one sample array or the overall statistics object.
     */
    public static class ReportInfo<T>{
        public T extraInfo;
        public String report;
    }


    /**
     * Each run appends one snapshot. When the batch reaches stepOneSampleCount it is sent with
     * what 1025 and stepOneCount drops by one. For example, interval1 10 and sampleInterval1 2
     * give 5 samples per report.
     */
    public Runnable stepOneRunnable = new Runnable() {
        @Override
        public void run() {
            Log.I(TAG, "stepOneRunnable");
            if (jsonArray==null){
                jsonArray=new JSONArray();
            }
            jsonArray.add(getCallStatistic());
            // Uses >= so that a sample count of 0 or 1 sends on every run instead of never.
            if(jsonArray.size()>=stepOneSampleCount){
                Message message=new Message();
                message.what=1025;
                ReportInfo<T> reportInfo = new ReportInfo<>();
                reportInfo.extraInfo =extraInfo;
                reportInfo.report = jsonArray.toJSONString();
                message.obj=reportInfo;
                transferHandler.sendMessage(message);
                // The batch was already serialized into reportInfo.report, so clearing it here
                // only starts the next batch fresh.
                jsonArray.clear();
                stepOneCount--;
            }
            // If stepOneCount was 0 or less from the start, the first run still takes one sample
            // and then passes straight to step two. Any samples not yet sent carry over into step
            // two's first batch.
            if (stepOneCount > 0){
                // The config intervals are in seconds, and postDelayed takes milliseconds.
                transferHandler.postDelayed(stepOneRunnable,reportConfig.sampleInterval1*1000);
            }else {
                transferHandler.postDelayed(stepTwoRunnable,reportConfig.sampleInterval1*1000);
            }
        }
    };

    /**
     * Same batching as step one, but it never ends on its own: it reposts itself every
     * sampleInterval2 seconds until stopReport removes it.
     */
    public Runnable stepTwoRunnable = new Runnable() {
        @Override
        public void run() {
            Log.I(TAG, "stepTwoRunnable");
            if (jsonArray==null){
                jsonArray=new JSONArray();
            }
            jsonArray.add(getCallStatistic());
            if(jsonArray.size()>=stepTwoSampleCount){
                Message message=new Message();
                message.what=1025;
                ReportInfo<T> reportInfo = new ReportInfo<>();
                reportInfo.extraInfo =extraInfo;
                reportInfo.report = jsonArray.toJSONString();
                message.obj=reportInfo;
                transferHandler.sendMessage(message);
                jsonArray.clear();
            }
            transferHandler.postDelayed(stepTwoRunnable,reportConfig.sampleInterval2*1000);

        }
    };


    /**
     * Only stores collaborators. No config is set here, so setConfig is required before
     * startReport does anything, and peerParams must be non-null before the first snapshot.
     */
    public StatisticsManager(Handler transferhandler, PeerConnectionClient.PeerConnectionParameters peerParams,T info, CpuMonitor mCpuMonitor) {
        transferHandler=transferhandler;
        this.peerParams=peerParams;
        this.mCpuMonitor = mCpuMonitor;
        extraInfo = info;
    }

    /**
     * Works out the schedule with integer division, so interval1, sampleInterval1 and
     * sampleInterval2 must be non-zero. Example: step1StartTime 0, step2StartTime 60, interval1 10
     * gives 6 step-one reports; sampleInterval1 2 gives 5 samples each; interval2 30 with
     * sampleInterval2 5 gives 6.
     */
    public void setConfig(QualityReport config) {
        Log.I(TAG, "setConfig, "+config);
        reportConfig=config;

        stepOneCount = (reportConfig.step2StartTime - reportConfig.step1StartTime) / (reportConfig.interval1);
        stepOneSampleCount = reportConfig.interval1 / reportConfig.sampleInterval1;

        stepTwoSampleCount = (reportConfig.interval2) / reportConfig.sampleInterval2;

    }

    /**
     * Clears all five timing fields first, so an end time left from a previous call cannot be
     * paired with this start.
     */
    public void startEstablishConnecting()
    {
        Log.D(TAG, "startEstablishConnecting");

        resetTimeCostData();

        connectStart=System.currentTimeMillis();
    }
    /**
     * Any end type other than "connected" (ignoring case) sends the overall report at once, since
     * no conference phase follows. A null end type records the time but sends nothing.
     */
    public void EndEstablishConnecting(String endType)
    {
        Log.D(TAG, "EndEstablishConnecting: "+endType);
        connectEndType =endType;

        connectEnd=System.currentTimeMillis();

        if (connectEndType!=null){
            if (!connectEndType.equalsIgnoreCase("connected")){
                reportVideoCallOverallStatistics();
            }
        }
    }

    /**
     * Always sends the overall report, using conferenceEndType and conferenceEnd together with the
     * earlier connect times.
     */
    public void conferenceDisconnectiong(String endType)
    {
        Log.D(TAG, "conferenceDisconnectiong"+endType);

        conferenceEndType =endType;

        conferenceEnd=System.currentTimeMillis();

        reportVideoCallOverallStatistics();
    }

    /**
     * Builds a single timing object and sends it with what 1024, which keeps it apart from the
     * 1025 sample batches.
     */
    private void reportVideoCallOverallStatistics()
    {
        Log.I(TAG, "reportVideoCallOverallStatistics");
        JSONObject overallStatistics=new JSONObject();
        // Connected case: totalCostTime runs from connectEnd to conferenceEnd and leaves out
        // connect time. Example: start 1000, connectEnd 3000, conferenceEnd 63000 give
        // connectCostTime 2000 and totalCostTime 60000.
        if (connectEndType !=null && connectEndType.equalsIgnoreCase("connected")){
            overallStatistics.put("startTime", connectStart);
            overallStatistics.put("endTime", conferenceEnd);
            overallStatistics.put("totalCostTime", conferenceEnd - connectEnd);
            overallStatistics.put("connectCostTime", (connectEnd - connectStart));
            overallStatistics.put("endType", conferenceEndType);
        }else{
            // Failed-connect case: the report ends at connectEnd, totalCostTime is 0 and endType
            // comes from the connect phase.
            overallStatistics.put("startTime", connectStart);
            overallStatistics.put("endTime", connectEnd);
            overallStatistics.put("totalCostTime", 0);
            overallStatistics.put("connectCostTime", (connectEnd - connectStart));
            overallStatistics.put("endType",connectEndType);
        }
        Message message=new Message();
        ReportInfo<T> reportInfo = new ReportInfo<>();
        reportInfo.extraInfo =extraInfo;
        reportInfo.report = overallStatistics.toJSONString();
        message.what=1024;
        message.obj=reportInfo;
        transferHandler.sendMessage(message);
    }

    /**
     * Called only from startReport. It leaves the SRTP fields, the bitrate and QP helpers,
     * lastAvailableBandwidth, the static candidate pair id and jsonArray as they are.
     */
    private void resetData( ) {
        Log.I(TAG, "resetData");
        //Audio Statistic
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


        //Video Statistic
        videoRecvPackets = 0;
        videoRecvBytes = 0;
        videoRecvBytesRate = 0;
        videoRecvPacketsLost = 0;
        videoRecvSSRC = null;
        videoRecvCodecName = null;
        videoRecvResolution = null;
        videoRecvFPS = null;
        videoRecvCurrentDelayMs = null;
        videoRecvJitterBufferMs= null;
        videoRecvRenderDelayMs= null;
        videoRecvDecodeMs= null;
        videoRecvFrameRateDecode = null;
        videoRecvFrameRateOutput = null;
        videoRecvNacksSent= null;
        videoRecvFirsSent= null;
        videoRecvPlisSent= null;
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

        //success ice candidate
        localIP = null;
        remoteIP = null;
        localCandidateType = null;
        remoteCandidateType = null;

        //success ice candidate pair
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

        cpuUsage = null;
    }

    /**
     * Covers only the fields that reportVideoCallOverallStatistics reads.
     */
    private void resetTimeCostData( ) {
        connectStart=0;
        connectEnd=0;;
        connectEndType=null;
        conferenceEnd=0;;
        conferenceEndType=null;
    }

    /**
     * post rather than postDelayed, so the first sample is taken as soon as the handler runs it.
     */
    private void startReportTask(){
        Log.I(TAG, "startReportTask");
        transferHandler.post(stepOneRunnable);
    }

    /**
     * Snapshot of the current field values. String counters go through Integer.parseInt, with null
     * becoming 0. The value types are mixed: the send-side and audio lostRate and bps values are
     * strings, while the video receive ones are numbers, and consumers depend on that.
     */
    private JSONObject getCallStatistic() {
        Log.I(TAG, "getCallStatistic");
        JSONObject CallStatistic = new JSONObject();
        //CandidatePair
        JSONObject ActiveConnection=new JSONObject();
        ActiveConnection.put("googRtt", sendRtt);
        ActiveConnection.put("googLocalCandidateType", localCandidateType);
        ActiveConnection.put("googRemoteCandidateType", remoteCandidateType);
        ActiveConnection.put("googLocalAddress", localIP);
        ActiveConnection.put("googRemoteAddress", remoteIP);
        ActiveConnection.put("googReadable", readable);
        ActiveConnection.put("googWritable", writable);
        CallStatistic.put(StatisticsManager.CANDIDATE_PAIR_KEY_STR, ActiveConnection);
        //VideoBwe
        JSONObject VideoBwe=new JSONObject();
        // Integer.parseInt needs whole-number text, so these fields must hold integers and not
        // decimals.
        VideoBwe.put("googAvailableSendBandwidth", availableSendBandwidth!=null?Integer.parseInt(availableSendBandwidth):0);
        VideoBwe.put("googTargetEncBitrate", targetEncBirate!=null?Integer.parseInt(targetEncBirate):0);
        VideoBwe.put("googActualEncBitrate", actualEncBitrate!=null?Integer.parseInt(actualEncBitrate):0);
        VideoBwe.put("googRetransmitBitrate", retransmitBitrate!=null?Integer.parseInt(retransmitBitrate):0);
        VideoBwe.put("googTransmitBitrate", transmitBitrate!=null?Integer.parseInt(transmitBitrate):0);
        CallStatistic.put(StatisticsManager.VIDEOBWE_TYPE_KEY_STR, VideoBwe);

        //ssrcVideoSend
        JSONObject ssrcVideoSend=new JSONObject();
        ssrcVideoSend.put("googCodecName", videoSendCodecName);
        ssrcVideoSend.put("googAvgEncodeMs", videoSendAvgEncodeMs!=null?Integer.parseInt(videoSendAvgEncodeMs):0);
        ssrcVideoSend.put("googFrameRateInput", videoSendInputFPS!=null?Integer.parseInt(videoSendInputFPS):0);
        ssrcVideoSend.put("googFrameRateSent", videoSendFPS!=null?Integer.parseInt(videoSendFPS):0);
        ssrcVideoSend.put(StatisticsManager.SENDT_RTT_KEY_STR, videoSendRtt!=null?Integer.parseInt(videoSendRtt):0);
        ssrcVideoSend.put("resolution", videoSendResolution);
        ssrcVideoSend.put("lostRate", videoSendLostRate+"");
        ssrcVideoSend.put("bpsSend", videoSendBytesRate+"");
        CallStatistic.put("ssrcVideoSend", ssrcVideoSend);

        //ssrcVideoRecv
        JSONObject ssrcVideoRecv=new JSONObject();
        ssrcVideoRecv.put("googCurrentDelayMs", videoRecvCurrentDelayMs!=null?Integer.parseInt(videoRecvCurrentDelayMs):0);
        ssrcVideoRecv.put("googJitterBufferMs", videoRecvJitterBufferMs!=null?Integer.parseInt(videoRecvJitterBufferMs):0);
        ssrcVideoRecv.put("googRenderDelayMs", videoRecvRenderDelayMs!=null?Integer.parseInt(videoRecvRenderDelayMs):0);
        ssrcVideoRecv.put("googDecodeMs", videoRecvDecodeMs!=null?Integer.parseInt(videoRecvDecodeMs):0);
        ssrcVideoRecv.put("googCodecName", videoRecvCodecName);
        ssrcVideoRecv.put("googFrameRateDecoded", videoRecvFrameRateDecode!=null?Integer.parseInt(videoRecvFrameRateDecode):0);
        ssrcVideoRecv.put("googFrameRateOutput", videoRecvFrameRateOutput!=null?Integer.parseInt(videoRecvFrameRateOutput):0);
        ssrcVideoRecv.put("googFrameRateReceived", videoRecvFPS!=null?Integer.parseInt(videoRecvFPS):0);
        ssrcVideoRecv.put("googNacksSent", videoRecvNacksSent!=null?Integer.parseInt(videoRecvNacksSent):0);
        ssrcVideoRecv.put("googFirsSent", videoRecvFirsSent!=null?Integer.parseInt(videoRecvFirsSent):0);
        ssrcVideoRecv.put("googPlisSent", videoRecvPlisSent!=null?Integer.parseInt(videoRecvPlisSent):0);
        ssrcVideoRecv.put("resolution", videoRecvResolution);
        ssrcVideoRecv.put("bpsRecv", videoRecvBytesRate);
        ssrcVideoRecv.put("lostRate", videoRecvLostRate);
        CallStatistic.put("ssrcVideoRecv", ssrcVideoRecv);

        //ssrcAudioSend
        JSONObject ssrcAudioSend=new JSONObject();
        ssrcAudioSend.put("googRtt", audioSendRtt!=null?Integer.parseInt(audioSendRtt):0);
        ssrcAudioSend.put("googCodecName", audioSendCodecName);
        ssrcAudioSend.put("bpsSend", audioSendBytesRate+"");
        ssrcAudioSend.put("lostRate", audioSendLostRate+"");
        CallStatistic.put("ssrcAudioSend", ssrcAudioSend);

        //ssrcAudioRecv
        JSONObject ssrcAudioRecv=new JSONObject();
        ssrcAudioRecv.put("googCodecName", audioRecvCodecName);
        ssrcAudioRecv.put("googCurrentDelayMs", audioRecvCurrentDelay!=null?Integer.parseInt(audioRecvCurrentDelay):0);
        ssrcAudioRecv.put("googJitterBufferMs", audioRecvJitterBufferMs!=null?Integer.parseInt(audioRecvJitterBufferMs):0);
        ssrcAudioRecv.put("bpsRecv", audioRecvBytesRate+"");
        ssrcAudioRecv.put("lostRate", audioRecvLostRate+"");
        CallStatistic.put("ssrcAudioRecv", ssrcAudioRecv);

        //base
        JSONObject base=new JSONObject();
        base.put("sdkVersion", "2.0.0");
        base.put("clientType","android");
        CallStatistic.put("base", base);

        //configParams
        JSONObject configParams=new JSONObject();
        // These are the configured targets from peerParams, not measured values; bps adds the
        // audio start bitrate to the video maximum.
        configParams.put("resolution", peerParams.videoWidth+"x"+peerParams.videoHeight);
        configParams.put("frameRate", peerParams.videoFps+"");
        configParams.put("bps", (peerParams.audioStartBitrate+peerParams.videoMaxBitrate)+"");
        CallStatistic.put("configParams", configParams);


        // Epoch seconds, unlike the millisecond timing fields.
        CallStatistic.put("time", System.currentTimeMillis() / 1000);
        return CallStatistic;
    }
    /**
     * Does nothing if reporting is already running or if setConfig has not been called. Otherwise
     * it clears the measured fields and starts step one, so every start begins with a full
     * step-one phase again.
     */
    public void startReport()
    {
        Log.I(TAG, "startReport");
       if (!isStarted){
            if (reportConfig!=null){
                resetData();
                isStarted=true;
                startReportTask();
            }
        }
    }
    /**
     * Removes whichever runnable is pending. jsonArray is not cleared, so samples not yet sent
     * join the first batch after the next startReport.
     */
    public void stopReport()
    {
        Log.I(TAG, "stopReport");
        isStarted=false;
        transferHandler.removeCallbacks(stepOneRunnable);
        transferHandler.removeCallbacks(stepTwoRunnable);
    }


    /**
     * Every field is turned into a string by concatenation, so a null String field appears as
     * "null". Both loss rates come from the send side.
     */
    public RealTimeStatisticReport getRealTimeStatisticReport(){
        Log.I(TAG, "getRealTimeStatisticReport");
        RealTimeStatisticReport statisticReport=new RealTimeStatisticReport();
        statisticReport.totalSendBitrate=""+totalSendBytesRate;
        statisticReport.totalRecvBitrate=""+totalRecvBytesRate;
        statisticReport.rtt=""+sendRtt;
        statisticReport.videoSendBitrate=""+videoSendBytesRate;
        statisticReport.videoSendFps=""+videoSendFPS;
        statisticReport.videoRecvBitrate=""+videoRecvBytesRate;
        statisticReport.videoRecvFps=""+videoRecvFPS;
        statisticReport.audioSendBitrate=""+audioSendBytesRate;
        statisticReport.audioRecvBitrate=""+audioRecvBytesRate;
        statisticReport.videoLossRate=""+videoSendLostRate;
        statisticReport.audioLossRate=""+audioSendLostRate;
        statisticReport.cpu=""+cpuUsage;
        return statisticReport;
    }


    /**
     * Parses the stored bandwidth string on each call; null gives 0.
     */
    public int getCurrentAvailableWidth() {
        Log.I(TAG, "getCurrentAvailableWidth");
        return availableSendBandwidth!=null?Integer.parseInt(availableSendBandwidth):0;
    }

    /**
     * True only on a downward crossing: the previous value was above 204800 and the current one is
     * below it. Example: last 250000 and current 150000 return true and store 150000. Otherwise
     * the method leaves lastAvailableBandwidth unchanged, and while that is still 0 it can never
     * return true, so isBandwidthEnough has to seed it.
     */
    public boolean isBandwidthLow() {
        Log.I(TAG, "isBandwidthLow");
        int currentBandwidth = availableSendBandwidth!=null?Integer.parseInt(availableSendBandwidth):0;
        Log.I(TAG, "currentBandwidth = " + currentBandwidth + ", availableSendBandwidth = " + lastAvailableBandwidth);
        if (lastAvailableBandwidth != 0 && lastAvailableBandwidth > BANDWIDTH_LOW && currentBandwidth < BANDWIDTH_LOW) {
            lastAvailableBandwidth = currentBandwidth;
            return true;
        }
        return  false;
    }

    /**
     * True only on an upward crossing: the previous value was non-zero and under 307200, and the
     * current one is above it. Example: last 200000 and current 350000 return true. Every path
     * stores the current value, so each call moves the baseline for both checks.
     */
    public boolean isBandwidthEnough() {
        Log.I(TAG, "isBandwidthEnough");
        int currentBandwidth = availableSendBandwidth!=null?Integer.parseInt(availableSendBandwidth):0;
        Log.I(TAG, "currentBandwidth = " + currentBandwidth + ", availableSendBandwidth = " + lastAvailableBandwidth);
        if (lastAvailableBandwidth != 0 && lastAvailableBandwidth < BANDWIDTH_ENOUGH) {
            lastAvailableBandwidth = currentBandwidth;
            if (currentBandwidth > BANDWIDTH_ENOUGH) {
                return true;
            } else {
                return false;
            }
        }
        lastAvailableBandwidth = currentBandwidth;
        return false;
    }

    /**
     * Called once per value of the selected connection's report. Calls with isLocal false change
     * nothing. The local and remote addresses keep their first non-empty value until resetData.
     * The byte counters are cumulative and are turned into rates by the total bitrate helpers.
     */
    public  void parseSelectChannelValues(boolean isLocal,StatsReport.Value value,double timestamp){
        if (isLocal){
            if (TextUtils.isEmpty(localIP)&&LOCAL_ADD_KEY_STR.equalsIgnoreCase(value.name)){
                localIP=value.value;
            }else if (TextUtils.isEmpty(remoteIP)&&REMOTE_ADD_KEY_STR.equalsIgnoreCase(value.name)){
                remoteIP=value.value;
            }else if ("bytesReceived".equalsIgnoreCase(value.name)) {
                long totalReceivedBytes=Long.parseLong(value.value);
                totalRecvBytesRate = mTotalRecvBitrate.calcBitrate(totalReceivedBytes, timestamp);
           }else if ("bytesSent".equalsIgnoreCase(value.name)){
                long totalSentBytes=Long.parseLong(value.value);
                totalSendBytesRate=mTotalSentBitrate.calcBitrate(totalSentBytes, timestamp);
            } else if ("googLocalCandidateType".equalsIgnoreCase(value.name)){
                localCandidateType = value.value;
            } else if ("googRemoteCandidateType".equalsIgnoreCase(value.name)){
                remoteCandidateType = value.value;
            } else if ("googReadable".equalsIgnoreCase(value.name)){
                readable = value.value;
            } else if ("googWritable".equalsIgnoreCase(value.name)){
                writable = value.value;
            } else if ("googRtt".equalsIgnoreCase(value.name)){
                // Only this value is guarded: text that does not parse is logged, and sendRtt
                // keeps its previous number.
                try {
                    sendRtt = Integer.parseInt(value.value);
                } catch (Exception e) {
                    Log.D(TAG, "parseSelectChannelValues exp value=" + value.value);
                }
            }
        }
    }


    /**
     * Only reports of type "ssrc" are used. An id containing "recv" picks the receive path,
     * otherwise one containing "send" picks the send path. Values are first collected into locals
     * and then applied together, once mediaType is known.
     */
    public void parseValueWithSSRC(StatsReport report){
        if (report.type != null && report.type.equalsIgnoreCase("ssrc") ){
            if (report.id.contains("recv")){
                int mediaType= -1;
                int videoHeight=0;
                int videoWidth=0;
                String frameRate=null;
                String googCodecName=null;
                String ssrc=null;
                String googCurrentDelayMs=null;
                String googJitterBufferMs=null;
                String googRenderDelayMs=null;
                String googDecodeMs=null;
                String googFrameRateDecoded=null;
                String googFrameRateOutput=null;
                String googNacksSent=null;
                String googFirsSent=null;
                String googPlisSent=null;
                // -1 marks a counter that was absent from this report.
                long packetsLost=-1;
                long packetsReceived=-1;
                long bytesReceived=-1;

                StatsReport.Value[] values = report.values;
                for (StatsReport.Value value : values){
                    if ("mediaType".equalsIgnoreCase(value.name)){
                        // A "audio" value gives 0; any other value counts as video (1). If
                        // mediaType never appears it stays -1 and nothing is stored.
                        mediaType= "audio".equalsIgnoreCase(value.value)?0:1;
                    }else if ("bytesReceived".equalsIgnoreCase(value.name)){
                        bytesReceived=Long.parseLong(value.value);
                    }else if ("packetsReceived".equalsIgnoreCase(value.name)){
                        packetsReceived=Long.parseLong(value.value);
                    }else if ("packetsLost".equalsIgnoreCase(value.name)){
                        packetsLost=Long.parseLong(value.value);
                    }else if ("googFrameHeightReceived".equalsIgnoreCase(value.name)){
                        videoHeight =Integer.parseInt(value.value);
                    }else if ("googFrameWidthReceived".equalsIgnoreCase(value.name)){
                        videoWidth =Integer.parseInt(value.value);
                    }else if ("googFrameRateReceived".equalsIgnoreCase(value.name)){
                        frameRate = value.value;
                    }else if ("googCodecName".equalsIgnoreCase(value.name)){
                        googCodecName = value.value;
                    }else if ("ssrc".equalsIgnoreCase(value.name)){
                        ssrc = value.value;
                    }else if ("googCurrentDelayMs".equalsIgnoreCase(value.name)){
                        googCurrentDelayMs = value.value;
                    }else if ("googJitterBufferMs".equalsIgnoreCase(value.name)){
                        googJitterBufferMs= value.value;
                    }else if ("googRenderDelayMs".equalsIgnoreCase(value.name)){
                        googRenderDelayMs= value.value;
                    }else if ("googDecodeMs".equalsIgnoreCase(value.name)){
                        googDecodeMs= value.value;
                    }else if ("googFrameRateDecoded".equalsIgnoreCase(value.name)){
                        googFrameRateDecoded= value.value;
                    }else if ("googFrameRateOutput".equalsIgnoreCase(value.name)){
                        googFrameRateOutput= value.value;
                    }else if ("googNacksSent".equalsIgnoreCase(value.name)){
                        googNacksSent= value.value;
                    }else if ("googFirsSent".equalsIgnoreCase(value.name)){
                        googFirsSent= value.value;
                    }else if ("googPlisSent".equalsIgnoreCase(value.name)){
                        googPlisSent= value.value;
                    }
                }
                if (mediaType==0){
                  // Lost rate since the previous report. Example: the last report had 10 lost and
                  // 1000 received, this one has 15 and 1100, giving 5/100 = 0.05. The division is
                  // float, so if the packet count has not changed the result is NaN or Infinity
                  // rather than an exception.
                  audioRecvLostRate=((float)(packetsLost-audioRecvPacketsLost))/(packetsReceived-audioRecvPackets);
                  audioRecvPackets=packetsReceived;
                  audioRecvBytes=bytesReceived;
                  audioRecvPacketsLost=packetsLost;
                  audioRecvBytesRate = mAudioRecvBitrate.calcBitrate(bytesReceived, report.timestamp);
                  audioRecvSSRC = ssrc;
                  audioRecvCodecName = googCodecName;
                  audioRecvCurrentDelay = googCurrentDelayMs;
                  audioRecvJitterBufferMs  = googJitterBufferMs;
                }else if (mediaType == 1){
                    videoRecvLostRate=((float)(packetsLost-videoRecvPacketsLost))/(packetsReceived-videoRecvPackets);
                    videoRecvPackets=packetsReceived;
                    videoRecvPacketsLost=packetsLost;
                    videoRecvBytes=bytesReceived;
                    videoRecvBytesRate = mVideoRecvBitrate.calcBitrate(bytesReceived, report.timestamp);
                    videoRecvSSRC = ssrc;
                    videoRecvCodecName =googCodecName;
                    videoRecvCurrentDelayMs = googCurrentDelayMs;
                    videoRecvJitterBufferMs  = googJitterBufferMs;
                    videoRecvRenderDelayMs = googRenderDelayMs;
                    videoRecvDecodeMs = googDecodeMs;
                    videoRecvFrameRateDecode = googFrameRateDecoded;
                    videoRecvFrameRateOutput = googFrameRateOutput;
                    videoRecvNacksSent = googNacksSent;
                    videoRecvFirsSent = googFirsSent;
                    videoRecvPlisSent = googPlisSent;
                    // If the width and height values are absent this becomes "0x0".
                    videoRecvResolution = videoWidth+"x"+videoHeight;
                    videoRecvFPS = frameRate;
                }

            }else if (report.id.contains("send")){
                // Mirrors the receive path, using sent counters and the send-only values: encoder
                // name, QP, input frame rate and RTT.
                int mediaType=-1;
                int framesEncoded =0;
                int videoWidth=0;
                int videoHeight=0;
                int videoQpSum=0;
                String frameRateSent=null;
                String frameRateInput=null;
                long packetsLost=-1;
                long packetsSent=-1;
                long bytesSent=-1;
                String googCodecName = null;
                String ssrc = null;
                String codecImplementationName = null;
                String googAvgEncodeMs = null;
                String googRtt = null;
                StatsReport.Value[] values = report.values;
                for (StatsReport.Value value : values){
                    if ("mediaType".equalsIgnoreCase(value.name)){
                        mediaType="audio".equalsIgnoreCase(value.value)?0:1;
                    }else if ("bytesSent".equalsIgnoreCase(value.name)){
                        bytesSent=Long.parseLong(value.value);
                    }else if ("packetsSent".equalsIgnoreCase(value.name)){
                        packetsSent=Long.parseLong(value.value);
                    }else if ("googFrameHeightSent".equalsIgnoreCase(value.name)){
                        videoHeight =Integer.parseInt(value.value);
                    } else if ("googFrameWidthSent".equalsIgnoreCase(value.name)){
                        videoWidth =Integer.parseInt(value.value);
                    } else if ("googCodecName".equalsIgnoreCase(value.name)){
                        googCodecName = value.value;
                    } else if ("googFrameRateSent".equalsIgnoreCase(value.name)){
                        frameRateSent = value.value;
                    } else if ("googFrameRateInput".equalsIgnoreCase(value.name)){
                        frameRateInput = value.value;
                    } else if ("packetsLost".equalsIgnoreCase(value.name)){
                        packetsLost=Long.parseLong(value.value);
                    } else if ("ssrc".equalsIgnoreCase(value.name)){
                        ssrc = value.value;
                    } else if (SEND_VIDEO_CODEC_IMPL_NAME.equalsIgnoreCase(value.name)){
                        codecImplementationName = value.value;
                    } else if ("qpSum".equalsIgnoreCase(value.name)){
                        videoQpSum =Integer.parseInt(value.value);
                    } else if ("framesEncoded".equalsIgnoreCase(value.name)){
                        framesEncoded =Integer.parseInt(value.value);
                    } else if ("googAvgEncodeMs".equalsIgnoreCase(value.name)){
                        googAvgEncodeMs = value.value;
                    } else if ("googRtt".equalsIgnoreCase(value.name)){
                        googRtt = value.value;
                    }
                }
                if (mediaType==0){
                    // Same delta formula as on the receive side, using packetsSent and the stored
                    // send counters.
                    audioSendLostRate=((float)(packetsLost-audioSendPacketsLost))/(packetsSent-audioSendPackets);
                    audioSendPackets = packetsSent;
                    audioSendBytes = bytesSent;
                    audioSendPacketsLost=packetsLost;
                    audioSendBytesRate = mAudioSentBitrate.calcBitrate(bytesSent, report.timestamp);
                    audioSendSSRC = ssrc;
                    audioSendCodecName = googCodecName;
                    audioSendRtt = googRtt;
                }else if (mediaType==1) {
                    videoSendLostRate=((float)(packetsLost-videoSendPacketsLost))/(packetsSent-videoSendPackets);
                    videoSendPackets = packetsSent;
                    vidoeSendBytes = bytesSent;
                    videoSendCodecImplName = codecImplementationName;
                    videoSendPacketsLost=packetsLost;
                    videoSendBytesRate = mVideoSentBitrate.calcBitrate(bytesSent, report.timestamp);

                    videoSendResolution = videoWidth+"x"+videoHeight;
                    videoSendFPS = frameRateSent;
                    videoSendInputFPS = frameRateInput;
                    videoSendSSRC = ssrc;
                    videoSendCodecName = googCodecName;
                    // The average QP comes from mQpSumStatics using this report's framesEncoded
                    // and qpSum; both stay 0 if the values are absent.
                    videoSendAVGQP = String.valueOf(mQpSumStatics.calAvgQpSum(framesEncoded,videoQpSum));
                    videoSendAvgEncodeMs = googAvgEncodeMs;
                    videoSendRtt = googRtt;
                }
            }
        }

    }



    /**
     * Calls with isAudio false are ignored. The candidate pair id is overwritten on every match,
     * while each SRTP field is set only while it is still empty, and the else-if chain lets each
     * value fill at most one field.
     */
    public void parseValueWithSelectCandidatePairId(boolean isAudio, APStatsReport.Value value){
        if (isAudio){
            if (SELECT_CD_ID_KEY_STR.equalsIgnoreCase(value.name)){
                selectedCandidatePairId = value.value;
            } else if (TextUtils.isEmpty(srtpCipher) && SRTP_CIPHER_KEY_STR.equalsIgnoreCase(value.name)){
                srtpCipher = value.value;
            } else if (TextUtils.isEmpty(srtpSendMaster) && SRTP_SEND_MASTER_KEY_STR.equalsIgnoreCase(value.name)){
                srtpSendMaster = value.value;
            } else if (TextUtils.isEmpty(srtpSendSalt) && SRTP_SEND_SALT_KEY_STR.equalsIgnoreCase(value.name)){
                srtpSendSalt = value.value;
            } else if (TextUtils.isEmpty(srtpRecvMaster)&& SRTP_RECV_MASTER_KEY_STR.equalsIgnoreCase(value.name)){
                srtpRecvMaster = value.value;
            } else if (TextUtils.isEmpty(srtpRecvSalt)&& SRTP_RECV_SALT_KEY_STR.equalsIgnoreCase(value.name)){
                srtpRecvSalt = value.value;
            }

        }
    }

    /**
     * Stores the raw strings only. They are parsed later by getCallStatistic and the bandwidth
     * checks, and calls with isVideoBwe false change nothing.
     */
    public void parseVideoBweInfo( boolean isVideoBwe, StatsReport.Value value){
        if (isVideoBwe){
            if (SEND_BANDWIDTH_KEY_STR.equalsIgnoreCase(value.name)){
                availableSendBandwidth = value.value;
            } else if (ACTUAL_ENC_BITERATE_KEY_STR.equalsIgnoreCase(value.name)){
                actualEncBitrate = value.value;
            } else if ("googTargetEncBitrate".equalsIgnoreCase(value.name)){
                targetEncBirate = value.value;
            } else if ("googRetransmitBitrate".equalsIgnoreCase(value.name)){
                retransmitBitrate = value.value;
            } else if ("googTransmitBitrate".equalsIgnoreCase(value.name)){
                transmitBitrate = value.value;
            }
        }

    }

    /**
     * With no monitor this stores an empty string, so getRealTimeStatisticReport reports ""
     * instead of "null" once this method has run.
     */
    public void recordCpuUsage(){
        Log.I(TAG, "recordCpuUsage");
        cpuUsage = mCpuMonitor != null ? String.valueOf(mCpuMonitor.getCpuUsageCurrent()) : "";
    }
}
