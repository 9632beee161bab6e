/*
 * Turns process foreground and background switches, as reported by ProcessFgBgWatcher, into
 * USER_RETURN and USER_LEAVE calls on an APUserLeaveHintListener. startMonitor registers a single
 * FgBgCallback and stopMonitor unregisters it. The listener can be set or replaced at any time,
 * since the callback reads the field on each event and skips the call while it is null.
 */
package com.alipay.mobile.artvc.monitor;

import com.alipay.mobile.artvc.log.Log;
import com.alipay.mobile.common.fgbg.ProcessFgBgWatcher;
import com.alipay.mobile.common.fgbg.ProcessFgBgWatcher.FgBgCallback;

/**
 * @brief 用户离开或返回
 */
public class UserLeaveHintMonitor implements Monitor {
    public static final int USER_LEAVE = 0;
    public static final int USER_RETURN = 1;

    public APUserLeaveHintListener listener;
    public static final String TAG = "UserLeaveHintMonitor";
    public FgBgCallback fgBgCallback = null;

    public interface APUserLeaveHintListener {
        public void onUserLeaveOrReturn(int type);
    }

    public void setListener(APUserLeaveHintListener l) {
        listener = l;
    }

    @Override
    public void startMonitor() {
        Log.I(TAG, "startMonitor");
        // A non-null callback means one is already registered, so a second startMonitor does
        // nothing.
        if (fgBgCallback == null) {
            fgBgCallback = new FgBgCallback() {
                public void onMoveToForeground(String activity) { // 用户回到前台
                    Log.I(TAG, "onMoveToForeground, activity = " + activity);
                    if (listener != null) {
                        listener.onUserLeaveOrReturn(USER_RETURN);
                    }
                }

                public void onMoveToBackground(String activity) { // 用户离开后台
                    Log.I(TAG, "onMoveToBackground, activity = " + activity);
                    if (listener != null) {
                        listener.onUserLeaveOrReturn(USER_LEAVE);
                    }
                }
            };
            ProcessFgBgWatcher.getInstance().registerCallback(fgBgCallback);
        }
    }

    @Override
    public void stopMonitor() {
        Log.I(TAG, "stopMonitor");
        // An unregistration error is logged and the field is still cleared, so a later
        // startMonitor registers a fresh callback.
        if (fgBgCallback != null) {
            try {
                ProcessFgBgWatcher.getInstance().unregisterCallback(fgBgCallback);
            } catch (Exception e) {
                Log.E(TAG, "stopMonitor failed, " + e.getMessage());
            }
            fgBgCallback = null;
        }
    }
}
