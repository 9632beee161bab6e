package com.alipay.mobile.artvc.client;

import android.graphics.Bitmap;
import android.os.Bundle;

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
 * 客户端事件监听接口，用于接收来自底层的回调以及对应的事件信息
 */
public interface AlipayRtcClientEventListener {
    /**
     * create 或者 join room 的返回状态码
     *
     * @param errorCode
     */
    void onEnterRoom(int errorCode);

    /**
     * 退出房间的错误信息
     *
     * @param errorCode
     */
    void onLeaveRoom(int errorCode);

    /**
     * 房间编号
     *
     * @param code
     */
    void onRoomCode(String code);

    /**
     * 所在房间的成员信息列表
     *
     * @param roomInfo
     */
    void onRoomInfo(RoomInfo roomInfo);

    /**
     * 收到房间内有成员进入的通知
     *
     * @param participantList 增加的房间成员列表
     */
    void onParticipantsEnter(List<ParticipantInfo> participantList);

    /**
     * 收到房间内有成员退出的通知
     *
     * @param participantList 退出的房间成员列表
     */
    void onParticipantsLeave(List<ParticipantLeaveInfo> participantList);

    /**
     * 当前房间内的在线成员列表
     *
     * @param uidList
     */
    void onCurrentOnlineUsers(List<String> uidList);

    /**
     * 收到房间信令：邀请请求
     *
     * @param inviteInfo
     */
    void onInviteNotify(InviteInfo inviteInfo);

    /**
     * 收到房间信令：邀请请求回复
     *
     * @param inviteReplyInfo
     */
    void onInviteReply(ReplyOfInviteInfo inviteReplyInfo);

    /**
     * 收到房间信令：邀请请求的回应
     *
     * @param uid,响应方的用户id
     * @param errorCode， 错误码
     * @param errorMsg， 错误信息
     */
    void onInviteResponse(String uid, int errorCode, String errorMsg);

    /**
     * 收到房间信令：邀请回复请求的回应
     *
     * @param uid,响应方的用户id
     * @param errorCode， 错误码
     * @param errorMsg， 错误信息
     */
    void onReplyResponse(String uid, int errorCode, String errorMsg);

    /**
     * 收到房间信令：邀请回复通知
     *
     * @param replyOfInviteInfo
     */
    void onReplyOfInviteNotiry(ReplyOfInviteInfo replyOfInviteInfo);

    /**
     * 接收消息回调
     *
     * @param unicastMsg
     */
    void onMsgReceive(Msg4Receive unicastMsg);

    /**
     * 发送消息回调
     *
     * @param errorCode
     * @param errorMsg
     * @param msgId
     */
    void onMsgSend(int errorCode, String errorMsg, long msgId);

    /**
     * 有其他成员（包括自己）发布音视频流的信息
     *
     * @param feedInfo
     */
    void onPublishNotify(FeedInfo feedInfo);

    /**
     * 通知自己的音视频流发布状态信息
     *
     * @param eventCode
     * @param errorMsg
     * @param publishConfig
     * @param feedInfo
     */
    void onPublishEvent(PublishConfig publishConfig, PublishEventCode eventCode,
                        String errorMsg, FeedInfo feedInfo);

    /**
     * 有其他成员（包括自己）停止发布音视频流的信息
     *
     * @param feedInfo
     */
    void onUnpublishNotify(FeedInfo feedInfo);

    /**
     * 通知自己的音视频流停止发布状态信息
     *
     * @param eventCode
     * @param errorMsg
     * @param unpublishConfig
     */
    void onUnpublishEvent(UnpublishConfig unpublishConfig, PublishEventCode eventCode, String errorMsg);

    /**
     * 有其他成员音视频流的订阅通知
     *
     * @param feedInfo
     */
    void onSubscribeNotify(FeedInfo feedInfo, String errorMsg);

