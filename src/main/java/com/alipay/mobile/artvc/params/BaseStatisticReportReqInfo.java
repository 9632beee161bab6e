/*
 * Holds a statistics report string with its session and stream IDs.
 */
package com.alipay.mobile.artvc.params;

public class BaseStatisticReportReqInfo{
    public String report;
    public String sessionId;
    public String streamId;
}
