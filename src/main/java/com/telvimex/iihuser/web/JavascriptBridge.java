/*
 * Helps a Tencent X5 WebView talk to page JavaScript. callJavascript builds a call with one
 * JSON-quoted string argument and runs it on the main thread. injectObject exposes a Java object
 * to the page under a given name. openOffOrigin hands links from another origin to an external
 * app.
 */
package com.telvimex.iihuser.web;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.util.Log;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

public final class JavascriptBridge {

    public static final String JAVASCRIPT_PREFIX = "javascript:";

    public static final String TAG = JavascriptBridge.class.getSimpleName();

    public static void callJavascript(final WebView webView, String function, String value) {

        // JSONObject.quote wraps the value in double quotes and escapes it, so onPay with ab
        // becomes javascript:onPay("ab"); a null value becomes the string "null".
        final String script = JAVASCRIPT_PREFIX + function + "(" + JSONObject.quote(String.valueOf(value)) + ")";

        Log.d(TAG, "callJavascript: ----- " + script);
        Log.d(TAG, "callJavascript: ----- " + script.length());
        Runnable runner = new Runnable() {
            @Override
            public void run() {
                // evaluateJavascript is used from API 19 and its result is only logged; older
                // systems run the script as a loaded URL.
                if (Build.VERSION.SDK_INT >= 19) {
                    webView.evaluateJavascript(script, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            Log.e("Webview", "onReceiveValue" + value);
                        }
                    });
                } else {
                    webView.loadUrl(script);
                }
            }
        };
        // WebView calls belong on the UI thread, so callers on other threads post the work to the
        // view instead.
        if (isInMainThread()) {
            runner.run();
        } else {
            webView.post(runner);
        }
    }

    public static boolean isInMainThread() {
        return (Looper.myLooper() == Looper.getMainLooper());
    }

    @SuppressLint({"AddJavascriptInterface", "JavascriptInterface"})
    public static void injectObject(WebView webView, Object Object, String exposed) {
        // The exposed name becomes the global JavaScript object through which the page calls the
        // object's annotated methods.
        webView.addJavascriptInterface(Object, exposed);
    }

    /**
     * A followed link that leaves the origin of the page shown opens outside the app, so that no
     * other site runs with the bridge; returns whether the link left.
     */
    public static boolean openOffOrigin(WebView webView, String url) {
        // A same-origin link returns false so the WebView keeps handling it.
        if (WebPopUmActivity.isSameOrigin(webView.getUrl(), url)) {
            return false;
        }
        try {
            webView.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // Even when no app can open the link, true is still returned, so the WebView does not
            // load it either.
            Log.w(TAG, "no app opens " + url);
        }
        return true;
    }
}
