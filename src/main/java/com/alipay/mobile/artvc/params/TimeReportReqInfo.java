/*
 * Wraps a BaseStatisticReportReqInfo built in the constructor, so info starts non-null.
 */
package com.alipay.mobile.artvc.params;

public class TimeReportReqInfo {
    public BaseStatisticReportReqInfo info;

    public TimeReportReqInfo() {
        info = new BaseStatisticReportReqInfo();
    }

}
