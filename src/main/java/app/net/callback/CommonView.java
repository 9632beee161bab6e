package app.net.callback;

/**
 * 界面接口类
 */
public interface CommonView extends ApiView {

}
