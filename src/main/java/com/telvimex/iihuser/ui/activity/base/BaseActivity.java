/*
 * Base activity for screens with a shared frame: onCreate sets main_view, then doOnCreate inflates
 * the subclass layout into its contentView frame and wires the loadingView overlay for loading,
 * empty and error states. doOnCreate runs in a fixed order: shared fields and ActivityHelper
 * registration, layout and overlay, WaitDialog, initBackImage, then both initView overloads, then
 * the back button. So subclass init code sees every field already set. onDestroy undoes this
 * setup, and back presses go through onKeyBackIntercept and an optional press-twice-to-exit
 * window. Boolean hooks such as enableEmpty, hasTitleBar, needDestroy and enableDoubleBack are
 * meant for overriding.
 */
package com.telvimex.iihuser.ui.activity.base;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.ui.widget.MainLoadingView;
import com.telvimex.iihuser.view.TitleBar;

import app.net.callback.ApiView;
import app.ui.dialog.WaitDialog;
import app.presenter.BasePresenter;
import app.presenter.PresenterManager;
import app.util.ActivityHelper;
import app.util.UiUtils;
import app.util.SoftKeyboardHelper;
import app.util.StatusBarUtils;
import app.util.SystemUtils;
import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity<T extends BasePresenter, V extends ViewDataBinding> extends AppCompatActivity implements ApiView {
    public static final String FRAGMENTS_TAG = "android:support:fragments";
    /**
     * Window in milliseconds for the second back press in doBackPress, compared against
     * System.currentTimeMillis.
     */
    public static final int KEY_BACK_TIME = 2000;
    /**
     * 请求标识值
     */
    public static final int REQUEST_CODE = 0xC9;
    // Binding
    public V mBinding;
    /**
     * Not assigned in this class; when a subclass sets it, onDestroy destroys it separately from
     * the presents manager.
     */
    public T presenter;
    /**
     * 管理所有 presenter
     */
    public PresenterManager presents;
    /**
     * Set to this in doOnCreate, so it and getmContext are null before onCreate.
     */
    public BaseActivity mContext;
    /**
     * Time of the last counted back press; its initial 0 makes the first press always start a new
     * window.
     */
    public long mBackPressed;
    /**
     * Second PresenterManager, created and destroyed alongside presents; BaseListActivity links
     * its adapter list to it.
     */
    public PresenterManager adapterManager;
    /**
     * Stays null when setLayoutId returns 0, which is why every overlay call checks it.
     */
    public MainLoadingView loadView;
    public WaitDialog waitDialog;


    /**
     * With visible true it shows the empty state and points the reload click at doLoadEmpty; with
     * false it hides the whole overlay, so a loading or error state is cleared too.
     */
    public void showEmpty(boolean visible) {
        if(!enableEmpty()){
            return;
        }

        if (visible) {
            if (loadView != null) {
                loadView.showEmpty();

                loadView.setReloadClickListener(view -> doLoadEmpty());
            }

        } else {
            hideLoading();
        }
    }

    /**
     * 是否开启数据为空
     */
    public boolean enableEmpty(){
        return true;
    }

    /**
     * 对应载入空白的事件
     */
    public void doLoadEmpty() {
        onReload();
    }

    /**
     * Looks up contentView and loadingView, so it needs main_view to be set first, as onCreate
     * does.
     */
    public void doOnCreate(Bundle savedInstanceState) {
        mContext = this;
        presents = new PresenterManager();
        adapterManager = new PresenterManager();
        ActivityHelper.addActivity(this);
        UiUtils.setWindowFlag(this, true);
        StatusBarUtils.setTransparentStatusBar(this);
        int layoutId = setLayoutId();
        // Layout id 0 skips inflation and leaves loadView null; the null check keeps a repeat call
        // from adding the layout a second time.
        if (layoutId != 0 && loadView == null) {
            FrameLayout frameLayout = this.findViewById(R.id.contentView);
            // Inflated with no parent; FrameLayout.addView then gives it default match_parent
            // layout params.
            View view = View.inflate(mContext, layoutId, null);
            frameLayout.addView(view);
            loadView = this.findViewById(R.id.loadingView);
            loadView.setReloadClickListener(v -> onReload());
            // The overlay starts hidden; hasTitleBar decides whether it shows its own title bar.
            loadView.hide();
            loadView.setTitleBarVisible(hasTitleBar());
            loadView.setBackClickListener(v -> onBackPressed());
        }

        // showWait and dismissWait use this dialog without a null check, so they only work between
        // doOnCreate and onDestroy.
        waitDialog = new WaitDialog(this);
        // Runs before initView, so a subclass can still change the back icon there.
        initBackImage();
        initView();
        initView(savedInstanceState);
        // Wired after initView, so this listener replaces any click listener initView set on
        // title_btn_back.
        View backBtn = this.findViewById(R.id.title_btn_back);
        if (backBtn != null) {
            backBtn.setOnClickListener(v -> onBackPressed());
        }
    }

    /**
     * 是否包含头部
     */
    public boolean hasTitleBar() {
        return false;
    }

    /**
     * 初始化一些事件
     */
    @Deprecated
    public abstract void initView();

    /**
     * 初始化一些视图
     *
     * @param savedInstanceState
     */
    public void initView(Bundle savedInstanceState) {

    }


    public void initBackImage() {
        TitleBar titleBar = this.findViewById(R.id.titleBar);
        if (titleBar != null) {
            titleBar.setImageLeft(R.drawable.nav_btn_arrow_black);
        }
    }

    public void initTitle(String text) {
        TextView textView = this.findViewById(R.id.tv_top_title);
        if (textView != null) {
            textView.setText(text);
        }
    }

    public Activity getActivity() {
        return this;
    }

    public void showLoading() {
        if (loadView != null) {
            loadView.showLoading();
        }
    }

    public void hideLoading() {
        if (loadView != null) {
            loadView.hide();
        }
    }


    /**
     * oncreate 回调
     *
     * @param savedInstanceState
     * @see android.app.Activity#onCreate(Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // main_view must be in place before doOnCreate looks up its containers.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_view);
        doOnCreate(savedInstanceState);
    }

    public abstract int setLayoutId();

    /**
     * ondestory 回调
     *
     * @see android.app.Activity#onDestroy()
     */
    @Override
    public void onDestroy() {
        // The true path dismisses the dialog, destroys both managers and the presenter,
        // unregisters, calls super and then nulls those fields. The false path only unregisters
        // and calls super, leaving the presenters alive.
        if (needDestroy()) {
            presents.onDestroy();
            adapterManager.onDestroy();
            if (waitDialog != null) {
                waitDialog.dismissDialog();
            }
            if (presenter != null)
                presenter.onDestroy();
            unRegisterEvent();
            super.onDestroy();
            waitDialog = null;
            presenter = null;
            adapterManager = null;
            presents = null;

        } else {
            unRegisterEvent();
            super.onDestroy();
        }
        // Both paths remove the activity from ActivityHelper after super.onDestroy.
        ActivityHelper.removeActivity(this);
    }

    public boolean needDestroy(){
        return true;
    }

    /**
     * @see android.app.Activity#onBackPressed()
     */
    @Override
    public void onBackPressed() {
        // A true return from onKeyBackIntercept consumes the press entirely.
        if (onKeyBackIntercept()) {
            return;
        }
        doBackPress();
    }

    public boolean onKeyBackIntercept() {
        return false;
    }

    public void doBackPress() {
        if (enableDoubleBack()) {
            // Example: the first press at t gives 0+2000 < t, so startApp is true, the hint is
            // shown and t is stored. A press at t+1500 gives t+2000 < t+1500, which is false, so
            // the activity goes back. A press at t+2500 opens a new window.
            boolean startApp = mBackPressed + KEY_BACK_TIME < System.currentTimeMillis();
            SystemUtils.toastIfTrue(startApp, "再按一次返回键退出" + getResources().getString(R.string.app_name));
            if (startApp) {
                mBackPressed = System.currentTimeMillis();
            } else {
                super.onBackPressed();
            }

        } else {
            super.onBackPressed();
        }
    }

    /**
     * 是否开启再按一次返回键退出
     */
    public boolean enableDoubleBack() {
        return false;
    }


    public void eventPost(Object event) {
        EventBus.getDefault().post(event);
    }

    public void registerEvent() {
        // Not called here; subclasses register themselves, and onDestroy unregisters them.
        EventBus.getDefault().register(this);
    }

    public void unRegisterEvent() {
        // The isRegistered check lets onDestroy unregister activities that never registered.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    public void cancelEvent(Object event) {
        // EventBus only allows this inside a handler delivered on the posting thread, and throws
        // otherwise.
        EventBus.getDefault().cancelEventDelivery(event);
    }


    public void enableEditFit() {
        // Only applies the keyboard helper on API 23 and above.
        if (Build.VERSION.SDK_INT >= 23)
            SoftKeyboardHelper.assistActivity(this);
    }


    @Override
    public void doOnFaild(String message) {

    }

    @Override
    public void doOnComplete() {
        // Dismisses through waitDialog, so completion callbacks arriving after onDestroy nulled it
        // would hit a null dialog.
        dismissWait();
    }

    public void showText(String msg) {
        UiUtils.showToast(msg);
    }

    @Override
    public void showError() {
        if (loadView != null) {
            loadView.showError();
        }
    }

    public void dismissWait() {
        waitDialog.dismissDialog();
    }

    /**
     * Same UiUtils.showToast call as showText; showTextLong does the same.
     */
    public void showTextInCenter(String msg) {
        UiUtils.showToast(msg);
    }

    public void showTextLong(String msg) {
        UiUtils.showToast(msg);
    }

    public void showWait(String msg) {
        waitDialog.show(msg);
    }

    @Override
    public BaseActivity getmContext() {
        return mContext;
    }

    @Override
    public void doOnSuccess(String msg) {
    }

    /**
     * Empty by default; the overlay reload click and doLoadEmpty both end here.
     */
    public void onReload() {
    }

    public void transparentStatusBar(boolean flag) {
        // Does nothing unless flag is true and the API is above 22.
        if (Build.VERSION.SDK_INT > 22 && flag) {
            StatusBarUtils.translucentStatusBar(this);
            StatusBarUtils.setStatusBarDarkMode(mContext);
        }
    }

}
