/*
 * Holds a list of LabelResponse.ResultListBean records, the same element type LabelResponse uses,
 * but without extending BaseModel.
 */
package com.telvimex.iihuser.response;

import java.util.List;

/**
 * SearchLabelResponse
 */

public class SearchLabelResponse {
    public List<LabelResponse.ResultListBean> resultList;

    public List<LabelResponse.ResultListBean> getResultList() {
        return resultList;
    }

    public void setResultList(List<LabelResponse.ResultListBean> resultList) {
        this.resultList = resultList;
    }
}
