/*
 * Wraps the app-private SharedPreferences file "iihuser" in string, long and boolean getters and
 * setters. Static shortcuts read the stored user JSON under "userRawString" and parse it with
 * Gson.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.telvimex.iihuser.response.UserInfoResponse;

/**
 * The app's key-value store over SharedPreferences. A missing string reads as "".
 */
public class PreferenceStore {

    private final SharedPreferences preferences;

    private PreferenceStore(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("iihuser", Context.MODE_PRIVATE);
    }

    /** The framework keeps one SharedPreferences per name, so each call sees the same store. */
    public static PreferenceStore getDefault(Context context) {
        // Each call builds a new wrapper; nothing is cached in this class.
        return new PreferenceStore(context);
    }

    public static PreferenceStore getInstance(Context context) {
        return getDefault(context);
    }

    public static String getUserRawString(Context context) {
        return getDefault(context).getString("userRawString");
    }

    /** The logged-in user, or null when none is stored. */
    public static UserInfoResponse getUserInfo(Context context) {
        // A stored string that is not valid JSON for UserInfoResponse makes Gson throw instead of
        // returning null.
        return new Gson().fromJson(getUserRawString(context), UserInfoResponse.class);
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public long getLong(String key) {
        // A missing key reads as 0.
        return preferences.getLong(key, 0L);
    }

    public void putString(String key, String value) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // read right after this call already sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public void putString3(String key, String value) {
        putString(key, value);
    }

    public void putString4(String key, String value) {
        putString(key, value);
    }

    /**
     * Unlike getString, the caller chooses the value returned for a missing key.
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean3(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
