/*
 * Holds a reply's status code and message; toString quotes msg for logs.
 */
package com.alipay.mobile.artvc.params;

public class BaseResponseInfo {
    public int code;
    public String msg;

    @Override
    public String toString() {
        return "BaseResponseInfo{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}
