/*
 * Reads this app's own PackageInfo from the PackageManager and packs its label, icon, package
 * name, source path, version and flag-derived booleans into an AppInfoData; getAppInfo returns
 * null when the package lookup fails.
 */
package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

public class AppInfo {

    public static AppInfoData getAppInfo(Context context) {
        AppInfoData result = null;
        PackageManager packageManager = context.getPackageManager();
        PackageInfo temp = null;
        try {
            // Flags 0 requests basic info only; the application context's package name is the
            // running app's, and a NameNotFoundException leaves temp null, so the method returns
            // null.
            temp = packageManager.getPackageInfo(context.getApplicationContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (temp != null) {
            result = buildAppInfo(packageManager, temp);
        }
        return result;
    }

    /**
     * Both boolean arguments come from the same test, which is true when FLAG_SYSTEM is clear in
     * ai.flags: flags 0 gives true, and flags with FLAG_SYSTEM set give false.
     */
    public static AppInfoData buildAppInfo(PackageManager pm, PackageInfo pi) {
        ApplicationInfo ai = pi.applicationInfo;
        AppInfoData app = new AppInfoData(ai.loadLabel(pm).toString(),
                ai.loadIcon(pm), pi.packageName,
                ai.sourceDir,
                pi.versionName, pi.versionCode,
                (ai.flags & ApplicationInfo.FLAG_SYSTEM) != ApplicationInfo.FLAG_SYSTEM,
                (ai.flags & ApplicationInfo.FLAG_SYSTEM) != ApplicationInfo.FLAG_SYSTEM);
        return app;
    }

    /**
     * Value holder whose packageName and versionName are public fields, readable directly or
     * through the getters.
     */
    public static class AppInfoData {

        public String packageName;

        public String versionName;

        /**
         * Takes its values in the order buildAppInfo passes them; the two booleans go to
         * setSystemApp and setDebuggable in that order.
         */
        public AppInfoData(String appName, Drawable icon, String packageName,
                           String sourceDir, String versionName, int versionCode, boolean b, boolean b2) {
            setAppName(appName);
            setIcon(icon);
            setPackageName(packageName);
            setSourceDir(sourceDir);
            setVersionName(versionName);
            setVersionCode(versionCode);
            setSystemApp(b);
            setDebuggable(b2);
        }

        public String getPackageName() {
            return packageName;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public void setIcon(Drawable drawable) {

        }

        public void setAppName(String appName) {

        }

        public void setSourceDir(String sourceDir) {

        }

        public void setSystemApp(boolean b) {

        }

        public void setDebuggable(boolean b2) {

        }

        public void setVersionCode(int versionCode) {

        }
    }
}
