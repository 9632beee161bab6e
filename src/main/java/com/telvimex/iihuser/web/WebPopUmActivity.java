/*
 * Hosts hospital web pages in a pop-up WebView that only loads URLs on the configured hospital
 * origin. onCreate reads a JSON string from the launching intent and merges it with the stored
 * user record. It escapes the merged text and loads the page, and each finished hospital-origin
 * page then receives that text through routeData. Page scripts call goBack, openFaceCompare and
 * goFaceDetect: the face flows start a liveness screen for a result, and onActivityResult hands
 * the outcome back to the page through getFaceResult. File chooser requests from the page, and the
 * activity results for them, both go through the shared WebFileChoose instance.
 */
package com.telvimex.iihuser.web;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telvimex.iihuser.Face.FaceLivenessExpActivity;
import com.telvimex.iihuser.HospitalApplication;
import com.telvimex.iihuser.R;
import com.telvimex.iihuser.base.BaseActivity;
import com.telvimex.iihuser.data.api.ApiConstants;
import com.telvimex.iihuser.data.api.App.IAppApiIpml;
import com.telvimex.iihuser.data.api.IApiCallbackListener;
import com.telvimex.iihuser.response.RoleResponse;
import com.telvimex.iihuser.response.UserInfoResponse;
import com.telvimex.iihuser.response.WebviewIdCardResponse;
import com.telvimex.iihuser.utils.GsonUtil;
import com.google.gson.Gson;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import app.util.SystemUtils;
import app.util.JsonUtils;
import app.util.PreferenceStore;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class WebPopUmActivity extends BaseActivity {
    @BindView(R.id.webview)
    public WebView webView;
    @BindView(R.id.center_progress_bg)
    public RelativeLayout progressBar;

    public String params;
    public IAppApiIpml iAppApiIpml;
    public JSONObject jsonObject;

    /**
     * Holds the escaped merged user and launch JSON; it stays empty until onCreate fills it, and
     * onPageFinished sends it to every hospital-origin page.
     */
    public String escaped = "";
    public Gson gson;
    public UserInfoResponse userInfoResponse;
    /**
     * Holds the most recent chooser callback; it is set only when the request has a non-empty
     * first accept type.
     */
    public ValueCallback<Uri[]> callBack;
    public String fileType;
    public WebFileChoose mWebFileChooser;
    public String[] types;
    /**
     * Request code for the plain face detection flow; the comparison flow uses 20001, and
     * onActivityResult tells the two apart by these codes.
     */
    public static final int FACEDETECT = 20009;


    /**
     * Must run after the view binding has filled webView and before loadUrl, because it installs
     * the clients that drive the progress overlay and the routeData push.
     */
    private void configureWebView(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDatabaseEnabled(true);
        String dir = webView.getContext().getDir("db", Context.MODE_PRIVATE).getPath();
        webSettings.setDatabasePath(dir);
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(dir);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAppCachePath(webView.getContext().getDir("cache", Context.MODE_PRIVATE).getPath());
        webSettings.setAppCacheMaxSize(1024 * 1024 * 5);// 设置缓冲大小，我设的是5M
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Remote debugging is turned on only when the app is built debuggable.
        webView.setWebContentsDebuggingEnabled((webView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        if (Build.VERSION.SDK_INT >= 16) {
            // File access stays on for the WebView itself, but pages loaded from file URLs may not
            // read other files or cross-origin content.
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            // 2: compatibility mode, passive mixed content only
            webSettings.setMixedContentMode(2);
        }

        // Runs before any loadUrl, so the bridge object is in place when the first page starts.
        JavascriptBridge.injectObject(webView, this, "cloud");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);

                Log.e("Webview", "onPageFinished");
                // The overlay shown in onPageStarted is hidden here, so it covers each load from
                // start to finish.
                progressBar.setVisibility(View.GONE);

                // escaped is set in onCreate before loading. It is pushed on every finished page of
                // the hospital origin, so each such navigation receives the route data again.
                if (escaped != null && isSameOrigin(ApiConstants.HOSPITAL_WEB_URL, s)) {
                    JavascriptBridge.callJavascript(webView, "routeData", escaped);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.e("Webview", "onPageStarted");
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                Log.e("Webview", "onReceivedSslError");
                // Cancelling aborts the load on any certificate error instead of continuing to the
                // page.
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Leaves the decision to the bridge; a true return keeps the WebView from loading
                // the URL itself.
                return JavascriptBridge.openOffOrigin(view, url);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
                // Location access is granted and retained only for the hospital origin.
                boolean allow = isSameOrigin(ApiConstants.HOSPITAL_WEB_URL, origin);
                callback.invoke(origin, allow, allow);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

                types = fileChooserParams.getAcceptTypes();
                // No accept type, or an empty first one, means no chooser is started, and
                // returning false tells the WebView none was shown. Only types[0] is checked, so
                // an array of an empty string followed by an image type is also turned down.
                if (types == null || types.length == 0 || TextUtils.isEmpty(types[0])) {
                    return false;
                }
                callBack = filePathCallback;
                return mWebFileChooser.onShowFileChooser(types, filePathCallback);
            }

            private void openFileChooser(ValueCallback<Uri> valueCallback) {
            }

            // These entry points only record a non-empty accept type in fileType and pass the
            // callback on to the private overload.
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                if (TextUtils.isEmpty(acceptType)) {
                    return;
                }

                fileType = acceptType;
                openFileChooser(valueCallback);
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                if (TextUtils.isEmpty(acceptType)) {
                    return;
                }

                fileType = acceptType;
                openFileChooser(valueCallback);
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final WeakReference<WebFileChoose> fileReference = new WeakReference<WebFileChoose>(new WebFileChoose(this));
        mWebFileChooser = fileReference.get();
        params = getIntent().getStringExtra("data");
        // A missing or empty data extra shows a toast and closes the screen before anything is
        // parsed.
        if (SystemUtils.isEmptyAndToast(params, "网络开小差了~")) {
            finish();
            return;
        }

        jsonObject = JSON.parseObject(params);
        // The flag is added before the object is serialised, so both the routeData text and later
        // reads of jsonObject carry IsUserApp=Y.
        jsonObject.put("IsUserApp", "Y");

        // The launch JSON must contain url; the value is used as a path appended to the hospital
        // base URL.
        String url = jsonObject.get("url").toString();

        gson = new Gson();
        iAppApiIpml = new IAppApiIpml();

        String userRawString = PreferenceStore.getDefault(this).getString("userRawString");
        userInfoResponse = gson.fromJson(userRawString, UserInfoResponse.class);
        // The user record and launch JSON are merged into one string and escaped for use inside a
        // JavaScript call. This must be ready before loadUrl, because onPageFinished sends it.
        escaped = JavascriptStringUtils.getEscapedString(JsonUtils.mergeJsonStrings(userRawString, JSON.toJSONString(jsonObject)));

        String fullUrl = ApiConstants.HOSPITAL_WEB_URL + url;
        // Appending a path does not by itself keep the result on the hospital origin, so the
        // combined URL is parsed and checked. A mismatch closes the activity before the WebView is
        // configured or loaded.
        if (!isSameOrigin(ApiConstants.HOSPITAL_WEB_URL, fullUrl)) {
            finish();
            return;
        }

        configureWebView(webView);
        initHardwareAccelerate();

        webView.loadUrl(fullUrl);
    }

    /**
     * Compares scheme, host, port and user info of the two parsed URIs and ignores path, query and
     * fragment. Uri.getPort returns -1 when no port is written, so a base with no port and a
     * target naming port 443 count as different origins; parts that both come back null compare
     * equal.
     */
    static boolean isSameOrigin(String baseUrl, String targetUrl) {
        Uri base = Uri.parse(baseUrl);
        Uri target = Uri.parse(targetUrl);
        return TextUtils.equals(base.getScheme(), target.getScheme())
                && TextUtils.equals(base.getHost(), target.getHost())
                && base.getPort() == target.getPort()
                && TextUtils.equals(base.getUserInfo(), target.getUserInfo());
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // The WebView is destroyed before the activity's own teardown runs.
            webView.destroy();
        }
        super.onDestroy();
        // Resets the application's isOpenWepPop flag to false once this screen is gone.
        HospitalApplication.instance().isOpenWepPop = false;
    }

    private void initHardwareAccelerate() {
        try {
            // Parses the legacy string SDK field; any parse failure is swallowed and the window
            // keeps its default acceleration.
            if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pop_webview;
    }

    @JavascriptInterface
    public void goBack(String type) {
        // Both goBack overloads only close the screen; this one also logs the type the page
        // passed.
        Log.e("Webview", "返回了" + type);
        finish();
    }

    @JavascriptInterface
    public void goBack() {
        finish();
    }

    @JavascriptInterface
    public void openFaceCompare(String json) {
        // Parses the page's JSON into id card number, name and image URL and starts the liveness
        // screen in mode 1. Request code 20001 routes its result to the comparison branch of
        // onActivityResult.
        WebviewIdCardResponse idCardResponse = GsonUtil.fromJson(json, WebviewIdCardResponse.class);
        Intent intent = new Intent(this, FaceLivenessExpActivity.class);
        intent.putExtra("type", 1);     //1是人证对比
        intent.putExtra("idNumber", idCardResponse.getIdcard_number());
        intent.putExtra("idCardName", idCardResponse.getIdcard_name());
        intent.putExtra("idCardUrl", idCardResponse.getIdcard_url());
        startActivityForResult(intent, 20001);   //请求码
    }

    @JavascriptInterface
    public void goFaceDetect(String json) {
        Log.e("Webview", "人脸识别：" + json);
        // Works like openFaceCompare but uses mode 0 and FACEDETECT, whose result branch sends
        // back only the message and code.
        WebviewIdCardResponse idCardResponse = GsonUtil.fromJson(json, WebviewIdCardResponse.class);
        Intent intent = new Intent(this, FaceLivenessExpActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("idNumber", idCardResponse.getIdcard_number());
        intent.putExtra("idCardName", idCardResponse.getIdcard_name());
        intent.putExtra("idCardUrl", idCardResponse.getIdcard_url());
        startActivityForResult(intent, FACEDETECT);   //请求码
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results for these three request codes all go to the file chooser; these checks are
        // independent of the face branches below.
        if (requestCode == 65535) {
            mWebFileChooser.chooseResult(resultCode, data);
        }
        if (requestCode == 10000) {
            mWebFileChooser.chooseResult(resultCode, data);
        }

        if (requestCode == 10001) {
            mWebFileChooser.chooseResult(resultCode, data);
        }
        if (requestCode == 20001) {
            if (resultCode == RESULT_OK) {
                String result_message = data.getStringExtra("result_message");
                String result_code = data.getStringExtra("result_code");

                //构建返回给js的json
                JSONObject object = new JSONObject();
                object.put("result_message", result_message);
                object.put("result_code", result_code);
                // Marks the result as coming from the user app; the plain detection branch leaves
                // this key out.
                object.put("is_user_result", "Y");

                JavascriptBridge.callJavascript(webView, "getFaceResult", JavascriptStringUtils.getEscapedString(object.toJSONString()));

                // Only result code 1000 triggers the push, which carries the launch JSON's
                // reqOrdId inside params and its partyIdProcess as a separate argument. The
                // callbacks ignore both success and failure.
                if (result_code.equals("1000")) {
                    Map<String, String> data1 = new HashMap<>();//传参数
                    data1.put("url", "authentication");
                    data1.put("reqOrdId", jsonObject.getString("reqOrdId"));
                    String params = JSON.toJSONString(data1);

                    iAppApiIpml.beingPushed("merchants",
                            "就诊人已核实身份，请点击确认开始诊疗",
                            "",
                            "2", "notification",
                            params, "",
                            jsonObject.getString("partyIdProcess"), "",
                            "go_activity", "com.telvimex.iih.web.WebPopUmActivity", "", "", new IApiCallbackListener<RoleResponse>() {
                                @Override
                                public void onSuccess(RoleResponse response) {

                                }

                                @Override
                                public void onFailure(String code, String message) {

                                }
                            });
                }
            } else {
                // A non-OK comparison result tells the page to hide its loading indicator; the
                // FACEDETECT branch sends nothing on a non-OK result.
                JavascriptBridge.callJavascript(webView, "dismissLoading", "");
            }
        } else if (requestCode == FACEDETECT) {
            if (resultCode == RESULT_OK) {
                String result_message = data.getStringExtra("result_message");
                String result_code = data.getStringExtra("result_code");

                //构建返回给js的json
                JSONObject object = new JSONObject();
                object.put("result_message", result_message);
                object.put("result_code", result_code);

                JavascriptBridge.callJavascript(webView, "getFaceResult", JavascriptStringUtils.getEscapedString(object.toJSONString()));
            }
        }


    }

}
