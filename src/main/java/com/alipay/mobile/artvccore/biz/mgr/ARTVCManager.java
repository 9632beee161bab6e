package com.alipay.mobile.artvccore.biz.mgr;

import alipay.webrtc.CameraVideoCapturer;
import alipay.webrtc.DeviceWrapper;
import alipay.webrtc.EglBase;
import alipay.webrtc.Logging;
import alipay.webrtc.RendererCommon;
import alipay.webrtc.StatsReport;
import alipay.webrtc.SurfaceViewRenderer;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.alipay.mobile.artvccore.api.APCallListener;
import com.alipay.mobile.artvccore.api.APCalleeInfo;
import com.alipay.mobile.artvccore.api.APCallerInfo;
import com.alipay.mobile.artvccore.api.APRoomInfo;
import com.alipay.mobile.artvccore.api.APSessionInviteListener;
import com.alipay.mobile.artvccore.api.BaseCallInfo;
import com.alipay.mobile.artvccore.api.BaseCallInfo.AppType;
import com.alipay.mobile.artvccore.api.BaseCallInfo.RoomType;
import com.alipay.mobile.artvccore.api.FunctionBaseInfo;
import com.alipay.mobile.artvccore.api.FunctionBaseInfo.CallReplyType;
import com.alipay.mobile.artvccore.api.FunctionBaseInfo.FunctionType;
import com.alipay.mobile.artvccore.api.TextMessage;
import com.alipay.mobile.artvccore.api.enums.APCallType;
import com.alipay.mobile.artvccore.api.report.APStatsReport;
import com.alipay.mobile.artvccore.api.signaltransfer.FunctionCallInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.InviteToJoinSessionInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.InviteToJoinSessionReplyInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.ReplyFunctionCallInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.SignalSender;
import com.alipay.mobile.artvccore.api.widget.ARTVCView;
import com.alipay.mobile.artvccore.api.wrapper.log.Log;
import com.alipay.mobile.artvccore.biz.client.AliAVRTCClient;
import com.alipay.mobile.artvccore.biz.client.AliRTCSessionClient;
import com.alipay.mobile.artvccore.biz.client.AliTextMessageClient;
import com.alipay.mobile.artvccore.biz.client.AppRTCClient;
import com.alipay.mobile.artvccore.biz.client.AudioVideoParams;
import com.alipay.mobile.artvccore.biz.client.PeerConnectionClient;
import com.alipay.mobile.artvccore.biz.client.SessionInfo;
import com.alipay.mobile.artvccore.biz.client.SessionParameters;
import com.alipay.mobile.artvccore.biz.client.Status;
import com.alipay.mobile.artvccore.biz.config.ConfigMgr;
import com.alipay.mobile.artvccore.biz.config.item.ARTVCConfig;
import com.alipay.mobile.artvccore.biz.config.item.ARTVCDeviceConfig;
import com.alipay.mobile.artvccore.biz.config.item.AudioEffectsConfig;
import com.alipay.mobile.artvccore.biz.handler.SessionInvitedHandler;
import com.alipay.mobile.artvccore.biz.monitor.CpuMonitor;
import com.alipay.mobile.artvccore.biz.monitor.InterruptMonitor;
import com.alipay.mobile.artvccore.biz.monitor.NetMonitor;
import com.alipay.mobile.artvccore.biz.protocol.enums.ARTVCVideoProfile;
import com.alipay.mobile.artvccore.biz.statistic.ARTVCCallStatics;
import com.alipay.mobile.artvccore.biz.statistic.BitrateStatics;
import com.alipay.mobile.artvccore.biz.statistic.CallEndType;
import com.alipay.mobile.artvccore.biz.statistic.QpSumStatics;
import com.alipay.mobile.artvccore.biz.utils.AppRTVCUtils;
import com.alipay.mobile.artvccore.biz.utils.ContextUtils;
import com.alipay.mobile.artvccore.biz.widget.ARTVCViewImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ARTVCManager {
    /**
     * Names starting with "goog" and similar are value or report names in WebRTC stats reports,
     * matched case-insensitively by the parsing helpers. The KEY_* names are the keys under which
     * parsed values are written into the statistics tables.
     */
    public static final String ACTIVE_CONNECTION_KEY_STR      = "googActiveConnection";
    public static final String ACTUAL_ENC_BITERATE_KEY_STR    = "googActualEncBitrate";
    public static final String CANDIDATE_PAIR_KEY_STR         = "googCandidatePair";
    public static final String CHANNEL_AUDIO_KEY_STR          = "Channel-audio-";
    public static final String KEY_CODEC_RECV_AUDIO           = "audioRecvCodec";
    public static final String KEY_CODEC_RECV_VIDEO           = "videoRecvCodec";
    public static final String KEY_CODEC_SEND_AUDIO           = "audioSendCodec";
    public static final String KEY_CODEC_SEND_VIDEO           = "videoSendCodec";
    public static final String KEY_SRTP_CIPHER                = "srtpCipher";
    public static final String KEY_SRTP_RECV                  = "recvMasterSalt";
    public static final String KEY_SRTP_SEND                  = "sendMasterSalt";
    public static final String KEY_SSRC_RECV_AUDIO            = "audioRecvSrrc";
    public static final String KEY_SSRC_RECV_VIDEO            = "videoRecvSrrc";
    public static final String KEY_SSRC_SEND_AUDIO            = "audioSendSrrc";
    public static final String KEY_SSRC_SEND_VIDEO            = "videoSendSrrc";
    public static final String KEY_STATS_AUDIO_CURRENT_DEALY  = "audioCurrentDelayMs";
    public static final String KEY_STATS_CPU_USAGE            = "CPU";
    public static final String KEY_STATS_VIDEO_AVGQP          = "avgQP";
    public static final String KEY_STATS_VIDEO_ENCODE_BITRATE = "actualEncBitrate";
    public static final String KEY_STATS_VIDEO_INPUT_FPS      = "encodeInputFps";
    public static final String KEY_STATS_VIDEO_RECV_BITRATE   = "videoRecvBitrate";
    public static final String KEY_STATS_VIDEO_SEND_BITRATE   = "videoSendBitrate";
    public static final String LOCAL_ADD_KEY_STR              = "googLocalAddress";
    /**
     * What codes for mHandler. The two timeout messages are delayed by AV_TIMEOUT seconds;
     * notifyCallConnectState, exitAVCall and exitSession remove them, so they only fire when a
     * call or session never reaches a connected or closed state.
     */
    public static final int    MSG_AVCALL_TIMEOUT             = 18;
    public static final int    MSG_MIC_ERROR                  = 21;
    public static final int    MSG_SESSION_TIMEOUT            = 19;
    public static final int    MSG_UI_REMOTE_FIRST_RENDERED   = 22;
    public static final String REMOTE_ADD_KEY_STR             = "googRemoteAddress";
    public static final String ROUTE_KEY_STR                  = "googLocalCandidateType";
    public static final String SELECT_CD_ID_KEY_STR           = "selectedCandidatePairId";
    public static final String SENDT_RTT_KEY_STR              = "googRtt";
    public static final String SEND_BANDWIDTH_KEY_STR         = "googAvailableSendBandwidth";
    public static final String SEND_VIDEO_CODEC_IMPL_NAME     = "codecImplementationName";
    public static final String SRTP_CIPHER_KEY_STR            = "srtpCipher";
    public static final String SRTP_RECV_MASTER_KEY_STR       = "srtpRecvMasterKey";
    public static final String SRTP_RECV_SALT_KEY_STR         = "srtpRecvSaltKey";
    public static final String SRTP_SEND_MASTER_KEY_STR       = "srtpSendMasterKey";
    public static final String SRTP_SEND_SALT_KEY_STR         = "srtpSendSaltKey";
    public static final String SSRC_KEY_STR                   = "ssrc";
    public static final String    TAG                                = "ARTVCManager";
    public static final String VIDEOBWE_TYPE_KEY_STR          = "VideoBwe";
    /**
     * volatile so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    public static volatile ARTVCManager mInstance = null;

    /**
     * Static and set by the session, error and timeout paths ("disconnected", "closed", "timeout")
     * just before the call is torn down.
     */
    public static String AVCallExitType;
    /**
     * Most notify helpers null-check this and lock on it, but several session callbacks call it
     * directly, so it must be set before a session is started.
     */
    public APCallListener mCallListener = null;
    public APSessionInviteListener inviteListener = null;
    public Context                mContext                      = null;
    public ARTVCView              mLocalView;
    public ARTVCView              mRemoteView;
    /**
     * Non-null exactly while an audio/video call exists: initAVCall refuses to build a second one,
     * and exitAVCall disconnects and clears it.
     */
    public AliAVRTCClient         mARTCClient                   = null;
    /**
     * Created by initSession and cleared by exitSession. createAVCall, replyAVCall and exitAVCall
     * with notifyRemote dereference it, so they need a live session.
     */
    public AliRTCSessionClient    sessionClient;
    public AliTextMessageClient   messageClient;
    public SessionInvitedHandler  invitedHandler;

    public NetMonitor mNetMonitor;
    public InterruptMonitor mInterruptMonitor;

    public BaseCallInfo           mBaseInfo = null;
    /**
     * Bundle from the invite, makeCall or joinCall entry points; inviteToJoinSession reads
     * "extraBizInfo" from it, so it must be non-null before any invitation is sent.
     */
    public Bundle mExtraInfo = null;
    /**
     * Built by initSessionConnectionParams. The session callbacks fill in token, roomId, rtoken
     * and otherIds as the server reports them, and isRoomIdValid compares incoming room ids
     * against its roomId.
     */
    public SessionParameters      mSessionParams;
    public PeerConnectionClient.PeerConnectionParameters mPeerParams;
    /**
     * Moves SessionInit, SessionConnecting, SessionConnected, SessionClosing, SessionClosed.
     * exitSession returns early in the last two, so repeated exit calls do nothing.
     */
    public Status.SessionStatus sessionStatus;
    /**
     * Moves AVCallInit, AVCallConnecting, AVCallConnected or AVCallDisconnected, AVCallClosing,
     * AVCallClosed. exitAVCall only signals the remote side when the call was Connecting or
     * Connected.
     */
    public Status.AVCallStatus avCallStatus;

    public boolean bMute                                       = false;
    /**
     * Recomputed from AVParams.videoProfile on every initPeerConnectionParams call; the initial
     * value only matters before the first call.
     */
    public ARTVCVideoProfile      mVideoProfile                = ARTVCVideoProfile.P360_1;
    public VideoParameters        mVideoParamas;
    public EglBase                mRootEglBase;

    /**
     * Details of the most recent incoming function call, stored by onFunctionCall. replyAVCall
     * answers exactly this call, so a reply is only meaningful after onFunctionCall has run.
     */
    public FunctionBaseInfo.FunctionType functionCallFunctionType;
    public String functionCallPeerId;
    public String functionCallSessionId;

    /**
     * Both switches load lazily from config, where 1 means on. resetStatsValues clears
     * mStatsSwitch so it is read again for the next session; statReportSwitch stays loaded for the
     * life of the singleton.
     */
    public Boolean mStatsSwitch;
    public Boolean statReportSwitch;// sdk事件回调开关

    /**
     * Id of the stats report that describes the active ICE candidate pair. It is found by
     * isSelectCanndidatePairId; empty or null means not found yet, and it is set back to null when
     * a session exits.
     */
    public String selectedCandidatePairId                     = "";
    /**
     * Each is fed a cumulative byte counter and the report timestamp through calcBitrate.
     * recordRealTimeBitrateStats drops negative results, and all of them are reset when a session
     * exits.
     */
    public BitrateStatics         mAudioRecvBitrate           = new BitrateStatics();
    public BitrateStatics         mAudioSentBitrate           = new BitrateStatics();
    public BitrateStatics         mVideoRecvBitrate           = new BitrateStatics();
    public BitrateStatics         mVideoSentBitrate           = new BitrateStatics();
    public BitrateStatics         mTotalRecvBitrate           = new BitrateStatics();
    public BitrateStatics         mTotalSentBitrate           = new BitrateStatics();
    public QpSumStatics           mQpSumStatics               = new QpSumStatics();
    public CpuMonitor             mCpuMonitor;

    /**
     * New record per initSession; filled by the stats parsers and checkToCallStatics, and
     * submitted on exitSession, on disconnect code 207 and on the precheck failure codes.
     */
    public ARTVCCallStatics       mStatics;
    public boolean isAVCallStarted = false;
    /**
     * Set by the first invite overload after createSession; onSessionReady then sends the pending
     * invitation and clears it.
     */
    public boolean isInviteMode = false;
    /**
     * The three invited* fields are copied from an incoming invitation and used by
     * replyToJoinSession and reply to answer it and join that room.
     */
    public String invitedRoomId;
    public String invitedPeerId;
    public String invitedRtoken;
    /**
     * Function type values for the current session. Values from FUNCTION_TYPE_V_A_V_A to
     * FUNCTION_TYPE_V_A_X_A inclusive are treated everywhere as audio/video calls.
     */
    public List<Integer> sessionDefaultFunctions = null;
    public AudioVideoParams AVParams = new AudioVideoParams();
    /**
     * Seconds; the handler timeouts are posted with AV_TIMEOUT * 1000 milliseconds, so the default
     * 60 gives 60000 ms.
     */
    public int AV_TIMEOUT = 60;

    /**
     * Both come from the extra-info bundle: isForceRelay goes into the peer connection parameters
     * and isNeedRecord into setRecordMedia when a client is built.
     */
    public boolean isForceRelay = false;
    public boolean isNeedRecord = false;

    /**
     * True only after makeCall or joinCall, which set it after createSession or joinSession has
     * reset it. When true, a remote function exit, an ICE disconnect or session error 208 ends the
     * whole session instead of only the audio/video call.
     */
    public boolean isMakeJoinMode = false;

    /**
     * Static: set from AVParams.cameraIndex, where 1 selects the non-front camera, and updated
     * when a camera switch completes.
     */
    public static boolean isFrontCamera = true;
    public String signature;

    public SignalSender signalSender;

    public ARTVCManager() {
        // Uses the application context, so the singleton does not hold on to an activity. The
        // monitors are built once here and reused by every session.
        mContext = ContextUtils.getApplicationContext();
        initMonitor();
        DeviceWrapper.checkPcmDataNeedAGC(); // 查询机器是否要用AGC
        initLogger();
    }

    private void initLogger() {
    }

    public  static  ARTVCManager getInstance() {
        // Double-checked locking: the unsynchronized test avoids the lock once the instance
        // exists, and the second test stops two threads that both saw null from each building one.
        if (mInstance == null) {
            synchronized (ARTVCManager.class) {
                if (mInstance == null) {
                    mInstance = new ARTVCManager();
                }
            }
        }
        return mInstance;
    }

    public void setSignalSender(SignalSender signalSender) {
        this.signalSender = signalSender;
    }

    /**
     * Any failure posts -103 asynchronously through notifyCall and returns false. Null info, the
     * lookback and WebRTC call types, and an empty localUserId are all rejected.
     */
    private boolean checkCallInfo(BaseCallInfo callInfo) {
        if (callInfo == null
                || callInfo.callType == APCallType.CALL_TYPE_LOOKBACK.getType()
                || callInfo.callType == APCallType.CALL_TYPE_WEBRTC.getType()
                ) {
            notifyCall(-103,
                    "callInfo cannot be null or type not support");
            return false;
        }
        if (TextUtils.isEmpty(callInfo.localUserId)) {
            notifyCall(-103,
                    "peerId in call info check error");
            Log.D(TAG, "Incorrect user id in callInfo!");
            return false;
        }
        return true;
    }

    private boolean checkNetWorkAvailable() {
        // Posts -110 when no network is available; initSession and initAVCall both run this check.
        if (!AppRTVCUtils.isNetworkAvailable(mContext)) {
            notifyCall(-110,
                    "network is not available");
            return false;
        }
        return true;
    }

    private boolean checkPermission() {
        // Camera is checked before microphone, so with neither permission granted only -104 is
        // posted; -105 means the camera was granted but audio was not.
        boolean cameraPermission = AppRTVCUtils.hasPermission(Manifest.permission.CAMERA);
        if (!cameraPermission) {
            notifyCall(-104,
                    "has no camera permission");
            return false;
        }
        boolean recordPermission = AppRTVCUtils.hasPermission(Manifest.permission.RECORD_AUDIO);
        if (!recordPermission) {
            notifyCall(-105,
                    "has no audio permission");
            return false;
        }
        return true;
    }

    private synchronized boolean initSession(BaseCallInfo callInfo){
        // An earlier session is closed first, telling the remote side, so the singleton never
        // holds two session clients.
        if (sessionClient != null) {
            Log.D(TAG, "exitSession from initSession");
            exitSession(true);
        }
        boolean isNetworkOk = checkNetWorkAvailable();
        if (!isNetworkOk) {
            Log.D(TAG, "initSession error,network is not available");
            return false;
        }
        // The new statistics record is made before checkCallInfo, so the -103 that check posts is
        // recorded and submitted into this call's record when checkToCallStatics later runs on the
        // handler.
        mStatics = new ARTVCCallStatics();
        mBaseInfo = callInfo;
        boolean isCallInfoOk = checkCallInfo(callInfo);
        if (!isCallInfoOk) {
            Log.D(TAG, "initSession error in checkCallInfo");
            return false;
        }
        Log.D(TAG, "initSession start callInfo=" + callInfo.toString());
        // sessionEvent is handed over here, so every session callback below refers to this client.
        sessionClient = new AliRTCSessionClient(callInfo, sessionEvent, signalSender);
        sessionStatus = Status.SessionStatus.SessionInit;
        return true;
    }

    private ARTVCConfig getARTVCConfig() {
        return ConfigMgr.getInstance().getCommonConfig().artvcConfig;
    }

    private ARTVCDeviceConfig getARTVCDeviceConfig() {
        return ConfigMgr.getInstance().getARTVCDeviceConfig();
    }

    /**
     * Holds encode size, camera preview size, frame rate and bitrate for one profile. A profile
     * that matches no branch keeps the field defaults of 480x360 encode, 640x480 preview, 15 fps
     * and 320. initPeerConnectionParams takes its bitrate from AVParams.bitrate, not from
     * videoBitrate.
     */
    public class VideoParameters {
        public int videoWidth          = 480;
        public int videoHeight         = 360;

        public int previewVideoWidth   = 640;
        public int previewVideoHeight  = 480;
        public int fps                 = 15;

        public int videoBitrate        = 320;

        public VideoParameters(ARTVCVideoProfile videoProfile) {
            if (ARTVCVideoProfile.P360_1 == videoProfile) {
                videoWidth = 480;
                videoHeight = 360;
                previewVideoWidth = 1280;
                previewVideoHeight = 720;
                fps = 15;
                videoBitrate = 400;

            } else if (ARTVCVideoProfile.P360_2 == videoProfile) {

                videoWidth = 640;
                videoHeight = 360;
                previewVideoWidth = 1280;
                previewVideoHeight = 720;
                fps = 15;
                videoBitrate = 400;

            } else if (ARTVCVideoProfile.P480_1 == videoProfile) {
                videoWidth = 640;
                videoHeight = 480;
                previewVideoWidth = 1280;
                previewVideoHeight = 720;
                fps = 15;
                videoBitrate = 500;

            } else if (ARTVCVideoProfile.P540_1 == videoProfile) {
                videoWidth = 960;
                videoHeight = 540;
                previewVideoWidth = 1280;
                previewVideoHeight = 720;
                fps = 15;
                videoBitrate = 800;

            } else if (ARTVCVideoProfile.P720_1 == videoProfile) {
                videoWidth = 1280;
                videoHeight = 720;
                previewVideoWidth = 1280;
                previewVideoHeight = 720;
                fps = 15;
                videoBitrate = 1130;

            } else if (ARTVCVideoProfile.PSCREEN_CAPTURE == videoProfile) {
                // Screen capture sends and previews at the full real size of the default display,
                // so a 1080x2340 screen gives both encode and preview sizes of 1080x2340.
                DisplayMetrics displayMetrics = getDisplayMetrics();
                videoWidth = displayMetrics.widthPixels;
                videoHeight = displayMetrics.heightPixels;
                previewVideoWidth = videoWidth;
                previewVideoHeight = videoHeight;
                fps = 15;
                videoBitrate = 1200;

            }
        }
    }

    private void initPeerConnectionParams(FunctionType callType, boolean isCaller) {
        // Builds mPeerParams for one audio/video function type from AVParams, the chosen video
        // profile, config values and the media directions. It also copies the limits into mStatics
        // for later checks.
        if (AVParams == null) {
            AVParams = new AudioVideoParams();
        }
        // Profile codes map as 0 to P360_1, 1 to P480_1, 2 to P360_2, 4 to P540_1, 6 to P720_1 and
        // 8 to screen capture; any other code, for example 3, falls back to P360_2.
        // parseSessionExtraInfo defaults the code to 2, which gives 640x360 encode with 1280x720
        // preview.
        if (AVParams.videoProfile == 0) {
            mVideoProfile = ARTVCVideoProfile.P360_1;
        } else if (AVParams.videoProfile == 1) {
            mVideoProfile = ARTVCVideoProfile.P480_1;
        } else if (AVParams.videoProfile == 2) {
            mVideoProfile = ARTVCVideoProfile.P360_2;
        } else if (AVParams.videoProfile == 4) {
            mVideoProfile = ARTVCVideoProfile.P540_1;
        } else if (AVParams.videoProfile == 6) {
            mVideoProfile = ARTVCVideoProfile.P720_1;
        } else if (AVParams.videoProfile == 8) {
            mVideoProfile = ARTVCVideoProfile.PSCREEN_CAPTURE;
        }else {
            mVideoProfile = ARTVCVideoProfile.P360_2;
        }

        VideoParameters videoParams = new VideoParameters(mVideoProfile);
        mVideoParamas = videoParams;
        int videoWidth        = videoParams.videoWidth;
        int videoHeight       = videoParams.videoHeight;
        int previewVideoWidth = videoParams.previewVideoWidth;
        int previewVideoHeight= videoParams.previewVideoHeight;
        int fps               = videoParams.fps;
        // The bitrate comes from AVParams, which defaults to 400 in parseSessionExtraInfo; audio
        // bitrate and both codecs come from config.
        int bitrate           = AVParams.bitrate;

        int audioBitrate      = getARTVCConfig().audioBitrate;
        String videoCodec     = getARTVCDeviceConfig().videoCodec;
        String audioCodec     = getARTVCDeviceConfig().audioCodec;
        AudioEffectsConfig audioEffectsConfig = ConfigMgr.getInstance().getAudioEffectsDevConfig();
        boolean hwCodec       = true;
        boolean dataChannelEnabled = false;
        boolean cpuOverUse    = false;
        boolean cpuUnderUse   = false;
        // Each built-in audio effect is disabled when its device config switch is off.
        boolean disableBuiltInAEC  = !audioEffectsConfig.getAudioAECSwitch();
        boolean disableBuiltInAGC  = !audioEffectsConfig.getAudioAGCSwitch();
        boolean disableBuiltInNS   = !audioEffectsConfig.getAudioNSSwitch();

        boolean levelControl  = getARTVCConfig().enableLevelControl == 1;

        // The config width and height only replace a dimension the chosen profile left at zero,
        // and only for the two stock call types.
        if (isStockType()) {
            if (videoWidth == 0) {
                videoWidth = getARTVCConfig().width;
            }
            if (videoHeight == 0) {
                videoHeight = getARTVCConfig().height;
            }
        }
        // 判断初始化摄像头
        isFrontCamera = AVParams.cameraIndex != 1;

        // 功能类型按本端/远端的视频、音频拆分，被叫方的收发方向与主叫相反
        boolean isSendAudioOnly = false;
        // The four flags say whether this side sends video, receives video, sends audio and
        // receives audio. A function type that matches no case leaves all four false.
        boolean isSendVideoOnly = false;
        boolean isRecvAudioOnly = false;
        boolean isRecvVideoOnly = false;
        // From the caller's side the four slots of the type name are sends video, sends audio,
        // receives video, receives audio. For example FUNCTION_TYPE_V_X_V_A has the caller send
        // video and receive video and audio, while the callee branch below sends video and audio
        // and receives video.
        if (isCaller) {
            switch (callType) {
                case FUNCTION_TYPE_V_A_V_A:
                    isSendVideoOnly = true;
                    isRecvVideoOnly = true;
                    isSendAudioOnly = true;
                    isRecvAudioOnly = true;
                    break;
                case FUNCTION_TYPE_V_X_X_X:
                    isSendVideoOnly = true;
                    break;
                case FUNCTION_TYPE_X_A_X_A:
                    isSendAudioOnly = true;
                    isRecvAudioOnly = true;
                    break;
                case FUNCTION_TYPE_V_X_V_X:
                    isSendVideoOnly = true;
                    isRecvVideoOnly = true;
                    break;
                case FUNCTION_TYPE_X_X_V_X:
                    isRecvVideoOnly = true;
                    break;
                case FUNCTION_TYPE_X_X_X_A:
                    isRecvAudioOnly = true;
                    break;
                case FUNCTION_TYPE_V_X_V_A:
                    isSendVideoOnly = true;
                    isRecvVideoOnly = true;
                    isRecvAudioOnly = true;
                    break;
                case FUNCTION_TYPE_V_A_V_X:
                    isSendVideoOnly = true;
                    isRecvVideoOnly = true;
                    isSendAudioOnly = true;
                    break;
                case FUNCTION_TYPE_X_X_V_A:
                    isRecvVideoOnly = true;
                    isRecvAudioOnly = true;
                    break;
                case FUNCTION_TYPE_V_X_X_A:
                    isSendVideoOnly = true;
                    isRecvAudioOnly = true;
                    break;
                case FUNCTION_TYPE_V_A_X_A:
                    isSendVideoOnly = true;
                    isSendAudioOnly = true;
                    isRecvAudioOnly = true;
                    break;

                case FUNCTION_TYPE_X_A_X_X:
                    isSendAudioOnly = true;
                    break;

                case FUNCTION_TYPE_X_A_V_X:
                    isRecvVideoOnly = true;
                    isSendAudioOnly = true;
                    break;

                case FUNCTION_TYPE_X_A_V_A:
                    isRecvVideoOnly = true;
                    isSendAudioOnly = true;
                    isRecvAudioOnly = true;
                    break;

                case FUNCTION_TYPE_V_A_X_X:
                    isSendVideoOnly = true;
                    isSendAudioOnly = true;
                    break;
            }
        } else {
            switch (callType) {
                case FUNCTION_TYPE_V_A_V_A:
                    isSendVideoOnly = true;
                    isRecvVideoOnly = true;
                    isSendAudioOnly = true;
                    isRecvAudioOnly = true;
                    break;
                case FUNCTION_TYPE_V_X_X_X:
                    isRecvVideoOnly = true; //被叫需要收远端视频
                    break;
                case FUNCTION_TYPE_X_A_X_A:
                    isSendAudioOnly = true;
                    isRecvAudioOnly = true;
                    break;
                case FUNCTION_TYPE_V_X_V_X:
                    isSendVideoOnly = true;
                    isRecvVideoOnly = true;
                    break;
                case FUNCTION_TYPE_X_X_V_X:
                    isSendVideoOnly = true;
                    break;
                case FUNCTION_TYPE_X_X_X_A:
                    isSendAudioOnly = true;
                    break;
                case FUNCTION_TYPE_V_X_V_A:
                    isSendVideoOnly = true;
                    isRecvVideoOnly = true; //被叫需要收远端视频
                    isSendAudioOnly = true;
                    break;
                case FUNCTION_TYPE_V_A_V_X:
                    isSendVideoOnly = true;
                    isRecvVideoOnly = true;
                    isRecvAudioOnly = true;
                    break;
                case FUNCTION_TYPE_X_X_V_A:
                    isSendVideoOnly = true;
                    isSendAudioOnly = true;
                    break;
                case FUNCTION_TYPE_V_X_X_A:
                    isRecvVideoOnly = true; //被叫需要收远端视频
                    isSendAudioOnly = true;
                    break;
                case FUNCTION_TYPE_V_A_X_A:
                    isRecvVideoOnly = true;
                    isSendAudioOnly = true;
                    isRecvAudioOnly = true;
                    break;

                case FUNCTION_TYPE_X_A_X_X:
                    isRecvAudioOnly = true;
                    break;

                case FUNCTION_TYPE_X_A_V_X:
                    isSendVideoOnly = true;
                    isRecvAudioOnly = true;
                    break;

                case FUNCTION_TYPE_X_A_V_A:
                    isSendVideoOnly = true;
                    isSendAudioOnly = true;
                    isRecvAudioOnly = true;
                    break;

                case FUNCTION_TYPE_V_A_X_X:
                    isRecvVideoOnly = true;
                    isRecvAudioOnly = true;
                    break;
            }
        }
        // The arguments are positional. The four direction flags follow the null data-channel
        // parameters in the order send video, receive video, send audio, receive audio, so
        // reordering them silently changes the media directions.
        mPeerParams = new PeerConnectionClient.PeerConnectionParameters(false, false,
                previewVideoWidth, previewVideoHeight,
                videoWidth, videoHeight, fps, bitrate, videoCodec,
                hwCodec, dataChannelEnabled, audioBitrate, audioCodec,
                cpuOverUse, cpuUnderUse, false, false, disableBuiltInAEC, disableBuiltInAGC, disableBuiltInNS, levelControl,
                false, false, null/*DataChannelParameters*/,
                isSendVideoOnly, isRecvVideoOnly, isSendAudioOnly, isRecvAudioOnly,
                isFrontCamera, isForceRelay);
        // setLogLevel only works out and logs a level; it reads mPeerParams, which is why it runs
        // after the parameters are built.
        setLogLevel();
        //API接入校验参数初始化
        if(mStatics != null){
            // Records the limits the call was set up with. minFps is fixed at 5 whatever the
            // profile.
            mStatics.preWidth = previewVideoWidth;
            mStatics.preHeight = previewVideoHeight;
            mStatics.maxFps = fps;
            mStatics.maxBitrate = bitrate;
            mStatics.encodeWidth = videoWidth;
            mStatics.encodeHeight = videoHeight;
            mStatics.minFps =5;
        }
        Log.D(TAG, "initPeerConnectionParams params=" + mPeerParams.toString());
    }

    private void initSessionConnectionParams(String userId, Map<String, String> extInfos, String bizName,
                                             String subBiz, RoomType roomType, AppType appType, List<Integer> sessionFuncs) {
        // Reads the signature field, so parseSessionExtraInfo has to run first; createSession and
        // joinSession keep that order.
        mSessionParams = new SessionParameters(userId, extInfos, bizName, subBiz, roomType, appType, sessionFuncs, signature);
    }

    private synchronized boolean initAVCall(FunctionType callType, Boolean isCaller) {
        // Synchronized and refuses a second client. Network and permission failures post -110,
        // -104 or -105 through the check helpers before returning false.
        if (mARTCClient != null) {
            Log.D(TAG, "preCheckCall error,call already exist");
            return false;
        }

        boolean isNetworkOk = checkNetWorkAvailable();
        if (!isNetworkOk) {
            Log.D(TAG, "preCheckCall error,network is not available");
            return false;
        }

        boolean isPermissionOk = checkPermission();
        if (!isPermissionOk) {
            Log.D(TAG, "preCheckCall error in checkPermission");
            return false;
        }

        initPeerConnectionParams(callType, isCaller);
        // The renderer getters create the local and remote views on first use, and with them
        // mRootEglBase. That is why they run before the client is built, since the client takes
        // mRootEglBase.
        SurfaceViewRenderer localRenderer = getLocalSurfaceViewRenderer();
        SurfaceViewRenderer remoteRenderer = getRemoteSurfaceViewRenderer();

        mARTCClient = new AliAVRTCClient(mAVRTCEvents,
                signalSender,
                mContext,
                mRootEglBase,
                mPeerParams,
                localRenderer,
                remoteRenderer);
        mARTCClient.setRecordMedia(isNeedRecord);
        avCallStatus = Status.AVCallStatus.AVCallInit;
        return true;
    }

    public void initUserInfo(BaseCallInfo callInfo) {
        // Builds the handler for incoming session invitations, which reports through inviteEvent.
        // signalSender has to be set before this call.
        invitedHandler = new SessionInvitedHandler(callInfo.localUserId, callInfo.bizName,
                callInfo.subBiz,
                signalSender,
                inviteEvent);
    }

    private void initMonitor() {
        mNetMonitor = new NetMonitor(mContext);
        mInterruptMonitor = new InterruptMonitor();
    }

    private void startMonitor() {
        //开启网络监控
        mNetMonitor.setNetworkChangeListener(new NetMonitor.APNetChangeListener() {
            @Override
            public void onNetWorkChanged(int netState) {
                notifyNetStateChange(netState);
            }
        });
        mNetMonitor.startMonitor();
        mInterruptMonitor.setListener(new InterruptMonitor.APInterruptListener() {
            @Override
            public void onInterrupt(int interruptType) {
                notifyOutInterrupt(interruptType);
            }
        });
        mInterruptMonitor.startMonitor();
    }

    private void stopMonitor() {
        if (mNetMonitor != null) {
            mNetMonitor.stopMonitor();
        }
        if (mInterruptMonitor != null) {
            mInterruptMonitor.stopMonitor();
        }
    }

    /**
     * Delivered on the monitor's calling thread rather than posted like notifyCall; locking on the
     * listener keeps it from overlapping other deliveries that lock the same listener.
     */
    private void notifyOutInterrupt(int interruptType) {
        if (mCallListener != null) {
            synchronized (mCallListener) {
                Log.D(TAG, "notifyOutInterrupt type=" + interruptType);
                mCallListener.onOuterInterrupt(interruptType);
            }
        }
    }

    private void notifyNetStateChange(int netState) {
        if (mCallListener != null) {
            synchronized (mCallListener) {
                Log.D(TAG, "notifyNetStateChange netState=" + netState);
                mCallListener.onNetworkChanged(netState);
            }
        }
    }

   public void onResume() {
       Log.D(TAG, "onPause");
       // Lifecycle calls are only forwarded while an audio/video client exists; otherwise they do
       // nothing.
       if (mARTCClient != null) {
           mARTCClient.onResume();
       }
    }

    public void onPause() {
        Log.D(TAG, "onPause");
        if (mARTCClient != null) {
            mARTCClient.onPause();
        }
    }

    private void resetStatsValues() {
        // Run at the end of exitSession. It clears the bitrate and QP baselines, forces the
        // statistics switch to be re-read, and forgets the selected candidate pair so the next
        // session starts fresh.
        mAudioRecvBitrate.reset();
        mAudioSentBitrate.reset();
        mVideoRecvBitrate.reset();
        mVideoSentBitrate.reset();
        mTotalRecvBitrate.reset();
        mTotalSentBitrate.reset();
        mQpSumStatics.reset();
        mStatsSwitch = null;
        selectedCandidatePairId = null;
    }

    @TargetApi(17)
    private DisplayMetrics getDisplayMetrics() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager =
                (WindowManager) ContextUtils.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        // getRealMetrics needs API 17, hence the annotation, and reports the full physical size of
        // the default display, including areas such as system bars.
        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        return displayMetrics;
    }

    private void setLogLevel() {
        if (mPeerParams == null) {
            return;
        }

        // The config level is used unless this is a debug build, where the LS_INFO ordinal takes
        // its place; the result is only logged here.
        int artvcLogLevel = ConfigMgr.getInstance().getCommonConfig().log.level;
        int logLevel = artvcLogLevel;
        if (AppRTVCUtils.isDebug()) {
            logLevel = Logging.Severity.LS_INFO.ordinal();
        }
        Log.D(TAG, "setLogLevel logLevel=" + logLevel);
    }

    /**
     * Receives signalling events for the session client made in initSession. Each handler checks
     * its input, updates the shared session state, and reports to mCallListener directly or
     * through notifyCall.
     */
    public AliRTCSessionClient.SessionEvent sessionEvent = new AliRTCSessionClient.SessionEvent() {
        @Override
        public void onSessionReady(SessionInfo sessionInfo) {
            // On the creating side: stores the tokens and room id returned by the server, reports
            // the room to the app and opens the text message channel. A null sessionInfo only
            // reports a null room.
            if(sessionInfo != null){
                APRoomInfo roomInfo = new APRoomInfo();
                roomInfo.setRoomId(sessionInfo.roomId);
                roomInfo.setToken(sessionInfo.rtoken);

                mSessionParams.token = sessionInfo.token;
                mSessionParams.roomId = sessionInfo.roomId;
                mSessionParams.rtoken = sessionInfo.rtoken;

                mCallListener.onCallRoomInfo(roomInfo);

                messageClient = new AliTextMessageClient(mSessionParams, messageEvents, signalSender);

                sessionStatus = Status.SessionStatus.SessionConnected;

                if(isInviteMode){
                    // The pending invitation is posted to the main handler, so it is sent after
                    // this callback returns and after the tokens above are stored. invitedPeerId
                    // is read when the runnable runs.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            inviteToJoinSession(invitedPeerId,sessionDefaultFunctions);
                        }
                    });
                    isInviteMode = false;
                }
            }else{
                mCallListener.onCallRoomInfo(null);
            }
            isInviteMode = false;
        }

        @Override
        public void onUserExitSessionEvent(SessionInfo sessionInfo) {
            // Events for another room are rejected with 404. A valid one closes the session
            // locally without signalling back, then reports 121 with the first other user id and
            // the exit type, so otherIds must not be empty.
            if (sessionInfo == null || !isRoomIdValid(sessionInfo.roomId)) {
                notifyCall(404, "Session exit info recv error!");
                return;
            }
            Log.D(TAG, "exitSession from onUserExitSessionEvent");
            exitSession(false);
            Bundle bundle = new Bundle();
            bundle.putString("user", sessionInfo.otherIds.get(0));
            bundle.putInt("type", sessionInfo.exitType);
            notifyCall(121,"User exit session!", bundle);
        }

        @Override
        public void onSessionExitEvent(SessionInfo sessionInfo) {
            if (sessionInfo == null || !isRoomIdValid(sessionInfo.roomId)) {
                notifyCall(404,
                        "Session exit info recv error!");
                return;
            }
            Log.D(TAG, "exitSession from onSessionExitEvent");
            exitSession(false);
        }

        @Override
        public void onSessionExitCompleted(boolean isSuccess) {
            if (!isSuccess) {
                notifyCall(403,"Session exit error!");
                return;
            }
            notifyCall(120,"Session exit finished!");
        }

        @Override
        public void onNewUser(SessionInfo sessionInfo) {
            // For each new user, when the session's default functions include an audio/video type
            // and createSession has already prepared a client, this side opens the connection to
            // that user and posts 203. The app is told about the user either way.
            if (sessionInfo == null || !isRoomIdValid(sessionInfo.roomId)) {
                notifyCall(405,"New user error!");
                return;
            }
            for (String uid : sessionInfo.otherIds) {
                mSessionParams.setNewUser(uid);
                if(sessionDefaultFunctions != null && sessionDefaultFunctions.size() >0 && mARTCClient != null){
                    for(int function:sessionDefaultFunctions){
                        if(function >= FunctionType.FUNCTION_TYPE_V_A_V_A.getVal()
                                && function <= FunctionType.FUNCTION_TYPE_V_A_X_A.getVal()){
                            mARTCClient.createConnection(mSessionParams,FunctionType.fromVal(function),uid,null);
                            avCallStatus = Status.AVCallStatus.AVCallConnecting;
                            notifyCall(203, null);
                        }
                    }
                }
                mCallListener.onSessionNewUser(uid);
            }
        }

        @Override
        public void onJoinCompleted(SessionInfo sessionInfo) {
            if (sessionInfo != null) {
                mSessionParams.token = sessionInfo.token;
                mSessionParams.otherIds = sessionInfo.otherIds;

                messageClient = new AliTextMessageClient(mSessionParams, messageEvents, signalSender);

                sessionStatus = Status.SessionStatus.SessionConnected;
                if(sessionDefaultFunctions != null && sessionDefaultFunctions.size() >0 && mARTCClient != null){
                    for(int function:sessionDefaultFunctions){
                        if(function >= FunctionType.FUNCTION_TYPE_V_A_V_A.getVal()
                                && function <= FunctionType.FUNCTION_TYPE_V_A_X_A.getVal()){
                            mARTCClient.replyConnection(mSessionParams,FunctionType.fromVal(function),mSessionParams.otherIds.get(0),null);
                            avCallStatus = Status.AVCallStatus.AVCallConnecting;
                            notifyCall(203, null);
                        }
                    }
                }
                APRoomInfo roomInfo = new APRoomInfo();
                roomInfo.setRoomId(mSessionParams.roomId);
                roomInfo.setToken(mSessionParams.rtoken);
                mCallListener.onCallRoomInfo(roomInfo);
                mCallListener.onSessionUsers(mSessionParams.otherIds);
            } else {
                mCallListener.onCallRoomInfo(null);
                exitSession(false);
            }
        }

        @Override
        public void onSessionDisconnect() {
            // Only reports 406; teardown is left to later events or the app.
            AVCallExitType = "disconnected";
            notifyCall(406,"Disconnect from server!");
        }

        @Override
        public void onSessionInvited(boolean success) {
            if (!success) {
                notifyCall(401,"Send invitation error!");
            }
        }

        @Override
        public void onSessionInvitedReply(InviteToJoinSessionReplyInfo info) {
            if (info == null ) {
                notifyCall(402,
                        "Recv reply of invitation error!");
                return;
            }
            mCallListener.onSessionInviteReply(info.uid, info.replyType);
            if(info.replyType.getVal() != CallReplyType.Accept.getVal()){
                if(sessionDefaultFunctions != null && sessionDefaultFunctions.size() >0 ){
                    for(int function:sessionDefaultFunctions){
                        if(function >= FunctionType.FUNCTION_TYPE_V_A_V_A.getVal()
                                && function <= FunctionType.FUNCTION_TYPE_V_A_X_A.getVal()){
                            Log.D(TAG, "exitAVCall from onSessionInvitedReply");
                            exitAVCall(false);
                        }
                    }
                }
            }
        }

        @Override
        public void onFunctionCall(FunctionCallInfo callInfo) {
            if (callInfo == null || !isRoomIdValid(callInfo.roomId)) {
                notifyCall(410,
                        "Recv function call info error!");
                return;
            }
            functionCallFunctionType = callInfo.functionType;
            functionCallPeerId = callInfo.peerId;
            functionCallSessionId = callInfo.sessionId;
            //音视频通话call对象回调
            if(callInfo.functionType.getVal() >= FunctionType.FUNCTION_TYPE_V_A_V_A.getVal()
                    && callInfo.functionType.getVal() <= FunctionType.FUNCTION_TYPE_V_A_X_A.getVal()) {
                mCallListener.onFunctionCall(callInfo.functionType, callInfo.peerId);
            }
        }

        @Override
        public void onFunctionCallExit(FunctionCallInfo callInfo) {
            if (callInfo == null) {
                notifyCall(412,
                        "Recv function call exit error!");
                return;
            }
            //音视频通话call对象回调
            if(callInfo.functionType.getVal() >= FunctionType.FUNCTION_TYPE_V_A_V_A.getVal()
                    && callInfo.functionType.getVal() <= FunctionType.FUNCTION_TYPE_V_A_X_A.getVal()) {
                AVCallExitType = "closed";
                if(!isMakeJoinMode) {
                    Log.D(TAG, "exitAVCall from onFunctionCallExit");
                    exitAVCall(false);
                } else {
                    Log.D(TAG, "exitSession from onFunctionCallExit");
                    exitSession(false);
                }
            }
            mCallListener.onFunctionCallExit(callInfo.functionType, callInfo.peerId);
        }

        @Override
        public void onFunctionCallReply(ReplyFunctionCallInfo callInfo) {
            if (callInfo == null || !isRoomIdValid(callInfo.roomId)) {
                notifyCall(411,
                        "Recv function call reply error!");
                return;
            }

            // 判断FUNCTION是否为电话呼叫
            if (callInfo.functionId.getVal() >= FunctionType.FUNCTION_TYPE_V_A_V_A.getVal()
                    && callInfo.functionId.getVal() <= FunctionType.FUNCTION_TYPE_V_A_X_A.getVal()) {
                if (callInfo.reply.getVal() != FunctionBaseInfo.CallReplyType.Accept.getVal()) {
                    Log.D(TAG, "exitAVCall from onFunctionCallReply");
                    exitAVCall(false);
                }
            }
            mCallListener.onFunctionCallReply(callInfo.functionId, callInfo.reply, callInfo.peerId);
        }

        @Override
        public void onError(int code, String description) {
            notifyCall(code, description);
            if (code == 208) {
                if(!isMakeJoinMode){
                    Log.D(TAG, "exitAVCall from onError");
                    exitAVCall(false);
                } else {
                    Log.D(TAG, "exitSession from onError");
                    exitSession(false);
                }
            }
        }
    };

    private boolean isRoomIdValid(String roomId) {
        // Compares with the current session's room id; a null id is invalid, so a message without
        // a room id is rejected.
        if (roomId != null) {
            return mSessionParams.roomId.contentEquals(roomId);
        }
        return false;
    }

    public SessionInvitedHandler.InviteEvent inviteEvent = new SessionInvitedHandler.InviteEvent() {
        // Keeps the invitation's room, peer, token and default functions so that reply can answer
        // and join it; the app is only told when an invite listener is set.
        @Override
        public void onRecvInviteInfo(InviteToJoinSessionInfo info) {
            invitedRoomId = info.roomId;
            invitedPeerId = info.peerId;
            invitedRtoken = info.rtoken;
            sessionDefaultFunctions = info.defaultFunctions;
            if(inviteListener!=null){
                inviteListener.onSessionInvite(invitedPeerId,info.defaultFunctions);
            }

        }

        @Override
        public void onReply(boolean result) {
            if(inviteListener!=null){
                inviteListener.onReply(result);
            }

        }
    };

    /**
     * Incoming text messages go straight to mCallListener; a failed send posts 400.
     */
    public AliTextMessageClient.MessageEvents messageEvents = new AliTextMessageClient.MessageEvents() {

      @Override
      public void onReceiveMessage(TextMessage msg) {
          mCallListener.onTextMessageReceive(msg);
      }

      @Override
      public void onMessageSendError() {
          notifyCall(400, "Message send error!");
      }
  };

    public AppRTCClient.AVRTCEvents mAVRTCEvents = new AppRTCClient.AVRTCEvents() {

        @Override
        public void onConnected() {
            avCallStatus = Status.AVCallStatus.AVCallConnected;
            notifyCallConnectState(205, "onIceConnected");
            notifyCall(100, "");
      }

      @Override
      public void onDisconnected() {
          // In plain session mode 207 is posted, which stamps exitTime and submits the statistics,
          // and only the audio/video call ends. In makeCall or joinCall mode the whole session is
          // closed, and that posts its own 207.
          if(!isMakeJoinMode) {
              notifyCallConnectState(207, "onIceDisconnected");
              avCallStatus = Status.AVCallStatus.AVCallDisconnected;
              Log.D(TAG, "exitAVCall from onDisconnected");
              exitAVCall(true);
          } else {
              Log.D(TAG, "exitSession from onDisconnected");
              exitSession(true);
          }

      }

      @Override
      public void onError(int result, String msg) {
          Log.D(TAG, "SignalEvent onError code=" + result + ";msg=" + msg);
          Log.D(TAG, "exitAVCall from mAVRTCEvents.onError");
          // The call is torn down and the remote side told before the error is reported. Protocol
          // codes from -614 to -601 reach the app as -109 with the original message; for example
          // -605 is in range but matches no branch in callProtocolErrorStatics, so only -109 is
          // posted.
          exitAVCall(true);

          //发生错误，直接退出，统一调用exit退出。退出时会回调错误码
          if (result >= -614
                  && result <= -601) {
              callProtocolErrorStatics(result, msg);
              notifyCall(-109, msg);
          } else {
              notifyCall(result, msg);
          }
      }
    };

    private void notifyStatsReport(APStatsReport[] reports) {
        // The report switch is read from config once, on the first report, and kept; reports go
        // out on the calling thread, not through the handler.
        if (statReportSwitch==null){
            statReportSwitch = ConfigMgr.getInstance().getCommonConfig().artvcConfig.statReportSwitch == 1;
        }
        if (mCallListener != null && statReportSwitch ) {
            synchronized (mCallListener) {
                mCallListener.onStatsReport(reports);
            }
        }
    }

    private void parseValueWithSelectCandidatePairId(boolean isSelectCandidatePairId,
                                                     APStatsReport.Value val) {
        // Only reports already identified as the selected candidate pair are used, and only while
        // statistics are on. The pair id is refreshed from selectedCandidatePairId, and the SRTP
        // cipher is recorded once, the first time it appears.
        if (isSelectCandidatePairId
            && getStatsSwitch()) {
            if (mStatics == null) {
                return;
            }
            if (SELECT_CD_ID_KEY_STR.equalsIgnoreCase(val.name)) {
                selectedCandidatePairId = val.value;
            } else if (TextUtils.isEmpty(mStatics.srtpCipher)
                    && SRTP_CIPHER_KEY_STR.equalsIgnoreCase(val.name)) {
                mStatics.srtpCipher = val.value;
                recordRealTimeSrtpStats(KEY_SRTP_CIPHER);
            }
        }
    }

    private boolean getStatsSwitch() {
        // Lazily reads statisticSwitch from config, where 1 means on; resetStatsValues sets it
        // back to null so each session reads it again.
        if (mStatsSwitch == null) {
            mStatsSwitch = ConfigMgr.getInstance().getCommonConfig().artvcConfig.statisticSwitch == 1;
        }
        return mStatsSwitch;
    }

    private void parseValueWithSSRC(StatsReport report) {
        // Handles reports of type "ssrc" whose id contains "recv" or "send", copying byte and
        // packet counters, codec, SSRC, resolution and frame rates into mStatics. Counters are
        // parsed with parseLong and parseInt without a catch here, so a non-numeric value
        // propagates to the caller.
        if (!getStatsSwitch()) {
            return;
        }
        if (report.type.equalsIgnoreCase(SSRC_KEY_STR) && mStatics != null) {
            // 接收到的
            if (report.id.contains("recv")) {
                // -1: 未知, 0: 音频, 1: 视频
                int mediaType = -1;
                // Counters start at -1 and strings at null so the early-exit test below can tell
                // which fields have been seen; mediaType becomes 0 for "audio" and 1 for any other
                // value.
                String reportRecvSrrc = null;
                String reportRecvCodec = null;
                StatsReport.Value[] values = report.values;
                long bytesReceived = -1L;
                long packagesReceived = -1L;
                int frameWidthReceived = 0;
                int frameHeightReceived = 0;
                String frameRateReceived = null;
                String audioCurrentDelayMs = null;
                for(StatsReport.Value val : values) {
                    if ("mediaType".equalsIgnoreCase(val.name)) {
                        mediaType = !"audio".equalsIgnoreCase(val.value) ? 1 : 0;
                    } else if ("bytesReceived".equalsIgnoreCase(val.name)) {
                        bytesReceived = Long.parseLong(val.value);
                    } else if ("packetsReceived".equalsIgnoreCase(val.name)) {
                        packagesReceived = Long.parseLong(val.value);
                    } else if ("googFrameHeightReceived".equalsIgnoreCase(val.name)) {
                        frameHeightReceived = Integer.parseInt(val.value);
                    } else if ("googFrameWidthReceived".equalsIgnoreCase(val.name)) {
                        frameWidthReceived = Integer.parseInt(val.value);
                    } else if("googFrameRateReceived".equalsIgnoreCase(val.name)) {
                        frameRateReceived = val.value;
                    }else if ("googCodecName".equalsIgnoreCase(val.name)) {
                        reportRecvCodec = val.value;
                    }else if ("ssrc".equalsIgnoreCase(val.name)) {
                        reportRecvSrrc = val.value;
                    }else if("googCurrentDelayMs".equalsIgnoreCase(val.name)){
                        audioCurrentDelayMs = val.value;
                    }
                    // Stops scanning once every field needed for the known media type has been
                    // seen. Audio needs bytes, packets, SSRC, codec and current delay; video needs
                    // bytes, packets, frame rate, positive width and height, SSRC and codec. If
                    // mediaType never appears the loop reads every value and nothing is recorded.
                    if ((mediaType == 0 && bytesReceived != -1L && packagesReceived != -1L
                            && reportRecvSrrc != null && reportRecvCodec != null && audioCurrentDelayMs != null)
                            || (mediaType == 1 && bytesReceived != -1L && packagesReceived != -1L
                            && frameRateReceived != null && frameHeightReceived > 0 && frameWidthReceived > 0 && reportRecvSrrc != null && reportRecvCodec != null)) {
                        break;
                    }
                }
                if (mediaType == 0) {
                    mStatics.getStatisticsData().recvAudioPackgs = packagesReceived;
                    mStatics.getStatisticsData().recvAudioBytes = bytesReceived;

                    // Bitrate is worked out from the cumulative byte count and the report
                    // timestamp, against the previous sample kept in mAudioRecvBitrate.
                    recordRealTimeBitrateStats("audioRecvBitrate",
                            mAudioRecvBitrate.calcBitrate(bytesReceived, report.timestamp));

                    recordRealTimeStats(KEY_SSRC_RECV_AUDIO, reportRecvSrrc);
                    recordRealTimeStats(KEY_CODEC_RECV_AUDIO, reportRecvCodec);
                    recordRealTimeStats(KEY_STATS_AUDIO_CURRENT_DEALY,audioCurrentDelayMs);

                    recordStatsDataExtra(KEY_SSRC_RECV_AUDIO, reportRecvSrrc);
                    recordStatsDataExtra(KEY_CODEC_RECV_AUDIO, reportRecvCodec);

                } else if (mediaType == 1) {
                    mStatics.getStatisticsData().recvVideoPackgs = packagesReceived;
                    mStatics.getStatisticsData().recvVideoBytes = bytesReceived;

                    // Passes the recvVideoBytes just stored, which is the same value as
                    // bytesReceived.
                    recordRealTimeBitrateStats(KEY_STATS_VIDEO_RECV_BITRATE,
                            mVideoRecvBitrate.calcBitrate(mStatics.getStatisticsData().recvVideoBytes, report.timestamp));
                    recordRealTimeStats(KEY_SSRC_RECV_VIDEO, reportRecvSrrc);
                    recordRealTimeStats(KEY_CODEC_RECV_VIDEO, reportRecvCodec);

                    recordStatsDataExtra(KEY_SSRC_RECV_VIDEO, reportRecvSrrc);
                    recordStatsDataExtra(KEY_CODEC_RECV_VIDEO, reportRecvCodec);

                    // Written as width x height, for example "640x360", or "0x0" when the frame
                    // size values did not appear.
                    recordRealTimeStats("videoRecvResolution", frameWidthReceived + "x" + frameHeightReceived);
                    recordRealTimeStats("videoRecvFps", frameRateReceived);
                }
            }
            //发送出去的
            else if (report.id.contains("send")) {
                // -1: 未知, 0: 音频, 1: 视频
                int mediaType = -1;
                // The send side adds codec implementation, input frame rate, packets lost, QP sum
                // and frames encoded to what the receive side reads.
                String reportSendSrrc         = null;
                String reportSendCodec       = null;
                String codecImplementationName = null;
                String frameRateSent = null;
                String frameRateInput = null;
                int frameWidthSent           = 0;
                int frameHeightSent          = 0;
                int qpSum                    = 0;
                int framesEncoded = 0;
                long packagesLost         = -1L;
                StatsReport.Value[] values     = report.values;
                long bytesSent    = -1L;
                long packagesSent = -1L;
                for(StatsReport.Value val : values) {
                    if ("mediaType".equalsIgnoreCase(val.name)) {
                        mediaType = !"audio".equalsIgnoreCase(val.value) ? 1 : 0;
                    } else if ("bytesSent".equalsIgnoreCase(val.name)) {
                        bytesSent = Long.parseLong(val.value);
                    } else if ("packetsSent".equalsIgnoreCase(val.name)) {
                        packagesSent = Long.parseLong(val.value);
                    } else if ("googFrameHeightSent".equalsIgnoreCase(val.name)) {
                        frameHeightSent = Integer.parseInt(val.value);
                    } else if ("googFrameWidthSent".equalsIgnoreCase(val.name)) {
                        frameWidthSent = Integer.parseInt(val.value);
                    } else if ("googCodecName".equalsIgnoreCase(val.name)) {
                        reportSendCodec = val.value;
                        // Records 0 for VP8 and 1 for any other codec name, for example "H264"
                        // gives "1". It runs for any send report carrying a codec name, audio ones
                        // included.
                        recordRealTimeStats("videoEncodeType",
                                String.valueOf(!"VP8".equalsIgnoreCase(reportSendCodec) ? 1 : 0));
                    } else if("googFrameRateSent".equalsIgnoreCase(val.name)) {
                        frameRateSent = val.value;
                    } else if("googFrameRateInput".equalsIgnoreCase(val.name)) {
                        frameRateInput = val.value;
                    } else if ("packetsLost".equalsIgnoreCase(val.name)) {
                        packagesLost = Long.parseLong(val.value);
                    } else if ("ssrc".equalsIgnoreCase(val.name)) {
                        reportSendSrrc = val.value;
                    } else if(SEND_VIDEO_CODEC_IMPL_NAME.equalsIgnoreCase(val.name)){
                        codecImplementationName = val.value;
                    } else if ("qpSum".equalsIgnoreCase(val.name)){
                        qpSum = Integer.parseInt(val.value);
                    } else if ("framesEncoded".equalsIgnoreCase(val.name)){
                        framesEncoded = Integer.parseInt(val.value);
                    }
                    // packetsLost, qpSum and framesEncoded are not part of this test, so if they
                    // come after the last required field they keep -1 or 0; a lost count of -1
                    // makes the loss-rate numerator negative and records 0.
                    if ((mediaType == 0 && bytesSent != -1L && packagesSent != -1L && reportSendSrrc != null && reportSendCodec != null)
                            || (mediaType == 1 && bytesSent != -1L && packagesSent != -1L
                            && frameRateSent != null && frameHeightSent > 0 && frameWidthSent > 0 && reportSendCodec != null
                            && reportSendSrrc != null && codecImplementationName != null && frameRateInput != null)) {
                        break;
                    }
                }

                if (mediaType == 0) {
                    mStatics.getStatisticsData().sentAudioPackgs = packagesSent;
                    mStatics.getStatisticsData().sentAudioBytes  = bytesSent;

                    recordRealTimeBitrateStats("audioSendBitrate",
                            mAudioSentBitrate.calcBitrate(bytesSent, report.timestamp));

                    // The loss rate covers only the interval since the previous report, using the
                    // counters saved in mStatics. For example previous lost 10 of 1000 sent and
                    // now 13 of 1500 gives 3 / 500, recorded as "0.006".
                    recordPacketsLossRate("audioLossRate",
                            packagesLost - mStatics.audioPacketsLost,
                            packagesSent - mStatics.audioPacketsSent);

                    recordRealTimeStats(KEY_SSRC_SEND_AUDIO, reportSendSrrc);
                    recordRealTimeStats(KEY_CODEC_SEND_AUDIO, reportSendCodec);

                    recordStatsDataExtra(KEY_SSRC_SEND_AUDIO, reportSendSrrc);
                    recordStatsDataExtra(KEY_CODEC_SEND_AUDIO, reportSendCodec);

                    // The baselines are updated only after the rate is computed; doing it first
                    // would always give zero differences.
                    mStatics.audioPacketsLost = packagesLost;
                    mStatics.audioPacketsSent = packagesSent;
                } else if (mediaType == 1) {
                    mStatics.getStatisticsData().sentVideoPackgs = packagesSent;
                    mStatics.getStatisticsData().sentVideoBytes = bytesSent;
                    mStatics.codecImplName = codecImplementationName;
                    recordRealTimeBitrateStats(KEY_STATS_VIDEO_SEND_BITRATE,
                            mVideoSentBitrate.calcBitrate(bytesSent, report.timestamp));

                    recordRealTimeStats("videoSendResolution", frameWidthSent + "x" + frameHeightSent);
                    recordRealTimeStats("videoSendFps", frameRateSent);

                    recordRealTimeStats(KEY_STATS_VIDEO_INPUT_FPS, frameRateInput);
                    recordRealTimeStats(KEY_SSRC_SEND_VIDEO, reportSendSrrc);
                    recordRealTimeStats(KEY_CODEC_SEND_VIDEO, reportSendCodec);
                    // The average QP comes from the cumulative frames-encoded and QP-sum counters
                    // through mQpSumStatics and is stored as a string.
                    recordRealTimeStats(KEY_STATS_VIDEO_AVGQP, mQpSumStatics.calAvgQpSum(framesEncoded, qpSum)+"");

                    recordStatsDataExtra(KEY_SSRC_SEND_VIDEO, reportSendSrrc);
                    recordStatsDataExtra(KEY_CODEC_SEND_VIDEO, reportSendCodec);

                    recordPacketsLossRate("videoLossRate",
                            packagesLost - mStatics.videoPacketsLost,
                            packagesSent - mStatics.videoPacketsSent);

                    mStatics.videoPacketsLost = packagesLost;
                    mStatics.videoPacketsSent = packagesSent;
                }
            }
        }
    }


    private void recordRealTimeStats(String key, String val) {
        if (mStatics != null) {
            mStatics.addRealTimeStatsValToTable(key, val);
        }
    }

    private void recordPacketsLossRate(String key, long numerator, long denominator) {
        // The rate stays 0 unless both counts are positive, which also avoids dividing by zero;
        // otherwise it is formatted with three decimals.
        float per = 0f;
        if (denominator > 0 && numerator > 0) {
            per = numerator * 1f / denominator;
        }
        if (mStatics != null) {
            mStatics.addRealTimeStatsValToTable(key, String.format("%.3f", per));
        }
    }

    private void recordStatsDataExtra(String key, String val) {
        if (mStatics != null) {
            mStatics.addStatisticsDataExtras(key, val);
        }
    }

    private void recordExtraInfo(Map<String, String> extraInfo) {
        // Only brokerId is kept in the statistics; certifyUUID is logged.
        if (extraInfo != null && mStatics != null) {
            mStatics.brokerId = extraInfo.get("brokerId");
            Log.D(TAG, "extraInfo certifyUUID=" + extraInfo.get("certifyUUID") + ";brokerId=" + mStatics.brokerId);
        }
    }

    private void recordRealTimeSrtpStats(String key) {
        // Only the SRTP cipher key is handled; it is written to both the real-time table and the
        // statistics extras.
        if (mStatics != null && !TextUtils.isEmpty(key)) {
            if (KEY_SRTP_CIPHER.equalsIgnoreCase(key)) {
                mStatics.addRealTimeStatsValToTable(key, mStatics.srtpCipher);
                recordStatsDataExtra(key, mStatics.srtpCipher);
            }
        }
    }

    private void recordRealTimeBitrateStats(String key, int val) {
        // A negative bitrate from calcBitrate is not recorded.
        if (mStatics != null && val >= 0) {
            mStatics.addRealTimeStatsValToTable(key, String.valueOf(val));
        }
    }

    private boolean isChannelAudio(StatsReport report) {
        // Matches reports whose id starts with "Channel-audio-" and whose type is googComponent;
        // parseSelectChannelValues reads addresses, total bytes and RTT from them.
        if (report.id.startsWith(CHANNEL_AUDIO_KEY_STR)
                && report.type.equalsIgnoreCase("googComponent")) {
            return true;
        }
        return false;
    }

    private boolean isSelectCanndidatePairId(StatsReport report) {
        // A report whose id equals the stored pair id matches. While no pair is stored, a
        // googCandidatePair report with googActiveConnection "true" becomes the selected pair, and
        // a "false" one stores "" so the search goes on with later reports. A null stored id after
        // a reset matches nothing in the first test and counts as empty in the second.
        if (report.id.equalsIgnoreCase(selectedCandidatePairId)) {
            return true;
        } else if(TextUtils.isEmpty(selectedCandidatePairId)
                    && CANDIDATE_PAIR_KEY_STR.equalsIgnoreCase(report.type)) {
            for (StatsReport.Value value : report.values) {
                if (ACTIVE_CONNECTION_KEY_STR.equalsIgnoreCase(value.name)) {
                    selectedCandidatePairId = ("true".equalsIgnoreCase(value.value))
                                                ? report.id : "";
                    Log.D(TAG, "isSelectCanndidatePairId val=" + value.value + ";id=" + report.id);
                    return "true".equalsIgnoreCase(value.value);
                }
            }
        }
        return false;
    }

    private boolean isVideoBweType(StatsReport report) {
        if (VIDEOBWE_TYPE_KEY_STR.equalsIgnoreCase(report.type)) {
            return true;
        }
        return false;
    }

    private void parseVideoBweInfo(boolean isVideoBweType, StatsReport.Value val) {
        // Available send bandwidth is divided by 1000 before storing, for example 1250000 becomes
        // 1250. The actual encoder bitrate is stored as given.
        if (isVideoBweType
            && mStatics != null) {
            if (SEND_BANDWIDTH_KEY_STR.equalsIgnoreCase(val.name)) {
                long bandwidth = Long.parseLong(val.value);
                mStatics.addRealTimeStatsValToTable("availableSendBwe", String.valueOf((int)(bandwidth / 1000L)));
            } else if (ACTUAL_ENC_BITERATE_KEY_STR.equalsIgnoreCase(val.name)) {
                mStatics.addRealTimeStatsValToTable(KEY_STATS_VIDEO_ENCODE_BITRATE, val.value);
            }
        }
    }

    private void parseSelectChannelValues(boolean isChannelAudio, StatsReport.Value val, double time) {
        // The first local and remote addresses seen are kept and later ones ignored. Total send
        // and receive bitrates come from cumulative byte counts, and an RTT that does not parse is
        // only logged.
        if (isChannelAudio
            && mStatics != null && getStatsSwitch()) {
            // 缓存IP和端口
            if (TextUtils.isEmpty(mStatics.getStatisticsData().localIp)
                    && LOCAL_ADD_KEY_STR.equalsIgnoreCase(val.name)) {
                mStatics.getStatisticsData().localIp = val.value;
            } else if (TextUtils.isEmpty(mStatics.getStatisticsData().remoteIp)
                    && REMOTE_ADD_KEY_STR.equalsIgnoreCase(val.name)) {
                mStatics.getStatisticsData().remoteIp = val.value;
            }//码率统计
            else if("bytesReceived".equalsIgnoreCase(val.name)){
                long totolBytes = Long.parseLong(val.value);
                recordRealTimeBitrateStats("totalRecvBitrate",
                        mTotalRecvBitrate.calcBitrate(totolBytes, time));
            } else if("bytesSent".equalsIgnoreCase(val.name)) {
                long totolBytes = Long.parseLong(val.value);
                recordRealTimeBitrateStats("totalSendBitrate",
                        mTotalSentBitrate.calcBitrate(totolBytes, time));
            } else if(SENDT_RTT_KEY_STR.equalsIgnoreCase(val.name)){
                try{
                    mStatics.getStatisticsData().setSentRtt(Integer.parseInt(val.value));
                    recordRealTimeStats("RTT",val.value);
                } catch (Exception e){
                    Log.D(TAG,"parseSelectChannelValues exp value="+val.value);
                }
            }
        }
    }

    private void callRecvAnswerStatics() {
        if (mStatics != null) {
            mStatics.answerTime = System.currentTimeMillis();
        }
    }

    private void callProtocolErrorStatics(int result, String msg) {
        // -601, -602, -603 and -609 set result and message. -604, -608 and -610 also stamp
        // iceTime. -611 and -607 stamp exitTime and keep any earlier message. Other codes change
        // nothing.
        if (mStatics == null) {
            return;
        }
        if (result == -601
                || result == -609
                || result == -602
                || result == -603) {
            mStatics.result = result;
            mStatics.msg = msg;
        } else if (result == -604
                || result == -608
                || result == -610) {
            mStatics.iceTime = System.currentTimeMillis();
            mStatics.result = result;
            mStatics.msg = msg;
        } else if (result == -611
                || result == -607) {
            mStatics.exitTime = System.currentTimeMillis();
            mStatics.msg = !TextUtils.isEmpty(mStatics.msg) ? mStatics.msg : msg;
        }
    }



    public void exitMessageTransfer() {
        // Only drops the reference; no shutdown call is made on the client.
        if (messageClient != null) {
            messageClient = null;
        }
    }

    private void checkToCallStatics(int result, String msg) {
        // Runs on the handler after each notifyCall delivery. Precheck failures (-101, -103 to
        // -108) store the code and submit at once, 204 stamps joinTime, 205 stamps iceTime with
        // result 0, and 207 stamps exitTime, keeps an earlier message, and submits.
        if (mStatics == null) {
            return;
        }
        if (result == -104 || result == -105 || result == -103 || result == -106
                || result == -107 || result == -101 || result == -108) {
            mStatics.result = result;
            mStatics.msg = msg;
            mStatics.submit();
        } else if (result == 204) {
            mStatics.joinTime = System.currentTimeMillis();
        } else if (result == 205) {
            mStatics.iceTime = System.currentTimeMillis();
            mStatics.result = 0;
        } else if (result == 207) {
            mStatics.exitTime = System.currentTimeMillis();
            mStatics.msg = !TextUtils.isEmpty(mStatics.msg) ? mStatics.msg : msg;
            mStatics.submit();
        }
    }

    private void parseSessionExtraInfo(Bundle extraInfo) {
        // Missing keys get the same defaults as a null bundle: camera 0, profile 2, bitrate 400,
        // timeout 60 seconds, signature "invalid", no forced relay and no recording.
        if(extraInfo != null){
            AVParams.cameraIndex = extraInfo.getInt("com.alipay.artvccore.camera",
                    0);
            AVParams.videoProfile= extraInfo.getInt("com.alipay.artvccore.videoProfile",
                    2);
            AVParams.bitrate     = extraInfo.getInt("com.alipay.artvccore.bitrate",
                    400);

            AV_TIMEOUT           = extraInfo.getInt("com.alipay.artvccore.timeout",
                    60);
            AVParams.timeout = AV_TIMEOUT;

            signature = extraInfo.getString("com.alipay.artvccore.signature", "invalid");
            isForceRelay = extraInfo.getBoolean("com.alipay.artvccore.forceRelay", false);
            isNeedRecord = extraInfo.getBoolean("com.alipay.artvccore.record", false);
        } else {
            AVParams.cameraIndex  = 0;
            AVParams.videoProfile = 2;
            AVParams.bitrate      = 400;
            AVParams.timeout = 60;

            AV_TIMEOUT            = 60;
            signature = "invalid";
            isForceRelay = false;
            isNeedRecord = false;
        }
    }

    private void parseFunctonExtraInfo(Bundle extraInfo) {
        // Used for calls inside an existing session: only the timeout and recording flag change,
        // while camera, profile and bitrate keep the session's values.
        if(extraInfo != null){
            AV_TIMEOUT = extraInfo.getInt("com.alipay.artvccore.timeout",
                    60);
            AVParams.timeout = AV_TIMEOUT;
            isNeedRecord       = extraInfo.getBoolean("com.alipay.artvccore.record", false);
        } else {
            AVParams.timeout      = 60;
            AV_TIMEOUT            = 60;
            isNeedRecord       = false;
        }
    }

    private void notifyCall(int event, String msg) {
        notifyCall(event, msg, null);
    }

    private void notifyCall(int event, final String msg, final Bundle extras) {
        // Posted to the main-looper handler, so listener delivery and the statistics update in
        // checkToCallStatics happen later, in posting order, whatever thread called.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCallListener != null) {
                    synchronized (mCallListener) {
                        Log.D(TAG, "notifyCall callbacks event=" + event + ";msg="+msg);
                        mCallListener.onEvent(event, msg, extras);
                    }
                }
                checkToCallStatics(event, msg);
            }
        });
    }

    private void notifyCallConnectState(int event, String msg) {
        Log.D(TAG, "notifyCallConnectState status=" + event);
        // Connection state changes cancel both timeouts before the event is posted, so a connected
        // or disconnected call is not ended again by a timeout.
        if (mHandler.hasMessages(MSG_AVCALL_TIMEOUT)) {
            mHandler.removeMessages(MSG_AVCALL_TIMEOUT);
        }
        if (mHandler.hasMessages(MSG_SESSION_TIMEOUT)) {
            mHandler.removeMessages(MSG_SESSION_TIMEOUT);
        }
        notifyCall(event, msg, null);
    }

    private void logAndToast(String msg) {
        Log.D(TAG, "logAndToast msg=" + msg);
        // Code 101 reaches the app only in debug builds; otherwise the message is only logged.
        if (AppRTVCUtils.isDebug()) {
            notifyCall(101, msg);
        }
    }

    private boolean isStockType() {
        // With no call info yet the type counts as WebRTC, so the method returns false.
        int callType = APCallType.CALL_TYPE_WEBRTC.getType();
        if (mBaseInfo != null) {
            callType = mBaseInfo.callType;
        }
        return callType == APCallType.CALL_TYPE_STOCK_CALLER.getType()
                || callType == APCallType.CALL_TYPE_STOCK_CALLEE.getType();
    }

    /**
     * Runs on the main thread; the timeout cases post -108 and then end the call or the session,
     * telling the remote side.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            Log.P(TAG, "handleMessage msg=" + msg.what);
            switch (msg.what) {
                case MSG_UI_REMOTE_FIRST_RENDERED:
                    notifyCall(110, "remote view first rendered");
                    break;
                case MSG_AVCALL_TIMEOUT:
                    AVCallExitType = "timeout";
                    notifyCall(-108,"超时未响应");
                    Log.D(TAG, "exitAVCall from MSG_AVCALL_TIMEOUT");
                    exitAVCall(true);
                    break;
                case MSG_SESSION_TIMEOUT:
                    AVCallExitType = "timeout";
                    notifyCall(-108,"超时未响应");
                    Log.D(TAG, "exitSession from MSG_SESSION_TIMEOUT");
                    exitSession(true);
                    break;
                case MSG_MIC_ERROR: {
                    // The message object is taken to be a String and passed on as the -107 text.
                    String msgObj = (String) msg.obj;
                    notifyCall(-107, msgObj);
                    break;
                }
                default:
                    break;
            }
        }
    };

    private void sendEmptyMessageDelay(int msg, long delayMillis) {
        // Pending copies of the same message are removed first, so at most one is queued; a zero
        // delay still moves the work onto the main thread.
        if (mHandler != null) {
            mHandler.removeMessages(msg);
            mHandler.sendEmptyMessageDelayed(msg, delayMillis);
        }
    }

    private SurfaceViewRenderer getLocalSurfaceViewRenderer() {
        // The casts rely on the views always being created as ARTVCViewImpl by the getters below,
        // which also create them on first use.
        return ((ARTVCViewImpl)getLocalView()).getSurfaceViewRenderer();
    }

    private SurfaceViewRenderer getRemoteSurfaceViewRenderer() {
        return ((ARTVCViewImpl)getRemoteView()).getSurfaceViewRenderer();
    }

    public ARTVCView getLocalView() {
        // Creates the view and, if needed, the shared EGL base on first use. The local view has no
        // render events.
        if (mLocalView == null) {
            mLocalView = new ARTVCViewImpl(mContext);
            if (mRootEglBase == null) {
                mRootEglBase = EglBase.create();
            }
            ((ARTVCViewImpl)mLocalView).init(mRootEglBase.getEglBaseContext(), null);
        }
        return mLocalView;
    }

    public ARTVCView getRemoteView() {
        // Shares the EGL base with the local view. The first rendered remote frame queues
        // MSG_UI_REMOTE_FIRST_RENDERED, which reaches the app as event 110.
        if (mRemoteView == null) {
            mRemoteView = new ARTVCViewImpl(mContext);
            if (mRootEglBase == null) {
                mRootEglBase = EglBase.create();
            }
            ((ARTVCViewImpl)mRemoteView).init(mRootEglBase.getEglBaseContext(), new RendererCommon.RendererEvents() {
                @Override
                public void onFirstFrameRendered() {
                    sendEmptyMessageDelay(MSG_UI_REMOTE_FIRST_RENDERED, 0);
                }

                @Override
                public void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation) {

                }
            });
        }
        return mRemoteView;
    }


    //*****************************本地外部接口**********************************/

    public void setCameraEnabled(boolean enabled) {
        // Device controls here and below do nothing when no audio/video client exists.
        if (mARTCClient != null) {
            mARTCClient.setCameraEnable(enabled);
        }
    }

    public void switchSpeaker(boolean enabled) {
        if (mARTCClient != null) {
            mARTCClient.switchSpeaker(enabled);
        }
    }

    public void switchCamera() {
        if (mARTCClient != null) {
            // When the switch completes, local preview mirroring follows the camera side and the
            // static isFrontCamera is updated.
            mARTCClient.switchCamera(new CameraVideoCapturer.CameraSwitchHandler(){

                @Override
                public void onCameraSwitchDone(boolean isFrontCamera) {
                    Log.D(TAG, "onCameraSwitchDone isFrontCamera=" + isFrontCamera);
                    if (mLocalView != null && getLocalSurfaceViewRenderer() != null) {
                        getLocalSurfaceViewRenderer().setMirror(isFrontCamera);
                    }
                    ARTVCManager.isFrontCamera = isFrontCamera;
                }

                @Override
                public void onCameraSwitchError(String s) {
                    Log.D(TAG, "onCameraSwitchError " + s);
                }
            });
        }
    }

    public void switchMicMute(boolean isMute) {
        if (mARTCClient != null) {
            mARTCClient.setMicMute(isMute);
        }
    }

    public void setInviteListener(APSessionInviteListener listener) {
        inviteListener = listener;
    }

    public void setCallListener(APCallListener listener) {
        mCallListener = listener;
    }


    public void createAVCall(FunctionType callType, String peerId, Bundle extraInfo) {
        // Starts an outgoing audio/video call inside an existing session. A null peerId falls back
        // to the first member of the session; if none is known, -103 is posted and the half-built
        // call is torn down without signalling.
        parseFunctonExtraInfo(extraInfo);
        if (!initAVCall(callType, true)) {
            Log.D(TAG, "createFunctionCall preCheck failed!");
            return;
        }
        if (peerId == null) {
            if(mSessionParams.otherIds != null && mSessionParams.otherIds.size()>0) {
                peerId = mSessionParams.otherIds.get(0);
            }
            if(peerId == null){
                notifyCall(-103, "peerId is null!");
                exitAVCall(false);
                return;
            }
        }
        String sessionId = sessionClient.createFunctionCall(peerId, callType);
        mARTCClient.createConnection(mSessionParams, callType, peerId, sessionId);
        avCallStatus = Status.AVCallStatus.AVCallConnecting;
        notifyCall(203, null);
        isAVCallStarted = true;
        // The timeout is in milliseconds, so the default 60 seconds gives 60000;
        // notifyCallConnectState removes it once ICE connects or disconnects.
        mHandler.sendEmptyMessageDelayed(MSG_AVCALL_TIMEOUT, AV_TIMEOUT * 1000);
    }

    public void replyAVCall(CallReplyType replyType, Bundle extraInfo) {
        // Only an accept builds a client, from the stored function call details, as callee; the
        // reply itself is always signalled, and the timeout is scheduled whatever the reply.
        if(replyType.getVal() == CallReplyType.Accept.getVal()){
            parseFunctonExtraInfo(extraInfo);
            if (!initAVCall(functionCallFunctionType, false)) {
                Log.D(TAG, "replyFunctionCall preCheck failed!");
                return;
            }
            mARTCClient.replyConnection(mSessionParams, functionCallFunctionType, functionCallPeerId, functionCallSessionId);
            isAVCallStarted = true;
        }
        sessionClient.replyFunctionCall(functionCallPeerId, functionCallFunctionType, replyType, functionCallSessionId);
        mHandler.sendEmptyMessageDelayed(MSG_AVCALL_TIMEOUT, AV_TIMEOUT * 1000);
    }

    public boolean isAlive() {
        if (sessionClient != null) {
            return sessionClient.isAlive();
        }
        return  false;
    }

    public synchronized void exitAVCall(boolean notifyRemote) {
        // Synchronized and may run more than once. Whether the call was live is read before the
        // state becomes Closing, and the remote side is told using the client's peer, function
        // type and session id.
        Log.D(TAG, "AVCall exit!");
        boolean isAVCallValid = avCallStatus == Status.AVCallStatus.AVCallConnecting || avCallStatus == Status.AVCallStatus.AVCallConnected;
        avCallStatus = Status.AVCallStatus.AVCallClosing;

        if (mHandler.hasMessages(MSG_AVCALL_TIMEOUT)) {
            mHandler.removeMessages(MSG_AVCALL_TIMEOUT);
        }
        if (notifyRemote && isAVCallValid) {
            sessionClient.exitFunctionCall(mARTCClient.peerId,mARTCClient.functionType,mARTCClient.sessionId);
        }
        if (mARTCClient != null) {
            mARTCClient.disconnect();
            mARTCClient = null;
        }
        // The views are released before the EGL base they were built with, and all three are
        // cleared so the next call creates new ones.
        if (mLocalView != null) {
            ((ARTVCViewImpl)mLocalView).release();
            mLocalView = null;
        }
        if (mRemoteView != null) {
            ((ARTVCViewImpl)mRemoteView).release();
            mRemoteView = null;
        }
        if (mRootEglBase != null) {
            mRootEglBase.release();
            mRootEglBase = null;
        }
        avCallStatus = Status.AVCallStatus.AVCallClosed;
        notifyCall(122, "AVCall exit!");
    }

    //*****************************end**********************************/

    //*****************************会话相关**********************************/
    public void createSession(APCallerInfo callerInfo, List<Integer> functionTypes, Bundle extraInfo) {
        // Order matters: mode reset, initSession, extra info (which sets the signature), monitors,
        // session parameters, then the server request. For each audio/video default function a
        // caller client is prepared and the session timeout armed; the connection itself is opened
        // in onNewUser.
        isMakeJoinMode = false;
        boolean isInitSuccess = initSession(callerInfo);
        if (!isInitSuccess) {
            Log.D(TAG, "createSession preCheck failed!");
            return;
        }
        parseSessionExtraInfo(extraInfo);

        //初始化通话中监控
        startMonitor();

        initSessionConnectionParams(callerInfo.localUserId, callerInfo.extInfos,
                                    callerInfo.bizName, callerInfo.subBiz, callerInfo.roomType,
                                    callerInfo.appType, functionTypes);

        sessionClient.createSession(mSessionParams);
        sessionStatus = Status.SessionStatus.SessionConnecting;

        sessionDefaultFunctions = functionTypes;

        if(functionTypes != null && functionTypes.size() >0){
            for(int function:functionTypes){
                if(function >= FunctionType.FUNCTION_TYPE_V_A_V_A.getVal()
                        && function <= FunctionType.FUNCTION_TYPE_V_A_X_A.getVal()){
                    // initAVCall refuses a second client, so a second audio/video type in the list
                    // fails here and posts -101.
                    boolean isSuccess = initAVCall(FunctionType.fromVal(function), true);
                    if (!isSuccess) {
                        notifyCall(-101, "initAVCall failed!");
                        continue;
                    }
                    mHandler.sendEmptyMessageDelayed(MSG_SESSION_TIMEOUT, AV_TIMEOUT * 1000);
                }
            }
        }
    }

    public void invite(APCallerInfo callerInfo, String peerId, Bundle inviteInfo,
                                            List<Integer> functionTypes, Bundle extraInfo) {
        // Creates the session and marks the invitation as pending; onSessionReady sends it once
        // the room exists.
        createSession(callerInfo, functionTypes, extraInfo);

        isInviteMode = true;

        invitedPeerId = peerId;
        mExtraInfo = inviteInfo;
    }

    public void invite(String peerId, Bundle inviteInfo) {
        // Invites into the current session using its default functions.
        mExtraInfo = inviteInfo;
        inviteToJoinSession(peerId, sessionDefaultFunctions);
    }

    public void inviteToJoinSession(String peerId, List<Integer> functiontypes) {
        // Reads "extraBizInfo" from mExtraInfo, which must already be set; nothing is sent without
        // a session client.
        if (sessionClient != null ) {
            String bizInfo = mExtraInfo.getString("extraBizInfo");
            sessionClient.inviteToJoinSession(peerId, functiontypes, bizInfo);
        }
    }

    public void replyToJoinSession(CallReplyType replyType) {
        // Answers the last invitation received through inviteEvent.
        if (invitedHandler != null) {
            invitedHandler.replyInviteToJoinSesseion(invitedRoomId,invitedPeerId, replyType);
        }
    }

    public synchronized void exitSession(boolean notifyRemote) {
        // The session timeout is cancelled even when the session is already closing. The guard
        // below then makes later calls return at once.
        if (mHandler.hasMessages(MSG_SESSION_TIMEOUT)) {
            mHandler.removeMessages(MSG_SESSION_TIMEOUT);
        }
        if (sessionStatus == Status.SessionStatus.SessionClosing
                || sessionStatus == Status.SessionStatus.SessionClosed) {
            return;
        }
        sessionStatus = Status.SessionStatus.SessionClosing;
        if(mStatics != null) {
            mStatics.endType = CallEndType.CALLER_EXIT;
        }
        // The audio/video call is ended before the message channel, monitors and session client,
        // so the remote function exit goes out while the session still exists.
        if (mARTCClient != null) {
            Log.D(TAG, "exitAVCall from exitSession");
            exitAVCall(notifyRemote);
        }
        if (messageClient != null) {
            exitMessageTransfer();
        }
        stopMonitor();
        if (sessionClient != null) {
            sessionClient.exitSession();
        }
        if (mStatics != null) {
            mStatics.submit();
        }
        // The client reference is cleared only after exitSession has been called on it and the
        // statistics submitted; 207 is posted last for the app and the statistics.
        sessionClient = null;
        resetStatsValues();
        isInviteMode = false;
        sessionStatus = Status.SessionStatus.SessionClosed;
        notifyCall(207, "Session Eixt!");
    }
    //*****************************end**********************************/

    //*****************************消息相关**********************************/
    public void sendTextMessage(TextMessage message) {
        if (message.peerId == null) {
            // Without a peer id the message goes to the only other member; with zero or several
            // members it is dropped without notice.
            if (mSessionParams.otherIds.size() == 1) {
                message.peerId = mSessionParams.otherIds.get(0);
            } else {
                return;
            }
        }
        if (message.timestamp == 0) {
            // A zero timestamp is taken to mean unset and is replaced with the current time.
            message.timestamp = System.currentTimeMillis();
        }
        messageClient.sendTextMessage(message);
    }

    //****************************end**********************************/

    public void makeCall(APCallerInfo callerInfo, APCallListener listener, Bundle extraInfo){
        // The sub-business id falls back to the brokerId extra when not given; room and app types
        // are then forced to fixed values and one full audio/video function is requested.
        String bizId = callerInfo.subBiz;

        if (bizId == null && callerInfo.extInfos != null && callerInfo.extInfos.containsKey("brokerId")) {
            bizId = callerInfo.extInfos.get("brokerId");
        }
        mExtraInfo = extraInfo;

        callerInfo.subBiz  = bizId;
        callerInfo.roomType = BaseCallInfo.RoomType.Double;
        callerInfo.appType = BaseCallInfo.AppType.Alipay;

        if (listener != null) {
            mCallListener = listener;
        }

        List<Integer> callTypes = new ArrayList<>();
        callTypes.add(FunctionType.FUNCTION_TYPE_V_A_V_A.getVal());
        createSession(callerInfo, callTypes, extraInfo);

        // The timeout override is applied after createSession, so the session timeout already
        // armed there still uses the value from parseSessionExtraInfo; only later timers use the
        // new one.
        if (extraInfo != null) {
            AV_TIMEOUT = extraInfo.getInt("com.alipay.mrtvc.TIMEOUT", 60);
            AVParams.timeout = AV_TIMEOUT;
        }
        // Set after createSession, which resets it to false, so disconnects and remote exits now
        // close the whole session.
        isMakeJoinMode = true;
    }

    public void joinCall(APCalleeInfo calleeInfo, APCallListener listener, Bundle extraInfo){
        // Mirrors makeCall for the joining side, using joinSession instead of createSession.
        String bizId = calleeInfo.subBiz;
        if (bizId == null && calleeInfo.extInfos != null && calleeInfo.extInfos.containsKey("brokerId")) {
            bizId = calleeInfo.extInfos.get("brokerId");
        }
        mExtraInfo = extraInfo;

        calleeInfo.subBiz  = bizId;
        calleeInfo.roomType = BaseCallInfo.RoomType.Double;
        calleeInfo.appType = BaseCallInfo.AppType.Alipay;

        if (listener != null) {
            mCallListener = listener;
        }

        List<Integer> callTypes = new ArrayList<>();
        callTypes.add(FunctionType.FUNCTION_TYPE_V_A_V_A.getVal());
        joinSession(calleeInfo, callTypes, extraInfo);

        if (extraInfo != null) {
            AV_TIMEOUT = extraInfo.getInt("com.alipay.mrtvc.TIMEOUT", 60);
            AVParams.timeout = AV_TIMEOUT;
        }
        isMakeJoinMode = true;
    }

    public void joinSession(APCalleeInfo calleeInfo, List<Integer> functionTypes, Bundle extraInfo){
        // Joins the room given in the callee info. Session parameters are built without functions,
        // and a callee client is prepared for each audio/video default function; the connection is
        // answered in onJoinCompleted.
        isMakeJoinMode = false;
        boolean isInitSuccess = initSession(calleeInfo);
        if (!isInitSuccess) {
            Log.D(TAG, "createSession preCheck failed!");
            return;
        }

        parseSessionExtraInfo(extraInfo);

        //初始化通话中监控
        startMonitor();

        initSessionConnectionParams(calleeInfo.localUserId, calleeInfo.extInfos,
                calleeInfo.bizName, calleeInfo.subBiz, calleeInfo.roomType,
                calleeInfo.appType, null);

        mSessionParams.roomId = calleeInfo.roomId;
        mSessionParams.rtoken = calleeInfo.rtoken;

        sessionDefaultFunctions = functionTypes;
        sessionClient.joinSession(mSessionParams);
        sessionStatus = Status.SessionStatus.SessionConnecting;

        if(sessionDefaultFunctions != null && sessionDefaultFunctions.size() >0){
            for(int function:sessionDefaultFunctions){
                if(function >= FunctionType.FUNCTION_TYPE_V_A_V_A.getVal()
                        && function <= FunctionType.FUNCTION_TYPE_V_A_X_A.getVal()){
                    boolean isSuccess = initAVCall(FunctionType.fromVal(function), false);
                    if (!isSuccess) {
                        notifyCall(-101, "initAVCall failed!");
                        continue;
                    }
                    mHandler.sendEmptyMessageDelayed(MSG_SESSION_TIMEOUT, AV_TIMEOUT * 1000);
                }
            }
        }
    }

    public void reply(APCalleeInfo info, CallReplyType replyType, Bundle extraInfo) {
        // The reply is always signalled. An accept joins the invited room with the invitation's
        // functions; any other reply clears them.
        replyToJoinSession(replyType);
        if(replyType.getVal() == CallReplyType.Accept.getVal()){
            info.roomId = invitedRoomId;
            info.rtoken = invitedRtoken;
            joinSession(info,sessionDefaultFunctions,extraInfo);
        } else {
            sessionDefaultFunctions = null;
        }
    }
}
