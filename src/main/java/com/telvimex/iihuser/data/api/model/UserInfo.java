/*
 * Request body extending UserRequest holding a user's profile and session strings: customer
 * number, merchant id, mobile, head image URL, an imeiCode, a token, a login id and
 * currentBosentLegalPerson. getToken, setToken, getUserLoginId and setUserLoginId override the
 * inherited methods so that they use the fields declared in this class.
 */
package com.telvimex.iihuser.data.api.model;

public class UserInfo extends UserRequest{

    public String currentBosentLegalPerson;
    public String customerNo;
    public String headUrl;
    /**
     * imeiCode has no getter or setter, so it can be reached only through the public field.
     */
    public String imeiCode;
    public String merchantid;
    public String mobile;

    public String token;
    public String userLoginId;

    public String getCurrentBosentLegalPerson() {
        return currentBosentLegalPerson;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public String getHeadUrl() {
        return headUrl;
    }


    public String getMerchantid() {
        return merchantid;
    }

    public String getMobile() {
        return mobile;
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public String getUserLoginId() {
        return userLoginId;
    }

    public void setCurrentBosentLegalPerson(String currentBosentLegalPerson) {
        this.currentBosentLegalPerson = currentBosentLegalPerson;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }


    public void setMerchantid(String merchantid) {
        this.merchantid = merchantid;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public void setUserLoginId(String userLoginId) {
        this.userLoginId = userLoginId;
    }
}
