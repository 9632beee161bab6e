/*
 * Carries an invitation request; each new instance takes its inviteTaskId from getTaskId.
 */
package com.alipay.mobile.artvc.params;

import com.alibaba.fastjson.JSON;

public class InviteReqInfo {
    public String sessionId;
    public String inviteeUid;	// string 目标用户Uid
    public boolean videoEnable;
    public boolean audioEnable;
    public String inviteTaskId = getTaskId();
    public int channelType;
    public JSON extraInfo;

    public static long currentTime = System.currentTimeMillis();

    /**
     * Increments a shared counter seeded with the class-load time in milliseconds and returns it
     * as text. synchronized keeps concurrent callers from getting the same value; a seed of 1000
     * yields "1001", then "1002".
     */
    public static synchronized String getTaskId() {
        currentTime ++;
        return "" + currentTime;
    }
}
