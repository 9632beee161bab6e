/*
 * Base fragment that wraps a subclass's data-bound layout inside a shared main_view shell holding
 * a MainLoadingView. It routes loading, empty, error and wait-dialog states to that view or to the
 * host activity. onCreateView asks setLayoutId for the layout, inflates the shell once and then
 * calls initView. The presenter managers, the presenter and the EventBus registration are released
 * in onDestroyView, and animation listeners in onDestroy. mContext comes from onAttach and is cast
 * to Activity throughout, so the host must be an Activity.
 */
package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.ui.activity.base.BaseActivity;
import com.telvimex.iihuser.ui.activity.base.BaseFragmentActivity;
import com.telvimex.iihuser.ui.widget.MainLoadingView;

import app.net.callback.ApiView;
import app.presenter.PresenterManager;
import app.presenter.BasePresenter;
import app.util.UiUtils;
import app.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * fragment基类
 */
public abstract class BaseViewFragment<T extends BasePresenter, V extends ViewDataBinding> extends BaseFragment implements ApiView {
    /**
     * 界面的绑定
     */
    public V mBinding;
    /**
     * 请求码
     */
    public final int REQUEST_CODE = 5009;

    /**
     * Root returned from onCreateView: the main_view shell, not the subclass layout, which sits
     * inside its contentView frame.
     */
    public View fragmentView;
    /**
     * token
     */
    public String token;
    /**
     * LayoutInflater
     */
    public LayoutInflater inflater;
    /**
     * 父容器
     */
    public ViewGroup container;
    /**
     * 布局Id
     */
    public int layoutID = -1;
    /**
     * presenter的生命期管理
     */
    public PresenterManager presents;
    /**
     * 上下文
     */
    public Context mContext;
    /**
     * 请求管理器
     */
    public PresenterManager adapterManager;
    /**
     * 加载状态视图
     */
    public MainLoadingView loadingView;

