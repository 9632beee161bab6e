/*
 * Request body extending UserRequest carrying a product store id and a queryFlag string, both null
 * until set.
 */
package com.telvimex.iihuser.data.api.model;

public class LabelQuery extends UserRequest {

	public String productStoreId;
	public String queryFlag;

	public String getProductStoreId() {
		return productStoreId;
	}

	public String getQueryFlag() {
		return queryFlag;
	}

	public void setProductStoreId(String productStoreId) {
		this.productStoreId = productStoreId;
	}

	public void setQueryFlag(String queryFlag) {
		this.queryFlag = queryFlag;
	}
}
