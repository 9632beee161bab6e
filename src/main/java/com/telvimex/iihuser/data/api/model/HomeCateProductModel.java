/*
 * Request body extending UserRequest that names a product category and a product store, plus a
 * queryType string.
 */
package com.telvimex.iihuser.data.api.model;

public class HomeCateProductModel  extends UserRequest{

    public String productCategoryId;
    public String productStoreId;
    /**
     * Preset to "2", so every new instance carries that query type until setQueryType changes it;
     * it is held as a string, not a number.
     */
    public String queryType="2";

    public String getProductCategoryId() {
        return productCategoryId;
    }

    public String getProductStoreId() {
        return productStoreId;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setProductCategoryId(String productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    public void setProductStoreId(String productStoreId) {
        this.productStoreId = productStoreId;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }
}
