// Stand-in for Alipay mPaaS quinox's LogUtil (com.alipay.mobile.quinox.utils.LogUtil): writes to android.util.Log.
package com.alipay.mobile.quinox.utils;

public class LogUtil {
    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
