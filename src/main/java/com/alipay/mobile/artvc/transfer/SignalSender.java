/*
 * Lets the SDK issue every outgoing signaling request through one abstract type, with a subclass
 * supplying the transport. Each request method takes one parameter object and returns void, so a
 * result cannot come back through the call. It has to arrive another way, such as through the
 * SignalReceiver held in the signalReceiver field. That field stays null until setSignalReceiver
 * runs, so it must be set before any request whose reply a subclass would deliver there.
 */
package com.alipay.mobile.artvc.transfer;

import com.alipay.mobile.artvc.dragonfly.transfer.DeviceHeartbeatReq;
import com.alipay.mobile.artvc.dragonfly.transfer.DeviceRegisterReq;
import com.alipay.mobile.artvc.dragonfly.transfer.OnlineDevicesReq;
import com.alipay.mobile.artvc.dragonfly.transfer.RoomCodeReq;
import com.alipay.mobile.artvc.dragonfly.transfer.RoomInfoReq;
import com.alipay.mobile.artvc.params.CreateRoomReqInfo;
import com.alipay.mobile.artvc.params.HeartbeatReqInfo;
import com.alipay.mobile.artvc.params.InviteReqInfo;
import com.alipay.mobile.artvc.params.JoinRoomReqInfo;
import com.alipay.mobile.artvc.params.LeaveRoomReqInfo;
import com.alipay.mobile.artvc.params.Msg4SendReqInfo;
import com.alipay.mobile.artvc.params.P2PInfo;
import com.alipay.mobile.artvc.params.PublishReqInfo;
import com.alipay.mobile.artvc.params.QualityReportReqInfo;
import com.alipay.mobile.artvc.params.ReplyOfInviteReqInfo;
import com.alipay.mobile.artvc.params.SubscribeReqInfo;
import com.alipay.mobile.artvc.params.TimeReportReqInfo;
import com.alipay.mobile.artvc.params.UnpublishReqInfo;
import com.alipay.mobile.artvc.params.UnsubscribeReqInfo;

/**
 * 信令发送接口
 */
public abstract class SignalSender {

    /**
     * Public and assigned without synchronization; calling setSignalReceiver again replaces the
     * earlier receiver rather than adding a second one.
     */
    public SignalReceiver signalReceiver;

    public void setSignalReceiver(SignalReceiver signalReceiver) {
        this.signalReceiver = signalReceiver;
    }

    public abstract void heartbeat(HeartbeatReqInfo heartbeatReqInfo); // 发送心跳

    public abstract void createRoom(CreateRoomReqInfo createRoomReqInfo); // 发起创建房间

    public abstract void joinRoom(JoinRoomReqInfo joinRoomReqInfo); // 发起加入房间

    public abstract void leaveRoom(LeaveRoomReqInfo leaveRoomReqInfo); // 发起离开房间

    public abstract void publish(PublishReqInfo publishReqInfo); // 发送发布信息

    public abstract void unpublish(UnpublishReqInfo unpublishReqInfo); // 发起取消发布

    public abstract void subscribe(SubscribeReqInfo subscribeReqInfo); // 发起订阅对端的流

    public abstract void unsubscribe(UnsubscribeReqInfo unsubscribeReqInfo); // 发起取消订阅

    public abstract void qualityStatistic(QualityReportReqInfo qualityReportReqInfo); // 上报质量统计数据

    public abstract void timeStatistic(TimeReportReqInfo timeReportReqInfo); // 上报时间耗时统计数据

    public abstract void invite(InviteReqInfo inviteReqInfo); // 发起邀请
    public abstract void replayOfInvite(ReplyOfInviteReqInfo replyOfInviteReqInfo); // 应答邀请

    /**
     * Takes the same P2PInfo type that recvP2PInfoNotify hands to the receiver.
     */
    public abstract void transferP2PInfo(P2PInfo p2pInfo); // 发送P2P信息

    // 操作接口
    public abstract void deviceRegister(DeviceRegisterReq deviceRegisterReq);
    /**
     * The device and room operations take request types from the dragonfly transfer package rather
     * than the params package used by the room and stream requests above.
     */
    public abstract void deviceHeartbeat(DeviceHeartbeatReq deviceHeartbeatReq);
    public abstract void getOnlineDevices(OnlineDevicesReq onlineDevicesReq);
    public abstract void getRoomCode(RoomCodeReq roomCodeReq);
    public abstract void getRoomInfo(RoomInfoReq roomInfoReq);

    public abstract void sendMessage(Msg4SendReqInfo msg4SendReqInfo);

}
