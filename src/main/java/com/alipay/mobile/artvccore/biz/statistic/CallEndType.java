/*
 * Lists the ways a call can end, each paired with the string that getValue returns for reporting;
 * ARTVCCallStatics chooses CALLEE_EXIT or CALLING_ERROR when no end type was set.
 */
package com.alipay.mobile.artvccore.biz.statistic;

public enum  CallEndType {
    CALLER_EXIT("callerExit"),
    CALLEE_EXIT("calleeExit"),
    CALLING_ERROR("callingError"),
    CALLER_TIMEOUT("callerTimeout"),
    CALLER_CANCEL("callerCancel"),
    CALLEE_REJECT("calleeReject"),
    CALLEE_BUSY("calleeBusy"),
    CON_ERROR("connectError"),

    ;
    public String value;

    CallEndType(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
};
