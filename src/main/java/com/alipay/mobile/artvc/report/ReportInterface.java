package com.alipay.mobile.artvc.report;

/**
 * Receives call summaries: type 0 with a PublishReportInfo, type 1 with a SubscribeReportInfo.
 */
public interface ReportInterface {
    int TYPE_PUBLISH = 0;
    int TYPE_SUBSCRIBE = 1;

    <T> void reportData(int type, T data);
}
