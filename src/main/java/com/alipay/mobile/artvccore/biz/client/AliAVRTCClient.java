package com.alipay.mobile.artvccore.biz.client;

import alipay.webrtc.CameraVideoCapturer;
import alipay.webrtc.EglBase;
import alipay.webrtc.IceCandidate;
import alipay.webrtc.PeerConnection;
import alipay.webrtc.SessionDescription;
import alipay.webrtc.StatsReport;
import alipay.webrtc.SurfaceViewRenderer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.artvccore.api.FunctionBaseInfo;
import com.alipay.mobile.artvccore.api.report.APStatsReport;
import com.alipay.mobile.artvccore.api.signaltransfer.AVCallExchangeReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.AVCallICESdpCandidateInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.AVCallICEServerInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.AVCallQualityStatisticReportReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.AVCallTimeCostStatisticReportReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.CreateSessionRespInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.FunctionCallInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.InviteToJoinSessionInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.InviteToJoinSessionReplyInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.JoinSessionRespInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.JoinSessionUser;
import com.alipay.mobile.artvccore.api.signaltransfer.MessageReceiveInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.RecordMediaReqInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.ReplyFunctionCallInfo;
import com.alipay.mobile.artvccore.api.signaltransfer.SignalReceiver;
import com.alipay.mobile.artvccore.api.signaltransfer.SignalSender;
import com.alipay.mobile.artvccore.api.signaltransfer.UserExitSessionMessage;
import com.alipay.mobile.artvccore.api.wrapper.log.Log;
import com.alipay.mobile.artvccore.biz.config.ConfigMgr;
import com.alipay.mobile.artvccore.biz.handler.PeerConnectionHandler;
import com.alipay.mobile.artvccore.biz.mgr.ARTVCManager;
import com.alipay.mobile.artvccore.biz.mgr.AppRTVCAudioManager;
import com.alipay.mobile.artvccore.biz.mgr.QualityReport;
import com.alipay.mobile.artvccore.biz.mgr.SignalReceiverManager;
import com.alipay.mobile.artvccore.biz.mgr.StatisticsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;

public class AliAVRTCClient implements AppRTCClient, SignalReceiver {
    public static final String TAG = "AliRTCClient";

    public AVRTCEvents avrtcEvents;
    public SignalSender signalSender = null;

    public boolean iceConnected = false;
    public final HashMap<String, Set<String>> iceMsgQueue = new HashMap<>();
    public boolean isReady = false;
    public boolean bSDPRecved = false;
    public ArrayList<JSONObject> mIceQueue = new ArrayList<>();

