// Stand-in for RxEasyHttp's ApiException (com.zhouyou.http.exception, zhou-you/RxEasyHttp): a failed
// request with a code: the HTTP status for an error response (the cause is retrofit2.HttpException, as
// with the library), else the library's codes (1000 unknown, 1002 network, 1005 SSL, 1006 timeout,
// 1010 unknown host).
package com.zhouyou.http.exception;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import retrofit2.HttpException;

public class ApiException extends Exception {
    private final int code;
    public String message;

    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
        this.message = throwable.getMessage();
    }

    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public static ApiException handleException(Throwable e) {
        if (e instanceof ApiException) return (ApiException) e;
        if (e instanceof HttpException) return new ApiException(e, ((HttpException) e).code());
        if (e instanceof SocketTimeoutException) return new ApiException(e, 1006);
        if (e instanceof UnknownHostException) return new ApiException(e, 1010);
        if (e instanceof SSLException) return new ApiException(e, 1005);
        if (e instanceof ConnectException) return new ApiException(e, 1002);
        return new ApiException(e, 1000);
    }
}
