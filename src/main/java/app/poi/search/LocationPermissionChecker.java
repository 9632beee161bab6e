/*
 * Tells whether the app is currently denied fine-location access or any permission it is asked
 * about.
 */
package app.poi.search;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * 定位权限检查类
 */
public class LocationPermissionChecker {
    /**
     * Lists the location permission this checker is built around, which is only
     * ACCESS_FINE_LOCATION.
     */
    public static final String[] REQUIRED_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    public final Context appContext;

    public LocationPermissionChecker(Context context) {
        // Keeps the application context, so the checker does not hold on to an Activity passed in.
        appContext = context.getApplicationContext();
    }

    public final boolean isPermissionDenied(String permission) {
        int result = ContextCompat.checkSelfPermission(appContext, permission);
        return result == PackageManager.PERMISSION_DENIED;
    }

    /**
     * Stops at the first denied permission; an empty argument list returns false.
     */
    public boolean anyPermissionDenied(String... permissions) {
        for (String permission : permissions) {
            if (isPermissionDenied(permission)) {
                return true;
            }
        }
        return false;
    }
}
