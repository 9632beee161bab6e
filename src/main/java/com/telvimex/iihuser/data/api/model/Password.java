/*
 * Request body extending UserRequest holding a phone number, a password and a dentifyingCode
 * string, all null until set.
 */
package com.telvimex.iihuser.data.api.model;

public class Password  extends UserRequest{

    /**
     * The field keeps the name dentifyingCode, and its getter and setter use that same spelling.
     */
    public String dentifyingCode;
    public String password;
    public String phoneNumber;

    public String getDentifyingCode() {
        return dentifyingCode;
    }

    public String getPassword() {
        return password;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setDentifyingCode(String dentifyingCode) {
        this.dentifyingCode = dentifyingCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
