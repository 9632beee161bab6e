/*
 * Generic reply model with just two strings, status and desc, read through their getters.
 */
package com.telvimex.iihuser.response;

/**
 * 只有结果的应答: status 000 为成功, desc 为说明
 */
public class ResultResponse {

    public String status;
    public String desc;

    public String getStatus() {
        return status;
    }

    public String getDesc() {
        return desc;
    }
}
