/*
 * Lists the products under one label for one store, with paging and pull to refresh through
 * ProductListPresenter. initView reads the store id, label id and label name from the intent and
 * shows the label name, and loadData sends all three values with the page index. Tapping a product
 * opens the productDetailNew web page with JSON built from that product. Tapping tvX or going back
 * opens LabelActivity for the same store and closes this screen, since LabelActivity finished
 * itself when it opened this one.
 */
package com.telvimex.iihuser.ui.module.doctor.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.response.ProductCategoryResponse;
import com.telvimex.iihuser.ui.activity.base.BaseListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.net.callback.ProductCategoryView;
import app.databinding2.SearchListBaseBinding;
import app.doctor.ui.adapter.ProductTagAdapter;
import app.search.presenter.ProductListPresenter;
import app.util.ActivityHelper;
import app.util.JsonUtils;
import com.alibaba.android.vlayout.DelegateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品
 */
public class ProductActivity extends BaseListActivity<ProductListPresenter, SearchListBaseBinding> implements ProductCategoryView{

    public ProductTagAdapter productAdapter;
    public List<ProductCategoryResponse.ResultListBean> productList;
    public String labelId;
    public String labelName;
    public String storeId;

    @Override
    public int setLayoutId() {
        return R.layout.activity_product;
    }

    @Override
    public void loadData() {
        presenter.loadProducts(pageIndex, labelId, storeId);
    }

    @Override
    public void initItems(List<DelegateAdapter.Adapter> delegates) {
        productAdapter = new ProductTagAdapter(mContext);
        delegates.add(productAdapter);
        productAdapter.setItems(new ArrayList<>());
        productAdapter.setOnItemClickListener((v, position) -> {
            // Only the productId field is named in the filter passed to JsonUtils when building
            // the web page's parameters.
            String[] paras = new String[]{"productId"};//解析自定义字段
            ActivityHelper.openWebPage(getActivity(), JsonUtils.toJsonWithFilter(productList.get(position), paras), "productDetailNew");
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
        // This is the only screen here that returns a refresh layout; the others return null.
        return mBinding.refreshLayout;
    }

    @Override
    public void initView() {
        presenter = new ProductListPresenter(this);

        storeId = getIntent().getStringExtra("productStoreId");
        labelId = getIntent().getStringExtra("labelId");
        labelName = getIntent().getStringExtra("labelName");
        mBinding.tvLabel.setText(labelName);
        // Opens the label list again so another label can be chosen, and closes this product list.
        mBinding.tvX.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("productStoreId", storeId);
            ActivityHelper.startActivityWithBundle(mContext, LabelActivity.class, bundle);
            finish();
        });
    }

    @Override
    public void listResult(List<ProductCategoryResponse.ResultListBean> result) {
        hideLoading();
        // Keeps the latest page for the click handler, replacing any earlier list.
        productList = result;
        onDataResult(pageIndex, result, productAdapter);
    }

    @Override
    public void onReload() {
        super.onReload();
        showLoading();
        loadData();
    }

    @Override
    public void onBackPressed() {
        // After the normal back handling, starts a new LabelActivity for the same store, so back
        // leads to label selection again.
        super.onBackPressed();
        Bundle bundle = new Bundle();
        bundle.putString("productStoreId", storeId);
        ActivityHelper.startActivityWithBundle(mContext, LabelActivity.class, bundle);
        finish();
    }
}
