/*
 * Request body extending UserRequest describing an order transfer: a reqOrdId, a company party id,
 * group and party names, a party role, a device id and a status id. All are plain strings with no
 * defaults.
 */
package com.telvimex.iihuser.data.api.model;

public class OrderTransfer extends UserRequest {

    public String companyPartyId;
    public String groupName;
    public String partyName;
    public String partyRole;
    public String reqOrdId;

    /**
     * deviceId and statusId are set independently of the party fields, and nothing here checks
     * that any field is filled before the object is used.
     */
    public String deviceId;

    public String statusId;

    public String getCompanyPartyId() {
        return companyPartyId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getPartyName() {
        return partyName;
    }

    public String getPartyRole() {
        return partyRole;
    }

    public String getReqOrdId() {
        return reqOrdId;
    }

    public String getStatusId() {
        return statusId;
    }

    public void setCompanyPartyId(String companyPartyId) {
        this.companyPartyId = companyPartyId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public void setPartyRole(String partyRole) {
        this.partyRole = partyRole;
    }

    public void setReqOrdId(String reqOrdId) {
        this.reqOrdId = reqOrdId;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }
}