    /**
     * 通知自己的音视频流订阅状态信息
     *
     * @param feedInfo
     * @param errorCode
     * @param errorMsg
     */
    void onSubscribeEvent(FeedInfo feedInfo, SubscribeEventCode errorCode, String errorMsg, ARTVCView artvcView);

    /**
     * 有其他成员音视频流的取消订阅通知
     *
     * @param feedInfo
     */
    void onUnsubscribeNotify(FeedInfo feedInfo, String errorMsg);

    /**
     * 通知自己的音视频流取消订阅状态信息
     *
     * @param feedInfo
     * @param errorCode
     * @param errorMsg
     */
    void onUnsubscribeEvent(FeedInfo feedInfo, SubscribeEventCode errorCode, String errorMsg);

    /**
     * 实时的音视频流上行、下行状态信息
     *
     * @param realTimeStatisticInfo
     * @param feedInfo
     */
    void onRealTimeStatisticInfo(RealTimeStatisticReport realTimeStatisticInfo, FeedInfo feedInfo);

    /**
     * 视频流重要性变化的通知
     *
     * @param isImportant        视频流重要与否，重要为true，不重要为false
     * @param availableBandwidth 可用带宽
     * @param feedInfo           影响的流信息
     */
    void onBandwidthImportanceChangeNotify(boolean isImportant, double availableBandwidth, FeedInfo feedInfo);


    /**
     * 错误信息
     *
     * @param errorCode
     * @param errorMsg
     * @param extraInfo
     */
    void onError(int errorCode, String errorMsg, Bundle extraInfo);

    /**
     * 通用信息
     *
     * @param statusCode
     * @param statusMsg
     * @param extraInfo
     */
    void onCommonEvent(int statusCode, String statusMsg, Bundle extraInfo);

    /**
     * 录制状态信息
     *
     * @param feedId
     */
    void onRecordInfo(String feedId);

    /**
     * 录制结束
     */
    void onRecordFinished(String finalVideoUrl);

    /**
     * 快照回调
     */
    void onSnapShotComplete(Bitmap snapshot, FeedInfo feedInfo);

    /**
     * 调试统计信息
     *
     * @param mcuStatisticInfoForDebug
     */
    void onStatisticDebugInfo(StatisticInfoForDebug mcuStatisticInfoForDebug, FeedInfo feedInfo);

    /************************** 远程视频渲染ARTVCView相关回调 **************************/
    /**
     * 第一远程视频帧渲染回调
     *
     * @param feedInfo
     * @param artvcView
     */
    void onRemoteViewFirstFrame(FeedInfo feedInfo, ARTVCView artvcView);

    /**
     * 远程视频渲染ARTVCView销毁回调
     *
     * @param feedInfo
     * @param artvcView
     */
    void onRemoteViewStop(FeedInfo feedInfo, ARTVCView artvcView);

    /************************** 本地视频渲染ARTVCView相关回调 **************************/
    /**
     * 第一本地视频帧渲染回调
     */
    void onCameraPreviewFirstFrame();

    /**
     * 本地视频渲染ARTVCView销毁回调
     */
    void onCameraPreviewStop();

    /**
     * 本地视频渲染ARTVCView创建回调
     *
     * @param artvcView
     */
    void onCameraPreviewInfo(ARTVCView artvcView);

    /**
     * 自定义本地视频渲染ARTVCView第一帧回调
     *
     * @param videoSource
     */
    void onCustomPublishPreviewFirstFrame(PublishVideoSource videoSource);

    /**
     * 自定义本地视频渲染ARTVCView销毁回调
     *
     * @param videoSource
     */
    void onCustomPublishPreviewStop(PublishVideoSource videoSource);

    /**
     * 自定义本地视频渲染ARTVCView创建回调
     *
     * @param videoSource
     * @param artvcView
     */
    void onCustomPublishPreviewInfo(PublishVideoSource videoSource, ARTVCView artvcView);
}
