/*
 * Shows a web page in a RoundWebView inside a webframe container, following the same flow as
 * WebPopActivity. onCreate merges the stored userRawString with the params extra, escapes it and
 * loads the url, and each finished load passes that string to JavascriptBridge as routeData. The
 * webframe becomes visible and the WebView background transparent only once a page finishes, and a
 * tap on title_bg closes the screen through Back. The goBack methods, file choosing through
 * WebFileChoose and onActivityResult, and the isOpenWepPop reset in onDestroy behave as in
 * WebPopActivity.
 */
package com.telvimex.iihuser.web;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telvimex.iihuser.HospitalApplication;
import com.telvimex.iihuser.R;
import com.telvimex.iihuser.base.BaseActivity;
import com.telvimex.iihuser.data.api.ApiConstants;
import com.telvimex.iihuser.data.api.App.IAppApiIpml;
import com.telvimex.iihuser.response.UserInfoResponse;
import com.telvimex.iihuser.view.RoundWebView;
import com.google.gson.Gson;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import app.model.state.GridCell;
import app.util.JsonUtils;
import app.util.PreferenceStore;
import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.lang.ref.WeakReference;

public class WebPopBottomActivity extends BaseActivity {
    @BindView(R.id.webview)
    public RoundWebView webView;
    @BindView(R.id.webframe)
    public RelativeLayout webframe;
    @BindView(R.id.center_progress_bg)
    public RelativeLayout progressBar;
    @BindView(R.id.tv_loadding_str)
    public TextView tvLoaddingStr;
    /**
     * Accept type stored by the legacy openFileChooser overloads.
     */
    public String fileType;
    /**
     * Escaped merged JSON sent to the page after each load; onCreate overwrites it before the
     * first load.
     */
    public String escaped = "";
    /**
     * Latest filePathCallback from onShowFileChooser, kept next to the one passed to
     * WebFileChoose.
     */
    public ValueCallback<Uri[]> callBack;
    public IAppApiIpml iAppApiIpml;
    public UserInfoResponse userInfoResponse;
    public String params;
    public Gson gson;
    public WebFileChoose mWebFileChooser;

    @Override
    public int getLayoutId() {
        // The layout must contain webview, webframe, center_progress_bg, tv_loadding_str and
        // title_bg, because the bindings require each of them.
        return R.layout.dialog_privacy_policy;
    }

