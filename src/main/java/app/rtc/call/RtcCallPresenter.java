/*
 * Runs one video call screen on the Alipay RTC engine. It reads call parameters from the launching
 * Intent, vibrates while waiting with a timeout of about 59 seconds, fetches a signature from the
 * app API and then joins the room. The engine listener is registered together with engineHandler,
 * and each callback that touches fields or the view reposts that work to mainHandler. In-call text
 * messages carry small JSON objects that tell the other side whether this side is sharing its
 * screen or has left the page. The presenter follows a single remote participant and its feeds,
 * swaps camera and screen publishing, and leaves the room and finishes the Activity when anyone
 * leaves, the timeout fires or signing keeps failing. initRtcEngine must run before the other
 * engine calls, because it creates the engine, both handlers and publishConfig.
 */
package app.rtc.call;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.artvc.client.ARTVCView;
import com.alipay.mobile.artvc.constants.PublishAudioSource;
import com.alipay.mobile.artvc.constants.PublishEventCode;
import com.alipay.mobile.artvc.constants.PublishVideoSource;
import com.alipay.mobile.artvc.constants.SubscribeEventCode;
import com.alipay.mobile.artvc.constants.VideoProfile;
import com.alipay.mobile.artvc.engine.AlipayRtcEngine;
import com.alipay.mobile.artvc.engine.AlipayRtcEngineCustomPublishListener;
import com.alipay.mobile.artvc.engine.AlipayRtcEngineEventListener;
import com.alipay.mobile.artvc.engine.AlipayRtcEngineIMListener;
import com.alipay.mobile.artvc.params.FeedInfo;
import com.alipay.mobile.artvc.params.JoinRoomParams;
import com.alipay.mobile.artvc.params.LocalAudioInfo;
import com.alipay.mobile.artvc.params.Msg4Receive;
import com.alipay.mobile.artvc.params.Msg4Send;
import com.alipay.mobile.artvc.params.ParticipantInfo;
import com.alipay.mobile.artvc.params.ParticipantLeaveInfo;
import com.alipay.mobile.artvc.params.PublishConfig;
import com.alipay.mobile.artvc.params.ReplyOfInviteInfo;
import com.alipay.mobile.artvc.params.RoomInfo;
import com.alipay.mobile.artvc.params.UnpublishConfig;
import com.alipay.mobile.artvc.params.UnsubscribeConfig;
import com.alipay.mobile.artvc.statistic.RealTimeStatisticReport;
import com.alipay.mobile.artvc.statistic.StatisticInfoForDebug;
import com.telvimex.iihuser.data.api.App.IAppApiIpml;
import com.telvimex.iihuser.data.api.IApiCallbackListener;
import com.telvimex.iihuser.response.UserInfoResponse;
import com.telvimex.iihuser.rtc.RtcCallActivity;
import com.telvimex.rtc.model.SignatureModel;
import com.google.gson.Gson;

import app.presenter.BasePresenter;
import app.rtc.CallPushManager;
import app.util.NoopLog;
import app.util.PreferenceStore;
import app.util.ToastUtil;
import common.permission.PermissionChecker;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Presenter bound to an RtcStateView; every engine action and every UI reaction of the call goes
 * through this class and the three listener fields it registers with the engine.
 */
public class RtcCallPresenter extends BasePresenter<RtcStateView> {

    /**
     * Created lazily by startVibration from the view's context and released in onDestroy.
     */
    public Vibrator vibrator;
    public UserInfoResponse userInfo;
    public Disposable timerSubscription;


    public AlipayRtcEngine rtcEngine;

