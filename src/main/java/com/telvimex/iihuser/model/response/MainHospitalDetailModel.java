/*
 * Holds a list of store extension entries. Each entry has a name, icon, description, jump address,
 * store and attribute ids, plus a list of attribute records. HospitalModel reuses the entry type
 * for its per-store extension list. Both nested types implement Serializable, so an entry and its
 * attribute records can go through Java serialization, provided the list instance held is
 * serializable too.
 */
package com.telvimex.iihuser.model.response;

import java.io.Serializable;
import java.util.List;

public class MainHospitalDetailModel extends BaseModel {

    /**
     * Null until set; the getter hands back the same list the setter stored.
     */
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Every field is a String or a list of StoreImagesBean, which also implements Serializable.
     * Writing a ListBean therefore does not hit a NotSerializableException from its own field
     * types.
     */
    public static class ListBean implements Serializable{
        public String description;
        public String extendIcon;
        public String extendName;
        /**
         * Held as plain text; nothing here parses or checks it.
         */
        public String jumpAddress;
        /**
         * storeId and attrId are independent strings, and nothing ties them to a store object.
         */
        public String storeId;
        public String attrId;

        /**
         * Stored and returned by reference, so changes made through the getter show up in this
         * entry.
         */
        public List<StoreImagesBean> listProductStoreExtendAttributeResponse;

        public String getDescription() {
            return description;
        }

        public String getExtendIcon() {
            return extendIcon;
        }

        public String getExtendName() {
            return extendName;
        }

        public String getJumpAddress() {
            return jumpAddress;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getAttrId() {
            return attrId;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setExtendIcon(String extendIcon) {
            this.extendIcon = extendIcon;
        }

        public void setExtendName(String extendName) {
            this.extendName = extendName;
        }

        public void setJumpAddress(String jumpAddress) {
            this.jumpAddress = jumpAddress;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public void setAttrId(String attrId) {
            this.attrId = attrId;
        }

        public List<StoreImagesBean> getListProductStoreExtendAttributeResponse() {
            return listProductStoreExtendAttributeResponse;
        }

        public void setListProductStoreExtendAttributeResponse(List<StoreImagesBean> listProductStoreExtendAttributeResponse) {
            this.listProductStoreExtendAttributeResponse = listProductStoreExtendAttributeResponse;
        }

        /**
         * Must stay Serializable while ListBean holds a list of it; otherwise serializing a
         * ListBean whose list has elements fails.
         */
        public static class StoreImagesBean implements Serializable{

            public String attrDescription;
            public String attrName;
            /**
             * attrType and attrValue are both text. This class never branches on attrType, so how
             * attrValue is read is left to callers.
             */
            public String attrType;
            public String attrValue;

            public String getAttrDescription() {
                return attrDescription;
            }

            public String getAttrName() {
                return attrName;
            }

            public String getAttrType() {
                return attrType;
            }

            public String getAttrValue() {
                return attrValue;
            }

            public void setAttrDescription(String attrDescription) {
                this.attrDescription = attrDescription;
            }

            public void setAttrName(String attrName) {
                this.attrName = attrName;
            }

            public void setAttrType(String attrType) {
                this.attrType = attrType;
            }

            public void setAttrValue(String attrValue) {
                this.attrValue = attrValue;
            }
        }
    }
}
