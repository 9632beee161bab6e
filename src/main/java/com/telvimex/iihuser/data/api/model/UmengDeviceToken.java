/*
 * Request body extending UserRequest that pairs a push device token and a device type with a user
 * login id.
 */
package com.telvimex.iihuser.data.api.model;

public class UmengDeviceToken extends UserRequest{

    public String deviceTokenByUm;
    public String deviceType;
    public String userLoginId;

    public String getDeviceTokenByUm() {
        return deviceTokenByUm;
    }

    public String getDeviceType() {
        return deviceType;
    }

    /**
     * Overrides the inherited getter, and the setter below overrides the inherited setter, so both
     * read and write the userLoginId field declared in this class.
     */
    @Override
    public String getUserLoginId() {
        return userLoginId;
    }

    public void setDeviceTokenByUm(String deviceTokenByUm) {
        this.deviceTokenByUm = deviceTokenByUm;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    @Override
    public void setUserLoginId(String userLoginId) {
        this.userLoginId = userLoginId;
    }
}
