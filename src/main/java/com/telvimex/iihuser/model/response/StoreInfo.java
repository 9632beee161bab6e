/*
 * Wraps a single NearHospital.ListStoreBean in one public field, which the getter and setter read
 * and write directly.
 */
package com.telvimex.iihuser.model.response;

public class StoreInfo {
    public NearHospital.ListStoreBean storeInfo;

    public NearHospital.ListStoreBean getStoreInfo() {
        return storeInfo;
    }

    public void setStoreInfo(NearHospital.ListStoreBean storeInfo) {
        this.storeInfo = storeInfo;
    }
}
