/*
 * Same debug and error signatures as LogUtils but with empty bodies, so calls routed here produce
 * no output.
 */
package app.util;

public class NoopLog {

    public static void debug(String message) {
    }

    public static void error(String TAG, String message) {

    }
}
