package com.alipay.mobile.artvc.manager;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.alipay.mobile.artvc.client.ARTVCView;
import com.alipay.mobile.artvc.constants.PublishEventCode;
import com.alipay.mobile.artvc.constants.PublishVideoSource;
import com.alipay.mobile.artvc.constants.SubscribeEventCode;
import com.alipay.mobile.artvc.params.FeedInfo;
import com.alipay.mobile.artvc.params.InviteInfo;
import com.alipay.mobile.artvc.params.Msg4Receive;
import com.alipay.mobile.artvc.params.ParticipantInfo;
import com.alipay.mobile.artvc.params.ParticipantLeaveInfo;
import com.alipay.mobile.artvc.params.PublishConfig;
import com.alipay.mobile.artvc.params.ReplyOfInviteInfo;
import com.alipay.mobile.artvc.params.RoomInfo;
import com.alipay.mobile.artvc.params.UnpublishConfig;
import com.alipay.mobile.artvc.statistic.RealTimeStatisticReport;
import com.alipay.mobile.artvc.statistic.StatisticInfoForDebug;

import java.util.List;

/**
 * Superset of the engine event listener. It adds custom-source preview callbacks plus invite,
 * online-user, room-code, messaging and recording callbacks. Every method is abstract, so an
 * implementor must supply all of them, and any added method breaks existing implementors.
 * onInviteReply is not deprecated here, unlike in the engine listener.
 */
public interface ARTVCEventListener {

    /**
     * 发生事件进房事件。
     * 进房成功，仅仅是进房，客户端并没有绘制远端的用户图像，需要客户端订阅对端视频。
     *
     * @param code 详细的事件编码
     */
    void onEnterRoom(int code);

    /**
     * 客户端离开房间
     * */
    void onLeaveRoom(int code);

    /**
     * 加入的房间信息
     *
     * @param roomInfo
     */
    void onRoomInfo(RoomInfo roomInfo);

    /**
     * 当有新人进房ß
     * 这里会把进房的人都列出来
     *
     * @param participantList 进房的用户id列表
     */
    void onParticipantsEnter(List<ParticipantInfo> participantList);

    /**
     * 当用户离开房间
     *
     * @param participantLeaves 离开房间的成员
     */
    void onParticipantsLeave(List<ParticipantLeaveInfo> participantLeaves);

    /**
     * 一句话表示的成功或者失败的事件
     *
     * @param code 失败的编码
     * @param msg  失败的信息
     */
    void onError(int code, String msg, Bundle bundle);

    /**
     * 本端视频首帧展示
     * 需要localVideoTextureId, reqList.size() == 1
     */
    void onCameraPreviewInfo(ARTVCView cameraArtvcView);


    /**
     * 远端摄像头首帧展示
     * 需要remoteVideoTextureId
     */
    void onRemoteViewFirstFrame(FeedInfo feedInfo, ARTVCView cameraArtvcView);

    /**
     * Same signature as in AlipayRtcEngineCustomPublishListener, so an adapter can forward the
     * source and view unchanged. Pairs with the first-frame and stop callbacks for the same
     * source.
     */
    void onCustomPublishPreviewInfo(PublishVideoSource publishVideoSource, ARTVCView artvcView);

    /**
     * 自定义发布源预览首帧展示
     */
    void onCustomPublishPreviewFirstFrame(PublishVideoSource publishVideoSource);

    /**
     * 本端摄像头首帧展示
     * 需要localVideoTextureId
     */
    void onCameraPreviewFirstFrame();

    /**
     * 本端摄像头停止展示
     */
    void onCameraPreviewStop();

    /**
     * 远端摄像头停止展示
     */
    void onRemoteViewStop(FeedInfo feedInfo, ARTVCView cameraArtvcView);

    /**
     * Closes the preview started by onCustomPublishPreviewInfo for this source. Matches the stop
     * callback of AlipayRtcEngineCustomPublishListener one to one.
     */
    void onCustomPublishPreviewStop(PublishVideoSource publishVideoSource);

    /**
     * 订阅远端摄像头
     *
     * @param userId 用户id
     */
    void onSubscribeNotify(FeedInfo feedInfo, String userId);

    /**
     * 退订远端摄像头通知
     *
     * @param userId 用户id
     */
    void onUnsubscribeNotify(FeedInfo feedInfo, String userId);


