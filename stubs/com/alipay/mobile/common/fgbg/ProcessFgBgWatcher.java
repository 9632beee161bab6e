// Stand-in for Alipay mPaaS's ProcessFgBgWatcher (com.alipay.mobile.common.fgbg.ProcessFgBgWatcher): registered
// the callbacks registered to hear the process move to the foreground or background (the host framework that
// would report those moves is not here).
package com.alipay.mobile.common.fgbg;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ProcessFgBgWatcher {

    public interface FgBgCallback {
        void onMoveToForeground(String activity);

        void onMoveToBackground(String activity);
    }

    private static final ProcessFgBgWatcher INSTANCE = new ProcessFgBgWatcher();

    private final List<FgBgCallback> callbacks = new CopyOnWriteArrayList<>();

    public static ProcessFgBgWatcher getInstance() {
        return INSTANCE;
    }

    public void registerCallback(FgBgCallback callback) {
        callbacks.add(callback);
    }

    public void unregisterCallback(FgBgCallback callback) {
        callbacks.remove(callback);
    }
}
