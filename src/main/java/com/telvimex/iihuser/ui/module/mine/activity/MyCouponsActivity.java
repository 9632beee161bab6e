/*
 * Lists the user's coupons in one of two modes, picked by the "type" intent extra. "NOT_RECEIVED"
 * loads claimable coupons and claims the tapped one. Any other value loads the user's own coupons,
 * and a confirm tap returns RESULT_OK. CouponPresenter answers through couponResult, listResult or
 * doOnSuccess, and each result goes to onDataResult together with the CouponAdapter, which shows
 * the shared coupons list.
 */
package com.telvimex.iihuser.ui.module.mine.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.model.response.AccountModel;
import com.telvimex.iihuser.model.response.CouponModel;
import com.telvimex.iihuser.ui.activity.base.BaseListActivity;
import com.telvimex.iihuser.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.coupon.presenter.CouponPresenter;
import app.databinding2.RefreshListBinding;
import app.net.callback.AccountView;
import app.wallet.adapter.CouponAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyCouponsActivity extends BaseListActivity<CouponPresenter, RefreshListBinding> implements AccountView {

    public List<CouponModel> coupons  = new ArrayList<>();
    public CouponAdapter couponAdapter;

    /**
     * Set from the intent in initView. If the extra is absent it is null, and each
     * "NOT_RECEIVED".equals check then takes the non-claim branch.
     */
    public String type = "";
    @Override
    public int setLayoutId() {
        return R.layout.common_title_list;
    }

    @Override
    public void initView() {
        initTitle("我的优惠券");
        presenter = new CouponPresenter(this);
        mBinding.refreshLayout.setEnableLoadMore(false);
        type = getIntent().getStringExtra("type");
        TitleBar titleBar = findViewById(R.id.titleBar);
        if (titleBar != null) titleBar.setImageLeft(R.drawable.nav_btn_arrow_black);
    }

    @Override
    public void loadData() {
        // For example, the wallet's view-more link passes "RECEIVED" and reaches loadCouponList,
        // while the coupon pop-up passes "NOT_RECEIVED" and reaches loadUngetedCoupons.
        if ("NOT_RECEIVED".equals(type)) {
            presenter.loadUngetedCoupons(1, type);
        } else {
            presenter.loadCouponList(1, type);
        }
    }

    @Override
    public void initItems(List items) {
        couponAdapter = new CouponAdapter(mContext);
        items.add(couponAdapter);
        couponAdapter.setStatus(type);
        couponAdapter.setListener((view, position) -> {
                if (view.getId() == R.id.tvConfirm) {
                    if ("NOT_RECEIVED".equals(type)) {
                        // Remembers the tapped row in the adapter so that doOnSuccess can remove
                        // it once the claim succeeds.
                        couponAdapter.setType(position);
                        ((CouponPresenter)presenter).receiveCoupon(coupons.get(position).getProductPromoId());
                    } else {
                        // WalletActivity starts this screen with request code 201 and finishes
                        // itself when it receives RESULT_OK.
                        setResult(RESULT_OK);
                        finish();
                    }
                }
        });
        couponAdapter.setItems(coupons);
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
    public void couponResult(long requestId, List<CouponModel> models) {
        // Coupon results use the current pageIndex, while listResult below always passes page 1.
        onDataResult(pageIndex, models, couponAdapter);
    }

    @Override
    public void listResult(long requestId, List models) {
        onDataResult(1, models, couponAdapter);
    }

    @Override
    public void doOnSuccess(String requestId) {
        super.doOnSuccess(requestId);

        // Drops the claimed coupon, using the position stored by setType in the click listener,
        // then refreshes the list and shows the empty state if no coupons are left.
        coupons.remove(couponAdapter.getType());
        couponAdapter.notifyDataSetChanged();
        showText(requestId);
        showEmpty(coupons.isEmpty());
    }

    @Override
    public void accountResult(List<AccountModel> accountModels) {
    }
}
