/*
 * Opcodes for the sync commands; each command class's init writes one of these into opcmd, e.g.
 * CallCmd sets 1 and ExitCallCmd sets 6.
 */
package com.alipay.mobile.artvccore.biz.protocol.enums;

public enum  SyncCmd {

    /**
     * 主叫通知
     */
    CALL(1),

    /**
     * 被叫通知
     */
    CALLEE_ACK(2),

    /**
     * 交换信息
     */
    DATA_EXCHANGE(3),

    /**
     * 被叫回应
     */
    CALLEE_REPLY(4),

    /**
     * join通知
     */
    JOIN_CALL(5),

    /**
     * exit会议
     */
    EXIT_CALL(6);

    public int code;

    private SyncCmd(int code){
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
