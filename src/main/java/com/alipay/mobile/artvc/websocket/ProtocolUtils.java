/*
 * Converts the signalling messages between request and response objects and the JSON text sent on
 * the socket. Each outgoing converter starts from request, which stamps the opcmd and a fresh
 * requestId from the shared counter, then copies the object's fields and returns the serialized
 * string. Each incoming converter parses the text with fastjson and, for replies, reads code and
 * msg through baseResponse before copying the keys of that message. The requestId counter is the
 * only state, shared by every outgoing message in the process.
 */
package com.alipay.mobile.artvc.websocket;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.artvc.dragonfly.transfer.DeviceHeartbeatReq;
import com.alipay.mobile.artvc.dragonfly.transfer.DeviceHeartbeatResp;
import com.alipay.mobile.artvc.dragonfly.transfer.DeviceRegisterReq;
import com.alipay.mobile.artvc.dragonfly.transfer.DeviceRegisterResp;
import com.alipay.mobile.artvc.dragonfly.transfer.OnlineDevicesReq;
import com.alipay.mobile.artvc.dragonfly.transfer.OnlineDevicesResp;
import com.alipay.mobile.artvc.dragonfly.transfer.RoomCodeReq;
import com.alipay.mobile.artvc.dragonfly.transfer.RoomCodeResp;
import com.alipay.mobile.artvc.dragonfly.transfer.RoomInfoReq;
import com.alipay.mobile.artvc.dragonfly.transfer.RoomInfoResp;
import com.alipay.mobile.artvc.params.AckReqInfo;
import com.alipay.mobile.artvc.params.BaseResponseInfo;
import com.alipay.mobile.artvc.params.BaseStatisticReportReqInfo;
import com.alipay.mobile.artvc.params.BaseStreamResponseInfo;
import com.alipay.mobile.artvc.params.CreateRoomReqInfo;
import com.alipay.mobile.artvc.params.CreateRoomRespInfo;
import com.alipay.mobile.artvc.params.HeartbeatReqInfo;
import com.alipay.mobile.artvc.params.InviteNotifyInfo;
import com.alipay.mobile.artvc.params.InviteReqInfo;
import com.alipay.mobile.artvc.params.JoinRoomReqInfo;
import com.alipay.mobile.artvc.params.JoinRoomRespInfo;
import com.alipay.mobile.artvc.params.LeaveRoomReqInfo;
import com.alipay.mobile.artvc.params.Msg4SendReqInfo;
import com.alipay.mobile.artvc.params.P2PInfo;
import com.alipay.mobile.artvc.params.PublishReqInfo;
import com.alipay.mobile.artvc.params.PublishRespInfo;
import com.alipay.mobile.artvc.params.QualityReportReqInfo;
import com.alipay.mobile.artvc.params.ReplyOfInviteReqInfo;
import com.alipay.mobile.artvc.params.SubscribeReqInfo;
import com.alipay.mobile.artvc.params.SubscribeRespInfo;
import com.alipay.mobile.artvc.params.TimeReportReqInfo;
import com.alipay.mobile.artvc.params.UnpublishReqInfo;
import com.alipay.mobile.artvc.params.UnsubscribeReqInfo;
import com.alipay.mobile.artvc.transfer.Opcmds;

import java.util.concurrent.atomic.AtomicLong;

/**
 * JSON form of the signalling messages. Every message is one JSON object with "opcmd" (see Opcmds) and
 * "requestId"; a reply carries the requestId of its request plus "code" (0 = success) and "msg". The other keys
 * are the fields of the request and response classes under their own names.
 */
public class ProtocolUtils {

    /**
     * Seeded with the load time so ids do not repeat across restarts of the process.
     */
    public static final AtomicLong requestId = new AtomicLong(System.currentTimeMillis());

    /**
     * Builds the header of every outgoing message and takes one id per call, so a counter seeded
     * at T gives T+1 to the first message and T+2 to the next.
     */
    private static JSONObject request(int opcmd) {
        JSONObject json = new JSONObject();
        json.put("opcmd", opcmd);
        // incrementAndGet is atomic, so messages built on different threads get distinct ids.
        json.put("requestId", requestId.incrementAndGet());
        return json;
    }

