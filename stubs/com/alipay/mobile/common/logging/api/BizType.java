// Stand-in for Alipay mPaaS logging's BizType (com.alipay.mobile.common.logging.api.BizType).
package com.alipay.mobile.common.logging.api;

public class BizType {
    public static final String AP_MULTIMEDIA = "APMultiMedia";
}
