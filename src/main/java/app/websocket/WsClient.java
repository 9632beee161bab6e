/*
 * Abstract WebSocketClient taking the server URI; subclasses supply the socket callbacks.
 */
package app.websocket;

import org.java_websocket.client.WebSocketClient;

import java.net.URI;

public abstract class WsClient extends WebSocketClient {
    public WsClient(URI serverUri) {
        super(serverUri);
    }
}