    /**
     * 发布流的通知
     *
     * @param feedInfo 发布流的信息
     */
    void onPublishNotify(FeedInfo feedInfo);


    /**
     * 取消发布流的通知
     *
     * @param feedInfo 取消发布流的信息
     */
    void onUnpublishNotify(FeedInfo feedInfo);

    /**
     * 发布事件
     *
     * @param code 详细的事件编码
     * @param msg  失败的信息
     */
    void onPublishEvent(PublishConfig publishConfig, PublishEventCode code, String msg, FeedInfo feedInfo);

    /**
     * 取消发布事件
     *
     * @param code 详细的事件编码
     * @param msg  失败的信息
     */
    void onUnpublishEvent(UnpublishConfig unpublishConfig, PublishEventCode code, String msg);


    /**
     * 订阅事件
     *
     * @param code 详细的事件编码
     * @param msg  失败的信息
     */
    void onSubscribeEvent(FeedInfo feedInfo, SubscribeEventCode code, String msg, ARTVCView cameraArtvcView);

    /**
     * 退订事件
     *
     * @param code 详细的事件编码
     * @param msg  失败的信息
     */
    void onUnsubscribeEvent(FeedInfo feedInfo, SubscribeEventCode code, String msg);


    /**
     * 邀请回复事件
     *
     * @param replyOfInviteInfo
     */
    void onInviteReply(ReplyOfInviteInfo replyOfInviteInfo);


    /**
     * 通用事件通知
     * 错误的信息也应该相应的由此带出
     *
     * @param code  详细的事件编码
     * @param msg   事件的信息
     * @param bundle 具体的内容
     */
    void onCommonEvent(int code, String msg, Bundle bundle);

    /**
     * @param flag     false为低质量流, true为普通质量流.目前只在SDK内部使用这个参数，无需关注这个参数
     * @param distance 剩余到前插点距离
     */
    void onBandwidthImportanceChangeNotify(boolean flag, double distance, FeedInfo feedInfo);

    /**
     * @param mode 扬声器属性， 扬声器或者听筒是上线发送的流带的参数
     */
    void onCurrentAudioPlayoutMode(int mode);

    /**
     * @param bitmap     截图数据
     * @param feedInfo   截图对应的feed信息
     */
    void onSnapShotComplete(Bitmap bitmap, FeedInfo feedInfo);

    /**
     * @param info 即时统计数据
     */
    void onRealTimeStatisticInfo(RealTimeStatisticReport info, FeedInfo feedInfo);

    /**
     * 通道信息回调
     *
     * @feed 对应这个feed的通道信息
     */
    void onRecordInfo(String feedInfo);

    /**
     * Feed统计信息打印
     */
    void onStatisticDebugInfo(StatisticInfoForDebug statisticInfoForDebug, FeedInfo feedInfo);

    /**
     * 当前联网类型
     *
     * @param type
     */
    void onCurrentNetworkType(int type);

    /**
     * 在线用户Id回调，邀请对话前收到改回调
     * @param userIdList 用户Id列表
     */
    void onCurrentOnlineUsers(List<String> userIdList);

    /**
     * 邀请通知
     * @param inviteInfo
     */
    void onInviteNotify(InviteInfo inviteInfo);

    /**
     * 邀请回复
     * @param userId
     * @param code
     * @param msg
     */
    void onInviteResponse(String userId, int code, String msg);

    /**
     * 邀请回复通知
     * @param replyOfInviteInfo
     */
    void onReplyOfInviteNotiry(ReplyOfInviteInfo replyOfInviteInfo);

    /**
     * 回复邀请
     * @param userId
     * @param errCode
     * @param msg
     */
    void onReplyResponse(String userId, int errCode, String msg);

    /**
     * 创建房间回调
     * @param roomCode
     */
    void onRoomCode(String roomCode);

    /**
     * 收到消息
     * @param msg
     */
    void onMsgReceive(Msg4Receive msg);

    /**
     * 发送消息
     * @param errorCode
     * @param msgId
     * @param timestamp
     */
    void onMsgSend(int errorCode, String msgId, long timestamp);

    /**
     * 录制的文件回调
     * @param url
     */
    void onRecordFinished(String url);
}
