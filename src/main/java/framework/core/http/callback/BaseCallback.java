package framework.core.http.callback;

import app.util.LogUtils;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Callback of a request made through OkGo; both methods run on the main thread. onSuccess gets the
 * body as text. response is null in onError when no answer came.
 */
public abstract class BaseCallback {

    public abstract void onSuccess(String s, Call call, Response response);

    public void onError(Call call, Response response, Exception e) {
        LogUtils.errorWithThrowable("request failed: " + (call == null ? "" : call.request().url()), e);
    }
}
