/*
 * Request body extending UserRequest that adds only a product store id field.
 */
package com.telvimex.iihuser.data.api.model;

public class Hospital extends UserRequest {

    public String productStoreId;

    public String getProductStoreId() {
        return productStoreId;
    }

    public void setProductStoreId(String productStoreId) {
        this.productStoreId = productStoreId;
    }
}
