/*
 * Runs a room session over a SignalSender. createRoom or joinRoom sends a request and arms a room
 * timeout. The reply, which is posted to the main thread, either ends the attempt or enters the
 * room; entering starts the heartbeat and, with autoPublish, publishes autoPublishConfig. Each
 * publish or subscribe becomes a Stream kept in publishStreams (by video source) or
 * subscribeStreams (by feed id). The server's reply gives the stream an id, and startNegotiation
 * creates the offer. SDP and ICE candidates then travel through transferP2PInfo and
 * recvP2PInfoNotify until onIceConnected reports success. Stream, invite and reply timeouts are
 * Handler messages whose what is a slot borrowed from TimeoutEventIndex. closeStream is the only
 * place a stream leaves its map.
 */
package com.alipay.mobile.artvc.client;

import alipay.webrtc.IceCandidate;
import alipay.webrtc.PeerConnection;
import alipay.webrtc.PeerConnectionFactory;
import alipay.webrtc.RendererCommon;
import alipay.webrtc.SessionDescription;
import alipay.webrtc.StatsReport;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.artvc.constants.PublishAudioSource;
import com.alipay.mobile.artvc.constants.PublishEventCode;
import com.alipay.mobile.artvc.constants.PublishVideoSource;
import com.alipay.mobile.artvc.constants.SubscribeEventCode;
import com.alipay.mobile.artvc.constants.VideoProfile;
import com.alipay.mobile.artvc.dragonfly.transfer.DeviceHeartbeatResp;
import com.alipay.mobile.artvc.dragonfly.transfer.DeviceRegisterReq;
import com.alipay.mobile.artvc.dragonfly.transfer.DeviceRegisterResp;
import com.alipay.mobile.artvc.dragonfly.transfer.OnlineDevicesResp;
import com.alipay.mobile.artvc.dragonfly.transfer.RoomCodeResp;
import com.alipay.mobile.artvc.dragonfly.transfer.RoomInfoReq;
import com.alipay.mobile.artvc.dragonfly.transfer.RoomInfoResp;
import com.alipay.mobile.artvc.log.Log;
import com.alipay.mobile.artvc.monitor.CpuMonitor;
import com.alipay.mobile.artvc.params.BaseResponseInfo;
import com.alipay.mobile.artvc.params.BaseStreamResponseInfo;
import com.alipay.mobile.artvc.params.CreateRoomParams;
import com.alipay.mobile.artvc.params.CreateRoomReqInfo;
import com.alipay.mobile.artvc.params.CreateRoomRespInfo;
import com.alipay.mobile.artvc.params.FeedInfo;
import com.alipay.mobile.artvc.params.HeartbeatReqInfo;
import com.alipay.mobile.artvc.params.InviteInfo;
import com.alipay.mobile.artvc.params.InviteNotifyInfo;
import com.alipay.mobile.artvc.params.InviteParams;
import com.alipay.mobile.artvc.params.InviteReqInfo;
import com.alipay.mobile.artvc.params.JoinRoomParams;
import com.alipay.mobile.artvc.params.JoinRoomReqInfo;
import com.alipay.mobile.artvc.params.JoinRoomRespInfo;
import com.alipay.mobile.artvc.params.LeaveRoomReqInfo;
import com.alipay.mobile.artvc.params.LocalAudioInfo;
import com.alipay.mobile.artvc.params.LocalVideoInfo;
import com.alipay.mobile.artvc.params.Msg4Receive;
import com.alipay.mobile.artvc.params.Msg4Send;
import com.alipay.mobile.artvc.params.Msg4SendReqInfo;
import com.alipay.mobile.artvc.params.P2PInfo;
import com.alipay.mobile.artvc.params.ParticipantInfo;
import com.alipay.mobile.artvc.params.ParticipantLeaveInfo;
import com.alipay.mobile.artvc.params.PublishConfig;
import com.alipay.mobile.artvc.params.PublishReqInfo;
import com.alipay.mobile.artvc.params.PublishRespInfo;
import com.alipay.mobile.artvc.params.QualityReportReqInfo;
import com.alipay.mobile.artvc.params.RemoteAudioInfo;
import com.alipay.mobile.artvc.params.RemoteVideoInfo;
import com.alipay.mobile.artvc.params.ReplyOfInviteInfo;
import com.alipay.mobile.artvc.params.ReplyOfInviteNotifyInfo;
import com.alipay.mobile.artvc.params.ReplyOfInviteParam;
import com.alipay.mobile.artvc.params.ReplyOfInviteReqInfo;
import com.alipay.mobile.artvc.params.RoomInfo;
import com.alipay.mobile.artvc.params.SubscribeConfig;
import com.alipay.mobile.artvc.params.SubscribeReqInfo;
import com.alipay.mobile.artvc.params.SubscribeRespInfo;
import com.alipay.mobile.artvc.params.TimeReportReqInfo;
import com.alipay.mobile.artvc.params.UnpublishConfig;
import com.alipay.mobile.artvc.params.UnpublishReqInfo;
import com.alipay.mobile.artvc.params.UnsubscribeConfig;
import com.alipay.mobile.artvc.params.UnsubscribeReqInfo;
import com.alipay.mobile.artvc.params.VideoFormat;
import com.alipay.mobile.artvc.report.ReportInterface;
import com.alipay.mobile.artvc.report.ReportManager;
import com.alipay.mobile.artvc.report.params.PublishReportInfo;
import com.alipay.mobile.artvc.report.params.SubscribeReportInfo;
import com.alipay.mobile.artvc.statistic.APStatsReport;
import com.alipay.mobile.artvc.statistic.QualityReport;
import com.alipay.mobile.artvc.statistic.StatisticsManager;
import com.alipay.mobile.artvc.transfer.SignalReceiver;
import com.alipay.mobile.artvc.transfer.SignalSender;
import com.alipay.mobile.artvc.utilities.AppCommonUtility;
import com.alipay.mobile.artvc.utilities.ContextUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The room client behind ARTVCManager. It keeps the room (create or join, heartbeat, leave), one peer connection
 * per published source and per subscribed feed, and the remote participants, and turns signalling replies and
 * notifies into AlipayRtcClientEventListener events. Every state change and every event runs on the main thread:
 * signalling, engine and renderer callbacks are posted there.
 */
public class AlipayRtcClient implements SignalReceiver {
    public static final String TAG = "AlipayRtcClient";

    /**
     * The MediaProjection permission result, needed to publish VIDEO_SOURCE_SCREEN. Kept for the process, so the
     * user is asked once.
     */
    public static Intent mediaProjectionPermissionResultData = null;

    /**
     * Request code of the screen-capture consent screen. The host activity has to pass its
     * onActivityResult here so the waiting screen publish can continue.
     */
    public static final int CAPTURE_PERMISSION_REQUEST_CODE = 10086;
    /**
     * Request code of the camera and microphone runtime permission request. The host activity's
     * onRequestPermissionsResult has to be forwarded here, where this code is matched.
     */
    public static final int MEDIA_PERMISSION_REQUEST_CODE = 10087;
    /**
     * The heartbeat period while in a room: 10 * 1000 = 10000 ms, so one heartbeat is sent every
     * 10 seconds.
     */
    public static final long HEARTBEAT_INTERVAL_MS = 10 * 1000;

    // Error codes reported through onError / room results.
    public static final int ERROR_NOT_IN_ROOM = -1001;
    /**
     * Reported through onEnterRoom when a join gets no reply in time, and through onInviteResponse
     * or onReplyResponse when an invite or a reply to an invite times out.
     */
    public static final int ERROR_TIMEOUT = -1002;
    /**
     * Passed to onError when a publish cannot get camera or microphone permission.
     */
    public static final int ERROR_NO_PERMISSION = -1003;
    /**
     * Given to onEnterRoom when joinRoom is refused; a refused createRoom reports onRoomInfo(null)
     * instead.
     */
    public static final int ERROR_BUSY = -1006;         // a room is already being entered or in use

    public SignalSender signalSender;
    public AppRTVCAudioManager audioManager;
    public CpuMonitor cpuMonitor;
    public ReportManager reportManager;
    /**
     * Every event goes to this single listener. Each call site checks it for null, so events are
     * dropped while no listener is set.
     */
    public AlipayRtcClientEventListener eventListener;

    /**
     * Main-thread handler used both for posted work and for delayed timeout messages. Its
     * handleMessage sends each message to onTimeout; posted Runnables such as heartbeatTask run
     * directly and never reach it.
     */
    public final Handler mainHandler;
    /**
     * Dedicated thread whose handler receives statistic messages and turns them into signalling
     * requests in sendStatistic, keeping that work off the main thread.
     */
    public final HandlerThread statisticThread;
    public final Handler statisticHandler;
    public ARTVCViewHandler viewHandler;
    public PeerConnectionFactory peerConnectionFactory;

    /**
     * With autoPublish on, entering a room publishes autoPublishConfig. With autoSubscribe on,
     * each feed announced by the server is subscribed.
     */
    public boolean autoPublish = true;
    public boolean autoSubscribe = true;
    public PublishConfig autoPublishConfig = new PublishConfig();
    public boolean speakerOn = true;

    // Room
    public String uid;
    public String bizName;
    public String subBiz;
    public int roomType = CreateRoomParams.TYPE_RTC;
    public int roomRole;            // 0 created, 1 joined
    public String roomId;
    public String rtoken;
    /**
     * Session id from a successful create or join reply. It is sent with most in-room requests and
     * cleared on leave.
     */
    public String sessionId;
    /**
     * isCreating and isJoining are true only while a create or join request waits for its reply,
     * error or timeout. Together with inRoom they make createRoom and joinRoom refuse a second
     * room.
     */
    public boolean isCreating;
    public boolean isJoining;
    public boolean inRoom;
    /**
     * Times of the create or join request and of its successful reply; both are copied into each
     * stream report.
     */
    public long roomBeginTime;
    public long roomResponseTime;
    /**
     * Result code of the last create or join reply, also copied into stream reports.
     */
    public int roomResult;

