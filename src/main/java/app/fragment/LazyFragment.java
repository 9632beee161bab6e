/*
 * Fragment that defers its first data load until the view exists and the page is reported visible,
 * then runs lazyLoad once. Visibility comes from setUserVisibleHint. onResume replays a true hint,
 * so a hint that arrived before the view was ready still triggers the load.
 */
package app.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.presenter.BasePresenter;

/**
 * 懒加载的
 * @param <T>
 * @param <V>
 */
public abstract class LazyFragment<T extends BasePresenter, V extends ViewDataBinding> extends BaseViewFragment<T, V> {

    /**
     * 是否对用户可见
     */
    public boolean visible;

    /**
     * 视图是否已创建
     */
    public boolean viewCreated;

    /**
     * 上下文
     */
    public Context context;

    /**
     * 为true时尚未执行懒加载
     */
    public boolean loaded = true;

    /**
     * 视图已创建且可见时执行一次懒加载
     */
    public void tryLazyLoad() {
        // Runs lazyLoad at most once per instance: loaded flips to false after the first call and
        // nothing sets it back.
        if (viewCreated && visible && loaded) {
            lazyLoad();
            loaded = false;
        }
    }

    /**
     * 初始化的时候
     */
    public void onInit() {

    }

    /**
     * 离开
     */
    public void onInvisible() {

    }

    public abstract void lazyLoad();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Marks the view ready but does not load; the pending load runs on the next visible hint,
        // including the one onResume replays.
        viewCreated = true;
        onInit();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean visible = getUserVisibleHint();
        if (visible) {
            setUserVisibleHint(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        boolean visible = getUserVisibleHint();
        if (visible) {
            this.visible = true;
            tryLazyLoad();
        } else {
            this.visible = false;
            // Called every time the hint turns false, not just once.
            onInvisible();
        }
    }


}
