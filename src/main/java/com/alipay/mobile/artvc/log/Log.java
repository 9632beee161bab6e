/*
 * Sends tagged log messages to an installable Logger or, when none is set, to android.util.Log at
 * the matching level. Each method reads the shared static logger on every call, so a new logger
 * applies at once to all later calls.
 */
package com.alipay.mobile.artvc.log;

/**
 * @Description 日志
 */
public class Log {
    /**
     * Shared by every method; while null, each call falls back to android.util.Log.
     */
    public static Logger logger = null;

    public Log() {
    }

    public static int D(String tag, String content) {
        return logger != null ? logger.d(tag, content) : android.util.Log.d(tag, content);
    }

    public static int D(String tag, String content, Throwable e) {
        return logger != null ? logger.e(tag, content, e) : android.util.Log.d(tag, content, e);
    }

    public static int E(String tag, String content) {
        return logger != null ? logger.e(tag, content) : android.util.Log.e(tag, content);
    }

    public static int E(String tag, Throwable e, String content) {
        return logger != null ? logger.e(tag, content, e) : android.util.Log.e(tag, content, e);
    }

    public static int I(String tag, String content) {
        return logger != null ? logger.i(tag, content) : android.util.Log.i(tag, content);
    }

    /**
     * Writes at error level through E rather than at a level of its own.
     */
    public static int P(String tag, String content) {
        return E(tag, content);
    }

    public static int V(String tag, String content) {
        return logger != null ? logger.v(tag, content) : android.util.Log.v(tag, content);
    }

    public static int W(String tag, String content) {
        return logger != null ? logger.w(tag, content) : android.util.Log.w(tag, content);
    }

    /**
     * Passing null restores the android.util.Log fallback for all later calls.
     */
    public static void setLogger(Logger logger) {
        Log.logger = logger;
    }
}
