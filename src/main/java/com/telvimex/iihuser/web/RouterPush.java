/*
 * Exposes a JavaScript interface whose methods forward page calls to an OnPushRouterListener.
 * postMessage parses a JSON route message, drops repeats within 300ms, and maps its keys onto
 * onPushRouter. The other methods pass through for the device id, going back and starting face
 * detection.
 */
package com.telvimex.iihuser.web;

import android.webkit.JavascriptInterface;

import app.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class RouterPush {
    public final static String TAG = "RouterPush";
    /**
     * Name under which pages reach this object once it is injected.
     */
    public final static String OBJECT_EXPOSED = "routerPush";
    public final static String FUNCTION_ROUTE_DATA = "routeData";
    public final OnPushRouterListener mOnPushRouterListener;

    public interface OnPushRouterListener {
        void onPushRouter(String url, String aurl, int step, String context, String other, String title, boolean isRedirect);

        void onGoBack(boolean shouldGoBack);

        void startFaceDetectne(final String faceDetectneRequest);

        String getDeviceId();
    }

    public RouterPush(OnPushRouterListener mOnPushRouterListener) {
        this.mOnPushRouterListener = mOnPushRouterListener;
    }

    //防止快速点击启动两个页面
    public long beforeTime = 0;

    @JavascriptInterface
    public void postMessage(final String str) throws JSONException {
        LogUtils.debug("postMessage str " + str);

        // A message within 300ms of the last accepted one is dropped; only accepted messages reset
        // beforeTime.
        if (System.currentTimeMillis() < beforeTime + 300) return;
        beforeTime = System.currentTimeMillis();

        // Malformed JSON throws JSONException out to the JavaScript caller.
        final JSONObject jsonObject = new JSONObject(str);

        if (mOnPushRouterListener != null) {
            String url = getString(jsonObject, "url");
            String aurl = getString(jsonObject, "aurl");
            int step = getInt(jsonObject, "step");
            // Keys map to arguments as follows: "title" to title, "param" to context,
            // "commonParam" to other and "isNativeBar" to isRedirect.
            String isredirect = getString(jsonObject, "title");
            String content = getString(jsonObject, "param");
            boolean switchNativeNavi = getBoolean(jsonObject, "isNativeBar");
            String others = getString(jsonObject, "commonParam");

            mOnPushRouterListener.onPushRouter(url, aurl, step, content, others, isredirect, switchNativeNavi);
        }
    }

    @JavascriptInterface
    public String getDeviceId() {
        LogUtils.debug("getDeviceId");
        return mOnPushRouterListener.getDeviceId();
    }

    @JavascriptInterface
    public void goBack() throws JSONException {
        LogUtils.debug("goBack");
        mOnPushRouterListener.onGoBack(true);
    }


    @JavascriptInterface
    public void startFaceDetectne(final String faceDetectne) throws JSONException {
        LogUtils.debug("startFaceDetectne");
        mOnPushRouterListener.startFaceDetectne(faceDetectne);
    }

    private boolean getBoolean(JSONObject object, String key) {
        try {
            // A missing or non-boolean key is logged and read as true.
            return object.getBoolean(key);
        } catch (JSONException ex) {
            LogUtils.errorWithThrowable("getBoolean error", ex);
        }
        return true;
    }

    private String getString(JSONObject jsonObject, String key) {
        // optString yields "" for a missing key and the text form for numbers.
        return jsonObject.optString(key);
    }

    private int getInt(JSONObject jsonObject, String key) {
        // A missing "step" gives 0, "3" or the number 3 gives 3, and non-numeric text throws
        // NumberFormatException.
        String str = getString(jsonObject, key);
        if (str == null) {
            return -1;
        }
        if (str.equals("")) {
            return 0;
        }
        return Integer.parseInt(str);
    }


}
