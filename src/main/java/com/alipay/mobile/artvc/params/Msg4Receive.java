/*
 * Holds a message received from another user, with its sender, text, ID and timestamp.
 */
package com.alipay.mobile.artvc.params;

/**
 * @brief 实时消息
 */
public class Msg4Receive {
    public String user;         // 发起用户ID
    public String msg;          // 消息
    public long msgId;          // 消息ID 系统生成
    public long timestamp;      // 消息生成时间 系统生成

    @Override
    public String toString() {
        // Omits msgId from the printed text.
        return "Msg4Receive{" +
                "user='" + user + '\'' +
                ", msg='" + msg + '\'' +
                ", timestamp=" + timestamp +
                '}';
    }
}
