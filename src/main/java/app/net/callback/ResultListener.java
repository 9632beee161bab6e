/*
 * Callback delivering an untyped result object, which the listener must cast itself.
 */
package app.net.callback;

/**
 * 结果回调
 */

public interface ResultListener {

    void onResult(Object resultBean);
}
