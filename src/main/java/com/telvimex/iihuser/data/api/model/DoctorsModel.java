/*
 * Request body extending UserRequest that adds a list of label strings, a store id and a store
 * name, each stored and returned as given by its getter and setter.
 */
package com.telvimex.iihuser.data.api.model;

import java.util.ArrayList;

public class DoctorsModel extends UserRequest {

	/**
	 * The setter stores the caller's list reference as is, so later changes to that list show up
	 * in this request.
	 */
	public ArrayList<String> labelList;
	public String storeId;
	public String storeName;

	public ArrayList<String> getLabelList() {
		return labelList;
	}

	public String getStoreId() {
		return storeId;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setLabelList(ArrayList<String> labelList) {
		this.labelList = labelList;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

}
