/*
 * Carries a received message with its type, sender peer id, text, id and timestamp; the nested
 * MessageType maps integer values to constants.
 */
package com.alipay.mobile.artvccore.api.signaltransfer;

public class MessageReceiveInfo {
    public MessageType messageType;
    public String peerId;
    public String msg;
    public long msgId;//消息ID，用于防止消息的服务端去重,long类型
    public long timestamp;

    public static enum MessageType {
        TYPE_EVENT(0x1),

        TYPE_TEXT(0x2),

        Unknow(0x7F);

        private MessageType(int val) {
            this.val = val;
        }

        public int val;

        public int getVal() {
            return val;
        }

        public static MessageType fromVal(Integer val) {
            // Linear search over values(): a null value, or any value other than 1 or 2, yields
            // Unknow; for example 5 gives Unknow, and so does 0x7F.
            if (val == null) {
                return Unknow;
            }

            for (MessageType messageType : MessageType.values()) {
                if (messageType.getVal() == val) {
                    return messageType;
                }
            }

            return Unknow;
        }
    }
}
