/*
 * Enumerates the signalling commands, each paired with a fixed int code that is read through code
 * or getCode. The codes come in groups: 1 to 16 for call setup, ICE, exit and heartbeat; 0x15 to
 * 0x1A for reports; 0x61 to 0x6A for message acknowledgement, timing and invites; 0x6D to 0x7A for
 * text messages, sessions, function calls and recording; 0x12D and 0x12E for the channel
 * heartbeat; and 0x191 to 0x19C for info and acknowledgement commands. Most requests and their
 * responses take adjacent codes, the request first.
 */
package com.alipay.mobile.artvccore.api.signaltransfer;

public enum  Cmds{

    //AVCall 命令
    /**
     * 主叫方加入会话请求
     */
    JOIN_CALL_REQ(1),
    /**
     * 主叫方加入会话响应
     */
    JOIN_CALL_RSP(2),
    /**
     * 被叫方上报ICE
     */
    REPORT_ICE_REQ(3),
    /**
     * 被叫方上报ICE rsp
     */
    REPORT_ICE_RSP(4),
    /**
     * 主动退出会话请求
     */
    EXIT_SESSION_REQ(5),
    /***
     * 主动退出会话rsp
     */
    EXIT_SESSION_RESP(6),

    HEARTBEAT_REQ(7),

    HEARTBEAT_RSP(8),
    /***
     * 被叫方创建会话请求
     */
    CREATE_CALL_REQ(9),
    /***
     * 被叫方创建会话rsp
     */
    CREATE_CALL_RSP(10),
    /**
     * ICE同步请求
     */
    SYNC_ICE_REQ(11),
    /**
     * ICE同步rsp
     */
    SYNC_ICE_RSP(12),
    /***
     * 退出会话同步请求
     */
    EXIT_SESSION_INFO(13),
    /***
     * 退出会话同步rsp
     */
    SYNC_EXIT_RSP(14),
    /***
     * 主叫方创建会话同步请求
     */
    SYNC_CALL_REQ(15),
    /***
     * 主叫方创建会话同步rsp
     */
    SYNC_CALL_RSP(16),

    /** 信息上报 */
    // AVCall Log BEGIN
    REPORT_INFO_REQ(0x15),

    /**
     * 0x15 and 0x16 are 21 and 22, so the report group begins after SYNC_CALL_RSP at 16, leaving
     * 17 to 20 unused.
     */
    REPORT_INFO_RSP(0x16),

    REPORT_LOG_REQ(0x17),

    REPORT_LOG_RSP(0x18),

    REPORT_CALL_QUALITY_REQ(0x19),

    REPORT_CALL_QUALITY_RSP(0x1A),

    // Message
    MESSAGE_ACK(0x61),
    // AVCall Log END

    // 增加通话打点 BEGIN
    REPORT_CALL_TIME_COST_REQ(0x65),

    REPORT_CALL_TIME_COST_RSP(0x66),
    // 增加打点 END

    // 人进入通话 BEGIN
    REPLY_INVITE_JOIN_SESSION_REQ(0x67),

    REPLY_INVITE_JOIN_SESSION_RESP(0x68),

    INVITE_JOIN_SESSION_REQ(0x69),

    INVITE_JOIN_SESSION_RESP(0x6A),
    // 人进入通话最后一个编号0x6A

    // 待定 BEGIN
    SEND_TEXT_MESSAGE_REQ(0x6D),    //109

    SEND_TEXT_MESSAGE_RESP(0x6E),   //110

    CREATE_SESSION_REQ(0x6F),       //111

    CREATE_SESSION_RESP(0x70),      //112

    JOIN_SESSION_REQ(0x71),         //113

    JOIN_SESSION_RESP(0x72),        //114

    FUNCTION_CALL_REQ(0x73),        //115

    FUNCTION_CALL_RESP(0x74),       //116

    FUNCTION_CALL_REPLY_REQ(0x75),  //117

    FUNCTION_CALL_REPLY_RESP(0x76), //118

    EXIT_FUNCTION_CALL_REQ(0x77),   //119

    EXIT_FUNCTION_CALL_RESP(0x78),  //120
    // 待定 END

    // 带定 BEGIN
    RECORD_MEDIA_REQ(0x79),         //121

    RECORD_MEDIA_RSP(0x7A),         //122
    // 带定 END

    //会话控制 BEGIN
    CHANNEL_HEARTBEAT_REQ(0x12D),    //301

    CHANNEL_HEARTBEAT_RESP(0x12E),   //302
    //会话控制 END

    INVITE_JOIN_SESSION_INFO(0x191),        //401

    /**
     * 0x193 is 403; no constant here uses 0x192 (402), so the codes in this group are not
     * contiguous.
     */
    INVITE_JOIN_SESSION_REPLY(0x193),       //403

    ICE_SERVER_INFO(0x194),                 //404

    RECV_TEXT_MESSAGE(0x195),               //405

    SESSION_NEWUSER_INFO(0x196),            //406

    FUNCTION_CALL_INFO(0x197),              //407

    FUNCTION_CALL_REPLY_INFO(0x198),        //408

    EXIT_FUNCTION_CALL_INFO(0x199),         //409

    PEER_SDP_INFO(0x19A),                   //410

    SESSION_EXIT_INFO(0x19B),               //411

    COMMAND_ACK_RECV(0x19C),                //412

    /**
     * 0x400 is 1024, higher than every other code in this enum.
     */
    UNKONOWN(0x400);

    private Cmds(int code) {
        this.code = code;
    }

    public int code;

    public int getCode() {
        return code;
    }
}
