/*
 * Request model for an RTC signature: a type, a user id and a workspace id, each a plain string
 * with a getter and setter.
 */
package com.telvimex.rtc.model;

/**
 * RTC 签名请求
 */
public class RtcSignReqModel {

    public String type;
    public String uid;
    public String workspaceId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getWorkspaceId() {
        return workspaceId;
    }

    public void setWorkspaceId(String workspaceId) {
        this.workspaceId = workspaceId;
    }
}
