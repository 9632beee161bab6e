/*
 * Runs a call screen on the AlipayRtcEngine that tracks a single remote participant. onCreate
 * reads credentials from the launching Intent, registers every listener, builds an auto-publish
 * configuration, and then either creates a room or joins one. Engine events reach rtcEventListener
 * together with a handler on a dedicated background thread. Callbacks that touch views or the
 * remoteParticipant slot repost that work to uiHandler on the main thread. When an enabled custom
 * video source is chosen, a self-reposting runnable feeds two synthetic 1080p frames to the
 * engine.
 */
package com.telvimex.rtc.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alipay.mobile.artvc.client.ARTVCView;
import com.alipay.mobile.artvc.constants.PublishEventCode;
import com.alipay.mobile.artvc.constants.PublishVideoSource;
import com.alipay.mobile.artvc.constants.SubscribeEventCode;
import com.alipay.mobile.artvc.constants.VideoProfile;
import com.alipay.mobile.artvc.engine.AlipayRtcEngine;
import com.alipay.mobile.artvc.engine.AlipayRtcEngineCustomPublishListener;
import com.alipay.mobile.artvc.engine.AlipayRtcEngineEventListener;
import com.alipay.mobile.artvc.engine.AlipayRtcEngineIMListener;
import com.alipay.mobile.artvc.engine.AlipayRtcEngineInviteListener;
import com.alipay.mobile.artvc.params.CreateRoomParams;
import com.alipay.mobile.artvc.params.FeedInfo;
import com.alipay.mobile.artvc.params.InviteInfo;
import com.alipay.mobile.artvc.params.JoinRoomParams;
import com.alipay.mobile.artvc.params.Msg4Receive;
import com.alipay.mobile.artvc.params.ParticipantInfo;
import com.alipay.mobile.artvc.params.ParticipantLeaveInfo;
import com.alipay.mobile.artvc.params.PublishConfig;
import com.alipay.mobile.artvc.params.ReplyOfInviteInfo;
import com.alipay.mobile.artvc.params.RoomInfo;
import com.alipay.mobile.artvc.params.UnpublishConfig;
import com.alipay.mobile.artvc.params.UnsubscribeConfig;
import com.alipay.mobile.artvc.statistic.RealTimeStatisticReport;
import com.alipay.mobile.artvc.statistic.StatisticInfoForDebug;
import com.alipay.mobile.artvccore.api.enums.APScalingType;
import com.telvimex.rtc.R;

import java.util.Iterator;
import java.util.List;

/**
 * Call order in onCreate matters: configurePublish runs before configAutoPublish, and all
 * listeners are registered before createRoom or joinRoom, so configuration and callbacks are in
 * place when the room call is made.
 */
public class MyCallActivity extends AppCompatActivity {

    /**
     * Holds the first remote video view; onRemoteViewFirstFrame fills it only while it has no
     * child.
     */
    public FrameLayout remoteViewFrame;
    /**
     * Holds the local camera or custom-source preview, and also takes a remote view when the
     * remote frame is already occupied and this one is still empty.
     */
    public FrameLayout localViewFrame;
    public String uid;
    public TextView roomIdView;
    public String bizName;
    /**
     * Starts as the Intent's roomId; after createRoom it is replaced by the value from onRoomInfo,
     * and rtoken follows the same path.
     */
    public String roomId;
    public String rtoken;
    public String signature;
    public AlipayRtcEngine rtcEngine;
    public TextView rtokenView;
    public TextView exitView;
    /**
     * Background thread whose looper backs engineHandler; started in onCreate and quit in
     * onDestroy.
     */
    public HandlerThread engineThread = null;
    /**
     * Passed to setRtcListenerAndHandler together with rtcEventListener, which is why that
     * listener posts view work to uiHandler instead of touching views directly.
     */
    public Handler engineHandler;
    /**
     * Created with the no-argument Handler constructor inside onCreate, so it is bound to the main
     * thread's looper; view updates, remoteParticipant changes and the frame pump all run through
     * it.
     */
    public Handler uiHandler;

