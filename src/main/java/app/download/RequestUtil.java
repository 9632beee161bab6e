/*
 * Static helpers for sending JSON POST requests and for reacting to an expired login. post and
 * postManaged build the body with buildParams, which adds the stored user's token, partyId and
 * userLoginId. They send it to ApiConstants.url(callback.getKey()) and route the reply through a
 * CacheSubscriber wrapping the callback. postManaged also registers the returned Disposable in a
 * DisposableGroup under the callback key. checkLoginExpired is called by CacheSubscriber and
 * ResponseCallback with server text; on a match it clears stored user data and restarts at the
 * login screen.
 */
package app.download;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.telvimex.iihuser.HospitalApplication;
import com.telvimex.iihuser.Login.LoginActivity;
import com.telvimex.iihuser.response.UserInfoResponse;
import com.telvimex.iihuser.utils.GsonUtil;

import app.util.ActivityHelper;
import app.util.UiUtils;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.SystemUtils;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.request.BaseBodyRequest;
import com.zhouyou.http.request.PostRequest;

import io.reactivex.disposables.Disposable;

public class RequestUtil {

    /**
     * Returns true for six exact texts whether or not a user was stored, so callers drop their own
     * error handling either way. A null status gives false before the switch, which would throw on
     * null.
     */
    public static boolean checkLoginExpired(String status) {
        boolean expired = "失效".equals(status) || "过期".equals(status) || "非法".equals(status)
                || "设备不一致".equals(status) || "请重新登录".equals(status) || "已在其他设备上登陆".equals(status);
        String msg;
        if (expired) {
            // "设备不一致" and "请重新登录" have no case of their own and take the default message.
            switch (status) {
                case "失效":
                    msg = "您的登录状态已失效，请重新登录。";
                    break;
                case "过期":
                    msg = "您的登录状态已过期，请重新登录。";
                    break;
                case "非法":
                    msg = "您的登录状态发生异常，请重新登录。";
                    break;
                case "已在其他设备上登陆":
                    msg = "您已在其他设备登录，请重新登录。";
                    break;
                default:
                    msg = "您的登录状态已失效，请重新登录";
                    break;
            }
            String userRaw = PreferenceStore.getUserRawString(HospitalApplication.instance());
            // Clearing data and navigating only happen when a stored user exists, so repeated
            // expiry replies after logout do nothing visible.
            if (!TextUtils.isEmpty(userRaw)) {
                SystemUtils.clearUserInfo();
                UiUtils.print(msg);
                ActivityHelper.finishAll();
                Intent intent = new Intent(HospitalApplication.instance(), LoginActivity.class);
                intent.putExtra("msg", msg);
                // The application context, not an activity, starts the login screen, so the
                // new-task flag is set. All existing activities were finished just before.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                HospitalApplication.instance().startActivity(intent);
            }
            return true;
        }
        return false;
    }

    /**
     * Tolerates null and skips disposables that are already disposed, so calling it twice is
     * harmless.
     */
    public static void disposeSafely(Disposable disposable) {
        if (disposable == null) {
            return;
        }
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public static String buildParams(RequestParams params, String requestUrl, String baseUrl, String method) {
        String paramsString = "";
        try {
            UserInfoResponse tempModel = GsonUtil.fromJson(
                    PreferenceStore.getInstance(HospitalApplication.instance()).getString("userRawString"),
                    UserInfoResponse.class);
            // If no stored user parses, the request goes out without token, partyId or
            // userLoginId.
            if (tempModel != null) {
                params.put("token", tempModel.getToken());
                params.put("partyId", tempModel.getPartyId());
                // An absent userLoginId is null, not "", so it gets the stored value. A caller who
                // put "" has the key removed entirely instead.
                if (!"".equals(params.params.get("userLoginId"))) {
                    params.put("userLoginId", tempModel.getUserLoginId());
                } else {
                    params.remove("userLoginId");
                }
            }
            // Only the plain params are serialised, as pretty-printed JSON; fileParams never reach
            // the body. On any exception the method logs requestUrl and returns "".
            paramsString = JSON.toJSONString(params.params, true);
        } catch (Exception e) {
            LogUtils.error("url", requestUrl + ":参数转换失败");
        }
        return paramsString;
    }

    public static String getBaseUrl() {
        return "";
    }

    public static Disposable post(CacheCallback callback, RequestParams params) {
        String baseUrl = getBaseUrl();
        String requestParams = buildParams(params, callback.getKey(), baseUrl, "POST");
        BaseBodyRequest request = EasyHttp.post(com.telvimex.iihuser.data.api.ApiConstants.url(callback.getKey()));
        request.upJson(requestParams);
        return ((PostRequest) request).execute(new CacheSubscriber(callback));
    }

    public static Disposable postManaged(DisposableGroup group, CacheCallback callback, RequestParams params) {
        String baseUrl = getBaseUrl();
        String requestParams = buildParams(params, callback.getKey(), baseUrl, "POST");
        BaseBodyRequest request = EasyHttp.post(com.telvimex.iihuser.data.api.ApiConstants.url(callback.getKey()));
        // Any task already stored under this callback key is removed before the new request is
        // registered under the same key.
        group.removeByKey(callback.getKey());
        String key = callback.getKey();
        request.upJson(requestParams);
        Disposable observable = ((PostRequest) request).execute(new CacheSubscriber(callback));
        group.addTask(key, observable);
        return observable;
    }
}
