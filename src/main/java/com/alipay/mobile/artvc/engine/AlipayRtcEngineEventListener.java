package com.alipay.mobile.artvc.engine;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.alipay.mobile.artvc.client.ARTVCView;
import com.alipay.mobile.artvc.constants.PublishEventCode;
import com.alipay.mobile.artvc.constants.SubscribeEventCode;
import com.alipay.mobile.artvc.params.FeedInfo;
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
 * Event callbacks for room, publish, subscribe, preview and statistics events. It covers the same
 * core events as ARTVCEventListener, but has no invite, online-user, room-code, messaging or
 * recording callbacks. Custom-source preview callbacks live in
 * AlipayRtcEngineCustomPublishListener instead. No method has a default body, so adding one breaks
 * every implementor. The room, error and common-event callbacks report outcomes as raw int codes,
 * and onError and onCommonEvent carry extra detail in a Bundle. onRecordInfo takes a plain String
 * even though its parameter is named feedInfo. onInviteReply is deprecated here but not in
 * ARTVCEventListener.
 */
public interface AlipayRtcEngineEventListener {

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
    void onRemoteViewFirstFrame(FeedInfo feedInfo, ARTVCView artvcView);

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
    void onRemoteViewStop(FeedInfo feedInfo, ARTVCView artvcView);

    /**
     * 订阅远端摄像头
     * @param userId 用户id
     */
    void onSubscribeNotify(FeedInfo feedInfo, String userId);

    /**
     * 退订远端摄像头通知
     * @param userId 用户id
     */
    void onUnsubscribeNotify(FeedInfo feedInfo, String userId);


    /**
     * 发布流的通知
     * @param feedInfo 发布流的信息
     */
    void onPublishNotify(FeedInfo feedInfo);


    /**
     * 取消发布流的通知
     * @param feedInfo 取消发布流的信息
     */
    void onUnpublishNotify(FeedInfo feedInfo);

    /**
     * 发布事件
     * @param code 详细的事件编码
     * @param msg  失败的信息
     */
    void onPublishEvent(PublishConfig publishConfig, PublishEventCode code, String msg, FeedInfo feedInfo);

    /**
     * 取消发布事件
     * @param code 详细的事件编码
     * @param msg  失败的信息
     */
    void onUnpublishEvent(UnpublishConfig unpublishConfig, PublishEventCode code, String msg);


    /**
     * 订阅事件
     * @param code 详细的事件编码
     * @param msg  失败的信息
     */
    void onSubscribeEvent(FeedInfo feedInfo, SubscribeEventCode code, String msg, ARTVCView artvcView);

    /**
     * 退订事件
     * @param code 详细的事件编码
     * @param msg  失败的信息
     */
    void onUnsubscribeEvent(FeedInfo feedInfo, SubscribeEventCode code, String msg);


    /**
     * 邀请回复事件
     * @param replyOfInviteInfo
     */
    @Deprecated
    void onInviteReply(ReplyOfInviteInfo replyOfInviteInfo);


    /**
     * 通用事件通知
     * @param code 详细的事件编码
     * @param msg  事件的信息
     * @param bundle 具体的内容
     */
    void onCommonEvent(int code, String msg, Bundle bundle);

    /**
     * @param flag false为低质量流, true为普通质量流.目前只在SDK内部使用这个参数，无需关注这个参数
     * @param distance 剩余到前插点距离
     */
    void onBandwidthImportanceChangeNotify(boolean flag, double distance, FeedInfo feedInfo);

    /**
     * @param mode 扬声器属性， 扬声器或者听筒是上线发送的流带的参数
     */
    void onCurrentAudioPlayoutMode(int mode);

    /**
     *
     * @param bitmap 截图数据
     * @param feedInfo 截图对应的feed信息
     */
    void onSnapShotComplete(Bitmap bitmap, FeedInfo feedInfo);

    /**
     * @param info 即时统计数据
     */
    void onRealTimeStatisticInfo(RealTimeStatisticReport info, FeedInfo feedInfo);

    /**
     * 通道信息回调
     * @feed 对应这个feed的通道信息
     */
    void onRecordInfo(String feedInfo);

    /**
     * Feed统计信息打印
     */
    void onStatisticDebugInfo(StatisticInfoForDebug statisticInfoForDebug, FeedInfo feedInfo);

    /**
     * 当前联网类型
     * @param type
     */
    void onCurrentNetworkType(int type);
}