    /**
     * The server gets booleans as numbers: true is sent as 1 and false as 0.
     */
    private static int toInt(boolean value) {
        return value ? 1 : 0;
    }

    // ---------- 上行 ----------

    public static String convertAckReqInfo(AckReqInfo info) {
        // The ack carries two ids: its own fresh requestId from request, and ackRequestId copied
        // from the info.
        JSONObject json = request(Opcmds.ACK);
        json.put("sessionId", info.sessionId);
        json.put("ackRequestId", info.ackRequestId);
        return json.toJSONString();
    }

    /**
     * Create-room request; the field info.extra goes out under the key extraInfo, so the Java name
     * and the wire key differ.
     */
    public static String convertCreateRoomReqInfo(CreateRoomReqInfo info) {
        JSONObject json = request(Opcmds.CREATE_ROOM);
        json.put("uid", info.uid);
        json.put("appId", info.appId);
        json.put("workspaceId", info.workspaceId);
        json.put("bizName", info.bizName);
        json.put("subBiz", info.subBiz);
        json.put("roomType", info.roomType);
        json.put("signature", info.signature);
        json.put("extraInfo", info.extra);
        return json.toJSONString();
    }

    /**
     * Join-room request: the same identity keys as create-room plus roomId, rtoken and envType;
     * here extraInfo is copied from a field of the same name.
     */
    public static String convertJoinRoomReqInfo(JoinRoomReqInfo info) {
        JSONObject json = request(Opcmds.JOIN_ROOM);
        json.put("uid", info.uid);
        json.put("appId", info.appId);
        json.put("workspaceId", info.workspaceId);
        json.put("bizName", info.bizName);
        json.put("subBiz", info.subBiz);
        json.put("roomId", info.roomId);
        json.put("signature", info.signature);
        json.put("rtoken", info.rtoken);
        json.put("extraInfo", info.extraInfo);
        json.put("envType", info.envType);
        return json.toJSONString();
    }

    /**
     * Beyond the header, a leave message carries only the sessionId.
     */
    public static String convertLeaveRoomReqInfo(LeaveRoomReqInfo info) {
        JSONObject json = request(Opcmds.LEAVE_ROOM);
        json.put("sessionId", info.sessionId);
        return json.toJSONString();
    }

    /**
     * Like leave, the heartbeat carries only the sessionId; only the opcmd tells them apart.
     */
    public static String convertHeartbeatReqInfo(HeartbeatReqInfo info) {
        JSONObject json = request(Opcmds.HEARTBEAT);
        json.put("sessionId", info.sessionId);
        return json.toJSONString();
    }

    /**
     * Publish request; both enable flags pass through toInt and the field StreamTag is sent under
     * the key tag, e.g. audio on and video off gives audioEnable 1 and videoEnable 0.
     */
    public static String convertPublishReqInfo(PublishReqInfo info) {
        JSONObject json = request(Opcmds.PUBLISH_STREAM);
        json.put("sessionId", info.sessionId);
        json.put("resolution", info.resolution);
        json.put("audioEnable", toInt(info.audioEnable));
        json.put("videoEnable", toInt(info.videoEnable));
        json.put("maxBitrate", info.maxBitrate);
        json.put("tag", info.StreamTag);
        json.put("fps", info.fps);
        return json.toJSONString();
    }

    /**
     * Unpublish and unsubscribe build the same body, sessionId and streamId, and differ only in
     * opcmd.
     */
    public static String convertUnpublishReqInfo(UnpublishReqInfo info) {
        JSONObject json = request(Opcmds.UNPUBLISH_STREAM);
        json.put("sessionId", info.sessionId);
        json.put("streamId", info.streamId);
        return json.toJSONString();
    }

    /**
     * Subscribe names the remote stream by feedId rather than streamId and states which media to
     * receive as 1 or 0.
     */
    public static String convertSubscribeReqInfo(SubscribeReqInfo info) {
        JSONObject json = request(Opcmds.SUBSCRIBE_STREAM);
        json.put("sessionId", info.sessionId);
        json.put("feedId", info.feedId);
        json.put("audioEnable", toInt(info.audioEnable));
        json.put("videoEnable", toInt(info.videoEnable));
        return json.toJSONString();
    }

