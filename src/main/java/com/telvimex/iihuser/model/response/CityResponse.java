/*
 * Response model whose city field holds CityModel entries, read through getCity.
 */
package com.telvimex.iihuser.model.response;

import java.util.List;

/**
 * 开通城市列表
 */
@SuppressWarnings("rawtypes")
public class CityResponse extends BaseModel {

    public List<CityModel> city;

    public List<CityModel> getCity() {
        return city;
    }
}
