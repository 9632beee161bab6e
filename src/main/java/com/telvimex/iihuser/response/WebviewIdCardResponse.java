/*
 * Carries three strings from a webview identity check: a name, a number and a URL. Each is held in
 * a public field with a direct getter and setter and no validation.
 */
package com.telvimex.iihuser.response;

/**
 * webview 调用实名
 */
public class WebviewIdCardResponse {

    public String idcard_name;
    public String idcard_number;
    public String idcard_url;

    public String getIdcard_name() {
        return idcard_name;
    }

    public String getIdcard_number() {
        return idcard_number;
    }

    public String getIdcard_url() {
        return idcard_url;
    }

    public void setIdcard_name(String idcard_name) {
        this.idcard_name = idcard_name;
    }

    public void setIdcard_number(String idcard_number) {
        this.idcard_number = idcard_number;
    }

    public void setIdcard_url(String idcard_url) {
        this.idcard_url = idcard_url;
    }
}
