// Stand-in for Alipay mPaaS's LauncherApplicationAgent (com.alipay.mobile.framework.LauncherApplicationAgent): the
// process-wide agent holding the micro application context.
package com.alipay.mobile.framework;

public class LauncherApplicationAgent {

    private static final LauncherApplicationAgent INSTANCE = new LauncherApplicationAgent();

    private final MicroApplicationContext microApplicationContext = new MicroApplicationContext();

    public static LauncherApplicationAgent getInstance() {
        return INSTANCE;
    }

    public MicroApplicationContext getMicroApplicationContext() {
        return microApplicationContext;
    }
}
