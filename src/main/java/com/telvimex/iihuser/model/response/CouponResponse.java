/*
 * Response model whose couponList holds CouponModel entries, read through getCouponList.
 */
package com.telvimex.iihuser.model.response;

import java.util.List;

/**
 * 优惠券列表
 */
@SuppressWarnings("rawtypes")
public class CouponResponse extends BaseModel {

    public List<CouponModel> couponList;

    public List<CouponModel> getCouponList() {
        return couponList;
    }
}