    /**
     * Mirrors the last onHiddenChanged value and stays false until hiding is first reported.
     */
    public boolean mIsHidden;
    /**
     * 表示一个控制器
     */
    public T presenter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stored because the UI helpers below cast it to Activity, BaseActivity or
        // BaseFragmentActivity.
        this.mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh manager for each onCreate; onDestroyView clears and destroys it.
        presents = new PresenterManager();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        // The layout id must be set before inflateLayout reads layoutID; initView then runs with
        // mBinding and loadingView already set.
        layoutID = setLayoutId();
        inflateLayout();
        initView();
        return fragmentView;
    }

    /**
     * 初始化视图
     */
    public abstract void initView();

    /**
     * 加载到这个控件
     */
    public void inflateLayout() {
        // Builds views only while fragmentView is null, so a repeated onCreateView on the same
        // instance returns the earlier view and binding.
        if (layoutID == 0) {
            new RuntimeException("Error:layoutID cannot is 0");
        } else if (fragmentView == null) {
            fragmentView = inflater.inflate(R.layout.main_view, container, false);
            FrameLayout frameLayout = fragmentView.findViewById(R.id.contentView);
            // Inflated without a parent, then attached to the shell's contentView frame.
            mBinding = DataBindingUtil.inflate(((Activity) mContext).getLayoutInflater(), layoutID, null, false);
            View rootView = mBinding.getRoot();
            frameLayout.addView(rootView);
            loadingView = fragmentView.findViewById(R.id.loadingView);
            // Both the reload click listener and taps on the reloadView id call onReload;
            // showEmpty later replaces the reload click with doLoadEmpty.
            loadingView.setReloadClickListener(v -> onReload());
            loadingView.setListener(v -> {
                if (v.getId() == R.id.reloadView) {
                    onReload();
                }
            });
            loadingView.setBackClickListener(v -> onLoadingBackClick());
            // Starts hidden, so the content shows until showLoading, showError or showEmpty; the
            // title bar appears only if hasTitleBar returns true.
            loadingView.hide();
            loadingView.setTitleBarVisible(hasTitleBar());
        }
    }

    public boolean hasTitleBar() {
        return false;
    }

    public boolean enableEmpty() {
        return true;
    }

    public void goBack() {
        // Inside a BaseFragmentActivity this goes through its back handling; any other activity is
        // finished outright.
        if (mContext instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) mContext).onBackPressed();
        } else {
            ((Activity) mContext).finish();
        }
    }

    /**
     * 跳转到下一个界面
     */
    public void goNext(BaseFragment frag, String tag) {
        Context context = this.mContext;
        // Does nothing unless the host is a BaseFragmentActivity.
        if (context instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) context).dumpToNext(frag, tag);
        }
    }

    /**
     * 加载布局Id
     *
     * @return int
     */
    public abstract int setLayoutId();

    public void onLoadingBackClick() {
        // Runs from the loading view's back button; while mContext is still null the tap is
        // ignored.
        if (this.mContext != null) {
            Activity pActivity = (Activity) this.mContext;
            pActivity.onBackPressed();
        }
    }

    /**
     * 展示提示消息
     *
     * @param message
     */
    public void showText(String message) {
        UiUtils.showToast(message);
    }

    @Override
    public void doOnComplete() {
        // Any completed request closes the wait dialog; ListFragment also stops its refresh
        // indicators after this.
        dismissWaitDialog();
    }

    public void resetStatus() {
        resetStatus(false);
    }

    public void resetStatus(boolean translucent) {
        // Passes the translucent flag to StatusBarUtils for the host activity; the no-argument
        // form passes false.
        StatusBarUtils.setStatusBarTransparent((Activity) mContext, translucent);
    }

    public void onRestart() {

    }

    @Override
    public boolean onKeyBack() {
        return false;
    }

    @Override
    public void onLeave() {
    }

    @Override
    public void onReLoad(Intent intent) {
    }

    /**
     * 表示退出
     */
    public void finish() {
        ((Activity) mContext).finish();
    }

    public void onReload() {
    }

    public void doLoadEmpty() {
        // The default empty-state retry reuses onReload.
        onReload();
    }

    public void eventPost(Object event) {
        EventBus.getDefault().post(event);
    }

    public void hideLoading() {
        // These loading-view helpers do nothing until inflateLayout has set loadingView.
        if (this.loadingView != null)
            this.loadingView.hide();
    }

    public void showLoading() {
        if (this.loadingView != null)
            this.loadingView.showLoading();
    }

    @Override
    public void showError() {
        if (this.loadingView != null)
            this.loadingView.showError();
    }

    @Override
    public void doOnSuccess(String message) {

    }

    @Override
    public void doOnFaild(String message) {

    }

    public void showEmpty(boolean show) {
        // Skipped entirely when enableEmpty is false. Showing also rebinds the reload button to
        // doLoadEmpty, and that binding remains after the empty state is hidden; hiding only hides
        // the loading view.
        if (!enableEmpty()) {
            return;
        }
        if (show) {
            if (loadingView != null) {
                loadingView.showEmpty();
                loadingView.setReloadClickListener(v -> doLoadEmpty());
            }
        } else {
            hideLoading();
        }
    }

    /**
     * 显示
     *
     * @param message
     */
    public void showTextInCenter(String message) {
        UiUtils.showToast(message);
    }

    public void showWaitDialog(String message) {
        // Wait dialogs are shown and dismissed only when the host is a BaseActivity; otherwise
        // these calls do nothing.
        if (this.mContext instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) this.mContext;
            baseActivity.showWait(message);
        }
    }

    public void dismissWaitDialog() {
        if (this.mContext instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) this.mContext;
            baseActivity.dismissWait();
        }
    }

    public void unRegisterEvent() {
        // Checks registration first so repeated calls are no-ops, since EventBus rejects
        // registering the same subscriber twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void registerEvent() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 添加一个监听器
     */
    public void addAnimationListener(Animation.AnimationListener listener) {
        // Ignores a listener already in the list, so each one is notified at most once per
        // animation event.
        if (!animationListeners.contains(listener)) {
            animationListeners.add(listener);
        }
    }

    /**
     * 删除这个监听器
     */
    public Animation.AnimationListener removeAnimationListener(Animation.AnimationListener listener) {
        // Returns the argument whether or not it was registered.
        if (animationListeners.contains(listener)) {
            animationListeners.remove(listener);
        }
        return listener;
    }

    /**
     * Notified by the entry animation built in onCreateAnimation; emptied in onDestroy.
     */
    public List<Animation.AnimationListener> animationListeners = new ArrayList();

    @Nullable
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation ret;
        // Exit transitions and transitions without an animation resource fall back to the default.
        // Only an entering nextAnim is loaded here, and its events are passed to
        // animationListeners in list order.
        if (!enter || nextAnim == 0) {
            ret = super.onCreateAnimation(transit, enter, nextAnim);
        } else {
            ret = AnimationUtils.loadAnimation(getActivity(), nextAnim);
            if (ret != null) {
                ret.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation r) {
                        // The list is iterated directly, so a listener must not add or remove
                        // listeners inside these callbacks.
                        for (Animation.AnimationListener l : animationListeners) {
                            l.onAnimationStart(r);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation r) {
                        for (Animation.AnimationListener l : animationListeners) {
                            l.onAnimationRepeat(r);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animation r) {
                        for (Animation.AnimationListener l : animationListeners) {
                            l.onAnimationEnd(r);
                        }
                    }
                });
            }
        }
        return ret;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mIsHidden = hidden;
    }

    @Override
    public void onDestroyView() {
        // Releases in order the managed presenters, the main presenter, adapter requests and the
        // EventBus registration, all before the framework tears down the view; adapterManager is
        // only set by ListFragment, hence its null check.
        if (this.presents != null) {
            presents.clear();
            presents.onDestroy();
        }
        if (presenter != null) {
            presenter.detach();
        }
        if (adapterManager != null) {
            adapterManager.clear();
        }
        unRegisterEvent();
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The listener list outlives the view and is emptied only when the fragment itself is
        // destroyed.
        animationListeners.clear();
        super.onDestroy();
    }

    @Override
    public Context getmContext() {
        return mContext;
    }

}
