// Stand-in for RxEasyHttp's CacheResult (com.zhouyou.http.cache.model, zhou-you/RxEasyHttp): a result and
// whether it came from the cache (never, here: the stand-in has no cache).
package com.zhouyou.http.cache.model;

public class CacheResult<T> {
    public boolean isFromCache;
    public T data;

    public CacheResult(boolean isFromCache, T data) {
        this.isFromCache = isFromCache;
        this.data = data;
    }

    @Override
    public String toString() {
        return "CacheResult{isCache=" + isFromCache + ", data=" + data + "}";
    }
}
