/*
 * Holds a responseMessage and a list of ProductStoreListBean entries. Each entry describes one
 * store and carries a boolean isCheck flag that no method here sets on its own.
 */
package com.telvimex.iihuser.response;

import java.io.Serializable;
import java.util.List;

public class HospitalResponse {


    public List<ProductStoreListBean> productStoreList;
    public String responseMessage;

    public List<ProductStoreListBean> getProductStoreList() {
        return productStoreList;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setProductStoreList(List<ProductStoreListBean> productStoreList) {
        this.productStoreList = productStoreList;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    /**
     * Only this nested class implements Serializable, not the outer HospitalResponse, so single
     * entries can be serialized while the whole response cannot. It declares no serialVersionUID,
     * so the runtime derives one from the class shape, and adding or removing a field changes that
     * value.
     */
    public static class ProductStoreListBean implements Serializable {

        public String companyName;
        public String imgUrl;
        public String roleTypeId;
        public String storeId;
        public String storeName;
        /**
         * Primitive boolean, false until setCheck(true) or a direct field write.
         */
        public boolean isCheck;

        /**
         * The accessor pair is isCheck()/setCheck(...), so under bean naming the property is
         * "check" while the field itself is named isCheck.
         */
        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getRoleTypeId() {
            return roleTypeId;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setRoleTypeId(String roleTypeId) {
            this.roleTypeId = roleTypeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }
    }
}
