/*
 * Shows grouped video labels for one store and sends the chosen label on to the product list. The
 * groups load in one call with no page or store arguments. listResult keeps the returned groups in
 * labelList for the click handler. Selecting a child label opens ProductActivity with the store
 * id, label id and label name, then finishes this screen.
 */
package com.telvimex.iihuser.ui.module.doctor.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.model.response.VideoLabelModel;
import com.telvimex.iihuser.ui.activity.base.BaseListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.net.callback.VideoLabelView;
import app.databinding2.TitleRecyclerBinding2;
import app.doctor.ui.adapter.VideoLabelAdapter;
import app.search.presenter.VideoLabelPresenter;
import app.util.ActivityHelper;
import com.alibaba.android.vlayout.DelegateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 视屏号标签相关
 */
public class LabelActivity extends BaseListActivity<VideoLabelPresenter, TitleRecyclerBinding2> implements VideoLabelView{

    public String storeId;
    public VideoLabelAdapter labelAdapter;
    /**
     * Starts empty so it is not null before the first result; each listResult replaces it.
     */
    public List<VideoLabelModel.ReturnListBean> labelList = new ArrayList<>();

    @Override
    public int setLayoutId() {
        return R.layout.activity_video_label;
    }

    @Override
    public void loadData() {
        presenter.loadVideoLabels();
    }

    @Override
    public void initItems(List<DelegateAdapter.Adapter> delegates) {
        labelAdapter = new VideoLabelAdapter(mContext);
        delegates.add(labelAdapter);
        labelAdapter.setItems(new ArrayList<>());
        // groupPosition picks the group in labelList and childPosition the label inside it. Its
        // category id and name become the "labelId" and "labelName" extras that ProductActivity
        // reads. finish() removes this screen, and ProductActivity reopens it on back or on a tvX
        // tap.
        labelAdapter.setOnLabelSelectListener((groupPosition, childPosition) -> {
            Bundle bundle = new Bundle();
            bundle.putString("productStoreId", storeId);
            bundle.putString("labelId", labelList.get(groupPosition).getList().get(childPosition).getProductCategoryId());
            bundle.putString("labelName", labelList.get(groupPosition).getList().get(childPosition).getCategoryName());
            ActivityHelper.startActivityWithBundle(mContext, ProductActivity.class, bundle);
            finish();
        });
    }

    @Override
    public void initListeners() {
        showLoading();
        loadData();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mBinding.recyclerView;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return null;
    }

    @Override
    public void initView() {
        presenter = new VideoLabelPresenter(this);
        storeId = getIntent().getStringExtra("productStoreId");
    }

    @Override
    public void listResult(VideoLabelModel model) {
        hideLoading();
        // Stores the same group list the adapter renders, so the click positions match it.
        labelList = model.getReturnList();
        onDataResult(pageIndex, model.getReturnList(), labelAdapter);
    }

    @Override
    public void onReload() {
        super.onReload();
        showLoading();
        loadData();
    }
}
