/*
 * Collects a caller's settings for creating a room. The constructor fills the deprecated appid and
 * worksapceId from AppCommonUtility, so callers set uid, bizName, type and signature plus any
 * optional fields.
 */
package com.alipay.mobile.artvc.params;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.artvc.utilities.AppCommonUtility;

/**
 * 房间信息
 */
public class CreateRoomParams {
    public String uid = null;           // Required，必须， 创建用户ID
    public String bizName = null;       // Required, 必须， 业务场景
    public String subBiz = null;        // Optional，可选， 业务子场景
    /**
     * Defaults to TYPE_RTC (2); set TYPE_LIVE (3) for a live room.
     */
    public int type = TYPE_RTC;         // Required，必须， 房间类型 {@link CreateRoomParams#TYPE_LIVE} 或 {@link CreateRoomParams#TYPE_RTC}
    public String signature = null;     // Required,必须， Nonce签名
    public JSONObject extraInfo;        // Optional，可选， 透传字段
    public int timeout = 60;            // Optional, 可选， 房间超时时间（秒）

    public static final int TYPE_LIVE = 3;  //直播
    public static final int TYPE_RTC = 2;   //互动


    /**
     * 以下2个参数，可以由系统初始化时传入，不需要用户每次重新定义。用户重复赋值可能导致错误位置
     */
    @Deprecated
    public String appid = null;         // 业务APPID
    @Deprecated
    public String worksapceId = null;   // 实例ID

    /**
     * Both values are read once here, so an instance keeps what AppCommonUtility returned when it
     * was built.
     */
    public CreateRoomParams(){
        worksapceId = AppCommonUtility.getMpaasWorksapceId();
        appid = AppCommonUtility.getMpaasAppid();
    }

    @Override
    public String toString() {
        // Leaves out appid and worksapceId, unlike JoinRoomParams.toString.
        return "CreateRoomParams{" +
                "uid='" + uid + '\'' +
                ", bizName='" + bizName + '\'' +
                ", subBiz='" + subBiz + '\'' +
                ", type=" + type +
                ", signature='" + signature + '\'' +
                ", extraInfo=" + extraInfo +
                ", timeout=" + timeout +
                '}';
    }
}
