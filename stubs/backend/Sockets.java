// Part of the backend stand-in (see Backend.java): its web-socket side, on the port after the HTTP one, where
// ApiConstants.url sends the app's ws:// addresses. Handlers are chosen by the start of the socket's path.
package backend;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class Sockets extends WebSocketServer {

    /** Serves the sockets whose path starts with its prefix. */
    public interface Handler {
        void onOpen(WebSocket socket, String path);

        void onMessage(WebSocket socket, String path, String message);
    }

    private final Map<String, Handler> handlers = new LinkedHashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception failure;

    Sockets(int port) {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        setReuseAddr(true);
    }

    /** Starts listening; false when the port can't be had. */
    boolean open() throws InterruptedException {
        start();
        started.await(5, TimeUnit.SECONDS);
        return failure == null && started.getCount() == 0;
    }

    public void on(String pathPrefix, Handler handler) {
        handlers.put(pathPrefix, handler);
    }

    /** The open sockets whose path starts with the prefix. */
    public List<WebSocket> open(String pathPrefix) {
        List<WebSocket> out = new ArrayList<>();
        for (WebSocket socket : getConnections()) {
            if (socket.getResourceDescriptor().startsWith(pathPrefix)) out.add(socket);
        }
        return out;
    }

    private Handler handler(WebSocket socket) {
        for (Map.Entry<String, Handler> e : handlers.entrySet()) {
            if (socket.getResourceDescriptor().startsWith(e.getKey())) return e.getValue();
        }
        return null;
    }

    @Override
    public void onOpen(WebSocket socket, ClientHandshake handshake) {
        Handler h = handler(socket);
        if (h == null) socket.close();
        else h.onOpen(socket, socket.getResourceDescriptor());
    }

    @Override
    public void onMessage(WebSocket socket, String message) {
        Handler h = handler(socket);
        if (h != null) h.onMessage(socket, socket.getResourceDescriptor(), message);
    }

    @Override
    public void onClose(WebSocket socket, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket socket, Exception ex) {
        if (socket == null) {
            failure = ex;
            started.countDown();
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }
}
