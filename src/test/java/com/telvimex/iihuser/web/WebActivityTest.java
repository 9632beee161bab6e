/*
 * Robolectric tests for WebActivity and its WebFragment: each test opens a route through
 * ActivityHelper.openWebPage, then acts as the page by calling the fragment's `cloud` methods
 * directly and reading the script last evaluated in the WebView. Screens the fragment starts are
 * answered with receiveResult. Calls that go through the backend are polled with TestBackend.await
 * until their answer reaches the page or a toast. The user record written before each test is what
 * the page and the backend calls see, and every call to open replaces the activity and web fields.
 */
package com.telvimex.iihuser.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.telvimex.iihuser.Face.FaceLivenessExpActivity;
import com.telvimex.iihuser.Home.location.SelectLocationActivity;
import com.telvimex.iihuser.Login.LoginActivity;
import com.telvimex.iihuser.data.api.ApiConstants;
import com.telvimex.iihuser.rtc.RtcCallActivity;
import com.telvimex.iihuser.ui.module.main.activity.MainMapActivity;
import com.telvimex.iihuser.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import app.rtc.RoomParams;
import app.util.ActivityHelper;
import app.util.PreferenceStore;
import backend.Backend;
import backend.TestBackend;

/** J13/J24: WebActivity loads the route on the web host and answers the page's `cloud` calls. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    private final Backend backend = TestBackend.start();
    private final Application app = RuntimeEnvironment.getApplication();
    private WebActivity activity;
    private WebFragment web;

    @Before
    public void storeUser() {
        // Each test starts logged in as this user, so routeData must carry U10001, and exitLogin
        // must clear this same key.
        PreferenceStore.getDefault(app).putString("userRawString",
                "{\"userLoginId\":\"U10001\",\"partyId\":\"P10001\",\"token\":\"T-P10001\"}");
    }

    /**
     * Builds the intent the way the app does, by letting openWebPage start from a plain activity,
     * then launches WebActivity with exactly that intent; note that params come before route in
     * openWebPage's argument order.
     */
    private void open(String route, String params) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityHelper.openWebPage(from, params, route);
        // getNextStartedActivity consumes the captured intent, so each open needs a fresh
        // openWebPage call.
        activity = Robolectric.buildActivity(WebActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        web = activity.webFragment;
    }

    /**
     * webView wraps the real view; the cast gives the android.webkit.WebView that the Robolectric
     * shadow can inspect.
     */
    private android.webkit.WebView page() {
        return (android.webkit.WebView) web.webView.getView();
    }

    /**
     * Only the most recent script is kept, so each assertion must follow the callback it checks,
     * with nothing evaluated in between.
     */
    private String lastJs() {
        return shadowOf(page()).getLastEvaluatedJavascript();
    }

    @Test
    public void routeLoadsOnTheWebHostAndGetsItsData() {
        open("orderList", "{\"orderNo\":\"O0001\"}");
        // The route is appended to HOSPITAL_WEB_URL, which in tests sits behind the backend's
        // "/#/" hash, so "orderList" becomes baseUrl + "/#/" + "orderList" when the constant ends
        // with that hash.
        String url = shadowOf(page()).getLastLoadedUrl();
        assertEquals(ApiConstants.HOSPITAL_WEB_URL + "orderList", url);
        assertTrue(url.startsWith(backend.baseUrl() + "/#/"));
        // The fragment itself is the `cloud` interface, which is why the tests call web.* methods
        // as the page would.
        assertSame(web, shadowOf(page()).getJavascriptInterface("cloud"));
        // Robolectric does not run pages, so the load finishing is signalled by hand; only then is
        // routeData pushed.
        shadowOf(page()).getWebViewClient().onPageFinished(page(), url);
        // routeData must carry the stored user, the params passed to open and the IsUserApp flag.
        assertTrue(lastJs(), lastJs().startsWith("javascript:routeData(") && lastJs().contains("U10001")
                && lastJs().contains("O0001") && lastJs().contains("IsUserApp"));
    }

    @Test
    public void aLinkToAnotherSiteOpensOutsideTheBridgedView() {
        open("orderList", "");
        String start = shadowOf(page()).getLastLoadedUrl();
        // Returning true means the WebView does not follow the link; the last loaded URL stays the
        // start page and the link goes to an ACTION_VIEW intent instead.
        assertTrue(shadowOf(page()).getWebViewClient().shouldOverrideUrlLoading(page(), "https://elsewhere.example/pay"));
        assertEquals(start, shadowOf(page()).getLastLoadedUrl());
        Intent out = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("https://elsewhere.example/pay", out.getDataString());
        // A link on the web host is not sent out; it is loaded in the same bridged view.
        shadowOf(page()).getWebViewClient().shouldOverrideUrlLoading(page(), ApiConstants.HOSPITAL_WEB_URL + "orderDetail");
        assertEquals(ApiConstants.HOSPITAL_WEB_URL + "orderDetail", shadowOf(page()).getLastLoadedUrl());
    }

    @Test
    public void screensOpenedForThePageCallItBack() {
        open("addressEdit", "");
        // selectLocation starts the picker for a result, and receiveResult plays the picker's
        // reply.
        web.selectLocation();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectLocationActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("title", "湘江医院").putExtra("lat", 28.18).putExtra("lon", 112.94));
        // The expected text fixes the key order lon, title, lat and the escaping of the quoted
        // JSON, so changing how the extras are serialized breaks this check.
        assertEquals("javascript:locationResult(\"{\\\"lon\\\":112.94,\\\"title\\\":\\\"湘江医院\\\",\\\"lat\\\":28.18}\")", lastJs());

        web.goFaceDetect("{\"idcard_number\":\"430104199001011234\",\"idcard_name\":\"张三\"}");
        Intent face = shadowOf(activity).getNextStartedActivity();
        assertEquals(FaceLivenessExpActivity.class.getName(), face.getComponent().getClassName());
        // goFaceDetect marks the face screen with type 0; openFaceCompare on the push pop-up uses
        // 1.
        assertEquals(0, face.getIntExtra("type", -1));
        shadowOf(activity).receiveResult(face, Activity.RESULT_OK, new Intent().putExtra("result_code", "1000").putExtra("result_message", "认证成功"));
        // The face screen's result_code is passed on inside getFaceResult.
        assertTrue(lastJs(), lastJs().startsWith("javascript:getFaceResult(") && lastJs().contains("1000"));

        web.gotoNearbyHospital("");
        assertEquals(MainMapActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A dial intent with a tel: URI opens the dialer only and places no call.
        web.callPhoneNumber("{\"phoneNumber\":\"073100000001\"}");
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:073100000001", dial.getDataString());
    }

    @Test
    public void exitLoginClearsTheUserAndOpensLogin() {
        open("mine", "");
        web.exitLogin("");
        // The login screen is started from the application context, so it is read from the
        // application shadow, not from the activity.
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("您的登录状态已过期，请重新登录。", login.getStringExtra("msg"));
        // Clearing may leave the key absent or empty, and either one counts as logged out.
        assertTrue(PreferenceStore.getDefault(app).getString("userRawString") == null
                || PreferenceStore.getDefault(app).getString("userRawString").isEmpty());
    }

    @Test
    public void goPayOrdersTheWeChatPayAndThePageGetsTheResult() throws Exception {
        // Fakes an installed WeChat that passes the Open SDK's checks: the package name, a
        // signature equal to the SDK's own WX_APP_SIGNATURE and the pay-entry meta-data.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // The expected signature is read by reflection from the SDK class, so the test keeps
        // working if the SDK changes the value.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        wechat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        wechat.applicationInfo = new android.content.pm.ApplicationInfo();
        wechat.applicationInfo.packageName = "com.tencent.mm";
        wechat.applicationInfo.metaData = new Bundle();
        wechat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntryActivity");
        shadowOf(app.getPackageManager()).installPackage(wechat);
        open("orderDetail", "{\"orderNo\":\"O0001\"}");
        // goPay asks the backend for a prepay order first, so the pay intent appears later and is
        // polled for.
        web.goPay("{\"businessType\":\"1\",\"type\":\"APP\",\"orderNo\":\"O0001\",\"total\":\"120.00\",\"description\":\"上门护理\",\"attach\":\"\"}");
        Intent[] sent = new Intent[1];
        TestBackend.await(() -> (sent[0] = shadowOf(app).getNextStartedActivity()) != null);
        // The prepay id the backend stored for O0001 must reach the SDK's pay request unchanged.
        String prepayId = Backend.str(backend.find("orders", "orderId", "O0001"), "prepayId");
        assertEquals(prepayId, sent[0].getStringExtra("_wxapi_payreq_prepayid"));

        // ERR_OK reaches the page as payBack("1") and ERR_USER_CANCEL as payBack("2").
        assertEquals("javascript:payBack(\"1\")", weChatAnswers(BaseResp.ErrCode.ERR_OK));
        assertEquals("javascript:payBack(\"2\")", weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL));
    }

    /** WeChat answers the pay request by starting WXPayEntryActivity; returns the script the page got then. */
    private String weChatAnswers(int errCode) {
        // Plays WeChat's reply: a PayResp bundle is sent to WXPayEntryActivity, the started intent
        // is captured, and the entry activity is built from it.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        // The wx_token_key extra is set on the captured intent before WXPayEntryActivity is built
        // from it.
        Intent reply = shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, reply).setup().get();
        // The entry activity only relays the result and must close at once.
        assertTrue(entry.isFinishing());
        return lastJs();
    }

    @Test
    public void goPayForAPaidOrderShowsTheServersReason() {
        open("orderDetail", "");
        // Relies on the backend's O0003 being an order the server refuses to pay; its message is
        // toasted unchanged and no pay screen starts.
        web.goPay("{\"orderNo\":\"O0003\",\"total\":\"200.00\"}");
        TestBackend.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("订单已支付或已关闭", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void savedCodeAndImageAreReportedToThePage() {
        open("myCode", "");
        web.saveCode("");
        // saveCode answers with onCaptureCallBack("success") once the capture is written.
        TestBackend.await(() -> "javascript:onCaptureCallBack(\"success\")".equals(lastJs()));
        web.saveImg("{\"imgpath\":\"" + backend.baseUrl() + "/upload/idcard/P10001.png\"}");
        // Waits for saveImg itself, because the earlier onCaptureCallBack script is still the last
        // one until the download finishes.
        TestBackend.await(() -> lastJs().startsWith("javascript:saveImg("));
        assertEquals("javascript:saveImg(\"success\")", lastJs());
        assertEquals("图片保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tuneUpVideoOpensTheCallAndItsEndTellsThePage() {
        shadowOf(app).checkActivities(true); // a call screen the manifest does not declare fails to start
        // Example: at 23:50 the end is 00:10 on the next day; the date and the time are both
        // formatted from the same `end`, so the window stays consistent across midnight.
        java.util.Date end = new java.util.Date(System.currentTimeMillis() + 20 * 60_000);   // the booked window is open now
        backend.find("orders", "orderId", "O0002").addProperty("appointmentDate", new java.text.SimpleDateFormat("yyyy-MM-dd").format(end));
        backend.find("orders", "orderId", "O0002").addProperty("appointmentEndTime", new java.text.SimpleDateFormat("HH:mm").format(end));
        open("videoOrderDetail", "");
        // tuneUpVideo checks the order with the backend before the call screen starts, hence the
        // await.
        web.tuneUpVideo("{\"reqOrdId\":\"O0002\"}");
        Intent[] call = new Intent[1];
        TestBackend.await(() -> (call[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(RtcCallActivity.class.getName(), call[0].getComponent().getClassName());
        assertEquals("O0002", call[0].getStringExtra("orderId"));
        // Posting RoomParams stands for the call ending; it is checked without waiting, so the
        // subscriber must run on the posting thread.
        EventBus.getDefault().post(new RoomParams("R1", "doctorVedio", ""));
        assertEquals("javascript:videoBack(\"\")", lastJs());
    }

    @Test
    public void pagesThatPickAHospitalOrFinishClose() {
        open("hospitalList", "");
        // Picking a hospital closes the list page.
        web.appSelectHospital("{\"storeId\":\"H001\",\"storeName\":\"湘江医院\",\"cityCode\":\"0731\",\"cityName\":\"长沙市\"}");
        assertTrue(activity.isFinishing());
        open("orderDetail", "");
        // goBack with paySuccess shows the paid toast and closes the page.
        web.goBack("{\"resultStr\":\"paySuccess\"}");
        assertEquals("订单支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
