/*
 * Turns a raw string response into a typed result for subclasses. The type argument T is read at
 * construction from the subclass's generic superclass. onSuccess(CacheResult) passes the string
 * through when T is String; otherwise it parses it, checks status and retCode, and calls either
 * the abstract onSuccess(T) or onError. onError gives code -3999 messages to checkLoginExpired
 * before optionally showing them. onStart notifies the attached view, and CacheSubscriber calls it
 * after each result.
 */
package app.download;

import com.telvimex.iihuser.model.response.BaseModel;
import com.telvimex.iihuser.utils.GsonUtil;
import com.google.gson.internal.$Gson$Types;
import com.zhouyou.http.cache.model.CacheResult;

import app.net.callback.ApiView;
import app.util.UiUtils;
import app.util.SystemUtils;

import java.lang.ref.SoftReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class ResponseCallback<T> extends CacheCallback<T> {

    public Type dataType;

    public boolean printErrors;

    public String url;

    public ApiView callbackView;

    public boolean parseJson;

    /**
     * The subclass must bind T directly, e.g. new ResponseCallback<UserModel>(url){...} resolves
     * to UserModel. A subclass with no type argument throws "Missing type parameter."
     */
    public static Type resolveDataType(Class<?> cls) {
        Type genType = cls.getGenericSuperclass();
        if (genType instanceof Class<?>) {
            throw new RuntimeException("Missing type parameter.");
        }
        final ParameterizedType parameterized = (ParameterizedType) genType;
        final Type[] generic = parameterized.getActualTypeArguments();
        return $Gson$Types.canonicalize(generic[0]);
    }

    public ResponseCallback(String url) {
        this(url, true);
    }

    public ResponseCallback(String url, boolean printErrors) {
        this.dataType = resolveDataType(this.getClass());
        this.printErrors = printErrors;
        this.url = url;
        this.parseJson = true;
    }

    public ResponseCallback(String url, ApiView view) {
        this(url);
        SoftReference<ApiView> apiView = new SoftReference<>(view);
        this.callbackView = apiView.get();
    }

    @Override
    public String getKey() {
        // The url doubles as the key for building the request address and for the DisposableGroup
        // entry.
        return this.url;
    }

    @Override
    public void onStart() {
        if (callbackView != null) {
            callbackView.doOnComplete();
        }
    }

    @Override
    public void onError(int errorNo, String msg) {
        // Only -3999, raised below for business status failures, is checked for expired login.
        // When that check handles it, no message is shown.
        if (errorNo == -3999 && RequestUtil.checkLoginExpired(msg)) {
            return;
        }
        if (printErrors) {
            UiUtils.print(msg);
        }
    }

    @Override
    public void onSuccess(CacheResult<String> result) {
        // When T is String, the raw body is handed over without any parsing or status check.
        if (dataType == String.class) {
            onSuccess((T) result.data);
        } else {
            if (parseJson) {
                try {
                    T value = (T) GsonUtil.fromJson(result.data, dataType);
                    // The parsed value must be a BaseModel. Otherwise the cast throws and the
                    // failure is reported as -2.
                    String status = ((BaseModel) value).getStatus();
                    String retCode = ((BaseModel) value).getRetCode();
                    // A missing status or retCode counts as success. For example, status "000"
                    // with retCode "100001" fails and reports getRetMsg, while any status other
                    // than "000" reports getDesc regardless of retCode.
                    boolean statusSuccess = status == null || "000".equals(status);
                    boolean retCodeSuccess = retCode == null || "000000".equals(retCode);
                    if (!statusSuccess || !retCodeSuccess) {
                        String msg;
                        if (statusSuccess) {
                            msg = ((BaseModel) value).getRetMsg();
                        } else {
                            msg = ((BaseModel) value).getDesc();
                        }
                        onError(-3999, msg);
                        return;
                    }
                    onSuccess(value);
                } catch (Exception e) {
                    // Parse, cast or status-read failures all surface as code -2 with "网络不给力".
                    onError(-2, "网络不给力");
                }
            } else {
                // This path skips the status checks. A null parse result produces no callback at
                // all.
                T value = (T) SystemUtils.parseJson(result.data, dataType);
                if (value != null) {
                    onSuccess(value);
                }
            }
        }
    }

    public abstract void onSuccess(T model);
}
