package app.websocket;

import java.net.URI;

/**
 * Adds nothing to its parent; it only passes the server URI upward.
 */
public class WsClient extends l.b.f.a {
    public WsClient(URI serverUri) {
        super(serverUri);
    }
}
