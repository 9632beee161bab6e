package com.alipay.mobile.artvc.monitor;

import android.content.Context;
import android.os.Build;

import com.alipay.mobile.artvc.log.Log;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * System CPU usage from /proc/stat. Apps may read /proc/stat only before Android N, hence isSupported.
 */
public class CpuMonitor {
    public static final String TAG = "CpuMonitor";

    public Context context;
    public long lastTotal = -1;
    public long lastIdle = -1;

    public CpuMonitor(Context context) {
        this.context = context;
    }

    public static boolean isSupported() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.N;
    }

    /**
     * Percentage of CPU time spent busy since the previous call (since boot on the first call); -1 when
     * /proc/stat cannot be read.
     */
    public synchronized int getCpuUsageCurrent() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/stat"))) {
            String[] fields = reader.readLine().trim().split("\\s+");
            long total = 0;
            for (int i = 1; i < fields.length; i++) {
                total += Long.parseLong(fields[i]);
            }
            // idle + iowait
            long idle = Long.parseLong(fields[4]) + (fields.length > 5 ? Long.parseLong(fields[5]) : 0);
            long totalDelta = lastTotal < 0 ? total : total - lastTotal;
            long idleDelta = lastIdle < 0 ? idle : idle - lastIdle;
            lastTotal = total;
            lastIdle = idle;
            return totalDelta <= 0 ? 0 : (int) (100 * (totalDelta - idleDelta) / totalDelta);
        } catch (Exception e) {
            Log.E(TAG, "getCpuUsageCurrent failed, " + e.getMessage());
            return -1;
        }
    }
}
