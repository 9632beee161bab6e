/*
 * Base of the chainable request builders: setters return R, the subclass turns url, tag and params
 * into an OkHttp Request, and execute enqueues it on the shared client. Each outcome, including a
 * failure to build the request, reaches the callback once, through the main-thread handler.
 */
package framework.core.http.request;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import framework.core.http.OkGo;
import framework.core.http.callback.BaseCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * What every request has: the url, a tag and the form parameters. execute sends it
 * asynchronously; a 2xx answer goes to onSuccess with its body, anything else to onError.
 */
public abstract class BaseRequest<R extends BaseRequest> {

    public String url;
    public Object tag;
    /**
     * Insertion order is kept for the query or form; a repeated key keeps its latest value.
     */
    public Map<String, String> params = new LinkedHashMap<>();

    public BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(Map<String, String> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return (R) this;
    }

    public abstract Request generateRequest();

    public void execute(final BaseCallback callback) {
        Request request;
        try {
            // A build error, such as a malformed url, goes to onError with null call and response
            // instead of being thrown to the caller.
            request = generateRequest();
        } catch (final Exception e) {
            OkGo.getMainHandler().post(() -> callback.onError(null, null, e));
            return;
        }
        OkGo.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                OkGo.getMainHandler().post(() -> callback.onError(call, null, e));
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                try {
                    // A non-2xx status becomes an IOException so it takes the onError path with
                    // the response attached.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    // The body is read here, off the main thread, because finally closes the
                    // response, possibly before the posted onSuccess runs; a null body gives an
                    // empty string.
                    final String body = response.body() == null ? "" : response.body().string();
                    OkGo.getMainHandler().post(() -> callback.onSuccess(body, call, response));
                } catch (final Exception e) {
                    OkGo.getMainHandler().post(() -> callback.onError(call, response, e));
                } finally {
                    response.close();
                }
            }
        });
    }
}