    public static String convertUnsubscribeReqInfo(UnsubscribeReqInfo info) {
        JSONObject json = request(Opcmds.UNSUBSCRIBE_STREAM);
        json.put("sessionId", info.sessionId);
        json.put("streamId", info.streamId);
        return json.toJSONString();
    }

    /**
     * Sends an SDP and its ICE candidates in one message.
     */
    public static String convertP2PInfo(P2PInfo info) {
        JSONObject json = request(Opcmds.TRANSFER_P2P_INFO);
        json.put("sessionId", info.sessionId);
        json.put("streamId", info.streamId);
        json.put("type", info.type);
        json.put("sdp", info.sdp);
        // Each candidate becomes an object with label, id and candidate; an empty list still sends
        // an empty array under candidates.
        JSONArray candidates = new JSONArray();
        for (P2PInfo.Candidate candidate : info.candidates) {
            JSONObject c = new JSONObject();
            c.put("label", candidate.label);
            c.put("id", candidate.id);
            c.put("candidate", candidate.candidate);
            candidates.add(c);
        }
        json.put("candidates", candidates);
        return json.toJSONString();
    }

    /**
     * Shared body of both statistic reports; the report object is put in as is, so fastjson
     * serializes its contents only when toJSONString runs.
     */
    private static JSONObject statisticReport(int opcmd, BaseStatisticReportReqInfo info) {
        JSONObject json = request(opcmd);
        json.put("sessionId", info.sessionId);
        json.put("streamId", info.streamId);
        json.put("report", info.report);
        return json;
    }

    /**
     * Quality and time reports wrap the same BaseStatisticReportReqInfo in their info field; only
     * the opcmd differs.
     */
    public static String convertQualityReportReqInfo(QualityReportReqInfo info) {
        return statisticReport(Opcmds.STATISTIC_QUALITY, info.info).toJSONString();
    }

    public static String convertTimeReportReqInfo(TimeReportReqInfo info) {
        return statisticReport(Opcmds.STATISTIC_TIME, info.info).toJSONString();
    }

    /**
     * Invite request; the invitee uid goes under invitee and the task id under inviteId, while the
     * media flags sit in a nested inviteInfo object rather than at the top level.
     */
    public static String convertInviteReqInfo(InviteReqInfo info) {
        JSONObject json = request(Opcmds.INVITE_TO_JOIN_ROOM);
        json.put("sessionId", info.sessionId);
        json.put("invitee", info.inviteeUid);
        json.put("inviteId", info.inviteTaskId);
        json.put("channelType", info.channelType);
        JSONObject inviteInfo = new JSONObject();
        inviteInfo.put("audioEnable", toInt(info.audioEnable));
        inviteInfo.put("videoEnable", toInt(info.videoEnable));
        json.put("inviteInfo", inviteInfo);
        json.put("extraInfo", info.extraInfo);
        return json.toJSONString();
    }

    /**
     * Reply to an invitation: it names the replier with the same keys as a join request, names the
     * inviter and the invite task, and nests the media flags in inviteInfo as convertInviteReqInfo
     * does.
     */
    public static String convertReplyOfInviteReqInfo(ReplyOfInviteReqInfo info) {
        JSONObject json = request(Opcmds.REPLY_OF_INVITE);
        json.put("uid", info.uid);
        json.put("appId", info.appId);
        json.put("workspaceId", info.workspaceId);
        json.put("bizName", info.bizName);
        json.put("subBiz", info.subBiz);
        json.put("roomId", info.roomId);
        json.put("inviter", info.inviterUid);
        json.put("inviteId", info.inviteTaskId);
        json.put("reply", info.reply);
        JSONObject inviteInfo = new JSONObject();
        inviteInfo.put("audioEnable", toInt(info.audioEnable));
        inviteInfo.put("videoEnable", toInt(info.videoEnable));
        json.put("inviteInfo", inviteInfo);
        // As in create-room, the field extra is sent under the key extraInfo.
        json.put("extraInfo", info.extra);
        return json.toJSONString();
    }

