/*
 * Request whose overridden app-channel accessors use its own appChannel field, set to
 * "android_user".
 */
package com.telvimex.iihuser.data.api.model;

public class Version extends UserRequest {


    @Override
    public String getAppChannel() {
        return appChannel;
    }

    @Override
    public void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }

    /**
     * Assigned after the UserRequest constructor returns, replacing the "android" that its
     * setAppChannel call stored here.
     */
    public String appChannel = "android_user";

}
