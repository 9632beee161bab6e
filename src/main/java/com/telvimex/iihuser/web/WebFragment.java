/*
 * Hosts a web page in the SDK WebView and serves as the native side of a JavaScript bridge that
 * the page sees as "cloud". initWidget merges the params argument, plus an IsUserApp flag, with
 * the stored user JSON and loads the page; onPageFinished then sends that merged string to the
 * page's routeData function. The page calls the @JavascriptInterface methods to pay, run face
 * detection, pick a location, save images or screenshots, and close the screen. Results come back
 * through onActivityResult, EventBus events or API callbacks, and reach the page through
 * JavascriptBridge.callJavascript under a named JS function. The face-success paths rewrite the
 * user JSON stored under userRawString.
 */
package com.telvimex.iihuser.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.quinox.utils.LogUtil;
import com.telvimex.iihuser.Face.FaceLivenessExpActivity;
import com.telvimex.iihuser.Home.location.SelectLocationActivity;
import com.telvimex.iihuser.HospitalApplication;
import com.telvimex.iihuser.R;
import com.telvimex.iihuser.data.api.ApiConstants;
import com.telvimex.iihuser.data.api.App.IAppApiIpml;
import com.telvimex.iihuser.data.api.IApiCallbackListener;
import com.telvimex.iihuser.model.event.CityChange;
import com.telvimex.iihuser.model.response.CityModel;
import com.telvimex.iihuser.model.response.DoctorVideoOrderResponse;
import com.telvimex.iihuser.model.response.NearHospital;
import com.telvimex.iihuser.response.OrderWxPayResponse;
import com.telvimex.iihuser.response.UserInfoResponse;
import com.telvimex.iihuser.response.WebviewIdCardResponse;
import com.telvimex.iihuser.ui.module.main.activity.MainMapActivity;
import com.telvimex.iihuser.utils.GsonUtil;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import app.databinding.DownloadListener;
import app.databinding.ImageDownloader;
import app.databinding2.WebBaseBinding;
import app.ui.dialog.LoadingDialogFragment;
import app.model.state.GridCell;
import core.common.app.module.capture.CapturePresenter;
import app.presenter.BasePresenter;
import app.download.RequestUtil;
import app.fragment.BaseViewFragment;
import app.util.ActivityHelper;
import app.util.JsonUtils;
import app.util.PreferenceStore;
import app.util.SystemUtils;
import app.util.ToastUtil;
import app.rtc.RoomParams;
import app.rtc.VideoOrderPresenter;
import app.net.callback.CommonView;
import app.net.callback.VideoOrderView;
import common.permission.PermissionChecker;
import app.core.ui.widget.CustomToast;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own VideoOrderView: the presenter created in initView for the videoOrderDetail page
 * reports back through onVideoOrderInfo.
 */
public class WebFragment extends BaseViewFragment<BasePresenter, WebBaseBinding> implements VideoOrderView, CommonView {
  public WebView webView;
  /**
   * Starts empty and is replaced from the fragment arguments in initWidget, which initView runs
   * before its videoOrderDetail check.
   */
  public String url = "";
  public UserInfoResponse userInfoResponse;
  public LoadingDialogFragment loadingDialog;
  public String[] types;
  public CapturePresenter capturePresent;
  public PermissionChecker checkPermission;
  public VideoOrderPresenter doctorVideoPresent;

  public String params = "";
  /**
   * Merged user and page-params JSON, escaped for use inside a JavaScript call; it is sent to
   * routeData again after every page load.
   */
  public String escaped = "";
  /**
   * Holds the callback from the latest onShowFileChooser, which is also passed straight to the
   * chooser.
   */
  public ValueCallback<Uri[]> callBack;
  public final WebFileChooser mWebFileChooser = new WebFileChooser(this);
  /**
   * Set by the single-argument-type openFileChooser overloads just before the private overload
   * passes it on.
   */
  public String fileType;
  public Gson gson;
  public IAppApiIpml iAppApiIpml;
  /**
   * Request code 0x100 (256), used by selectLocation and matched in onActivityResult.
   */
  public int SELECT_LOCATION = 0x100;
  /**
   * Pending screenshot timer from saveCode; it is disposed before a new one starts and in
   * onDestroy, so a late tick cannot draw a destroyed view.
   */
  public Disposable disposable;


