/*
 * Sends HTTP requests through OkGo and hands each response to a TypeCallback, which parses it with
 * the shared mGson into the requested type and reports to an IApiCallbackListener. Each POST
 * overload funnels into one full method per server port. That method picks a fixed host for its
 * port, or in the 8199, 9081 and 9089 families keeps an absolute URL as given; it passes the
 * address through ApiConstants.url, attaches files under "file", sets the tag when non-empty, and
 * posts either a JSON body or form params. mGson is created only by the constructor, so
 * getInstance() has to run before the first request.
 */
package com.telvimex.iihuser.data;

import android.text.TextUtils;

import com.telvimex.iihuser.data.api.ApiConstants;
import com.telvimex.iihuser.data.api.IApiCallbackListener;
import com.telvimex.iihuser.data.api.gsondefault.DoubleDefault0Adapter;
import com.telvimex.iihuser.data.api.gsondefault.IntegerDefault0Adapter;
import com.telvimex.iihuser.data.api.gsondefault.LongDefault0Adapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import framework.core.http.OkGo;
import framework.core.http.request.PostRequest;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * HTTP请求数据
 */
public class HttpEngine {
    /**
     * Lazily created singleton; the constructor it runs only builds mGson.
     */
    public static HttpEngine instance;
    /**
     * json 中int解析默认处理
     */
    public static Gson mGson;

    /**
     * postHandle adds appVersion to each of its requests; andriodVersion is not read in this
     * class.
     */
    public static String andriodVersion;
    public static String appVersion;

    public HttpEngine() {

        // Adapters are registered for both boxed and primitive forms because Gson picks a type
        // adapter by exact type, so an int field and an Integer field each need their own
        // registration. Each construction replaces the static mGson.
        mGson = new GsonBuilder()
                .registerTypeAdapter(Integer.class, new IntegerDefault0Adapter())
                .registerTypeAdapter(int.class, new IntegerDefault0Adapter())
                .registerTypeAdapter(Double.class, new DoubleDefault0Adapter())
                .registerTypeAdapter(double.class, new DoubleDefault0Adapter())
                .registerTypeAdapter(Long.class, new LongDefault0Adapter())
                .registerTypeAdapter(long.class, new LongDefault0Adapter())
                .create();
    }
    public static HttpEngine getInstance() {
        // The first call creates and stores the instance; later calls return it without rebuilding
        // mGson.
        if (instance == null) {
            instance = new HttpEngine();
        }
        return instance;
    }

    public static void postHandle(String url, Map<String, String> params, Type typeOfT,
                                   IApiCallbackListener listener) {
     // Forwards with a null tag, so the request stays untagged.
     postHandle(null, url, params, typeOfT, listener);
    }

    public static void getHandle(String url, Type typeOfT,
                                  IApiCallbackListener listener) {
        // GET goes to url exactly as given, with no host prefix, no ApiConstants.url step and no
        // appVersion.
        OkGo.get(url).execute(new TypeCallback(typeOfT, mGson, listener));
    }



    public static void postHandle(String tag, String url, Map<String, String> params, Type typeOfT,
                                   IApiCallbackListener listener) {
     // Passes null files, so only form params are sent.
     postHandle(tag,url,params,typeOfT,null,listener);
    }

    /**
     * Full form-post routine; params must not be null, see the appVersion step below.
     */
    public static void postHandle(String tag, String url, Map<String, String> params, Type typeOfT, List<File> files,
                                   IApiCallbackListener listener) {
        // The path is always appended after the fixed 18199 host, even when url is already
        // absolute.
        StringBuffer baseUrl = new StringBuffer(ApiConstants.url("https://www.service.example:18199/" + url));
        //网络请求实体
        PostRequest requestPost = OkGo.post(baseUrl.toString());
        // Null and empty lists are both skipped; otherwise every file goes under the same part
        // name "file".
        if (files != null && files.size() > 0) {
            requestPost.addFileParams("file", files);
        }

        // 添加Tag
        if ( !TextUtils.isEmpty(tag) ){
            // A tag groups the request in OkGo so it can be cancelled by that tag; null and ""
            // leave it untagged.
            requestPost.tag(tag);
        }

        // params must be non-null and writable: appVersion is put into the caller's own map, so
        // the caller sees it afterwards and an existing appVersion key is overwritten.
        params.put("appVersion", HttpEngine.appVersion);
        requestPost.params(params);
        // Parsing and listener notification happen in TypeCallback, using the type and Gson given
        // here.
        requestPost.execute(new TypeCallback(typeOfT, mGson, listener));
    }