    /**
     * Message send; users and timestamp are put as given, so their JSON form follows their Java
     * types.
     */
    public static String convertMsg4SendReqInfo(Msg4SendReqInfo info) {
        JSONObject json = request(Opcmds.MSG_SEND);
        json.put("sessionId", info.sessionId);
        json.put("users", info.users);
        json.put("msg", info.msg);
        json.put("msgId", info.msgId);
        json.put("timestamp", info.timestamp);
        return json.toJSONString();
    }

    /**
     * Device register and device heartbeat send the same uid and deviceId pair and differ only in
     * opcmd.
     */
    public static String convertDeviceRegisterReq(DeviceRegisterReq info) {
        JSONObject json = request(Opcmds.DEVICE_REGISTER_REQ);
        json.put("uid", info.uid);
        json.put("deviceId", info.deviceId);
        return json.toJSONString();
    }

    public static String convertDeviceHeartbeatReq(DeviceHeartbeatReq info) {
        JSONObject json = request(Opcmds.DEVICE_HEARTBEAT_REQ);
        json.put("uid", info.uid);
        json.put("deviceId", info.deviceId);
        return json.toJSONString();
    }

    /**
     * The online-device query carries only the uid.
     */
    public static String convertOnlineDevicesReq(OnlineDevicesReq info) {
        JSONObject json = request(Opcmds.ONLINE_DEVICES_REQ);
        json.put("uid", info.uid);
        return json.toJSONString();
    }

    /**
     * Sends roomId and rtoken; the reply, read by convertToRoomCodeResp, carries a roomCode.
     */
    public static String convertRoomCodeReq(RoomCodeReq info) {
        JSONObject json = request(Opcmds.ROOM_CODE_REQ);
        json.put("roomId", info.roomId);
        json.put("rtoken", info.rtoken);
        return json.toJSONString();
    }

    /**
     * Sends a roomCode; the reply, read by convertToRoomInfoResp, carries roomId and rtoken.
     */
    public static String convertRoomInfoReq(RoomInfoReq info) {
        JSONObject json = request(Opcmds.ROOM_INFO_REQ);
        json.put("roomCode", info.roomCode);
        return json.toJSONString();
    }

    // ---------- 下行 ----------

    private static BaseResponseInfo baseResponse(JSONObject json) {
        BaseResponseInfo info = new BaseResponseInfo();
        // getIntValue yields 0 when code is absent, which is the success value; getString yields
        // null when msg is absent.
        info.code = json.getIntValue("code");
        info.msg = json.getString("msg");
        return info;
    }

    /**
     * Parses the whole message but keeps only code and msg.
     */
    public static BaseResponseInfo convertToBaseResponseInfo(String message) {
        return baseResponse(JSON.parseObject(message));
    }

    /**
     * Reads the common code and msg plus a single streamId.
     */
    public static BaseStreamResponseInfo convertToBaseStreamResponseInfo(String message) {
        JSONObject json = JSON.parseObject(message);
        BaseStreamResponseInfo info = new BaseStreamResponseInfo();
        info.info = baseResponse(json);
        info.streamId = json.getString("streamId");
        return info;
    }

    /**
     * Create-room reply: the creator receives roomId and rtoken here, the two values a join
     * request sends.
     */
    public static CreateRoomRespInfo convertToCreateRoomRespInfo(String message) {
        JSONObject json = JSON.parseObject(message);
        CreateRoomRespInfo info = new CreateRoomRespInfo();
        info.baseResponseInfo = baseResponse(json);
        info.roomId = json.getString("roomId");
        info.sessionId = json.getString("sessionId");
        info.rtoken = json.getString("rtoken");
        info.config = json.getString("config");
        info.extraInfo = json.getString("extraInfo");
        return info;
    }

    /**
     * The join reply reads no roomId or rtoken, because the joiner already sent both in its
     * request.
     */
    public static JoinRoomRespInfo convertToJoinRoomRespInfo(String message) {
        JSONObject json = JSON.parseObject(message);
        JoinRoomRespInfo info = new JoinRoomRespInfo();
        info.baseResponseInfo = baseResponse(json);
        info.sessionId = json.getString("sessionId");
        info.config = json.getString("config");
        info.extraInfo = json.getString("extraInfo");
        return info;
    }

