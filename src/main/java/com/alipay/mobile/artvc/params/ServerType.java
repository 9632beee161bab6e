/*
 * Five room-server types; reordering them changes each value's ordinal().
 */
package com.alipay.mobile.artvc.params;

public enum ServerType {
    ARTVCRoomServerType_Online,
    ARTVCRoomServerType_Dev,
    ARTVCRoomServerType_Test,
    ARTVCRoomServerType_PreOnline,
    ARTVCRoomServerType_Sandbox
}
