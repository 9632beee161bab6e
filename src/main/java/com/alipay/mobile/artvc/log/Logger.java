package com.alipay.mobile.artvc.log;

/**
 * Pluggable log sink installed through Log.setLogger. Each method returns what the sink returns.
 */
public interface Logger {
    int v(String tag, String msg);

    int d(String tag, String msg);

    int i(String tag, String msg);

    int w(String tag, String msg);

    int e(String tag, String msg);

    int e(String tag, String msg, Throwable e);
}
