// Stand-in for RxEasyHttp's BaseBodyRequest (com.zhouyou.http.request, zhou-you/RxEasyHttp): a request
// to a full URL with a body; only a JSON body (upJson) is supported.
package com.zhouyou.http.request;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public abstract class BaseBodyRequest<R extends BaseBodyRequest<R>> {
    protected final String url;
    protected String json;

    public BaseBodyRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R upJson(String json) {
        this.json = json;
        return (R) this;
    }

    protected RequestBody body() {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json == null ? "" : json);
    }
}
