/*
 * Holds an outgoing message and its target user IDs. users starts as an empty list ready for
 * adding, and msgId defaults to the creation time in milliseconds.
 */
package com.alipay.mobile.artvc.params;

import java.util.ArrayList;
import java.util.List;

public class Msg4Send {
    public List<String> users = new ArrayList<>();  // 目标用户ID列表
    public String msg;                              // 要发送的消息
    public long msgId = System.currentTimeMillis(); // 消息ID，用户可以不填写，默认为当前时间，精度 毫秒

    @Override
    public String toString() {
        return "Msg4Send{" +
                "users=" + users +
                ", msg='" + msg + '\'' +
                ", msgId='" + msgId + '\'' +
                '}';
    }
}
