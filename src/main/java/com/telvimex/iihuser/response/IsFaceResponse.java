/*
 * Wraps one DataBean in a status and desc envelope. The DataBean is a single configuration item
 * holding a key, a value and metadata, all stored as Strings. Callers reach the value through
 * getData().getCommonValue() and must expect data to be null when it was never set.
 */
package com.telvimex.iihuser.response;

public class IsFaceResponse {

    /**
     * A single object rather than a list, so each response carries at most one item.
     */
    public DataBean data;
    public String desc;
    public String status;

    public DataBean getData() {
        return data;
    }

    public String getDesc() {
        return desc;
    }

    public String getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class DataBean {

        public String commonConfigId;
        public String commonConfigItemId;
        public String commonKey;
        public String commonValue;
        public String description;
        /**
         * Text rather than a boolean. Nothing in this class decrypts or checks commonValue, so
         * acting on the flag is left to the caller.
         */
        public String isEncrypt;
        public String parentId;
        /**
         * A String, so sorting items by seq compares text and puts "10" before "9" unless the
         * caller parses it to a number first.
         */
        public String seq;
        /**
         * Stored as given, like every other DataBean field; no method here validates or converts
         * it.
         */
        public String stateitem;

        public String getCommonConfigId() {
            return commonConfigId;
        }

        public String getCommonConfigItemId() {
            return commonConfigItemId;
        }

        public String getCommonKey() {
            return commonKey;
        }

        public String getCommonValue() {
            return commonValue;
        }

        public String getDescription() {
            return description;
        }

        public String getIsEncrypt() {
            return isEncrypt;
        }

        public String getParentId() {
            return parentId;
        }

        public String getSeq() {
            return seq;
        }

        public String getStateitem() {
            return stateitem;
        }

        public void setCommonConfigId(String commonConfigId) {
            this.commonConfigId = commonConfigId;
        }

        public void setCommonConfigItemId(String commonConfigItemId) {
            this.commonConfigItemId = commonConfigItemId;
        }

        public void setCommonKey(String commonKey) {
            this.commonKey = commonKey;
        }

        public void setCommonValue(String commonValue) {
            this.commonValue = commonValue;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setIsEncrypt(String isEncrypt) {
            this.isEncrypt = isEncrypt;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public void setSeq(String seq) {
            this.seq = seq;
        }

        public void setStateitem(String stateitem) {
            this.stateitem = stateitem;
        }
    }
}
