/*
 * Holds one phoneNumbers string; unlike the other models in this package, it does not extend
 * UserRequest.
 */
package com.telvimex.iihuser.data.api.model;

public class SentSms {

    public String phoneNumbers;

    public String getPhoneNumbers() {
        return phoneNumbers;
    }

    public void setPhoneNumbers(String phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
    }
}
