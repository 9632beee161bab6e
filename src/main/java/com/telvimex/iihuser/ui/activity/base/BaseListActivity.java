package com.telvimex.iihuser.ui.activity.base;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.telvimex.iihuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.net.callback.PagedListView;
import app.presenter.AdapterList;
import app.presenter.BasePresenter;
import app.adapter.BaseAdapter;
import app.adapter.EmptyAdapter;

import java.util.List;

/**
 * Paged list screen built on a vlayout DelegateAdapter over a list of sub-adapters, inside a
 * SmartRefreshLayout. After the base setup, onCreate links the list to adapterManager, gets the
 * views from the subclass, builds the adapters with an optional footer last, binds them and calls
 * initListeners. Pull-to-refresh resets pageIndex to 1 and calls loadData; load-more calls
 * loadData for the current page. The subclass passes each page to onDataResult, and doOnComplete
 * stops both refresh indicators.
 */
public abstract class BaseListActivity<T extends BasePresenter, V extends ViewDataBinding> extends BaseBindingActivity<T, V> implements PagedListView {
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public AdapterList<DelegateAdapter.Adapter> dataList = new AdapterList<>();
    public DelegateAdapter adapter;
    public VirtualLayoutManager layoutManager;

    /**
     * 1-based page to request next; nextPage raises it only after a page that brought items.
     */
    public int pageIndex = 1;
    public EmptyAdapter footerView;

    @Override
    public void listResult(long reqId, List result) {

    }

    /**
     * The pageIndex argument decides replace or append, while nextPage raises the field. Example:
     * page 1 with 10 items clears the list, adds them and sets the field to 2. An empty page 2
     * only shows a toast and leaves it at 2, so the next load-more asks for page 2 again.
     */
    public void onDataResult(int pageIndex, List result, BaseAdapter adapter) {
        if (pageIndex != 1) {
            if (result == null || result.isEmpty()) {
                showText("没有更多了");
            } else {
                adapter.getItems().addAll(result);
                adapter.notifyDataSetChanged();
                showEmpty(false);
                nextPage();
            }
        } else {
            // Page 1 clears first, so a refresh that returns nothing leaves an empty list with the
            // empty footer shown.
            clearItems(adapter);
            adapter.notifyDataSetChanged();
            if (result == null || result.isEmpty()) {
                showEmpty(true);
            } else {
                adapter.getItems().addAll(result);
                adapter.notifyDataSetChanged();
                showEmpty(false);
                nextPage();
            }
        }
    }
    /**
     * 刷新完成
     *
     */
    public void refreshFinish(){
        if(refreshLayout!=null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    public void initAdapter() {
        layoutManager = new VirtualLayoutManager(this);
        adapter = new DelegateAdapter(layoutManager);
        initItems(dataList);

        if (hasFooter()) {
            // Added after the subclass items, so the footer renders last; it starts hidden, and
            // its clicks go to onChildClick.
            footerView = new EmptyAdapter(mContext);
            dataList.add(footerView);
            footerView.setListener((view, position) -> onChildClick(view));
            footerView.setVisible(false);
        }
        adapter.setAdapters(dataList);
    }

    public final void bindRefreshListeners() {
        // With a null refreshLayout no refresh or load-more callbacks exist, and pages only load
        // through loadData calls made elsewhere.
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh());
            refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore());
        }
    }

    public final void bindRecyclerView() {
        if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }
    }


    public void clearItems(BaseAdapter adapter) {
        adapter.getItems().clear();
    }

    public abstract void initItems(List<DelegateAdapter.Adapter> itemList);

    public abstract RecyclerView getRecyclerView();

    public abstract SmartRefreshLayout getRefreshLayout();

    public boolean hasFooter() {
        return true;
    }

    public abstract void initListeners();

    /**
     * Footer clicks on the view with id btn go to onBtnClick; any other click reloads.
     */
    public void onChildClick(View v) {
        if (v.getId() == R.id.btn) {
            onBtnClick(v);
        } else {
            onReload();
        }
    }

    public void onBtnClick(View v) {
    }

    public void onLoadMore() {
        loadData();
    }

    public void nextPage() {
        ++pageIndex;
    }

    public void resetPage() {
        pageIndex = 1;
    }

    public void onRefresh() {
        resetPage();
        loadData();
    }

    @Override
    public void doOnComplete() {
        super.doOnComplete();
        refreshFinish();
    }

    /**
     * oncreate 回调
     *
     * @param savedInstanceState
     * @see android.app.Activity#onCreate(Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // adapterManager only exists after super.onCreate has run doOnCreate; the views are
        // fetched after initView, so mBinding is available to getRecyclerView.
        dataList.setManageList(adapterManager);
        recyclerView = getRecyclerView();
        refreshLayout = getRefreshLayout();
        initAdapter();
        bindRecyclerView();
        bindRefreshListeners();
        initListeners();
    }

    @Override
    public void onReload() {
        super.onReload();
        // Unlike onRefresh this keeps pageIndex, so the reload asks for the current page.
        loadData();
    }

    /**
     * 开始获取数据
     */
    public abstract void loadData();

    @Override
    public void showEmpty(boolean visible) {
        // Shows or hides the footer only, ignoring enableEmpty and the loading overlay; footerView
        // is null when hasFooter returns false.
        footerView.setVisible(visible);
    }

}
