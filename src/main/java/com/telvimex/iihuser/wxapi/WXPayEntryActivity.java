/*
 * Receives WeChat SDK callbacks. Each intent that arrives at creation, as a new intent or as an
 * activity result, is handed to the API, whose handler is this activity. onResp turns each
 * response into an EventHub GridCell event and closes the screen.
 */
package com.telvimex.iihuser.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.model.state.GridCell;
import app.util.ToastUtil;

import lib.event.core.EventHub;

/**
 * 微信客户端回调activity
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public static final String CART_PAY_ACT = "dowhat";
    public IWXAPI wxApi;

    public final void showToast(String message) {
        ToastUtil.showToast(message);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stores the returned intent as the current one before the SDK reads it.
        setIntent(data);
        wxApi.handleIntent(data, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        try {
            // An intent the SDK does not handle closes the screen at once; exceptions from
            // handling are only printed, and the screen then stays open.
            if (!wxApi.handleIntent(getIntent(), this)) {
                com.alipay.mobile.quinox.utils.LogUtil.e("K", "参数不合法，未被SDK处理，退出");
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxApi.handleIntent(intent, this);
        // Closes right after handing the intent to the SDK, whatever it contains.
        finish();
    }

    // 微信发送的请求将回调到onReq方法
    @Override
    public void onReq(BaseReq baseReq) {
    }

    // 发送到微信请求的响应结果
    @Override
    public void onResp(BaseResp baseResp) {
        boolean isFromPay = baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX;
        // Only a pay-type response with ERR_OK posts GridCell(1, 25). Every other outcome,
        // including a successful response that is not a payment, posts GridCell(1, 26), and each
        // branch then finishes.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:// 支付成功
                if (isFromPay) {
                    EventHub.getDefault().post(new GridCell(1, 25));
                } else {
                    EventHub.getDefault().post(new GridCell(1, 26));
                }
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:// 支付被拒绝
                // The refusal toast appears only for payments; the posted event is the same as for
                // other failures.
                if (isFromPay) {
                    showToast("支付被拒绝");
                }
                EventHub.getDefault().post(new GridCell(1, 26));
                finish();
                break;

            default:// 其它错误
                EventHub.getDefault().post(new GridCell(1, 26));
                finish();
                break;
        }
    }
}