    public String roomId;
    public String partyId;
    /**
     * Set once the first participant enters; leaveRoomAndFinish uses it to decide whether a
     * call-over report is still owed.
     */
    public boolean participantsEntered;
    public String roomToken;
    public String userId;
    public String phoneNumber;
    public String sourceUm;
    public PublishConfig publishConfig;
    public Handler engineHandler;
    public Handler mainHandler;
    /**
     * Counts signature retries over the presenter's lifetime; requestSignature allows three
     * retries, so four requests in all, before it gives up.
     */
    public int retryCount = 0;
    /**
     * The one remote user this call follows; its feedList is filled by onPublishNotify and emptied
     * by onUnpublishNotify.
     */
    public ParticipantInfo remoteParticipant = null;
    public String signature = null;
    /**
     * Chooses between the engine's fixed VideoProfile values (true) and a custom width, height,
     * fps and bitrate (false) in configurePublish.
     */
    public boolean useDefaultProfile = true;
    public int fps = 30;
    /**
     * Index 0 to 3 selects 720x1280, 540x960, 360x640 or 1080x1920; the default 3 with fps 30
     * gives PROFILE_1080_1920P_30.
     */
    public int resolutionIndex = 3;
    public int maxBitrate = 0;
    public HandlerThread engineThread = null;
    /**
     * True while this side publishes its screen instead of the camera; flipped only by
     * toggleShare.
     */
    public boolean sharingScreen = false;
    /**
     * Remote sharing state, written from incoming shareState messages; the share frame is visible
     * only while remoteSharing is true and remoteLeftPage is false.
     */
    public boolean remoteSharing = false;
    public volatile boolean remoteLeftPage = false;
    /**
     * Requested together with request code 1024; onPermissionResult checks only the first result,
     * which belongs to CAMERA.
     */
    public String[] permissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE,
    };
    /**
     * Engine callbacks; each handler below that changes presenter state or the view does so inside
     * mainHandler.post.
     */
    public AlipayRtcEngineEventListener engineEventListener = new AlipayRtcEngineEventListener() {
        @Override
        public void onRoomInfo(final RoomInfo roomInfo) {
            // A null RoomInfo means the room could not be created, so the screen is closed instead
            // of waiting for a join.
            if (roomInfo != null) {
                // The room id and token replace the values read from the Intent, so a later
                // joinRoom uses what the engine returned.
                mainHandler.post(() -> {
                    roomId = roomInfo.roomId;
                    roomToken = roomInfo.rtoken;
                });
            } else {
                showToast("通话创建失败,请重试");
                finishActivity();
            }
        }

        @Override
        public void onCameraPreviewFirstFrame() {
        }

        @Override
        public void onCameraPreviewInfo(ARTVCView view) {
            // Preview views are handed to the view only when non-null.
            if (view != null) mainHandler.post(() -> RtcCallPresenter.this.view.onCameraPreviewInfo(view));
        }

        @Override
        public void onCameraPreviewStop() {

        }

        @Override
        public void onEnterRoom(int i) {
            NoopLog.error("ALI_RTC", "onEnterRoom: " + i);
            // Once in the room, switchShareScreen(true) unpublishes any screen feed and publishes
            // the camera, so a call always starts on the camera.
            mainHandler.post(() -> switchShareScreen(true));
        }

        @Override
        public void onLeaveRoom(int i) {

        }

        @Override
        public void onUnpublishNotify(FeedInfo feedInfo) {
            mainHandler.post(() -> {
                // Unsubscribe must run before the clear, since unsubscribeRemoteFeed reads
                // feedList.get(0).
                if (remoteParticipant != null && feedInfo.uid.equals(remoteParticipant.uid)) {
                    unsubscribeRemoteFeed();
                    remoteParticipant.feedList.clear();
                }
            });
        }

        @Override
        public void onUnpublishEvent(UnpublishConfig unpublishConfig, PublishEventCode publishEventCode, String s) {
            NoopLog.error("ALI_RTC", "onUnPublishEvent");
        }

        @Override
        public void onPublishNotify(final FeedInfo feedInfo) {
            mainHandler.post(() -> {
                NoopLog.error("test", "feed:->" + feedInfo.toString());
                // Feeds that arrive before onParticipantsEnter has set remoteParticipant, or that
                // belong to other users, are dropped.
                if (remoteParticipant != null && remoteParticipant.uid.equals(feedInfo.uid)) {
                    remoteParticipant.feedList.add(feedInfo);
                }
            });

        }

        @Override
        public void onSubscribeNotify(FeedInfo feedInfo, String s) {
            NoopLog.error("ALI_RTC", "onSubscribeNotify: publisherInfo = " + feedInfo.toString()
                    + ", subscriberInfo = " + s.toString());
        }

        @Override
        public void onSnapShotComplete(Bitmap bitmap, FeedInfo feedInfo) {
            NoopLog.error("ALI_RTC", "onSnapShotComplete: image = " + bitmap
                    + ", feedInfo = " + feedInfo.toString());
        }

        @Override
        public void onUnsubscribeNotify(FeedInfo feedInfo, String s) {
            NoopLog.error("ALI_RTC", "onUnubscribeNotify: publisherInfo = " + feedInfo.toString()
                    + ", subscriberInfo = " + s.toString());
        }

        @Override
        public void onParticipantsEnter(final List<ParticipantInfo> list) {
            // The whole list goes to the view, but only its first entry can become
            // remoteParticipant, and only if none is set yet.
            mainHandler.post(() -> {
                // Only the first participant of the list is looked at
                Iterator<ParticipantInfo> iterator = list.iterator();
                if (iterator.hasNext()) {
                    ParticipantInfo p = iterator.next();
                    NoopLog.error("test", "->" + p.toString());
                    if (remoteParticipant == null) remoteParticipant = p;
                }
                // Marks the shared call state as CALLING; this and participantsEntered are set
                // even when the list is empty.
                RtcCallActivity.CALL_STATE = RtcCallActivity.CallState.CALLING;
                participantsEntered = true;
                RtcCallPresenter.this.view.onParticipantsEnter(list);
            });
        }

        @Override
        public void onParticipantsLeave(List<ParticipantLeaveInfo> list) {
            mainHandler.post(() -> {
                // Clears remoteParticipant if it is in the list; the call ends whichever
                // participant left.
                for (ParticipantLeaveInfo participant : list) {
                    if (remoteParticipant != null && participant.uid.equals(remoteParticipant.uid)) {
                        remoteParticipant = null;
                    }
                }
                showToast("通话结束");
                leaveRoomAndFinish();
            });
        }

        @Override
        public void onPublishEvent(
                PublishConfig publishConfig,
                PublishEventCode publishEventCode,
                String feedId,
                FeedInfo feedInfo
        ) {

            if (publishEventCode.equals(PublishEventCode.PUBLISH_SUCCESS)) {
            } else if (publishEventCode.equals(PublishEventCode.PUBLISH_START)) {
            } else if (publishEventCode.equals(PublishEventCode.PUBLISH_FAIL) || publishEventCode.equals(PublishEventCode.PUBLISH_DISCONNECT)) {
            }
        }

        @Override
        public void onSubscribeEvent(
                FeedInfo feedInfo,
                SubscribeEventCode subscribeEventCode,
                String feedId,
                ARTVCView artvcView
        ) {
            switch (subscribeEventCode) {
                case SUBSCRIBE_START:
                    NoopLog.error("ALI_RTC", "---->SUBSCRIBE_START");
                    break;
            }
        }

        @Override
        public void onUnsubscribeEvent(
                FeedInfo feedInfo,
                SubscribeEventCode subscribeEventCode,
                String s
        ) {
            NoopLog.error("ALI_RTC", "unsubscribe evnet, " + subscribeEventCode);
        }

        // Errors only raise a toast with the code; the call stays up.
        @Override
        public void onError(int errorCode, String errorMsg, Bundle extraData) {
            showToast("连接错误（" + errorCode + ")");
        }

        @Override
        public void onRemoteViewFirstFrame(FeedInfo feedInfo, ARTVCView artvcView) {
            mainHandler.post(() -> {
                RtcCallPresenter.this.view.onRemoteViewFirstFrame(feedInfo, artvcView);
                // After the first remote frame the share frame is shown again if the peer is still
                // sharing and has not left its page.
                RtcCallPresenter.this.view.showShareFram(remoteSharing && !remoteLeftPage);
            });

        }

        @Override
        public void onRemoteViewStop(FeedInfo feedInfo, ARTVCView artvcView) {
            Log.i("ALI_RTC", "onRemoteViewStop: feedInfo = " + feedInfo);
        }

        @Override
        public void onCurrentNetworkType(int type) {
            Log.i("ALI_RTC", "onCurrentNetworkType, type = " + type);
        }

        @Override
        public void onCurrentAudioPlayoutMode(int audioPlayoutMode) {
            Log.i("ALI_RTC", "onCurrentAudioPlayoutMode, mode = " + audioPlayoutMode);
        }

        @Override
        public void onRealTimeStatisticInfo(RealTimeStatisticReport report, FeedInfo feedInfo) {
        }

        @Override
        public void onStatisticDebugInfo(StatisticInfoForDebug statisticInfo, FeedInfo feedInfo) {
        }

        @Override
        public void onBandwidthImportanceChangeNotify(boolean middleOrlow, double qualityScore, FeedInfo
                feedInfo) {

            // Only a drop to middle or low bandwidth is reported; recovery is silent.
            if (middleOrlow) {
                showToast("当前网络较差");
            }
        }

        @Override
        public void onRecordInfo(String s) {
        }

        @Override
        public void onInviteReply(ReplyOfInviteInfo replyOfInviteInfo) {
            Log.i("ALI_RTC", "onInviteReply: " + replyOfInviteInfo.toString());
        }

        @Override
        public void onCommonEvent(int i, String s, Bundle bundle) {

        }
    };
    /**
     * Receives the preview of a custom-published source, such as the screen feed published by
     * switchShareScreen(false).
     */
    public AlipayRtcEngineCustomPublishListener customPublishListener = new AlipayRtcEngineCustomPublishListener() {

        @Override
        public void onCustomPublishPreviewFirstFrame(PublishVideoSource publishVideoSource) {
            Log.e("ALI_RTC", "onCustomPublishPreviewFirstFrame: " + publishVideoSource);
        }

        @Override
        public void onCustomPublishPreviewInfo(PublishVideoSource publishVideoSource, ARTVCView artvcView) {
            NoopLog.error("ALI_RTC", "onCustomPublishPreviewInfo: " + publishVideoSource + ", " + artvcView);
            // The preview view is forwarded on the main thread only when the engine supplies one.
            if (artvcView != null) mainHandler.post(() -> view.onCustomPublishPreviewInfo(publishVideoSource, artvcView));
        }

        @Override
        public void onCustomPublishPreviewStop(PublishVideoSource publishVideoSource) {
            Log.e("ALI_RTC", "onCustomPublishPreviewStop: " + publishVideoSource);
        }
    };

    /**
     * True while audio flows in both directions; toggleAudio flips it after changing the engine
     * state.
     */
    public volatile boolean audioEnabled = true;
    /**
     * Parses incoming text messages as JSON with a "type" field; a parse failure or a missing
     * field lands in the catch block and is only logged.
     */
    public AlipayRtcEngineIMListener imListener = new AlipayRtcEngineIMListener() {
        @Override
        public void onMsgReceive(Msg4Receive receiveMsg) {
            NoopLog.error("ALI_RTC", "onMsgReceive, " + receiveMsg.toString());
            if (!TextUtils.isEmpty(receiveMsg.msg)) {
                try {
                    JSONObject j = JSON.parseObject(receiveMsg.msg);
                    String type = j.getString("type");
                    if (!TextUtils.isEmpty("type")) {
                        // "leavePage" carries isLeavePage and "shareState" carries isShareScreen,
                        // each as 1 or 0, matching what sendLeavePageState and sendShareState
                        // write; other types are ignored.
                        switch (type) {
                            case "leavePage":
                                int isLeavePage = j.getIntValue("isLeavePage");
                                // Any value other than 1, including a missing key that getIntValue
                                // reads as 0, counts as not left.
                                remoteLeftPage = (isLeavePage == 1);
                                NoopLog.error("ALI_RTC", "getMsg:leavePage->leaveState:" + remoteLeftPage + "|shareState:" + remoteSharing);
                                mainHandler.post(() -> {
                                    RtcCallPresenter.this.view.showShareFram(!remoteLeftPage && remoteSharing);
                                });


                                break;
                            case "shareState":
                                int isShare = j.getIntValue("isShareScreen");
                                remoteSharing = (isShare == 1);
                                // A new share state also clears the left-page flag, so a fresh
                                // share is shown even if the peer had earlier reported leaving its
                                // page.
                                remoteLeftPage = false;
                                // Only the start of sharing is pushed to the view here; a stop is
                                // shown the next time showShareFram runs from a leavePage message
                                // or onRemoteViewFirstFrame.
                                if (remoteSharing) {
                                    mainHandler.post(() -> RtcCallPresenter.this.view.showShareFram(remoteSharing));
                                }
                                NoopLog.error("ALI_RTC", "getMsg:shareState->leaveState:" + remoteLeftPage + "|shareState:" + remoteSharing);


                                break;
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    NoopLog.error("ALI_RTC", "rtc receive msg type error");

                }
            }
        }

        @Override
        public void onMsgSend(int error, String errorMessage, long msgId) {
            NoopLog.error("ALI_RTC", "onMsgSend, error = " + error + ", errorMessage = " + errorMessage + ", msgId = " + msgId);

        }

    };
    public IAppApiIpml appApi;
    public CallPushManager callReporter;

    /**
     * Instantiates a new Rtc call presenter.
     *
     * @param stateView the state view
     */
    public RtcCallPresenter(RtcStateView stateView) {
        super(stateView);
        // One API instance is shared by signature requests and by the call-over reporter.
        appApi = new IAppApiIpml();
        callReporter = new CallPushManager();
        callReporter.setApi(appApi);
    }

    /**
     * Start call effects.
     */
    public void startCallEffects() {
        // Pairs the ringing vibration with the call timeout; resetCallUi undoes both.
        startVibration();
        startCallTimeout();
    }

    public final void cancelVibration() {
        if (vibrator != null) vibrator.cancel();
    }

    /**
     * Toggle share.
     */
    public void toggleShare() {
        // The current flag is passed before it flips: false, meaning not sharing, makes
        // switchShareScreen publish the screen, and true makes it publish the camera again; the
        // peer is then told the new state.
        switchShareScreen(sharingScreen);
        sharingScreen = !sharingScreen;
        sendShareState();
    }

    /**
     * Request permissions if needed.
     */
    public void requestPermissionsIfNeeded() {
        // The check uses the application context, but the request needs the Activity, so the
        // view's context is assumed to be an Activity.
        PermissionChecker checker = new PermissionChecker(view.getmContext().getApplicationContext());
        boolean lacksPermissions = checker.lacksPermissions(permissions);
        if (lacksPermissions) {
            ActivityCompat.requestPermissions((Activity) view.getmContext(), permissions, 1024);
        }
    }

    /**
     * Builds publishConfig from useDefaultProfile, fps and resolutionIndex; an index outside 0 to
     * 3 leaves the profile or custom size unset.
     */
    public final void configurePublish() {
        publishConfig = new PublishConfig();
        publishConfig.videoSource = PublishVideoSource.VIDEO_SOURCE_CAMERA;
        if (useDefaultProfile) {
            // Only an fps of exactly 15 picks the 15 fps profiles; any other value, such as 24,
            // falls to the 30 fps branch.
            if (this.fps == 15) {
                if (this.resolutionIndex == 0) {
                    publishConfig.videoProfile = VideoProfile.PROFILE_720_1280P_15;
                } else if (this.resolutionIndex == 1) {
                    publishConfig.videoProfile = VideoProfile.PROFILE_540_960P_15;
                } else if (this.resolutionIndex == 2) {
                    publishConfig.videoProfile = VideoProfile.PROFILE_360_640P_15;
                } else if (this.resolutionIndex == 3) {
                    publishConfig.videoProfile = VideoProfile.PROFILE_1080_1920P_15;
                }
            } else {
                if (this.resolutionIndex == 0) {
                    publishConfig.videoProfile = VideoProfile.PROFILE_720_1280P_30;
                } else if (this.resolutionIndex == 1) {
                    publishConfig.videoProfile = VideoProfile.PROFILE_540_960P_30;
                } else if (this.resolutionIndex == 2) {
                    publishConfig.videoProfile = VideoProfile.PROFILE_360_640P_30;
                } else if (this.resolutionIndex == 3) {
                    publishConfig.videoProfile = VideoProfile.PROFILE_1080_1920P_30;
                }
            }
        } else {
            // In custom mode fps and maxBitrate go to the engine unchanged, including a maxBitrate
            // of 0.
            publishConfig.videoProfile = VideoProfile.PROFILE_CUSTOM;
            publishConfig.videoCustomFps = this.fps;
            publishConfig.videoCustomMaxBitrate = this.maxBitrate;
            if (this.resolutionIndex == 0) {
                publishConfig.videoCustomWidth = 720;
                publishConfig.videoCustomHeight = 1280;
            } else if (this.resolutionIndex == 1) {
                publishConfig.videoCustomWidth = 540;
                publishConfig.videoCustomHeight = 960;
            } else if (this.resolutionIndex == 2) {
                publishConfig.videoCustomWidth = 360;
                publishConfig.videoCustomHeight = 640;
            } else if (this.resolutionIndex == 3) {
                publishConfig.videoCustomWidth = 1080;
                publishConfig.videoCustomHeight = 1920;
            }
        }
    }

    /**
     * Start call timeout.
     */
    public void startCallTimeout() {

        // Disposing the previous subscription first keeps two timeouts from running when this is
        // called again.
        disposeTimer(timerSubscription);
        // intervalRange emits 0 to 59, one per second starting immediately, so value 59 arrives
        // about 59 seconds after the start.
        timerSubscription = Observable.intervalRange(0L, 60L, 0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(time -> {
                    // Reaching the last tick means the call was never answered in time, because
                    // resetCallUi disposes this timer once the call goes ahead.
                    if (time == 59L) {
                        leaveRoomAndFinish();
                        showToast("通话已结束");
                    }
                });

    }

    public final void disposeTimer(Disposable subscription) {
        if (subscription != null) {
            subscription.dispose();
        }
    }

    /**
     * Needs signature from requestSignature and roomId and roomToken from the Intent or
     * onRoomInfo; the engine replies through onEnterRoom or onError.
     */
    public final void joinRoom() {
        JoinRoomParams joinRoomParams = new JoinRoomParams();
        joinRoomParams.uid = userId;
        joinRoomParams.bizName = "YOUR_BIZ_NAME";
        joinRoomParams.signature = signature;
        joinRoomParams.roomId = roomId;
        joinRoomParams.rtoken = roomToken;
        joinRoomParams.envType = 0;
        rtcEngine.joinRoom(joinRoomParams);
    }

    /**
     * Reset call ui.
     */
    public void resetCallUi() {
        // Stops ringing, starts the signature request that leads to joinRoom, and cancels the
        // unanswered-call timeout.
        this.cancelVibration();
        this.requestSignature();
        this.disposeTimer(timerSubscription);
        view.showLineOnBtn(View.GONE);
    }

    public final void unsubscribeRemoteFeed() {
        if (rtcEngine != null) {
            UnsubscribeConfig unsubscribeConfig = new UnsubscribeConfig();
            // Only the first feed of the remote participant is unsubscribed, and nothing is sent
            // when there is none.
            if (remoteParticipant != null && remoteParticipant.feedList.size() > 0) {
                unsubscribeConfig.feedInfo = remoteParticipant.feedList.get(0);
                rtcEngine.unsubscribe(unsubscribeConfig);
            }
        }
    }

    /**
     * Start vibration.
     */
    public void startVibration() {
        // The vibrator is reused on later calls; the pattern below repeats from index 0 until
        // cancelVibration or onDestroy.
        if (vibrator == null) {
            vibrator = (Vibrator) view.getmContext().getSystemService(Service.VIBRATOR_SERVICE);
        }
        // Android reads the pattern as off, on, off: wait 1000 ms, vibrate 1000 ms, pause 2000 ms,
        // then repeat.
        long[] vibrateTime = {1000, 1000, 2000};
        vibrator.vibrate(vibrateTime, 0);
    }

    /**
     * Leave room and finish.
     */
    public void leaveRoomAndFinish() {
        // A call-over report is sent only when no participant ever entered, such as on the
        // unanswered timeout.
        if (!participantsEntered) {
            callReporter.sendCallOver(phoneNumber, sourceUm, roomId, this.partyId, null);
        }
        // The engine is left before the Activity finishes; onDestroy then leaves again and
        // destroys the engine.
        if (rtcEngine != null) rtcEngine.leaveRoom();
        ((Activity) view.getmContext()).finish();
    }

    /**
     * Finishes the hosting activity if a view is attached.
     */
    public final void finishActivity() {
        // Guards the engine-thread callback in onRoomInfo against a view that is already detached.
        if (view == null) {
            return;
        }
        ((Activity) view.getmContext()).finish();
    }

    /**
     * Gets room id *
     */
    public String getRoomId() {
        return this.roomId;
    }

    /**
     * Init rtc engine.
     *
     * @param intent the intent
     */
    public void initRtcEngine(Intent intent) {

        // The party id is read separately from the other extras because only leaveRoomAndFinish
        // uses it.
        this.setPartyId(intent.getStringExtra("partyId"));
        engineThread = new HandlerThread("rtc_engine_event_handler_thread");
        engineThread.start();
        engineHandler = new Handler(engineThread.getLooper());
        // The no-argument Handler binds to the calling thread's Looper, so this method must run on
        // the main thread for mainHandler to post to the UI.
        mainHandler = new Handler();
        rtcEngine = AlipayRtcEngine.getInstance(view.getmContext());
        // The listener is registered together with engineHandler, the Handler of engineThread;
        // callbacks that touch state repost to mainHandler for that reason.
        rtcEngine.setRtcListenerAndHandler(engineEventListener, engineHandler);
        rtcEngine.setCustomPublishListener(customPublishListener);
        // Arguments are passed as (false, true); publishing is then started by hand in onEnterRoom
        // through switchShareScreen.
        rtcEngine.setAutoPublishSubscribe(false, true);
        rtcEngine.setImListener(imListener);
        requestPermissionsIfNeeded();
        readIntentExtras(intent);
        // configurePublish must run before configAutoPublish and before any switchShareScreen,
        // which writes into publishConfig.
        configurePublish();
        rtcEngine.configAutoPublish(publishConfig);
    }

    public final void readIntentExtras(Intent intent) {
        userId = intent.getStringExtra("uid");
        roomId = intent.getStringExtra("roomId");
        roomToken = intent.getStringExtra("rtoken");
        phoneNumber = intent.getStringExtra("phoneNumber");
        sourceUm = intent.getStringExtra("sourceUm");
    }

    /**
     * Send leave page state.
     *
     * @param on the on
     */
    public void sendLeavePageState(boolean on) {
        // The leave-page state is sent only while this side shares its screen, since the peer uses
        // it only to hide the share frame.
        if (sharingScreen) {
            JSONObject j = new JSONObject();
            j.put("type", "leavePage");
            j.put("isLeavePage", on ? 1 : 0);
            Msg4Send m = new Msg4Send();
            m.msg = j.toJSONString();
            rtcEngine.sendMessage(m);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is stopped first so a late tick cannot call leaveRoomAndFinish on a destroyed
        // screen.
        disposeTimer(timerSubscription);
        // callReporter is set to null after reset, so nothing may report through it after
        // onDestroy.
        callReporter.reset();
        callReporter = null;
        // The engine leaves the room before it is destroyed; the engine thread is quit only
        // afterwards, so any work already queued on it can finish.
        if (rtcEngine != null) {
            rtcEngine.leaveRoom();
            rtcEngine.destroy();
        }
        if (engineThread != null) {
            engineThread.quitSafely();
            engineThread = null;
        }
        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
    }

    /**
     * On new intent.
     *
     * @param intent the intent
     */
    public void onNewIntent(Intent intent) {

    }

    /**
     * On engine activity result.
     *
     * @param requestCode the request code
     * @param resultCode  the result code
     * @param intent      the intent
     */
    public void onEngineActivityResult(int requestCode, int resultCode, Intent intent) {
        // Activity results go to the engine when it exists; before initRtcEngine they are dropped.
        if (rtcEngine != null) {
            rtcEngine.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * On permission result.
     *
     * @param requestCode  the request code
     * @param permissions  the permissions
     * @param grantResults the grant results
     */
    public void onPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        // The engine sees the permission result first; the toast looks only at the first grant,
        // which is CAMERA for the request made here.
        rtcEngine.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults != null && grantResults.length > 0) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showToast("缺少必要权限");
            }
        }
    }

    /**
     * Request signature.
     */
    public void requestSignature() {
        // The user info is parsed once from the JSON stored under "userRawString" and cached;
        // userId is then replaced by its login id.
        if (userInfo == null) {
            userInfo = new Gson().fromJson(PreferenceStore.getInstance(view.getmContext().getApplicationContext()).getString("userRawString"), UserInfoResponse.class);
            userId = userInfo.getUserLoginId();
        }
        // On success the signature is stored and joinRoom runs at once, so the room id and token
        // must already be set.
        appApi.doGetRtcSignature("", this.userId, "", "", new IApiCallbackListener<SignatureModel>() {
            @Override
            public void onSuccess(SignatureModel response) {
                signature = response.getData().getSignature();
                view.changeState("正在创建通话");

                joinRoom();
            }

            @Override
            public void onFailure(String code, String msg) {

                // Each failure retries immediately with no delay; after the fourth failed request
                // the toast shows the last code and the Activity finishes.
                if (retryCount < 3) {
                    retryCount++;
                    requestSignature();
                } else {
                    showToast("连接错误(" + code + ")");
                    ((Activity) view.getmContext()).finish();

                }

            }
        });

    }


    /**
     * Switch share screen.
     *
     * @param shareScreen the share screen
     */
    public void switchShareScreen(boolean shareScreen) {
        // true returns to the camera: the screen feed is unpublished and the shared publishConfig
        // is set back to the camera source and republished.
        if (shareScreen) {
            UnpublishConfig unpublishConfig = new UnpublishConfig();
            unpublishConfig.videoSource = PublishVideoSource.VIDEO_SOURCE_SCREEN;
            rtcEngine.unpublish(unpublishConfig);
            publishConfig.videoSource = PublishVideoSource.VIDEO_SOURCE_CAMERA;
            rtcEngine.publish(publishConfig);
            view.onShareBtnChange("分享\n屏幕");
        } else {
            // false starts sharing: the camera is unpublished and a fresh PublishConfig with only
            // the screen source is published, so the fields set in configurePublish are not used
            // for the screen.
            UnpublishConfig unpublishConfig = new UnpublishConfig();
            unpublishConfig.videoSource = PublishVideoSource.VIDEO_SOURCE_CAMERA;
            rtcEngine.unpublish(unpublishConfig);
            PublishConfig publishConfig = new PublishConfig();
            publishConfig.videoSource = PublishVideoSource.VIDEO_SOURCE_SCREEN;
            rtcEngine.publish(publishConfig);
            view.onShareBtnChange("取消\n分享");
        }
    }

    public final void sendShareState() {
        JSONObject j = new JSONObject();
        // Sends the already flipped flag, so the peer's remoteSharing matches this side's
        // sharingScreen; the receiving code reads the same two keys.
        j.put("isShareScreen", sharingScreen ? 1 : 0);
        j.put("type", "shareState");
        Msg4Send m = new Msg4Send();
        m.msg = j.toJSONString();
        rtcEngine.sendMessage(m);
        NoopLog.error("ALI_RTC", "send");
    }

    /**
     * Sets party id.
     *
     * @param id the id
     */
    public void setPartyId(String id) {
        this.partyId = id;
    }


    /**
     * Switch camera.
     */
    public void switchCamera() {
        // The camera cannot be switched while the screen, not the camera, is being published.
        if (sharingScreen) {
            ToastUtil.show("当前无法切换摄像头");
            return;
        }
        if (rtcEngine != null) {
            rtcEngine.switchCamera();

        }
    }

    /**
     * Toggle audio.
     */
    public void toggleAudio() {
        // Remote playback and the local microphone are muted or restored together; the local
        // source is set to none when muting and to the mic when unmuting.
        if (audioEnabled) {
            rtcEngine.muteAllRemoteAudio(true);
            LocalAudioInfo info = new LocalAudioInfo();
            info.audioSource = PublishAudioSource.AUDIO_SOURCE_NULL;
            rtcEngine.muteLocalAudio(info, true);
        } else {
            rtcEngine.muteAllRemoteAudio(false);
            LocalAudioInfo info = new LocalAudioInfo();
            info.audioSource = PublishAudioSource.AUDIO_SOURCE_MIC;
            rtcEngine.muteLocalAudio(info, false);
        }
        // The flag flips only after the engine calls, and the view gets the new value, so true
        // means sound is on.
        audioEnabled = !audioEnabled;
        view.onSoundChange(audioEnabled);
    }

}
