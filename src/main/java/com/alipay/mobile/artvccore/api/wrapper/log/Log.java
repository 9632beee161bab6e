/*
 * Routes tagged log calls either to an injected Logger or, while none is set, to Android's
 * android.util.Log, and returns whatever the chosen backend returns. The backend is held in one
 * static field, so setLogger changes the destination for every later call from any class that logs
 * through here.
 */
package com.alipay.mobile.artvccore.api.wrapper.log;

import com.alipay.mobile.artvc.log.Logger;

public class Log {

    /**
     * Null means every method falls back to android.util.Log.
     */
    public static Logger logger = null;

    /**
     * Passing null restores the android.util.Log fallback.
     */
    public static void setLogger(Logger l){
        logger = l;
    }

    public static int V(String tag, String msg) {
        if(logger != null){
            return logger.v(tag, msg);
        }else{
            return android.util.Log.v(tag, msg);
        }
    }

    public static int D(String tag, String msg) {
        if(logger != null){
            return logger.d(tag, msg);
        }else{
            return android.util.Log.d(tag, msg);
        }
    }

    public static int I(String tag, String msg) {
        if(logger != null){
            return logger.i(tag, msg);
        }else{
            return android.util.Log.i(tag, msg);
        }
    }

    /**
     * With an injected logger this overload goes out at error level through logger.e; without one
     * it goes to Android's debug level.
     */
    public static int D(String tag, String msg, Throwable tr) {
        if(logger != null){
            return logger.e(tag, msg, tr);
        }else{
            return android.util.Log.d(tag, msg, tr);
        }
    }

    public static int W(String tag, String msg) {
        if(logger != null){
            return logger.w(tag, msg);
        }else{
            return android.util.Log.w(tag, msg);
        }
    }

    public static int E(String tag, String msg) {
        if(logger != null){
            return logger.e(tag, msg);
        }else{
            return android.util.Log.e(tag, msg);
        }
    }

    /**
     * The throwable comes before the message here, the reverse of the D overload that takes a
     * throwable.
     */
    public static int E(String tag, Throwable tr, String msg) {
        if(logger != null){
            return logger.e(tag, msg, tr);
        }else{
            return android.util.Log.e(tag, msg, tr);
        }
    }

    /**
     * Delegates to the two-argument E, so it logs at error level and follows the same logger
     * choice.
     */
    public static int P(String tag, String msg) {
        return Log.E(tag, msg);
    }

}
