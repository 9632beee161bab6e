/*
 * Request body extending UserRequest for the first-login agreement setup: a phone number plus two
 * key strings preset to PROTOCOL_CONFIG_TIME and AGREEMENT_URL, which a new instance carries
 * unless a setter replaces them.
 */
package com.telvimex.iihuser.data.api.model;

/**
 * 首次登陆配置协议
 */

public class FirstLanding extends UserRequest {



    /**
     * Has no default and stays null until setPhoneNumber is called.
     */
    public String phoneNumber;


    //配置id

    public String protocolConfigTime="PROTOCOL_CONFIG_TIME";

    //协议网址

    public String agreementUrlConfig="AGREEMENT_URL";

    public String getAgreementUrlConfig() {
        return agreementUrlConfig;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getProtocolConfigTime() {
        return protocolConfigTime;
    }

    public void setAgreementUrlConfig(String agreementUrlConfig) {
        this.agreementUrlConfig = agreementUrlConfig;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setProtocolConfigTime(String protocolConfigTime) {
        this.protocolConfigTime = protocolConfigTime;
    }



}
