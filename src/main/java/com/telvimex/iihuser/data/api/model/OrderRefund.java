/*
 * Request model asking for a refund of the order identified by orderNo; it extends UserRequest.
 */
package com.telvimex.iihuser.data.api.model;

/**
 * 订单退款
 */
public class OrderRefund extends UserRequest {

    public String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
