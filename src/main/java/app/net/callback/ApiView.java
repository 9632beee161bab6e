package app.net.callback;

import android.content.Context;

/**
 * 界面接口类
 */
public interface ApiView {

    /**
     * 处理成功
     * @param msg 内容
     */
    void doOnSuccess(String msg);

    Context getmContext();

    /**
     * 处理失败
     * @param msg 内容
     */
    void doOnFaild(String msg);

    /**
     * 错误回调
     */
    void showError();

    /**
     * Called from ResponseCallback.onStart, which runs after each success or error.
     */
    void doOnComplete();
}
