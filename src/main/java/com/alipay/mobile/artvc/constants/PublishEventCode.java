/*
 * Publish lifecycle events, each carrying an integer code in val. For example, PUBLISH_FAIL
 * reports -117, not its ordinal.
 */
package com.alipay.mobile.artvc.constants;

public enum PublishEventCode {
    PUBLISH_START(0),         //推流开始

    PUBLISH_SUCCESS(1),         //接口返回成功

    PUBLISH_FAIL(-117),         //接口返回失败

    PUBLISH_DISCONNECT(3),         //流断开

    UNPUBLISH_SUCCESS(4),         //停止推流接口返回成功

    UNPUBLISH_FAIL(5);         //停止推流接口返回失败

    public int val;

    PublishEventCode(int val) {
        this.val = val;
    }

    public int getVal() {
        return val;
    }
}
