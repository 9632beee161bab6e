/*
 * Checks runtime permissions against the application context taken at construction; one loop
 * answers whether any of the given permissions is still denied.
 */
package common.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * 运行时权限检查
 */
public class PermissionChecker {

    public final Context appContext;

    public PermissionChecker(Context context) {
        // The application context is held so the checker keeps no Activity alive.
        appContext = context.getApplicationContext();
    }

    /**
     * True when at least one of the permissions is not granted.
     */
    public boolean lacksPermissions(String... permissions) {
        // An empty argument list returns false; the loop stops at the first denied permission.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(appContext, permission) == PackageManager.PERMISSION_DENIED) {
                return true;
            }
        }
        return false;
    }

    public boolean hasMissingPermissions(String... permissions) {
        return lacksPermissions(permissions);
    }
}
