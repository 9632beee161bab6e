/*
 * Hosts a MapFragment under a title bar that has a back arrow and a Chinese title asking to see
 * nearby clinics.
 */
package com.telvimex.iihuser.ui.module.main.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.ui.activity.base.BaseFragmentActivity;

import app.databinding2.FrameTitleBarBinding;
import app.home.MapFragment;
import app.presenter.BasePresenter;

public class MainMapActivity extends BaseFragmentActivity<BasePresenter,FrameTitleBarBinding> {

    @Override
    public int setLayoutId() {
        return R.layout.common_title_fragment;
    }


    @Override
    public void initView() {
        // The container id is set first so that initShowFragment places the fragment into
        // fragment_inflate.
        setiContainerID(R.id.fragment_inflate);

        initShowFragment(new MapFragment(), "MapFragment");
        mBinding.titleBar.setTitle("查看我附近的诊所");
        mBinding.titleBar.setImageLeft(R.drawable.nav_btn_arrow_black);

    }

    /**
     * The body skips the super call, so Activity's default saving of view and fragment state does
     * not run; the lint warning for the missing super call is suppressed.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }
}
