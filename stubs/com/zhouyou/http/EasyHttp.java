// Stand-in for RxEasyHttp's EasyHttp (com.zhouyou.http, zhou-you/RxEasyHttp): starts requests, which
// are sent through one shared OkHttp client.
package com.zhouyou.http;

import com.zhouyou.http.request.PostRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class EasyHttp {
    private static OkHttpClient sOkHttpClient;

    public static synchronized OkHttpClient getOkHttpClient() {
        if (sOkHttpClient == null) {
            sOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return sOkHttpClient;
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }
}