    /**
     * Remembered so that streams opened later start with the microphone in the same muted state.
     */
    public boolean localAudioMuted;
    /**
     * Published sources keyed by video source, so there is at most one stream per source. The
     * LinkedHashMap keeps insertion order, and recvPublishReply picks the first matching stream in
     * that order.
     */
    public final Map<PublishVideoSource, Stream> publishStreams = new LinkedHashMap<>();
    /**
     * Subscribed streams keyed by feed id; subscribe ignores a feed that is already here.
     */
    public final Map<String, Stream> subscribeStreams = new LinkedHashMap<>();
    /**
     * Unpublish and unsubscribe requests waiting for their reply, keyed by stream id. The stream
     * itself is already closed by then; only the result event is still to come.
     */
    public final Map<String, UnpublishConfig> pendingUnpublish = new HashMap<>();
    public final Map<String, Stream> pendingUnsubscribe = new HashMap<>();
    /**
     * The other users in the room. Both paths that add users skip this client's uid and users
     * already listed.
     */
    public final List<ParticipantInfo> remoteParticipants = new ArrayList<>();
    /**
     * Pending invite and reply timers: each maps a TimeoutEventIndex slot, which is also the
     * message's what, to the invite task id.
     */
    public final Map<Integer, String> inviteTimeouts = new HashMap<>();
    public final Map<Integer, String> replyTimeouts = new HashMap<>();
    /**
     * The single screen publish waiting for capture consent; a second request made before the
     * result arrives replaces it.
     */
    public PublishConfig pendingScreenPublish;
    /**
     * Publishes waiting for the runtime permission result. They are all retried, or all failed,
     * together.
     */
    public final List<PublishConfig> pendingPermissionPublish = new ArrayList<>();

    /**
     * One published source or one subscribed feed, with its connection, view and report.
     */
    public class Stream {
        /**
         * Publishing streams are keyed by videoSource and carry publishConfig and publishReport.
         * Subscribing streams are keyed by feedInfo.feedId and carry subscribeReport.
         */
        public final boolean isPublish;
        public PublishConfig publishConfig;
        public PublishVideoSource videoSource;
        public FeedInfo feedInfo;
        public String tag;
        /**
         * Null until the server accepts the publish or subscribe. recvPublishReply uses the null
         * to find a stream still waiting for its reply, and streamById cannot find the stream
         * before the id is set.
         */
        public String streamId;
        public ARTVCViewImpl view;
        public PeerConnectionHandler handler;
        public PeerConnectionClient.PeerConnectionParameters params;
        public StatisticsManager<String> statistics;
        /**
         * For a publish, this is false while the stream is only a local preview and becomes true
         * once publish has been sent. A subscribe sets it at once.
         */
        public boolean requested;
        public boolean connected;
        /**
         * Set once by closeStream. Posted callbacks check it, so events that arrive after the
         * close are ignored.
         */
        public boolean closed;
        /**
         * The TimeoutEventIndex slot of the pending setup timeout, or -1 when no timeout is
         * running.
         */
        public int timeoutIndex = -1;
        public boolean videoEnabled = true;
        public boolean audioEnabled = true;
        public PublishReportInfo publishReport;
        public SubscribeReportInfo subscribeReport;

        Stream(boolean isPublish) {
            this.isPublish = isPublish;
        }

        FeedInfo feed() {
            // A published stream describes itself with this user's uid, its server stream id and
            // its tag, which is the source's enum name.
            return isPublish ? new FeedInfo(uid, streamId, tag) : feedInfo;
        }
    }

