/*
 * Paged list screen built on BaseActivity. onCreate finds mRecyclerView and mRefreshLayout, wires
 * pull-to-refresh to refresh() and load-more to loadMore(), then calls initData().
 * handleLoadResult() takes a fetched page and either replaces or appends the adapter's rows,
 * advancing pageIndex only when rows arrived; finishRefreshing() then stops both refresh
 * animations.
 */
package com.telvimex.iihuser.base;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.view.TitleBar;

import app.util.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;
import core.adapter.BaseQuickAdapter;

public abstract class BaseListActivity extends BaseActivity {
    public BaseQuickAdapter adapter;
    public Context context;
    public int pageIndex = 1; // 页码
    public RecyclerView recyclerView;
    public RefreshLayout refreshLayout;

    public abstract void initAdapter();

    public abstract void loadData();

    public abstract void initData();

    public abstract void setupTitleBar(TitleBar titlebar);

    // 给子类提供清空data的方法
    public void clearAdapterData(BaseQuickAdapter adapter) {
        // Clears the adapter's list in place without notifying; the caller notifies afterwards, as
        // handleLoadResult does.
        adapter.getData().clear();
    }

    // 给子类提供加载更多的方法
    public void loadMore() {
        loadData();
    }

    // 通用的增加页码逻辑
    public void increasePageIndex() {
        pageIndex++;
    }

    // 通用的重置页码逻辑
    public void resetPageIndex() {
        pageIndex = 1;
    }

    // 通用的刷新逻辑
    public void refresh() {
        // Resets pageIndex before loadData so the load starts again from the first page.
        resetPageIndex();
        loadData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setupRecyclerView, whose LinearLayoutManager is built from this context.
        context=this;

        recyclerView = findViewById(R.id.mRecyclerView);
        // initAdapter must assign adapter here; it is attached only if it is non-null when
        // setupRecyclerView runs.
        initAdapter();
        setupRecyclerView(recyclerView);

        refreshLayout = (RefreshLayout) findViewById(R.id.mRefreshLayout);

        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
            refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());
        }
        setupTitleBar((TitleBar)null);
        initData();
    }

    public void showText(String text){
        ToastUtil.showToast(text);
    }

    /**
     * Example: with pageIndex 1, a page of 10 rows clears the list, shows the 10 rows and moves
     * pageIndex to 2; an empty page 1 shows the empty state and leaves pageIndex at 1; an empty
     * later page only toasts and keeps the existing rows.
     */
    public void handleLoadResult(int page, List data, BaseQuickAdapter adapter) {
        // 页码为1表示重新刷新数据
        if (page == 1) {
            clearAdapterData(adapter); // 清空data
            // The clear is notified before any new rows are added, so an empty result still
            // removes stale rows from the screen.
            adapter.notifyDataSetChanged(); // 通知移除所有data
            // 检查data数据
            if (null == data || data.isEmpty()) {
                showEmpty(true);
            } else {
                adapter.getData().addAll(data); // 增加返回的数据
                adapter.notifyDataSetChanged(); // notify插入新增数据

                showEmpty(false);

                increasePageIndex();
            }
        } else {
            if (null == data || data.isEmpty()) {
                showText("没有更多了");
            } else {
                adapter.getData().addAll(data); // 增加返回的数据
                adapter.notifyDataSetChanged(); // notify插入新增数据

                showEmpty(false);

                increasePageIndex();
            }
        }
    }

    // 给子类提供一个方法在请求到数据后停止刷新
    public void finishRefreshing() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(); // 停止头部刷新
            refreshLayout.finishLoadMore();   // 停止底部加载
        }
    }

    public void showEmpty(boolean show) {
    }

    /**
     * 设置 RecyclerView 的布局管理器和适配器
     */
    public void setupRecyclerView(RecyclerView recyclerView) {
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        if (adapter != null) {
                recyclerView.setAdapter(adapter);
            }
        }
    }

}
