/*
 * Small app-wide helpers that open the dialer, toast when a condition holds, clear the stored user
 * JSON, parse JSON with Gson while reporting failures, and check location providers.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;

import com.telvimex.iihuser.HospitalApplication;
import com.telvimex.iihuser.utils.GsonUtil;

import java.lang.reflect.Type;

public class SystemUtils {
    public static void dialPhone(Context context, String phoneNumber) {
        // ACTION_DIAL only opens the dialer with the number filled in and needs no call
        // permission; a non-Activity context would need FLAG_ACTIVITY_NEW_TASK to start it.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
    }

    /**
     * Returns true when the string is null or empty, and shows message as a toast in that case.
     */
    public static boolean isEmptyAndToast(String collection, String message) {
        boolean flag = TextUtils.isEmpty(collection);
        toastIfTrue(flag, message);
        return flag;
    }

    public static boolean toastIfTrue(boolean flag, String message) {
        if (flag) {
            ToastUtils.showToast(HospitalApplication.instance(), message);
        }
        return flag;
    }

    public static void clearUserInfo() {
        // Writes an empty string under "userRawString", the same key that checkAuthentication
        // reads.
        PreferenceStore.getDefault(HospitalApplication.instance()).putString("userRawString", "");
    }

    /**
     * Returns null on any parse exception. The toast is shown only on the main thread, since
     * showing a toast needs a Looper; on other threads the raw JSON is logged through
     * LogUtils.error instead. The unchecked cast to V takes effect at the caller's assignment.
     */
    public static <V> V parseJson(String json, Type type) {
        V v = null;
        try {
            v = GsonUtil.fromJson(json, type);
        } catch (Exception e) {
            if(Thread.currentThread() == Looper.getMainLooper().getThread()) {
                ToastUtils.showToast("网络不给力（-2）");
            } else {
                LogUtils.error("json解析错误", json);
            }
        }
        return v;
    }

    /**
     * True when either the GPS provider or the network provider is enabled; context must return a
     * LocationManager for this service.
     */
    public static boolean isLocationEnabled(Context context) {
        boolean isEnable = false;
        LocationManager locationManager = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps || network) {
            isEnable = true;
        }
        return isEnable;
    }
}
