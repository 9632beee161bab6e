/*
 * Request model for paying an order through WeChat Pay, carrying which order, the amount and
 * descriptive text, all as strings with getters and setters on top of UserRequest.
 */
package com.telvimex.iihuser.data.api.model;

/**
 * 订单微信支付
 */
public class WxOrderPay extends UserRequest {

    public String businessType;
    public String type;
    public String orderNo;
    /**
     * The amount is kept as a string, so nothing here checks its format or unit.
     */
    public String total;
    /**
     * Free text sent with the payment; no length or content limit is applied here.
     */
    public String description;
    public String attach;

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAttach() {
        return attach;
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }
}
