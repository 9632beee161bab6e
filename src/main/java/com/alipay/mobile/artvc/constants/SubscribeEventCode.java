/*
 * Subscribe lifecycle events with integer codes. SUBSCRIBE_FAIL uses -118, while the other codes
 * run from 0 to 5.
 */
package com.alipay.mobile.artvc.constants;

public enum SubscribeEventCode {
    //拉流开始
    SUBSCRIBE_START(0),
    //接口返回成功
    SUBSCRIBE_SUCCESS(1),
    //接口返回失败
    SUBSCRIBE_FAIL(-118),
    //流断开
    SUBSCRIBE_DISCONNECT(3),
    //BYE成功
    UNSUBSCRIBE_SUCCESS(4),
    //BYE失败
    UNSUBSCRIBE_FAIL(5);

    public int val;

    SubscribeEventCode(int val) {
        this.val = val;
    }

    public int getVal() {
        return val;
    }
}
