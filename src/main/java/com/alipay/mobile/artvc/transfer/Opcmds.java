/*
 * Defines the integer command codes that tag signaling messages between this client and the
 * server, with no logic of its own. Requests the client sends use odd codes from 1001 upward, and
 * each reply is its request plus one, so JOIN_ROOM 1003 is answered by JOIN_ROOM_RESPONSE 1004.
 * Server-pushed notifications use even codes from 1222 to 1244. The device, room-code and
 * room-info calls keep the odd-request, even-reply pairing inside the 12xx range, from 1201 to
 * 1210.
 */
package com.alipay.mobile.artvc.transfer;

/**
 * 命令字
 *
 */
public class Opcmds {
    // ----------------- 1xxx分配给上行 ---------------
    public static final int CREATE_ROOM = 1001;
    public static final int JOIN_ROOM = 1003;
    public static final int LEAVE_ROOM = 1005;

    public static final int PUBLISH_STREAM = 1007;
    public static final int SUBSCRIBE_STREAM = 1009;
    public static final int TRANSFER_P2P_INFO = 1011;
    public static final int UNPUBLISH_STREAM = 1013;
    public static final int UNSUBSCRIBE_STREAM = 1015;

    /**
     * Heartbeat pairs with 1018, and the next pair starts at 1021, so 1019 and 1020 are not
     * request/reply codes; 1019 is ACK below.
     */
    public static final int HEARTBEAT = 1017;

    public static final int STATISTIC_QUALITY = 1021; // 统计结果上报
    public static final int STATISTIC_TIME = 1023; // s时间统计上报

    public static final int INVITE_TO_JOIN_ROOM = 1025;
    public static final int REPLY_OF_INVITE = 1027;

    public static final int MSG_SEND=1029;

    // ----------------- 1xxx分配给下行 ---------------
    public static final int CREATE_ROOM_RESPONSE = 1002;
    public static final int JOIN_ROOM_RESPONSE = 1004;
    public static final int LEAVE_ROOM_RESPONSE = 1006;

    public static final int PUBLISH_STREAM_RESPONSE = 1008;
    public static final int SUBSCRIBE_STREAM_RESPONSE = 1010;
    public static final int TRANSFER_P2P_INFO_RESPONSE = 1012;
    public static final int UNPUBLISH_STREAM_RESPONSE = 1014;
    public static final int UNSUBSCRIBE_STREAM_RESPONSE = 1016;

    public static final int HEARTBEAT_RESPONSE = 1018;

    public static final int STATISTIC_QUALITY_RESPONSE = 1022;
    public static final int STATISTIC_TIME_RESPONSE = 1024;

    public static final int INVITE_TO_JOIN_ROOM_RESPONSE = 1026;
    public static final int REPLY_OF_INVITE_RESPONSE = 1028;

    public static final int MSG_SEND_RESPONSE=1030;

    // ----------------- 1xxx 的返回值约定 ---------------
    public static final int ACK = 1019; // 收到通知类消息后的ack

    // ----------------- 12xx分配给下行 ---------------
    public static final int NEW_PUBLISHER = 1226; // 新流上线，通知
    /**
     * The client sends P2P data with TRANSFER_P2P_INFO 1011 and gets 1012 back, while forwarded
     * P2P data arrives under this separate notification code.
     */
    public static final int P2P_INFO = 1228; // 转发P2P信息
    public static final int CANCEL_PUBLISH = 1230; // 发布者取消发布流，通知

    public static final int NEW_SUBSCRIBER = 1232; // 新订阅者通知
    /**
     * These codes are not declared in numeric order: LEAVE_ROOM_USER 1234 and NEW_USER 1224 come
     * after this 1236, so match notifications by value, not by position.
     */
    public static final int CANCEL_SUBSCRIBER = 1236; // 订阅者取消了对某个流的订阅，通知
    public static final int LEAVE_ROOM_USER = 1234; // 退出房间,通知
    public static final int NEW_USER = 1224; //其他人进入该房间,通知
    /**
     * 1222 is the lowest notification code in the 12xx notification block.
     */
    public static final int OTHER_USERS = 1222;

    /**
     * These notifications are separate from the invite request pair 1025/1026 and the reply pair
     * 1027/1028.
     */
    public static final int INVITE_TO_JOIN_ROOM_NOTIFY = 1238;
    public static final int REPLY_OF_INVITE_NOTIFY = 1240;

    public static final int MSG_NOTIFY = 1242; // 收到消息推送

    public static final int RECORD_FINISH = 1244; // 录制结束通知

    // 终端注册
    public static final int DEVICE_REGISTER_REQ = 1201; // 终端向服务端发送注册请求的命令字
    /**
     * Each device or room query uses an odd request code and the next even code as its reply, e.g.
     * ROOM_INFO_REQ 1209 is answered by ROOM_INFO_RESPONSE 1210.
     */
    public static final int DEVICE_REGISTER_RESPONSE = 1202; // 服务端返回终端注册响应的命令字
    // 终端心跳保活
    public static final int DEVICE_HEARTBEAT_REQ = 1203; // 终端向服务端发送心跳的命令字
    public static final int DEVICE_HEARTBEAT_RESPONSE = 1204; // 服务端返回心跳保活响应的命令字
    // 获取在线设备
    public static final int ONLINE_DEVICES_REQ = 1205; // 获取在线设备的命令字
    public static final int ONLINE_DEVICES_RESPONSE = 1206; // 获取在线设备的响应命令字
    // 获取房间号码
    public static final int ROOM_CODE_REQ = 1207; // 获取房间号码的命令字
    public static final int ROOM_CODE_RESPONSE = 1208; // 获取房间号码的响应命令字

    //获取房间信息
    public static final int ROOM_INFO_REQ = 1209; // 获取房间信息的命令字
    public static final int ROOM_INFO_RESPONSE = 1210; // 获取房间信息的响应命令字

}
