/*
 * Holds the code, message, room ID and rtoken from creating a room.
 */
package com.alipay.mobile.artvc.params;

/**
 * @brief 创建房间返回值
 */
public class CreateRoomResponseParams {
    public int code;
    public String msg;
    public String roomId;
    public String rtoken;
}
