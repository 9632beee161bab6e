package com.alipay.mobile.artvc.params;

import java.util.ArrayList;
import java.util.List;

/**
 * Carries a message to send within a session, with targets, ID and timestamp.
 */
public class Msg4SendReqInfo {
    public String sessionId;
    public List<String> users = new ArrayList<>();
    public String msg;
    public long msgId;
    public long timestamp;
}
