/*
 * Event object that carries a hospital store, a city and a raw JSON string together when the
 * hospital city changes; it stores the values as given and checks nothing.
 */
package com.telvimex.iihuser.model.event;

import com.telvimex.iihuser.model.response.CityModel;
import com.telvimex.iihuser.model.response.HospitalModel;

/**
 * 医院城市切换
 */

public class CityChange {

    public CityModel city;
    public String json;
    public HospitalModel.ProductStoreListBean store;

    /**
     * Takes store before city, unlike the field order; because the two have different types,
     * swapping them fails to compile rather than mixing them up.
     */
    public CityChange(HospitalModel.ProductStoreListBean store, CityModel city, String json) {
        this.setCity(city);
        this.setStore(store);
        this.setJson(json);
    }

    public CityModel getCity() {
        return city;
    }

    public String getJson() {
        return json;
    }

    public HospitalModel.ProductStoreListBean getStore() {
        return store;
    }

    public void setCity(CityModel city) {
        this.city = city;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setStore(HospitalModel.ProductStoreListBean store) {
        this.store = store;
    }
}
