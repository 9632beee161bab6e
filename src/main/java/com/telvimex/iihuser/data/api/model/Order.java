/*
 * Paged order-list query extending UserRequest: order type, page number, page size, party role and
 * status type, all held as strings.
 */
package com.telvimex.iihuser.data.api.model;

import com.alibaba.fastjson.annotation.JSONField;

public class Order extends UserRequest {


	public Order()
	{


	}

	/**
	 * Each JSONField name here equals its field name, so the fastjson keys match the Java names.
	 * Renaming a field while leaving its annotation keeps the old key.
	 */
	@JSONField(name = "orderType")
	public String orderType;
	/**
	 * Page number and page size are strings, so any numeric formatting is left to the caller.
	 */
	@JSONField(name = "pageNum")
	public String pageNum;
	@JSONField(name = "pageSize")
	public String pageSize;

	@JSONField(name = "partyRole")
	public String partyRole;
	@JSONField(name = "statusType")
	public String statusType;

	public String getOrderType() {
		return orderType;
	}

	public String getPageNum() {
		return pageNum;
	}

	public String getPageSize() {
		return pageSize;
	}



	public String getPartyRole() {
		return partyRole;
	}

	public String getStatusType() {
		return statusType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public void setPageNum(String pageNum) {
		this.pageNum = pageNum;
	}

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}



	public void setPartyRole(String partyRole) {
		this.partyRole = partyRole;
	}

	public void setStatusType(String statusType) {
		this.statusType = statusType;
	}
}
