/*
 * Data holder for a participant-leave notice: the leaving uid and an exitType code.
 */
package com.alipay.mobile.artvc.params;

/**
 * 离会通知
 */
public class ParticipantLeaveInfo {
    public String uid;
    public int exitType;
}