    /**
     * Publish and subscribe replies both return iceServers and config as strings; a nested JSON
     * value comes back as its JSON text, left for the caller to parse.
     */
    public static PublishRespInfo convertToPublishRespInfo(String message) {
        JSONObject json = JSON.parseObject(message);
        PublishRespInfo info = new PublishRespInfo();
        info.baseResponseInfo = baseResponse(json);
        info.streamId = json.getString("streamId");
        info.tag = json.getString("tag");
        info.iceServers = json.getString("iceServers");
        info.config = json.getString("config");
        return info;
    }

    /**
     * The subscribe reply echoes feedId and adds a streamId.
     */
    public static SubscribeRespInfo convertToSubscribeRespInfo(String message) {
        JSONObject json = JSON.parseObject(message);
        SubscribeRespInfo info = new SubscribeRespInfo();
        info.baseResponseInfo = baseResponse(json);
        info.feedId = json.getString("feedId");
        info.streamId = json.getString("streamId");
        info.iceServers = json.getString("iceServers");
        info.config = json.getString("config");
        return info;
    }

    /**
     * Invite notification: it is not a reply, so no code or msg is read, and the key inviter lands
     * in inviterUid.
     */
    public static InviteNotifyInfo convertToInviteNotifyInfo(String message) {
        JSONObject json = JSON.parseObject(message);
        InviteNotifyInfo info = new InviteNotifyInfo();
        info.roomId = json.getString("roomId");
        info.rtoken = json.getString("rtoken");
        info.inviterUid = json.getString("inviter");
        info.extraInfo = json.getString("extraInfo");
        return info;
    }

    /**
     * Unlike the other readers, this one takes an already parsed JSONObject rather than text.
     */
    public static P2PInfo convertToP2PInfo(JSONObject json) {
        P2PInfo info = new P2PInfo();
        info.sessionId = json.getString("sessionId");
        info.streamId = json.getString("streamId");
        info.type = json.getString("type");
        info.sdp = json.getString("sdp");
        // A missing candidates key leaves info.candidates as P2PInfo created it.
        JSONArray candidates = json.getJSONArray("candidates");
        if (candidates != null) {
            for (int i = 0; i < candidates.size(); i++) {
                JSONObject c = candidates.getJSONObject(i);
                P2PInfo.Candidate candidate = new P2PInfo.Candidate();
                // label is read with getIntValue, so an absent label becomes 0.
                candidate.label = c.getIntValue("label");
                candidate.id = c.getString("id");
                candidate.candidate = c.getString("candidate");
                info.candidates.add(candidate);
            }
        }
        return info;
    }

    /**
     * Device register and device heartbeat replies keep only code and msg, both parsed through
     * convertToBaseResponseInfo.
     */
    public static DeviceRegisterResp convertToDeviceRegisterResp(String message) {
        DeviceRegisterResp resp = new DeviceRegisterResp();
        resp.baseResponseInfo = convertToBaseResponseInfo(message);
        return resp;
    }

    public static DeviceHeartbeatResp convertToDeviceHeartbeatResp(String message) {
        DeviceHeartbeatResp resp = new DeviceHeartbeatResp();
        resp.baseResponseInfo = convertToBaseResponseInfo(message);
        return resp;
    }

    public static OnlineDevicesResp convertToOnlineDevicesResp(String message) {
        JSONObject json = JSON.parseObject(message);
        OnlineDevicesResp resp = new OnlineDevicesResp();
        resp.baseResponseInfo = baseResponse(json);
        JSONArray users = json.getJSONArray("users");
        if (users != null) {
            // users is read as a list of strings; a missing key adds nothing to resp.users.
            resp.users.addAll(users.toJavaList(String.class));
        }
        return resp;
    }

    public static RoomCodeResp convertToRoomCodeResp(String message) {
        JSONObject json = JSON.parseObject(message);
        RoomCodeResp resp = new RoomCodeResp();
        resp.baseResponseInfo = baseResponse(json);
        resp.roomCode = json.getString("roomCode");
        return resp;
    }

    public static RoomInfoResp convertToRoomInfoResp(String message) {
        JSONObject json = JSON.parseObject(message);
        RoomInfoResp resp = new RoomInfoResp();
        resp.baseResponseInfo = baseResponse(json);
        resp.roomId = json.getString("roomId");
        resp.rtoken = json.getString("rtoken");
        return resp;
    }
}