    /**
     * 1：创建房间
     * 其他：加入房间
     */
    public int callType;
    /**
     * The only remote user tracked: set by the first entering participant, cleared when that uid
     * leaves, and its feedList grows with each matching onPublishNotify. It is read and written
     * only inside runnables run on uiHandler.
     */
    public ParticipantInfo remoteParticipant = null;

    /**
     * Rebuilt by each configurePublish call and then handed to configAutoPublish.
     */
    public PublishConfig publishConfig;

    /**
     * 视频源模式：ScreenShare、Custom
     */
    public String sourceMode = null;


    /**
     * 是否开启视频推流
     */
    public boolean videoEnabled = false;
    /**
     * Selects the resolution in configurePublish: 0 is 720x1280, 1 is 540x960, 2 is 360x640 and 3
     * is 1080x1920; any other value sets neither a profile nor a size.
     */
    public int resolutionIndex = 1;
    /**
     * In preset mode exactly 15 picks the _15 profiles and any other value, such as 20 or 30,
     * picks the _30 ones; in custom mode the value is copied as the frame rate.
     */
    public int videoFps = 15;

    /**
     * 是否使用预定义视频编码参数
     */
    public boolean usePresetProfile = true;
    /**
     * 自定义编码参数所使用的最大码率
     */
    public int maxBitrate = 0;

    /**
     * 采集数据源
     */
    public PublishVideoSource videoSource = PublishVideoSource.VIDEO_SOURCE_CAMERA;
    /**
     * Chooses which buffer framePushRunnable pushes next; it flips whenever frameCounter is a
     * multiple of 25.
     */
    public boolean frameToggle = true;

    /**
     * 1080p 视频帧，数据量大小为 1920 * 1080 * 1.5
     */
    public byte[] frameBufferA = null;
    /**
     * Same size as frameBufferA but filled with a different byte value, so the alternating pushes
     * carry two distinct frames.
     */
    public byte[] frameBufferB = null;
    /**
     * Counts pushes since the last flip and is reset to 0 on each flip.
     */
    public int frameCounter = 0;

    /**
     * 用于模拟自定义外部采集逻辑
     */
    public Runnable framePushRunnable = new Runnable() {
        // Runs on uiHandler and reposts itself every 40 ms, about 25 pushes per second, until
        // onDestroy removes it; it keeps rescheduling even while rtcEngine is null.
        @Override
        public void run() {
            if (rtcEngine != null) {
                if (frameToggle) {
                    // The 1920x1080 size passed here must agree with the 1920*1080*3/2 byte
                    // buffers allocated in initFrameBuffers.
                    rtcEngine.pushCustomVideoData(frameBufferA, 1920, 1080, 90);
                } else {
                    rtcEngine.pushCustomVideoData(frameBufferB, 1920, 1080, 90);
                }

                // Trace from the start: run 1 pushes A, sees counter 0, flips to B and leaves
                // counter at 1. Runs 2 to 26 push B while the counter climbs to 25, and run 26
                // flips back. After the first frame, each buffer is therefore sent 25 times in a
                // row, about one second each.
                if (frameCounter % 25 == 0) {
                    frameCounter = 0;
                    frameToggle = !frameToggle;
                }
                frameCounter++;
            }

            uiHandler.postDelayed(this, 40);
        }
    };

