// Stand-in for Autobahn|Android's WebSocket interface (de.tavendo.autobahn, tavendo/AutobahnAndroid):
// holds the observer that a WebSocketConnection reports to.
package de.tavendo.autobahn;

public interface WebSocket {

    interface WebSocketConnectionObserver {
        enum WebSocketCloseNotification {
            NORMAL, CANNOT_CONNECT, CONNECTION_LOST, PROTOCOL_ERROR, INTERNAL_ERROR, SERVER_ERROR, RECONNECT
        }

        void onOpen();

        void onClose(WebSocketCloseNotification code, String reason);

        void onTextMessage(String payload);

        void onRawTextMessage(byte[] payload);

        void onBinaryMessage(byte[] payload);
    }
}
