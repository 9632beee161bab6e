/*
 * Wraps a list of category groups in a BaseModel response. The list is read and written directly
 * and may be null.
 */
package com.telvimex.iihuser.model.response;

import java.util.List;

public class ValletroModel extends BaseModel {

    public List<ValletroCateModel> resultList;

    public List<ValletroCateModel> getResultList() {
        return resultList;
    }

    public void setResultList(List<ValletroCateModel> resultList) {
        this.resultList = resultList;
    }


}
