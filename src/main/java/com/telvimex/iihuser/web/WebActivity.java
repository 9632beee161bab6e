/*
 * Opens a WebFragment in the activity's container, passing the "url" and "params" intent extras.
 * When the X5 core is not loaded, it first lets the system WebView draw the whole document.
 */
package com.telvimex.iihuser.web;

import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;

import com.telvimex.iihuser.HospitalApplication;
import com.telvimex.iihuser.R;
import com.telvimex.iihuser.ui.activity.base.BaseFragmentActivity;

import app.databinding2.FrameBinding;
import app.presenter.BasePresenter;
import app.util.ActivityHelper;


public class WebActivity extends BaseFragmentActivity<BasePresenter, FrameBinding> {


    public WebFragment webFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //未加载X5内核时，让系统WebView绘制整个页面
        if (!HospitalApplication.isX5Loaded) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // This must run before any WebView is created, which is why it comes before
                // super.onCreate.
                WebView.enableSlowWholeDocumentDraw();
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_base;
    }

    @Override
    public void initView() {
        // A missing extra arrives as null and is passed to the fragment unchanged.
        String url = getIntent().getStringExtra("url");
        String params = getIntent().getStringExtra("params");
        webFragment = WebFragment.newInstance(url, params);
        // The fragment is added to the container in the layout from setLayoutId.
        ActivityHelper.addFragment(getSupportFragmentManager(), R.id.fl_container, webFragment);

    }
}