  public static WebFragment newInstance(String url, String params) {
    WebFragment fragment = new WebFragment();
    Bundle bundle = new Bundle();
    bundle.putString("url", url);
    bundle.putString("params", params);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void initView() {
    capturePresent = new CapturePresenter(this);
    checkPermission = new PermissionChecker(mContext);
    webView = mBinding.webView;
    // initWidget must run first because it fills url from the arguments; before that, url is still
    // empty and the check below would never match.
    initWidget();
    registerEvent();
    // The video presenter exists only on this one page, so tuneUpVideo depends on having been
    // opened with url "videoOrderDetail".
    if (!TextUtils.isEmpty(url) && url.equals("videoOrderDetail")) {
      doctorVideoPresent = new VideoOrderPresenter(this);
    }
  }

  @Override
  public int setLayoutId() {
    return R.layout.fragment_webview;
  }

  @Override
  public boolean hasTitleBar() {
    return true;
  }

  private void initWidget() {
    gson = new Gson();
    iAppApiIpml = new IAppApiIpml();
    loadingDialog = LoadingDialogFragment.newInstance(false);
    Bundle bundle = getArguments();
    url = bundle.getString("url");
    params = bundle.getString("params");
    // Anything that does not parse to a JSON object, including a null params string, falls back to
    // an empty object below.
    JSONObject jsonObject = JSON.parseObject(params);
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    // Example: params "{}" becomes {"IsUserApp":"Y"} before it is merged with the stored user
    // JSON.
    jsonObject.put("IsUserApp", "Y");
    String userInfo = PreferenceStore.getDefault(getContext()).getString("userRawString");
    escaped = JavascriptStringUtils.getEscapedString(JsonUtils.mergeJsonStrings(userInfo, JSON.toJSONString(jsonObject)));
    // The same stored string is also parsed into a UserInfoResponse, whose login id, token and
    // legal-person value the face-success refresh sends back to the API.
    userInfoResponse = GsonUtil.fromJson(userInfo, UserInfoResponse.class);
    configureWebView(webView);
    initHardwareAccelerate();
    // An empty url shows a toast and closes the screen before anything loads, although the WebView
    // has already been configured.
    if (SystemUtils.isEmptyAndToast(url, "网络异常")) {
      finish();
      return;
    }

    if (url.startsWith("http://") || url.startsWith("https://")) {
      webView.loadUrl(url);
    } else {
      webView.loadUrl(ApiConstants.HOSPITAL_WEB_URL + url);
    }
    LogUtil.e("web_url", String.valueOf(webView.getUrl()));
    // The spinner shown here is hidden by onProgressChanged once progress reaches 90.
    showLoading();
  }

  private void configureWebView(WebView webView) {
    WebSettings webSettings = webView.getSettings();
    webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
    webSettings.setDomStorageEnabled(true);
    webSettings.setAllowFileAccess(true);
    webSettings.setDatabaseEnabled(true);
    // One private "db" directory serves as both the database path and the geolocation database
    // path.
    String dir = webView.getContext().getDir("db", Context.MODE_PRIVATE).getPath();
    webSettings.setDatabasePath(dir);
    webSettings.setGeolocationEnabled(true);
    webSettings.setGeolocationDatabasePath(dir);
    webSettings.setAppCacheEnabled(true);
    webSettings.setAppCachePath(webView.getContext().getDir("cache", Context.MODE_PRIVATE).getPath());
    // The app cache is capped at 1024 * 1024 * 5 = 5,242,880 bytes.
    webSettings.setAppCacheMaxSize(1024 * 1024 * 5);
    webSettings.setJavaScriptEnabled(true);
    webSettings.setUseWideViewPort(true);
    webSettings.setLoadWithOverviewMode(true);
    // Remote inspection of web contents is turned on only when the application is built with the
    // debuggable flag.
    WebView.setWebContentsDebuggingEnabled((requireContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      webSettings.setAllowFileAccessFromFileURLs(true);
      webSettings.setAllowUniversalAccessFromFileURLs(true);
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // Mode 0 is the always-allow mixed content setting, so http resources can load inside https
      // pages.
      webSettings.setMixedContentMode(0);
    }
    webView.setWebChromeClient(new WebChromeClient() {
      @Override
      public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
        // Every origin that asks for location is granted it at once, and retain=true makes the
        // grant persist without asking again.
        callback.invoke(origin, true, true);
        super.onGeolocationPermissionsShowPrompt(origin, callback);
      }

      @Override
      public void onProgressChanged(WebView view, int newProgress) {
        // Progress events can arrive several times at or above 90, so hideLoading may be called
        // more than once per load.
        if (newProgress >= 90) {
          hideLoading();
        }
      }

      @Override
      public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        types = fileChooserParams.getAcceptTypes();
        // With no accept types, returning false tells the WebView that no chooser was opened, and
        // the callback is never used.
        if (types == null) {
          return false;
        }
        callBack = filePathCallback;
        return mWebFileChooser.onShowFileChooser(types, filePathCallback);
      }

      // Legacy chooser entry points: an empty accept type returns without opening anything or
      // invoking uploadMsg.
      public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
        if (TextUtils.isEmpty(acceptType)) {
          return;
        }
        fileType = acceptType;
        openFileChooser(uploadMsg);
      }

      @Override
      public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        if (TextUtils.isEmpty(acceptType)) {
          return;
        }
        fileType = acceptType;
        openFileChooser(uploadMsg);
      }

      private void openFileChooser(ValueCallback<Uri> uploadMsg) {
        mWebFileChooser.openFileChooser(fileType, uploadMsg);
      }
    });


    // Exposes this fragment's @JavascriptInterface methods to the page under the name "cloud"; it
    // must run before the page loads for the bridge to exist on first load.
    JavascriptBridge.injectObject(webView, this, "cloud");
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // This runs for every finished page, including in-page navigations, so each page receives
        // the route data again.
        if (escaped != null) {
          JavascriptBridge.callJavascript(view, "routeData", escaped);
        }
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // URLs that openOffOrigin does not take are loaded in this same view; returning true in
        // every case keeps the WebView from handling navigation itself.
        if (!JavascriptBridge.openOffOrigin(view, url)) {
          view.loadUrl(url);
        }
        return true;
      }
    });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // These three request codes all send their result to the file chooser; the blocks do not
    // return, so the location and face checks below are still evaluated, but they cannot match
    // these codes.
    if (requestCode == 65535) {
      mWebFileChooser.chooseResult(resultCode, data);
    }
    if (requestCode == 10000) {
      mWebFileChooser.chooseResult(resultCode, data);
    }
    if (requestCode == 10001) {
      mWebFileChooser.chooseResult(resultCode, data);
    }
    // Only a successful result from SelectLocationActivity is passed on; a missing lat or lon is
    // sent as 0, giving for example {"title":"A","lat":0,"lon":0}.
    if (resultCode == Activity.RESULT_OK && requestCode == SELECT_LOCATION) {
      Map<String, Object> params = new HashMap<>();
      params.put("title", data.getStringExtra("title"));
      params.put("lat", data.getDoubleExtra("lat", 0));
      params.put("lon", data.getDoubleExtra("lon", 0));
      JavascriptBridge.callJavascript(webView, "locationResult", JSON.toJSONString(params));
    } else if (requestCode == 20001 && resultCode == Activity.RESULT_OK) {
      String result_string = data.getStringExtra("result_message");
      String result_code = data.getStringExtra("result_code");
      JSONObject res = new JSONObject();
      res.put("result_message", result_string);
      res.put("result_code", result_code);
      JavascriptBridge.callJavascript(webView, "getFaceResult", JavascriptStringUtils.getEscapedString(res.toJSONString()));
    }
  }

  /**
   * Returns true when a step back in web history was taken; false leaves the back press to the
   * caller.
   */
  public boolean onBackPress() {
    if (webView != null && webView.canGoBack()) {
      webView.goBack();
      return true;
    }
    return false;
  }

  private void initHardwareAccelerate() {
    try {
      // Build.VERSION.SDK is parsed from its string form; any failure, including a detached
      // activity, is swallowed and the window keeps its flags.
      if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
      }
    } catch (Exception e) {
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // 未使用 X5 内核时，开启系统 WebView 的整页绘制
    if (!HospitalApplication.isX5Loaded && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      android.webkit.WebView.enableSlowWholeDocumentDraw();
    }
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    RequestUtil.disposeSafely(disposable);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onVedioCallStop(RoomParams roomParams) {
    // The handler is already on the main thread; runOnUiThread only posts the videoBack call, with
    // an empty argument, to the page.
    getActivity().runOnUiThread(() -> {
      JavascriptBridge.callJavascript(webView, "videoBack", "");
    });
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(GridCell event) {
    // Only row 1 of columns 25 and 26 is handled: both close the wait dialog that goPay opened,
    // report payBack "1" or "2" to the page and post new GridCell(1, 19).
    switch (event.column) {
      case 25:
        if (event.row == 1) {
          dismissWaitDialog();
          JavascriptBridge.callJavascript(webView, "payBack", "1");
          EventBus.getDefault().post(new GridCell(1, 19));
        }
        break;
      case 26:
        if (event.row == 1) {
          dismissWaitDialog();
          JavascriptBridge.callJavascript(webView, "payBack", "2");
          EventBus.getDefault().post(new GridCell(1, 19));
        }
        break;
      default:
        break;
    }
  }


  @JavascriptInterface
  @Override
  public void goBack() {
    Log.e("Webview", "返回了");
    // Closes the host activity; it is reached when the page calls goBack with no argument.
    getActivity().finish();
  }

  @JavascriptInterface
  public void goBack(String str) {
    Log.e("Webview", "返回了" + str);
    // Requires JSON with a resultStr field; each value other than faceSuccess closes the screen at
    // once, while faceSuccess closes it only after the user refresh succeeds.
    JSONObject object = JSON.parseObject(str);
    if (object.get("resultStr").equals("orderSuccess")) {
      EventBus.getDefault().post(new GridCell(1, 16));
    } else if (object.get("resultStr").equals("faceSuccess")) {
      loadingDialog.show(getChildFragmentManager(), "");
      // Fetches fresh login info with the stored credentials; on failure the dialog is dismissed
      // and the screen stays open.
      iAppApiIpml.getUserLoginInfo(userInfoResponse.getUserLoginId(), userInfoResponse.getToken(), userInfoResponse.getBosentLegalPerson(), "", new IApiCallbackListener<UserInfoResponse>() {
        @Override
        public void onFailure(String errId, String errMsg) {
          Log.e(errId, errMsg);
          loadingDialog.dismiss();
        }
        @Override
        public void onSuccess(UserInfoResponse response) {
          loadingDialog.dismiss();
          // The refreshed user is stored with role MEMBER, replacing userRawString, and a
          // GridCell(1, 13) event is posted before the screen closes.
          response.setPartyRoleId("MEMBER");
          PreferenceStore.getDefault(HospitalApplication.instance()).putString("userRawString", GsonUtil.toJson3(response));
          EventBus.getDefault().post(new GridCell(1, 13));
          getActivity().finish();
        }
      });
    }else if(object.get("resultStr").equals("paySuccess")){
      ToastUtil.showToast("订单支付成功");
      getActivity().finish();
    }else {
      getActivity().finish();
    }


  }

  @JavascriptInterface
  public void goFaceDetect(String str) {
    Log.e("Webview", "人脸识别");
    openFace(str);
  }

  private void openFace(String detectStr) {
    // The page sends ID card number, name and image URL as JSON; the activity is started on the UI
    // thread, and its result comes back to onActivityResult under 20001.
    WebviewIdCardResponse idCardResponse = GsonUtil.fromJson(detectStr, WebviewIdCardResponse.class);
    getActivity().runOnUiThread(new Runnable() {
      @Override
      public void run() {
        Intent intent = new Intent(getActivity(), FaceLivenessExpActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("idNumber", idCardResponse.getIdcard_number());
        intent.putExtra("idCardName", idCardResponse.getIdcard_name());
        intent.putExtra("idCardUrl", idCardResponse.getIdcard_url());
        startActivityForResult(intent, 20001);
      }
    });
  }

  @JavascriptInterface
  public void gotoNearbyHospital(String str) {
    // The JSON argument is ignored; the map screen is opened with no extras.
    ActivityHelper.startActivity(getActivity(), MainMapActivity.class);
  }

  @JavascriptInterface
  public void gotoProductDetail(String productId) {
    // The value the page sends is passed on as the id for the "productDetailNew" web page.
    ActivityHelper.openWebPage(mContext, productId, "productDetailNew");
  }

  @JavascriptInterface
  public void exitLogin(String str) {
    // Runs the login-expired handling whatever the page sends.
    RequestUtil.checkLoginExpired("过期");
  }

  /**
   * 	方法名:addToShoppingCart
   * 	参数:加入购物车的结果，如 Success
   */
  @JavascriptInterface
  public void addToShoppingCart(String str) {
    if (str.equals("Success")) {

    }
  }

  /**
   * 	选择医院并返回
   * 	方法名:appSelectHospital
   * 	参数:当前选中的医院信息
   */
  @JavascriptInterface
  public void appSelectHospital(String str) {
    // The selected hospital's city name and code become a CityModel, which is posted with the raw
    // JSON as a CityChange event before the screen closes.
    NearHospital.ListStoreBean bean = gson.fromJson(str, NearHospital.ListStoreBean.class);
    CityModel cityModel = new CityModel();
    cityModel.setName(bean.getCityName());
    cityModel.setCityCode(bean.getCityCode());
    eventPost(new CityChange(null, cityModel, str));
    getActivity().finish();
  }

  /**
   * 	拨打电话
   * 	方法名:callPhoneNumber
   * 	参数:包含 phoneNumber 的 JSON
   */
  @JavascriptInterface
  public void callPhoneNumber(String str) {
    // Expects JSON such as {"phoneNumber":"..."}; the number is handed to the dialer helper.
    JSONObject object = JSON.parseObject(str);
    String phoneNumber = object.getString("phoneNumber");
    SystemUtils.dialPhone(getActivity(), phoneNumber);
  }

  /**
   * 	接口名称：refreshVideoStatus
   * 	接口说明：刷新在线问诊状态
   */
  private void refreshVideoStatus(){
    // Tells the page, through videoBack, to reload the consultation state; onVideoOrderInfo calls
    // this once order info arrives.
    getActivity().runOnUiThread(() -> {
      JavascriptBridge.callJavascript(webView,"videoBack","");
    });
  }

  @JavascriptInterface
  public void refreshUserInfo(String str) {
    Log.e("Webview", "返回了" + str);

    JSONObject object = JSON.parseObject(str);
    // Same refresh as the faceSuccess branch of goBack, but the screen stays open and the dialog
    // is dismissed after the new user is stored.
    if (object.get("resultStr").equals("faceSuccess")) {
      loadingDialog.show(getChildFragmentManager(), "");
      iAppApiIpml.getUserLoginInfo(userInfoResponse.getUserLoginId(), userInfoResponse.getToken(), userInfoResponse.getBosentLegalPerson(), "", new IApiCallbackListener<UserInfoResponse>() {
        @Override
        public void onFailure(String errId, String errMsg) {
          Log.e(errId, errMsg);
          loadingDialog.dismiss();
        }
        @Override
        public void onSuccess(UserInfoResponse response) {
          response.setPartyRoleId("MEMBER");
          PreferenceStore.getDefault(HospitalApplication.instance()).putString("userRawString", GsonUtil.toJson3(response));
          EventBus.getDefault().post(new GridCell(1, 13));
          loadingDialog.dismiss();
        }
      });
    }
  }

  @JavascriptInterface
  public void selectLocation() {
    // The picked place is returned through onActivityResult under SELECT_LOCATION and sent to
    // locationResult.
    startActivityForResult(new Intent(getActivity(), SelectLocationActivity.class), SELECT_LOCATION);
  }


  @JavascriptInterface
  public void goPay(String payInfo) {
    // Bridge calls may arrive off the main thread, so the dialog is shown through the UI thread;
    // the API call itself is made directly.
    getActivity().runOnUiThread(() -> {
      showWaitDialog("请稍后");
    });
    JSONObject jsonObject = JSON.parseObject(payInfo);
    // The payInfo fields businessType, type, orderNo, total, description and attach are sent as
    // strings; a missing field is sent as null.
    iAppApiIpml.orderWXPay(jsonObject.getString("businessType"), jsonObject.getString("type"), jsonObject.getString("orderNo"), jsonObject.getString("total"), jsonObject.getString("description"), jsonObject.getString("attach"), "", new IApiCallbackListener<OrderWxPayResponse>() {
      @Override
      public void onFailure(String errId, String errMsg) {
        dismissWaitDialog();
      }

      @Override
      public void onSuccess(OrderWxPayResponse response) {
        dismissWaitDialog();
        // Status "999" shows the server's desc text, "000" starts the in-app payment, and any
        // other status, or "999" without desc, shows a generic error.
        if (response.getStatus().equals("999") && response.getDesc() != null) {
          CustomToast toast = CustomToast.makeText(getActivity(), response.getDesc(), Toast.LENGTH_SHORT, 0);
          toast.setGravity(Gravity.CENTER, 0, 0);
          toast.show();
        } else if (response.getStatus().equals("000")) {
          PayReq req = new PayReq();
          req.appId = response.getResultData().getAppid();
          req.partnerId = response.getResultData().getPartnerid();
          req.prepayId = response.getResultData().getPrepayid();
          req.packageValue = response.getResultData().getPackageX();
          req.nonceStr = response.getResultData().getNoncestr();
          // The timestamp is turned into a string by concatenation; the payment outcome comes back
          // later as a GridCell event handled in onEventMainThread.
          req.timeStamp = response.getResultData().getTimestamp() + "";
          req.sign = response.getResultData().getSign();
          HospitalApplication.instance().getWxapi().sendReq(req);
        } else {
          CustomToast toast = CustomToast.makeText(getActivity(), "支付异常，请重试", Toast.LENGTH_SHORT, 0);
          toast.setGravity(Gravity.CENTER, 0, 0);
          toast.show();
        }
      }
    });
  }

  @JavascriptInterface
  public void saveCode(String code) {
    // Repeated calls restart the 500 ms delay, so only the latest request leads to a capture.
    RequestUtil.disposeSafely(disposable);
    showWaitDialog("请稍后");
    disposable = Observable.timer(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe((v) -> {
              Log.e("test", "web:" + mBinding.webView.getX5WebViewExtension());
              mBinding.webView.destroyDrawingCache();
              mBinding.webView.setDrawingCacheEnabled(true);
              // When the X5 core is loaded the capture goes through its extension; otherwise the
              // system Picture capture is used.
              if (HospitalApplication.isX5Loaded) {
                capturePresent.saveCapture(captureWebView(webView));
              } else {
                capturePresent.saveCapture(captureWebViewLollipop(webView));
              }
              // The page gets "success" once the bitmap has been handed to the capture presenter;
              // an error in the chain only closes the dialog.
              JavascriptBridge.callJavascript(webView, "onCaptureCallBack", "success");
              dismissWaitDialog();
            }, (e) -> {
              dismissWaitDialog();
            });
  }

  /**
   * Draws the whole captured Picture onto an ARGB_8888 bitmap; returns null when the picture is
   * empty, or after printing an Exception or an OutOfMemoryError.
   */
  private Bitmap captureWebViewLollipop(WebView webView) {
    Picture snapShot = null;
    try {
      snapShot = webView.capturePicture();
      int width = snapShot.getWidth();
      int height = snapShot.getHeight();
      if (width > 0 && height > 0) {

        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bmp);
        snapShot.draw(canvas);
        return bmp;
      }
    } catch (Exception e) {
      e.printStackTrace();
    } catch (OutOfMemoryError e) {
      e.printStackTrace();
    }
    return null;
  }

  private Bitmap captureWebView(WebView wv) {
    // Sizes the bitmap to the full scroll range and scales the canvas so that the content fills
    // it; for example, a range of 1080 with a content width of 360 gives a scale of 3.0.
    int snapshotWidth = wv.computeHorizontalScrollRange();
    int snapShotHeight = wv.computeVerticalScrollRange();
    Bitmap bitmap = Bitmap.createBitmap(snapshotWidth, snapShotHeight, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    float wScale = (float) snapshotWidth / wv.getContentWidth();
    float hScale = (float) snapShotHeight / wv.getContentHeight();
    canvas.scale(wScale, hScale);
    // Without the extension nothing is drawn and null is returned, even though the bitmap has
    // already been allocated.
    if (wv.getX5WebViewExtension() == null) {
      return null;
    }
    wv.getX5WebViewExtension().snapshotWholePage(canvas, false, false);
    return bitmap;
  }

  private Bitmap getWebviewScale() {
    float scale = webView.getScale();
    // Example: content height 2000 at scale 1.5 gives a bitmap 3000 pixels tall and as wide as the
    // view.
    float webHeight = webView.getContentHeight() * scale;
    float webWidth = webView.getWidth();
    Bitmap bitmap = Bitmap.createBitmap((int) webWidth, (int) webHeight, Bitmap.Config.ARGB_8888);
    if (bitmap != null) {
      Canvas canvas = new Canvas(bitmap);
      webView.draw(canvas);

      return bitmap;
    }
    return bitmap;
  }

  @JavascriptInterface
  public void saveImg(String imgJson) {
    JSONObject object = JSON.parseObject(imgJson);
    // The imgpath field of the JSON is downloaded; the loading dialog opens in onDownloadStart,
    // and each outcome is reported to the page's saveImg function as "success" or "fail".
    ImageDownloader imageDownloader = new ImageDownloader(requireContext(), object.getString("imgpath"), new DownloadListener() {
      @Override
      public void onDownLoadFailed() {
        loadingDialog.dismiss();
        JavascriptBridge.callJavascript(webView, "saveImg", "fail");
        ToastUtil.showToast("图片保存失败");
      }

      @Override
      public void onDownLoadSuccess(Bitmap bitmap) {
        loadingDialog.dismiss();
        JavascriptBridge.callJavascript(webView, "saveImg", "success");
        ToastUtil.showToast("图片保存成功");
      }

      @Override
      public void onDownloadStart() {
        loadingDialog.show(getChildFragmentManager(), "");
      }
    });
    imageDownloader.startDownload();
  }

  /**
   * 	接口名称：tuneUpVideo
   * 	接口说明：调起视频聊天
   * 	参数说明：{"reqOrdId": 订单号}
   */
  @JavascriptInterface
  public void tuneUpVideo(String jsonStr){
    // An empty argument only shows a toast; otherwise reqOrdId is passed to the video presenter,
    // and any exception, including one from a missing presenter on other pages, is printed and
    // ignored.
    if(SystemUtils.isEmptyAndToast(jsonStr,"通话加载失败")){
      return;
    }
    try {
      JSONObject jsonObject = JSON.parseObject(jsonStr);
      doctorVideoPresent.loadVideoOrder(jsonObject.getString("reqOrdId"));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onVideoOrderInfo(DoctorVideoOrderResponse responseBean) {
    // The response content is not used; it only triggers a videoBack refresh on the page.
    refreshVideoStatus();
  }

  @Override
  public void onStop() {
    super.onStop();
  }
}
