/*
 * Wraps an autobahn WebSocketConnection and re-posts its callbacks onto the given handler's looper
 * thread. There, a state machine (NEW, CONNECTED, CLOSED, ERROR) decides which events reach the
 * WebSocketChannelEvents listener. connect and sendMessage must run on that looper thread, and
 * checkState maps each step to the states in which it is allowed. disconnect closes the socket and
 * then blocks for up to about one second until onClose sets closeEvent under closeEventLock.
 */
package com.alipay.mobile.artvc.websocket;

import android.os.Handler;

import com.alipay.mobile.artvc.log.Log;

import de.tavendo.autobahn.WebSocket.WebSocketConnectionObserver;
import de.tavendo.autobahn.WebSocketConnection;

import java.net.URI;

/**
 * WebSocket channel that forwards its events on the given handler's thread.
 */
public class WebSocketChannel implements IWebSocketChannel, WebSocketConnectionObserver {
    public static final String TAG = "WebSocketChannel";
    public final Handler mHandler;
    public WebSocketChannelEvents mEvents;
    /**
     * onClose sets closeEvent and notifies under this lock, and disconnect waits on it.
     */
    public final Object closeEventLock = new Object();
    public WebSocketConnection mWSocket;
    public WebSocketConnectionState mState;
    public String mWSServerUrl;
    /**
     * Only onClose writes this flag and it is never reset, so after the first close a later
     * disconnect on the same instance does not wait.
     */
    public boolean closeEvent;

    /**
     * These step codes are used only as checkState inputs and are never sent over the socket.
     */
    public final static int STEP_CONNECT = 1;
    public final static int STEP_SEND = 2;
    public final static int STEP_MSG = 3;
    public final static int STEP_DISCONNECT = 4;
    public final static int STEP_ERROR = 5;
    public final static int STEP_CLOSE = 6;

    /**
     * Possible WebSocket connection states.
     */
    public enum WebSocketConnectionState {
        NEW, CONNECTED
        , CLOSED, ERROR
    }

    /**
     * 构造Channel对象
     * @param mHandler  worker线程
     * @param mEvents   输出消息回调
     */
    public WebSocketChannel(Handler mHandler, WebSocketChannelEvents mEvents) {
        this.mHandler = mHandler;
        this.mEvents = mEvents;
        mState = WebSocketConnectionState.NEW;
    }

    /**
     * Callback interface for messages delivered on WebSocket.
     * All events are dispatched from a looper thread.
     */
    public interface WebSocketChannelEvents {
        void onWebSocketConnected();

        void onWebSocketError(final String description);

        void onWebSocketClose(final int code, final String reason);

        void onWebSocketMsg(final String jsonMsg);
    }

    /**
     * Throws instead of re-posting, so callers must already be running on the handler's looper
     * thread.
     */
    private void checkIfCalledOnValidThread() {
        if (Thread.currentThread() != mHandler.getLooper().getThread()) {
            throw new IllegalStateException("WebSocket method is not called on valid thread");
        }
    }

    /**
     * For example, STEP_DISCONNECT passes only from CONNECTED or ERROR, so a channel still in NEW
     * skips the socket call. An unknown step returns false.
     */
    private boolean checkState(int step) {
        boolean ret = false;
        switch (step) {
            case STEP_CONNECT:
                ret = mState != WebSocketConnectionState.CONNECTED;
                break;
            case STEP_SEND:
            case STEP_MSG:
                ret = mState == WebSocketConnectionState.CONNECTED;
                break;
            case STEP_DISCONNECT:
                ret = (mState == WebSocketConnectionState.CONNECTED || mState == WebSocketConnectionState.ERROR);
                break;
            case STEP_ERROR:
                ret = mState != WebSocketConnectionState.ERROR;
                break;
            case STEP_CLOSE:
                ret = mState != WebSocketConnectionState.CLOSED;
                break;
            default:
                break;
        }
        Log.D(TAG, "checkState ret=" + ret + ";mState=" + mState + ";step=" + step);
        return ret;
    }

