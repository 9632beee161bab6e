/*
 * Runs one side of a one-to-one video call. It gets a signature, has the RTC engine create a room,
 * and pushes a call invitation with the room id and token to the peer. It then tracks the remote
 * participant and switches the local stream between camera and screen. Engine events are
 * registered on a dedicated handler thread, and most handlers post to the main-thread handler
 * before touching presenter fields or the view. For the "doctorVedio" source, a once-a-second
 * countdown warns as order time runs out and, on expiry, reloads the order and posts a status
 * update. initFromIntent must run before any other engine call, because it creates the engine, its
 * thread and the publish config; onDestroy releases them.
 */
package app.rtc;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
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
import com.alipay.mobile.artvc.params.CreateRoomParams;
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
import com.telvimex.iihuser.data.Constants;
import com.telvimex.iihuser.data.api.App.IAppApiIpml;
import com.telvimex.iihuser.data.api.IApiCallbackListener;
import com.telvimex.iihuser.model.response.BaseModel;
import com.telvimex.iihuser.model.response.DoctorVideoOrderResponse;
import com.telvimex.iihuser.response.PushResponce;
import com.telvimex.iihuser.response.UserInfoResponse;
import com.telvimex.iihuser.rtc.CallIOverHintActivity;
import com.telvimex.iihuser.rtc.RtcCallActivity;
import com.telvimex.rtc.model.SignatureModel;
import com.umeng.message.PushAgent;

import app.download.RequestParams;
import app.download.RequestUtil;
import app.download.ResponseCallback;
import app.util.ActivityHelper;
import app.util.CollectionUtils;
import app.util.NoopLog;
import app.util.PreferenceStore;
import app.util.ToastUtil;

