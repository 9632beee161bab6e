package com.alipay.mobile.artvc.report;

import com.alipay.mobile.artvc.log.Log;

/**
 * Hands summaries to the reporter set last. With none set they are dropped.
 */
public class ReportManager {
    public static final String TAG = "ReportManager";

    public volatile ReportInterface reporter;

    public void setReporter(ReportInterface reporter) {
        this.reporter = reporter;
    }

    public <T> void reportData(int type, T data) {
        ReportInterface current = reporter;
        if (current == null) {
            Log.I(TAG, "reportData dropped, no reporter, type = " + type);
            return;
        }
        current.reportData(type, data);
    }
}