    private void notifyError(final String errorMsg) {
        Log.D(TAG, errorMsg);
        // Posting makes the state change happen on the looper. Once the state is ERROR, later
        // errors are not reported until the state changes.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (checkState(STEP_ERROR)) {
                    mState = WebSocketConnectionState.ERROR;
                    mEvents.onWebSocketError(errorMsg);
                }
            }
        });
    }

    @Override
    public void connect(final String wsServerUrl) {
        checkIfCalledOnValidThread();
        // Connecting is allowed from NEW, CLOSED or ERROR, and each attempt creates a fresh
        // WebSocketConnection.
        if (checkState(STEP_CONNECT)) {
            mWSServerUrl = wsServerUrl;
            try {
                mWSocket = new WebSocketConnection();
                // open the connection, reporting to this channel
                mWSocket.connect(new URI(mWSServerUrl), this);
            } catch (Exception e) {
                Log.E(TAG, "connect exp:" + e.getMessage());
                // A malformed URL, which makes new URI throw URISyntaxException, is reported
                // through onWebSocketError instead of being thrown to the caller.
                notifyError("WebSocket connection error: " + e.toString());
            }
        } else {
            Log.D(TAG, "Connect error:WebSocket is already connected.");
        }
    }

    @Override
    public void disconnect() {
        // Unlike connect, this method does not check the calling thread, and it writes mState
        // directly from the caller's thread.
        try {
            if (checkState(STEP_DISCONNECT)) {
                // close the connection
                mWSocket.disconnect();
                // Because the state is already CLOSED when the onClose runnable later runs,
                // checkState(STEP_CLOSE) fails and onWebSocketClose is not called for a disconnect
                // started here.
                mState = WebSocketConnectionState.CLOSED;
            }
        } catch (Exception e) {
            Log.E(TAG, "sendMessage exp:" + e.getMessage());
        }
        synchronized (closeEventLock) {
            // The break ends the loop after one wait, whether it ended by notify or by the 1000 ms
            // timeout; only an InterruptedException makes it wait again.
            while (!closeEvent) {
                try {
                    closeEventLock.wait(1000);
                    break;
                } catch (InterruptedException e) {
                    Log.D(TAG, "disconnect Wait error: " + e.toString());
                }
            }
        }
        Log.D(TAG, "Disconnecting WebSocket done.");
    }

    @Override
    public void sendMessage(String msg) {
        Log.D(TAG, "sendMessage state=" + mState + ";msg=" + msg);
        checkIfCalledOnValidThread();
        // Messages in any state other than CONNECTED are dropped and only logged.
        if (checkState(STEP_SEND)) {
            // send the text message
            mWSocket.sendTextMessage(msg);
        } else {
            Log.D(TAG, "sendMessage error in state=" + mState + ";msg=" + msg);
        }

    }

    public WebSocketConnectionState getState() {
        return mState;
    }

    @Override
    public void onOpen() {
        Log.D(TAG, "WebSocket onOpen connection opened to: " + mWSServerUrl);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The state is set to CONNECTED without a checkState guard, so an open that
                // arrives after an error still marks the channel connected.
                mState = WebSocketConnectionState.CONNECTED;
                mEvents.onWebSocketConnected();
            }
        });
    }

    @Override
    public void onTextMessage(final String s) {
        // 接收服务器消息文本
        Log.D(TAG, "onTextMessage WSS->C: " + s);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Messages that arrive on the looper after the channel has left CONNECTED are
                // dropped.
                if (checkState(STEP_MSG)) {
                    mEvents.onWebSocketMsg(s);
                }
            }
        });
    }

    @Override
    public void onRawTextMessage(byte[] bytes) {
        // Raw and binary frames are only logged and never forwarded to the listener.
        Log.D(TAG, "onRawTextMessage WSS->C: " + bytes);
    }

    @Override
    public void onBinaryMessage(byte[] bytes) {
        Log.D(TAG, "onBinaryMessage WSS->C: " + bytes);
    }

    @Override
    public void onClose(final WebSocketCloseNotification code, final String reason) {
        Log.D(TAG, "WebSocket onClose Code=" + code + ";Reason=" + reason + ";State=" + mState);
        // The flag is set directly on the library's callback thread, so a disconnect that is
        // blocking the looper thread can still wake up.
        synchronized (closeEventLock) {
            closeEvent = true;
            closeEventLock.notify();
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (checkState(STEP_CLOSE)) {
                    mState = WebSocketConnectionState.CLOSED;
                    // The listener receives the position of the notification enum
                    // (code.ordinal()), not a numeric close code from the protocol.
                    mEvents.onWebSocketClose(code.ordinal(), reason);
                }
            }
        });
    }
}
