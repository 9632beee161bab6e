/*
 * Abstract callback with a start event, a success carrying a string CacheResult, an error with
 * code and message, and a key supplied by getKey.
 */
package app.download;

import com.zhouyou.http.cache.model.CacheResult;

public abstract class CacheCallback<T> {

    public abstract void onStart();

    public abstract void onSuccess(CacheResult<String> response);

    public abstract void onError(int errorCode, String errorMessage);

    public abstract String getKey();
}
