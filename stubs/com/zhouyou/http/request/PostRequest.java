// Stand-in for RxEasyHttp's PostRequest (com.zhouyou.http.request, zhou-you/RxEasyHttp): sends the POST
// through OkHttp on an io thread and calls back on the main thread. The body comes back as a String,
// or as CacheResult<String> when the callback asks for one; an error status gives an ApiException
// whose cause is retrofit2.HttpException (the error body readable), as with the library.
package com.zhouyou.http.request;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheResult;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.HttpException;

public class PostRequest extends BaseBodyRequest<PostRequest> {

    public PostRequest(String url) {
        super(url);
    }

    public <T> Disposable execute(final CallBack<T> callBack) {
        final boolean wantsCacheResult = wantsCacheResult(callBack.getClass());
        final Request request = new Request.Builder().url(url).post(body()).build();
        Observable<Object> observable = Observable.create(emitter -> {
            Call call = EasyHttp.getOkHttpClient().newCall(request);
            emitter.setCancellable(call::cancel);
            try (Response response = call.execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful()) {
                    ResponseBody errorBody = ResponseBody.create(body == null ? null : body.contentType(),
                            body == null ? new byte[0] : body.bytes());
                    throw new HttpException(retrofit2.Response.error(errorBody, response));
                }
                String text = body == null ? "" : body.string();
                emitter.onNext(wantsCacheResult ? new CacheResult<>(false, text) : text);
                emitter.onComplete();
            } catch (Throwable e) {
                emitter.tryOnError(e);
            }
        });
        callBack.onStart();
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> callBack.onSuccess((T) result),
                        e -> callBack.onError(ApiException.handleException(e)),
                        callBack::onCompleted);
    }

    /** Whether the callback's type argument is CacheResult. */
    private static boolean wantsCacheResult(Class<?> cls) {
        for (; cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof ParameterizedType) arg = ((ParameterizedType) arg).getRawType();
                return arg == CacheResult.class;
            }
        }
        return false;
    }
}
