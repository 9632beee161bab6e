/*
 * Shows a translucent coupon pop-up: tapping the coupon image opens the coupon list in claim mode
 * and closes this window without animation, while the close view only dismisses the window.
 */
package com.telvimex.iihuser.ui.module.main.activity;

import android.os.Bundle;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.ui.activity.base.TranslucentActivity;
import com.telvimex.iihuser.ui.module.mine.activity.MyCouponsActivity;

import app.databinding2.BaseCouponBinding;
import app.util.ActivityHelper;
import app.presenter.BasePresenter;

public class CouponWindowActivity extends TranslucentActivity<BasePresenter, BaseCouponBinding>{

    @Override
    public int setLayoutId() {
        return R.layout.activity_window_coupon;
    }

    @Override
    public void initView() {
        //优惠劵
        mBinding.couponImage.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // MyCouponsActivity reads this "type" extra, and "NOT_RECEIVED" makes it load
            // claimable coupons and claim the tapped one.
            bundle.putString("type", "NOT_RECEIVED");
            ActivityHelper.startActivityWithBundleAndFinishNoAnim(mContext, MyCouponsActivity.class, bundle);
        });
        //关闭弹窗
        mBinding.closeView.setOnClickListener(v->{
            ActivityHelper.finishWithoutAnim(mContext);
        });
    }

}