import app.ui.ConfirmDialog;
import app.presenter.BasePresenter;
import common.permission.PermissionChecker;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class RtcCallPresenter extends BasePresenter<RtcCallView> {
    /**
     * Set to true only when a remote participant enters the room. hangUp uses it to tell a
     * connected call from one that was never answered.
     */
    private boolean isCaller;
    private Handler mainHandler;
    /**
     * Peer state learned from "shareState" and "leavePage" messages. The share frame is shown only
     * while remoteSharing is true and leaveState is false.
     */
    private boolean remoteSharing;
    private boolean leaveState;
    private AlipayRtcEngine rtcEngine;
    private IAppApiIpml api;
    private String phoneNumber;
    private String roomId;
    private String roomToken;
    private String partyId;
    private UserInfoResponse userInfo;
    private Disposable timerDisposable;
    /**
     * Epoch millis read from the intent. startCallTimer moves startTime forward by 1000 each tick,
     * so endTime - startTime is the remaining order time.
     */
    private long startTime;
    private long endTime;
    private ConfirmDialog timeWarnDialog;
    private boolean timeWarnShown;
    private ConfirmDialog solveDialog;
    private String orderId;
    private CallPushManager signalClient;
    private AlipayRtcEngineEventListener rtcEventListener;
    private Handler rtcHandler;
    /**
     * Latches after the countdown reaches zero, so the leave-and-reload sequence runs once even
     * though the interval keeps ticking.
     */
    private boolean timeExpired;
    private Disposable ackTimer;
    /**
     * Once true, sendOrderUpdate returns before posting, so a finished order is not updated twice.
     */
    private boolean orderFinished;
    private DoctorVideoOrderResponse videoOrder;
    private String userId;
    private String signature;
    /**
     * The first remote participant seen. Its feedList collects the feeds it publishes, and it is
     * cleared when that uid leaves.
     */
    private ParticipantInfo participant = null;
    private String peerId;

    /**
     * Inputs to configurePublish. With these defaults (preset on, 30 fps, level 0) the profile
     * becomes PROFILE_720_1280P_30.
     */
    private boolean usePresetProfile = true;
    private int fps = 30;
    private int resolutionLevel = 0;
    private int maxBitrate = 0;

    private PublishConfig publishConfig;
    private HandlerThread rtcThread = null;

    /**
     * Going by switchShareScreen, this is true while the screen source is published and false
     * while the camera is. It starts as true before anything is published.
     */
    private boolean cameraMode = true;

    private String fromType;

    /**
     * Requested together under request code 1024. The grant results come back in this order, so
     * index 0 is the camera.
     */
    private String[] requiredPermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE
    };
    /**
     * True while both local and remote audio are unmuted. toggleMute flips it after applying the
     * change.
     */
    private volatile boolean isAudioEnabled = true;

    /**
     * The push client shares this presenter's API instance. The early getUserInfo call caches the
     * stored profile, so the view and its context must already be usable here.
     */
    public RtcCallPresenter(RtcCallView view) {
        super(view);
        signalClient = new CallPushManager();
        api = new IAppApiIpml();
        signalClient.setApi(api);
        getUserInfo();

    }

    /**
     * Leaves the room first in every branch. If a participant joined and the call came from a
     * doctor video order, the user is asked whether the order is resolved. If nobody ever joined,
     * a call-over push tells the peer to stop ringing before the screen closes.
     */
    public void hangUp() {

        if (rtcEngine != null) {
            rtcEngine.leaveRoom();
        }
        if (isCaller) {
            if ("doctorVedio".equals(fromType)) {
                showSolveConfirmDialog();
            } else {
                finishActivity();
            }
        } else {
            // The peer is addressed by phoneNumber and peerId, and roomId and partyId let it match
            // the invitation it received.
            signalClient.sendCallOver(phoneNumber, peerId, roomId, partyId, null);
            finishActivity();
        }


    }


    /**
     * Start of the outgoing-call chain: signature, then createRtcRoom, then onRoomInfo, then
     * sendCallInvite. The user id from the intent is replaced here by the stored login id, and
     * that id is what room creation uses. rtcEngine must already exist, so initFromIntent has to
     * run first.
     */
    public void requestRtcSignature() {
        userId = getUserInfo().getUserLoginId();
        NoopLog.error("test", "id:" + userId);
        api.doGetRtcSignature("", userId, "",
                "", new IApiCallbackListener<SignatureModel>() {
                    @Override
                    public void onSuccess(SignatureModel signatureModel) {
                        signature = signatureModel.getData().getSignature();
                        view.onSignSuccess(signatureModel);
                        createRtcRoom();
                    }

                    @Override
                    public void onFailure(String msg, String errorCode) {
                        NoopLog.error("ALI_RTC", "error");
                        // Without a signature no room can be created, so the call screen is closed
                        // rather than left waiting.
                        toast("通话创建失败,请重试");
                        finishActivity();
                    }
                });
    }

    public void onShareClick() {
        switchShareScreen();

    }

    /**
     * Asks only when at least one permission is missing. The answer reaches
     * forwardPermissionResult through the activity.
     */
    public void requestPermissions() {
        PermissionChecker mPermissionChecker = new PermissionChecker(view.getmContext().getApplicationContext());
        if (mPermissionChecker.hasMissingPermissions(requiredPermissions)) {
            ActivityCompat.requestPermissions((Activity) view.getmContext(), requiredPermissions,
                    1024);
        }
    }

    /**
     * Maps fps and resolutionLevel onto either a preset profile or custom dimensions. fps 15
     * selects the 15 fps presets, and any other value selects the 30 fps presets. A
     * resolutionLevel outside 0 to 3 sets no profile in the preset branch and no size in the
     * custom branch. Levels 0, 1, 2 and 3 mean 720x1280, 540x960, 360x640 and 1080x1920.
     */
    private void configurePublish() {

        publishConfig = new PublishConfig();
        publishConfig.videoSource = PublishVideoSource.VIDEO_SOURCE_CAMERA;
        if (usePresetProfile) {
            if (fps == 15) {
                if (resolutionLevel == 0) {
                    publishConfig.videoProfile = VideoProfile.PROFILE_720_1280P_15;
                } else if (resolutionLevel == 1) {
                    publishConfig.videoProfile = VideoProfile.PROFILE_540_960P_15;
                } else if (resolutionLevel == 2) {
                    publishConfig.videoProfile = VideoProfile.PROFILE_360_640P_15;
                } else if (resolutionLevel == 3) {
                    publishConfig.videoProfile = VideoProfile.PROFILE_1080_1920P_15;
                }
            } else {
                if (resolutionLevel == 0) {
                    publishConfig.videoProfile = VideoProfile.PROFILE_720_1280P_30;
                } else if (resolutionLevel == 1) {
                    publishConfig.videoProfile = VideoProfile.PROFILE_540_960P_30;
                } else if (resolutionLevel == 2) {
                    publishConfig.videoProfile = VideoProfile.PROFILE_360_640P_30;
                } else if (resolutionLevel == 3) {
                    publishConfig.videoProfile = VideoProfile.PROFILE_1080_1920P_30;
                }
            }
        } else {
            // In the custom branch, fps and maxBitrate are passed through unchanged, so fps 24
            // with maxBitrate 0 yields a custom 24 fps config with bitrate 0.
            publishConfig.videoProfile = VideoProfile.PROFILE_CUSTOM;
            publishConfig.videoCustomFps = fps;
            publishConfig.videoCustomMaxBitrate = maxBitrate;
            if (resolutionLevel == 0) {
                publishConfig.videoCustomWidth = 720;
                publishConfig.videoCustomHeight = 1280;
            } else if (resolutionLevel == 1) {
                publishConfig.videoCustomWidth = 540;
                publishConfig.videoCustomHeight = 960;
            } else if (resolutionLevel == 2) {
                publishConfig.videoCustomWidth = 360;
                publishConfig.videoCustomHeight = 640;
            } else if (resolutionLevel == 3) {
                publishConfig.videoCustomWidth = 1080;
                publishConfig.videoCustomHeight = 1920;
            }
        }
    }

    /**
     * Any earlier ack timer is disposed first, so a repeated invite restarts the 60-second window
     * rather than running two windows.
     */
    private void startAckTimeout() {
        disposeSafely(ackTimer);
        // intervalRange(0, 60, 0, 1, SECONDS) emits 0 immediately and then 1 through 59 at
        // one-second steps, so the last value, 59, arrives about 59 seconds after the invite was
        // pushed.
        ackTimer = Observable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // The call is abandoned only if the engine still lists no remote users at that
                    // last tick. A peer that joined at any point before then keeps the call alive.
                    if (aLong == 59 && rtcEngine != null && CollectionUtils.isNullOrEmpty(rtcEngine.getRemoteUsers())) {
                        hangUp();
                        toast("对方无应答");
                        finishActivity();
                    }
                });
    }

    /**
     * finish marks the update that ends the order. silent sends the update without acting on its
     * result. When a finishing, non-silent update finds the order already ORDER_COMPLETED, no
     * request is sent and the user goes straight to the call-over hint screen.
     */
    private void sendOrderUpdate(boolean finish, boolean silent) {
        if (!silent && finish && videoOrder != null &&
                "ORDER_COMPLETED".equals(videoOrder.getStatusId())) {
            orderFinished = true;
            RtcCallActivity.CALL_STATE = RtcCallActivity.CallState.CALL_OVER;
            ActivityHelper.startActivityAndFinishNoAnim(view.getmContext(), CallIOverHintActivity.class);
            return;
        }
        // statusId and partyName are sent only when an order was loaded or passed in the intent,
        // otherwise just the identifiers are posted.
        RequestParams requestParams = new RequestParams();
        requestParams.put("partyRole", "MEMBER");
        requestParams.put("reqOrdId", orderId);
        if (videoOrder != null) {
            requestParams.put("statusId", videoOrder.getStatusId());
            requestParams.put("partyName", videoOrder.getPartyNameProcess());
        }
        requestParams.put("groupName", getUserInfo().getGroupName());
        requestParams.put("partyImgUrl", getUserInfo().getUserPhoto());
        requestParams.put("departmentId", getUserInfo().getDepartmentId());
        // Uses the first company of the stored user, so the profile must have a non-empty company
        // list.
        requestParams.put("companyPartyId", getUserInfo().getCompanyList().get(0).getPartyId());


        // Checked after the parameters are built. If an earlier update already finished the order,
        // nothing is posted.
        if (orderFinished) {
            return;
        }
        // The request is tied to compositeDisposable, so it is disposed with the presenter's other
        // managed requests.
        RequestUtil.postManaged(compositeDisposable, new ResponseCallback<BaseModel>(Constants.API.ORDER_PROCESS) {
            @Override
            public void onError(int errorCode, String errorMessage) {
                super.onError(errorCode, errorMessage);
                // A non-silent failure still closes the screen. When finishing, it also marks the
                // order finished so no later update is posted.
                if (!silent) {
                    if (finish) {
                        orderFinished = true;
                    }
                    finishActivity();
                }
            }

            @Override
            public void onSuccess(BaseModel baseModel) {
                if (!silent) {
                    if (finish) {
                        orderFinished = true;
                        ActivityHelper.startActivityAndFinishNoAnim(view.getmContext(), CallIOverHintActivity.class);
                    } else {
                        finishActivity();
                    }
                }
            }
        }, requestParams);
    }

    private void disposeSafely(Disposable disposable) {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * The engine answers asynchronously through onRoomInfo, which stores the room id and token and
     * sends the invitation. type is fixed at 2 for every room created here.
     */
    private void createRtcRoom() {
        CreateRoomParams params = new CreateRoomParams();
        params.uid = userId;
        params.bizName = "YOUR_RTC_BIZ_NAME";
        params.type = 2;
        params.signature = signature;
        rtcEngine.createRoom(params);
        NoopLog.error("test", "doCreate:");
    }

    /**
     * Joins with whatever userId, roomId and roomToken currently hold. In this presenter the room
     * fields are filled by onRoomInfo.
     */
    public void joinRtcRoom() {
        JoinRoomParams params = new JoinRoomParams();
        params.uid = userId;
        params.bizName = "YOUR_RTC_BIZ_NAME";
        params.signature = signature;
        params.roomId = roomId;
        params.rtoken = roomToken;
        params.envType = 0;
        rtcEngine.joinRoom(params);
        NoopLog.error("test", "doJoin");
    }

    // 发送回话请求
    private void sendCallInvite() {
        // Marks the call as waiting, then pushes a "call_create" event carrying the room id, room
        // token, this device's push registration id, caller phone, display name, timestamp and
        // avatar. Publishing starts at once through switchShareScreen, before the push result is
        // known.
        NoopLog.error("test", "roomId:" + roomId + "/" + roomToken);
        RtcCallActivity.CALL_STATE = RtcCallActivity.CallState.WAITING;
        HashMap<String, String> extraMap = new HashMap<>();
        extraMap.put("roomId", roomId);
        extraMap.put("rtoken", roomToken);
        // The registration id lets the callee address its reply push back to this device.
        extraMap.put("sourceUm", PushAgent.getInstance(view.getmContext().getApplicationContext()).getRegistrationId());
        extraMap.put("phoneNumber", getUserInfo().getMobilePhone());
        extraMap.put("userName", getUserInfo() == null ?
                "来自用户的来电" : "来自" + getUserInfo().getFirstName() + "的来电");
        extraMap.put("event", "call_create");
        extraMap.put("time", String.valueOf(System.currentTimeMillis()));
        extraMap.put("userAvatar", getUserInfo().getUserPhoto());

        // phoneNumber and partyId come from the intent and select the callee. The answer-timeout
        // window starts only after the push succeeds.
        signalClient.sendPushMessage(extraMap,
                phoneNumber, "msgContent", "message", "",
                partyId, new CallPushManager.PushCallback() {

                    @Override
                    public void onSuccess2(PushResponce pushResponce) {
                        view.onSendSuccess();

                        startAckTimeout();
                    }

                    @Override
                    public void onFailure(String msg, String errorCode) {
                        toast("通话失败(" + msg + ")");
                        finishActivity();
                    }
                });
        // On the first call cameraMode is still true, so this unpublishes the screen source,
        // publishes the camera and tells the peer that no screen is shared.
        switchShareScreen();
    }

    /**
     * Only the participant's first recorded feed is unsubscribed. Nothing happens when there is no
     * tracked participant or it has no feeds.
     */
    private void unsubscribeParticipantFeed() {
        if (rtcEngine != null) {
            UnsubscribeConfig config = new UnsubscribeConfig();
            if (participant != null && participant.feedList.size() > 0) {
                config.feedInfo = participant.feedList.get(0);
                rtcEngine.unsubscribe(config);
            }
        }
    }

    /**
     * Dismisses dialogs and stops both timers before tearing down the engine, so no tick or
     * callback reaches a destroyed engine or view. The engine thread is quit last, after the
     * engine has been destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (solveDialog != null) {
            solveDialog.dismiss();
            solveDialog = null;
        }
        if (timeWarnDialog != null) {
            timeWarnDialog.dismiss();
            timeWarnDialog = null;
        }
        disposeSafely(ackTimer);
        RequestUtil.disposeSafely(timerDisposable);
        if (rtcEngine != null) {
            rtcEngine.leaveRoom();
            rtcEngine.destroy();
        }
        if (rtcThread != null) {
            rtcThread.quitSafely();
            rtcThread = null;
        }
        signalClient.reset();
        api = null;
    }

    /**
     * Shows a loading state, refetches the order, stores it in videoOrder and passes finish on to
     * sendOrderUpdate. The fresh status decides whether the order is already completed. If the
     * fetch fails, the screen closes without any update.
     */
    private void loadOrderDetail(boolean finish) {
        RequestParams params = new RequestParams();
        params.put("reqOrdId", orderId);
        showLoading("正在加载");
        RequestUtil.postManaged(compositeDisposable, new ResponseCallback<DoctorVideoOrderResponse>(Constants.API.VIDEO_ORDER, view) {

            @Override
            public void onError(int errorCode, String errorMessage) {
                super.onError(errorCode, errorMessage);
                toast("状态更新失败");
                finishActivity();

            }

            @Override
            public void onSuccess(DoctorVideoOrderResponse videoOrderResponse) {
                videoOrder = videoOrderResponse;
                sendOrderUpdate(finish, false);
            }
        }, params);
    }

    /**
     * The global call state becomes CALL_OVER even when the view is gone, so other screens never
     * see a stale call.
     */
    private void finishActivity() {
        RtcCallActivity.CALL_STATE = RtcCallActivity.CallState.CALL_OVER;
        if (view == null) {
            return;
        }
        ((Activity) view.getmContext()).finish();

    }

    public String getFromType() {
        return fromType;
    }

    public String getRoomId() {
        return roomId;
    }

    /**
     * Loads the stored profile on first use and caches it for the presenter's lifetime. Later
     * changes to the stored profile are not seen.
     */
    private UserInfoResponse getUserInfo() {
        if (userInfo == null) {
            userInfo = PreferenceStore.getUserInfo(view.getmContext());
        }
        return userInfo;
    }

    /**
     * The order matters. fromType must be set before startCallTimer checks it, the listener must
     * exist before it is registered, and the thread must be started before its looper feeds
     * rtcHandler. configurePublish must run before configAutoPublish and before any
     * switchShareScreen call, because both read publishConfig.
     */
    public void initFromIntent(Intent intent) {

        fromType = intent.getStringExtra("fromType");
        startTime = intent.getLongExtra("startTime", 0);
        endTime = intent.getLongExtra("endTime", 0);
        orderId = intent.getStringExtra("orderId");
        videoOrder = (DoctorVideoOrderResponse) intent.getSerializableExtra("orderData");
        setPartyId(intent.getStringExtra("partyId"));

        // With fromType "doctorVedio" and no startTime or endTime extras, both are 0, so the first
        // tick finds 0 >= 0 and ends the order time at once.
        startCallTimer();
        createEventListener();

        // Engine events are delivered on this thread's looper, which keeps them off the main
        // thread. Each handler posts UI and state work to mainHandler.
        rtcThread = new HandlerThread("rtc_engine_event_handler_thread");
        rtcThread.start();
        rtcHandler = new Handler(rtcThread.getLooper());
        // The no-argument Handler binds to the calling thread's looper, so this method must run on
        // the main thread for posted view updates to be safe.
        mainHandler = new Handler();

        rtcEngine = AlipayRtcEngine.getInstance(view.getmContext()); // 获取实例
        rtcEngine.setRtcListenerAndHandler(rtcEventListener, rtcHandler);
        rtcEngine.setCustomPublishListener(customPublishListener);
        // Publishing in this presenter happens through explicit publish and unpublish calls in
        // switchShareScreen.
        rtcEngine.setAutoPublishSubscribe(false, true);
        rtcEngine.setImListener(imListener);


        requestPermissions();
        readIntentExtras(intent);


        configurePublish();
        rtcEngine.configAutoPublish(publishConfig);
    }

    /**
     * Runs only for doctor video orders. Each tick after a one-second delay treats startTime as
     * the current time. Example: with 10,000 ms left, the view receives 10000, 9000, down to 1000,
     * and on the next tick startTime equals endTime, so it receives -1 and the order is reloaded
     * with finish set.
     */
    private void startCallTimer() {
        if (!"doctorVedio".equals(fromType)) {
            return;
        }
        RequestUtil.disposeSafely(timerDisposable);
        timerDisposable = Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            if (!timeExpired) {
                // The expiry branch leaves the room before reloading the order, so media stops
                // even if the order request fails.
                if (startTime >= endTime) {
                    if (view != null) {
                        view.timerCount(-1);
                    }
                    if (rtcEngine != null) {
                        rtcEngine.leaveRoom();
                    }
                    loadOrderDetail(true);

                    timeExpired = true;
                } else {
                    long surplusTime = endTime - startTime;
                    NoopLog.error("test", "time:" + surplusTime);
                    // Below five minutes (300,000 ms) the warning dialog is requested on every
                    // tick, but showTimeWarning shows it only once. Only the last ten seconds are
                    // sent to the view as a countdown.
                    if (surplusTime < 5 * 60 * 1000) {
                        if (surplusTime <= 10000) {
                            if (view != null) {
                                view.timerCount(surplusTime);
                            }
                        }
                        showTimeWarning(surplusTime);
                    }
                    // A simulated clock: remaining time falls by exactly one second per emission,
                    // whatever the wall clock does.
                    startTime += 1000;
                }
            }
        }, Throwable::printStackTrace);
    }

    /**
     * Builds the engine event listener. Many callbacks only log or do nothing. The handlers that
     * change fields or the view post that work to mainHandler, so participant and the call flags
     * are changed on one thread.
     */
    private void createEventListener() {
        rtcEventListener = new AlipayRtcEngineEventListener() {
            @Override
            public void onEnterRoom(int i) {
                NoopLog.error("ALI_RTC", "onEnterRoom: " + i);
            }

            @Override
            public void onLeaveRoom(int i) {
            }

            @Override
            public void onParticipantsEnter(List<ParticipantInfo> list) {
                NoopLog.error("test", "onParticipantsEnter");
                mainHandler.post(() -> {
                    for (ParticipantInfo info1 : list) {
                        // Only the first participant ever seen is kept. Later arrivals, or others
                        // in the same list, are ignored while one is tracked.
                        if (participant == null) {
                            participant = info1;
                        }

                    }
                    RtcCallActivity.CALL_STATE = RtcCallActivity.CallState.CALLING;
                    // A remote party has joined. From now on hangUp takes the connected-call path
                    // instead of sending a call-over push.
                    isCaller = true;
                    // A silent update tells the server the video has started. Its result neither
                    // finishes the order nor closes the screen.
                    if (videoOrder != null &&
                            "REQ_WAITING_VIDEO".equals(videoOrder.getStatusId())) {
                        sendOrderUpdate(false, true);
                    }
                    view.onParticipantsEnter(list);
                });

            }

            @Override
            public void onParticipantsLeave(List<ParticipantLeaveInfo> list) {
                mainHandler.post(() -> {
                    for (ParticipantLeaveInfo leaveInfo : list) {
                        if (participant != null && leaveInfo.uid.equals(participant.uid)) {
                            participant = null;
                        }
                    }
                    // The call ends when any participant leaves, whether or not that participant
                    // was the tracked one.
                    toast("通话结束");
                    hangUp();

                });

            }

            @Override
            public void onCurrentNetworkType(int i) {
                NoopLog.error("ALI_RTC", "onCurrentNetworkType, type = " + i);
            }

            @Override
            public void onSubscribeEvent(FeedInfo feedInfo, SubscribeEventCode code, String s, ARTVCView artvcView) {
                switch (code) {
                    case SUBSCRIBE_SUCCESS:
                    case SUBSCRIBE_FAIL:
                    case SUBSCRIBE_DISCONNECT:
                        break;
                    case SUBSCRIBE_START:
                        break;
                    default:
                        break;
                }
                NoopLog.error("ALI_RTC", "subscribe event, " + code);
            }

            @Override
            public void onUnsubscribeEvent(FeedInfo feedInfo, SubscribeEventCode code, String s) {
                NoopLog.error("ALI_RTC", "unsubscribe evnet, " + code);
            }

            @Override
            public void onPublishEvent(PublishConfig publishConfig, PublishEventCode code, String s, FeedInfo feedInfo) {
                if (code.equals(PublishEventCode.PUBLISH_SUCCESS) || code.equals(PublishEventCode.PUBLISH_FAIL)
                        || code.equals(PublishEventCode.PUBLISH_DISCONNECT)) {
                } else if (code.equals(PublishEventCode.PUBLISH_START)) {
                }

            }

            @Override
            public void onUnpublishEvent(UnpublishConfig unpublishConfig, PublishEventCode code, String msg) {
                NoopLog.error("ALI_RTC", "onUnPublishEvent");
            }

            @Override
            public void onPublishNotify(FeedInfo feedInfo) {
                // A feed is recorded only for the tracked participant. Feeds from anyone else are
                // not kept.
                mainHandler.post(() -> {
                    if (participant != null && participant.uid.equals(feedInfo.uid)) {
                        participant.feedList.add(feedInfo);
                    }

                });
            }

            @Override
            public void onUnpublishNotify(FeedInfo feedInfo) {

                NoopLog.error("ALI_RTC", "onUnpublishNotify: " + feedInfo.toString());
                mainHandler.post(() -> {
                    if (participant != null && feedInfo.uid.equals(participant.uid)) {
                        // The first recorded feed is unsubscribed before the list is cleared.
                        // Clearing first would leave no feed to unsubscribe.
                        unsubscribeParticipantFeed();
                        participant.feedList.clear();
                    }
                });

            }

            @Override
            public void onSubscribeNotify(FeedInfo publisherInfo, String subscriberInfo) {
                NoopLog.error("ALI_RTC", "onSubscribeNotify: publisherInfo = " + publisherInfo.toString()
                        + ", subscriberInfo = " + subscriberInfo.toString());
            }

            @Override
            public void onUnsubscribeNotify(FeedInfo publisherInfo, String subscriberInfo) {
                NoopLog.error("ALI_RTC", "onUnubscribeNotify: publisherInfo = " + publisherInfo.toString()
                        + ", subscriberInfo = " + subscriberInfo.toString());

            }

            @Override
            public void onCameraPreviewInfo(ARTVCView artvcView) {
                if (artvcView != null) {
                    mainHandler.post(() -> view.onCameraPreviewInfo(artvcView));
                }

            }

            @Override
            public void onCameraPreviewFirstFrame() {

            }

            @Override
            public void onCameraPreviewStop() {

            }

            @Override
            public void onRemoteViewFirstFrame(FeedInfo feedInfo, ARTVCView artvcView) {
                // Each new remote first frame reapplies the share-frame state from the latest peer
                // messages.
                mainHandler.post(() -> {
                    view.onRemoteViewFirstFrame(feedInfo, artvcView);
                    view.showShareFram(remoteSharing && !leaveState);
                });
            }

            @Override
            public void onRemoteViewStop(FeedInfo feedInfo, ARTVCView artvcView) {
                NoopLog.error("ALI_RTC", "onRemoteViewStop: feedInfo = " + feedInfo);
            }

            @Override
            public void onError(int i, String s, Bundle bundle) {
                toast("连接错误（" + i + ")");
            }

            @Override
            public void onCommonEvent(int i, String s, Bundle bundle) {

            }

            @Override
            public void onCurrentAudioPlayoutMode(int i) {
                NoopLog.error("ALI_RTC", "onCurrentAudioPlayoutMode, mode = " + i);
            }

            // A room result arrives after createRtcRoom. With a result, the id and token are
            // stored on the main thread and the invitation is pushed. With no result, the call
            // cannot proceed and the screen closes.
            @Override
            public void onRoomInfo(RoomInfo roomInfo) {
                if (roomInfo != null) {
                    mainHandler.post(() -> {
                        roomId = roomInfo.roomId;
                        roomToken = roomInfo.rtoken;
                        sendCallInvite();
                    });
                } else {
                    toast("通话创建失败,请重试");
                    finishActivity();
                }
            }

            @Override
            public void onInviteReply(ReplyOfInviteInfo replyOfInviteInfo) {
                NoopLog.error("ALI_RTC", "onInviteReply: " + replyOfInviteInfo.toString());

            }

            @Override
            public void onRealTimeStatisticInfo(RealTimeStatisticReport report, FeedInfo feedInfo) {

            }

            @Override
            public void onStatisticDebugInfo(StatisticInfoForDebug info, FeedInfo feedInfo) {

            }

            @Override
            public void onSnapShotComplete(Bitmap image, FeedInfo feedInfo) {

            }

            @Override
            public void onRecordInfo(String info) {
                NoopLog.error("ALI_RTC", "onRecordInfo: " + info);
            }

            // Only a true flag is shown to the user. A false flag and the percentage are ignored.
            @Override
            public void onBandwidthImportanceChangeNotify(boolean b, double percentage, FeedInfo feedInfo) {

                if (b) {
                    toast("当前网络较差");
                }
            }

        };
    }

    /**
     * phoneNumber is the callee address used by the invitation and call-over pushes. userId set
     * here is later replaced in requestRtcSignature before room creation.
     */
    private void readIntentExtras(Intent intent) {
        int callType = intent.getIntExtra("type", 0);
        phoneNumber = intent.getStringExtra("phoneNumber");

        userId = intent.getStringExtra("uid");

    }

    /**
     * Forwards the custom-source preview view to the view on the main thread. The other two
     * callbacks only log.
     */
    private AlipayRtcEngineCustomPublishListener customPublishListener =
            new AlipayRtcEngineCustomPublishListener() {
                @Override
                public void onCustomPublishPreviewFirstFrame(PublishVideoSource publishVideoSource) {
                    NoopLog.error("ALI_RTC", "onCustomPublishPreviewFirstFrame: " + publishVideoSource);
                }

                @Override
                public void onCustomPublishPreviewStop(PublishVideoSource publishVideoSource) {
                    NoopLog.error("ALI_RTC", "onCustomPublishPreviewStop: " + publishVideoSource);
                }

                @Override
                public void onCustomPublishPreviewInfo(PublishVideoSource publishVideoSource,
                                                       ARTVCView artvcView) {
                    NoopLog.error("ALI_RTC", "onCustomPublishPreviewInfo: " + publishVideoSource +
                            ", " + artvcView);
                    if (artvcView != null) {
                        mainHandler.post(() -> view.onCustomPublishPreviewInfo(publishVideoSource, artvcView));
                    }
                }
            };


    /**
     * Reads peer status messages of the form {"type":..., ...}. Empty messages, messages without a
     * type, unknown types and unparsable JSON change nothing.
     */
    private AlipayRtcEngineIMListener imListener = new AlipayRtcEngineIMListener() {
        @Override
        public void onMsgReceive(Msg4Receive msg4Receive) {
            NoopLog.error("ALI_RTC", "onMsgReceive, " + msg4Receive.toString());
            if (TextUtils.isEmpty(msg4Receive.msg)) {
                return;
            }
            try {
                JSONObject msgJson = JSON.parseObject(msg4Receive.msg);
                String type = msgJson.getString("type");
                if (!TextUtils.isEmpty(type)) {
                    switch (type) {
                        case "leavePage":
                            // getIntValue yields 0 when the key is missing, so a message without
                            // isLeavePage counts as "back on the page".
                            int isLeavePage = msgJson.getIntValue("isLeavePage");
                            leaveState = isLeavePage == 1;
                            NoopLog.error("ALI_RTC", "getMsg:leavePage->leaveState:" + leaveState + "|shareState:" + remoteSharing);
                            mainHandler.post(() -> view.showShareFram(!leaveState && remoteSharing));
                            break;
                        case "shareState":
                            int isShareScreen = msgJson.getIntValue("isShareScreen");
                            remoteSharing = isShareScreen == 1;
                            // A new share state resets the leave flag. Only a switch to sharing
                            // shows the frame here, and a stop leaves the frame as it is.
                            leaveState = false;
                            if (remoteSharing) {
                                mainHandler.post(() -> view.showShareFram(true));
                            }
                            NoopLog.error("ALI_RTC", "getMsg:shareState->leaveState:" + leaveState + "|shareState:" + remoteSharing);
                            break;
                    }
                }
            } catch (Exception e) {
                NoopLog.error("ALI_RTC", "rtc receive msg type error");
            }

        }

        @Override
        public void onMsgSend(int errcode, String message, long msgId) {
            NoopLog.error("ALI_RTC", "onMsgSend, error = " + errcode + ", errorMessage = " + message + ", msgId = " + msgId);
        }
    };

    /**
     * Sends the leave flag only while the screen source is published, since the peer only uses it
     * to hide or show shared content.
     */
    public void sendLeavePageState(boolean isLeavePage) {
        if (cameraMode) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "leavePage");
            jsonObject.put("isLeavePage", isLeavePage ? 1 : 0);
            Msg4Send sendMsg = new Msg4Send();
            sendMsg.msg = jsonObject.toJSONString();
            rtcEngine.sendMessage(sendMsg);
        }
    }

    /**
     * One toggle silences both directions: all remote audio, plus the local stream, whose source
     * is switched to AUDIO_SOURCE_NULL. The reverse branch restores the microphone. The flag flips
     * only after the engine calls, and the view receives the new state.
     */
    public void toggleMute() {
        if (isAudioEnabled) {
            rtcEngine.muteAllRemoteAudio(true);
            LocalAudioInfo localAudioInfo = new LocalAudioInfo();
            localAudioInfo.audioSource = PublishAudioSource.AUDIO_SOURCE_NULL;
            rtcEngine.muteLocalAudio(localAudioInfo, true);
        } else {
            rtcEngine.muteAllRemoteAudio(false);
            LocalAudioInfo localAudioInfo = new LocalAudioInfo();
            localAudioInfo.audioSource = PublishAudioSource.AUDIO_SOURCE_MIC;
            rtcEngine.muteLocalAudio(localAudioInfo, false);
        }
        isAudioEnabled = !isAudioEnabled;
        view.onSoundChange(isAudioEnabled);

    }

    /**
     * Passed on to the engine, which is expected to handle screen capture results. Nothing happens
     * before initFromIntent has created the engine.
     */
    public void forwardActivityResult(int requestCode, int resultCode, Intent intent) {

        if (rtcEngine != null) {
            rtcEngine.onActivityResult(requestCode, resultCode, intent);
        }

    }

    /**
     * Requires initFromIntent to have run. The toast checks only index 0, so a camera denial shows
     * it but a microphone or phone-state denial alone does not.
     */
    public void forwardPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        rtcEngine.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults != null && grantResults.length > 0 &&
                grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            toast("缺少必要权限");
        }
    }

    /**
     * Swaps the published source. When cameraMode is true it publishes the camera and clears the
     * flag, labeling the button "share screen". When false it publishes the screen and sets the
     * flag, labeling the button "cancel share". The peer is then told the result.
     */
    public void switchShareScreen() {
        if (cameraMode) {
            UnpublishConfig unpublishConfig = new UnpublishConfig();
            unpublishConfig.videoSource = PublishVideoSource.VIDEO_SOURCE_SCREEN;
            rtcEngine.unpublish(unpublishConfig);
            // publishConfig is the one built by configurePublish, so the camera is republished
            // with the configured profile. It must not be null here.
            publishConfig.videoSource = PublishVideoSource.VIDEO_SOURCE_CAMERA;
            rtcEngine.publish(publishConfig);
            cameraMode = false;
            view.onShareBtnChange("分享\n屏幕");
        } else {
            UnpublishConfig unpublishConfig = new UnpublishConfig();
            unpublishConfig.videoSource = PublishVideoSource.VIDEO_SOURCE_CAMERA;
            rtcEngine.unpublish(unpublishConfig);
            // The screen stream uses a fresh config with only the source set, so none of the
            // camera profile settings apply to it.
            PublishConfig screenPublishConfig = new PublishConfig();
            screenPublishConfig.videoSource = PublishVideoSource.VIDEO_SOURCE_SCREEN;
            cameraMode = true;
            rtcEngine.publish(screenPublishConfig);
            view.onShareBtnChange("取消\n分享");
        }
        sendShareState();

    }

    /**
     * The peer reads isShareScreen 1 as "screen shared", which matches cameraMode being true after
     * the switch.
     */
    private void sendShareState() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("isShareScreen", cameraMode ? 1 : 0);
        jsonObject.put("type", "shareState");
        Msg4Send sendMsg = new Msg4Send();
        sendMsg.msg = jsonObject.toJSONString();
        rtcEngine.sendMessage(sendMsg);
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    /**
     * Shows at most once per presenter, even though the timer requests it every tick below five
     * minutes. Minutes round up: 250,000 ms gives 250000 / 60000 + 1 = 5, and 59,999 ms gives 1.
     * The dialog has no cancel button and cannot be dismissed except by confirming.
     */
    private void showTimeWarning(long surplusTime) {
        if (timeWarnShown) {
            return;
        }
        timeWarnShown = true;
        if (timeWarnDialog == null) {
            timeWarnDialog = new ConfirmDialog(view.getmContext());
        }
        long minute = surplusTime / 60000 + 1;
        timeWarnDialog.setMessage("当前通话时长剩余不足" + (minute >= 1 ? minute : 1) + "分钟,清注意使用。");
        timeWarnDialog.getCancelView().setVisibility(View.GONE);
        timeWarnDialog.setSureText("我已知晓");
        timeWarnDialog.setCancelable(false);
        timeWarnDialog.setSureListener(view -> timeWarnDialog.dismiss());
        timeWarnDialog.show();
    }

    /**
     * Asks whether the problem is solved. "Not solved" just closes the screen. "Solved" reloads
     * the order and sends a non-finishing update, which closes the screen on success.
     */
    private void showSolveConfirmDialog() {
        if (view == null) {
            return;
        }
        if (solveDialog == null) {
            solveDialog = new ConfirmDialog(view.getmContext());
        }
        solveDialog.setMessage("是否问题已解决并确认已完成订单?");
        solveDialog.setSureText("已解决");
        solveDialog.setCancelText("未解决");
        solveDialog.setCancelable(false);
        solveDialog.setCancelListener(view -> {
            solveDialog.dismiss();
            finishActivity();
        });
        solveDialog.setSureListener(view -> {
            solveDialog.dismiss();
            loadOrderDetail(false);
        });
        solveDialog.show();

    }

    /**
     * Switching is refused while the screen source is published, because no camera stream is live
     * then.
     */
    public void switchCamera() {
        if (cameraMode) {
            ToastUtil.showToast("当前无法切换摄像头");
        } else if (rtcEngine != null) {
            rtcEngine.switchCamera();
        }
    }
}
