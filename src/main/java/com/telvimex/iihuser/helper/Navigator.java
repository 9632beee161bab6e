package com.telvimex.iihuser.helper;

import android.content.Context;

import app.util.ActivityHelper;

/**
 * Opens app pages.
 */
public class Navigator {

    /**
     * Opens the web page named page, handing it the JSON parameters param.
     */
    public static void open(Context context, String param, String page) {
        ActivityHelper.openWebPage(context, param, page);
    }
}
