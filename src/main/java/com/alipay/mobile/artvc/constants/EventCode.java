/*
 * Numeric event code for a phone call interruption.
 */
package com.alipay.mobile.artvc.constants;

public class EventCode {
    // 被电话打断
    public static final int PHONECALL_EVENT = 100;
}
