/*
 * Carries an outgoing message along with room, user, token and business fields; messageType is a
 * plain int, so the nested MessageType codes 1 (event) and 2 (text) are stored through getValue.
 */
package com.alipay.mobile.artvccore.api.signaltransfer;

public class MessageSendInfo {
    public String roomId;
    public String uid;
    public int messageType;
    public String peerId;
    public String msg;
    public long msgId;//消息ID，用于防止消息的服务端去重,long类型
    public long timestamp;
    public String token;
    public String subBiz;
    public String bizName;

    public static enum MessageType {

        MESSAGE_EVENT(1),

        MESSAGE_TEXT(2);

        private MessageType(int code) {
            this.code = code;
        }

        public int code;

        public int getValue() {
            return code;
        }
    }
}
