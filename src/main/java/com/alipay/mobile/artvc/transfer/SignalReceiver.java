/*
 * Declares the callbacks through which incoming signaling results reach the rest of the SDK. They
 * cover replies to the client's own requests, server-pushed notifications about other participants
 * and streams, and answers to device and room queries. SignalSender keeps one instance in its
 * public signalReceiver field, set by setSignalReceiver, so a sender implementation has somewhere
 * to hand each reply. The interface fixes only the signatures; which thread calls them and in what
 * order is up to the implementation.
 */
package com.alipay.mobile.artvc.transfer;

import com.alipay.mobile.artvc.dragonfly.transfer.DeviceHeartbeatResp;
import com.alipay.mobile.artvc.dragonfly.transfer.DeviceRegisterResp;
import com.alipay.mobile.artvc.dragonfly.transfer.OnlineDevicesResp;
import com.alipay.mobile.artvc.dragonfly.transfer.RoomCodeResp;
import com.alipay.mobile.artvc.dragonfly.transfer.RoomInfoResp;
import com.alipay.mobile.artvc.params.BaseResponseInfo;
import com.alipay.mobile.artvc.params.BaseStreamResponseInfo;
import com.alipay.mobile.artvc.params.CreateRoomRespInfo;
import com.alipay.mobile.artvc.params.FeedInfo;
import com.alipay.mobile.artvc.params.InviteNotifyInfo;
import com.alipay.mobile.artvc.params.JoinRoomRespInfo;
import com.alipay.mobile.artvc.params.Msg4Receive;
import com.alipay.mobile.artvc.params.P2PInfo;
import com.alipay.mobile.artvc.params.ParticipantInfo;
import com.alipay.mobile.artvc.params.PublishRespInfo;
import com.alipay.mobile.artvc.params.ReplyOfInviteNotifyInfo;
import com.alipay.mobile.artvc.params.SubscribeRespInfo;

import java.util.List;

/**
 * 信令接收接口
 */
public interface SignalReceiver {

    // ---------- 下行接口 ---------------------
    void onError(int code, String description); // 错误回调

    /**
     * Heartbeat and leave replies carry only the base response, while stream operations such as
     * unpublish, unsubscribe and the statistics reports use BaseStreamResponseInfo.
     */
    void recvHeartbeatReply(BaseResponseInfo response);

    void recvCreateRoomReply(CreateRoomRespInfo response);

    void recvJoinRoomReply(JoinRoomRespInfo response);

    void recvLeaveRoomReply(BaseResponseInfo response);

    void recvPublishReply(PublishRespInfo response);

    void recvUnpublishReply(BaseStreamResponseInfo response);

    void recvSubscribeReply(SubscribeRespInfo response);

    void recvUnsubscribeReply(BaseStreamResponseInfo response);

    void recvQualityStatisticReply(BaseStreamResponseInfo response); // 质量统计数据上报的回包

    void recvTimeStatisticReply(BaseStreamResponseInfo response); // 时间统计数据上报的回包

    /**
     * In both invite reply callbacks the invite id travels as its own argument beside the
     * response, so the response object alone does not identify the invite.
     */
    void recvInviteReply(BaseResponseInfo response, String inviteId); // 发起方得到的invite的回包
    void recvReplyOfInviteReply(BaseResponseInfo response, String inviteId); // 邀请方得到的回包

    void recvTransferP2PInfoReply(BaseStreamResponseInfo response); // 转发P2P信息

    // ---------- 下行通知类接口 ----------------
    void recvInviteNotify(InviteNotifyInfo inviteNotifyInfo); // 邀请通知
    void recvReplyOfInviteNotify(ReplyOfInviteNotifyInfo replyOfInviteNotifyInfo); // 邀请回复通知

    void recvNewPublisherNotify(FeedInfo feedInfo); // 有新流了
    /**
     * Subscribe and cancel-subscribe notices identify the subscriber by userId and streamSeq
     * together, plus the FeedInfo of the affected stream.
     */
    void recvNewSubscriberNotify(String userId, int streamSeq, FeedInfo feedInfo); // 新订阅者
    void recvP2PInfoNotify(P2PInfo p2PInfo); // 转发P2P信息
    void recvCancelPublisherNotify(FeedInfo feedInfo); // 发布流取消
    void recvCancelSubscribeNotify(String userId, int streamSeq, FeedInfo feedInfo); // 取消订阅通知
    /**
     * Role and status arrive as raw ints; this interface fixes no meaning for their values.
     */
    void recvNewParticipantNotify(String userId, int role); // 新用户加入
    void recvLeaveRoomParticipantNotify(String userId, int role, int status); // 用户离开房间
    void recvMsgNotify(Msg4Receive msg4Receive); // 收到消息

    void recvParticipantsInfoNotify(List<ParticipantInfo> participants); // 房间成员(包含自己)

    // SDK内部使用的命令字

    void recvOnlineDevices(OnlineDevicesResp onlineDevicesResp);

    void recvDeviceRegisterReply(DeviceRegisterResp deviceRegisterResp);
    void recvDeviceHeartbeatReply(DeviceHeartbeatResp deviceHeartbeatResp);
    void recvRoomCode(RoomCodeResp roomCodeResp);
    void recvRoomInfo(RoomInfoResp roomInfoResp);
    /**
     * Record-finish notices hand over their payload as an unparsed String rather than a typed
     * object.
     */
    void recvRecordFinishNotify(String data);


    /**
     * Message-send replies carry a long timestamp beside the base response.
     */
    void recvMsgSendReply(BaseResponseInfo response, long timestamp);


}