    /**
     * Joins baseUrl and path; because the 8199 method keeps absolute URLs, an absolute baseUrl
     * picks that server instead of the default host.
     */
    public static void postJsonHandle8199( String path,String jsonStr, Type typeOfT,String baseUrl,
                                          IApiCallbackListener listener ) {
        postJsonHandle8199(null,baseUrl + path,jsonStr,typeOfT,listener);
    }
    public static void postJsonHandle9080( String path,String jsonStr, Type typeOfT,String baseUrl,
                                           IApiCallbackListener listener ) {
                    // The joined string is appended after the fixed 9080 host, since that method
                    // has no absolute-URL check.
                    postJsonHandle9080(null,baseUrl + path,jsonStr,typeOfT,listener);
    }
    public static void postJsonHandle9081( String path,String jsonStr,Type typeOfT,String baseUrl,
                                           IApiCallbackListener listener ) {
        // As with 8199, the 9081 method keeps an absolute baseUrl unchanged.
        postJsonHandle9081(null,baseUrl + path,jsonStr,typeOfT,listener);
    }
    public static void postJsonHandle9089( String path,String jsonStr,Type typeOfT,String baseUrl,
                                           IApiCallbackListener listener ) {
        postJsonHandle9089(null,baseUrl + path,jsonStr,typeOfT,listener);
    }

    /**
     * The 9050, 9002, 9003 and 9010 shorthands join baseUrl and path the same way and, lacking an
     * absolute-URL check, append the result after their own host.
     */
    public static void postJsonHandle9050(String path, String jsonStr,  Type typeOfT,String baseUrl,
                                          IApiCallbackListener listener) {
                    postJsonHandle9050(null,baseUrl + path,jsonStr,typeOfT,listener);
    }

    public static void postJsonHandle9002(String path, String jsonStr,  Type typeOfT,String baseUrl,
                                          IApiCallbackListener listener) {
                    postJsonHandle9002(null,baseUrl + path,jsonStr,typeOfT,listener);
    }

    public static void postJsonHandle9003(String path, String jsonStr,  Type typeOfT,String baseUrl,
                                          IApiCallbackListener listener) {
                    postJsonHandle9003(null,baseUrl + path,jsonStr,typeOfT,listener);
    }

    public static void postJsonHandle9010(String path, String jsonStr,  Type typeOfT,String baseUrl,
                                          IApiCallbackListener listener) {
                    postJsonHandle9010(null,baseUrl + path,jsonStr,typeOfT,listener);
    }

    public static void postJsonHandle8999( String path,Map<String, String> params, Type typeOfT,String baseUrl,
                                           IApiCallbackListener listener ) {
        // The joined string becomes url, which the full 8999 method appends straight after its
        // fixed host with no separator.
        postJsonHandle8999(null,baseUrl + path,params,typeOfT,baseUrl,listener);
    }



    public static void postJsonHandle8999(String tag, String url, Map<String, String> params, Type typeOfT,String baseUrl,
                                           IApiCallbackListener listener) {
        // Null files; baseUrl is passed along unchanged.
        postJsonHandle8999(tag, url, params, typeOfT, null, baseUrl,listener);
    }

    public static void postJsonHandle8199(String tag,String url, String jsonStr, Type typeOfT,
                                           IApiCallbackListener listener) {
    // Null files, so the body is the JSON string alone.
    postJsonHandle8199(tag,url,jsonStr,typeOfT,null,listener);
    }

    public static void postJsonHandle9002(String tag,String url, String jsonStr, Type typeOfT,
                                           IApiCallbackListener listener) {
        postJsonHandle9002(tag,url,jsonStr,typeOfT,null,listener);
    }

    public static void postJsonHandle9003(String tag,String url, String jsonStr, Type typeOfT,
                                           IApiCallbackListener listener) {
        postJsonHandle9003(tag,url,jsonStr,typeOfT,null,listener);
    }

    public static void postJsonHandle9010(String tag,String url, String jsonStr, Type typeOfT,
                                           IApiCallbackListener listener) {
        postJsonHandle9010(tag,url,jsonStr,typeOfT,null,listener);
    }

