/*
 * Plain data holder for a received text message: its id, the sender's peer id, the
 * MessageReceiveInfo type, the text and the send time.
 */
package com.alipay.mobile.artvccore.api;

import com.alipay.mobile.artvccore.api.signaltransfer.MessageReceiveInfo;

/**
 * textMessage
 */
public class TextMessage {
    /**
     * msg_Id
     */
    public long msgId;

    /**
     * sendId
     */
    public String peerId;

    /**
     * msgType
     */
    public MessageReceiveInfo.MessageType type;

    /**
     * Body text of the message.
     */
    public String message;

    /**
     * sendTime
     */
    public long timestamp;
}
