/*
 * Wraps one BaseStatisticReportReqInfo, created in the constructor so info starts non-null.
 */
package com.alipay.mobile.artvc.params;

public class QualityReportReqInfo {
    public BaseStatisticReportReqInfo info;

    public QualityReportReqInfo() {
        info = new BaseStatisticReportReqInfo();
    }
}
