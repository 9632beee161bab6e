/*
 * A text-only WebSocket client: connect to a server URL, send string messages and disconnect.
 */
package com.alipay.mobile.artvc.websocket;

/**
 * WebSocket client interface.
 */
public interface IWebSocketChannel {
    void connect(final String wsServerUrl);

    void disconnect();

    void sendMessage(String msg);
}
