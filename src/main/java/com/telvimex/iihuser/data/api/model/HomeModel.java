/*
 * Request body extending UserRequest whose only added field is the product store id.
 */
package com.telvimex.iihuser.data.api.model;

public class HomeModel  extends UserRequest{

    public String productStoreId;

    public String getProductStoreId() {
        return productStoreId;
    }

    public void setProductStoreId(String productStoreId) {
        this.productStoreId = productStoreId;
    }
}