    public AlipayRtcClient(SignalSender signalSender, AppRTVCAudioManager audioManager) {
        // made here, on the caller's (main) thread: its handler builds the views that publish asks for from any thread
        viewHandler = new ARTVCViewHandler();
        // Every delayed message sent to this handler is a timeout, so handleMessage routes each
        // one to onTimeout.
        this.mainHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                onTimeout(msg);
            }
        };
        // Started here. StatisticsManager instances are given this thread's handler, and its
        // messages are handled in sendStatistic.
        statisticThread = new HandlerThread("ARTVC_statistic");
        statisticThread.start();
        statisticHandler = new Handler(statisticThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                sendStatistic(msg);
            }
        };
        this.audioManager = audioManager;
        // Registers this client as the sender's receiver, so replies and notifies come back here.
        updateSignalSender(signalSender);
    }

    public void setEventListener(AlipayRtcClientEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setCpuMonitor(CpuMonitor cpuMonitor) {
        this.cpuMonitor = cpuMonitor;
    }

    public void setReportManager(ReportManager reportManager) {
        this.reportManager = reportManager;
    }

    public void updateSignalSender(SignalSender signalSender) {
        this.signalSender = signalSender;
        if (signalSender != null) {
            signalSender.setSignalReceiver(this);
        }
    }

    public void updateMonitor(AppRTVCAudioManager audioManager, CpuMonitor cpuMonitor) {
        this.audioManager = audioManager;
        this.cpuMonitor = cpuMonitor;
        // Applies the current speaker choice to the new audio manager.
        applySpeaker();
    }

    private void runOnMain(Runnable task) {
        // Runs the task inline when already on the main thread, so the state changes during the
        // caller's turn; from any other thread the task is posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    private ARTVCViewHandler viewHandler() {
        // Recreated lazily if the field has been cleared.
        if (viewHandler == null) {
            viewHandler = new ARTVCViewHandler();
        }
        return viewHandler;
    }

    private PeerConnectionFactory factory() {
        if (peerConnectionFactory == null) {
            peerConnectionFactory = new PeerConnectionFactory();
        }
        return peerConnectionFactory;
    }

    // ------------------------------------------------------------------ room

    public void createRoom(CreateRoomParams params) {
        Log.I(TAG, "createRoom, " + params);
        // A busy client or a null request is answered at once with onRoomInfo(null), the same
        // result a failed create gives.
        if (params == null || inRoom || isCreating || isJoining) {
            if (eventListener != null) {
                eventListener.onRoomInfo(null);
            }
            return;
        }
        uid = params.uid;
        bizName = params.bizName;
        subBiz = params.subBiz;
        roomType = params.type;
        roomRole = 0;
        // The create is marked pending before the request goes out; the reply, a signalling error,
        // the room timeout or leaveRoom clears it.
        isCreating = true;
        roomBeginTime = System.currentTimeMillis();
        CreateRoomReqInfo req = new CreateRoomReqInfo();
        req.uid = params.uid;
        req.appId = params.appid;
        req.workspaceId = params.worksapceId;
        req.bizName = params.bizName;
        req.subBiz = params.subBiz;
        req.roomType = params.type;
        req.signature = params.signature;
        req.extra = params.extraInfo;
        // The room timeout is given in seconds: a timeout of 15, for example, fires
        // MSG_TIMEOUT_ROOM after 15000 ms unless a reply removes the message first.
        mainHandler.sendEmptyMessageDelayed(TimeoutEventIndex.MSG_TIMEOUT_ROOM, params.timeout * 1000L);
        signalSender.createRoom(req);
    }

    public void joinRoom(JoinRoomParams params) {
        Log.I(TAG, "joinRoom, " + params);
        // A busy client or a null request is answered at once with onEnterRoom(ERROR_BUSY).
        if (params == null || inRoom || isCreating || isJoining) {
            if (eventListener != null) {
                eventListener.onEnterRoom(ERROR_BUSY);
            }
            return;
        }
        uid = params.uid;
        bizName = params.bizName;
        subBiz = params.subBiz;
        // roomId and rtoken are known before joining, unlike createRoom, where they come back in
        // the reply.
        roomId = params.roomId;
        rtoken = params.rtoken;
        roomRole = 1;
        isJoining = true;
        roomBeginTime = System.currentTimeMillis();
        JoinRoomReqInfo req = new JoinRoomReqInfo();
        req.appId = params.appid;
        req.workspaceId = params.worksapceId;
        req.uid = params.uid;
        req.bizName = params.bizName;
        req.subBiz = params.subBiz;
        req.roomId = params.roomId;
        req.signature = params.signature;
        req.rtoken = params.rtoken;
        req.extraInfo = params.extraInfo;
        req.envType = params.envType;
        mainHandler.sendEmptyMessageDelayed(TimeoutEventIndex.MSG_TIMEOUT_ROOM, params.timeout * 1000L);
        signalSender.joinRoom(req);
    }

    /**
     * Joins the room a room code stands for; the room is looked up first, then joined as the current user.
     */
    public void joinCode(String roomCode) {
        Log.I(TAG, "joinCode, " + roomCode);
        RoomInfoReq req = new RoomInfoReq();
        req.roomCode = roomCode;
        // recvRoomInfo receives the answer and calls joinRoom with the uid, bizName and subBiz
        // this client already holds.
        signalSender.getRoomInfo(req);
    }

    public void doRegister(DeviceRegisterReq req) {
        Log.I(TAG, "doRegister");
        // A register that carries a uid makes it this client's own uid, which is later used for
        // joinCode, snapshot and skipping this user in participant lists.
        if (req.uid != null) {
            uid = req.uid;
        }
        if (signalSender != null) {
            signalSender.deviceRegister(req);
        }
    }

    private void enterRoom() {
        // Entering the room: inRoom gates publish, subscribe, sendMessage and invite.
        inRoom = true;
        roomResponseTime = System.currentTimeMillis();
        // Removing the heartbeat first keeps a repeated entry from running two heartbeat chains.
        mainHandler.removeCallbacks(heartbeatTask);
        mainHandler.postDelayed(heartbeatTask, HEARTBEAT_INTERVAL_MS);
        if (autoPublish) {
            // Auto-publish happens right after entry. By this point recvJoinRoomReply has already
            // delivered onEnterRoom, and recvCreateRoomReply has already delivered onRoomInfo.
            publish(autoPublishConfig);
        }
    }

    public final Runnable heartbeatTask = new Runnable() {
        @Override
        public void run() {
            // The task re-posts itself only while in the room, so leaving ends the chain even if a
            // run is already queued.
            if (inRoom && signalSender != null) {
                HeartbeatReqInfo req = new HeartbeatReqInfo();
                req.sessionId = sessionId;
                signalSender.heartbeat(req);
                mainHandler.postDelayed(this, HEARTBEAT_INTERVAL_MS);
            }
        }
    };

    public void leaveRoom() {
        Log.I(TAG, "leaveRoom");
        leaveRoom(0);
    }

    /**
     * Leaves because of an interruption, such as a phone call; onLeaveRoom carries the interrupt type.
     */
    public void leaveRoomWithInterupt(int interruptType) {
        Log.I(TAG, "leaveRoomWithInterupt, " + interruptType);
        leaveRoom(interruptType);
    }

    private void leaveRoom(final int reason) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                // Captured first because the flags are reset below; onLeaveRoom is sent only if a
                // room was entered or was being entered.
                boolean wasInRoom = inRoom || isCreating || isJoining;
                // Cancels a pending create or join timeout and the heartbeat before tearing
                // anything down.
                mainHandler.removeMessages(TimeoutEventIndex.MSG_TIMEOUT_ROOM);
                mainHandler.removeCallbacks(heartbeatTask);
                // Iterates over copies because closeStream removes each stream from its map.
                for (Stream stream : new ArrayList<>(publishStreams.values())) {
                    closeStream(stream, 0);
                }
                for (Stream stream : new ArrayList<>(subscribeStreams.values())) {
                    closeStream(stream, 0);
                }
                remoteParticipants.clear();
                // A leave request goes to the server only once the room has been entered. An
                // unanswered create or join is dropped locally, and its later reply is ignored
                // because the pending flags are false.
                if (inRoom && signalSender != null) {
                    LeaveRoomReqInfo req = new LeaveRoomReqInfo();
                    req.sessionId = sessionId;
                    signalSender.leaveRoom(req);
                }
                inRoom = false;
                isCreating = false;
                isJoining = false;
                sessionId = null;
                // The room is left locally at once; the server's reply is only logged.
                if (wasInRoom && eventListener != null) {
                    eventListener.onLeaveRoom(reason);
                }
            }
        });
    }

    // ------------------------------------------------------------------ publish

    private static String tagOf(PublishVideoSource source) {
        // The enum constant's name serves as the stream tag; it is sent with publish and matched
        // in recvPublishReply.
        return source.name();
    }

    public void setAutoPublishConfig(PublishConfig config) {
        // A null config is ignored and the previous one is kept.
        if (config != null) {
            autoPublishConfig = config;
        }
    }

    public PublishConfig getCurrentAutoPublishConfig() {
        return autoPublishConfig;
    }

    public void setAutoPubSub(boolean autoPub, boolean autoSub) {
        autoPublish = autoPub;
        autoSubscribe = autoSub;
    }

    public boolean isAutoPublish() {
        return autoPublish;
    }

    public boolean isAutoSubscribe() {
        return autoSubscribe;
    }

    private PeerConnectionClient.PeerConnectionParameters publishParams(PublishConfig config) {
        PeerConnectionClient.PeerConnectionParameters params = new PeerConnectionClient.PeerConnectionParameters();
        VideoFormat format;
        // For a custom profile, the method starts from the default format, then overrides size and
        // fps. It derives the maximum bitrate from those values and uses an explicit maximum
        // bitrate only when it is positive.
        if (config.videoProfile == VideoProfile.PROFILE_CUSTOM) {
            format = new VideoFormat(VideoProfile.PROFILE_DEFAULT);
            format.videoWidth = config.videoCustomWidth;
            format.videoHeight = config.videoCustomHeight;
            format.fps = config.videoCustomFps;
            format.setMaxBitrateFromResolution(config.videoCustomWidth, config.videoCustomHeight, config.videoCustomFps);
            if (config.videoCustomMaxBitrate > 0) {
                format.videoBitrate = config.videoCustomMaxBitrate;
            }
        } else {
            // A null profile falls back to PROFILE_DEFAULT.
            format = new VideoFormat(config.videoProfile == null ? VideoProfile.PROFILE_DEFAULT : config.videoProfile);
        }
        // VIDEO_SOURCE_NULL publishes audio only.
        params.videoSend = config.videoSource != PublishVideoSource.VIDEO_SOURCE_NULL;
        params.videoWidth = format.videoWidth;
        params.videoHeight = format.videoHeight;
        params.videoFps = format.fps;
        params.videoMaxBitrate = format.videoBitrate;
        // The audio start bitrate is fixed at 32, whatever the profile.
        params.audioStartBitrate = 32;
        // The microphone goes out once, with the first stream that asks for it.
        boolean audioTaken = false;
        // In openLocalStream this runs before the new stream is put into publishStreams, so its
        // own entry is not counted. For example, a camera published first with the mic gets
        // audioSend true; a later screen publish with AUDIO_SOURCE_MIC gets false.
        for (Stream stream : publishStreams.values()) {
            audioTaken |= stream.params.audioSend;
        }
        params.audioSend = config.audioSource == PublishAudioSource.AUDIO_SOURCE_MIC && !audioTaken;
        return params;
    }

    private List<String> missingPermissions(PeerConnectionClient.PeerConnectionParameters params, PublishVideoSource source) {
        List<String> missing = new ArrayList<>();
        // Camera permission is checked only for camera video; screen and custom sources ask for
        // none here.
        if (params.videoSend && source == PublishVideoSource.VIDEO_SOURCE_CAMERA
                && !AppCommonUtility.hasPermission(Manifest.permission.CAMERA)) {
            missing.add(Manifest.permission.CAMERA);
        }
        if (params.audioSend && !AppCommonUtility.hasPermission(Manifest.permission.RECORD_AUDIO)) {
            missing.add(Manifest.permission.RECORD_AUDIO);
        }
        return missing;
    }

    /**
     * Builds the local side of a source: its view (when it sends video), capture and connection. The preview
     * callbacks go out here.
     */
    private Stream openLocalStream(PublishConfig config) {
        final Stream stream = new Stream(true);
        stream.publishConfig = config;
        stream.videoSource = config.videoSource;
        stream.tag = tagOf(config.videoSource);
        stream.params = publishParams(config);
        // Capture starts on the front camera.
        stream.params.useFrontCamera = true;
        // Registered before the view and the handler are built, so from here on isPreviewStarted
        // reports this source.
        publishStreams.put(config.videoSource, stream);
        if (stream.params.videoSend) {
            stream.view = (ARTVCViewImpl) viewHandler().getVideoView(new RendererCommon.RendererEvents() {
                @Override
                public void onFirstFrameRendered() {
                    // Renderer callbacks arrive off the main thread. The first-frame event is
                    // posted to the main thread and dropped if the stream has closed in the
                    // meantime.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (stream.closed || eventListener == null) return;
                            if (stream.videoSource == PublishVideoSource.VIDEO_SOURCE_CAMERA) {
                                eventListener.onCameraPreviewFirstFrame();
                            } else {
                                eventListener.onCustomPublishPreviewFirstFrame(stream.videoSource);
                            }
                        }
                    });
                }

                @Override
                public void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation) {
                    Log.D(TAG, "local frame " + videoWidth + "x" + videoHeight + ", rotation = " + rotation);
                }
            });
        }
        // Local video renders into the view's surface; for a publish, the remote renderer slot
        // stays null.
        stream.handler = new PeerConnectionHandler(ContextUtility.getContext(), viewHandler().getRootEglBase(), stream.params,
                stream.view != null ? stream.view.getSurfaceViewRenderer() : null, null, new StreamEvents(stream),
                new StreamNotifier(stream), factory(), config.videoSource);
        // Applies the current mute state, so a stream opened while muted sends no microphone
        // audio.
        stream.handler.setLocalAudioEnabled(!localAudioMuted);
        if (stream.view != null && eventListener != null) {
            if (config.videoSource == PublishVideoSource.VIDEO_SOURCE_CAMERA) {
                eventListener.onCameraPreviewInfo(stream.view);
            } else {
                eventListener.onCustomPublishPreviewInfo(config.videoSource, stream.view);
            }
        }
        return stream;
    }

    public void startCameraPreview() {
        Log.I(TAG, "startCameraPreview");
        // A camera that is already previewing or already published is left as it is.
        if (publishStreams.containsKey(PublishVideoSource.VIDEO_SOURCE_CAMERA)) {
            return;
        }
        // Only the format and audio settings are copied from autoPublishConfig. A later publish
        // with the same source reuses this stream and its params.
        PublishConfig config = new PublishConfig();
        config.videoProfile = autoPublishConfig.videoProfile;
        config.videoCustomWidth = autoPublishConfig.videoCustomWidth;
        config.videoCustomHeight = autoPublishConfig.videoCustomHeight;
        config.videoCustomFps = autoPublishConfig.videoCustomFps;
        config.videoCustomMaxBitrate = autoPublishConfig.videoCustomMaxBitrate;
        config.audioSource = autoPublishConfig.audioSource;
        openLocalStream(config);
    }

    /**
     * Stops a camera preview that has not been published; a published camera is stopped with unpublish.
     */
    public void stopPreview() {
        Log.I(TAG, "stopPreview");
        Stream stream = publishStreams.get(PublishVideoSource.VIDEO_SOURCE_CAMERA);
        if (stream != null && !stream.requested) {
            closeStream(stream, 0);
        }
    }

    public boolean isPreviewStarted(PublishVideoSource videoSource) {
        return publishStreams.containsKey(videoSource);
    }

    public void publish(final PublishConfig config) {
        Log.I(TAG, "publish, " + config);
        if (config == null) {
            return;
        }
        // Publishing needs an entered room; a preview can exist without one.
        if (!inRoom) {
            publishEvent(config, PublishEventCode.PUBLISH_FAIL, "not in room", null);
            return;
        }
        Stream existing = publishStreams.get(config.videoSource);
        // An unrequested existing stream is a preview and is reused below. A requested one fails,
        // reporting the existing feed.
        if (existing != null && existing.requested) {
            publishEvent(config, PublishEventCode.PUBLISH_FAIL, "already published", existing.feed());
            return;
        }
        // Screen capture needs MediaProjection consent first. publish returns here, and
        // onActivityResult calls it again once the consent is stored, when this branch is skipped.
        if (config.videoSource == PublishVideoSource.VIDEO_SOURCE_SCREEN && mediaProjectionPermissionResultData == null) {
            Context context = ContextUtility.getContext();
            if (!(context instanceof Activity)) {
                publishEvent(config, PublishEventCode.PUBLISH_FAIL, "screen capture needs an activity context", null);
                return;
            }
            pendingScreenPublish = config;
            MediaProjectionManager manager = (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            ((Activity) context).startActivityForResult(manager.createScreenCaptureIntent(), CAPTURE_PERMISSION_REQUEST_CODE);
            return;
        }
        // Permissions are checked against the preview's params when a preview exists, otherwise
        // against params computed for this config.
        List<String> missing = missingPermissions(existing != null ? existing.params : publishParams(config), config.videoSource);
        if (!missing.isEmpty()) {
            Context context = ContextUtility.getContext();
            if (context instanceof Activity) {
                // The config waits in pendingPermissionPublish until onRequestPermissionsResult
                // retries or fails it. Without an activity context there is no way to ask, so the
                // publish fails at once.
                pendingPermissionPublish.add(config);
                ((Activity) context).requestPermissions(missing.toArray(new String[0]), MEDIA_PERMISSION_REQUEST_CODE);
            } else {
                permissionDenied(config);
            }
            return;
        }
        // Reuses the preview stream, keeping its params, view and capture.
        Stream stream = existing != null ? existing : openLocalStream(config);
        stream.publishConfig = config;
        stream.requested = true;
        // A new publish report for each request, timed from this point.
        stream.publishReport = newPublishReport(stream);
        stream.publishReport.publish = System.currentTimeMillis();
        PublishReqInfo req = new PublishReqInfo();
        req.sessionId = sessionId;
        // The resolution is sent as width x height; 640 and 480, for example, become "640x480".
        req.resolution = stream.params.videoWidth + "x" + stream.params.videoHeight;
        req.videoEnable = stream.params.videoSend;
        req.audioEnable = stream.params.audioSend;
        req.maxBitrate = stream.params.videoMaxBitrate;
        req.fps = stream.params.videoFps;
        req.StreamTag = stream.tag;
        // The publish timeout uses config.timeout in seconds. If getPublishTimeoutIndex returns a
        // negative slot, startTimeout arms no timer.
        startTimeout(stream, TimeoutEventIndex.getPublishTimeoutIndex(), config.timeout);
        // PUBLISH_START is sent before the request. Success follows from onIceConnected; failure
        // comes from the reply, the timeout or the engine.
        publishEvent(config, PublishEventCode.PUBLISH_START, "", null);
        signalSender.publish(req);
    }

    private void permissionDenied(PublishConfig config) {
        publishEvent(config, PublishEventCode.PUBLISH_FAIL, "no camera or microphone permission", null);
        if (eventListener != null) {
            eventListener.onError(ERROR_NO_PERMISSION, "no camera or microphone permission", null);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the capture request code with a screen publish waiting is handled; anything else is
        // ignored.
        if (requestCode != CAPTURE_PERMISSION_REQUEST_CODE || pendingScreenPublish == null) {
            return;
        }
        PublishConfig config = pendingScreenPublish;
        pendingScreenPublish = null;
        if (resultCode == Activity.RESULT_OK && data != null) {
            // Stored before the retry so publish passes its consent check. It stays set for later
            // screen publishes in this process.
            mediaProjectionPermissionResultData = data;
            publish(config);
        } else {
            publishEvent(config, PublishEventCode.PUBLISH_FAIL, "screen capture refused", null);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != MEDIA_PERMISSION_REQUEST_CODE || pendingPermissionPublish.isEmpty()) {
            return;
        }
        // An empty result array, such as a cancelled request returns, counts as denied. Otherwise
        // every result must be PERMISSION_GRANTED.
        boolean granted = grantResults != null && grantResults.length > 0;
        if (granted) {
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
        }
        // Copied and cleared first, because publish may add configs back to
        // pendingPermissionPublish.
        List<PublishConfig> configs = new ArrayList<>(pendingPermissionPublish);
        pendingPermissionPublish.clear();
        for (PublishConfig config : configs) {
            if (granted) {
                publish(config);
            } else {
                permissionDenied(config);
            }
        }
    }

    public void unpublish(UnpublishConfig config) {
        Log.I(TAG, "unpublish");
        Stream stream = config == null ? null : publishStreams.get(config.videoSource);
        // Also fails for a preview-only stream, which stopPreview closes instead.
        if (stream == null || !stream.requested) {
            if (eventListener != null) {
                eventListener.onUnpublishEvent(config, PublishEventCode.UNPUBLISH_FAIL, "not published");
            }
            return;
        }
        // Once the stream has a server id and the room is entered, the server is told and the
        // result event waits for recvUnpublishReply. Before that point the unpublish succeeds
        // locally at once.
        if (stream.streamId != null && inRoom) {
            UnpublishReqInfo req = new UnpublishReqInfo();
            req.sessionId = sessionId;
            req.streamId = stream.streamId;
            pendingUnpublish.put(stream.streamId, config);
            signalSender.unpublish(req);
        } else if (eventListener != null) {
            eventListener.onUnpublishEvent(config, PublishEventCode.UNPUBLISH_SUCCESS, "");
        }
        // The stream is closed locally without waiting for the reply.
        closeStream(stream, 0);
    }

    private void publishEvent(PublishConfig config, PublishEventCode code, String detail, FeedInfo feed) {
        if (eventListener != null) {
            eventListener.onPublishEvent(config, code, detail, feed);
        }
    }

    // ------------------------------------------------------------------ subscribe

    public void subscribe(SubscribeConfig config) {
        Log.I(TAG, "subscribe, " + config);
        // A config without a feed id is ignored, with no event.
        if (config == null || config.info == null || config.info.feedId == null) {
            return;
        }
        final FeedInfo feed = config.info;
        if (!inRoom) {
            subscribeEvent(feed, SubscribeEventCode.SUBSCRIBE_FAIL, "not in room", null);
            return;
        }
        // A feed that is already subscribed is ignored, with no event.
        if (subscribeStreams.containsKey(feed.feedId)) {
            return;
        }
        final Stream stream = new Stream(false);
        stream.feedInfo = feed;
        // Subscriptions are requested immediately; they have no preview state.
        stream.requested = true;
        stream.params = new PeerConnectionClient.PeerConnectionParameters();
        // config.options decides what is received and how long the timeout is.
        stream.params.videoRecv = config.options.recvVideo;
        stream.params.audioRecv = config.options.recvAudio;
        subscribeStreams.put(feed.feedId, stream);
        if (config.options.recvVideo) {
            stream.view = (ARTVCViewImpl) viewHandler().getVideoView(new RendererCommon.RendererEvents() {
                @Override
                public void onFirstFrameRendered() {
                    // Marks the first remote frame in the report and tells the listener, unless
                    // the stream has closed in the meantime.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (stream.closed) return;
                            if (stream.subscribeReport != null) {
                                stream.subscribeReport.firstFrame = System.currentTimeMillis();
                            }
                            if (eventListener != null) {
                                eventListener.onRemoteViewFirstFrame(feed, stream.view);
                            }
                        }
                    });
                }

                @Override
                public void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation) {
                    Log.D(TAG, "remote frame " + videoWidth + "x" + videoHeight + ", rotation = " + rotation);
                }
            });
        }
        // The remote renderer gets the view's surface; there is no local renderer and no capture
        // source.
        stream.handler = new PeerConnectionHandler(ContextUtility.getContext(), viewHandler().getRootEglBase(), stream.params,
                null, stream.view != null ? stream.view.getSurfaceViewRenderer() : null, new StreamEvents(stream),
                new StreamNotifier(stream), factory(), PublishVideoSource.VIDEO_SOURCE_NULL);
        stream.subscribeReport = newSubscribeReport(stream);
        stream.subscribeReport.subscribe = System.currentTimeMillis();
        SubscribeReqInfo req = new SubscribeReqInfo();
        req.sessionId = sessionId;
        req.feedId = feed.feedId;
        req.audioEnable = config.options.recvAudio;
        req.videoEnable = config.options.recvVideo;
        // The subscribe timeout uses options.timeout in seconds, with the same slot rules as
        // publish.
        startTimeout(stream, TimeoutEventIndex.getSubscribeTimeoutIndex(), config.options.timeout);
        subscribeEvent(feed, SubscribeEventCode.SUBSCRIBE_START, "", null);
        signalSender.subscribe(req);
    }

    public void unsubscribe(UnsubscribeConfig config) {
        Log.I(TAG, "unsubscribe");
        FeedInfo feed = config == null ? null : config.feedInfo;
        Stream stream = feed == null ? null : subscribeStreams.get(feed.feedId);
        if (stream == null) {
            if (eventListener != null) {
                eventListener.onUnsubscribeEvent(feed, SubscribeEventCode.UNSUBSCRIBE_FAIL, "not subscribed");
            }
            return;
        }
        // Same pattern as unpublish: the server is told, and the event deferred, only when a
        // stream id exists and the room is entered.
        if (stream.streamId != null && inRoom) {
            UnsubscribeReqInfo req = new UnsubscribeReqInfo();
            req.sessionId = sessionId;
            req.streamId = stream.streamId;
            pendingUnsubscribe.put(stream.streamId, stream);
            signalSender.unsubscribe(req);
        } else if (eventListener != null) {
            eventListener.onUnsubscribeEvent(feed, SubscribeEventCode.UNSUBSCRIBE_SUCCESS, "");
        }
        closeStream(stream, 0);
    }

    private void subscribeEvent(FeedInfo feed, SubscribeEventCode code, String detail, ARTVCView view) {
        if (eventListener != null) {
            eventListener.onSubscribeEvent(feed, code, detail, view);
        }
    }

    public List<ParticipantInfo> getRemoteParticipants() {
        List<ParticipantInfo> ret = new ArrayList<>();
        for (ParticipantInfo info : remoteParticipants) {
            ret.add(info.copy());
        }
        return ret;
    }

    // ------------------------------------------------------------------ streams

    private Stream streamById(String streamId) {
        // Searches published streams, then subscribed ones; a null id or an unknown stream gives
        // null.
        if (streamId == null) return null;
        for (Stream stream : publishStreams.values()) {
            if (streamId.equals(stream.streamId)) return stream;
        }
        for (Stream stream : subscribeStreams.values()) {
            if (streamId.equals(stream.streamId)) return stream;
        }
        return null;
    }

    private void startTimeout(Stream stream, int index, int timeoutSeconds) {
        stream.timeoutIndex = index;
        if (index >= 0) {
            // The message's what is the slot index and its obj is the stream, so stopTimeout can
            // remove exactly this stream's timer. A 20 s timeout, for example, becomes 20000 ms.
            mainHandler.sendMessageDelayed(mainHandler.obtainMessage(index, stream), timeoutSeconds * 1000L);
        }
    }

    private void stopTimeout(Stream stream) {
        if (stream.timeoutIndex >= 0) {
            // Removes only messages with this what and this stream as obj, then returns the slot
            // to the pool for its kind.
            mainHandler.removeMessages(stream.timeoutIndex, stream);
            if (stream.isPublish) {
                TimeoutEventIndex.recyclePublishTimeoutIndex(stream.timeoutIndex);
            } else {
                TimeoutEventIndex.recycleSubscribeTimeoutIndex(stream.timeoutIndex);
            }
            stream.timeoutIndex = -1;
        }
    }

    private void onTimeout(Message msg) {
        // The room timeout ends whichever of create or join is pending: a create reports
        // onRoomInfo(null), a join reports onEnterRoom(ERROR_TIMEOUT).
        if (msg.what == TimeoutEventIndex.MSG_TIMEOUT_ROOM) {
            Log.E(TAG, "room request timeout");
            if (isCreating) {
                isCreating = false;
                if (eventListener != null) eventListener.onRoomInfo(null);
            } else if (isJoining) {
                isJoining = false;
                if (eventListener != null) eventListener.onEnterRoom(ERROR_TIMEOUT);
            }
        } else if (msg.obj instanceof Stream) {
            Stream stream = (Stream) msg.obj;
            // Cleared before failStream, so closeStream's stopTimeout does not recycle the slot;
            // it is recycled once below.
            stream.timeoutIndex = -1;
            failStream(stream, "timeout");
            if (stream.isPublish) {
                TimeoutEventIndex.recyclePublishTimeoutIndex(msg.what);
            } else {
                TimeoutEventIndex.recycleSubscribeTimeoutIndex(msg.what);
            }
        } else if (inviteTimeouts.containsKey(msg.what)) {
            // Invite and reply timers are found by their slot in the maps. A timer whose reply
            // already arrived cannot fire here, because clearTimeout also removed its message.
            String inviteId = inviteTimeouts.remove(msg.what);
            TimeoutEventIndex.recycleInviteTimeoutIndex(msg.what);
            if (eventListener != null) eventListener.onInviteResponse(inviteId, ERROR_TIMEOUT, "timeout");
        } else if (replyTimeouts.containsKey(msg.what)) {
            String inviteId = replyTimeouts.remove(msg.what);
            TimeoutEventIndex.recycleReplyTimeoutIndex(msg.what);
            if (eventListener != null) eventListener.onReplyResponse(inviteId, ERROR_TIMEOUT, "timeout");
        }
    }

    /**
     * A stream that cannot be set up or has lost its connection: reported as FAIL before it connected and as
     * DISCONNECT after, then closed.
     */
    private void failStream(Stream stream, String detail) {
        // A stream that is already closed reports nothing more.
        if (stream.closed) return;
        if (stream.isPublish) {
            publishEvent(stream.publishConfig, stream.connected ? PublishEventCode.PUBLISH_DISCONNECT
                    : PublishEventCode.PUBLISH_FAIL, detail, stream.feed());
        } else {
            subscribeEvent(stream.feedInfo, stream.connected ? SubscribeEventCode.SUBSCRIBE_DISCONNECT
                    : SubscribeEventCode.SUBSCRIBE_FAIL, detail, null);
        }
        // Closes with code -1, which statistics record as an error.
        closeStream(stream, -1);
    }

    private void closeStream(Stream stream, int closeCode) {
        if (stream.closed) return;
        // Marked closed first, so the method runs only once and callbacks that check closed stop
        // at once.
        stream.closed = true;
        // Frees the timeout slot if setup never finished.
        stopTimeout(stream);
        if (stream.isPublish) {
            publishStreams.remove(stream.videoSource);
        } else {
            subscribeStreams.remove(stream.feedInfo.feedId);
        }
        if (stream.statistics != null) {
            stream.statistics.stopReport();
            // Close code 0 is recorded as a normal close, any other code as an error.
            stream.statistics.conferenceDisconnectiong(closeCode == 0 ? "normal" : "error");
        }
        // pcClosed in the report is stamped after the handler has been closed.
        stream.handler.close();
        if (stream.isPublish && stream.publishReport != null) {
            stream.publishReport.pcClosed = System.currentTimeMillis();
            stream.publishReport.pcClosedCode = closeCode;
            report(ReportInterface.TYPE_PUBLISH, stream.publishReport);
        } else if (!stream.isPublish && stream.subscribeReport != null) {
            stream.subscribeReport.pcClosed = System.currentTimeMillis();
            stream.subscribeReport.pcClosedCode = closeCode;
            report(ReportInterface.TYPE_SUBSCRIBE, stream.subscribeReport);
        }
        // Stop events go out only for streams that had a view, meaning they sent or received
        // video.
        if (eventListener != null) {
            if (stream.isPublish && stream.view != null) {
                if (stream.videoSource == PublishVideoSource.VIDEO_SOURCE_CAMERA) {
                    eventListener.onCameraPreviewStop();
                } else {
                    eventListener.onCustomPublishPreviewStop(stream.videoSource);
                }
            } else if (!stream.isPublish && stream.view != null) {
                eventListener.onRemoteViewStop(stream.feedInfo, stream.view);
            }
        }
        // The view is released last, after the listener has received the stop event that carries
        // it.
        if (stream.view != null) {
            stream.view.release();
        }
    }

    /**
     * Reports are dropped when no ReportManager is set.
     */
    private <T> void report(int type, T info) {
        if (reportManager != null) {
            reportManager.reportData(type, info);
        }
    }

    private PublishReportInfo newPublishReport(Stream stream) {
        PublishReportInfo info = new PublishReportInfo();
        info.uid = uid;
        info.roomId = roomId;
        info.bizName = bizName;
        info.subBiz = subBiz;
        info.roomType = roomType;
        info.roomRole = roomRole;
        info.roomResult = roomResult;
        info.videoEnable = stream.params.videoSend;
        info.audioEnable = stream.params.audioSend;
        info.resolution = stream.params.videoWidth + "x" + stream.params.videoHeight;
        info.fps = stream.params.videoFps;
        info.bitrate = stream.params.videoMaxBitrate;
        info.beginTimeStamp = roomBeginTime;
        info.createOrJoinResponse = roomResponseTime;
        return info;
    }

    private SubscribeReportInfo newSubscribeReport(Stream stream) {
        SubscribeReportInfo info = new SubscribeReportInfo();
        info.uid = uid;
        info.roomId = roomId;
        info.bizName = bizName;
        info.subBiz = subBiz;
        info.roomType = roomType;
        info.roomRole = roomRole;
        info.roomResult = roomResult;
        info.recvAudio = stream.params.audioRecv;
        info.recvVideo = stream.params.videoRecv;
        info.feedId = stream.feedInfo.feedId;
        info.beginTimeStamp = roomBeginTime;
        info.createOrJoinResponse = roomResponseTime;
        return info;
    }

    private static List<PeerConnection.IceServer> parseIceServers(String iceServers) {
        List<PeerConnection.IceServer> servers = new ArrayList<>();
        // Null or empty input gives an empty list.
        if (iceServers == null || iceServers.length() == 0) {
            return servers;
        }
        try {
            JSONArray array = JSON.parseArray(iceServers);
            for (int i = 0; i < array.size(); i++) {
                JSONObject server = array.getJSONObject(i);
                // Each entry takes urls, or url when urls is absent; a missing username or
                // credential becomes an empty string.
                String url = server.getString("urls") != null ? server.getString("urls") : server.getString("url");
                servers.add(PeerConnection.IceServer.builder(url)
                        .setUsername(server.getString("username") != null ? server.getString("username") : "")
                        .setPassword(server.getString("credential") != null ? server.getString("credential") : "")
                        .createIceServer());
            }
        } catch (Exception e) {
            // A parse error is logged, and the servers parsed before it are still returned.
            Log.E(TAG, "parseIceServers failed, " + e.getMessage());
        }
        return servers;
    }

    /**
     * Signalling for a stream that the server has accepted: ICE servers, statistics, then the offer.
     */
    private void startNegotiation(Stream stream, String streamId, String iceServers) {
        // Set first, so streamById and the outgoing P2P messages carry this id.
        stream.streamId = streamId;
        stream.handler.setICEServers(parseIceServers(iceServers));
        // Statistics are created per stream with the statistic thread's handler, and start timing
        // the connection setup.
        stream.statistics = new StatisticsManager<>(statisticHandler, stream.params, streamId, cpuMonitor);
        stream.statistics.setConfig(new QualityReport());
        stream.statistics.startEstablishConnecting();
        // Publishes and subscribes both start with a local offer; its SDP goes out through
        // onLocalDescription.
        stream.handler.createOffer();
        if (stream.publishReport != null) {
            stream.publishReport.sendOffer = System.currentTimeMillis();
        }
    }

    private void sendStatistic(Message msg) {
        // Runs on the statistic thread. Only ReportInfo messages are sent, and nothing is sent
        // while no signal sender is set.
        if (!(msg.obj instanceof StatisticsManager.ReportInfo) || signalSender == null) {
            return;
        }
        StatisticsManager.ReportInfo<?> info = (StatisticsManager.ReportInfo<?>) msg.obj;
        if (msg.what == TimeoutEventIndex.MSG_REPORT_TIME_COST_INFO) {
            TimeReportReqInfo req = new TimeReportReqInfo();
            // The stream id travels in the report's extraInfo; the current sessionId is added
            // here.
            req.info.sessionId = sessionId;
            req.info.streamId = (String) info.extraInfo;
            req.info.report = info.report;
            signalSender.timeStatistic(req);
        } else if (msg.what == TimeoutEventIndex.MSG_REPORT_STATISTIC_INFO) {
            QualityReportReqInfo req = new QualityReportReqInfo();
            req.info.sessionId = sessionId;
            req.info.streamId = (String) info.extraInfo;
            req.info.report = info.report;
            signalSender.qualityStatistic(req);
        }
    }

    /**
     * Engine events of one stream, moved to the main thread.
     */
    public class StreamEvents implements PeerConnectionClient.PeerConnectionEvents {
        public final Stream stream;

        StreamEvents(Stream stream) {
            this.stream = stream;
        }

        @Override
        public void onLocalDescription(final SessionDescription sdp) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Dropped if the stream has closed or no signal sender is set.
                    if (stream.closed || signalSender == null) return;
                    P2PInfo info = new P2PInfo();
                    info.sessionId = sessionId;
                    info.streamId = stream.streamId;
                    info.type = sdp.type.canonicalForm();
                    info.sdp = sdp.description;
                    // For a subscribe, the time the answer is sent is recorded.
                    if (stream.subscribeReport != null && sdp.type == SessionDescription.Type.ANSWER) {
                        stream.subscribeReport.sendAnswer = System.currentTimeMillis();
                    }
                    signalSender.transferP2PInfo(info);
                }
            });
        }

        @Override
        public void onIceCandidate(final IceCandidate candidate) {
            // A single candidate is sent as a one-element list with the type "candidate".
            sendCandidates("candidate", new IceCandidate[]{candidate});
        }

        @Override
        public void onIceCandidatesRemoved(IceCandidate[] candidates) {
            sendCandidates("remove-candidates", candidates);
        }

        private void sendCandidates(final String type, final IceCandidate[] candidates) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (stream.closed || signalSender == null) return;
                    P2PInfo info = new P2PInfo();
                    info.sessionId = sessionId;
                    info.streamId = stream.streamId;
                    info.type = type;
                    for (IceCandidate candidate : candidates) {
                        P2PInfo.Candidate c = new P2PInfo.Candidate();
                        // Candidates go out as label = sdpMLineIndex and id = sdpMid;
                        // recvP2PInfoNotify maps them back the same way.
                        c.label = candidate.sdpMLineIndex;
                        c.id = candidate.sdpMid;
                        c.candidate = candidate.sdp;
                        info.candidates.add(c);
                    }
                    long now = System.currentTimeMillis();
                    // A publish stream records the time in its publish report, a subscribe in its
                    // subscribe report.
                    if (stream.publishReport != null) {
                        if ("candidate".equals(type)) stream.publishReport.sendCandidate = now;
                        else stream.publishReport.sendRemoveCandidate = now;
                    } else if (stream.subscribeReport != null) {
                        if ("candidate".equals(type)) stream.subscribeReport.sendCandidate = now;
                        else stream.subscribeReport.sendRemoveCandidate = now;
                    }
                    signalSender.transferP2PInfo(info);
                }
            });
        }

        @Override
        public void onIceConnected() {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (stream.closed) return;
                    // From here on, failStream reports DISCONNECT instead of FAIL.
                    stream.connected = true;
                    // The setup timer is cancelled, so it cannot fail a working stream.
                    stopTimeout(stream);
                    stream.statistics.EndEstablishConnecting("connected");
                    stream.statistics.startReport();
                    stream.handler.setStatsReportEnable();
                    long now = System.currentTimeMillis();
                    if (stream.isPublish) {
                        // The bitrate cap is applied only to publishes, once they are connected.
                        stream.handler.setVideoMaxBitrate();
                        stream.publishReport.pcConnectComplete = now;
                        publishEvent(stream.publishConfig, PublishEventCode.PUBLISH_SUCCESS, "", stream.feed());
                    } else {
                        stream.subscribeReport.pcConnectComplete = now;
                        subscribeEvent(stream.feedInfo, SubscribeEventCode.SUBSCRIBE_SUCCESS, "", stream.view);
                    }
                }
            });
        }

        @Override
        public void onIceDisconnected() {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Reported as DISCONNECT if the stream had connected and as FAIL before that;
                    // a closed stream is ignored in failStream.
                    failStream(stream, "ice disconnected");
                }
            });
        }

        @Override
        public void onPeerConnectionClosed() {
            // Only logged; streams are torn down through closeStream, not here.
            Log.D(TAG, "peer connection closed, streamId = " + stream.streamId);
        }

        @Override
        public void onPeerConnectionStatsReady(final StatsReport[] reports) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (stream.closed) return;
                    StatisticsManager<String> statistics = stream.statistics;
                    for (StatsReport report : reports) {
                        statistics.parseValueWithSSRC(report);
                        // isBwe and isAudioChannel come from the report itself, and isActivePair
                        // from a first pass over its values. The second pass can then feed each
                        // value with the pair flag already known.
                        boolean isBwe = StatisticsManager.VIDEOBWE_TYPE_KEY_STR.equalsIgnoreCase(report.type);
                        boolean isAudioChannel = report.id.startsWith(StatisticsManager.CHANNEL_AUDIO_KEY_STR);
                        boolean isActivePair = false;
                        for (StatsReport.Value value : report.values) {
                            isActivePair |= StatisticsManager.ACTIVE_CONNNECTION_KEY_STR.equalsIgnoreCase(value.name)
                                    && "true".equalsIgnoreCase(value.value);
                        }
                        for (StatsReport.Value value : report.values) {
                            statistics.parseVideoBweInfo(isBwe, value);
                            statistics.parseValueWithSelectCandidatePairId(isAudioChannel, new APStatsReport.Value(value.name, value.value));
                            if (isActivePair) {
                                statistics.parseSelectChannelValues(true, value, report.timestamp);
                            }
                        }
                    }
                    // CPU usage is recorded once per batch of stats.
                    statistics.recordCpuUsage();
                    if (eventListener == null) return;
                    FeedInfo feed = stream.feed();
                    eventListener.onRealTimeStatisticInfo(statistics.getRealTimeStatisticReport(), feed);
                    // Bandwidth notices go out for published streams only; when bandwidth is
                    // neither low nor enough, nothing is sent.
                    if (stream.isPublish) {
                        if (statistics.isBandwidthLow()) {
                            eventListener.onBandwidthImportanceChangeNotify(true, statistics.getCurrentAvailableWidth(), feed);
                        } else if (statistics.isBandwidthEnough()) {
                            eventListener.onBandwidthImportanceChangeNotify(false, statistics.getCurrentAvailableWidth(), feed);
                        }
                    }
                }
            });
        }

        @Override
        public void onPeerConnectionError(final String description) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Marks the connection result as -1 in whichever report exists, then fails the
                    // stream.
                    if (stream.isPublish && stream.publishReport != null) {
                        stream.publishReport.peerConnectionResult = -1;
                    } else if (stream.subscribeReport != null) {
                        stream.subscribeReport.peerConnectionResult = -1;
                    }
                    failStream(stream, description);
                }
            });
        }
    }

    /**
     * Camera, microphone and capture errors of one stream, moved to the main thread.
     */
    public class StreamNotifier implements PeerConnectionHandler.EventNotifier {
        public final Stream stream;

        StreamNotifier(Stream stream) {
            this.stream = stream;
        }

        @Override
        public void onEvent(final int eventCode, final String eventMsg, final Bundle eventExtra) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    // Common events are forwarded even after the stream has closed.
                    if (eventListener != null) eventListener.onCommonEvent(eventCode, eventMsg, eventExtra);
                }
            });
        }

        @Override
        public void onError(final int errorCode, final String errorMsg, final Bundle errorExtra) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    // A capture that ends because its stream is being closed is not an error.
                    if (stream.closed) return;
                    if (eventListener != null) eventListener.onError(errorCode, errorMsg, errorExtra);
                }
            });
        }
    }

    // ------------------------------------------------------------------ media controls

    public void switchCamera() {
        Stream stream = publishStreams.get(PublishVideoSource.VIDEO_SOURCE_CAMERA);
        if (stream != null) {
            // Only the camera stream can switch cameras; without one, nothing happens.
            stream.handler.switchCamera();
        }
    }

    public void updateVideoProfile(VideoProfile videoProfile, int bitrate, PublishVideoSource videoSource) {
        Stream stream = publishStreams.get(videoSource);
        if (stream == null || videoProfile == null) {
            return;
        }
        VideoFormat format = new VideoFormat(videoProfile);
        PeerConnectionHandler.AudioVideoFormat avFormat = new PeerConnectionHandler.AudioVideoFormat();
        avFormat.enableVideo = stream.params.videoSend;
        // Audio is left out of the format change.
        avFormat.enableAudio = false;
        avFormat.videoWidth = format.videoWidth;
        avFormat.videoHeight = format.videoHeight;
        avFormat.videoFps = format.fps;
        // A positive bitrate overrides the profile's default: 0 keeps the profile's bitrate, while
        // 800 uses 800.
        avFormat.videoBitrate = bitrate > 0 ? bitrate : format.videoBitrate;
        stream.handler.updateAudioVideoFormat(avFormat);
    }

    public void enalbeSpeaker(boolean enable) {
        // Kept so that updateMonitor can apply it to a replacement audio manager.
        speakerOn = enable;
        applySpeaker();
    }

    private void applySpeaker() {
        if (audioManager != null) {
            // Speaker on makes the speakerphone the default device; speaker off makes it the
            // earpiece.
            audioManager.setDefaultAudioDevice(speakerOn ? AppRTVCAudioManager.AudioDevice.SPEAKER_PHONE
                    : AppRTVCAudioManager.AudioDevice.EARPIECE);
        }
    }

    public void muteLocalVideo(LocalVideoInfo info, boolean mute) {
        Stream stream = info == null ? null : publishStreams.get(info.videoSource);
        if (stream != null) {
            // The flag is what getAllPublishVideoStates reports.
            stream.videoEnabled = !mute;
            stream.handler.setLocalVideoEnabled(!mute);
        }
    }

    public void muteLocalAudio(LocalAudioInfo info, boolean mute) {
        // Only the microphone source can be muted. The state applies to all current published
        // streams and is kept in localAudioMuted for streams opened later.
        if (info == null || info.audioSource != PublishAudioSource.AUDIO_SOURCE_MIC) {
            return;
        }
        localAudioMuted = mute;
        for (Stream stream : publishStreams.values()) {
            stream.handler.setLocalAudioEnabled(!mute);
        }
    }

    public void muteRemoteVideo(RemoteVideoInfo info, boolean mute) {
        Stream stream = info == null ? null : subscribeStreams.get(info.feedId);
        if (stream != null) {
            stream.videoEnabled = !mute;
            stream.handler.setRemoteVideoEnabled(!mute);
        }
    }

    public void muteRemoteAudio(RemoteAudioInfo info, boolean mute) {
        Stream stream = info == null ? null : subscribeStreams.get(info.feedId);
        if (stream != null) {
            stream.audioEnabled = !mute;
            stream.handler.setRemoteAudioEnabled(!mute);
        }
    }

    public void muteAllLocalVideo(boolean mute) {
        for (Stream stream : publishStreams.values()) {
            stream.videoEnabled = !mute;
            stream.handler.setLocalVideoEnabled(!mute);
        }
    }

    public void muteAllLocalAudio(boolean mute) {
        LocalAudioInfo info = new LocalAudioInfo();
        // Goes through muteLocalAudio, which acts only when the new info's audioSource is
        // AUDIO_SOURCE_MIC.
        muteLocalAudio(info, mute);
    }

    public void muteAllRemoteVideo(boolean mute) {
        for (Stream stream : subscribeStreams.values()) {
            stream.videoEnabled = !mute;
            stream.handler.setRemoteVideoEnabled(!mute);
        }
    }

    public void muteAllRemoteAudio(boolean mute) {
        for (Stream stream : subscribeStreams.values()) {
            stream.audioEnabled = !mute;
            stream.handler.setRemoteAudioEnabled(!mute);
        }
    }

    /**
     * Whether each published source currently sends video (true) or is muted (false).
     */
    public Map<PublishVideoSource, Boolean> getAllPublishVideoStates() {
        Map<PublishVideoSource, Boolean> states = new HashMap<>();
        for (Stream stream : publishStreams.values()) {
            states.put(stream.videoSource, stream.videoEnabled);
        }
        return states;
    }

    public Map<PublishAudioSource, Boolean> getAllPublishAudioStates() {
        Map<PublishAudioSource, Boolean> states = new HashMap<>();
        // One microphone entry while any source is open, and an empty map when none is.
        if (!publishStreams.isEmpty()) {
            states.put(PublishAudioSource.AUDIO_SOURCE_MIC, !localAudioMuted);
        }
        return states;
    }

    public Map<FeedInfo, Boolean> getAllSubscribeVideoStates() {
        Map<FeedInfo, Boolean> states = new HashMap<>();
        for (Stream stream : subscribeStreams.values()) {
            states.put(stream.feedInfo, stream.videoEnabled);
        }
        return states;
    }

    public Map<FeedInfo, Boolean> getAllSubscribeAudioStates() {
        Map<FeedInfo, Boolean> states = new HashMap<>();
        for (Stream stream : subscribeStreams.values()) {
            states.put(stream.feedInfo, stream.audioEnabled);
        }
        return states;
    }

    public void pushCustomVideoData(byte[] data, int width, int height, int rotation) {
        Stream stream = publishStreams.get(PublishVideoSource.VIDEO_SOURCE_CUSTOM);
        if (stream != null) {
            // Frames are passed on only while a custom-source stream exists; otherwise they are
            // dropped.
            stream.handler.onFrame(data, width, height, rotation);
        }
    }

    /**
     * Takes the next frame of the feed's view (the local camera when the feed is null or is this user's) and
     * reports it with onSnapShotComplete; the bitmap is null when no frame arrives in time.
     */
    public void snapshot(final FeedInfo feedInfo) {
        // A null feed, an unknown own uid or this user's feed selects the local camera stream; any
        // other feed is looked up by its feed id.
        Stream stream = feedInfo == null || uid == null || uid.equals(feedInfo.uid)
                ? publishStreams.get(PublishVideoSource.VIDEO_SOURCE_CAMERA)
                : subscribeStreams.get(feedInfo.feedId);
        final ARTVCViewImpl view = stream == null ? null : stream.view;
        // getBitmap runs on its own thread because it waits for a frame; the result is posted back
        // to the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = view == null ? null : view.getBitmap();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (eventListener != null) eventListener.onSnapShotComplete(bitmap, feedInfo);
                    }
                });
            }
        }, "ARTVC_snapshot").start();
    }

    // ------------------------------------------------------------------ messages and invites

    public void sendMessage(Msg4Send msg) {
        if (msg == null) {
            return;
        }
        if (!inRoom) {
            // Outside a room, the send fails at once with ERROR_NOT_IN_ROOM and the message id.
            if (eventListener != null) eventListener.onMsgSend(ERROR_NOT_IN_ROOM, "not in room", msg.msgId);
            return;
        }
        Msg4SendReqInfo req = new Msg4SendReqInfo();
        req.sessionId = sessionId;
        req.users.addAll(msg.users);
        req.msg = msg.msg;
        req.msgId = msg.msgId;
        // Stamped with the time of sending.
        req.timestamp = System.currentTimeMillis();
        signalSender.sendMessage(req);
    }

    /**
     * Invites a user into the current room; returns the invite's task id, or null when not in a room.
     */
    public String invite(InviteParams params) {
        if (params == null || !inRoom) {
            return null;
        }
        InviteReqInfo req = new InviteReqInfo();
        req.sessionId = sessionId;
        req.inviteeUid = params.inviteeUid;
        req.videoEnable = params.videoEnable;
        req.audioEnable = params.audioEnable;
        req.channelType = params.channelType;
        req.extraInfo = params.extraInfo;
        // A negative slot means none is free; the invite then goes out without a timeout.
        int index = TimeoutEventIndex.getInviteTimeoutIndex();
        if (index >= 0) {
            // The task id carried by the request is the key under which the reply and the timeout
            // are reported.
            inviteTimeouts.put(index, req.inviteTaskId);
            mainHandler.sendEmptyMessageDelayed(index, params.timeout * 1000L);
        }
        signalSender.invite(req);
        return req.inviteTaskId;
    }

    public void replyInvite(ReplyOfInviteParam param) {
        if (param == null) {
            return;
        }
        ReplyOfInviteReqInfo req = new ReplyOfInviteReqInfo();
        req.bizName = param.bizName;
        req.subBiz = param.subBiz;
        req.appId = param.appid;
        req.workspaceId = param.workspaceId;
        req.uid = param.uid;
        req.roomId = param.roomId;
        req.inviterUid = param.inviterUid;
        req.reply = param.reply;
        req.inviteTaskId = param.inviteTaskId;
        req.videoEnable = param.enableVideo;
        req.audioEnable = param.enableAudio;
        req.extra = param.bizExtendInfo;
        // Same timeout scheme as invite, keyed by the task id being answered.
        int index = TimeoutEventIndex.getReplyTimeoutIndex();
        if (index >= 0) {
            replyTimeouts.put(index, param.inviteTaskId);
            mainHandler.sendEmptyMessageDelayed(index, param.timeout * 1000L);
        }
        signalSender.replayOfInvite(req);
    }

    private static void clearTimeout(Map<Integer, String> timeouts, String inviteId, Handler handler, boolean invite) {
        // Iterates over a copy because matching entries are removed. Each match has its message
        // cancelled and its slot returned to the pool for its kind.
        for (Map.Entry<Integer, String> entry : new ArrayList<>(timeouts.entrySet())) {
            if (entry.getValue() != null && entry.getValue().equals(inviteId)) {
                handler.removeMessages(entry.getKey());
                timeouts.remove(entry.getKey());
                if (invite) {
                    TimeoutEventIndex.recycleInviteTimeoutIndex(entry.getKey());
                } else {
                    TimeoutEventIndex.recycleReplyTimeoutIndex(entry.getKey());
                }
            }
        }
    }

    // ------------------------------------------------------------------ SignalReceiver

    @Override
    public void onError(final int code, final String description) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.E(TAG, "signal error, code = " + code + ", " + description);
                // A signalling error while a create or join waits ends that attempt: a create
                // reports onRoomInfo(null), a join reports onEnterRoom with the error code.
                if (isCreating || isJoining) {
                    mainHandler.removeMessages(TimeoutEventIndex.MSG_TIMEOUT_ROOM);
                    boolean creating = isCreating;
                    isCreating = false;
                    isJoining = false;
                    if (eventListener != null) {
                        if (creating) eventListener.onRoomInfo(null);
                        else eventListener.onEnterRoom(code);
                    }
                }
                // The general error event follows in every case.
                if (eventListener != null) eventListener.onError(code, description, null);
            }
        });
    }

    @Override
    public void recvHeartbeatReply(BaseResponseInfo response) {
        Log.D(TAG, "recvHeartbeatReply, " + response);
    }

    @Override
    public void recvCreateRoomReply(final CreateRoomRespInfo response) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A reply that comes after a timeout, an error or a leave finds isCreating false
                // and is ignored.
                if (!isCreating) return;
                isCreating = false;
                mainHandler.removeMessages(TimeoutEventIndex.MSG_TIMEOUT_ROOM);
                roomResult = response.baseResponseInfo.code;
                // A non-zero code is a failed create: onRoomInfo(null), then onError with the
                // server's code and message.
                if (response.baseResponseInfo.code != 0) {
                    if (eventListener != null) eventListener.onRoomInfo(null);
                    if (eventListener != null) eventListener.onError(response.baseResponseInfo.code, response.baseResponseInfo.msg, null);
                    return;
                }
                roomId = response.roomId;
                rtoken = response.rtoken;
                sessionId = response.sessionId;
                RoomInfo info = new RoomInfo();
                info.roomId = roomId;
                info.rtoken = rtoken;
                // onRoomInfo comes before enterRoom, so the listener has the room id before any
                // auto-publish events.
                if (eventListener != null) eventListener.onRoomInfo(info);
                enterRoom();
            }
        });
    }

    @Override
    public void recvJoinRoomReply(final JoinRoomRespInfo response) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A late reply to a join that was already ended is ignored.
                if (!isJoining) return;
                isJoining = false;
                mainHandler.removeMessages(TimeoutEventIndex.MSG_TIMEOUT_ROOM);
                roomResult = response.baseResponseInfo.code;
                // The session id is kept only on success; onEnterRoom gets the raw code either
                // way.
                if (response.baseResponseInfo.code == 0) {
                    sessionId = response.sessionId;
                }
                if (eventListener != null) eventListener.onEnterRoom(response.baseResponseInfo.code);
                if (response.baseResponseInfo.code == 0) {
                    enterRoom();
                }
            }
        });
    }

    @Override
    public void recvLeaveRoomReply(BaseResponseInfo response) {
        Log.I(TAG, "recvLeaveRoomReply, " + response);
    }

    @Override
    public void recvPublishReply(final PublishRespInfo response) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Stream stream = null;
                for (Stream s : publishStreams.values()) {
                    // Matches the first stream, in insertion order, that is requested, still has
                    // no stream id and has a tag equal to the reply's; when the reply has no tag,
                    // any such stream matches.
                    if (s.requested && s.streamId == null && (response.tag == null || response.tag.equals(s.tag))) {
                        stream = s;
                        break;
                    }
                }
                if (stream == null) {
                    Log.E(TAG, "recvPublishReply for no pending publish, " + response);
                    return;
                }
                // A requested stream always has a publishReport, because publish sets both
                // together.
                stream.publishReport.publishResponse = System.currentTimeMillis();
                stream.publishReport.signalResult = response.baseResponseInfo.code;
                if (response.baseResponseInfo.code != 0) {
                    failStream(stream, response.baseResponseInfo.msg);
                    return;
                }
                // The server's stream id becomes the feed id in the report.
                stream.publishReport.feedId = response.streamId;
                startNegotiation(stream, response.streamId, response.iceServers);
            }
        });
    }

    @Override
    public void recvUnpublishReply(final BaseStreamResponseInfo response) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Only unpublishes that were sent to the server are pending here; the config
                // removed gets the final event.
                UnpublishConfig config = pendingUnpublish.remove(response.streamId);
                if (eventListener != null && config != null) {
                    eventListener.onUnpublishEvent(config, response.info.code == 0 ? PublishEventCode.UNPUBLISH_SUCCESS
                            : PublishEventCode.UNPUBLISH_FAIL, response.info.msg);
                }
            }
        });
    }

    @Override
    public void recvSubscribeReply(final SubscribeRespInfo response) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Stream stream = response.feedId == null ? null : subscribeStreams.get(response.feedId);
                // A reply with no pending subscribe, or one for a stream that already has an id,
                // is stale and ignored.
                if (stream == null || stream.streamId != null) {
                    Log.E(TAG, "recvSubscribeReply for no pending subscribe, " + response);
                    return;
                }
                stream.subscribeReport.subscribeResponse = System.currentTimeMillis();
                stream.subscribeReport.signalResult = response.baseResponseInfo.code;
                if (response.baseResponseInfo.code != 0) {
                    failStream(stream, response.baseResponseInfo.msg);
                    return;
                }
                startNegotiation(stream, response.streamId, response.iceServers);
            }
        });
    }

    @Override
    public void recvUnsubscribeReply(final BaseStreamResponseInfo response) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The stream was closed when unsubscribe ran; only its feed is still needed for
                // the event.
                Stream stream = pendingUnsubscribe.remove(response.streamId);
                if (eventListener != null && stream != null) {
                    eventListener.onUnsubscribeEvent(stream.feedInfo, response.info.code == 0
                            ? SubscribeEventCode.UNSUBSCRIBE_SUCCESS : SubscribeEventCode.UNSUBSCRIBE_FAIL, response.info.msg);
                }
            }
        });
    }

    @Override
    public void recvQualityStatisticReply(BaseStreamResponseInfo response) {
        Log.D(TAG, "recvQualityStatisticReply, " + response);
    }

    @Override
    public void recvTimeStatisticReply(BaseStreamResponseInfo response) {
        Log.D(TAG, "recvTimeStatisticReply, " + response);
    }

    @Override
    public void recvInviteReply(final BaseResponseInfo response, final String inviteId) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Cancels the invite timer before reporting, so the listener hears one result for
                // the invite.
                clearTimeout(inviteTimeouts, inviteId, mainHandler, true);
                if (eventListener != null) {
                    // A null response is reported as code -1 with no message.
                    eventListener.onInviteResponse(inviteId, response == null ? -1 : response.code,
                            response == null ? null : response.msg);
                }
            }
        });
    }

    @Override
    public void recvReplyOfInviteReply(final BaseResponseInfo response, final String inviteId) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                clearTimeout(replyTimeouts, inviteId, mainHandler, false);
                if (eventListener != null) {
                    eventListener.onReplyResponse(inviteId, response == null ? -1 : response.code,
                            response == null ? null : response.msg);
                }
            }
        });
    }

    @Override
    public void recvTransferP2PInfoReply(BaseStreamResponseInfo response) {
        Log.D(TAG, "recvTransferP2PInfoReply, " + response);
    }

    @Override
    public void recvInviteNotify(final InviteNotifyInfo notify) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                InviteInfo info = new InviteInfo();
                info.roomId = notify.roomId;
                info.rtoken = notify.rtoken;
                info.inviterUid = notify.inviterUid;
                info.extraInfo = notify.extraInfo;
                if (eventListener != null) eventListener.onInviteNotify(info);
            }
        });
    }

    @Override
    public void recvReplyOfInviteNotify(final ReplyOfInviteNotifyInfo notify) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ReplyOfInviteInfo info = new ReplyOfInviteInfo();
                info.roomId = notify.roomId;
                info.inviteeUid = notify.invitee;
                info.reply = notify.reply;
                info.inviteId = notify.inviteTaskId;
                info.enableAudio = notify.audioEnable;
                info.enableVideo = notify.videoEnable;
                if (eventListener != null) {
                    // Both listener callbacks receive the same object.
                    eventListener.onReplyOfInviteNotiry(info);
                    eventListener.onInviteReply(info);
                }
            }
        });
    }

    private ParticipantInfo participant(String userId) {
        for (ParticipantInfo info : remoteParticipants) {
            if (info.uid != null && info.uid.equals(userId)) return info;
        }
        return null;
    }

    @Override
    public void recvNewPublisherNotify(final FeedInfo feedInfo) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Ignored outside a room. The owner's feed list gains the feed only if it is new
                // to that owner.
                if (feedInfo == null || !inRoom) return;
                ParticipantInfo owner = participant(feedInfo.uid);
                if (owner != null && !owner.containFeedId(feedInfo.feedId)) {
                    owner.feedList.add(feedInfo);
                }
                if (eventListener != null) eventListener.onPublishNotify(feedInfo);
                // Auto-subscribe uses a new SubscribeConfig that carries only the feed.
                if (autoSubscribe) {
                    SubscribeConfig config = new SubscribeConfig();
                    config.info = feedInfo;
                    subscribe(config);
                }
            }
        });
    }

    @Override
    public void recvNewSubscriberNotify(final String userId, int streamSeq, final FeedInfo feedInfo) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (eventListener != null) eventListener.onSubscribeNotify(feedInfo, userId);
            }
        });
    }

    @Override
    public void recvP2PInfoNotify(final P2PInfo info) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Stream stream = info == null ? null : streamById(info.streamId);
                if (stream == null || stream.closed) {
                    return;
                }
                long now = System.currentTimeMillis();
                // An entry with sdp and a type that does not contain "candidate" is an offer or
                // answer. Candidate lists are handled separately below, so one message can carry
                // both.
                if (info.sdp != null && info.type != null && !info.type.contains("candidate")) {
                    SessionDescription.Type type = SessionDescription.Type.fromCanonicalForm(info.type);
                    stream.handler.setRemoteDescription(new SessionDescription(type, info.sdp));
                    // An offer is answered at once; an answer completes this stream's own offer
                    // and is timed in the publish report.
                    if (type == SessionDescription.Type.OFFER) {
                        if (stream.subscribeReport != null) stream.subscribeReport.recvOffer = now;
                        stream.handler.createAnswer();
                    } else if (stream.publishReport != null) {
                        stream.publishReport.recvAnswer = now;
                    }
                }
                if (!info.candidates.isEmpty()) {
                    IceCandidate[] candidates = new IceCandidate[info.candidates.size()];
                    for (int i = 0; i < candidates.length; i++) {
                        P2PInfo.Candidate c = info.candidates.get(i);
                        candidates[i] = new IceCandidate(c.id, c.label, c.candidate);
                    }
                    // "remove-candidates" removes all the listed candidates in one call; any other
                    // type adds them one by one.
                    if ("remove-candidates".equals(info.type)) {
                        stream.handler.removeRemoteCandidates(candidates);
                    } else {
                        for (IceCandidate candidate : candidates) {
                            stream.handler.addRemoteCandidate(candidate);
                        }
                        if (stream.publishReport != null) stream.publishReport.recvCandidate = now;
                        if (stream.subscribeReport != null) stream.subscribeReport.recvCandidate = now;
                    }
                }
            }
        });
    }

    @Override
    public void recvCancelPublisherNotify(final FeedInfo feedInfo) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (feedInfo == null) return;
                ParticipantInfo owner = participant(feedInfo.uid);
                // Removes the feed from its owner and closes the local subscription, if there is
                // one, as a normal close; the listener is told afterwards.
                if (owner != null) {
                    owner.removeFeedId(feedInfo);
                }
                Stream stream = subscribeStreams.get(feedInfo.feedId);
                if (stream != null) {
                    closeStream(stream, 0);
                }
                if (eventListener != null) eventListener.onUnpublishNotify(feedInfo);
            }
        });
    }

    @Override
    public void recvCancelSubscribeNotify(final String userId, int streamSeq, final FeedInfo feedInfo) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (eventListener != null) eventListener.onUnsubscribeNotify(feedInfo, userId);
            }
        });
    }

    @Override
    public void recvNewParticipantNotify(final String userId, final int role) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Skips null ids, this user and users already listed; the listener gets a
                // one-element list.
                if (userId == null || userId.equals(uid) || participant(userId) != null) return;
                ParticipantInfo info = new ParticipantInfo();
                info.uid = userId;
                info.userType = role;
                remoteParticipants.add(info);
                List<ParticipantInfo> list = new ArrayList<>();
                list.add(info.copy());
                if (eventListener != null) eventListener.onParticipantsEnter(list);
            }
        });
    }

    /**
     * WebSocketProcessor passes the exit type second and the user type third.
     */
    @Override
    public void recvLeaveRoomParticipantNotify(final String userId, final int exitType, int userType) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ParticipantInfo info = participant(userId);
                // An unknown user is ignored, with no event.
                if (info == null) return;
                remoteParticipants.remove(info);
                // Closes all of the user's subscriptions, iterating over a copy because
                // closeStream changes the map.
                for (Stream stream : new ArrayList<>(subscribeStreams.values())) {
                    if (userId.equals(stream.feedInfo.uid)) {
                        closeStream(stream, 0);
                    }
                }
                ParticipantLeaveInfo leaveInfo = new ParticipantLeaveInfo();
                leaveInfo.uid = userId;
                leaveInfo.exitType = exitType;
                List<ParticipantLeaveInfo> list = new ArrayList<>();
                list.add(leaveInfo);
                if (eventListener != null) eventListener.onParticipantsLeave(list);
            }
        });
    }

    @Override
    public void recvMsgNotify(final Msg4Receive msg) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (eventListener != null) eventListener.onMsgReceive(msg);
            }
        });
    }

    /**
     * The room's members, this user included: the others become the remote participants, and their feeds are
     * subscribed when auto-subscribe is on.
     */
    @Override
    public void recvParticipantsInfoNotify(final List<ParticipantInfo> participants) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                List<ParticipantInfo> entered = new ArrayList<>();
                for (ParticipantInfo info : participants) {
                    // Skips entries without a uid, this user and users already known.
                    if (info.uid == null || info.uid.equals(uid) || participant(info.uid) != null) continue;
                    // The received object itself is stored; the listener's list gets info.copy().
                    remoteParticipants.add(info);
                    entered.add(info.copy());
                }
                if (!entered.isEmpty() && eventListener != null) {
                    eventListener.onParticipantsEnter(entered);
                }
                // Auto-subscribe covers only the feeds of users newly entered in this notify.
                if (autoSubscribe) {
                    for (ParticipantInfo info : entered) {
                        for (FeedInfo feed : info.feedList) {
                            SubscribeConfig config = new SubscribeConfig();
                            config.info = feed;
                            subscribe(config);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void recvOnlineDevices(final OnlineDevicesResp resp) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (eventListener != null) eventListener.onCurrentOnlineUsers(resp.users);
            }
        });
    }

    @Override
    public void recvDeviceRegisterReply(DeviceRegisterResp resp) {
        Log.I(TAG, "recvDeviceRegisterReply, " + resp.baseResponseInfo);
    }

    @Override
    public void recvDeviceHeartbeatReply(DeviceHeartbeatResp resp) {
        Log.D(TAG, "recvDeviceHeartbeatReply, " + resp.baseResponseInfo);
    }

    @Override
    public void recvRoomCode(final RoomCodeResp resp) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (eventListener != null) eventListener.onRoomCode(resp.roomCode);
            }
        });
    }

    @Override
    public void recvRoomInfo(final RoomInfoResp resp) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (resp.baseResponseInfo.code != 0 || resp.roomId == null) {
                    // A zero code without a room id is reported as -1.
                    if (eventListener != null) eventListener.onEnterRoom(resp.baseResponseInfo.code != 0 ? resp.baseResponseInfo.code : -1);
                    return;
                }
                // Builds the join params from this client's uid, bizName and subBiz plus the
                // looked-up room id and rtoken; the other fields keep their defaults.
                JoinRoomParams params = new JoinRoomParams();
                params.uid = uid;
                params.bizName = bizName;
                params.subBiz = subBiz;
                params.roomId = resp.roomId;
                params.rtoken = resp.rtoken;
                joinRoom(params);
            }
        });
    }

    @Override
    public void recvRecordFinishNotify(final String data) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (eventListener != null) eventListener.onRecordFinished(data);
            }
        });
    }

    @Override
    public void recvMsgSendReply(final BaseResponseInfo response, final long msgId) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (eventListener != null) {
                    // A null response is reported as code -1 with no message.
                    eventListener.onMsgSend(response == null ? -1 : response.code, response == null ? null : response.msg, msgId);
                }
            }
        });
    }
}
