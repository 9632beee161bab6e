/*
 * Product list query extending UserRequest. It filters by store, category, product type, a label
 * list and an isCommon flag, pages through pageNum and pageSize, and carries a queryType. Every
 * field is a string or a list of strings and starts null, unlike HomeCateProductModel, whose
 * queryType defaults to "2".
 */
package com.telvimex.iihuser.data.api.model;

import java.util.List;

public class ProductCategory extends UserRequest{

    public String isCommon;
    /**
     * The list reference is stored and returned as is, so changes made through the list returned
     * by getLabelList show up in this request.
     */
    public List<String> labelList;
    public String pageNum;
    public String pageSize;
    public String productCategoryId;
    public String productStoreId;
    public String productTypeId;
    /**
     * Has no default here, so a request built without calling setQueryType carries a null
     * queryType.
     */
    public String queryType;

    public String getIsCommon() {
        return this.isCommon;
    }

    public List<String> getLabelList() {
        return this.labelList;
    }

    public String getPageNum() {
        return this.pageNum;
    }

    public String getPageSize() {
        return this.pageSize;
    }

    public String getProductCategoryId() {
        return this.productCategoryId;
    }

    public String getProductStoreId() {
        return this.productStoreId;
    }

    public String getProductTypeId() {
        return this.productTypeId;
    }

    public String getQueryType() {
        return this.queryType;
    }

    public void setIsCommon(String isCommon) {
        this.isCommon = isCommon;
    }

    public void setLabelList(List<String> labelList) {
        this.labelList = labelList;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setProductCategoryId(String productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    public void setProductStoreId(String productStoreId) {
        this.productStoreId = productStoreId;
    }

    public void setProductTypeId(String productTypeId) {
        this.productTypeId = productTypeId;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }
}
