/*
 * Static entry point: get and post create request builders, while the OkHttpClient and the
 * main-thread Handler are each created lazily once and shared by every request's execute.
 */
package framework.core.http;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import framework.core.http.request.GetRequest;
import framework.core.http.request.PostRequest;
import okhttp3.OkHttpClient;

/**
 * Entry of the HTTP client: OkGo.get / OkGo.post build a request that execute sends through one
 * shared OkHttpClient; callbacks are delivered on the main thread.
 */
public class OkGo {

    /**
     * Applied to connect, read and write separately, so each phase may take up to 60 seconds.
     */
    public static final long DEFAULT_TIMEOUT_SECONDS = 60;

    public static OkHttpClient client;
    public static Handler mainHandler;

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static synchronized OkHttpClient getClient() {
        // synchronized makes concurrent first calls build a single client.
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    public static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            // Bound to the main looper, so runnables posted on it run on the UI thread.
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
