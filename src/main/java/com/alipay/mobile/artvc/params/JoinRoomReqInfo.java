/*
 * Carries the fields of a join-room request, with app and workspace IDs and envType as an int.
 */
package com.alipay.mobile.artvc.params;

import com.alibaba.fastjson.JSONObject;

public class JoinRoomReqInfo {
    public String appId;
    public String workspaceId;
    public String uid;
    public String bizName;
    public String subBiz;
    public String roomId;
    public String signature;
    public String rtoken;
    public JSONObject extraInfo;
    public int envType;

}
