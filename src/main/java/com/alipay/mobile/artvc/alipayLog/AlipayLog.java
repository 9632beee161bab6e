/*
 * Adapts the engine's Logger interface to the platform trace logger. Each level method forwards
 * the tag and message to the matching verbose, debug, info, warn or error call. Every method
 * returns 0, so callers get no count or status back.
 */
package com.alipay.mobile.artvc.alipayLog;

import com.alipay.mobile.artvc.log.Logger;
import com.alipay.mobile.common.logging.api.LoggerFactory;

public class AlipayLog implements Logger {

    @Override
    public int v(String tag, String msg) {
        LoggerFactory.getTraceLogger().verbose(tag, msg);
        return 0;
    }

    @Override
    public int d(String tag, String msg) {
        LoggerFactory.getTraceLogger().debug(tag, msg);
        return 0;
    }

    @Override
    public int i(String tag, String msg) {
        LoggerFactory.getTraceLogger().info(tag, msg);
        return 0;
    }

    @Override
    public int w(String tag, String msg) {
        LoggerFactory.getTraceLogger().warn(tag, msg);
        return 0;
    }

    @Override
    public int e(String tag, String msg) {
        LoggerFactory.getTraceLogger().error(tag, msg);
        return 0;
    }

    @Override
    public int e(String tag, String msg, Throwable e) {
        // This overload hands the throwable to the trace logger together with the message.
        LoggerFactory.getTraceLogger().error(tag, msg, e);
        return 0;
    }

}
