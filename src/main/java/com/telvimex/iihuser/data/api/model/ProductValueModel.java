/*
 * Holds one list of HomeValueModel entries, read and replaced through its public field or
 * accessors, with no copying or checks.
 */
package com.telvimex.iihuser.data.api.model;

import java.util.List;

public class ProductValueModel {
    public List<HomeValueModel> homeValueModelList;

    public List<HomeValueModel> getHomeValueModelList() {
        return homeValueModelList;
    }

    public void setHomeValueModelList(List<HomeValueModel> homeValueModelList) {
        this.homeValueModelList = homeValueModelList;
    }
}