    /**
     * Accept types of the latest onShowFileChooser call.
     */
    public String[] types;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mWebFileChooser receives the helper built for this activity; onShowFileChooser and
        // onActivityResult both go through it.
        mWebFileChooser = new WeakReference<WebFileChoose>(new WebFileChoose(WebPopBottomActivity.this)).get();
        String url = this.getIntent().getStringExtra("url");
        params = this.getIntent().getStringExtra("params");
        // A missing or unparsable params extra leaves jsonObject null, which skips the loadStr
        // text; a present loadStr replaces the loading message.
        jsonObject = JSON.parseObject(params);
        if (jsonObject != null && jsonObject.getString("loadStr") != null) {
            tvLoaddingStr.setText(jsonObject.getString("loadStr"));
        }
        gson = new Gson();
        iAppApiIpml = new IAppApiIpml();
        String userRawString = PreferenceStore.getDefault(WebPopBottomActivity.this).getString("userRawString");
        userInfoResponse = gson.fromJson(userRawString, UserInfoResponse.class);
        // The stored user JSON and the params extra are merged, then escaped for JavaScript;
        // onPageFinished sends this result as routeData.
        String merged = JsonUtils.mergeJsonStrings(userRawString, params);
        escaped = JavascriptStringUtils.getEscapedString(merged);
        // Configuring before loadUrl makes the settings, bridge and clients apply to the first
        // page.
        configureWebView(webView);
        initHardwareAccelerate();
        if (!TextUtils.isEmpty(url)&&url.startsWith("https://")){
            webView.loadUrl(url);
        }else {
            webView.loadUrl(ApiConstants.HOSPITAL_WEB_URL + url);
        }
    }

    @OnClick(R.id.title_bg)
    public void Back() {
        finish();
    }

    private void configureWebView(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setCacheMode(-1);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDatabaseEnabled(true);
        // The private "db" directory, created on demand by getDir, serves as both the database and
        // the geolocation path.
        String databasePath = webView.getContext().getDir("db", Context.MODE_PRIVATE).getPath();
        webSettings.setDatabasePath(databasePath);
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(databasePath);
        webSettings.setAppCacheEnabled(true);

        File cacheDirectory = webView.getContext().getDir("cache", Context.MODE_PRIVATE);
        webSettings.setAppCachePath(cacheDirectory.getPath());
        // App cache is limited to 1024 * 1024 * 5 = 5,242,880 bytes.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 5);

        // enabling javascript in WebView
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // enable debugging
        webView.setWebContentsDebuggingEnabled((webView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        // File URL access settings are applied only from Jelly Bean on, where the API has them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowFileAccessFromFileURLs(true);
            webSettings.setAllowUniversalAccessFromFileURLs(true);
        }

        // The mixed content mode is set only on Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(0);
        }

        // Hands this activity to the bridge as cloud before the page loads; goBack carries
        // @JavascriptInterface for page script.
        JavascriptBridge.injectObject(webView, this, "cloud");
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.e("Webview", "onPageFinished");
                // Hides the loading overlay, then reveals webframe; onCreate never shows it, so it
                // appears only after a load completes.
                progressBar.setVisibility(View.GONE);
                webframe.setVisibility(View.VISIBLE);
                // #00000000 has alpha 00, so the WebView background becomes fully transparent.
                webView.setBackgroundColor(Color.parseColor("#00000000"));
                // Runs after every finished load, so in-WebView navigations also receive
                // routeData.
                if (escaped != null) {
                    JavascriptBridge.callJavascript(view, "routeData", escaped);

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
                // Any SSL error cancels the request instead of continuing.
                sslErrorHandler.cancel();

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A true result from the bridge keeps the WebView from loading the url itself.
                return JavascriptBridge.openOffOrigin(view, url);
            }

        });

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
                // Grants and retains location access for the requesting origin without asking the
                // user.
                callback.invoke(origin, true, true);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }


            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                //实现上传...
                types = fileChooserParams.getAcceptTypes();
                // Returning false reports that filePathCallback will not be invoked by this
                // client.
                if (types == null) {
                    return false;
                }
                callBack = filePathCallback;
                // The picked files come back later through onActivityResult and chooseResult.
                return mWebFileChooser.onShowFileChooser(types, filePathCallback);
            }


            // Legacy chooser entry; an empty or null acceptType returns before fileType is stored.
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


            private void openFileChooser(ValueCallback<Uri> valueCallback) {
            }
        });
    }

    /**
     * Enables window hardware acceleration at SDK level 11 and above; any exception, including a
     * parse failure, is ignored.
     */
    private void initHardwareAccelerate() {
        try {
            int SDK_VERSION = Integer.parseInt(Build.VERSION.SDK);
            if (SDK_VERSION >= 11) {
                this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {

        }
    }

    @JavascriptInterface
    public void goBack() {
        finish();
    }

    @JavascriptInterface
    public void goBack(String resultStr) {
        Log.e("Webview", "返回了" + resultStr);
        JSONObject jsonObject = JSON.parseObject(resultStr);
        if (jsonObject.get("resultStr").equals("refuse")) {
            GridCell gridCell = new GridCell(1, 27);
            EventBus.getDefault().post(gridCell);
        } else if (jsonObject.get("resultStr").equals("success")) {
            setResult(this.RESULT_OK);
        }
        finish();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Each of these request codes forwards the result to chooseResult; other codes are
        // ignored.
        if (requestCode == 65535) {
            mWebFileChooser.chooseResult(resultCode, intent);
        }

        if (requestCode == 10000) {
            mWebFileChooser.chooseResult(resultCode, intent);
        }

        if (requestCode == 10001) {
            mWebFileChooser.chooseResult(resultCode, intent);
        }
    }


    /**
     * Parsed params extra, set in onCreate.
     */
    public JSONObject jsonObject;

    @Override
    public void onDestroy() {
        // The WebView is destroyed before super.onDestroy, and then the application's isOpenWepPop
        // flag is set back to false.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
        HospitalApplication.instance().isOpenWepPop = false;
    }
}
