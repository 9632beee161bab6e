/*
 * Returns the app-specific external cache directory, which can be null.
 */
package app.util;

import android.content.Context;

import java.io.File;

public class StorageUtils {

    public static File getCacheDirectory(Context context) {
        return context.getExternalCacheDir();
    }
}
