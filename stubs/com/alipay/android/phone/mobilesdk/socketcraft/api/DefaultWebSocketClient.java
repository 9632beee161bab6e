// Stand-in for Alipay mPaaS socketcraft's DefaultWebSocketClient
// (com.alipay.android.phone.mobilesdk.socketcraft.api.DefaultWebSocketClient): hands on to Java-WebSocket's
// client and reports its events to the WebSocketCallback.
package com.alipay.android.phone.mobilesdk.socketcraft.api;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.nio.ByteBuffer;
import java.util.Map;

import javax.net.ssl.SSLContext;

public class DefaultWebSocketClient {

    private final WebSocketCallback callback;
    private final WebSocketClient client;

    public DefaultWebSocketClient(URI serverUri, Map<String, String> headers, final WebSocketCallback callback) {
        this.callback = callback;
        this.client = new WebSocketClient(serverUri, headers) {
            @Override
            public void onOpen(ServerHandshake handshake) {
                callback.onSocketOpen();
            }

            @Override
            public void onMessage(String message) {
                callback.onSocketMessage(message);
            }

            @Override
            public void onMessage(ByteBuffer bytes) {
                callback.onSocketMessage(bytes);
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                callback.onSocketClose();
            }

            @Override
            public void onError(Exception ex) {
                callback.onSocketError(String.valueOf(ex.getMessage()));
            }
        };
    }

    public void connect() {
        client.connect();
    }

    public void connectWithSSL() throws Exception {
        client.setSocketFactory(SSLContext.getDefault().getSocketFactory());
        client.connect();
    }

    public void send(String text) {
        client.send(text);
    }
}
