/*
 * Data holder for one coupon: promo and code ids, validity window, name and text, face value,
 * status and creation type. Each is a public field with a getter and setter, and nothing is
 * checked.
 */
package com.telvimex.iihuser.model.response;

/**
 * 优惠卷bean
 */

public class CouponModel {


    /**
     * Two ids are kept, one for the promo and one for its code; the class does not tie them
     * together.
     */
    public String productPromoCodeId;
    public String productPromoId;
    //使用起始时间
    public String fromDate;
    //使用结束时间
    public String thruDate;
    //优惠卷accountId
    public String promoForm;
    //优惠卷名称
    public String promoName;
    //优惠卷描述
    public String promoText;
    //优惠卷面值
    public double faceValue;
    //使用状态
    public String couponStatus;
    //创建api
    public String createType;

    /**
     * Status is free text and is returned as set; nothing here derives it from the date window.
     */
    public String getCouponStatus() {
        return couponStatus;
    }

    public String getCreateType() {
        return createType;
    }

    /**
     * faceValue is a binary double, so decimal amounts are not exact: adding 0.1 and 0.2 gives
     * 0.30000000000000004, and sums need rounding before display.
     */
    public double getFaceValue() {
        return faceValue;
    }

    /**
     * Validity bounds are Strings, so checking whether a coupon is currently usable requires
     * parsing both fromDate and thruDate first.
     */
    public String getFromDate() {
        return fromDate;
    }

    public String getProductPromoCodeId() {
        return productPromoCodeId;
    }

    public String getProductPromoId() {
        return productPromoId;
    }

    public String getPromoForm() {
        return promoForm;
    }

    public String getPromoName() {
        return promoName;
    }

    public String getPromoText() {
        return promoText;
    }

    public String getThruDate() {
        return thruDate;
    }

    public void setCouponStatus(String couponStatus) {
        this.couponStatus = couponStatus;
    }

    public void setCreateType(String createType) {
        this.createType = createType;
    }

    public void setFaceValue(double faceValue) {
        this.faceValue = faceValue;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setProductPromoCodeId(String productPromoCodeId) {
        this.productPromoCodeId = productPromoCodeId;
    }

    public void setProductPromoId(String productPromoId) {
        this.productPromoId = productPromoId;
    }

    public void setPromoForm(String promoForm) {
        this.promoForm = promoForm;
    }

    public void setPromoName(String promoName) {
        this.promoName = promoName;
    }

    public void setPromoText(String promoText) {
        this.promoText = promoText;
    }

    public void setThruDate(String thruDate) {
        this.thruDate = thruDate;
    }
}
