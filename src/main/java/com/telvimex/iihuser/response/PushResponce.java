/*
 * Response model for sending a push message: a status code and its description text.
 */
package com.telvimex.iihuser.response;

/**
 * 推送消息的发送结果: status 000 为成功
 */
public class PushResponce {

    public String status;
    public String desc;

    public String getStatus() {
        return status;
    }

    public String getDesc() {
        return desc;
    }
}
