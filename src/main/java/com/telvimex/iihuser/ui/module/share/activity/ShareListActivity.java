/*
 * Shows the share page: the stored user's avatar and first name, three counters filled by
 * SharePresenter through the OrderCountView callbacks, and a list of top users in a ShareAdapter.
 * Two buttons open ShareActivity, one plainly and one with isUserShare set to 1. initListeners
 * starts an auto refresh, and loadData asks the presenter for the share list. The result reaches
 * listResult, which toggles the no-data label and replaces the adapter's rows.
 */
package com.telvimex.iihuser.ui.module.share.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iihuser.Home.ShareActivity;
import com.telvimex.iihuser.R;
import com.telvimex.iihuser.response.UserInfoResponse;
import com.telvimex.iihuser.ui.activity.base.BaseListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.databinding2.AbstractMemberPageBinding;
import app.net.callback.OrderCountView;
import app.share.adapter.ShareAdapter;
import app.share.presenter.SharePresenter;
import app.util.ActivityHelper;
import app.util.CollectionUtils;
import app.util.ImageLoadUtils;
import app.util.PreferenceStore;

import java.util.List;

public class ShareListActivity extends BaseListActivity<SharePresenter, AbstractMemberPageBinding> implements OrderCountView {
    public ShareAdapter topListAdapter;

    @Override
    public void loadData() {
        presenter.loadShareList();
    }

    @Override
    public void initItems(List items) {
        // This screen attaches its own adapter and layout manager to the recycler view directly
        // and leaves items unchanged. The adapter starts with the presenter's current top users.
        topListAdapter = new ShareAdapter(mContext);
        topListAdapter.setItems(presenter.getTopUsers());

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recyclerView.setAdapter(topListAdapter);
    }

    @Override
    public void initListeners() {
        mBinding.refreshLayout.autoRefresh();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return null;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return mBinding.refreshLayout;
    }


    @Override
    public int setLayoutId() {
        return R.layout.activity_share_list;
    }


    @Override
    public void initView() {
        // loadData and initItems both call this presenter, which also delivers the counter and
        // list callbacks here.
        presenter = new SharePresenter(this);
        mBinding.btnNext.setOnClickListener(v -> ActivityHelper.startActivity(mContext, ShareActivity.class));

        // The stored user is read once when the view is built.
        UserInfoResponse userInfo = PreferenceStore.getUserInfo(mContext);
        ImageLoadUtils.loadAvatar(mContext, userInfo.getUserPhoto(), mBinding.avatar);
        mBinding.tvUserName.setText(userInfo.getFirstName());
        mBinding.refreshLayout.setEnableLoadMore(false);

        mBinding.btnShareToNurse.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // Unlike btnNext, this button passes isUserShare = 1 in the bundle.
            bundle.putInt("isUserShare", 1);
            ActivityHelper.startActivityWithBundle(mContext, ShareActivity.class, bundle);
        });

        mBinding.toolBar.tvTitle.setText("分享页面");
    }

    @Override
    public void listResult(long requestCode, List models) {
        // A null or empty result shows the no-data label; any other result hides it.
        if (CollectionUtils.isNullOrEmpty(models)) {
            mBinding.tvNoData.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvNoData.setVisibility(View.GONE);
        }
        super.listResult(requestCode, models);
        // The adapter's own list is cleared and refilled in place, so a refresh replaces the rows
        // instead of adding to them.
        topListAdapter.getItems().clear();
        topListAdapter.getItems().addAll(models);
        topListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAddOrderCount(String str) {
        // Each counter label shows the presenter's string exactly as it arrives.
        mBinding.tvOrderCount.setText(str);
    }

    @Override
    public void onNewerCount(String str) {
        mBinding.tvNewMemberCount.setText(str);
    }

    @Override
    public void onTotalCount(String str) {
        mBinding.tvMemberCount.setText(str);
    }
}
