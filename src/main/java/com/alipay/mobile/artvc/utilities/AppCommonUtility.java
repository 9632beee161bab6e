/*
 * Collects static helpers for the SDK that read the app manifest's meta-data, check network state
 * and permissions, and describe the device, thread and client. getMetaDataFromManifest and the
 * getters built on it, hasPermission and isDebug all read the shared Context from ContextUtility,
 * so setContext must run first. Without it they fall back to null or false. isDebug also caches
 * its answer in a static field, while the network helpers and getAppVersion take a Context
 * argument instead.
 */
package com.alipay.mobile.artvc.utilities;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.alipay.mobile.artvc.log.Log;
import com.telvimex.iihuser.data.api.ApiConstants;

public class AppCommonUtility {

    public static final String TAG = "AppCommonUtility";

    public static final int CLIENT_TYPE_IOS=1;
    public static final int CLIENT_TYPE_ANDROID=2;
    public static final int CLIENT_TYPE_WEB=3;
    public static final int CLIENT_TYPE_TG=4;
    public static final int CLIENT_TYPE_DG=5;

    public static final int TYPE_NONE = -1;
    public static final int TYPE_MOBILE = 0;
    public static final int TYPE_WIFI = 1;

    /**
     * Cache for isDebug(): null means not read yet, and it is filled only once the application
     * flags are read without error.
     */
    public static Boolean isDebug = null;

    public static final String METADATA_APPID = "mobilegw.appid"; // metadata中配置的key
    public static final String METADATA_WORKSPACE_ID = "workspaceId";
    public static final String METADATA_SERVER_ADDR = "artvc_ws_addr";

    /**
     * Converts a code from getCurrentState into a second numbering: TYPE_WIFI 1 gives 1,
     * TYPE_MOBILE 0 gives 2, TYPE_NONE -1 gives 0, and any other value gives 3; e.g. a cellular
     * connection reports 0 and maps to 2.
     */
    public static int adapteNetwork(int networkType)
    {
        int nType = 1;
        switch (networkType) {
            case TYPE_WIFI:
                nType = 1;
                break;
            case TYPE_MOBILE:
                nType = 2;
                break;
            case TYPE_NONE:
                nType = 0;
                break;
            default:
                nType = 3;
                break;

        }
        return nType;
    }

    public static void assertIsTrue(boolean condition) {
        if (!condition) {
            throw new AssertionError("Expected condition to be true");
        }
    }

    public static String getMpaasAppid() {
        return getMetaDataFromManifest(METADATA_APPID);
    }

    public static String getMpaasWorksapceId() {
        return getMetaDataFromManifest(METADATA_WORKSPACE_ID);
    }

    /**
     * Returns null when the key is absent or maps to an empty string. It also returns null
     * whenever anything throws, for example when no context is set or the app has no meta-data
     * bundle, because the exception is caught and only logged.
     */
    public static String getMetaDataFromManifest(String key) {
        String ret = null;
        try {
            PackageManager packageManager = ContextUtility.getContext().getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(ContextUtility.getContext().getPackageName(), PackageManager.GET_META_DATA);
            String data = applicationInfo.metaData.getString(key);
            if (null != data && data.length() > 0) {
                ret = data;
            }
        } catch (Exception e) {
            String msg = "getMetaDataFromManifest exception, key = "+key+", exception = "+e.getMessage();
            Log.E(TAG, msg);
        }

        return ret;
    }

    /**
     * Returns the manifest versionName, or null if the package lookup fails.
     */
    public static String getAppVersion(Context context) {
        String versionName = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            Log.E(TAG, "getAppVersion failed, " + e.getMessage());
        }

