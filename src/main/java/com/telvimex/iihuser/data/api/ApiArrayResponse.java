/*
 * Holds an integer ret code and a list of typed errDesc entries.
 */
package com.telvimex.iihuser.data.api;

import java.util.List;

public class ApiArrayResponse<T> {
    public int ret;
    public List<T> errDesc;

    public List<T> getErrDesc() {
        return errDesc;
    }
}
