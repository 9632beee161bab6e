// Stand-in for Alipay mPaaS log monitor's MonitorSPPrivate (com.alipay.mobile.logmonitor.util.MonitorSPPrivate):
// one-time flags, kept for the life of the process.
package com.alipay.mobile.logmonitor.util;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class MonitorSPPrivate {

    private static final MonitorSPPrivate INSTANCE = new MonitorSPPrivate();
    private final Set<String> flags = Collections.synchronizedSet(new HashSet<String>());

    public static MonitorSPPrivate getInstance() {
        return INSTANCE;
    }

    public boolean hasFlag(String flag) {
        return flags.contains(flag);
    }

    public void setFlag(String flag) {
        flags.add(flag);
    }
}
