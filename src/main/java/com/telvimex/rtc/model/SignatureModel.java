/*
 * Plain data holder that pairs a status and a description string with a nested data object
 * carrying a signature string. Every field is public and also exposed through a getter and setter,
 * so both access paths read and write the same values.
 */
package com.telvimex.rtc.model;

public class SignatureModel {

    public SignatureDataBean data;
    public String desc;
    public String status;

    public SignatureDataBean getData() {
        return data;
    }

    public void setData(SignatureDataBean data) {
        this.data = data;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class SignatureDataBean {

        public String signature;

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }
    }
}
