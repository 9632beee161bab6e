// Stand-in for Alipay mPaaS socketcraft's logging hook
// (com.alipay.android.phone.mobilesdk.socketcraft.platform.logcat.SCLogCatInterface).
package com.alipay.android.phone.mobilesdk.socketcraft.platform.logcat;

public interface SCLogCatInterface {
    void verbose(String tag, String msg);

    void debug(String tag, String msg);

    void info(String tag, String msg);

    void printInfo(String tag, String msg);

    void warn(String tag, String msg);

    void warn(String tag, Throwable throwable);

    void warn(String tag, String msg, Throwable throwable);

    void error(String tag, String msg);

    void error(String tag, Throwable throwable);

    void error(String tag, String msg, Throwable throwable);

    void printError(String tag, Throwable throwable);
}
