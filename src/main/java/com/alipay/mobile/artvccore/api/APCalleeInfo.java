/*
 * Call details for the receiving side. The constructor sets callType to the stock-callee type, the
 * class adds remote user, room and token fields, and isCaller is always false.
 */
package com.alipay.mobile.artvccore.api;

import com.alipay.mobile.artvccore.api.enums.APCallType;

public class APCalleeInfo extends BaseCallInfo {
    public APCalleeInfo() {
        this.callType = APCallType.CALL_TYPE_STOCK_CALLEE.getType();
    }


    /**
     * caller
     */
    public String remoteUserId;

    public String roomId;
    public String rtoken;

    @Override
    public boolean isCaller() {
        return false;
    }

    @Override
    public String toString() {
        // The string includes remoteUserId and roomId, leaves out rtoken, and then appends the
        // base class's toString.
        return "APCallerInfo{" +
                "remoteUserId='" + remoteUserId + '\'' +
                ", roomId='" + roomId + '\'' +
                '}' + super.toString();
    }
}
