// Stand-in for Alipay mPaaS APM's APMTimer (com.alipay.android.phone.mobilesdk.apm.util.APMTimer): delayed tasks on
// one background thread.
package com.alipay.android.phone.mobilesdk.apm.util;

import android.os.Handler;
import android.os.HandlerThread;

public class APMTimer {

    private static APMTimer instance;
    private final Handler handler;

    private APMTimer() {
        HandlerThread thread = new HandlerThread("APMTimer");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static synchronized APMTimer getInstance() {
        if (instance == null) {
            instance = new APMTimer();
        }
        return instance;
    }

    public boolean postDelayed(Runnable task, long delayMillis) {
        return handler.postDelayed(task, delayMillis);
    }
}
