// Stand-in for Autobahn|Android's WebSocketConnection (de.tavendo.autobahn, tavendo/AutobahnAndroid):
// hands the connection to Java-WebSocket's WebSocketClient and reports its events to the observer
// (on the client's thread).
package de.tavendo.autobahn;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.nio.ByteBuffer;

import de.tavendo.autobahn.WebSocket.WebSocketConnectionObserver;
import de.tavendo.autobahn.WebSocket.WebSocketConnectionObserver.WebSocketCloseNotification;

public class WebSocketConnection implements WebSocket {
    private WebSocketClient mClient;

    public void connect(URI uri, final WebSocketConnectionObserver observer) {
        mClient = new WebSocketClient(uri) {
            private boolean opened;

            @Override
            public void onOpen(ServerHandshake handshake) {
                opened = true;
                observer.onOpen();
            }

            @Override
            public void onMessage(String message) {
                // Every text frame goes to onTextMessage. Autobahn sends text to onRawTextMessage
                // instead when its options ask for raw text; this stub never calls
                // onRawTextMessage and never reports RECONNECT.
                observer.onTextMessage(message);
            }

            @Override
            public void onMessage(ByteBuffer bytes) {
                byte[] payload = new byte[bytes.remaining()];
                bytes.get(payload);
                observer.onBinaryMessage(payload);
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                WebSocketCloseNotification notification;
                if (!opened) notification = WebSocketCloseNotification.CANNOT_CONNECT;
                else if (code == CloseFrame.NORMAL || code == CloseFrame.GOING_AWAY) notification = WebSocketCloseNotification.NORMAL;
                else if (code == CloseFrame.PROTOCOL_ERROR) notification = WebSocketCloseNotification.PROTOCOL_ERROR;
                else if (code == CloseFrame.ABNORMAL_CLOSE) notification = WebSocketCloseNotification.CONNECTION_LOST;
                else notification = WebSocketCloseNotification.SERVER_ERROR;
                observer.onClose(notification, reason);
            }

            @Override
            public void onError(Exception ex) {
                // Java-WebSocket follows every error with onClose, which reports it.
            }
        };
        mClient.connect();
    }

    public void sendTextMessage(String payload) {
        mClient.send(payload);
    }

    public void disconnect() {
        if (mClient != null) mClient.close();
    }
}
