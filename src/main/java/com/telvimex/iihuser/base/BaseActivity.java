/*
 * Base screen for the app's activities. onCreate runs the beforeInitLayout() hook, inflates
 * getLayoutId(), makes the status bar transparent with dark icons, binds views with ButterKnife
 * and registers the activity with ActivityHelper; onDestroy removes it again. A tap outside a
 * focused EditText hides the keyboard, and getResources() pins the font scale to 1. initToolbar()
 * finds the shared mTitlebar, whose left icon leads to back handling, while the ApiView callbacks
 * stay empty for screens to override.
 */
package com.telvimex.iihuser.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.view.TitleBar;

import app.net.callback.ApiView;
import app.util.ActivityHelper;
import app.util.StatusBarUtil;
import com.gyf.immersionbar.ImmersionBar;

public abstract class BaseActivity extends AppCompatActivity implements TitleBar.TitleBarListener, ApiView {

    public TitleBar mTitlebar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so an override can still request window features, which must
        // happen before content is set.
        beforeInitLayout();
        setContentView(getLayoutId());
        Window window=getWindow();
        // Lets the layout extend under the status bar; with the transparent colour set below on
        // API 21+, content shows through the bar.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if(Build.VERSION.SDK_INT>=21){
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        ButterKnife.bind(this);
        // Paired with removeActivity in onDestroy; an override of onDestroy that skips super
        // leaves this activity registered.
        ActivityHelper.addActivity(this);
    }

    public int getLayoutId(){
        return R.layout.activity_base;
    }



    public void beforeInitLayout() {
    }



    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //获取当前获得焦点View
        if(ev.getAction()==MotionEvent.ACTION_DOWN){
            // Only ACTION_DOWN is checked, once per gesture; the event still goes to super
            // afterwards, so the tapped view receives it as usual.
            hideKeyboard(ev,getCurrentFocus(),this);
        }

        return super.dispatchTouchEvent(ev);
    }


    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Whenever the system font size differs from default, fontScale is forced back to 1 (e.g.
        // 1.3 becomes 1), so sp-sized text renders at default size; the configuration is changed
        // in place and pushed back through updateConfiguration.
        if (res != null && res.getConfiguration().fontScale!=1) { //非默认值
            Configuration config = res.getConfiguration();
            config.fontScale = 1; //设置默认值
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * 判断是否需要隐藏软键盘
     */
    public void hideKeyboard(
            MotionEvent event,
            View view,
            Activity activity) {
        try {
            // Acts only when the focused view is an EditText; with no focus, or any other kind of
            // view, nothing happens.
            if (view != null
                    && (view instanceof EditText)) {
                int[] location = {0, 0};
                // Bounds come from the view's position in the window plus its size: at (20, 300)
                // with width 400 and height 60 the box spans x 20 to 420 and y 300 to 360, and a
                // touch outside it hides the keyboard.
                view.getLocationInWindow(location);
                int left = location[0], top = location[1], right = left
                        + view.getWidth(), bootom = top + view.getHeight();

                if (event.getRawX() < left || event.getRawX() > right
                        || event.getY() < top || event.getRawY() > bootom) {
                    IBinder token = view.getWindowToken();
                    InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(token,
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        } catch (Exception e) {
            // Any failure while measuring or hiding is printed and swallowed, so dispatching the
            // touch still goes ahead.
            e.printStackTrace();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }



    @Override
    public void onBackPressed() {
        // Uses the platform fragment manager, not the support one; while it holds back-stack
        // entries, back pops one instead of closing the activity.
        if(getFragmentManager().getBackStackEntryCount()>0){
            getFragmentManager().popBackStack();
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityHelper.removeActivity(this);
    }

    /**
     * 设置TitleBar背景
     */
    public void setBackgroundTittleBar(int resourceId){
        if(mTitlebar == null){
            return;
        }
        mTitlebar.setBackgroundColor(resourceId);
    }
    /**
     * 设置TitleBar中间标题颜色
     */
    public void setTitlecolor(int resourceId){
        if(mTitlebar == null){
            return;
        }
        mTitlebar.setTitleColor(resourceId);
    }

    public void setStatusText(boolean state){
        StatusBarUtil.setDarkStatusBar(BaseActivity.this.getWindow(),state);
    }

    /**
     * Unlike the two setters above there is no null check, so initToolbar must have set mTitlebar
     * before this, setCircleImage or setTablayoutVisibility is called.
     */
    public void setCircleImageViewVisibility(int view){
        mTitlebar.setCircleImageViewVisibility(view);
    }
    public void setCircleImage(String url){
        mTitlebar.setCircleImageView(url);
    }

    @Override
    public void leftImageClick() {
        onBackPressed();
    }

    @Override
    public void rightImageClick() {

    }

    @Override
    public void leftCircleClick() {

    }


    public void setTablayoutVisibility(int view){
        mTitlebar.setTablayoutVisibility(view);
    }
    public void initToolbar() {
        if (mTitlebar == null) {
            // If the layout has no R.id.titleBar the field stays null and the listener call below
            // throws, so this overload needs the bar in the layout.
            mTitlebar = (TitleBar) findViewById(R.id.titleBar);
        }
        mTitlebar.setTopTitleClickListener(this);
    }
    /**
     * 初始化TitleBar的标题和左右图标，图标为0时隐藏
     */
    public void initToolbar(String title, int leftImageRes, int rightImageRes) {
        // Title and icons are applied only when mTitlebar was still null on entry; if it was
        // already set, only the listener is reattached. A layout without titleBar makes this
        // return without error.
        if (mTitlebar == null) {
            mTitlebar = (TitleBar) findViewById(R.id.titleBar);
            if (mTitlebar == null) {
                return;
            }
            mTitlebar.setTitle(title);
            // A resource id of 0 hides the matching icon instead of setting it, e.g.
            // initToolbar(title, someIcon, 0) shows the left icon and hides the right one.
            if (leftImageRes != 0) {
                mTitlebar.setImageLeft(leftImageRes);
            } else {
                mTitlebar.getLeftBg().setVisibility(View.GONE);
            }
            if (rightImageRes != 0) {
                mTitlebar.setImageRight(rightImageRes);
            } else {
                mTitlebar.getImageRight().setVisibility(View.GONE);
            }
        }
        mTitlebar.setTopTitleClickListener(this);
    }
    @Override
    public void onMyTabSelected(final int postion){}
    @Override
    public void onMyTabReselected(final int position){}


    @Override
    public void doOnComplete() {
    }
    @Override
    public void doOnSuccess(String result) {
    }
    @Override
    public void doOnFaild(String reason) {
    }
    @Override
    public void showError() {
    }
    @Override
    public Context getmContext() {
        return this;
    }
}
