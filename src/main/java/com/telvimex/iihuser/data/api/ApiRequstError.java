/*
 * Mutable pair of a string ret code and an error description, set by the constructor and
 * changeable through setters; both fields are also public.
 */
package com.telvimex.iihuser.data.api;

public class ApiRequstError {
    public String ret;
    public String errDesc;

    public ApiRequstError(String ret, String errDesc) {
        this.ret = ret;
        this.errDesc = errDesc;
    }

    public String getErrDesc() {
        return errDesc;
    }

    public void setErrDesc(String errDesc) {
        this.errDesc = errDesc;
    }

    public String getRet() {
        return ret;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }
}
