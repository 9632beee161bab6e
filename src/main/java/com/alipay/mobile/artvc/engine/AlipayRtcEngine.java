/*
 * Exposes one process-wide real-time audio/video engine that passes each business call to an
 * ARTVCManager and relays the manager's events back to listeners the caller registers. getInstance
 * builds the single instance under a lock. The constructor creates the manager around the internal
 * artvcEventListener and installs a WebSocketProcessor signal sender for the app's configured
 * server address. Each manager event is logged and, when both its target listener and eventHandler
 * are set, posted to that handler, so listener code runs on the handler's thread. Room creation
 * and joining can first peel a server address off the uid and switch the signal sender before the
 * manager acts. Call setRtcListenerAndHandler before expecting events, because events that arrive
 * while the handler or listener is null are dropped, not queued.
 */
package com.alipay.mobile.artvc.engine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;

import com.alipay.mobile.artvc.client.ARTVCView;
import com.alipay.mobile.artvc.constants.PublishEventCode;
import com.alipay.mobile.artvc.constants.PublishVideoSource;
import com.alipay.mobile.artvc.constants.SubscribeEventCode;
import com.alipay.mobile.artvc.constants.VideoProfile;
import com.alipay.mobile.artvc.dragonfly.transfer.DeviceRegisterReq;
import com.alipay.mobile.artvc.dragonfly.transfer.DragonflyEventListener;
import com.alipay.mobile.artvc.log.Log;
import com.alipay.mobile.artvc.log.Logger;
import com.alipay.mobile.artvc.manager.ARTVCEventListener;
import com.alipay.mobile.artvc.manager.ARTVCManager;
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
import com.alipay.mobile.artvc.params.ServerType;
import com.alipay.mobile.artvc.params.SubscribeConfig;
import com.alipay.mobile.artvc.params.UnpublishConfig;
import com.alipay.mobile.artvc.params.UnsubscribeConfig;
import com.alipay.mobile.artvc.report.ReportInterface;
import com.alipay.mobile.artvc.statistic.RealTimeStatisticReport;
import com.alipay.mobile.artvc.statistic.StatisticInfoForDebug;
import com.alipay.mobile.artvc.transfer.SignalSender;
import com.alipay.mobile.artvc.utilities.AppCommonUtility;
import com.alipay.mobile.artvc.utilities.ContextUtility;
import com.alipay.mobile.artvc.websocket.WebSocketProcessor;

import java.util.List;

/**
 * 实时音视频接口类，涉及到和业务互动，需要通过各个listener类来进行回调。
 */

public class AlipayRtcEngine {

    public static final String TAG = "AlipayRtcEngine";

    /**
     * The single shared engine, written only inside getInstance while holding mutexObject. It is
     * volatile so the unlocked return in getInstance sees the fully built object. destroy does not
     * reset it, so a later getInstance returns the same instance.
     */
    public static volatile AlipayRtcEngine engine = null;

    /**
     * Lock object that getInstance holds while it creates the engine and updates the global
     * context, so two threads calling at once cannot build two engines.
     */
    public static final Object mutexObject = new Object();

    public static final String ENGINE_VERSION = "1.1.92";

    /**
     * Separator that may appear inside a uid passed to createRoom or joinRoom. Text before its
     * first occurrence is the real uid, and text after it is a signalling server address that
     * hasExtraServerAddr splits off.
     */
    public static final String EXTRA_SERVER_TAG = "%##%";

    //事件回调
    public AlipayRtcEngineEventListener engineEventListener;

    //im消息
    public AlipayRtcEngineIMListener imListener;

    /**
     * Receives invite notifications, replies and server responses from the bridge below. It is set
     * by setInviteListener and cleared by destroy; while it is null, invite events are dropped.
     */
    public AlipayRtcEngineInviteListener inviteListener;

    //自定义推流模块的监听器
    public AlipayRtcEngineCustomPublishListener customPublishListener;

    //所有回调都投递到这个eventHandler上执行
    public Handler eventHandler = null;

    /**
     * Receives online-user lists and room codes. Those two bridge callbacks go only here, without
     * logging, and are skipped whenever this or eventHandler is null.
     */
    public DragonflyEventListener dragonflyEventListener;

    /**
     * Created once in the constructor with artvcEventListener as its sink. Every public operation
     * below delegates to it, and no code here replaces it.
     */
    public ARTVCManager manager;

    /**
     * The default signal sender built from AppCommonUtility's server address. setServerAddr
     * installs a fresh WebSocketProcessor on the manager without updating this field, so the next
     * getInstance call puts this default sender back.
     */
    public SignalSender signalSender;

