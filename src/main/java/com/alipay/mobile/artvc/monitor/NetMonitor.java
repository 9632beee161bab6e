/*
 * Watches connectivity and reports each new state value to an APNetChangeListener.
 * connectionChangeReceiver is registered on the constructor's context for CONNECTIVITY_ACTION. It
 * recomputes the state with AppCommonUtility.getCurrentState and forwards it through
 * onNetWorkChanged only when it differs from netWorkState, the last value seen. startMonitor seeds
 * that value, and stopMonitor unregisters and resets it to -1.
 */
package com.alipay.mobile.artvc.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.alipay.mobile.artvc.log.Log;
import com.alipay.mobile.artvc.utilities.AppCommonUtility;
import com.alipay.mobile.artvc.utilities.ContextUtility;

/**
 * 监听网络状态变化
 */
public class NetMonitor implements Monitor {
    public static final String TAG = "NetMonitor";
    public Context context;
    public APNetChangeListener listener;
    /**
     * Last reported state; it starts at 1, and startMonitor reports its seeded value only when it
     * differs from 1.
     */
    public int netWorkState = 1;
    /**
     * True only while the receiver is registered, so repeated startMonitor calls do not register
     * it twice.
     */
    public boolean isReceiverEffective;

    public NetMonitor(Context context) {
        this(context, null);
    }

    public NetMonitor(Context context, APNetChangeListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public interface APNetChangeListener {
        void onNetWorkChanged(int status);
    }

    public void setNetworkChangeListener(APNetChangeListener networkChangeListener) {
        this.listener = networkChangeListener;
    }

    public BroadcastReceiver connectionChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (context != null) {
                int state = AppCommonUtility.getCurrentState(context);
                // With netWorkState 1 and a broadcast computing 0, the listener gets 0 and
                // netWorkState becomes 0, so further broadcasts computing 0 are ignored. The log
                // below runs after the update, so after a change both printed values match.
                if (state != netWorkState) {
                    onNetWorkChanged(state);
                }
                Log.D(TAG, "onReceive state=" + state + ";laststate=" + netWorkState);
            } else {
                Log.E(TAG, "onReceive failed with context == null!");
            }
        }
    };

    @Override
    public void startMonitor() {
        // Read from ContextUtility's context, while the receiver is registered on this.context.
        netWorkState = AppCommonUtility.getCurrentState(ContextUtility.getContext());
        if (!isReceiverEffective) {
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            if (context != null) {
                context.registerReceiver(connectionChangeReceiver, filter);
                isReceiverEffective = true;
            }
        }
        // A seeded value other than 1 is reported at once, before any broadcast arrives.
        if (netWorkState != 1) {
            onNetWorkChanged(netWorkState);
        }
        Log.D(TAG, "startMonitor state=" + netWorkState);
    }

    @Override
    public void stopMonitor() {
        if (isReceiverEffective) {
            if (context != null) {
                try {
                    context.unregisterReceiver(connectionChangeReceiver);
                } catch (Exception e) {
                    Log.E(TAG, "stopMonitor failed, " + e.getMessage());
                }
                isReceiverEffective = false;
            }
            netWorkState = -1;
        }
    }

    private void onNetWorkChanged(int state) {
        this.netWorkState = state;
        if (listener != null) {
            listener.onNetWorkChanged(state);
        }
    }
}
