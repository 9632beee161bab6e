// Stand-in for RxEasyHttp's CallBack (com.zhouyou.http.callback, zhou-you/RxEasyHttp): the result
// callbacks of a request, called on the main thread.
package com.zhouyou.http.callback;

import com.zhouyou.http.exception.ApiException;

public abstract class CallBack<T> {
    public abstract void onStart();

    public abstract void onCompleted();

    public abstract void onError(ApiException e);

    public abstract void onSuccess(T t);
}
