/*
 * Wraps a single NearHospital.StoreInfoBean record on top of BaseModel, with only a getter and
 * setter.
 */
package com.telvimex.iihuser.model.response;

public class MoreHospital extends BaseModel {

    public NearHospital.StoreInfoBean storeInfo;

    public NearHospital.StoreInfoBean getStoreInfo() {
        return storeInfo;
    }

    public void setStoreInfo(NearHospital.StoreInfoBean storeInfo) {
        this.storeInfo = storeInfo;
    }

}
