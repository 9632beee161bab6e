package com.telvimex.iihuser.data.api.model;

/**
 * APP用户微信支付
 */
public class WxPayRequest extends UserRequest {

}