    public View.OnClickListener leaveClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Does nothing when no engine exists; otherwise it leaves the room, closes the
            // activity and confirms with a toast.
            if (rtcEngine != null) {
                rtcEngine.leaveRoom();
                finish();
                showToast("已退出");
            }
        }
    };

    /**
     * Only logs and toasts invitation traffic; no call state changes here.
     */
    public AlipayRtcEngineInviteListener inviteListener = new AlipayRtcEngineInviteListener() {
        @Override
        public void onInviteNotify(InviteInfo inviteInfo) {
            Log.i("CallActivity", "onInviteNotify: " + inviteInfo.toString());
            showToast("onInviteNotify: " + inviteInfo.toString());
        }

        @Override
        public void onInviteResponse(String inviteTaskId, int code, String msg) {
            Log.i("CallActivity", "onInviteResponse: inviteTaskId = " + inviteTaskId + ", code = " + code + ", msg = " + msg);
            showToast("onInviteResponse: inviteTaskId = " + inviteTaskId + ", code = " + code + ", msg = " + msg);
        }

        @Override
        public void onReplyOfInviteNotify(ReplyOfInviteInfo replyOfInviteInfo) {
            Log.i("CallActivity", "onReplyOfInviteNotify: " + replyOfInviteInfo.toString());
            showToast("onReplyOfInviteNotify: " + replyOfInviteInfo.toString());
        }

        @Override
        public void onReplyResponse(String inviteTaskId, int code, String msg) {
            Log.i("CallActivity", "onReplyResponse: inviteTaskId = " + inviteTaskId + ", code = " + code + ", msg = " + msg);
            showToast("onReplyResponse: inviteTaskId = " + inviteTaskId + ", code = " + code + ", msg = " + msg);
        }
    };

    /**
     * Logs and toasts each received message and each send result; onMsgSend logs at error level
     * whatever the code is.
     */
    public AlipayRtcEngineIMListener imListener = new AlipayRtcEngineIMListener() {
        @Override
        public void onMsgReceive(Msg4Receive msg4Receive) {
            Log.i("CallActivity", "onMsgReceive, " + msg4Receive.toString());
            showToast(msg4Receive.toString());
        }

        @Override
        public void onMsgSend(int code, String msg, long msgId) {
            Log.e("CallActivity", "onMsgSend, error = " + code + ", errorMessage = " + msg + ", msgId = " + msgId);
            showToast("onMsgSend, error = " + code + ", errorMessage = " + msg + ", msgId = " + msgId);
        }

    };

    /**
     * Registered with engineHandler, so callbacks that touch views or remoteParticipant repost to
     * uiHandler, while pure logging runs wherever the callback arrives.
     */
    public AlipayRtcEngineEventListener rtcEventListener = new AlipayRtcEngineEventListener() {
        @Override
        public void onBandwidthImportanceChangeNotify(boolean isLow, double bandwidth, FeedInfo feedInfo) {
            Log.i("CallActivity", "onBandwidthImportanceChangeNotify: isLow = " + isLow + ", currentBandwidth = " + bandwidth + ", feedInfo = " + feedInfo.toString());
            // isLow chooses between the poor-network and smooth-network message; the bandwidth
            // figure is shown exactly as received.
            if (isLow) {
                showToast("当前用户网络较差，当前带宽: " + bandwidth);
            } else {
                showToast("当前用户网络流畅，当前带宽: " + bandwidth);
            }
        }

        @Override
        public void onCameraPreviewFirstFrame() {
            Log.i("CallActivity", "onCameraPreviewFirstFrame: ");
        }

        @Override
        public void onCameraPreviewInfo(final ARTVCView preview) {
            Log.i("CallActivity", "onCameraPreviewInfo: " + preview);
            // A null preview is ignored; otherwise it is attached to the local frame on the main
            // thread.
            if (preview != null) {
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Marked as a media overlay so its surface can layer above the remote
                        // view, which is added with false.
                        preview.setZOrderMediaOverlay(true);
                        localViewFrame.setVisibility(View.VISIBLE);
                        localViewFrame.addView(preview);
                        preview.setAPScalingType(APScalingType.SCALE_ASPECT_FILL);
                        preview.requestLayout();
                    }
                });
            }
        }

        @Override
        public void onCameraPreviewStop() {
            Log.i("CallActivity", "onCameraPreviewStop: ");
        }

        @Override
        public void onCommonEvent(int code, String msg, Bundle bundle) {
            Log.i("CallActivity", "onCommonEvent: eventCode = " + code + ", eventMessage = " + msg + ", extra = " + bundle);
        }

        @Override
        public void onCurrentAudioPlayoutMode(int mode) {
            Log.i("CallActivity", "onCurrentAudioPlayoutMode, mode = " + mode);
            showToast("onCurrentAudioPlayoutMode = " + mode);
        }

        @Override
        public void onCurrentNetworkType(int type) {
            Log.i("CallActivity", "onCurrentNetworkType, type = " + type);
            showToast("onCurrentNetworkType = " + type);
        }

        @Override
        public void onEnterRoom(int code) {
            Log.i("CallActivity", "onEnterRoom: " + code);
            showToast("joinRoom result = " + code);
        }

        @Override
        public void onError(int code, String msg, Bundle bundle) {
            Log.e("CallActivity", "onError, errorCode = " + code + ", errorMessage = " + msg + ", extra = " + bundle);
            showToast("Error, code = " + code);
        }

        @Override
        public void onInviteReply(ReplyOfInviteInfo replyOfInviteInfo) {
            Log.i("CallActivity", "onInviteReply: " + replyOfInviteInfo.toString());
        }

        @Override
        public void onLeaveRoom(int i) {
            Log.i("CallActivity", "onLeaveRoom: " + i);
            showToast("leave room");
        }

        @Override
        public void onParticipantsEnter(final List<ParticipantInfo> participants) {
            // The choice of participant is deferred to the main thread, where every other write to
            // remoteParticipant also happens.
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    // 只处理第一个进入的参与者
                    Iterator<ParticipantInfo> iterator = participants.iterator();
                    // Only the first list entry is examined; later entries in the same batch are
                    // ignored even when the slot is free.
                    if (iterator.hasNext()) {
                        ParticipantInfo participantInfo = iterator.next();
                        Log.i("CallActivity", "onParticipantsEnter: " + participantInfo.toString());
                        // The first participant fills the empty slot; any later arrival while the
                        // slot is held only produces the room-full toast.
                        if (remoteParticipant == null) {
                            remoteParticipant = participantInfo;
                        } else {
                            showToast("room is full!");
                        }
                    }
                }
            });
            showToast("user in, " + participants.get(0).uid);
        }

        @Override
        public void onParticipantsLeave(final List<ParticipantLeaveInfo> participants) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (ParticipantLeaveInfo participantLeaveInfo : participants) {
                        Log.i("CallActivity", "onParticipantsLeave, " + participantLeaveInfo.uid + ", exitType = " + participantLeaveInfo.exitType);
                        // Matching is by uid, so the slot is freed only when the tracked user
                        // leaves; other departures in the list are just logged.
                        if (remoteParticipant != null
                                && participantLeaveInfo.uid.equals(remoteParticipant.uid)) {
                            remoteParticipant = null;
                        }
                    }
                }
            });
            showToast("user out, " + String.valueOf(participants.get(0)));
        }

        @Override
        public void onPublishEvent(PublishConfig config, PublishEventCode code, String detail, FeedInfo feedInfo) {
            Log.i("CallActivity", "onPublishEvent: " + config + ", code = " + code + ", detail = " + detail + ", feedInfo = " + feedInfo);
            if (code.equals(PublishEventCode.PUBLISH_SUCCESS)
                    || code.equals(PublishEventCode.PUBLISH_FAIL)
                    || code.equals(PublishEventCode.PUBLISH_DISCONNECT)) {
            } else if (code.equals(PublishEventCode.PUBLISH_START)) {
            }
            showToast("publish event, " + code);
        }

        @Override
        public void onPublishNotify(final FeedInfo feedInfo) {
            Log.i("CallActivity", "onPublishNotify, " + feedInfo.toString());
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Feeds from users other than the tracked participant are not recorded, so
                    // unsubscribeClickListener can never reach them.
                    if (remoteParticipant != null && remoteParticipant.uid.equals(feedInfo.uid)) {
                        remoteParticipant.feedList.add(feedInfo);
                    }
                }
            });
            showToast("publish notify, " + feedInfo.feedId);
        }

        @Override
        public void onRecordInfo(String s) {
            Log.i("CallActivity", "onRecordInfo: " + s);
        }

        @Override
        public void onRealTimeStatisticInfo(RealTimeStatisticReport rtStatisticReport, FeedInfo feedInfo) {
        }

        @Override
        public void onRemoteViewFirstFrame(final FeedInfo feedInfo, final ARTVCView view) {
            Log.i("CallActivity", "onRemoteViewFirstFrame: " + feedInfo.toString());
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The first remote view goes into the remote frame beneath any overlay. If
                    // that frame is taken and the local frame is empty, the view goes there on
                    // top. With both frames occupied, the view is not attached at all.
                    if (remoteViewFrame.getChildCount() <= 0) {
                        view.setZOrderMediaOverlay(false);
                        remoteViewFrame.setVisibility(View.VISIBLE);
                        remoteViewFrame.addView(view);
                        view.setAPScalingType(APScalingType.SCALE_ASPECT_FILL);
                        view.requestLayout();
                    } else if (localViewFrame.getChildCount() <= 0) {
                        view.setZOrderMediaOverlay(true);
                        localViewFrame.setVisibility(View.VISIBLE);
                        localViewFrame.addView(view);
                        view.setAPScalingType(APScalingType.SCALE_ASPECT_FILL);
                        view.requestLayout();
                    }
                }
            });
            showToast(feedInfo.uid + " view display");
        }

        @Override
        public void onRemoteViewStop(FeedInfo feedInfo, ARTVCView view) {
            Log.i("CallActivity", "onRemoteViewStop: feedInfo = " + feedInfo);
        }

        @Override
        public void onRoomInfo(final RoomInfo roomInfo) {
            // A null roomInfo is treated as a failed createRoom: it is not logged, the posted
            // runnable returns early, and the failure toast is chosen below.
            if (roomInfo != null) {
                Log.i("CallActivity", "onRoomInfo: " + roomInfo.toString());
            }
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (roomInfo == null) {
                        return;
                    }
                    // roomId and rtoken are replaced with the values in roomInfo, so the text
                    // views and their copy-to-clipboard taps show the created room.
                    roomId = roomInfo.roomId;
                    rtoken = roomInfo.rtoken;
                    roomIdView.setText(roomId);
                    rtokenView.setText(rtoken);
                }
            });
            String msg = roomInfo != null ? "create room success!" : "create room failed!";
            showToast(msg);
        }

        @Override
        public void onSnapShotComplete(Bitmap bitmap, FeedInfo feedInfo) {
            Log.i("CallActivity", "onSnapShotComplete: image = " + bitmap + ", feedInfo = " + feedInfo.toString());
        }

        @Override
        public void onSubscribeEvent(FeedInfo feedInfo, SubscribeEventCode code, String detail, ARTVCView view) {
            Log.i("CallActivity", "onSubscribeEvent: " + feedInfo.toString() + ", code = " + code + ", detail = " + detail + ", view = " + view);
            switch (code) {
                case SUBSCRIBE_START:
                    break;

                case SUBSCRIBE_SUCCESS:
                    break;

                case SUBSCRIBE_FAIL:
                    break;

                case SUBSCRIBE_DISCONNECT:
                    break;
            }
            showToast("subscribe event, " + code);
        }

        @Override
        public void onSubscribeNotify(FeedInfo feedInfo, String subscriberInfo) {
            Log.i("CallActivity", "onSubscribeNotify: publisherInfo = " + feedInfo.toString() + ", subscriberInfo = " + subscriberInfo.toString());
        }

        @Override
        public void onUnpublishEvent(UnpublishConfig config, PublishEventCode code, String detail) {
            Log.i("CallActivity", "onUnpublishEvent: " + config + ", code = " + code + ", detail = " + detail);
            showToast("unpublish event, " + code);
        }

        @Override
        public void onUnpublishNotify(final FeedInfo feedInfo) {
            Log.i("CallActivity", "onUnpublishNotify: " + feedInfo.toString());
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Only an unpublish by the tracked user triggers a reaction.
                    if (remoteParticipant != null && feedInfo.uid.equals(remoteParticipant.uid)) {
                        // Unsubscribe runs before the clear because it reads feedList.get(0);
                        // clearing first would leave nothing to unsubscribe. Passing null works
                        // because the listener never reads its view argument.
                        unsubscribeClickListener.onClick(null);
                        remoteParticipant.feedList.clear();
                    }
                }
            });
            showToast("unpublish notify, " + feedInfo.feedId);
        }

        @Override
        public void onUnsubscribeEvent(FeedInfo feedInfo, SubscribeEventCode code, String detail) {
            Log.i("CallActivity", "onUnsubscribeEvent: " + feedInfo.toString() + ", code = " + code + ", detail = " + detail);
            showToast("unsubscribe evnet, " + code);
        }

        @Override
        public void onUnsubscribeNotify(FeedInfo feedInfo, String subscriberInfo) {
            Log.i("CallActivity", "onUnubscribeNotify: publisherInfo = " + feedInfo.toString() + ", subscriberInfo = " + subscriberInfo.toString());
        }

        @Override
        public void onStatisticDebugInfo(StatisticInfoForDebug statisticInfoForDebug, FeedInfo feedInfo) {
        }
    };

    /**
     * Unsubscribes only the first feed recorded for the remote participant and does nothing when
     * there is no participant or its feedList is empty. It is also invoked directly from
     * onUnpublishNotify.
     */
    public View.OnClickListener unsubscribeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (rtcEngine != null) {
                UnsubscribeConfig config = new UnsubscribeConfig();
                if (remoteParticipant != null && remoteParticipant.feedList.size() > 0) {
                    config.feedInfo = remoteParticipant.feedList.get(0);
                    rtcEngine.unsubscribe(config);
                }
            }
        }
    };

    /**
     * Handles previews of the screen and custom sources the way onCameraPreviewInfo handles the
     * camera, placing each non-null preview in the local frame.
     */
    public AlipayRtcEngineCustomPublishListener customPublishListener = new AlipayRtcEngineCustomPublishListener() {
        @Override
        public void onCustomPublishPreviewFirstFrame(PublishVideoSource videoSource) {
            Log.i("CallActivity", "onCustomPublishPreviewFirstFrame: " + videoSource);
        }

        @Override
        public void onCustomPublishPreviewInfo(PublishVideoSource videoSource, final ARTVCView preview) {
            Log.i("CallActivity", "onCustomPublishPreviewInfo: " + videoSource + ", " + preview);
            if (preview != null) {
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        preview.setZOrderMediaOverlay(true);
                        localViewFrame.setVisibility(View.VISIBLE);
                        localViewFrame.addView(preview);
                        preview.setAPScalingType(APScalingType.SCALE_ASPECT_FILL);
                        preview.requestLayout();
                    }
                });
            }
        }

        @Override
        public void onCustomPublishPreviewStop(PublishVideoSource videoSource) {
            Log.i("CallActivity", "onCustomPublishPreviewStop: " + videoSource);
        }
    };

    /**
     * 发布参数配置
     */
    public final void configurePublish() {
        // Starts from a fresh PublishConfig on every call, so any field not set below keeps
        // PublishConfig's own default.
        publishConfig = new PublishConfig();

        // Updates the videoSource field from sourceMode; onCreate later reads that field to decide
        // whether to start the custom frame pump.
        resolveVideoSource();

        publishConfig.videoSource = videoEnabled ? videoSource : PublishVideoSource.VIDEO_SOURCE_NULL;

        publishConfig.videoSource = PublishVideoSource.VIDEO_SOURCE_CAMERA;

        // Worked example with the field defaults: usePresetProfile true, videoFps 15 and
        // resolutionIndex 1 select PROFILE_540_960P_15.
        if (usePresetProfile) {
            if (videoFps == 15) {
                if (resolutionIndex == 0) {
                    publishConfig.videoProfile = VideoProfile.PROFILE_720_1280P_15;
                } else if (resolutionIndex == 1) {
                    publishConfig.videoProfile = VideoProfile.PROFILE_540_960P_15;
                } else if (resolutionIndex == 2) {
                    publishConfig.videoProfile = VideoProfile.PROFILE_360_640P_15;
                } else if (resolutionIndex == 3) {
                    publishConfig.videoProfile = VideoProfile.PROFILE_1080_1920P_15;
                }
            } else {
                if (resolutionIndex == 0) {
                    publishConfig.videoProfile = VideoProfile.PROFILE_720_1280P_30;
                } else if (resolutionIndex == 1) {
                    publishConfig.videoProfile = VideoProfile.PROFILE_540_960P_30;
                } else if (resolutionIndex == 2) {
                    publishConfig.videoProfile = VideoProfile.PROFILE_360_640P_30;
                } else if (resolutionIndex == 3) {
                    publishConfig.videoProfile = VideoProfile.PROFILE_1080_1920P_30;
                }
            }
        } else {
            // Custom mode passes frame rate, bitrate and size explicitly; with the default
            // maxBitrate of 0, that zero is passed through unchanged.
            publishConfig.videoProfile = VideoProfile.PROFILE_CUSTOM;

            publishConfig.videoCustomFps = videoFps;
            publishConfig.videoCustomMaxBitrate = maxBitrate;

            // Same index-to-size mapping as the preset branch; an index outside 0 to 3 leaves
            // width and height unset.
            if (resolutionIndex == 0) {
                publishConfig.videoCustomWidth = 720;
                publishConfig.videoCustomHeight = 1280;
            } else if (resolutionIndex == 1) {
                publishConfig.videoCustomWidth = 540;
                publishConfig.videoCustomHeight = 960;
            } else if (resolutionIndex == 2) {
                publishConfig.videoCustomWidth = 360;
                publishConfig.videoCustomHeight = 640;
            } else if (resolutionIndex == 3) {
                publishConfig.videoCustomWidth = 1080;
                publishConfig.videoCustomHeight = 1920;
            }
        }
    }

    /**
     * 创建房间
     */
    public final void createRoom() {
        CreateRoomParams params = new CreateRoomParams();

        params.uid = uid;
        params.bizName = bizName;
        // The type is fixed at 2 for every room created here.
        params.type = 2;
        params.signature = signature;

        // The code handles the outcome in onRoomInfo, which stores the new roomId and rtoken and
        // toasts success or failure.
        rtcEngine.createRoom(params);
        Log.e("test", "doCreate");
    }

    /**
     * 加入房间
     */
    public final void joinRoom() {
        JoinRoomParams params = new JoinRoomParams();

        params.uid = uid;
        params.bizName = bizName;
        params.signature = signature;

        // For a join, roomId and rtoken are the values read from the launching Intent.
        params.roomId = roomId;
        params.rtoken = rtoken;
        params.envType = 0;

        rtcEngine.joinRoom(params);

        // The views show the Intent values immediately, without waiting for onEnterRoom.
        roomIdView.setText(roomId);
        rtokenView.setText(rtoken);

        Log.e("test", "doJoin");
    }

    /**
     * 初始化自定义推流使用的视频帧缓存
     */
    public final void initFrameBuffers() {
        // 1920 * 1080 * 3 / 2 = 3,110,400 bytes per buffer; multiplying before dividing means no
        // fraction is lost.
        int picSize = 1920 * 1080 * 3 / 2;
        frameBufferA = new byte[picSize];
        frameBufferB = new byte[picSize];

        // Filling each buffer entirely with one constant, 0x80 for A and 0xFF for B, makes the two
        // frames differ when they alternate.
        for (int i = 0; i < picSize; i++) {
            frameBufferA[i] = (byte) 0x80;
            frameBufferB[i] = (byte) 0xFF;
        }
    }


    /**
     * 根据 sourceMode 确定采集数据源
     */
    public final void resolveVideoSource() {

        // A null sourceMode, or any string other than the two exact, case-sensitive matches,
        // leaves videoSource at its previous value, which is the camera by default.
        if (null != sourceMode) {
            if (sourceMode.equals("ScreenShare")) {
                videoSource = PublishVideoSource.VIDEO_SOURCE_SCREEN;
            } else if (sourceMode.equals("Custom")) {
                videoSource = PublishVideoSource.VIDEO_SOURCE_CUSTOM;
            }
        }
    }

    /**
     * Posts the work through runOnUiThread so it can be called from any thread; the clip carries
     * the label "copytext".
     */
    public void copyTextToClipboard(String copyText) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("copytext", copyText);
                clipboard.setPrimaryClip(clip);
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycall);
        remoteViewFrame = findViewById(R.id.view_fram1);
        localViewFrame = findViewById(R.id.view_fram2);
        roomIdView = findViewById(R.id.tvRoomId);
        rtokenView = findViewById(R.id.tvRToken);
        exitView = findViewById(R.id.tvExit);
        exitView.setOnClickListener(leaveClickListener);
        // Tapping either text view copies its trimmed text, so after a create or join the room id
        // or rtoken can be shared.
        rtokenView.setOnClickListener(v -> {
            String copyStr = rtokenView.getText().toString().trim();
            copyTextToClipboard(copyStr);
            showToast("已复制"+copyStr);
        });
        roomIdView.setOnClickListener(v -> {
            String copyStr = roomIdView.getText().toString().trim();
            copyTextToClipboard(copyStr);
            showToast("已复制"+copyStr);
        });

        // The event thread is created and started before the engine is set up, because
        // setRtcListenerAndHandler is given a handler built on this thread's looper.
        engineThread = new HandlerThread("rtc_engine_event_handler_thread");
        engineThread.start();
        engineHandler = new Handler(engineThread.getLooper());
        uiHandler = new Handler();

        Intent intent = getIntent();

        // A missing type extra defaults to 0, which takes the join path below; only 1 creates a
        // room.
        callType = intent.getIntExtra("type", 0);
        bizName = intent.getStringExtra("bizname");
        uid = intent.getStringExtra("uid");
        signature = intent.getStringExtra("sign");
        roomId = intent.getStringExtra("roomId");
        rtoken = intent.getStringExtra("rtoken");

        // The engine is obtained with this activity as context and receives all four listeners
        // before any room call is made.
        rtcEngine = AlipayRtcEngine.getInstance(this);
        rtcEngine.setRtcListenerAndHandler(rtcEventListener, engineHandler);
        rtcEngine.setImListener(imListener);
        rtcEngine.setInviteListener(inviteListener);
        rtcEngine.setCustomPublishListener(customPublishListener);

        configurePublish();
        // Publish settings are handed to the engine before createRoom or joinRoom is called.
        rtcEngine.configAutoPublish(publishConfig);
        if (callType == 1) {
            createRoom();
        } else {
            joinRoom();
        }

        // Frame buffers and the pump start only for an enabled custom source, and the first push
        // comes after a one-second delay.
        if (videoEnabled && videoSource == PublishVideoSource.VIDEO_SOURCE_CUSTOM) {
            initFrameBuffers();
            uiHandler.postDelayed(framePushRunnable, 1000);
        }

    }

    @Override
    protected void onDestroy() {
        // Removing the pending runnable stops the self-reposting frame pump, which would otherwise
        // keep running on the main looper after the activity is gone.
        uiHandler.removeCallbacks(framePushRunnable);
        // quit stops the event thread's looper, so messages still queued for engineHandler are
        // discarded.
        engineThread.quit();
        super.onDestroy();
    }

    public Toast toast;

    /**
     * Cancels any toast still showing so rapid events replace each other instead of queueing; the
     * most recently created toast is kept in the toast field.
     */
    public final void showToast(String content) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(this, content, Toast.LENGTH_SHORT);
        toast.show();
    }
}
