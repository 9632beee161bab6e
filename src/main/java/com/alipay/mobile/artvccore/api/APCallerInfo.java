/*
 * Call details for the calling side: callType is the stock-caller type, isCaller is true, and no
 * fields are added.
 */
package com.alipay.mobile.artvccore.api;

import com.alipay.mobile.artvccore.api.enums.APCallType;

public class APCallerInfo extends BaseCallInfo {
    public APCallerInfo() {
        this.callType = APCallType.CALL_TYPE_STOCK_CALLER.getType();
    }

    @Override
    public boolean isCaller() {
        return true;
    }
}
