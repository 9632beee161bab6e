/*
 * Returns PreferenceStore.getDefault for the given context, giving the app one place to reach its
 * stored preferences.
 */
package com.telvimex.iihuser.helper;

import android.content.Context;

import app.util.PreferenceStore;

/**
 * The app's stored preferences.
 */
public class SpUtil {

    public static PreferenceStore getInstance(Context context) {
        return PreferenceStore.getDefault(context);
    }
}
