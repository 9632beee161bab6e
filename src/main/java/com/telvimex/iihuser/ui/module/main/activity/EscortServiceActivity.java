/*
 * Sets up a refreshable list screen on the shared list base class and passes it the RecyclerView
 * and SmartRefreshLayout from the common_title_list binding. Loading, item setup and listeners are
 * empty, so this screen neither fetches data nor adds list sections.
 */
package com.telvimex.iihuser.ui.module.main.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.ui.activity.base.BaseListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.databinding2.RefreshListBinding;
import app.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The first type argument is the plain BasePresenter, so no presenter type is bound for this screen.
 */
public class EscortServiceActivity extends BaseListActivity<BasePresenter, RefreshListBinding> {

    private List employees = new ArrayList();
    private List records = new ArrayList();

    @Override
    public int setLayoutId() {
        return R.layout.common_title_list;
    }

    @Override
    public void initView() {
        mBinding.titleBar.setTitle("");
    }


    @Override
    public void loadData() {

    }

    /**
     * Nothing is added to items, unlike the other list screens, which add their adapters here.
     */
    @Override
    public void initItems(List items) {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public RecyclerView getRecyclerView() {
        return mBinding.recyclerView;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return mBinding.refreshLayout;
    }

}
