/*
 * Wraps an autobahn WebSocketConnection in a one-way state machine that moves from NEW to
 * CONNECTED and then to CLOSED or ERROR. connect and sendMessage must be called on the looper
 * thread of the supplied Handler. Each connection callback that reaches mEvents logs and then
 * posts a Runnable to that Handler, where mState is updated and the matching
 * WebSocketChannelEvents method is called. checkState is the single gate that decides, per step
 * constant, whether an action or event may proceed in the current state. disconnect also blocks
 * its caller on closeEventLock until onClose signals it or about one second passes.
 */
package com.alipay.mobile.artvccore.biz.websocket;

import android.os.Handler;
import android.util.Log;

import com.alipay.mobile.artvc.websocket.IWebSocketChannel;

import de.tavendo.autobahn.WebSocket.WebSocketConnectionObserver;
import de.tavendo.autobahn.WebSocketConnection;

import java.net.URI;

/**
 * WebSocket client channel; callbacks are posted to the given handler.
 */
public class WebSocketChannel implements IWebSocketChannel, WebSocketConnectionObserver {

    public static final String TAG = "WebSocketChannel";

    /**
     * Possible states of the connection
     */
    public enum WebSocketConnectionState {NEW, CONNECTED, CLOSED, ERROR}

    /**
     * Step codes passed to checkState; each maps to the set of states in which that step may
     * proceed.
     */
    public static final int STEP_CONNECT = 1;
    public static final int STEP_SEND = 2;
    public static final int STEP_MSG = 3;
    public static final int STEP_DISCONNECT = 4;
    public static final int STEP_ERROR = 5;
    public static final int STEP_CLOSE = 6;

    public final Handler mHandler;
    public WebSocketChannelEvents mEvents;
    /**
     * Changed by the posted callbacks on the handler thread, and also by disconnect on whatever
     * thread calls it.
     */
    public WebSocketConnectionState mState;

    public WebSocketConnection mWSocket;
    /**
     * Set to true by onClose under closeEventLock, and disconnect waits on the same lock for it;
     * this class only ever sets it to true, so once a close has been seen, later disconnect calls
     * do not wait.
     */
    public boolean closeEvent;
    public final Object closeEventLock = new Object();

    // WebSocket server URL to connect to.
    public String mWSServerUrl;


    /**
     * Callback interface for messages delivered on WebSocket. All events are
     * dispatched on the handler's looper thread.
     */
    public interface WebSocketChannelEvents {
        public void onWebSocketMsg(String message);

        public void onWebSocketClose();

        public void onWebSocketError(final String description);

        public void onWebSocketConnected();
    }


    /**
     * Starts in NEW, the only state from which connect proceeds.
     */
    public WebSocketChannel(Handler handler, WebSocketChannelEvents events) {
        this.mHandler = handler;
        this.mEvents = events;
        mState = WebSocketConnectionState.NEW;
    }


    /**
     * Asynchronously connect to an instance of WebSocketServer
     */
    @Override
    public void connect(final String wsWrl) {
        checkIfCalledOnValidThread();
        // Only NEW passes, so a channel that has reached CONNECTED, CLOSED or ERROR cannot be
        // reconnected and a new instance is needed.
        if (!checkState(STEP_CONNECT)) {
            Log.d(TAG, "Connect error:WebSocket is already connected.");
            return;
        }
        mWSServerUrl = wsWrl;
        try {
            mWSocket = new WebSocketConnection();
            // A malformed URL makes the URI constructor throw; the catch turns that, and any
            // failure from connect, into an ERROR transition delivered later through the handler
            // rather than thrown to the caller.
            mWSocket.connect(new URI(mWSServerUrl), this);
        } catch (Exception e) {
            Log.e(TAG, "connect exp:", e);
            notifyError("WebSocket connection error: " + e.toString());
        }
    }


    @Override
    public void sendMessage(String message) {
        Log.d(TAG, "sendMessage state=" + mState + ";msg=" + message);
        checkIfCalledOnValidThread();
        // Messages sent before the onOpen Runnable has run, or after a close or error, are logged
        // and dropped.
        if (checkState(STEP_SEND)) {
            mWSocket.sendTextMessage(message);
        } else {
            Log.d(TAG, "sendMessage error in state=" + mState + ";msg=" + message);
        }
    }