        return versionName;
    }

    /**
     * The meta-data lookup may yield null, and that value is passed to ApiConstants.url unchanged.
     */
    public static String getSeverAddress() {
        String ret = getMetaDataFromManifest(AppCommonUtility.METADATA_SERVER_ADDR);
        return ApiConstants.url(ret);
    }

    /**
     * Logs build details at debug level under the caller's tag rather than this class's TAG.
     */
    public static void logDeviceInfo(String tag) {
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append("Android SDK: ").append(Build.VERSION.SDK_INT);
        strBuilder.append(", Release: ").append(Build.VERSION.RELEASE);
        strBuilder.append(", Brand: ").append(Build.BRAND);
        strBuilder.append(", Device: ").append(Build.DEVICE);
        strBuilder.append(", Id: ").append(Build.ID);
        strBuilder.append(", Hardware: ").append(Build.HARDWARE);
        strBuilder.append(", Manufacturer: ").append(Build.MANUFACTURER);
        strBuilder.append(", Model: ").append(Build.MODEL);
        strBuilder.append(", Product: ").append(Build.PRODUCT);
        Log.D(tag, strBuilder.toString());
    }

    /**
     * Only the active network is examined. A missing or unavailable one gives TYPE_NONE, Wi-Fi
     * gives TYPE_WIFI, and every other transport type, not only cellular, is reported as
     * TYPE_MOBILE.
     */
    public static int getCurrentState(Context context) {
        int nRet = TYPE_NONE;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
        if (activeNetInfo == null || !activeNetInfo.isAvailable()) {
            return TYPE_NONE;
        } else {
            if (ConnectivityManager.TYPE_WIFI == activeNetInfo.getType()) {
                nRet = TYPE_WIFI;
            } else {
                nRet = TYPE_MOBILE;
            }
        }

        return nRet;
    }

    /**
     * Unlike getCurrentState, this scans all networks and returns true as soon as any one is
     * CONNECTED, whether or not it is the active one; a null manager or list gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] info = cm.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getAlipayUid() {
        return "";
    }

    /**
     * Formats the calling thread as @[name=..., id=...] for appending to log lines.
     */
    public static String getThreadInfo() {
        StringBuilder str = new StringBuilder();
        str.append("@[name=").append(Thread.currentThread().getName());
        str.append(", id=").append(Thread.currentThread().getId());
        str.append("]");

        return str.toString();
    }

    /**
     * Returns false when no shared context is set. From API 23 it checks this process's pid and
     * uid through Context.checkPermission; below that it asks PackageManager about this package.
     * Any Throwable is logged and yields false.
     */
    public static boolean hasPermission(String permission)
    {
        boolean ret = false;
        Context context=ContextUtility.getContext();
        try
        {
            if(context==null)
            {
                return ret;
            }
            if (Build.VERSION.SDK_INT >= 23)
            {
                Log.D("AppCommonUtility","> 23, hasPermission permission: "+permission + ", enter");
                int checkResult = context.checkPermission(permission,android.os.Process.myPid(),
                        android.os.Process.myUid());
                Log.D("AppCommonUtility","> 23, hasPermission permission: "+permission + ", ret: "+checkResult);
                if(checkResult== PackageManager.PERMISSION_GRANTED)
                {
                    ret = true;
                }
            }
            else
            {
                int permissionResult = context.getPackageManager().checkPermission(permission, context.getPackageName());
                return permissionResult == PackageManager.PERMISSION_GRANTED;
            }
        }
        catch(Throwable e)
        {
            Log.E("AppCommonUtility",e,"take it easy, os rejected this operation");
        }
        return ret;
    }

    /**
     * Reads FLAG_DEBUGGABLE from the application flags on the first successful call and caches the
     * result. On any exception, such as no context being set, it returns false without caching, so
     * a later call tries again.
     */
    public static boolean isDebug()
    {

        try
        {
            if(null == isDebug)
            {
                Context context = ContextUtility.getContext();
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                        PackageManager.GET_META_DATA);
                isDebug = Boolean.valueOf((info.flags&ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            }
            return isDebug.booleanValue();
        }
        catch(Exception e)
        {
            return false;
        }

    }

    public static int getClientType()
    {
        int type = CLIENT_TYPE_ANDROID;
        return type;
    }

    public static String getMpaasVersion() {
        String version = null;

        return version;
    }

    public static String getWebrtcVersion() {
        String version = "m66";
        return version;
    }

}
