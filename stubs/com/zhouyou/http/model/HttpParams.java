// Stand-in for RxEasyHttp's HttpParams (com.zhouyou.http.model, zhou-you/RxEasyHttp): request fields in
// insertion order.
package com.zhouyou.http.model;

import java.util.LinkedHashMap;

import okhttp3.MediaType;

public class HttpParams {
    public LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        urlParamsMap.put(key, value);
    }

    /** A file to upload, with its name and content type. */
    public static class FileWrapper<T> {
        public T file;
        public String fileName;
        public MediaType contentType;

        @Override
        public String toString() {
            return "FileWrapper{file=" + file + ", fileName=" + fileName + ", contentType=" + contentType + "}";
        }
    }
}
