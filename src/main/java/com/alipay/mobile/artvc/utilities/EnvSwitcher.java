/*
 * Picks which server environment the SDK targets, starting from ENV_CASE_ONLINE. Only when
 * AppCommonUtility.isDebug() is true does the constructor query a content provider and map the
 * first column of its first row to a case; otherwise the default stands. ENV_CASE is an instance
 * field, so each EnvSwitcher holds its own result.
 */
package com.alipay.mobile.artvc.utilities;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.alipay.mobile.artvc.log.Log;

public class EnvSwitcher {

    public static final String TAG = "EnvSwitcher";

    public static final int ENV_CASE_ONLINE = 0;
    public static final int ENV_CASE_PRE = 1;
    public static final int ENV_CASE_DEV = 2;
    public static final int ENV_CASE_TEST = 3;
    public static final int ENV_CASE_SANDBOX = 4;

    public int ENV_CASE = ENV_CASE_ONLINE;

    public static final String ENV_SETTING_URI = "";

    public static final String ENV_SETTIN_ONLINE = "";
    public static final String ENV_SETTIN_TEST = "";
    public static final String ENV_SETTIN_PRE = "";
    public static final String ENV_SETTIN_DEV = "";

    public Context context = null;

    /**
     * isDebug reads ContextUtility's shared context, not the one passed in here, so that context
     * must be set first or the lookup is skipped.
     */
    public EnvSwitcher(Context context) {
        this.context = context;
        if(AppCommonUtility.isDebug()) {
            getValue();
        }
    }

    public int getEnv() {
        return ENV_CASE;
    }

    private void getValue(){
        Cursor cursor = null;
        try{
            cursor = context.getContentResolver().query(Uri.parse(ENV_SETTING_URI), null, null, null, null);
            // An empty or null cursor leaves ENV_CASE unchanged. A null cell makes value.equals
            // throw, which is caught and logged and likewise leaves it unchanged.
            if(cursor != null && cursor.getCount() > 0){
                cursor.moveToFirst();
                String value = cursor.getString(0);
                Log.D(TAG, "getValue : "+value);
                // Compared in the order online, dev, test, pre, and the first match wins; anything
                // else falls back to online, and no branch selects ENV_CASE_SANDBOX.
                if(value.equals(ENV_SETTIN_ONLINE)){
                    ENV_CASE = ENV_CASE_ONLINE;
                } else if (value.equals(ENV_SETTIN_DEV)) {
                    ENV_CASE = ENV_CASE_DEV;
                } else if (value.equals(ENV_SETTIN_TEST)) {
                    ENV_CASE = ENV_CASE_TEST;
                } else if (value.equals(ENV_SETTIN_PRE)) {
                    ENV_CASE = ENV_CASE_PRE;
                } else {
                    ENV_CASE = ENV_CASE_ONLINE;
                }
                Log.D(TAG, "ENV_CASE =  "+ ENV_CASE);
            }
        }catch (Exception e){
            Log.D(TAG, "getValue failed, "+e.getMessage());
        }finally {
            if(cursor != null)
                cursor.close();
        }
    }
}