    public static void postJsonHandle9050(String tag,String url, String jsonStr, Type typeOfT,
                                           IApiCallbackListener listener) {
        postJsonHandle9050(tag,url,jsonStr,typeOfT,null,listener);
    }

    public static void postJsonHandle9080(String tag,String url, String jsonStr, Type typeOfT,
                                           IApiCallbackListener listener) {
        postJsonHandle9080(tag,url,jsonStr,typeOfT,null,listener);
    }

    public static void postJsonHandle9081(String tag,String url, String jsonStr, Type typeOfT,
                                           IApiCallbackListener listener) {
        postJsonHandle9081(tag,url,jsonStr,typeOfT,null,listener);
    }

    public static void postJsonHandle9089(String tag,String url, String jsonStr, Type typeOfT,
                                           IApiCallbackListener listener) {
        postJsonHandle9089(tag,url,jsonStr,typeOfT,null,listener);
    }

    /**
     * Full JSON-post routine for the 18199 family; the shorter overloads reach it with files set
     * to null.
     */
    public static void postJsonHandle8199(String tag,String url, String jsonStr, Type typeOfT, List<File> files,
                                           IApiCallbackListener listener) {

        StringBuffer baseUrl = null;
        // An absolute http or https URL is used as given; anything else counts as a path on the
        // 18199 host, so "order/x" becomes that host followed by "order/x".
        if (url.startsWith("http://") || url.startsWith("https://")) {
            baseUrl = new StringBuffer(ApiConstants.url(url));
        } else {
            baseUrl = new StringBuffer(ApiConstants.url("https://www.service.example:18199/" + url));
        }
        PostRequest requestPostJson = OkGo.post(baseUrl.toString());

        if (files != null && files.size() > 0) {
            requestPostJson.addFileParams("file", files);
        }

        // 添加Tag
        if ( !TextUtils.isEmpty(tag) ){
            requestPostJson.tag(tag);
        }

        // The JSON string becomes the request body in place of form params.
        requestPostJson.upJson(jsonStr);

        // OkGo runs the request asynchronously; this method returns before any response, which
        // reaches listener through TypeCallback.
        requestPostJson.execute(new TypeCallback(typeOfT, mGson, listener));
    }
    public static void postJsonHandle9002(String tag,String url, String jsonStr, Type typeOfT, List<File> files,
                                           IApiCallbackListener listener) {

        // No absolute-URL check here: url is always treated as a path after the 19002 host.
        StringBuffer baseUrl = new StringBuffer(ApiConstants.url("https://www.service.example:19002/" + url));
        PostRequest requestPostJson = OkGo.post(baseUrl.toString());

        if (files != null && files.size() > 0) {
            requestPostJson.addFileParams("file", files);
        }

        // 添加Tag
        if ( !TextUtils.isEmpty(tag) ){
            requestPostJson.tag(tag);
        }

        requestPostJson.upJson(jsonStr);

        requestPostJson.execute(new TypeCallback(typeOfT, mGson, listener));
    }

    /**
     * Identical to the 9002 method except for the port; the 9010, 9050 and 9080 methods below
     * follow the same pattern.
     */
    public static void postJsonHandle9003(String tag,String url, String jsonStr, Type typeOfT, List<File> files,
                                           IApiCallbackListener listener) {

        StringBuffer baseUrl = new StringBuffer(ApiConstants.url("https://www.service.example:19003/" + url));
        PostRequest requestPostJson = OkGo.post(baseUrl.toString());
        if (files != null && files.size() > 0) {
            requestPostJson.addFileParams("file", files);
        }

        // 添加Tag
        if ( !TextUtils.isEmpty(tag) ){
            requestPostJson.tag(tag);
        }

        requestPostJson.upJson(jsonStr);

        requestPostJson.execute(new TypeCallback(typeOfT, mGson, listener));
    }

    public static void postJsonHandle9010(String tag,String url, String jsonStr, Type typeOfT, List<File> files,
                                           IApiCallbackListener listener) {

        StringBuffer baseUrl = new StringBuffer(ApiConstants.url("https://www.service.example:19010/" + url));
        PostRequest requestPostJson = OkGo.post(baseUrl.toString());
        if (files != null && files.size() > 0) {
            requestPostJson.addFileParams("file", files);
        }

        // 添加Tag
        if ( !TextUtils.isEmpty(tag) ){
            requestPostJson.tag(tag);
        }

        requestPostJson.upJson(jsonStr);

        requestPostJson.execute(new TypeCallback(typeOfT, mGson, listener));
    }

