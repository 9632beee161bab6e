/*
 * After the full base setup, onCreate asks the window on API 23 and above to lay content out
 * behind the status bar using LAYOUT_FULLSCREEN with LAYOUT_STABLE; older versions keep the
 * default layout.
 */
package com.telvimex.iihuser.ui.activity.base;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.presenter.BasePresenter;

/**
 * 沉侵式行布局
 *
 */
public abstract class TranslucentActivity<T extends BasePresenter, V extends ViewDataBinding> extends BaseBindingActivity<T, V> {

    public void setFullscreenLayout() {
        if (Build.VERSION.SDK_INT > 22) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            // setSystemUiVisibility replaces the whole flag set, so any flags set earlier during
            // initView are dropped.
            decorView.setSystemUiVisibility(option);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullscreenLayout();
    }


}
