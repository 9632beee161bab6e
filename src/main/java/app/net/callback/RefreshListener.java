package app.net.callback;

/**
 * 列表加载更多下拉刷新接口
 */

public interface RefreshListener {

    /**
     * 下拉刷新
     */
    void onRefresh();

    /**
     * 加载更多
     */
    void onLoadMore(int lastPosition);
}
