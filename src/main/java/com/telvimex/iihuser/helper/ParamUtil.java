package com.telvimex.iihuser.helper;

import app.util.JsonUtils;

public class ParamUtil {

    /**
     * The object as JSON with only the named fields.
     */
    public static String pickFields(Object object, String[] fields) {
        return JsonUtils.toJsonWithFilter(object, fields);
    }
}
