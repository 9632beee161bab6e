/*
 * Serializable holder for a single errDesc string, whose toString prints it on its own indented
 * line.
 */
package com.telvimex.iihuser.data.api;

import java.io.Serializable;

public class ApiResponse implements Serializable {

    public String errDesc;

    @Override
    public String toString() {

        String string = "ApiResponse{" +
                "\n\terrDesc=" + errDesc + "\n}";
        return string;
    }

}