    public static void postJsonHandle9050(String tag,String url, String jsonStr, Type typeOfT, List<File> files,
                                           IApiCallbackListener listener) {

        StringBuffer baseUrl = new StringBuffer(ApiConstants.url("https://www.service.example:19050/" + url));
        PostRequest requestPostJson = OkGo.post(baseUrl.toString());
        if (files != null && files.size() > 0) {
            requestPostJson.addFileParams("file", files);
        }

        // 添加Tag
        if ( !TextUtils.isEmpty(tag) ){
            requestPostJson.tag(tag);
        }

        requestPostJson.upJson(jsonStr);

        requestPostJson.execute(new TypeCallback(typeOfT, mGson, listener));
    }

    public static void postJsonHandle9080(String tag,String url, String jsonStr, Type typeOfT, List<File> files,
                                           IApiCallbackListener listener) {

        StringBuffer baseUrl = new StringBuffer(ApiConstants.url("https://www.service.example:19080/" + url));
        PostRequest requestPostJson = OkGo.post(baseUrl.toString());
        if (files != null && files.size() > 0) {
            requestPostJson.addFileParams("file", files);
        }

        // 添加Tag
        if ( !TextUtils.isEmpty(tag) ){
            requestPostJson.tag(tag);
        }

        requestPostJson.upJson(jsonStr);

        requestPostJson.execute(new TypeCallback(typeOfT, mGson, listener));
    }
    /**
     * 8999接口请求
     *
     * @param tag 请求标记
     */
    public static void postJsonHandle8999(String tag,String url, Map<String, String> params, Type typeOfT, List<File> files,
                                           String baseUrl,IApiCallbackListener listener) {
        // No slash follows the port, so url must begin with "/" to form a valid address; "/a/b"
        // yields the host and port followed by "/a/b".
        StringBuffer baseUrl1 = new StringBuffer(ApiConstants.url("https://www.service.example:18999" + url));
        PostRequest requestPostJson = OkGo.post(baseUrl1.toString());
        if (files != null && files.size() > 0) {
            requestPostJson.addFileParams("file", files);
        }

        // 添加Tag
        if ( !TextUtils.isEmpty(tag) ){
            requestPostJson.tag(tag);
        }

        // Sends params as form fields rather than a JSON body.
        requestPostJson.params(params);

        requestPostJson.execute(new TypeCallback(typeOfT, mGson, listener));
    }



    /**
     * Same routine as the 8199 method, with the 19081 host as default.
     */
    public static void postJsonHandle9081(String tag,String url, String jsonStr, Type typeOfT, List<File> files,
                                           IApiCallbackListener listener) {

        StringBuffer baseUrl = null;
        if (url.startsWith("http://") || url.startsWith("https://")) {
            baseUrl = new StringBuffer(ApiConstants.url(url));
        } else {
            baseUrl = new StringBuffer(ApiConstants.url("https://www.service.example:19081/" + url));
        }
        PostRequest requestPostJson = OkGo.post(baseUrl.toString());
        if (files != null && files.size() > 0) {
            requestPostJson.addFileParams("file", files);
        }

        // 添加Tag
        if ( !TextUtils.isEmpty(tag) ){
            requestPostJson.tag(tag);
        }

        requestPostJson.upJson(jsonStr);

        requestPostJson.execute(new TypeCallback(typeOfT, mGson, listener));
    }
    /**
     * Same routine again, with the 19089 host as default.
     */
    public static void postJsonHandle9089(String tag,String url, String jsonStr, Type typeOfT, List<File> files,
                                           IApiCallbackListener listener) {

        StringBuffer baseUrl = null;
        if (url.startsWith("http://") || url.startsWith("https://")) {
            baseUrl = new StringBuffer(ApiConstants.url(url));
        } else {
            baseUrl = new StringBuffer(ApiConstants.url("https://www.service.example:19089/" + url));
        }
        PostRequest requestPostJson = OkGo.post(baseUrl.toString());

        if (files != null && files.size() > 0) {
            requestPostJson.addFileParams("file", files);
        }

        // 添加Tag
        if ( !TextUtils.isEmpty(tag) ){
            requestPostJson.tag(tag);
        }

        requestPostJson.upJson(jsonStr);

        requestPostJson.execute(new TypeCallback(typeOfT, mGson, listener));
    }
}
