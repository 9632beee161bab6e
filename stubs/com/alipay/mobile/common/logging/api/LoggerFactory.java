// Stand-in for Alipay mPaaS logging's LoggerFactory (com.alipay.mobile.common.logging.api.LoggerFactory): the trace
// logger writes to android.util.Log, the mPaaS logger keeps behaviour records in memory (no upload service here),
// and the process info is read from this process's name.
package com.alipay.mobile.common.logging.api;

import android.app.Application;
import android.os.Build;
import android.util.Log;

import com.alipay.mobile.common.logging.api.behavor.Behavor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LoggerFactory {

    public static class TraceLogger {
        public void verbose(String tag, String msg) {
            Log.v(tag, msg);
        }

        public void debug(String tag, String msg) {
            Log.d(tag, msg);
        }

        public void info(String tag, String msg) {
            Log.i(tag, msg);
        }

        public void warn(String tag, String msg) {
            Log.w(tag, msg);
        }

        public void error(String tag, String msg) {
            Log.e(tag, msg);
        }

        public void error(String tag, String msg, Throwable t) {
            Log.e(tag, msg, t);
        }

        public void error(String tag, Throwable t) {
            Log.e(tag, String.valueOf(t), t);
        }
    }

    public static class MpaasLogger {
        /** Behaviour records with their biz type, in the order they were logged. */
        public final List<Object[]> records = new ArrayList<>();

        public synchronized void behavior(Behavor behavor, String bizType, Map<String, String> extParams) {
            records.add(new Object[]{behavor, bizType, extParams});
        }
    }

    public static class ProcessInfo {
        private final String processName = Build.VERSION.SDK_INT >= 28 ? Application.getProcessName() : null;

        public boolean isMainProcess() {
            return processName == null || !processName.contains(":");
        }

        public boolean isPushProcess() {
            return processName != null && processName.endsWith(":push");
        }

        public boolean isExtProcess() {
            return processName != null && processName.endsWith(":ext");
        }

        /** Only this process is visible here, so the ext process counts as running when this is it. */
        public boolean isExtProcessExist() {
            return isExtProcess();
        }

        /** The framework that would record the launching component is not here; no activity is known to have started us. */
        public boolean isStartupByAnyActivity() {
            return false;
        }
    }

    private static final TraceLogger TRACE_LOGGER = new TraceLogger();
    private static final MpaasLogger MPAAS_LOGGER = new MpaasLogger();
    private static final ProcessInfo PROCESS_INFO = new ProcessInfo();

    public static TraceLogger getTraceLogger() {
        return TRACE_LOGGER;
    }

    public static MpaasLogger getMpaasLogger() {
        return MPAAS_LOGGER;
    }

    public static ProcessInfo getProcessInfo() {
        return PROCESS_INFO;
    }
}
