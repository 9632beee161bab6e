// Stand-in for Baidu face liveness's DensityUtils (com.baidu.idl.face.platform.utils, Baidu FaceSDK):
// dp/px conversion and the display width.
package com.baidu.idl.face.platform.utils;

import android.content.Context;

public class DensityUtils {
    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
