/*
 * Models a payment reply as an outer object with a notify URL and a nested AppResponseBean holding
 * the payment parameters: app id, partner id, prepay id, nonce, sign, timestamp, order id and
 * amount. Gson's SerializedName maps the JSON key "package", a Java keyword, onto packageX. The
 * accessors read and write fields directly. toString prints the outer fields and the nested bean.
 */
package com.telvimex.iihuser.response;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付信息
 */
public class WxPayResp {
    public String notify_url;
    public AppResponseBean app_response;

    public AppResponseBean getApp_response() {
        return app_response;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public void setApp_response(AppResponseBean app_response) {
        this.app_response = app_response;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    @Override
    public String toString() {
        // The nested bean has no toString of its own, so it prints as its class name and hash
        // code. A null app_response prints as "null".
        return "DataBean{" +
                "notify_url='" + notify_url + '\'' +
                ", app_response=" + app_response +
                '}';
    }

    public static class AppResponseBean {
        public String appid;
        public String noncestr;
        /**
         * order_id and timestamp are ints, so under Gson a JSON value above 2147483647 or one with
         * a fraction fails to map into them.
         */
        public int order_id;
        @SerializedName("package")//修改序列化别名，因为package是java关键字
        public String packageX;
        /**
         * packagestr is a separate field mapped from its own key; it is not filled from "package".
         */
        public String packagestr;
        public String partnerid;
        public String prepayid;
        public String sign;
        public int timestamp;
        /**
         * The amount is held as a string, so any arithmetic needs parsing first.
         */
        public String acture_amount;

        public String getActure_amount() {
            return acture_amount;
        }

        public String getAppid() {
            return appid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public int getOrder_id() {
            return order_id;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getPackagestr() {
            return packagestr;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getSign() {
            return sign;
        }

        public int getTimestamp() {
            return timestamp;
        }


        public void setActure_amount(String acture_amount) {
            this.acture_amount = acture_amount;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public void setPackagestr(String packagestr) {
            this.packagestr = packagestr;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setTimestamp(int timestamp) {
            this.timestamp = timestamp;
        }
    }
}
