/*
 * Gated wrappers over android.util.Log that prefix each message with the process and kernel thread
 * ids, a tag and the Java thread id, and that check the static logLevel before formatting.
 */
package app.util;

import android.util.Log;

public class LogUtils {

    public static String TAG = "iih";

    /**
     * Each method logs when logLevel is at least its threshold: VERBOSE for debug, DEBUG for info
     * and WARN for errors. ASSERT is the highest constant, so all of them pass.
     */
    public static int logLevel = Log.ASSERT;

    public static void debug(String message) {
        if (logLevel >= Log.VERBOSE) {
            String msg = formatMessage("", message);
            Log.d(TAG, msg);
        }
    }

    /**
     * The TAG parameter shadows the static TAG and is used both as the Log tag and in the message
     * prefix.
     */
    public static void error(String TAG, String message) {
        if(logLevel >= Log.WARN) {
            String msg = formatMessage(TAG, message);
            Log.e(TAG, msg);
        }
    }

    /**
     * A null message skips logging entirely, even when e is set.
     */
    public static void errorWithThrowable(String message, Throwable e) {
        if(logLevel >= Log.WARN) {
            if (message != null) {
                String msg = formatMessage("", message);
                Log.e(TAG, msg, e);
            }
        }
    }

    public static final String formatMessage(String TAG, String message) {
        String processName = getProcessInfo();
        // Produces a prefix such as "[pid:123 tid:456][] [thread=1] ====== hello"; the thread
        // value is Thread.getId, which is not the same number as the kernel tid.
        return "[" + processName + "][" + TAG + "] [thread=" + Thread.currentThread().getId() + "] ====== " + message;
    }

    public static String getProcessInfo() {
        return "pid:" + android.os.Process.myPid() + " tid:" + android.os.Process.myTid();
    }

    public static void info(String message) {
        if (logLevel >= Log.DEBUG) {
            String msg = formatMessage("", message);
            Log.i(TAG, msg);
        }
    }
}
