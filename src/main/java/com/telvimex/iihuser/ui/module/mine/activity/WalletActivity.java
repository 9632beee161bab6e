/*
 * Builds the wallet screen as a stack of section adapters: a balance, regular coupons with a
 * view-more link and an empty placeholder, and a card section of gift coupons with its own
 * placeholder. loadData reads the stored user, then asks CouponPresenter for the coupons and for
 * the virtual account of that user's party id. The presenter answers through couponResult and
 * accountResult, which fill the adapters built in initItems. When the coupon list opened by
 * view-more returns RESULT_OK, this screen closes too.
 */
package com.telvimex.iihuser.ui.module.mine.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.model.response.AccountModel;
import com.telvimex.iihuser.model.response.CouponModel;
import com.telvimex.iihuser.response.UserInfoResponse;
import com.telvimex.iihuser.ui.activity.base.BaseListActivity;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.coupon.presenter.CouponPresenter;
import app.databinding2.RefreshListBinding;
import app.home.adapter.SingleTabAdapter;
import app.net.callback.AccountView;
import app.util.ActivityHelper;
import app.util.CollectionUtils;
import app.util.PreferenceStore;
import app.wallet.adapter.CouponAdapter;
import app.wallet.adapter.MembershipCardAdapter;
import app.wallet.adapter.WalletBalanceAdapter;
import app.wallet.adapter.WalletEmptyAdapter;
import app.wallet.adapter.WalletEmptyCardAdapter;

import java.util.ArrayList;
import java.util.List;

public class WalletActivity extends BaseListActivity<CouponPresenter, RefreshListBinding> implements AccountView {

    public CouponAdapter couponItem;
    public MembershipCardAdapter giftCouponItem;
    public WalletBalanceAdapter balanceItem;
    public UserInfoResponse userInfo;

    public WalletEmptyAdapter emptyCouponItem;
    public WalletEmptyCardAdapter emptyRightsItem;

    /**
     * Both lists are rebuilt on every couponResult and stay null until the first result arrives.
     */
    public List<CouponModel> regularCoupons;
    public List<CouponModel> giftCoupons;
    @Override
    public int setLayoutId() {
        return R.layout.common_title_list;
    }

    @Override
    public void loadData() {
        Gson gson = new Gson();
        // The stored user info is read again on every load and supplies the party id for the
        // account request.
        userInfo = PreferenceStore.getUserInfo(this);

        presenter.loadCoupons(pageIndex);
        presenter.loadAccount("VIRTUAL_ACCOUNT", userInfo.getPartyId());
    }

    @Override
    public void initItems(List items) {
        int bgColor = getResources().getColor(R.color.main_bg_color);
        //虚拟账户
        items.add(new SingleTabAdapter(mContext, "余额", bgColor));
        items.add(balanceItem = new WalletBalanceAdapter(mContext));

        //优惠劵
        SingleTabAdapter couponTag = new SingleTabAdapter(mContext, "优惠券", "查看更多");
        couponTag.setBgColor(bgColor);
        // View-more opens the coupon list in "RECEIVED" mode with request code 201, which
        // onActivityResult checks.
        couponTag.setListener((view, position) -> {
            if (view.getId() == R.id.viewMore) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "RECEIVED");
                ActivityHelper.startActivityForResultWithBundle(mContext, MyCouponsActivity.class, bundle,201);
            }
        });
        items.add(couponTag);
        items.add(couponItem = new CouponAdapter(mContext));
        couponItem.setListener((view, position) -> {
            // Tapping a coupon's confirm button closes the wallet.
            if (view.getId() == R.id.tvConfirm) finish();
        });

        // The section starts with whatever coupons the presenter already holds, and couponResult
        // later replaces them.
        couponItem.setItems(presenter.getCoupons());

        //暂无优惠券
        items.add(emptyCouponItem = new WalletEmptyAdapter(mContext));
        // Placeholders start hidden. couponResult, doOnFaild or showEmpty reveal them.
        emptyCouponItem.setVisible(false);
        emptyCouponItem.setEmptyText("暂无优惠券");

        //卡包标题
        items.add(new SingleTabAdapter(mContext, "卡包", bgColor));
        //权益卡
        items.add(giftCouponItem = new MembershipCardAdapter(mContext));
        items.add(emptyRightsItem = new WalletEmptyCardAdapter(mContext));
        emptyRightsItem.setVisible(false);
        emptyRightsItem.setEmptyText("暂无权益卡");


    }

    @Override
    public void initListeners() {
        mBinding.refreshLayout.autoRefresh();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mBinding.recyclerView;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return mBinding.refreshLayout;
    }

    @Override
    public void listResult(long requestId, List models) {

    }

    @Override
    public void accountResult(List<AccountModel> accountModels) {
        // Only the first account's available balance is shown. A null or empty list, or a null
        // balance, leaves the earlier text in place.
        if (!CollectionUtils.isNullOrEmpty(accountModels)) {
            if (accountModels.get(0).getAvailableBalance() != null) {
                balanceItem.setBalance(accountModels.get(0).getAvailableBalance().toString());
                balanceItem.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void couponResult(long requestId, List<CouponModel> models) {
        regularCoupons = new ArrayList<>();
        giftCoupons = new ArrayList<>();
        for (CouponModel model : models) {
            // createType "200" sends a coupon to the card section, and every other value sends it
            // to the regular coupons. For example, types "200", "100", "200" give two cards and
            // one regular coupon.
            if (model.getCreateType().equals("200")) {
                giftCoupons.add(model);
            } else {
                regularCoupons.add(model);
            }
        }
        // Both branches set the items and refresh, so an empty result also clears the old rows;
        // only the placeholder's visibility differs.
        if (giftCoupons.size() > 0) {
            giftCouponItem.setItems(giftCoupons);
            giftCouponItem.notifyDataSetChanged();
            emptyRightsItem.setVisible(false);
        } else {
            giftCouponItem.setItems(giftCoupons);
            giftCouponItem.notifyDataSetChanged();
            emptyRightsItem.setVisible(true);
        }

        if (regularCoupons.size() > 0) {
            couponItem.setItems(regularCoupons);
            couponItem.notifyDataSetChanged();
            emptyCouponItem.setVisible(false);
        } else {
            couponItem.setItems(regularCoupons);
            couponItem.notifyDataSetChanged();
            emptyCouponItem.setVisible(true);
        }
    }

    @Override
    public void doOnFaild(String requestId) {
        super.doOnFaild(requestId);
        // Request id "1" is the coupon request's failure, and it reveals the coupon placeholder.
        if ("1".equals(requestId)) {//没有优惠劵
            emptyCouponItem.setVisible(true);
        }
    }

    @Override
    public void initView() {
        // loadData and initItems both call this presenter, and it routes its callbacks back to
        // this activity.
        presenter = new CouponPresenter(this);
        mBinding.titleBar.setTitle("我的钱包");
        mBinding.titleBar.setImageLeft(R.drawable.nav_btn_arrow_black);
        mBinding.refreshLayout.setEnableLoadMore(false);
        mBinding.container.setBackgroundColor(getResources().getColor(R.color.main_bg_color));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 201 matches the view-more request. MyCouponsActivity returns RESULT_OK when a coupon is
        // confirmed, so the wallet closes as well.
        if (requestCode == 201 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void showEmpty(boolean show) {
        // Empty-state requests from the base class toggle only the coupon placeholder.
        emptyCouponItem.setVisible(show);
    }
}
