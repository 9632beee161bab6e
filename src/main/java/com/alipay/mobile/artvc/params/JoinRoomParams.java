/*
 * Collects a caller's settings for joining an existing room by roomId. The constructor fills the
 * deprecated appid and worksapceId from AppCommonUtility, so callers need not set them.
 */
package com.alipay.mobile.artvc.params;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.artvc.utilities.AppCommonUtility;

/**
 * 进入房间信息
 *
 */
public class JoinRoomParams {
    /** 业务用户ID */
    public String uid;              // 用户ID
    public String bizName;          // 业务场景
    public String subBiz;           // 子业务场景
    public String roomId;           // 加入房间ID
    public String signature;
    public String rtoken;

    /**
     * 以下2个参数，可以由系统初始化时传入，不需要用户每次重新定义。用户重复赋值可能导致错误位置
     */
    @Deprecated
    public String appid = null;         // 业务APPID
    @Deprecated
    public String worksapceId = null;   // 实例ID
    public JSONObject extraInfo;    // 透传字段
    /**
     * Defaults to ENV_TYPE_ALIPAY (0); EVN_TYPE_ALIYUN (1) is the only other value defined here.
     */
    public int envType = ENV_TYPE_ALIPAY; // 应用环境类型，{@link #ENV_TYPE_ALIPAY}：支付宝环境，{@link #EVN_TYPE_ALIYUN}：阿里云内测环境
    /**
     * Defaults to 60 seconds, the same as CreateRoomParams.timeout.
     */
    public int timeout = 60;        // 房间超时（秒）


    public static final int ENV_TYPE_ALIPAY = 0;    // 支付宝环境
    public static final int EVN_TYPE_ALIYUN = 1;    // 阿里云内测环境


    public JoinRoomParams() {
        worksapceId = AppCommonUtility.getMpaasWorksapceId();
        appid = AppCommonUtility.getMpaasAppid();
    }

    @Override
    public String toString() {
        // Unlike CreateRoomParams.toString, this also prints appid and worksapceId.
        return "JoinRoomParams{" +
                "uid='" + uid + '\'' +
                ", bizName='" + bizName + '\'' +
                ", subBiz='" + subBiz + '\'' +
                ", roomId='" + roomId + '\'' +
                ", signature='" + signature + '\'' +
                ", rtoken='" + rtoken + '\'' +
                ", appid='" + appid + '\'' +
                ", worksapceId='" + worksapceId + '\'' +
                ", extraInfo=" + extraInfo +
                ", envType=" + envType +
                ", timeout=" + timeout +
                '}';
    }
}