    @Override
    public void disconnect() {
        try {
            // Allowed from CONNECTED or ERROR; setting CLOSED right away means the later onClose
            // Runnable sees CLOSED and does not call onWebSocketClose. Unlike connect and
            // sendMessage, this method does not check the calling thread.
            if (checkState(STEP_DISCONNECT)) {
                mWSocket.disconnect();
                mState = WebSocketConnectionState.CLOSED;
            }
        } catch (Exception e) {
            Log.e(TAG, "sendMessage exp:", e);
        }

        // closeEvent is set directly in onClose, not in a posted Runnable, so the wait can end
        // even when disconnect runs on the blocked handler thread; with no close signal the call
        // returns after the one-second timeout.
        synchronized (closeEventLock) {
            while (!closeEvent) {
                try {
                    // Wait at most once for the close event; retry only when interrupted.
                    closeEventLock.wait(1000);
                    break;
                } catch (InterruptedException e) {
                    Log.d(TAG, "disconnect Wait error: " + e.toString());
                }
            }
        }
        Log.d(TAG, "Disconnecting WebSocket done.");


    }

    private void checkIfCalledOnValidThread() {
        if (Thread.currentThread() != mHandler.getLooper().getThread()) {
            throw new IllegalStateException("WebSocket method is not called on valid thread");
        }
    }

    /**
     * Unknown step values fall through to false. Example: with mState ERROR, STEP_DISCONNECT gives
     * true while STEP_ERROR and STEP_SEND give false.
     */
    private boolean checkState(int step) {
        boolean ret = false;
        switch (step) {
            case STEP_CONNECT:
                ret = (mState == WebSocketConnectionState.NEW);
                break;
            case STEP_SEND:
                ret = (mState == WebSocketConnectionState.CONNECTED);
                break;
            case STEP_MSG:
                ret = (mState == WebSocketConnectionState.CONNECTED);
                break;
            case STEP_ERROR:
                ret = (mState != WebSocketConnectionState.ERROR);
                break;
            case STEP_CLOSE:
                ret = (mState != WebSocketConnectionState.CLOSED);
                break;
            case STEP_DISCONNECT:
                ret = (mState == WebSocketConnectionState.CONNECTED || mState == WebSocketConnectionState.ERROR);
                break;
            default:
                break;
        }
        Log.d(TAG, "checkState ret=" + ret + ";mState=" + mState + ";step=" + step);
        return ret;
    }


    /**
     * 有错误发生时，切换到 ERROR 状态并回调 onWebSocketError
     *
     * @param errorMsg
     */
    private void notifyError(final String errorMsg) {
        Log.d(TAG, errorMsg);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Reports only the first error; once mState is ERROR, further errors are dropped.
                if (checkState(STEP_ERROR)) {
                    mState = WebSocketConnectionState.ERROR;
                    mEvents.onWebSocketError(errorMsg);
                }

            }
        });
    }

    public WebSocketConnectionState getState() {
        return mState;
    }

    //////////////////////////////////////////////////////WebSocketConnectionObserver 回调

    @Override
    public void onOpen() {
        Log.d(TAG, "WebSocket onOpen connection opened to: " + mWSServerUrl);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // CONNECTED is set here without a checkState gate, whatever the previous state
                // was.
                mState = WebSocketConnectionState.CONNECTED;
                mEvents.onWebSocketConnected();
            }
        });
    }

    @Override
    public void onTextMessage(final String message) {
        Log.d(TAG, "onTextMessage WSS->C: " + message);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Messages are forwarded only in CONNECTED; any that arrive after a close or error
                // are dropped.
                if (checkState(STEP_MSG)) {
                    mEvents.onWebSocketMsg(message);
                }
            }
        });
    }

    @Override
    public void onClose(WebSocketCloseNotification code, String reason) {
        Log.d(TAG, "WebSocket onClose Code=" + code + ";Reason=" + reason + ";State=" + mState);
        // Signals disconnect before posting, so the waiting thread does not depend on the handler
        // running.
        synchronized (closeEventLock) {
            closeEvent = true;
            closeEventLock.notify();
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Skipped when disconnect already set CLOSED, so onWebSocketClose fires only for
                // closes that did not start with disconnect.
                if (checkState(STEP_CLOSE)) {
                    mState = WebSocketConnectionState.CLOSED;
                    mEvents.onWebSocketClose();
                }
            }
        });
    }

    @Override
    public void onBinaryMessage(byte[] buffer) {
        // Binary frames are only logged and never reach mEvents; onRawTextMessage below does the
        // same.
        Log.d(TAG, "onBinaryMessage WSS->C: " + buffer);
    }

    @Override
    public void onRawTextMessage(byte[] buffer) {
        Log.d(TAG, "onRawTextMessage WSS->C: " + buffer);
    }

}
