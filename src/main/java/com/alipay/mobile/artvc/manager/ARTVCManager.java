/*
 * Acts as a facade over one lazily created RTC client: public calls create the client when needed,
 * or skip when it is null, and otherwise pass their arguments straight to it. Client callbacks
 * come back through clientEventListener and are passed on to the caller's ARTVCEventListener.
 * Entering a room, or receiving room info, also starts the audio, interrupt, network and CPU
 * monitors on the main thread, and leaving the room stops them. The shared state is rtcClient,
 * which is guarded by mutexObject during setup, the monitor fields, and two sets of snapshot maps.
 * The snapshots record mute states before a phone-call or background mute, so the same streams can
 * be unmuted later. setSignalSender must run before createRoom or joinRoom, because those two skip
 * creating a missing client when no signal sender is set.
 */
package com.alipay.mobile.artvc.manager;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.alipay.mobile.artvc.alipayLog.AlipayLog;
import com.alipay.mobile.artvc.alipayReport.AlipayReporter;
import com.alipay.mobile.artvc.client.ARTVCView;
import com.alipay.mobile.artvc.client.AlipayRtcClient;
import com.alipay.mobile.artvc.client.AlipayRtcClientEventListener;
import com.alipay.mobile.artvc.client.AppRTVCAudioManager;
import com.alipay.mobile.artvc.config.ConfigManager;
import com.alipay.mobile.artvc.constants.PublishAudioSource;
import com.alipay.mobile.artvc.constants.PublishEventCode;
import com.alipay.mobile.artvc.constants.PublishVideoSource;
import com.alipay.mobile.artvc.constants.SubscribeEventCode;
import com.alipay.mobile.artvc.constants.VideoProfile;
import com.alipay.mobile.artvc.dragonfly.transfer.DeviceRegisterReq;
import com.alipay.mobile.artvc.log.Log;
import com.alipay.mobile.artvc.monitor.CpuMonitor;
import com.alipay.mobile.artvc.monitor.InterruptMonitor;
import com.alipay.mobile.artvc.monitor.NetMonitor;
import com.alipay.mobile.artvc.monitor.UserLeaveHintMonitor;
import com.alipay.mobile.artvc.params.CreateRoomParams;
import com.alipay.mobile.artvc.params.FeedInfo;
import com.alipay.mobile.artvc.params.InviteInfo;
import com.alipay.mobile.artvc.params.InviteParams;
import com.alipay.mobile.artvc.params.JoinRoomParams;
import com.alipay.mobile.artvc.params.LocalAudioInfo;
import com.alipay.mobile.artvc.params.LocalVideoInfo;
import com.alipay.mobile.artvc.params.Msg4Receive;
import com.alipay.mobile.artvc.params.Msg4Send;
import com.alipay.mobile.artvc.params.ParticipantInfo;
import com.alipay.mobile.artvc.params.ParticipantLeaveInfo;
import com.alipay.mobile.artvc.params.PublishConfig;
import com.alipay.mobile.artvc.params.RemoteAudioInfo;
import com.alipay.mobile.artvc.params.RemoteVideoInfo;
import com.alipay.mobile.artvc.params.ReplyOfInviteInfo;
import com.alipay.mobile.artvc.params.ReplyOfInviteParam;
import com.alipay.mobile.artvc.params.RoomInfo;
import com.alipay.mobile.artvc.params.SubscribeConfig;
import com.alipay.mobile.artvc.params.UnpublishConfig;
import com.alipay.mobile.artvc.params.UnsubscribeConfig;
import com.alipay.mobile.artvc.report.ReportInterface;
import com.alipay.mobile.artvc.report.ReportManager;
import com.alipay.mobile.artvc.statistic.RealTimeStatisticReport;
import com.alipay.mobile.artvc.statistic.StatisticInfoForDebug;
import com.alipay.mobile.artvc.transfer.SignalSender;
import com.alipay.mobile.artvc.utilities.AppCommonUtility;
import com.alipay.mobile.artvc.utilities.ContextUtility;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ARTVCManager {

    /**
     * Log tag used by the Log calls in this class.
     */
    public static final String TAG = "ARTVCManager";

    /**
     * Stays null until initRtcClient runs. Only doRegister, createRoom, joinRoom,
     * setAutoPublishConfig, setAutoPublishSubscribe, startCameraPreview, invite and replyInvite
     * create it; every other forwarding method does nothing while it is null.
     */
    public AlipayRtcClient rtcClient = null;

    /**
     * Kept so that a client built later by initRtcClient receives it; setSignalSender also pushes
     * a new value into an existing client.
     */
    public SignalSender signalSender;

    /**
     * Receiver of the events relayed by clientEventListener, the monitor listeners and
     * currentState; it is supplied once in the constructor.
     */
    public ARTVCEventListener eventListener;

    /**
     * Lock held while initRtcClient builds and configures rtcClient and while initMonitor's posted
     * task reads it, so the monitor hand-off on the main thread does not interleave with client
     * setup.
     */
    public final Object mutexObject = new Object();

    /**
     * Handler bound to the main looper; monitor creation and release are posted here, and so is
     * currentState's reply when no audio device is known yet.
     */
    public Handler mainThreadHandler;

    /**
     * Assigned by initMonitor on the main thread and cleared by releaseMonitor. initRtcClient
     * passes whatever this holds at that moment, which is null if the client is built before a
     * room is entered, so initMonitor hands the real instance over later through updateMonitor.
     */
    public AppRTVCAudioManager audioManager;

    public InterruptMonitor interruptMonitor;

    public NetMonitor netMonitor;

    public UserLeaveHintMonitor userLeaveHintMonitor;

    /**
     * Last device reported through audioManagerEvents. It is null until the first device change,
     * and in that case currentState reports the Init ordinal.
     */
    public AppRTVCAudioManager.AudioDevice currentAudioDevice;

    /**
     * Created only when CpuMonitor.isSupported() returns true; otherwise it stays null and null is
     * what the client receives in initRtcClient and updateMonitor.
     */
    public CpuMonitor cpuMonitor;

    /**
     * Business keys copied from the last non-null createRoom or joinRoom parameters;
     * userLeaveHintListener passes them to configManager to choose the background behaviour.
     */
    public String currentBizName = null;

    public String currentSubBiz = null;

    /**
     * Shared config instance fetched in initConfig; it supplies the per-business BackgroundConfig
     * flags.
     */
    public ConfigManager configManager;

    /**
     * Built in initLogger with a default reporter; setReportInterface swaps the reporter later,
     * and initRtcClient hands this manager to the client.
     */
    public ReportManager reportManager = null;

    /**
     * Phone-call snapshot: the four ForPhoneInteerupt maps are replaced by the client's state maps
     * when muting, and restoring unmutes only the keys whose saved value is true. Until the first
     * save they are empty, so a restore does nothing.
     */
    public Map<PublishVideoSource, Boolean> publishVideoSourceBooleanMapForPhoneInteerupt = new HashMap<PublishVideoSource, Boolean>();

    public Map<PublishAudioSource, Boolean> publishAudioSourceBooleanMapForPhoneInteerupt = new HashMap<PublishAudioSource, Boolean>();

    public Map<FeedInfo, Boolean> subscribeVideoStatesForPhoneInteerupt = new HashMap<FeedInfo, Boolean>();

    public Map<FeedInfo, Boolean> subscribeAudioStatesForPhoneInteerupt = new HashMap<FeedInfo, Boolean>();

    /**
     * Background snapshot, written on a leave hint (type 0) and read on return (type 1). It is
     * kept apart from the phone-call maps, so the two save-and-restore cycles do not overwrite
     * each other's state.
     */
    public Map<PublishVideoSource, Boolean> publishVideoSourceBooleanMapForBackground = new HashMap<PublishVideoSource, Boolean>();

    public Map<PublishAudioSource, Boolean> publishAudioSourceBooleanMapForBackground = new HashMap<PublishAudioSource, Boolean>();

    public Map<FeedInfo, Boolean> subscribeVideoStatesForPhoneBackground = new HashMap<FeedInfo, Boolean>();

    public Map<FeedInfo, Boolean> subscribeAudioStatesForPhoneBackground = new HashMap<FeedInfo, Boolean>();


    /**
     * Creates no client or monitors. initLogger runs before initConfig, so the logger is installed
     * before initConfig writes its first line. The handler is built on the main looper, so this
     * constructor can be called from any thread.
     */
    public ARTVCManager(ARTVCEventListener eventListener) {
        this.eventListener = eventListener;
        this.mainThreadHandler = new Handler(Looper.getMainLooper());

        this.initLogger();
        this.initConfig();
        Log.I(TAG, "ARTVCManager");
    }

    /**
     * The logged value is a fixed literal; the method only fetches the ConfigManager singleton.
     */
    private void initConfig() {
        Log.I(TAG, "initConfig, inAlipay = " + "false");
        this.configManager = ConfigManager.getInstance();
    }

    /**
     * Installs the logger and a default reporter. A reporter passed later to setReportInterface
     * replaces the default one on the same manager.
     */
    private void initLogger() {
        reportManager = new ReportManager();
        Log.setLogger(new AlipayLog());
        reportManager.setReporter(new AlipayReporter());
        Log.I(TAG, "initLogger, inAlipay =" + "false" + ", inDragonfly = " + "false" + ", inMpaas = " + "true");
    }

    /**
     * Builds the client with the current signalSender and audioManager, either of which may still
     * be null. It wires clientEventListener so that every client event flows back through this
     * class. Setup happens under mutexObject, so initMonitor's task never sees a client whose
     * listener or monitors are not yet set. Calling it again replaces the existing client.
     */
    private void initRtcClient() {
        Log.I(TAG, "initRtcClient");
        synchronized (mutexObject) {
            rtcClient = new AlipayRtcClient(this.signalSender, this.audioManager);
            rtcClient.setEventListener(clientEventListener);
            rtcClient.setCpuMonitor(cpuMonitor);
            rtcClient.setReportManager(reportManager);
        }
    }

    /**
     * Unlike createRoom and joinRoom, this creates the client even when no signal sender has been
     * set.
     */
    public void doRegister(DeviceRegisterReq deviceRegisterReq) {
        Log.I(TAG, "doRegister");
        if (rtcClient == null) {
            initRtcClient();
        }
        rtcClient.doRegister(deviceRegisterReq);
    }

    /**
     * With no client and no signalSender, the request is silently dropped. For example, if both
     * are null, nothing is sent, yet currentBizName and currentSubBiz are still taken from the
     * parameters below.
     */
    public void createRoom(CreateRoomParams createRoomParams) {
        Log.I(TAG, "createRoom");
        if (rtcClient == null) {
            if (null != this.signalSender) {
                initRtcClient();
                rtcClient.createRoom(createRoomParams);
            }
        } else {
            rtcClient.createRoom(createRoomParams);
        }
        // The business keys are updated whether or not a request was sent; null parameters leave
        // the previous keys in place.
        if (null != createRoomParams) {
            currentBizName = createRoomParams.bizName;
            currentSubBiz = createRoomParams.subBiz;
        }
    }

    /**
     * Same flow as createRoom: a missing client is created only when a signal sender exists, and
     * the business keys are recorded afterwards.
     */
    public void joinRoom(JoinRoomParams joinRoomParams) {
        Log.I(TAG, "joinRoom");
        if (rtcClient == null) {
            if (null != this.signalSender) {
                initRtcClient();
                rtcClient.joinRoom(joinRoomParams);
            }
        } else {
            rtcClient.joinRoom(joinRoomParams);
        }
        if (null != joinRoomParams) {
            currentBizName = joinRoomParams.bizName;
            currentSubBiz = joinRoomParams.subBiz;
        }
    }

    /**
     * Forwards only to an existing client and never creates one, so calling this before a room
     * operation has no effect.
     */
    public void publish(PublishConfig config) {
        Log.I(TAG, "publish");
        if (rtcClient != null) {
            rtcClient.publish(config);
        }
    }

    /**
     * Creates the client if needed, so a config set before joining is held by the same client that
     * later joins. initRtcClient always assigns rtcClient, so the second check passes after
     * creation.
     */
    public void setAutoPublishConfig(PublishConfig config) {
        Log.I(TAG, "setAutoPublishConfig");
        if (null == rtcClient) {
            initRtcClient();
        }
        if (null != rtcClient) {
            rtcClient.setAutoPublishConfig(config);
        }
    }

    /**
     * Like setAutoPublishConfig, this creates the client first, so the auto-publish and
     * auto-subscribe flags can be set before entering a room.
     */
    public void setAutoPublishSubscribe(boolean autoPub, boolean autoSub) {
        Log.I(TAG, "setAutoPublishSubscribe");
        if (null == rtcClient) {
            initRtcClient();
        }
        if (null != rtcClient) {
            rtcClient.setAutoPubSub(autoPub, autoSub);
        }
    }

    /**
     * Forwarded only when a client exists; with auto-subscribe enabled, the client may subscribe
     * without this call.
     */
    public void subscribe(SubscribeConfig config) {
        Log.I(TAG, "subscribe");
        if (rtcClient != null) {
            rtcClient.subscribe(config);
        }
    }

    /**
     * The room code goes to the client unchanged; the client reports a room code back through
     * onRoomCode.
     */
    public void joinCode(String roomCode) {
        Log.I(TAG, "joinCode");
        if (rtcClient != null) {
            rtcClient.joinCode(roomCode);
        }
    }

    public void switchCamera() {
        Log.I(TAG, "switchCamera");
        if (rtcClient != null) {
            rtcClient.switchCamera();
        }
    }

    /**
     * The message object is logged through its toString; the send result comes back through
     * onMsgSend.
     */
    public void sendMessage(Msg4Send msg) {
        Log.I(TAG, "sendMessage, " + msg);
        if (rtcClient != null) {
            rtcClient.sendMessage(msg);
        }
    }

    public void leaveRoom() {
        Log.I(TAG, "leaveRoom");
        if (rtcClient != null) {
            rtcClient.leaveRoom();
        }
    }

    /**
     * The bitrate is logged as maxBitrate and passed on unchanged together with the profile and
     * the source it applies to.
     */
    public void updateVideoProfile(VideoProfile videoProfile, int bitrate, PublishVideoSource videoSource) {
        Log.I(TAG, "updateVideoProfile, videoProfile = " + videoProfile + ", maxBitrate = " + bitrate);
        if (null != rtcClient) {
            rtcClient.updateVideoProfile(videoProfile, bitrate, videoSource);
        }
    }

    /**
     * Forwards to the client's enalbeSpeaker method; the resulting device change, if any, arrives
     * through audioManagerEvents.
     */
    public void enableSpeaker(boolean enable) {
        Log.I(TAG, "enableSpeaker");
        if (rtcClient != null) {
            rtcClient.enalbeSpeaker(enable);
        }
    }

    /**
     * The host activity has to pass its results here for the client to see them; they are dropped
     * while no client exists.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.I(TAG, "onActivityResult, requestCode = " + requestCode + ", resultCode = " + resultCode + ", data = " + data);
        if (null != rtcClient) {
            rtcClient.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.D(TAG, "onRequestPermissionsResult: " + requestCode);
        if (null != rtcClient) {
            rtcClient.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Besides direct use, the phone-call and background restore paths call this with enable false
     * to unmute individual sources. The null check here also guards those restore paths.
     */
    public void muteLocalAudio(LocalAudioInfo localAudioInfo, boolean enable) {
        Log.I(TAG, "muteLocalAudio");
        if (rtcClient != null) {
            rtcClient.muteLocalAudio(localAudioInfo, enable);
        }
    }

    public void muteRemoteAudio(RemoteAudioInfo remoteAudioInfo, boolean enable) {
        Log.I(TAG, "muteRemoteAudio");
        if (rtcClient != null) {
            rtcClient.muteRemoteAudio(remoteAudioInfo, enable);
        }
    }

    public void muteLocalVideo(LocalVideoInfo localVideoInfo, boolean enable) {
        Log.I(TAG, "muteLocalVideo");
        if (rtcClient != null) {
            rtcClient.muteLocalVideo(localVideoInfo, enable);
        }
    }

    public void muteRemoteVideo(RemoteVideoInfo remoteVideoInfo, boolean enable) {
        Log.I(TAG, "muteRemoteVideo");
        if (rtcClient != null) {
            rtcClient.muteRemoteVideo(remoteVideoInfo, enable);
        }
    }

    /**
     * The four muteAll methods are called with true by the phone-call and background paths, after
     * the current states have been snapshotted.
     */
    public void muteAllLocalAudio(boolean enable) {
        Log.I(TAG, "muteAllLocalAudio");
        if (rtcClient != null) {
            rtcClient.muteAllLocalAudio(enable);
        }
    }

    public void muteAllRemoteAudio(boolean enable) {
        Log.I(TAG, "muteAllRemoteAudio");
        if (rtcClient != null) {
            rtcClient.muteAllRemoteAudio(enable);
        }
    }

    public void muteAllLocalVideo(boolean enable) {
        Log.I(TAG, "muteAllLocalVideo");
        if (rtcClient != null) {
            rtcClient.muteAllLocalVideo(enable);
        }
    }

    public void muteAllRemoteVideo(boolean enable) {
        Log.I(TAG, "muteAllRemoteVideo");
        if (rtcClient != null) {
            rtcClient.muteAllRemoteVideo(enable);
        }
    }

    public void unpublish(UnpublishConfig config) {
        Log.I(TAG, "unpublish");
        if (rtcClient != null) {
            rtcClient.unpublish(config);
        }
    }

    public void unsubscribe(UnsubscribeConfig config) {
        Log.I(TAG, "unsubscribe");
        if (rtcClient != null) {
            rtcClient.unsubscribe(config);
        }
    }

    /**
     * Creates the client if needed, so a camera preview can start before any room operation; the
     * preview view arrives through onCameraPreviewInfo.
     */
    public void startCameraPreview() {
        Log.I(TAG, "startCameraPreview");
        if (rtcClient == null) {
            initRtcClient();
        }
        rtcClient.startCameraPreview();
    }

    public void stopPreview() {
        Log.I(TAG, "stopPreview");
        if (rtcClient != null) {
            rtcClient.stopPreview();
        }
    }

    /**
     * Logs the array reference, not its contents, together with the frame size and rotation, and
     * does so for every pushed frame.
     */
    public void pushCustomVideoData(byte[] bytes, int width, int height, int rotation) {
        Log.I(TAG, "pushCustomVideoData, bytes = " + bytes + ", width = " + width + ", height = " + height + ", rotation = " + rotation);
        if (rtcClient != null) {
            rtcClient.pushCustomVideoData(bytes, width, height, rotation);
        }
    }

    /**
     * Asynchronous: the bitmap comes back through onSnapShotComplete with the same feed info.
     */
    public void snapshot(FeedInfo feedInfo) {
        Log.I(TAG, "snapshot");
        if (rtcClient != null) {
            rtcClient.snapshot(feedInfo);
        }
    }

    /**
     * Replies through the listener instead of returning a value. When a device is already known it
     * answers at once on the caller's thread. Otherwise it posts to the main thread and checks
     * again there, because the audio manager may report a device in the meantime. If none is known
     * by then it reports the ordinal of Init. The network type is read fresh from the context each
     * time.
     */
    public void currentState() {
        Log.I(TAG, "currentState");
        if (null != eventListener) {
            if (null == currentAudioDevice) {
                // No device reported yet; query on the main thread
                mainThreadHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (null == currentAudioDevice) {
                            eventListener.onCurrentAudioPlayoutMode(AppRTVCAudioManager.AudioDevice.Init.ordinal());
                        } else {
                            eventListener.onCurrentAudioPlayoutMode(currentAudioDevice.ordinal());
                        }
                        int networkMode = AppCommonUtility.getCurrentState(ContextUtility.getContext());
                        eventListener.onCurrentNetworkType(AppCommonUtility.adapteNetwork(networkMode));
                    }
                });
            } else {
                eventListener.onCurrentAudioPlayoutMode(currentAudioDevice.ordinal());
                int networkMode = AppCommonUtility.getCurrentState(ContextUtility.getContext());
                eventListener.onCurrentNetworkType(AppCommonUtility.adapteNetwork(networkMode));
            }
        }
    }

    /**
     * Creates the client if needed and returns the client's result unchanged; replies to the
     * invitation arrive through onInviteReply or onInviteResponse.
     */
    public String invite(InviteParams inviteParams) {
        Log.I(TAG, "invite");
        if (rtcClient == null) {
            initRtcClient();
        }
        return rtcClient.invite(inviteParams);
    }

    public void replyInvite(ReplyOfInviteParam replyOfInviteParam) {
        Log.I(TAG, "replyInvite");
        if (rtcClient == null) {
            initRtcClient();
        }
        rtcClient.replyInvite(replyOfInviteParam);
    }

    /**
     * Can be called before or after the client exists; an existing client is updated in place
     * instead of being rebuilt.
     */
    public void setSignalSender(SignalSender signalSender) {
        Log.I(TAG, "setSignalSender");
        this.signalSender = signalSender;
        if (null != rtcClient) {
            rtcClient.updateSignalSender(signalSender);
        }
    }

    /**
     * Replaces the reporter that initLogger installed; it has no effect only if reportManager were
     * null, which the constructor prevents.
     */
    public void setReportInterface(ReportInterface reportInterface) {
        Log.I(TAG, "setReportInterface");
        if (null != reportManager) {
            reportManager.setReporter(reportInterface);
        }
    }

    /**
     * With no client these queries return defaults: false for the boolean checks and null for the
     * config.
     */
    public boolean isAutoPublish() {
        Log.I(TAG, "isAutoPublish");
        return null == rtcClient ? false : rtcClient.isAutoPublish();
    }

    public boolean isAutoSubscribe() {
        Log.I(TAG, "isAutoSubscribe");
        return null == rtcClient ? false : rtcClient.isAutoSubscribe();
    }

    /**
     * Returns null, not an empty list, while no client exists.
     */
    public List<ParticipantInfo> getRemoteUsers() {
        Log.I(TAG, "getRemoteUsers");
        if (null != rtcClient) {
            return rtcClient.getRemoteParticipants();
        }
        return null;
    }

    public PublishConfig getCurrentAutoPublishConfig() {
        Log.I(TAG, "getCurrentAutoPublishConfig");
        return null == rtcClient ? null : rtcClient.getCurrentAutoPublishConfig();
    }

    public boolean isPreviewStarted(PublishVideoSource videoSource) {
        Log.I(TAG, "isPreviewStarted");
        return null == rtcClient ? false : rtcClient.isPreviewStarted(videoSource);
    }

    /**
     * Entry point for the host's leave and return hints; type 0 mutes per the background config
     * and type 1 restores, as handled in userLeaveHintListener.
     */
    public void onUserLeaveOrReturn(int type) {
        userLeaveHintListener.onUserLeaveOrReturn(type);
    }

    /**
     * Posts the setup to the main thread. It runs on every successful onEnterRoom and on every
     * non-null onRoomInfo, and each run creates fresh instances and assigns them to the monitor
     * fields.
     */
    private void initMonitor() {
        Log.I(TAG, "initMonitor");
        mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.I(TAG, "initMonitor inner");
                // Starting the manager with audioManagerEvents lets device changes update
                // currentAudioDevice and reach the listener.
                audioManager = AppRTVCAudioManager.create(ContextUtility.getContext());
                Log.D(TAG, "Initializing the audio manager...");
                audioManager.start(audioManagerEvents);

                interruptMonitor = new InterruptMonitor();
                interruptMonitor.setListener(interruptListener);
                interruptMonitor.startMonitor();

                netMonitor = new NetMonitor(ContextUtility.getContext(), netChangeListener);
                netMonitor.startMonitor();

                // A CPU monitor is created only on supported devices; otherwise cpuMonitor keeps
                // its previous value.
                if (CpuMonitor.isSupported()) {
                    cpuMonitor = new CpuMonitor(ContextUtility.getContext());
                }

                // A client built before this task ran received null monitors, so the new audio
                // manager and CPU monitor are handed over here under the same lock used by
                // initRtcClient.
                synchronized (mutexObject) {
                    if (rtcClient != null) {
                        rtcClient.updateMonitor(audioManager, cpuMonitor);
                    }
                }
            }
        });
    }

    /**
     * Posted to the same main-thread handler, so it runs after any initMonitor task already queued
     * and stops the instances that task created. Each monitor is stopped and its field cleared;
     * cpuMonitor is not touched here.
     */
    private void releaseMonitor() {
        Log.I(TAG, "releaseMonitor");
        mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.I(TAG, "releaseMonitor inner");
                if (null != audioManager) {
                    audioManager.stop();
                    audioManager = null;
                }
                if (null != interruptMonitor) {
                    interruptMonitor.stopMonitor();
                    interruptMonitor = null;
                }
                if (null != netMonitor) {
                    netMonitor.stopMonitor();
                    netMonitor = null;
                }
                if (null != userLeaveHintMonitor) {
                    userLeaveHintMonitor.stopMonitor();
                    userLeaveHintMonitor = null;
                }
            }
        });
    }

    /**
     * With mute true, it copies all four publish and subscribe state maps from the client and then
     * mutes everything. With mute false, it unmutes only the entries saved as true. For example, a
     * saved video map of {A=true, B=false} leads to a single muteLocalVideo call, for A, with
     * enable false.
     */
    private void muteFromPhoneCallInterrupt(boolean mute) {
        Log.I(TAG, "muteFromPhoneCallInterrupt");
        if (null != rtcClient) {
            if (mute) {
                publishVideoSourceBooleanMapForPhoneInteerupt = rtcClient.getAllPublishVideoStates();
                publishAudioSourceBooleanMapForPhoneInteerupt = rtcClient.getAllPublishAudioStates();
                subscribeVideoStatesForPhoneInteerupt = rtcClient.getAllSubscribeVideoStates();
                subscribeAudioStatesForPhoneInteerupt = rtcClient.getAllSubscribeAudioStates();
                muteAllLocalAudio(mute);
                muteAllLocalVideo(mute);
                muteAllRemoteAudio(mute);
                muteAllRemoteVideo(mute);
            } else {
                // Each restored source gets a new info object carrying only its source key, which
                // is enough to target that one source.
                for (Map.Entry<PublishVideoSource, Boolean> entry : publishVideoSourceBooleanMapForPhoneInteerupt.entrySet()) {
                    if (entry.getValue()) {
                        LocalVideoInfo videoInfo = new LocalVideoInfo();
                        videoInfo.videoSource = entry.getKey();
                        muteLocalVideo(videoInfo, false);
                    }
                }
                for (Map.Entry<PublishAudioSource, Boolean> entry : publishAudioSourceBooleanMapForPhoneInteerupt.entrySet()) {
                    if (entry.getValue()) {
                        LocalAudioInfo audioInfo = new LocalAudioInfo();
                        audioInfo.audioSource = entry.getKey();
                        muteLocalAudio(audioInfo, false);
                    }
                }
                // Remote streams are restored by feedId alone, taken from the saved FeedInfo key.
                for (Map.Entry<FeedInfo, Boolean> entry : subscribeVideoStatesForPhoneInteerupt.entrySet()) {
                    if (entry.getValue()) {
                        RemoteVideoInfo remoteVideoInfo = new RemoteVideoInfo();
                        remoteVideoInfo.feedId = entry.getKey().feedId;
                        muteRemoteVideo(remoteVideoInfo, false);
                    }
                }
                for (Map.Entry<FeedInfo, Boolean> entry : subscribeAudioStatesForPhoneInteerupt.entrySet()) {
                    if (entry.getValue()) {
                        RemoteAudioInfo remoteAudioInfo = new RemoteAudioInfo();
                        remoteAudioInfo.feedId = entry.getKey().feedId;
                        muteRemoteAudio(remoteAudioInfo, false);
                    }
                }
            }
        }
    }

    /**
     * Stores the selected device, so currentState can answer synchronously later, and reports its
     * ordinal; the set of available devices is ignored.
     */
    public AppRTVCAudioManager.AudioManagerEvents audioManagerEvents = new AppRTVCAudioManager.AudioManagerEvents() {
        @Override
        public void onAudioDeviceChanged(AppRTVCAudioManager.AudioDevice selectedAudioDevice,
                                         Set<AppRTVCAudioManager.AudioDevice> availableAudioDevices) {
            Log.I(TAG, "onAudioDeviceChanged, selected = " + selectedAudioDevice);
            currentAudioDevice = selectedAudioDevice;
            if (null != eventListener) {
                eventListener.onCurrentAudioPlayoutMode(selectedAudioDevice.ordinal());
            }
        }
    };

    /**
     * Only type 0 acts: the listener receives common event 100 with the message "phone call", and
     * the room is left with interrupt type 100. Other types are only logged.
     */
    public InterruptMonitor.APInterruptListener interruptListener = new InterruptMonitor.APInterruptListener() {
        @Override
        public void onInterrupt(int type) {
            Log.I(TAG, "onInterrupt, type = " + type);
            // type 0: phone call, leave the room
            if (type == 0) {
                eventListener.onCommonEvent(100, "phone call", null);
                leaveRoomWithInterupt(100);
            }
        }
    };

    /**
     * Raw network modes go through adapteNetwork before reporting, the same conversion that
     * currentState uses.
     */
    public NetMonitor.APNetChangeListener netChangeListener = new NetMonitor.APNetChangeListener() {
        @Override
        public void onNetWorkChanged(int networkMode) {
            Log.I(TAG, "onNetWorkChanged, networkMode = " + networkMode);
            if (null != eventListener) {
                eventListener.onCurrentNetworkType(AppCommonUtility.adapteNetwork(networkMode));
            }
        }
    };

    /**
     * Leaves through the client's interrupt variant, passing the type on; it does nothing without
     * a client.
     */
    public void leaveRoomWithInterupt(int interruptType) {
        Log.I(TAG, "leaveRoomWithInterupt");
        if (rtcClient != null) {
            rtcClient.leaveRoomWithInterupt(interruptType);
        }
    }

    /**
     * The background config is looked up on every call using the current business keys. Each of
     * its four flags controls both muting on leave and restoring on return, so categories that
     * were not muted are not touched. For example, with only stopCameraSendInBackground set, a
     * leave hint saves all four maps but mutes only local video, and the return hint unmutes only
     * the video sources saved as true.
     */
    public UserLeaveHintMonitor.APUserLeaveHintListener userLeaveHintListener = new UserLeaveHintMonitor.APUserLeaveHintListener() {
        @Override
        public void onUserLeaveOrReturn(int type) {
            Log.I(TAG, "onUserLeaveOrReturn, " + type);
            ConfigManager.BackgroundConfig config = configManager.getConfig(currentBizName, currentSubBiz);
            // type 0: going to background, save states and mute; type 1: back, restore saved states
            if (type == 0) {
                // The snapshot is taken only when a client exists; otherwise the maps keep their
                // previous contents for the next return.
                if (null != rtcClient) {
                    publishVideoSourceBooleanMapForBackground = rtcClient.getAllPublishVideoStates();
                    publishAudioSourceBooleanMapForBackground = rtcClient.getAllPublishAudioStates();
                    subscribeVideoStatesForPhoneBackground = rtcClient.getAllSubscribeVideoStates();
                    subscribeAudioStatesForPhoneBackground = rtcClient.getAllSubscribeAudioStates();
                    if (config.stopCameraSendInBackground) {
                        muteAllLocalVideo(true);
                    }
                    if (config.stopAudioSendInBackground) {
                        muteAllLocalAudio(true);
                    }
                    if (config.stopVideoPlayInBackground) {
                        muteAllRemoteVideo(true);
                    }
                    if (config.stopAudioPlayInBackground) {
                        muteAllRemoteAudio(true);
                    }
                }
            } else if (type == 1) {
                // The restore does not check the client itself, but each muteLocal and muteRemote
                // method it calls does.
                if (config.stopCameraSendInBackground) {
                    for (Map.Entry<PublishVideoSource, Boolean> entry : publishVideoSourceBooleanMapForBackground.entrySet()) {
                        if (entry.getValue()) {
                            LocalVideoInfo videoInfo = new LocalVideoInfo();
                            videoInfo.videoSource = entry.getKey();
                            muteLocalVideo(videoInfo, false);
                        }
                    }
                }
                if (config.stopAudioSendInBackground) {
                    for (Map.Entry<PublishAudioSource, Boolean> entry : publishAudioSourceBooleanMapForBackground.entrySet()) {
                        if (entry.getValue()) {
                            LocalAudioInfo audioInfo = new LocalAudioInfo();
                            audioInfo.audioSource = entry.getKey();
                            muteLocalAudio(audioInfo, false);
                        }
                    }
                }
                if (config.stopVideoPlayInBackground) {
                    for (Map.Entry<FeedInfo, Boolean> entry : subscribeVideoStatesForPhoneBackground.entrySet()) {
                        if (entry.getValue()) {
                            RemoteVideoInfo remoteVideoInfo = new RemoteVideoInfo();
                            remoteVideoInfo.feedId = entry.getKey().feedId;
                            muteRemoteVideo(remoteVideoInfo, false);
                        }
                    }
                }
                if (config.stopAudioPlayInBackground) {
                    for (Map.Entry<FeedInfo, Boolean> entry : subscribeAudioStatesForPhoneBackground.entrySet()) {
                        if (entry.getValue()) {
                            RemoteAudioInfo remoteAudioInfo = new RemoteAudioInfo();
                            remoteAudioInfo.feedId = entry.getKey().feedId;
                            muteRemoteAudio(remoteAudioInfo, false);
                        }
                    }
                }
            }
        }
    };

    /**
     * Passed to the client in initRtcClient. Each callback forwards to eventListener when one is
     * set. Three of them also drive the monitor lifecycle: onEnterRoom with code 0, onRoomInfo
     * with non-null info, and onLeaveRoom.
     */
    public AlipayRtcClientEventListener clientEventListener = new AlipayRtcClientEventListener() {

        @Override
        public void onEnterRoom(int code) {
            Log.I(TAG, "onEnterRoom");
            if (null != eventListener) {
                eventListener.onEnterRoom(code);
            }
            // Code 0 starts the monitors; any other code is only forwarded.
            if (code == 0) {
                initMonitor();
            }
        }

        @Override
        public void onLeaveRoom(int code) {
            Log.I(TAG, "onLeaveRoom");
            if (null != eventListener) {
                eventListener.onLeaveRoom(code);
            }
            // Monitors are released whatever the code, and even when no listener is set.
            releaseMonitor();
        }

        @Override
        public void onCommonEvent(int type, String message, Bundle bundle) {
            Log.I(TAG, "onCommonEvent");
            if (null != eventListener) {
                eventListener.onCommonEvent(type, message, bundle);
            }
        }

        @Override
        public void onPublishNotify(FeedInfo feedInfo) {
            Log.I(TAG, "onPublishNotify");
            if (null != eventListener) {
                eventListener.onPublishNotify(feedInfo);
            }
        }

        @Override
        public void onSubscribeNotify(FeedInfo feedInfo, String profile) {
            Log.I(TAG, "onSubscribeNotify");
            if (null != eventListener) {
                eventListener.onSubscribeNotify(feedInfo, profile);
            }
        }

        @Override
        public void onStatisticDebugInfo(StatisticInfoForDebug statisticInfoForDebug, FeedInfo feedInfo) {
            Log.I(TAG, "onStatisticDebugInfo");
            if (null != eventListener) {
                eventListener.onStatisticDebugInfo(statisticInfoForDebug, feedInfo);
            }
        }

        @Override
        public void onUnpublishNotify(FeedInfo feedInfo) {
            Log.I(TAG, "onUnpublishNotify");
            if (null != eventListener) {
                eventListener.onUnpublishNotify(feedInfo);
            }
        }

        @Override
        public void onPublishEvent(PublishConfig config, PublishEventCode eventCode, String detail, FeedInfo feedInfo) {
            Log.I(TAG, "onPublishEvent");
            if (null != eventListener) {
                eventListener.onPublishEvent(config, eventCode, detail, feedInfo);
            }
        }

        @Override
        public void onUnpublishEvent(UnpublishConfig config, PublishEventCode eventCode, String detail) {
            Log.I(TAG, "onUnpublishEvent");
            if (null != eventListener) {
                eventListener.onUnpublishEvent(config, eventCode, detail);
            }
        }

        // Logs at debug level with every argument, unlike the other callbacks, which log only
        // their name.
        @Override
        public void onSubscribeEvent(FeedInfo feedInfo, SubscribeEventCode eventCode, String detail, ARTVCView view) {
            Log.D(TAG, "onSubscribeEvent, " + "feedInfo " + feedInfo + ", eventCode = " + eventCode + ", eventDetail = " + detail + ", view = " + view);
            if (null != eventListener) {
                eventListener.onSubscribeEvent(feedInfo, eventCode, detail, view);
            }
        }

        @Override
        public void onUnsubscribeEvent(FeedInfo feedInfo, SubscribeEventCode eventCode, String detail) {
            Log.I(TAG, "onUnsubscribeEvent");
            if (null != eventListener) {
                eventListener.onUnsubscribeEvent(feedInfo, eventCode, detail);
            }
        }

        @Override
        public void onUnsubscribeNotify(FeedInfo feedInfo, String unpublishExtra) {
            Log.I(TAG, "onUnsubscribeNotify");
            if (null != eventListener) {
                eventListener.onUnsubscribeNotify(feedInfo, unpublishExtra);
            }
        }

        @Override
        public void onRealTimeStatisticInfo(RealTimeStatisticReport realTimeStatisticReport, FeedInfo feedInfo) {
            Log.I(TAG, "onRealTimeStatisticInfo");
            if (null != eventListener) {
                eventListener.onRealTimeStatisticInfo(realTimeStatisticReport, feedInfo);
            }
        }

        @Override
        public void onCurrentOnlineUsers(List<String> userIdList) {
            Log.I(TAG, "onCurrentOnlineUsers");
            if (null != eventListener) {
                eventListener.onCurrentOnlineUsers(userIdList);
            }
        }

        @Override
        public void onRoomInfo(RoomInfo roomInfo) {
            Log.I(TAG, "onRoomInfo");
            if (null != eventListener) {
                eventListener.onRoomInfo(roomInfo);
            }
            // A second trigger for monitor setup. When both this and a successful onEnterRoom
            // arrive, initMonitor runs twice.
            if (null != roomInfo) {
                initMonitor();
            }
        }

        @Override
        public void onCameraPreviewInfo(ARTVCView view) {
            Log.I(TAG, "onCameraPreviewInfo");
            if (null != eventListener) {
                eventListener.onCameraPreviewInfo(view);
            }
        }

        @Override
        public void onCameraPreviewStop() {
            Log.I(TAG, "onCameraPreviewStop");
            if (null != eventListener) {
                eventListener.onCameraPreviewStop();
            }
        }

        @Override
        public void onCameraPreviewFirstFrame() {
            Log.I(TAG, "onCameraPreviewFirstFrame");
            if (null != eventListener) {
                eventListener.onCameraPreviewFirstFrame();
            }
        }

        // Errors are passed on unchanged, and the monitors are left running.
        @Override
        public void onError(int code, String message, Bundle bundle) {
            Log.I(TAG, "onError");
            if (null != eventListener) {
                eventListener.onError(code, message, bundle);
            }
        }

        @Override
        public void onCustomPublishPreviewInfo(PublishVideoSource videoSource, ARTVCView view) {
            Log.I(TAG, "onCustomPublishPreviewInfo");
            if (null != eventListener) {
                eventListener.onCustomPublishPreviewInfo(videoSource, view);
            }
        }

        @Override
        public void onCustomPublishPreviewFirstFrame(PublishVideoSource videoSource) {
            Log.I(TAG, "onCustomPublishPreviewInfo");
            if (null != eventListener) {
                eventListener.onCustomPublishPreviewFirstFrame(videoSource);
            }
        }

        @Override
        public void onCustomPublishPreviewStop(PublishVideoSource videoSource) {
            Log.I(TAG, "onCustomPublishPreviewInfo");
            if (null != eventListener) {
                eventListener.onCustomPublishPreviewStop(videoSource);
            }
        }

        @Override
        public void onRemoteViewFirstFrame(FeedInfo feedInfo, ARTVCView view) {
            Log.I(TAG, "onRemoteViewFirstFrame");
            if (null != eventListener) {
                eventListener.onRemoteViewFirstFrame(feedInfo, view);
            }
        }

        @Override
        public void onRemoteViewStop(FeedInfo feedInfo, ARTVCView view) {
            Log.I(TAG, "onRemoteViewStop");
            if (null != eventListener) {
                eventListener.onRemoteViewStop(feedInfo, view);
            }
        }

        // The list is forwarded as received; getRemoteUsers asks the client separately for the
        // current participants.
        @Override
        public void onParticipantsEnter(List<ParticipantInfo> participantInfoList) {
            Log.I(TAG, "onParticipantsEnter");
            if (null != eventListener) {
                eventListener.onParticipantsEnter(participantInfoList);
            }
        }

        @Override
        public void onParticipantsLeave(List<ParticipantLeaveInfo> participantInfoList) {
            Log.I(TAG, "onParticipantsLeave");
            if (null != eventListener) {
                eventListener.onParticipantsLeave(participantInfoList);
            }
        }

        @Override
        public void onMsgReceive(Msg4Receive msg) {
            Log.I(TAG, "onMsgReceive");
            if (null != eventListener) {
                eventListener.onMsgReceive(msg);
            }
        }

        // Completes sendMessage: it carries the return code, message id and timestamp.
        @Override
        public void onMsgSend(int retCode, String messageId, long timeStamp) {
            Log.I(TAG, "onMsgSend");
            if (null != eventListener) {
                eventListener.onMsgSend(retCode, messageId, timeStamp);
            }
        }

        // The reduce flag and factor are forwarded unchanged; this class makes no bitrate change
        // itself.
        @Override
        public void onBandwidthImportanceChangeNotify(boolean needReduce, double reduceFactor, FeedInfo feedInfo) {
            Log.I(TAG, "onBandwidthImportanceChangeNotify");
            if (null != eventListener) {
                eventListener.onBandwidthImportanceChangeNotify(needReduce, reduceFactor, feedInfo);
            }
        }

        @Override
        public void onInviteNotify(InviteInfo inviteInfo) {
            Log.I(TAG, "onInviteNotify");
            if (null != eventListener) {
                eventListener.onInviteNotify(inviteInfo);
            }
        }

        @Override
        public void onInviteResponse(String tokenId, int errorCode, String input) {
            Log.I(TAG, "onInviteResponse");
            if (null != eventListener) {
                eventListener.onInviteResponse(tokenId, errorCode, input);
            }
        }

        @Override
        public void onInviteReply(ReplyOfInviteInfo replyInfo) {
            Log.I(TAG, "onInviteReply");
            if (null != eventListener) {
                eventListener.onInviteReply(replyInfo);
            }
        }

        @Override
        public void onReplyOfInviteNotiry(ReplyOfInviteInfo replyInfo) {
            Log.I(TAG, "onReplyOfInviteNotify");
            if (null != eventListener) {
                eventListener.onReplyOfInviteNotiry(replyInfo);
            }
        }

        @Override
        public void onReplyResponse(String inviteId, int errorCode, String input) {
            Log.I(TAG, "onReplyResponse");
            if (null != eventListener) {
                eventListener.onReplyResponse(inviteId, errorCode, input);
            }
        }

        // Delivers the result of snapshot(feedInfo).
        @Override
        public void onSnapShotComplete(Bitmap bitmap, FeedInfo feedInfo) {
            Log.I(TAG, "onSnapShotComplete");
            if (null != eventListener) {
                eventListener.onSnapShotComplete(bitmap, feedInfo);
            }
        }

        @Override
        public void onRecordFinished(String filePath) {
            Log.I(TAG, "onRecordFinished");
            if (null != eventListener) {
                eventListener.onRecordFinished(filePath);
            }
        }

        @Override
        public void onRecordInfo(String recordId) {
            Log.I(TAG, "onRecordInfo");
            if (null != eventListener) {
                eventListener.onRecordInfo(recordId);
            }
        }

        // Reports a room code from the client; the code can be passed back to joinCode.
        @Override
        public void onRoomCode(String roomCode) {
            Log.I(TAG, "onRoomCode");
            if (null != eventListener) {
                eventListener.onRoomCode(roomCode);
            }
        }
    };
}