    public SessionParameters sessionParam;
    public FunctionBaseInfo.FunctionType functionType;
    public String peerId;
    public String sessionId;
    public boolean isCaller = false;
    public StatisticsManager statisticsManager = null;
    public boolean isNeedToRequestRecordMedia = true;
    public boolean isCurrentSessionHasRequest = false;
    public String currentSdp = null;
    public String currentServer = null;
    /**
     * Bound to the looper of the thread that builds the client. Every posted task, including
     * signal handling and sending, runs there one at a time, in the order it was posted.
     */
    public Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            Log.P(TAG, "handleMessage msg=" + msg.what);
            switch (msg.what) {
                // time cost report
                case 18: {
                    String content = (String) msg.obj;
                    sendCallTimeCostInfo(content);
                    break;
                }
                // quality report
                case 19: {
                    String content = (String) msg.obj;
                    sendCallQualityStatsticsInfo(content);
                    break;
                }
                default:
                    break;
            }
        }
    };

    public PeerConnectionHandler peerConnectionHandler;
    public AppRTVCAudioManager mAudioMgr;
    public ConnectionState roomState;
    public PeerConnectionClient.PeerConnectionEvents mPeerConnectionEvents =
            new PeerConnectionClient.PeerConnectionEvents() {
                @Override
                public void onLocalDescription(final SessionDescription sdp) {
                    Log.D(TAG, "PeerConnectionEvents onLocalDescription sdp=" + sdp);
                    if (isCaller) {
                        sendOfferSdp(sdp);
                    } else {
                        sendAnswerSdp(sdp);
                    }
                }

                @Override
                public void onIceCandidate(final IceCandidate candidate) {
                    Log.D(TAG, "PeerConnectionEvents onIceCandidate candidate=" + candidate);
                    sendLocalIceCandidate(candidate);
                }

                @Override
                public void onIceCandidatesRemoved(final IceCandidate[] candidates) {
                    Log.D(TAG, "PeerConnectionEvents onIceCandidatesRemoved");
                    sendLocalIceCandidateRemovals(candidates);
                }

                @Override
                public void onIceConnected() {
                    Log.D(TAG, "PeerConnectionEvents onIceConnected");
                    iceConnected = true;
                    peerConnectionHandler.setStatsReportEnable();
                    avrtcEvents.onConnected();
                    peerConnectionHandler.setVideoMaxBitrate();
                    statisticsManager.EndEstablishConnecting("connected");
                }

                @Override
                public void onIceDisconnected() {
                    Log.D(TAG, "PeerConnectionEvents onIceDisconnected");
                    int delaySecond = ConfigMgr.getInstance().getCommonConfig().artvcConfig.iceRetryTimeout;
                }

                @Override
                public void onPeerConnectionClosed() {
                    Log.D(TAG, "PeerConnectionEvents onPeerConnectionClosed");
                    avrtcEvents.onDisconnected();
                    iceConnected = false;
                    statisticsManager.stopReport();
                }

                @Override
                public void onPeerConnectionStatsReady(final StatsReport[] reports) {
                    // Stats are ignored until ICE is connected, and when a report array is null or
                    // empty.
                    if (!iceConnected || reports == null || reports.length <= 0) {
                        Log.D(TAG, "onPeerConnectionStatsReady");
                        return;
                    }
                    try {
                        int len = reports.length;
                        APStatsReport[] apReports = new APStatsReport[len];
                        if (null != statisticsManager) {
                            statisticsManager.startReport();
                        }
                        for (int i = 0; i < len; i++) {
                            StatsReport report = reports[i];
                            APStatsReport.Value[] values =
                                    new APStatsReport.Value[report.values.length];
                            boolean isAudio = isChannelAudio(report);
                            boolean isSelectCandidatePair = isSelectCanndidatePairId(report);
                            boolean isBWEInfo = isVideoBweType(report);
                            statisticsManager.parseValueWithSSRC(report);

                            int index = 0;
                            for (StatsReport.Value value : report.values) {
                                APStatsReport.Value apValue =
                                        new APStatsReport.Value(value.name, value.value);
                                values[index++] = apValue;

                                statisticsManager.parseValueWithSelectCandidatePairId(isAudio, apValue);

                                statisticsManager.parseSelectChannelValues(isSelectCandidatePair, value, report.timestamp);
                                statisticsManager.parseVideoBweInfo(isBWEInfo, value);
                                // The route is the local candidate type of the selected pair. It
                                // is recorded only once, from the first value seen, while the
                                // static route is still empty.
                                if (isSelectCandidatePair && "googLocalCandidateType".equals(value.name)) {
                                    if (TextUtils.isEmpty(StatisticsManager.route)) {
                                        Log.D(TAG, "onPeerConnectionStatsReady route=" + value.value);
                                        StatisticsManager.route = value.value;
                                    }
                                }
                            }
                            apReports[i] =
                                    new APStatsReport(report.id, report.type, report.timestamp, values);
                        }
                        statisticsManager.recordCpuUsage();

                        // Record-media info is sent at most once per session, on the first stats
                        // callback after connecting. ready() clears isCurrentSessionHasRequest for
                        // the next session. The SRTP keys and cipher come from values the
                        // statistics manager has parsed up to this point.
                        if (isNeedToRequestRecordMedia && !isCurrentSessionHasRequest) {
                            isCurrentSessionHasRequest = true;
                            Log.D(TAG, "report mediaRecord, server = " + currentServer +
                                    ", sdp = " + currentSdp +
                                    ", cs = " + statisticsManager.srtpCipher);
                            RecordMediaReqInfo info = new RecordMediaReqInfo();
                            info.bizName = sessionParam.bizName;
                            info.subBiz = sessionParam.subBiz;
                            info.roomId = sessionParam.roomId;
                            info.uid = sessionParam.uid;
                            info.token = sessionParam.token;

                            info.sessionId = sessionId;
                            info.server = currentServer;
                            info.sdp = currentSdp;
                            info.sendMasterKey = statisticsManager.srtpSendMaster;
                            info.sendSaltKey = statisticsManager.srtpSendSalt;
                            info.recvMasterKey = statisticsManager.srtpRecvMaster;
                            info.recvSaltKey = statisticsManager.srtpRecvSalt;
                            info.cipherSuite = statisticsManager.srtpCipher;

                            signalSender.reportRecordMedia(info);
                        }
                    } catch (Throwable exp) {
                        Log.D(TAG, "onPeerConnectionStatsReady exp=" + exp.toString());
                    }
                    Log.D(TAG, "onPeerConnectionStatsReady");
                }

                @Override
                public void onPeerConnectionError(final String description) {
                    Log.D(TAG, "PeerConnectionEvents onPeerConnectionError msg=" + description + ";code=-609");
                    reportError(-609, description);
                }
            };

    public enum ConnectionState {NEW, CONNECTED, CLOSED, ERROR}

    public AliAVRTCClient(AVRTCEvents avrtcEvents,
                          SignalSender signalSender,
                          Context appContext,
                          EglBase rootEglBase,
                          PeerConnectionClient.PeerConnectionParameters parameters,
                          SurfaceViewRenderer localRenderer,
                          SurfaceViewRenderer remoteRenderer) {
        this.avrtcEvents = avrtcEvents;
        this.signalSender = signalSender;
        // This client is registered for TypeVCRTC before the manager is attached to the sender, so
        // signals are routed to it from the start.
        SignalReceiverManager manager = SignalReceiverManager.getInstance();
        manager.registerReceiver(SignalReceiverManager.BIZTYPE.TypeVCRTC, this);
        this.signalSender.setSignalReceiver(manager);
        mAudioMgr =
                AppRTVCAudioManager.create(appContext);
        Log.D(TAG, "Initializing the audio manager...");
        mAudioMgr.start(new AppRTVCAudioManager.AudioManagerEvents() {
            @Override
            public void onAudioDeviceChanged
                    (AppRTVCAudioManager.AudioDevice selectedAudioDevice,
                     Set<AppRTVCAudioManager.AudioDevice> availableAudioDevices) {
                Log.D(TAG, "onAudioDeviceChanged selectedAudioDevice=" + selectedAudioDevice);
            }
        });
        peerConnectionHandler = new PeerConnectionHandler(appContext,
                rootEglBase, parameters, localRenderer, remoteRenderer,
                mPeerConnectionEvents);

        // The statistics manager gets this handler, so its reports come back as the messages
        // handled above.
        statisticsManager = new StatisticsManager(appContext, handler, signalSender, parameters);
    }

    @Override
    public void createConnection(SessionParameters param,
                                 FunctionBaseInfo.FunctionType functionType, String peerId, String sessionId) {
        this.sessionParam = param;
        this.functionType = functionType;
        this.peerId = peerId;
        this.sessionId = sessionId;
        // caller
        isCaller = true;

        ready();
    }

    @Override
    public void replyConnection(SessionParameters param,
                                FunctionBaseInfo.FunctionType functionType,
                                String target,
                                String sessionId) {
        this.sessionParam = param;
        this.functionType = functionType;
        this.peerId = target;
        isCaller = false;
        this.sessionId = sessionId;
        // non caller

        ready();
    }

    /**
     * isFirst puts the entry at index 0 so it is processed before everything already queued.
     * Access is synchronized on the list itself, the same lock procIceMsgQueue uses.
     */
    private void addToIceQueue(JSONObject obj, boolean isFirst) {
        synchronized (mIceQueue) {
            if (isFirst) {
                mIceQueue.add(0, obj);   // insert at index 0 for answer/offer
            } else {
                mIceQueue.add(obj);
            }
        }
    }

    /**
     * Teardown is posted, so it runs after signals and sends that are already queued on the
     * handler thread. Exit statistics are recorded before the audio manager and peer connection
     * are released and nulled.
     */
    @Override
    public void disconnect() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                disconncetInternal();
                if (mAudioMgr != null) {
                    mAudioMgr.stop();
                    mAudioMgr = null;
                }
                if (peerConnectionHandler != null) {
                    peerConnectionHandler.close();
                    peerConnectionHandler = null;
                }
            }
        });
    }

    /**
     * Rejects an empty room id. If this session has no room id, any non-empty id is accepted.
     * Otherwise the ids must match, ignoring case.
     */
    private boolean checkRoomId(String roomIdMsg) {
        if (TextUtils.isEmpty(roomIdMsg) ||
                (!TextUtils.isEmpty(sessionParam.roomId) && !roomIdMsg.equalsIgnoreCase(sessionParam.roomId))) {
            return false;
        }
        return true;
    }

    /**
     * If ICE had connected, the exit counts as a conference disconnect. If not, it ends the
     * connection-establishment phase. Both use the exit type held by ARTVCManager.
     */
    private void disconncetInternal() {
        Log.D(TAG, "Disconnect. Room state: " + roomState);
        if (roomState == ConnectionState.CONNECTED) {
            Log.D(TAG, "Closing room.");
        }
        roomState = ConnectionState.CLOSED;
        if (iceMsgQueue != null) {
            iceMsgQueue.clear();
        }
        isReady = false;
        if (iceConnected)
            statisticsManager.conferenceDisconnectiong(ARTVCManager.AVCallExitType);
        else
            statisticsManager.EndEstablishConnecting(ARTVCManager.AVCallExitType);
    }

    /**
     * Audio channel reports are matched by the "Channel-audio-" id prefix and the googComponent
     * type, both required.
     */
    private boolean isChannelAudio(final StatsReport report) {
        return report.id.startsWith("Channel-audio-")
                && report.type.equalsIgnoreCase("googComponent");
    }

    /**
     * The chosen pair id is kept in a static field, so it is shared by every client in the
     * process. While it is empty, each googCandidatePair report is checked for
     * googActiveConnection. A pair that is not active stores "", so the search goes on with later
     * reports.
     */
    private boolean isSelectCanndidatePairId(final StatsReport report) {
        if (report.id.equalsIgnoreCase(StatisticsManager.selectedCandidatePairId)) {
            return true;
        }
        if (TextUtils.isEmpty(StatisticsManager.selectedCandidatePairId)
                && "googCandidatePair".equalsIgnoreCase(report.type)) {
            for (StatsReport.Value value : report.values) {
                if ("googActiveConnection".equalsIgnoreCase(value.name)) {
                    StatisticsManager.selectedCandidatePairId = "true".equalsIgnoreCase(value.value) ? report.id : "";
                    Log.D(TAG, "isSelectCanndidatePairId val=" + value.value + ";id=" + report.id);
                    return "true".equalsIgnoreCase(value.value);
                }
            }
        }
        return false;
    }

    private boolean isVideoBweType(final StatsReport report) {
        if ("VideoBwe".equalsIgnoreCase(report.type)) {
            return true;
        }
        return false;
    }

    private void parseIceMsg(String dataExchangeCmdIce) throws com.alibaba.fastjson.JSONException {
        if (TextUtils.isEmpty(dataExchangeCmdIce)) {
            return;
        }
        JSONObject iceJson = JSON.parseObject(dataExchangeCmdIce);
        String type = iceJson.getString("type");

        Log.D(TAG, "procIceMsg ice:" + dataExchangeCmdIce + ";type=" + type);
        // An offer or answer is put at the front of the queue, so the remote description is
        // applied before any candidate that arrived earlier. Candidates that arrive before any SDP
        // are only queued, and the whole queue is drained once an SDP has been seen.
        if (("answer".equals(type) || "offer".equals(type))) {
            bSDPRecved = true;
            addToIceQueue(iceJson, true);
        } else if (("candidate".equals(type) || "remove-candidates".equals(type))) {
            addToIceQueue(iceJson, false);
        }
        // Once an SDP has been received, every later message drains the queue right away, so
        // candidates are applied in the order they arrive.
        if (bSDPRecved) {
            procIceMsgQueue();
        }
    }

    /**
     * Types other than candidate, remove-candidates, answer and offer are ignored. Without a peer
     * connection handler the message is dropped, apart from parsing.
     */
    private void procIceMsg(JSONObject json) throws com.alibaba.fastjson.JSONException {
        if (json == null) {
            return;
        }
        String type = json.getString("type");
        Log.D(TAG, "procIceMsg ice:" + json.toJSONString() + ";type=" + type);
        if (type.equals("candidate")) {
            if (peerConnectionHandler != null) {
                peerConnectionHandler.addRemoteCandidate(toJavaCandidate(json));
            }
        } else if (type.equals("remove-candidates")) {
            JSONArray candidateArray = json.getJSONArray("candidates");
            IceCandidate[] candidates = new IceCandidate[candidateArray.size()];
            for (int i = 0; i < candidateArray.size(); ++i) {
                candidates[i] = toJavaCandidate(candidateArray.getJSONObject(i));
            }
            if (peerConnectionHandler != null) {
                peerConnectionHandler.removeRemoteCandidates(candidates);
            }
        } else if (type.equals("answer")) {
            SessionDescription sdp =
                    new SessionDescription(SessionDescription.Type.fromCanonicalForm("answer"), json.getString("sdp"));
            if (peerConnectionHandler != null) {
                peerConnectionHandler.setRemoteDescription(sdp);
            }
        } else if (type.equals("offer")) {
            SessionDescription sdp =
                    new SessionDescription(SessionDescription.Type.fromCanonicalForm("offer"), json.getString("sdp"));
            if (peerConnectionHandler != null) {
                peerConnectionHandler.setRemoteDescription(sdp);
                peerConnectionHandler.createAnswer();
                statisticsManager.startEstablishConnecting();
            }
        }
    }

    /**
     * Applies the queued messages in list order while holding the lock, then empties the list so
     * no message is applied twice.
     */
    private void procIceMsgQueue() {
        synchronized (mIceQueue) {
            for (JSONObject jobj : mIceQueue) {
                procIceMsg(jobj);
            }
            mIceQueue.clear();
        }
    }

    @Override
    public boolean isSignalParametersSetAlready() {
        return roomState == ConnectionState.CONNECTED;
    }

    @Override
    public void setCameraEnable(boolean enable) {
        if (peerConnectionHandler != null) {
            peerConnectionHandler.setCameraEnable(enable);
        }
    }

    @Override
    public void setMicMute(boolean mute) {
        // The track is disabled when muted, so the flag is inverted.
        if (peerConnectionHandler != null) {
            peerConnectionHandler.setAudioEnable(!mute);
        }
    }

    public void setRecordMedia(boolean isEnable) {
        isNeedToRequestRecordMedia = isEnable;
    }

    @Override
    public void switchCamera(CameraVideoCapturer.CameraSwitchHandler handler) {
        if (peerConnectionHandler != null) {
            peerConnectionHandler.switchCamera(handler);
        }
    }

    @Override
    public void switchSpeaker(boolean isUseSpeaker) {
        if (mAudioMgr != null) {
            // Changes the default device, with the speakerphone on true and the earpiece on false.
            mAudioMgr.setDefaultAudioDevice(isUseSpeaker ? AppRTVCAudioManager.AudioDevice.SPEAKER_PHONE
                    : AppRTVCAudioManager.AudioDevice.EARPIECE);
        }
    }

    /**
     * Starts a new session: clears the once-per-session record-media flag and the SDP and server
     * captured for it, then marks the client ready so that later signals are parsed at once
     * instead of being buffered.
     */
    private void ready() {
        isCurrentSessionHasRequest = false;
        currentSdp = null;
        currentServer = null;

        if (!iceMsgQueue.isEmpty()) {
            Set<String> iceCmd = new HashSet<>();
            for (Set<String> buffered : iceMsgQueue.values()) {
                iceCmd.addAll(buffered);
            }
            iceMsgQueue.clear();
            iceMsgQueue.put(sessionId, iceCmd);
        }

        isReady = true;
        if (!iceMsgQueue.isEmpty()) {
            Log.D(TAG, "proc saved ice:" + iceMsgQueue.get(sessionId).size());
            for (final String ice : iceMsgQueue.get(sessionId)) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            parseIceMsg(ice);
                        } catch (com.alibaba.fastjson.JSONException e) {
                            Log.D(TAG, "ready JSONException e=" + e.toString());
                        }
                    }
                });
            }
            iceMsgQueue.clear();
        }
    }

    /**
     * The label, id and candidate keys match what toJavaCandidate reads on the other end.
     */
    @Override
    public void sendLocalIceCandidate(final IceCandidate candidate) {
        handler.post(new Runnable() {
            @Override
            public void run() {

                org.json.JSONObject json = new org.json.JSONObject();
                jsonPut(json, "type", "candidate");
                jsonPut(json, "label", candidate.sdpMLineIndex);
                jsonPut(json, "id", candidate.sdpMid);
                jsonPut(json, "candidate", candidate.sdp);

                AVCallExchangeReqInfo signalInfo = new AVCallExchangeReqInfo();
                signalInfo.uid = sessionParam.uid;
                signalInfo.roomId = sessionParam.roomId;
                signalInfo.token = sessionParam.token;
                signalInfo.iceMsg = json.toString();
                signalInfo.bizName = sessionParam.bizName;
                signalInfo.subBiz = sessionParam.subBiz;
                signalInfo.sessionId = sessionId;
                signalInfo.peerId = peerId;
                signalSender.exchangeAVCallConnectionInfo(signalInfo);
            }
        });
    }

    @Override
    public void sendLocalIceCandidateRemovals(final IceCandidate[] candidates) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                org.json.JSONObject json = new org.json.JSONObject();
                jsonPut(json, "type", "remove-candidates");
                org.json.JSONArray jsonArray = new org.json.JSONArray();
                for (final IceCandidate candidate : candidates) {
                    jsonArray.put(toJsonCandidate(candidate));
                }
                jsonPut(json, "candidates", jsonArray);

                AVCallExchangeReqInfo signalInfo = new AVCallExchangeReqInfo();
                signalInfo.uid = sessionParam.uid;
                signalInfo.roomId = sessionParam.roomId;
                signalInfo.token = sessionParam.token;
                signalInfo.iceMsg = json.toString();
                signalInfo.bizName = sessionParam.bizName;
                signalInfo.subBiz = sessionParam.subBiz;
                signalInfo.sessionId = sessionId;
                signalInfo.peerId = peerId;
                signalSender.exchangeAVCallConnectionInfo(signalInfo);
            }
        });
    }

    @Override
    public void sendOfferSdp(final SessionDescription sdp) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                org.json.JSONObject json = new org.json.JSONObject();
                jsonPut(json, "sdp", sdp.description);
                jsonPut(json, "type", "offer");

                // The latest local SDP is kept for the record-media request sent on the first
                // stats callback.
                currentSdp = json.toString();

                AVCallExchangeReqInfo signalInfo = new AVCallExchangeReqInfo();
                signalInfo.uid = sessionParam.uid;
                signalInfo.roomId = sessionParam.roomId;
                signalInfo.token = sessionParam.token;
                signalInfo.iceMsg = json.toString();
                signalInfo.bizName = sessionParam.bizName;
                signalInfo.subBiz = sessionParam.subBiz;
                signalInfo.sessionId = sessionId;
                signalInfo.peerId = peerId;
                signalSender.exchangeAVCallConnectionInfo(signalInfo);
            }
        });
    }

    @Override
    public void sendAnswerSdp(final SessionDescription sdp) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                org.json.JSONObject json = new org.json.JSONObject();
                jsonPut(json, "sdp", sdp.description);
                jsonPut(json, "type", "answer");

                // As with the offer, the local answer is kept for the record-media request.
                currentSdp = json.toString();

                AVCallExchangeReqInfo signalInfo = new AVCallExchangeReqInfo();
                signalInfo.uid = sessionParam.uid;
                signalInfo.roomId = sessionParam.roomId;
                signalInfo.token = sessionParam.token;
                signalInfo.iceMsg = json.toString();
                signalInfo.bizName = sessionParam.bizName;
                signalInfo.subBiz = sessionParam.subBiz;
                signalInfo.sessionId = sessionId;
                signalInfo.peerId = peerId;
                signalSender.exchangeAVCallConnectionInfo(signalInfo);
            }
        });
    }

    // --------------------------------------------------------
    // Helper functions.
    private void reportError(final int error, final String errorMessage) {
        // Only the first error reaches the listener. The ERROR state blocks repeats until
        // roomState changes.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (roomState != ConnectionState.ERROR) {
                    roomState = ConnectionState.ERROR;
                    avrtcEvents.onError(error, errorMessage);
                }
            }
        });
    }

    private void sendCallQualityStatsticsInfo(String qualityStatstics) {
        final String content = qualityStatstics;
        handler.post(new Runnable() {
            @Override
            public void run() {
                AVCallQualityStatisticReportReqInfo info = new AVCallQualityStatisticReportReqInfo();
                info.bizName = sessionParam.bizName;
                info.subBiz = sessionParam.subBiz;
                info.roomId = sessionParam.roomId;
                info.uid = sessionParam.uid;
                info.token = sessionParam.token;
                info.sessionId = sessionId;
                info.report = content;

                signalSender.reportAVCallQualityStatistic(info);
            }
        });
    }

    private void sendCallTimeCostInfo(String timeCostStatstics) {
        final String content = timeCostStatstics;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (sessionParam != null) {
                    AVCallTimeCostStatisticReportReqInfo info = new AVCallTimeCostStatisticReportReqInfo();
                    info.bizName = sessionParam.bizName;
                    info.subBiz = sessionParam.subBiz;
                    info.roomId = sessionParam.roomId;
                    info.uid = sessionParam.uid;
                    info.token = sessionParam.token;
                    info.sessionId = sessionId;
                    info.report = content;

                    signalSender.reportAVCallTimeCostStatistics(info);
                }
            }
        });
    }

    // Put a |key|->|value| mapping in |json|.
    public static void jsonPut(org.json.JSONObject json, String key, Object value) {
        // The checked org.json exception is turned into an unchecked one, so callers on the
        // handler thread need no try/catch.
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public void onPause() {
        if (peerConnectionHandler != null) {
            peerConnectionHandler.onPause();
        }
    }

    public void onResume() {
        if (peerConnectionHandler != null) {
            peerConnectionHandler.onResume();
        }
    }

    // Converts a Java candidate to a JSONObject.
    private org.json.JSONObject toJsonCandidate(final IceCandidate candidate) {
        org.json.JSONObject json = new org.json.JSONObject();
        jsonPut(json, "label", candidate.sdpMLineIndex);
        jsonPut(json, "id", candidate.sdpMid);
        jsonPut(json, "candidate", candidate.sdp);
        return json;
    }

    // Converts a JSON candidate to a Java object.
    public IceCandidate toJavaCandidate(JSONObject json) throws com.alibaba.fastjson.JSONException {
        return new IceCandidate(
                json.getString("id"), json.getIntValue("label"), json.getString("candidate"));
    }

    /**
     * Tells listeners about a disconnect only if the room is not in the CONNECTED state when this
     * runs.
     */
    public Runnable disconnected = new Runnable() {
        @Override
        public void run() {
            if (roomState != ConnectionState.CONNECTED) {
                avrtcEvents.onDisconnected();
            }
        }
    };

    @Override
    public void sendJoinCallAck() {
        // no need to deal this action
    }

    @Override
    public void recvInviteToJoinSessionInfo(InviteToJoinSessionInfo sessionInfo) {
        // no need to deal this action
    }

    @Override
    public void recvInviteToJoinSessionReply(boolean suc) {
        // no need to deal this action
    }

    @Override
    public void recvJoinSessionUser(JoinSessionUser joinSessionUser) {
        // no need to deal this action
    }

    @Override
    public void recvReplyInviteToJoinSessionReply(boolean suc) {
        // no need to deal this action
    }

    @Override
    public void recvInviteToJoinSessionReplyInfo(InviteToJoinSessionReplyInfo sessionReplyInfo) {
        // no need to deal this action
    }

    @Override
    public void recvExitSessionReply(boolean suc) {
        // no need to deal this action
    }

    @Override
    public void recvUserExitSessionInfo(UserExitSessionMessage exitSessionMessage) {

    }

    @Override
    public void recvExitFunctionCallInfo(FunctionCallInfo exitFunctionCallInfo) {
        // no need to deal this action
    }

    @Override
    public void recvExitFunctionCallReply(boolean suc) {
        // no need to deal this action
    }

    @Override
    public void recvFunctionCallInfo(FunctionCallInfo functionCallInfo) {
        // no need to deal this action
    }

    @Override
    public void recvCreateFunctionCallReply(boolean suc) {
        // no need to deal this action
    }

    @Override
    public void recvReplyFunctionCallReply(boolean suc) {
        // no need to deal this action
    }

    @Override
    public void recvFunctionCallReplyInfo(ReplyFunctionCallInfo replyFunctionCallInfo) {
        // no need to deal this action
    }

    @Override
    public void recvCreateSessionReply(CreateSessionRespInfo createSessionRespInfo) {
        // no need to deal this action
    }

    @Override
    public void recvJoinSessionReply(JoinSessionRespInfo joinSessionRespInfo) {
        // no need to deal this action
    }

    @Override
    public void recvMessage(MessageReceiveInfo messageReceiveInfo) {
        // no need to deal this action
    }

    @Override
    public void recvMessageSendReply(boolean suc) {
        // no need to deal this action
    }

    @Override
    public void recvICEServerInfo(final AVCallICEServerInfo iceServerInfo) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (iceServerInfo != null) {
                    if (iceServerInfo.iceServerInfos != null) {
                        try {
                            org.json.JSONArray jsonArray = new org.json.JSONArray(iceServerInfo.iceServerInfos);
                            ArrayList<PeerConnection.IceServer> iceServers = new ArrayList<>();

                            // Every entry must have server, username and password. If one is
                            // missing, getString throws, the whole list is dropped and no offer is
                            // created.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                org.json.JSONObject jsonObject = jsonArray.getJSONObject(i);
                                PeerConnection.IceServer ice = PeerConnection.IceServer.builder(jsonObject.getString("server"))
                                        .setUsername(jsonObject.getString("username"))
                                        .setPassword(jsonObject.getString("password"))
                                        .createIceServer();

                                iceServers.add(ice);
                                Log.D("iceServer", jsonObject.getString("server") + ":" + jsonObject.getString("username"));

                                currentServer = jsonObject.getString("server");
                                // keep only the host part of a "turn:host:port" address
                                if (currentServer.contains("turn")) {
                                    try {
                                        currentServer = currentServer.substring(currentServer.indexOf(":") + 1);
                                        currentServer = currentServer.substring(0, currentServer.indexOf(":"));
                                    } catch (StringIndexOutOfBoundsException e) {
                                        Log.D("iceServer", "find turn server failed, " + e.getMessage());
                                        currentServer = null;
                                    }
                                }
                            }

                            SignalingParameters signalParam = new SignalingParameters(iceServers,
                                    true,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null);
                            // for reply session
                            if (sessionId == null || sessionId.isEmpty()) {
                                sessionId = iceServerInfo.sessionId;
                            }

                            // The ICE servers must be set before createOffer, so the caller only
                            // starts negotiating once this info has arrived.
                            peerConnectionHandler.setICEServers(signalParam.iceServers);
                            // caller
                            if (isCaller) {
                                peerConnectionHandler.createOffer();
                                statisticsManager.startEstablishConnecting();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // All six qualityReport fields must be present as integers. If any is missing,
                    // the JSONException is caught and no config is applied.
                    if (iceServerInfo.config != null) {
                        try {
                            org.json.JSONObject configJson = new org.json.JSONObject(iceServerInfo.config);
                            org.json.JSONObject qResult = configJson.getJSONObject("qualityReport");
                            QualityReport qReport = new QualityReport();
                            qReport.step1StartTime = qResult.getInt("step1Ts");
                            qReport.interval1 = qResult.getInt("rpcInterval1");
                            qReport.sampleInterval1 = qResult.getInt("sampleInterval1");
                            qReport.step2StartTime = qResult.getInt("step2Ts");
                            qReport.interval2 = qResult.getInt("rpcInterval2");
                            qReport.sampleInterval2 = qResult.getInt("sampleInterval2");
                            if (statisticsManager != null)
                                statisticsManager.setConfig(qReport);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void recvAVCallConnectionInfo(final AVCallICESdpCandidateInfo dataExchangeCmd) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Signals for another room are dropped, and so are signals with no room id.
                if (dataExchangeCmd == null || !checkRoomId(dataExchangeCmd.roomId)) {
                    Log.D(TAG, "recvAVCallConnectionInfo error!");
                    return;
                }

                Log.D(TAG, "handleRecvDataExchange DataExchangeCmd=" + dataExchangeCmd.toString());
                if (isReady) {
                    parseIceMsg(dataExchangeCmd.iceMsg);
                } else {
                    // Before ready(), remote signals are buffered per room id in a HashSet.
                    // Identical messages collapse into one, and arrival order is not kept.
                    if (!iceMsgQueue.containsKey(dataExchangeCmd.roomId)) {
                        iceMsgQueue.put(dataExchangeCmd.roomId, new HashSet<String>());
                    }
                    iceMsgQueue.get(dataExchangeCmd.roomId).add(dataExchangeCmd.iceMsg);
                }
            }
        });
    }

    @Override
    public void recvExchangeAVCallConnectionInfoReply(boolean suc) {
        // A failed signal exchange becomes error -604 through reportError, so it is reported only
        // once.
        if (!suc) {
            reportError(-604, "reportIce error!");
        }
    }

    @Override
    public void recvAVCallQualityReportReply(boolean v) {
        Log.D(TAG, "recvAVCallQualityReportReply: " + v);
    }

    @Override
    public void recvAVCallTimeCostReportReply(boolean v) {
        Log.D(TAG, "recvAVCallTimeCostReportReply: " + v);
    }

    @Override
    public void recvRecordMediaReplay(boolean v) {
        Log.D(TAG, "recvRecordMediaReplay: " + v);
    }
}