    /**
     * Bridge handed to the manager. Every callback first checks that the target listener and
     * eventHandler are both non-null, which avoids posting work nobody will receive. The posted
     * Runnable then checks the listener again when it runs, because destroy or a setter may have
     * cleared it after posting. A Runnable already in the handler's queue still runs after
     * destroy, but that second check makes it do nothing.
     */
    public ARTVCEventListener artvcEventListener = new ARTVCEventListener() {
        @Override
        public void onEnterRoom(final int result) {
            Log.D(TAG, "onEnterRoom, result = " + result);
            if (engineEventListener != null && eventHandler != null) {
                eventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (engineEventListener != null) {
                            Log.D(TAG, "onEnterRoom inner, result = " + result);
                            engineEventListener.onEnterRoom(result);
                        }
                    }
                });
            }
        }

        @Override
        public void onLeaveRoom(final int result) {
            Log.D(TAG, "onLeaveRoom, result = " + result);
            if (engineEventListener != null && eventHandler != null) {
                eventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (engineEventListener != null) {
                            Log.D(TAG, "onLeaveRoom inner, result = " + result);
                            engineEventListener.onLeaveRoom(result);
                        }
                    }
                });
            }
        }

        @Override
        public void onRoomInfo(final RoomInfo info) {
            Log.D(TAG, "onRoomInfo, info = " + info);
            if (engineEventListener != null && eventHandler != null) {
                eventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (engineEventListener != null) {
                            Log.D(TAG, "onRoomInfo inner, info = " + info);
                            engineEventListener.onRoomInfo(info);
                        }
                    }
                });
            }
        }

        @Override
        public void onParticipantsEnter(final List<ParticipantInfo> infos) {
            Log.D(TAG, "onParticipantsEnter, infos = " + infos);
            if (engineEventListener != null && eventHandler != null) {
                eventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (engineEventListener != null) {
                            Log.D(TAG, "onParticipantsEnter inner, infos = " + infos);
                            engineEventListener.onParticipantsEnter(infos);
                        }
                    }
                });
            }
        }


        @Override
        public void onParticipantsLeave(final List<ParticipantLeaveInfo> uidList) {
            Log.D(TAG, "onParticipantsLeave, uidList = " + uidList);
            if (engineEventListener != null && eventHandler != null) {
                eventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (engineEventListener != null) {
                            Log.D(TAG, "onParticipantsLeave inner, uidList = " + uidList);
                            engineEventListener.onParticipantsLeave(uidList);
                        }
                    }
                });
            }
        }

        @Override
        public void onPublishNotify(final FeedInfo info) {
            Log.D(TAG, "onPublishNotify, publisherInfo = " + info);
            if (engineEventListener != null && eventHandler != null) {
                eventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (engineEventListener != null) {
                            Log.D(TAG, "onPublishNotify inner, publisherInfo = " + info);
                            engineEventListener.onPublishNotify(info);
                        }
                    }
                });
            }
        }

        @Override
        public void onSubscribeNotify(final FeedInfo publisherInfo, final String subscriberInfo) {
            Log.D(TAG, "onSubscribeNotify, publisherInfo = " + publisherInfo + ", subscriberInfo = " +
                    subscriberInfo);
            if (engineEventListener != null && eventHandler != null) {
                eventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (engineEventListener != null) {
                            Log.D(TAG, "onSubscribeNotify inner, publisherInfo = " + publisherInfo + ", " +
                                    "subscriberInfo = " + subscriberInfo);
                            engineEventListener.onSubscribeNotify(publisherInfo, subscriberInfo);
                        }
                    }
                });
            }
        }

        @Override
        public void onUnpublishNotify(final FeedInfo info) {
            Log.D(TAG, "onUnpublishNotify, publisherInfo = " + info);
            if (engineEventListener != null && eventHandler != null) {
                eventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (engineEventListener != null) {
                            Log.D(TAG, "onUnpublishNotify inner, publisherInfo = " + info);
                            engineEventListener.onUnpublishNotify(info);
                        }
                    }
                });
            }
        }

        @Override
        public void onUnsubscribeNotify(final FeedInfo publisherInfo, final String subscribeInfo) {
            Log.D(TAG, "onUnsubscribeNotify, publisherInfo = " + publisherInfo + ", subscriberInfo = " +
                    subscribeInfo);
            if (engineEventListener != null && eventHandler != null) {
                eventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (engineEventListener != null) {
                            Log.D(TAG, "onUnsubscribeNotify inner, publisherInfo = " + publisherInfo + ", " +
                                    "subscriberInfo = " + subscribeInfo);
                            engineEventListener.onUnsubscribeNotify(publisherInfo, subscribeInfo);
                        }
                    }
                });
            }
        }

        @Override
        public void onUnpublishEvent(final UnpublishConfig config, final PublishEventCode eventCode, final String eventDetail) {
            Log.D(TAG, "onUnpublishEvent, config = " + config + ", eventCode = " + eventCode + ", eventDetail = " + eventDetail);
            if (engineEventListener != null && eventHandler != null) {
                eventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (engineEventListener != null) {
                            Log.D(TAG, "onUnpublishEvent inner, config = " + config + ", eventCode = " + eventCode + ", " +
                                    "eventDetail = " + eventDetail);
                            engineEventListener.onUnpublishEvent(config, eventCode, eventDetail);
                        }
                    }
                });
            }
        }

        @Override
        public void onCameraPreviewInfo(final ARTVCView view) {
            Log.D(TAG, "onCameraPreviewInfo, view = " + view);
            if (engineEventListener != null && eventHandler != null) {
                eventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (engineEventListener != null) {
                            Log.D(TAG, "onCameraPreviewInfo inner, view = " + view);
                            engineEventListener.onCameraPreviewInfo(view);
                        }
                    }
                });
            }
        }

        @Override
        public void onCameraPreviewFirstFrame() {
            Log.D(TAG, "onCameraPreviewFirstFrame");
            if (engineEventListener != null && eventHandler != null) {
                eventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (engineEventListener != null) {
                            Log.D(TAG, "onCameraPreviewFirstFrame inner");
                            engineEventListener.onCameraPreviewFirstFrame();
                        }
                    }
                });
            }
        }

        @Override
        public void onCameraPreviewStop() {
            Log.D(TAG, "onCameraPreviewStop");
            if (engineEventListener != null && eventHandler != null) {
                eventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (engineEventListener != null) {
                            Log.D(TAG, "onCameraPreviewStop inner");
                            engineEventListener.onCameraPreviewStop();
                        }
                    }
                });
            }
        }

        @Override
        public void onPublishEvent(final PublishConfig config, final PublishEventCode eventCode, final String eventDetail, final
        FeedInfo feedInfo) {
            Log.D(TAG, "onPublishEvent, config = " + config + ", eventCode = " + eventCode + ", eventDetail = " + eventDetail + ", " +
                    "feedInfo = " + feedInfo);
            if (engineEventListener != null && eventHandler != null) {
                eventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (engineEventListener != null) {
                            Log.D(TAG, "onPublishEvent inner, config = " + config + ", eventCode = " + eventCode + ", eventDetail = " + eventDetail + ", " +
                                    "feedInfo = " + feedInfo);
                            engineEventListener.onPublishEvent(config, eventCode, eventDetail, feedInfo);
                        }
                    }
                });
            }
        }

        @Override
        public void onUnsubscribeEvent(final FeedInfo info, final SubscribeEventCode eventCode, final String eventDetail) {
            Log.D(TAG, "onUnsubscribeEvent, publisherInfo = " + info + ", eventCode = " + eventCode + ", eventDetail = " + eventDetail);
            if (engineEventListener != null && eventHandler != null) {
                eventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (engineEventListener != null) {
                            Log.D(TAG, "onUnsubscribeEvent, publisherInfo = " + info + ", eventCode = " + eventCode + ", eventDetail = " + eventDetail);
                            engineEventListener.onUnsubscribeEvent(info, eventCode, eventDetail);
                        }
                    }
                });
            }
        }

        @Override
        public void onSubscribeEvent(final FeedInfo info, final SubscribeEventCode eventCode, final String eventDetail,
                                     final ARTVCView view) {
            Log.D(TAG, "onSubscribeEvent, publisherInfo = " + info + ", eventCode = " + eventCode + ", eventDetail = " + eventDetail + ", view" +
                    " = " + view);
            if (engineEventListener != null && eventHandler != null) {
                eventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (engineEventListener != null) {
                            Log.D(TAG, "onSubscribeEvent inner, publisherInfo = " + info + ", eventCode = " + eventCode + ", eventDetail = " +
                                    eventDetail + ", view = " + view);
                            engineEventListener.onSubscribeEvent(info, eventCode, eventDetail, view);
                        }
                    }
                });
            }
        }

        @Override
        public void onRemoteViewFirstFrame(final FeedInfo publisherInfo, final ARTVCView view) {
            Log.D(TAG, "onRemoteViewFirstFrame, publisherInfo = " + publisherInfo);
            if (engineEventListener != null && eventHandler != null) {
                eventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (engineEventListener != null) {
                            Log.D(TAG, "onRemoteViewFirstFrame inner, publisherInfo = " + publisherInfo);
                            engineEventListener.onRemoteViewFirstFrame(publisherInfo, view);
                        }
                    }
                });
            }
        }

        @Override
        public void onRemoteViewStop(final FeedInfo feedInfo, final ARTVCView view) {
            Log.D(TAG, "onRemoteViewStop, feedInfo = " + feedInfo);
            if (engineEventListener != null && eventHandler != null) {
                eventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (engineEventListener != null) {
                            Log.D(TAG, "onRemoteViewStop inner, feedInfo = " + feedInfo);
                            engineEventListener.onRemoteViewStop(feedInfo, view);
                        }
                    }
                });
            }
        }

        @Override
        public void onCurrentOnlineUsers(final List<String> users) {
            if (eventHandler != null && dragonflyEventListener != null) {
                eventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (dragonflyEventListener != null) {
                            dragonflyEventListener.onCurrentOnlineUsers(users);
                        }
                    }
                });
            }
        }

        @Override
        public void onRoomCode(final String roomCode) {
            if (eventHandler != null && dragonflyEventListener != null) {
                eventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (dragonflyEventListener != null) {
                            dragonflyEventListener.onRoomCode(roomCode);
                        }
                    }
                });
            }
        }

        @Override
        public void onMsgReceive(final Msg4Receive msg) {
            Log.I(TAG, "onMsgReceive, " + msg);
            if (eventHandler != null && imListener != null) {
                eventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (imListener != null) {
                            Log.I(TAG, "onMsgReceive inner , " + msg);
                            imListener.onMsgReceive(msg);
                        }
                    }
                });
            }
        }

        @Override
        public void onMsgSend(final int error, final String errorMessage, final long msgId) {
            Log.I(TAG, "onMsgSend, error = " + error + ", msgId = " + msgId);
            if (eventHandler != null && imListener != null) {
                eventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (imListener != null) {
                            Log.I(TAG, "onMsgSend inner, error = " + error + ", msgId = " + msgId);
                            imListener.onMsgSend(error, errorMessage, msgId);
                        }
                    }
                });
            }
        }

        @Override
        public void onRealTimeStatisticInfo(final RealTimeStatisticReport report, final FeedInfo feedInfo) {
            Log.D(TAG, "onRealTimeStatisticInfo, report = " + report + ", feedInfo = " + feedInfo);
            if (engineEventListener != null && eventHandler != null) {
                eventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (engineEventListener != null) {
                            Log.D(TAG, "onRealTimeStatisticInfo inner, report = " + report + ", feedInfo = " + feedInfo);
                            engineEventListener.onRealTimeStatisticInfo(report, feedInfo);
                        }
                    }
                });
            }
        }

        @Override
        public void onStatisticDebugInfo(final StatisticInfoForDebug infoForDebug, final FeedInfo feedInfo) {
            Log.D(TAG, "onStatisticDebugInfo, infoForDebug = " + infoForDebug + ", feedInfo = " + feedInfo);
            if (engineEventListener != null && eventHandler != null) {
                eventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (engineEventListener != null) {
                            Log.D(TAG, "onStatisticDebugInfo inner, infoForDebug = " + infoForDebug + ", feedInfo = " + feedInfo);
                            engineEventListener.onStatisticDebugInfo(infoForDebug, feedInfo);
                        }
                    }
                });
            }
        }

        @Override
        public void onInviteReply(ReplyOfInviteInfo info) {
            Log.D(TAG, "onInviteReply, info = " + info);
        }

        @Override
        public void onRecordInfo(final String recordId) {
            Log.D(TAG, "onRecordInfo, recordId = " + recordId);
            if (engineEventListener != null && eventHandler != null) {
                eventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (engineEventListener != null) {
                            Log.D(TAG, "onRecordInfo inner, recordId = " + recordId);
                            engineEventListener.onRecordInfo(recordId);
                        }
                    }
                });
            }
        }

        @Override
        public void onRecordFinished(final String recordId) {
            Log.D(TAG, "onRecordFinished, recordId = " + recordId);
            if (engineEventListener != null && eventHandler != null) {
                eventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (engineEventListener != null) {
                            Log.D(TAG, "onRecordFinished inner, recordId = " + recordId);
                        }
                    }
                });
            }
        }

        @Override
        public void onSnapShotComplete(final Bitmap image, final FeedInfo feedInfo) {
            Log.D(TAG, "onSnapShotComplete, image = " + image + ", feedInfo = " + feedInfo);
            if (engineEventListener != null && eventHandler != null) {
                eventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (engineEventListener != null) {
                            Log.D(TAG, "onSnapShotComplete inner, image = " + image + ", feedInfo = " + feedInfo);
                            engineEventListener.onSnapShotComplete(image, feedInfo);
                        }
                    }
                });
            }
        }

        @Override
        public void onCurrentNetworkType(final int type) {
            Log.D(TAG, "onCurrentNetworkType, type = " + type);
            if (engineEventListener != null && eventHandler != null) {
                eventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (engineEventListener != null) {
                            Log.D(TAG, "onCurrentNetworkType inner, type = " + type);
                            engineEventListener.onCurrentNetworkType(type);
                        }
                    }
                });
            }
        }

        @Override
        public void onCurrentAudioPlayoutMode(final int mode) {
            Log.D(TAG, "onCurrentAudioPlayoutMode, mode = " + mode);
            if (engineEventListener != null && eventHandler != null) {
                eventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (engineEventListener != null) {
                            Log.D(TAG, "onCurrentAudioPlayoutMode inner, mode = " + mode);
                            engineEventListener.onCurrentAudioPlayoutMode(mode);
                        }
                    }
                });
            }
        }

        @Override
        public void onError(final int errorCode, final String errorMessage, final Bundle extra) {
            Log.D(TAG, "onError, errorCode = " + errorCode + ", errorMessage = " + errorMessage + ", extra = " + extra);
            if (engineEventListener != null && eventHandler != null) {
                eventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (engineEventListener != null) {
                            Log.D(TAG, "onError inner, errorCode = " + errorCode + ", errorMessage = " + errorMessage + ", extra = "
                                    + extra);
                            engineEventListener.onError(errorCode, errorMessage, extra);
                        }
                    }
                });
            }
        }

        @Override
        public void onCommonEvent(final int eventCode, final String eventMessage, final Bundle extra) {
            Log.D(TAG, "onCommonEvent,errorCode = " + eventCode + ", errorMessage = " + eventMessage + ", extra = " + extra);
            if (engineEventListener != null && eventHandler != null) {
                eventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (engineEventListener != null) {
                            Log.D(TAG, "onError inner, errorCode = " + eventCode + ", errorMessage = " + eventMessage + ", extra = "
                                    + extra);
                            engineEventListener.onCommonEvent(eventCode, eventMessage, extra);
                        }
                    }
                });
            }
        }

        @Override
        public void onInviteNotify(final InviteInfo inviteInfo) {
            Log.D(TAG, "onInviteNotify, " + inviteInfo);
            if (eventHandler != null && inviteListener != null) {
                eventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (inviteListener != null) {
                            Log.D(TAG, "onInviteNotify inner, " + inviteInfo);
                            inviteListener.onInviteNotify(inviteInfo);
                        }
                    }
                });
            }
        }

        @Override
        public void onReplyOfInviteNotiry(final ReplyOfInviteInfo replyInfo) {
            Log.D(TAG, "onReplyOfInviteNotify, " + replyInfo);
            if (eventHandler != null && inviteListener != null) {
                eventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (inviteListener != null) {
                            Log.D(TAG, "onReplyOfInviteNotify inner, " + replyInfo);
                            inviteListener.onReplyOfInviteNotify(replyInfo);
                        }
                    }
                });
            }
        }

        @Override
        public void onInviteResponse(final String inviteTaskId, final int code, final String msg) {
            Log.I(TAG, "onInviteResponse, code = " + code + ", msg = " + msg);
            if (eventHandler != null && inviteListener != null) {
                eventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (inviteListener != null) {
                            Log.I(TAG, "onInviteResponse inner, code = " + code + ", msg = " + msg);
                            inviteListener.onInviteResponse(inviteTaskId, code, msg);
                        }
                    }
                });
            }
        }

        @Override
        public void onReplyResponse(final String inviteTaskId, final int code, final String msg) {
            Log.I(TAG, "onReplyResponse, code = " + code + ", msg = " + msg);
            if (eventHandler != null && inviteListener != null) {
                eventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (inviteListener != null) {
                            Log.I(TAG, "onReplyResponse inner, code = " + code + ", msg = " + msg);
                            inviteListener.onReplyResponse(inviteTaskId, code, msg);
                        }
                    }
                });
            }
        }

        //自定义推流回调
        @Override
        public void onCustomPublishPreviewInfo(final PublishVideoSource videoSource, final ARTVCView view) {
            // Custom-publish events go to customPublishListener and carry the video source, so a
            // listener can tell several sources apart.
            Log.I(TAG, "onCustomPublishPreviewInfo, videoSource = " + videoSource + ", view = " + view);
            if (eventHandler != null && customPublishListener != null) {
                eventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (customPublishListener != null) {
                            Log.I(TAG, "onCustomPublishPreviewInfo inner, videoSource = " + videoSource + ", view = " + view);
                            customPublishListener.onCustomPublishPreviewInfo(videoSource, view);
                        }
                    }
                });
            }
        }

        @Override
        public void onCustomPublishPreviewFirstFrame(final PublishVideoSource videoSource) {
            // First frame of a custom source's preview, relayed only while customPublishListener
            // and eventHandler are both set.
            Log.I(TAG, "onCustomPublishPreviewFirstFrame, videoSource = " + videoSource);
            if (eventHandler != null && customPublishListener != null) {
                eventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (customPublishListener != null) {
                            Log.I(TAG, "onCustomPublishPreviewFirstFrame inner, videoSource = " + videoSource);
                            customPublishListener.onCustomPublishPreviewFirstFrame(videoSource);
                        }
                    }
                });
            }
        }

        @Override
        public void onCustomPublishPreviewStop(final PublishVideoSource videoSource) {
            // Preview stop for a custom video source; the source is passed to the listener even
            // though the inner log omits it.
            Log.I(TAG, "onCustomPublishPreviewStop, videoSource = " + videoSource);
            if (eventHandler != null && customPublishListener != null) {
                eventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (customPublishListener != null) {
                            Log.I(TAG, "onCustomPublishPreviewStop inner, videoSource = ");
                            customPublishListener.onCustomPublishPreviewStop(videoSource);
                        }
                    }
                });
            }
        }

        @Override
        public void onBandwidthImportanceChangeNotify(final boolean isLow, final double currentBandwidth, final FeedInfo
                feedInfo) {
            // Passes whether the bandwidth is considered low, the current bandwidth value and the
            // affected feed together in one call.
            Log.D(TAG, "onBandwidthImportanceChangeNotify, isLow = " + isLow + ", currentBandWidth = " + currentBandwidth +
                    ", feedInfo = " + feedInfo);
            if (engineEventListener != null && eventHandler != null) {
                eventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (engineEventListener != null) {
                            Log.D(TAG, "onBandwidthImportanceChangeNotify inner, isLow = " + isLow + ", currentBandWidth = " + currentBandwidth +
                                    ", feedInfo = " + feedInfo);
                            engineEventListener.onBandwidthImportanceChangeNotify(isLow, currentBandwidth, feedInfo);
                        }
                    }
                });
            }
        }

    };

    /**
     * Instance field initializers run before this body, so artvcEventListener already exists when
     * the manager is built. The manager gets its signal sender only after the WebSocketProcessor
     * has been created from the configured server address.
     */
    public AlipayRtcEngine() {
        manager = new ARTVCManager(artvcEventListener);
        Log.I(TAG, "AlipayRtcEngine, viersion = " + ENGINE_VERSION);
        String severAddress = AppCommonUtility.getSeverAddress();
        signalSender = new WebSocketProcessor(severAddress);
        manager.setSignalSender(signalSender);
    }

    /**
     * Asks the manager for its current state. It is called right after a listener and handler are
     * installed, so anything the manager reports back through artvcEventListener can reach the new
     * listener.
     */
    private void currentState() {
        if (manager != null) {
            manager.currentState();
        }
    }

    /**
     * The context is updated on every call, even when the engine already exists, so the most
     * recent caller's context wins. Later calls also reinstall the default signalSender, which
     * undoes a server switch made through setServerAddr or an extended uid.
     */
    public static AlipayRtcEngine getInstance(Context context) {
        Log.I(TAG, "getInstance, context = " + context);
        synchronized (mutexObject) {
            ContextUtility.setContext(context);
            if (engine == null) {
                engine = new AlipayRtcEngine();
            } else {
                engine.manager.setSignalSender(engine.signalSender);
            }
        }
        return engine;
    }

    /**
     * Holds the two halves of a split uid. It is a non-static inner class with a private
     * constructor, so only this engine creates instances.
     */
    public class ExtendedUid {
        public String uid;
        public String serverAddr;

        private ExtendedUid() {}
    }

    //uid中可在EXTRA_SERVER_TAG之后附带服务器地址，没有则返回null
    private ExtendedUid hasExtraServerAddr(String uid) {
        // Splits at the first separator. For example, "u1" + tag + "srv1" gives uid "u1" and
        // serverAddr "srv1". If the tag appears twice, the second one stays inside serverAddr. A
        // uid that is null or has no tag returns null, and callers then leave params untouched.
        ExtendedUid extendedUid = null;
        if (uid != null && uid.contains(EXTRA_SERVER_TAG)) {
            extendedUid = new ExtendedUid();
            extendedUid.uid = uid.substring(0, uid.indexOf(EXTRA_SERVER_TAG));
            extendedUid.serverAddr = uid.substring(uid.indexOf(EXTRA_SERVER_TAG) + EXTRA_SERVER_TAG.length());
        }
        return extendedUid;
    }
    //自动推流配置
    public void configAutoPublish(PublishConfig config) {
        Log.I(TAG, "configAutoPublish, config = " + config);
        // The config is stored by the manager and used when automatic publishing is enabled
        // through setAutoPublishSubscribe.
        manager.setAutoPublishConfig(config);
    }

    //创建房间
    public void createRoom(CreateRoomParams params) {
        // The server switch happens before manager.createRoom, so the create request travels over
        // the new signal sender. The caller's params object is modified in place: its uid loses
        // the separator and address. Null params skip the split and still go to the manager.
        Log.I(TAG, "createRoom, params = " + params);
        if (params != null) {
            ExtendedUid extendedUid = hasExtraServerAddr(params.uid);
            if (extendedUid != null) {
                setServerAddr(extendedUid.serverAddr);
                params.uid = extendedUid.uid;
            }
        }

        manager.createRoom(params);
    }

    public void destroy() {
        // Listeners and the handler are cleared before leaveRoom, so any leave or state events the
        // manager raises from then on fail the outer checks in the bridge and are not delivered.
        // The context is cleared last, after the manager has finished its leave call.
        Log.I(TAG, "destroy");
        //清理回调引用，单例实例本身保留
        engineEventListener = null;
        dragonflyEventListener = null;
        imListener = null;
        inviteListener = null;
        customPublishListener = null;
        eventHandler = null;
        manager.leaveRoom();
        ContextUtility.setContext(null);
    }

    public void doRegister(DeviceRegisterReq params) {
        Log.I(TAG, "doRegister, params = " + params);
        // Passes the device registration request to the manager as is.
        manager.doRegister(params);
    }

    public void enableSpeaker(boolean enabled) {
        Log.I(TAG, "enableSpeaker, enable = " + enabled);
        // Switches speaker output through the manager; the resulting mode may come back through
        // onCurrentAudioPlayoutMode.
        manager.enableSpeaker(enabled);
    }

    //获取当前设置的推流配置
    public PublishConfig getCurrentAutoPublishConfig() {
        Log.I(TAG, "getCurrentAutoPublishConfig");
        // Returns whatever the manager currently holds, which configAutoPublish may have set; no
        // copy is made here.
        return manager.getCurrentAutoPublishConfig();
    }

    //获取远端用户
    public List<ParticipantInfo> getRemoteUsers() {
        Log.I(TAG, "getRemoteUsers");
        // The list comes straight from the manager, so the caller shares it with the manager's own
        // state.
        return manager.getRemoteUsers();
    }

    public String invite(InviteParams params) {
        // Returns the task id the manager assigns; onInviteResponse and onReplyResponse later
        // refer to the same id.
        Log.I(TAG, "invite, params = " + params);
        return manager.invite(params);
    }

    public boolean isAutoPublish() {
        Log.I(TAG, "isAutoPublish");
        // Reports the flag last set through setAutoPublishSubscribe, as held by the manager.
        return manager.isAutoPublish();
    }

    public boolean isAutoSubscribe() {
        Log.I(TAG, "isAutoSubscribe");
        // Same source as isAutoPublish but for the subscribe flag.
        return manager.isAutoSubscribe();
    }

    public boolean isPreviewStarted(PublishVideoSource videoSource) {
        Log.I(TAG, "isPreviewStarted, videoSource = " + videoSource);
        // Checks preview state per video source, so the camera and custom sources are tracked
        // separately.
        return manager.isPreviewStarted(videoSource);
    }

    public void joinCode(String roomCode) {
        // Joins by a room code, such as one delivered through onRoomCode, instead of by
        // JoinRoomParams.
        Log.I(TAG,"joinCode, " + roomCode);
        manager.joinCode(roomCode);
    }

    public void joinRoom(JoinRoomParams params) {
        // Applies the same uid split and server switch as createRoom, and also modifies the
        // caller's params in place before the manager joins.
        Log.I(TAG, "joinRoom, params = " + params);
        if (params != null) {
            ExtendedUid extendedUid = hasExtraServerAddr(params.uid);
            if (extendedUid != null) {
                setServerAddr(extendedUid.serverAddr);
                params.uid = extendedUid.uid;
            }
        }
        manager.joinRoom(params);
    }

    public void leaveRoom() {
        Log.I(TAG, "leaveRoom");
        // Unlike destroy, this keeps the listeners, so the leave result is still delivered through
        // onLeaveRoom.
        manager.leaveRoom();
    }

    public void muteAllLocalAudio(boolean mute) {
        Log.I(TAG, "muteAllLocalAudio, muted = " + mute);
        // Mutes every local audio stream at once; muteLocalAudio targets a single stream described
        // by LocalAudioInfo.
        manager.muteAllLocalAudio(mute);
    }

    public void muteAllLocalVideo(boolean mute) {
        Log.I(TAG, "muteAllLocalVideo, muted = " + mute);
        manager.muteAllLocalVideo(mute);
    }

    public void muteAllRemoteAudio(boolean mute) {
        Log.I(TAG, "muteAllRemoteAudio, muted = " + mute);
        // Applies to every remote audio stream; muteRemoteAudio picks one by RemoteAudioInfo.
        manager.muteAllRemoteAudio(mute);
    }

    public void muteAllRemoteVideo(boolean mute) {
        Log.I(TAG, "muteAllRemoteVideo, muted = " + mute);
        manager.muteAllRemoteVideo(mute);
    }

    public void muteLocalAudio(LocalAudioInfo info, boolean muted) {
        Log.I(TAG, "muteLocalAudio, info = " + info + ", muted = " + muted);
        manager.muteLocalAudio(info, muted);
    }

    public void muteLocalVideo(LocalVideoInfo info, boolean muted) {
        Log.I(TAG, "muteLocalVideo, info = " + info + ", muted = " + muted);
        manager.muteLocalVideo(info, muted);
    }

    public void muteRemoteAudio(RemoteAudioInfo info, boolean muted) {
        Log.I(TAG, "muteRemoteAudio, info = " + info + ", muted = " + muted);
        manager.muteRemoteAudio(info, muted);
    }

    public void muteRemoteVideo(RemoteVideoInfo info, boolean muted) {
        Log.I(TAG, "muteRemoteVideo, info = " + info + ", muted = " + muted);
        manager.muteRemoteVideo(info, muted);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards an Activity result to the manager; the host Activity must call this from its
        // own onActivityResult for the manager to see the result.
        Log.I(TAG, "onActivityResult, requestCode = " + requestCode + ", resultCode = " + resultCode + "\uff0cdata = " + data);
        if (manager != null) {
            manager.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The host must relay runtime permission results here; they are passed to the manager
        // unchanged.
        Log.I(TAG,"onRequestPermissionsResult: " + requestCode);
        manager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onUserLeaveOrReturn(int reason) {
        // Passes the reason code on to the manager; nothing is logged, unlike most calls in this
        // class.
        if (manager != null) {
            manager.onUserLeaveOrReturn(reason);
        }
    }

    public void publish(PublishConfig config) {
        Log.I(TAG, "publish, config = " + config);
        // Starts publishing with the given config; the outcome arrives later through
        // onPublishEvent.
        manager.publish(config);
    }

    public void pushCustomVideoData(byte[] buffer, int width, int height, int rotation) {
        // Feeds one raw frame of custom video. It is not logged, because it may be called once for
        // every frame.
        if (manager != null) {
            manager.pushCustomVideoData(buffer, width, height, rotation);
        }
    }

    public void replyInvite(ReplyOfInviteParam params) {
        // Sends the reply; the server's answer comes back through onReplyResponse.
        Log.I(TAG, "replyInvite, params = " + params);
        manager.replyInvite(params);
    }

    public void sendMessage(Msg4Send msg) {
        // Not logged here; the send result arrives through onMsgSend with the message id.
        if (manager != null) {
            manager.sendMessage(msg);
        }
    }

    public void setAutoPublishSubscribe (boolean autoPublish, boolean autoSubscribe) {
        Log.I(TAG, "setAutoPublishSubscribe, autoPub = " + autoPublish + ", autoSub = " + autoSubscribe);
        // Both flags are set in one call, so enabling one always overwrites the other as well.
        manager.setAutoPublishSubscribe(autoPublish, autoSubscribe);
    }

    public void setCustomPublishListener(AlipayRtcEngineCustomPublishListener listerner) {
        // Replacing the listener takes effect for events posted afterwards and for already-posted
        // Runnables, because each Runnable reads the field when it runs.
        customPublishListener = listerner;
    }

    @Deprecated
    public void setDragonflyListener(DragonflyEventListener listerner) {
        // The only way to set dragonflyEventListener, which receives onCurrentOnlineUsers and
        // onRoomCode.
        dragonflyEventListener = listerner;
    }

    public void setImListener(AlipayRtcEngineIMListener listener) {
        // Passing null stops IM delivery; posts already queued check the field again and skip.
        imListener = listener;
    }

    public void setInviteListener(AlipayRtcEngineInviteListener listener) {
        inviteListener = listener;
    }

    //外部可以指定一个不同的logger
    public void setLogger(Logger logger) {
        // The call is logged through the previous logger, before the switch.
        Log.I(TAG,"setLogger, logger = " + logger);
        Log.setLogger(logger);
    }

    public void setReportInterface(ReportInterface reportInterface) {
        // Passes the report interface on to the manager.
        if (manager != null) {
            manager.setReportInterface(reportInterface);
        }
    }

    public void setRtcListenerAndHandler(AlipayRtcEngineEventListener listener, Handler handler) {
        // The handler decides which thread runs every listener callback. Both fields are set
        // before currentState, so state the manager reports in response is delivered at once. A
        // null handler silences all listeners, not just this one.
        Log.I(TAG, "setRtcListenerAndHandler, listener = " + listener + ", handelr = " + handler);
        engineEventListener = listener;
        eventHandler = handler;
        currentState();
    }

    public void setServerAddr(String serverAddr) {
        // A new processor is built on each call and goes only to the manager. The signalSender
        // field keeps the default, which getInstance reinstalls later.
        WebSocketProcessor processor = new WebSocketProcessor(serverAddr);
        manager.setSignalSender(processor);
    }

    //仅记录日志
    public void setServerType(ServerType type) {
        Log.I(TAG,"setServerType, type = " + type);
    }

    public void snapshot(FeedInfo info) {
        Log.I(TAG, "snapshot, info = " + info);
        // The captured image comes back asynchronously through onSnapShotComplete with the same
        // feed.
        manager.snapshot(info);
    }

    public void startCameraPreview() {
        Log.I(TAG, "startCameraPreview");
        // The preview view and first frame are reported through onCameraPreviewInfo and
        // onCameraPreviewFirstFrame.
        manager.startCameraPreview();
    }

    public void stopCameraPreview() {
        Log.I(TAG, "stopCameraPreview");
        // Maps to the manager's stopPreview; completion is reported through onCameraPreviewStop.
        manager.stopPreview();
    }

    public void subscribe(SubscribeConfig config) {
        Log.I(TAG, "subscribe, config = " + config);
        // The result and the remote view arrive through onSubscribeEvent.
        manager.subscribe(config);
    }

    public void switchCamera() {
        Log.I(TAG, "switchCamera");
        // Switches the camera in use through the manager.
        manager.switchCamera();
    }

    public void unpublish(UnpublishConfig config) {
        Log.I(TAG, "unpublish, config = " + config);
        // The result arrives through onUnpublishEvent, with this config passed back.
        manager.unpublish(config);
    }

    public void unsubscribe(UnsubscribeConfig config) {
        Log.I(TAG, "unsubscribe, config = " + config);
        // The result arrives through onUnsubscribeEvent.
        manager.unsubscribe(config);
    }

    public void updateVideoProfile(VideoProfile videoProfile, int maxBitrate) {
        // Short form that always targets the camera source; use the three-argument overload for
        // custom sources.
        Log.I(TAG, "updateVideoProfile, videoProfile = " + videoProfile + ", maxBitrate = " + maxBitrate);
        if (manager != null) {
            manager.updateVideoProfile(videoProfile, maxBitrate, PublishVideoSource.VIDEO_SOURCE_CAMERA);
        }
    }

    public void updateVideoProfile(VideoProfile videoProfile, int maxBitrate, PublishVideoSource videoSource) {
        // Applies the profile and maximum bitrate only to the given source, leaving the other
        // sources' settings to the manager.
        Log.I(TAG, "updateVideoProfile, videoProfile = " + videoProfile + ", maxBitrate = " + maxBitrate + ", videoSource = " + videoSource);
        if (manager != null) {
            manager.updateVideoProfile(videoProfile, maxBitrate, videoSource);
        }
    }

}
