/*
 * Account lookup request extending UserRequest that adds an owner party id and a finAccountTypeId,
 * both strings that start null.
 */
package com.telvimex.iihuser.data.api.model;

public class QueryAccount extends UserRequest {

	public String finAccountTypeId;
	public String ownerPartyId;

	public String getFinAccountTypeId() {
		return finAccountTypeId;
	}

	public String getOwnerPartyId() {
		return ownerPartyId;
	}

	public void setFinAccountTypeId(String finAccountTypeId) {
		this.finAccountTypeId = finAccountTypeId;
	}

	public void setOwnerPartyId(String ownerPartyId) {
		this.ownerPartyId = ownerPartyId;
	}
}
