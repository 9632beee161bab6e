/*
 * Wraps a list of key-value configuration entries on top of BaseModel; each entry is a flat record
 * of text fields with no logic.
 */
package com.telvimex.iihuser.model.response;

import java.util.List;

public class HomePhoneModel extends BaseModel {

    /**
     * Null until set; the setter stores the given list by reference and the getter returns that
     * same list.
     */
    public List<ReturnListBean> returnList;

    public List<ReturnListBean> getReturnList() {
        return returnList;
    }

    public void setReturnList(List<ReturnListBean> returnList) {
        this.returnList = returnList;
    }

    public static class ReturnListBean {

        public String commonConfigId;
        public String commonConfigItemId;
        public String commonKey;
        /**
         * The value is plain text, and the key is not used to look it up here; callers must scan
         * the list themselves.
         */
        public String commonValue;
        public String description;
        /**
         * A String, not a boolean. Nothing here reads it or alters commonValue because of it.
         */
        public String isEncrypt;
        /**
         * Parent and child links are only ids; no method resolves them into a tree.
         */
        public String parentId;
        /**
         * seq is text, so ordering entries by it compares characters unless parsed first: "10"
         * sorts before "9".
         */
        public String seq;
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
