/*
 * Reply to a WeChat Pay order request: a status code and its description, plus a nested
 * ResultDataBean with the fields needed to open payment; every value is a string read through a
 * getter.
 */
package com.telvimex.iihuser.response;

import com.google.gson.annotations.SerializedName;

/**
 * 订单微信支付下单结果: status 000 时 resultData 为调起微信支付的参数, 999 时 desc 为原因
 */
public class OrderWxPayResponse {

    public String status;
    public String desc;
    public ResultDataBean resultData;

    public String getStatus() {
        return status;
    }

    public String getDesc() {
        return desc;
    }

    public ResultDataBean getResultData() {
        return resultData;
    }

    /**
     * Bean for the resultData object; its field names match the JSON keys, so Gson maps them
     * directly, with package as the one exception.
     */
    public static class ResultDataBean {
        public String appid;
        public String partnerid;
        public String prepayid;
        /**
         * package is a Java keyword, so the JSON key package is mapped onto packageX through
         * Gson's SerializedName.
         */
        @SerializedName("package")
        public String packageX;
        public String noncestr;
        public String timestamp;
        public String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
