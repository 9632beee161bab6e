/*
 * Holds one process-wide Android Context in a static field; setContext must run before helpers
 * that read it through getContext, which returns null until then.
 */
package com.alipay.mobile.artvc.utilities;

import android.content.Context;

import com.alipay.mobile.artvc.log.Log;

public class ContextUtility {

    public static final String TAG = "ContextUtility";

    public static Context context = null;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        Log.I(TAG, "setContext, context = " + context);
        ContextUtility.context = context;
    }

}
