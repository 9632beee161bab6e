package app.health.user.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.util.ToastUtil;

/**
 * Hands a destination to a map app for route planning: AMap when it is installed (its
 * coordinates are those of the app's AMap data), otherwise any app that opens geo: links.
 */
public class MapUtils {

    public static void openNavigation(Context context, double longitude, double latitude) {
        Intent amap = new Intent(Intent.ACTION_VIEW,
                Uri.parse("amapuri://route/plan/?dlat=" + latitude + "&dlon=" + longitude + "&dev=0&t=0"));
        amap.setPackage("com.autonavi.minimap");
        try {
            context.startActivity(amap);
        } catch (ActivityNotFoundException e) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + latitude + "," + longitude)));
            } catch (ActivityNotFoundException e2) {
                ToastUtil.showToast("未安装地图应用");
            }
        }
    }
}
