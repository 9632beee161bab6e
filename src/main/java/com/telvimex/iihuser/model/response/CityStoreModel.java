/*
 * Response holding the list of hospital stores in a city on top of the raw BaseModel header
 * fields; hospital stays null when unset.
 */
package com.telvimex.iihuser.model.response;

import java.util.List;

/**
 * 城市下的医院
 */

@SuppressWarnings("rawtypes")
public class CityStoreModel extends BaseModel{

    public List< HospitalModel.ProductStoreListBean> hospital;

    public List< HospitalModel.ProductStoreListBean> getHospital() {
        return hospital;
    }

    public void setHospital(List< HospitalModel.ProductStoreListBean> hospital) {
        this.hospital = hospital;
    }
}
