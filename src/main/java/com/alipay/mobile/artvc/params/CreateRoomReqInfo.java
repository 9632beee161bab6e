/*
 * Carries the fields of a create-room request, including app and workspace IDs and the room type
 * as an int.
 */
package com.alipay.mobile.artvc.params;

import com.alibaba.fastjson.JSONObject;

public class CreateRoomReqInfo {
    public String uid;
    public String appId;
    public String workspaceId;
    public String bizName;
    public String subBiz;
    public int roomType;
    public String signature;
    public JSONObject extra;
}
