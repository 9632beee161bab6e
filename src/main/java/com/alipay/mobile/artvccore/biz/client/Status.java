/*
 * Defines the lifecycle stages of a session (SessionStatus) and of an audio/video call
 * (AVCallStatus); the call enum adds a Disconnected stage between connected and closing.
 */
package com.alipay.mobile.artvccore.biz.client;

/**
 * 状态列表
 *
 */
public class Status {
    /**
     * 会话状态
     */
    public enum SessionStatus {
        SessionInit,
        SessionConnecting,
        SessionConnected,
        SessionClosing,
        SessionClosed
    }

    /**
     * 音视频状态
     */
    public enum AVCallStatus{
        AVCallInit,
        AVCallConnecting,
        AVCallConnected,
        AVCallDisconnected,
        AVCallClosing,
        AVCallClosed,
    }
}
