/*
 * Adapts the HTTP library's string cache-result callback to a CacheCallback. On success it
 * forwards the cached result. On error it first reads an HTTP error body as JSON and stops
 * silently if RequestUtil.checkLoginExpired recognises its "desc" or "RetMsg" text. Otherwise it
 * reports a code and a user-facing message. Both reporting paths finish by calling the callback's
 * onStart, which ResponseCallback uses as its completion hook.
 */
package app.download;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zhouyou.http.cache.model.CacheResult;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.InputStream;

import retrofit2.HttpException;

public class CacheSubscriber extends SimpleCallBack<CacheResult<String>> {

    public CacheCallback callback;

    public CacheSubscriber(CacheCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
    }

    @Override
    public void onError(ApiException e) {
        // Only HTTP-level failures carry an error body worth inspecting; any other cause goes
        // straight to the generic report below.
        if (e.getCause() != null && e.getCause() instanceof HttpException) {
            HttpException httpException = (HttpException) e.getCause();
            // Any failure while reading or parsing the body is swallowed and falls through to the
            // generic report.
            try {
                if (httpException.response().errorBody() != null && httpException.response().errorBody() != null) {
                            InputStream errorStream = httpException.response().errorBody().
                                    byteStream();
                            byte[] b = new byte[errorStream.available()];
                            errorStream.read(b);
                            String error = new String(b);
                            if (!TextUtils.isEmpty(error)) {
                                JSONObject errorMsg = JSON.parseObject(error);
                                String status = errorMsg.getString("desc");
                                // Falls back to "RetMsg" when "desc" is missing or empty.
                                if (TextUtils.isEmpty(status)) {
                                    status = errorMsg.getString("RetMsg");
                                }
                                // Returning here means the callback gets neither onError nor
                                // onStart, because the login flow has taken over.
                                if (RequestUtil.checkLoginExpired(status)) {
                                    return;
                                }
                            }
                }
            } catch (Exception e1) {
            }
        }

        String subMsg;
        // Codes of 1000 or more show the exception message; a lower code such as 404 produces
        // "网络不给力 (错误码:404)".
        if (e.getCode() >= 1000) {
            subMsg = e.getMessage();
        } else {
            subMsg = "错误码:" + e.getCode();
        }
        callback.onError(e.getCode(), "网络不给力 (" + subMsg + ")");
        // onStart always follows the result. In ResponseCallback it calls the attached view's
        // doOnComplete.
        callback.onStart();
    }

    @Override
    public void onSuccess(CacheResult<String> tCacheResult) {
        callback.onSuccess(tCacheResult);
        callback.onStart();
    }
}
