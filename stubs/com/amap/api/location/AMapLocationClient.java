// Stand-in for AMap's location client (com.amap.api.location.AMapLocationClient, AMap location SDK 5.5.0), whose
// fix comes from its own service and AMap's servers. It takes the device's last known position from the system's
// LocationManager (GPS, then network) and names the place by AMap's reverse geocoding (REST v3/geocode/regeo, on the
// host the app's other services use: ApiConstants.url), reporting on the main thread once (onceLocation) or every
// interval until stopped; without a position it reports ERROR_CODE_FAILURE_LOCATION.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.telvimex.iihuser.data.api.ApiConstants;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AMapLocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;
    private final Runnable locate = this::locate;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        handler.removeCallbacks(locate);
        handler.post(locate);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(locate);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void locate() {
        if (!started) return;
        new Thread(() -> {
            AMapLocation fix = fix();
            handler.post(() -> {
                if (!started || listener == null) return;
                listener.onLocationChanged(fix);
                if (option.isOnceLocation()) started = false;
                else handler.postDelayed(locate, option.getInterval());
            });
        }, "amap-location").start();
    }

    private AMapLocation fix() {
        Location last = null;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last == null) last = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException e) {
            AMapLocation denied = new AMapLocation("lbs");
            denied.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            denied.setErrorInfo("缺少定位权限");
            return denied;
        }
        if (last == null) {
            AMapLocation none = new AMapLocation("lbs");
            none.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
            none.setErrorInfo("定位失败");
            return none;
        }
        AMapLocation location = new AMapLocation(last);
        try {
            URL url = new URL(ApiConstants.url("https://restapi.amap.com/v3/geocode/regeo") + "?location="
                    + last.getLongitude() + "," + last.getLatitude());
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
            } finally {
                connection.disconnect();
            }
            JSONObject regeocode = new JSONObject(body.toString("UTF-8")).getJSONObject("regeocode");
            JSONObject component = regeocode.getJSONObject("addressComponent");
            location.setProvince(component.optString("province"));
            location.setCity(component.optString("city"));
            location.setCityCode(component.optString("citycode"));
            location.setDistrict(component.optString("district"));
            location.setAddress(regeocode.optString("formatted_address"));
        } catch (Exception e) {
            // no place name; the position stands
        }
        return location;
    }
}
