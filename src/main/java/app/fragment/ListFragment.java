/*
 * List screen built from a vlayout DelegateAdapter whose sections live in listManager, with
 * SmartRefreshLayout pull-to-refresh and load-more. onCreateView builds the base view first, then
 * asks the subclass for the RecyclerView, the refresh layout and the sections, appends a hidden
 * EmptyAdapter last and attaches everything. pageNo starts at 1, onRefresh resets it, and
 * appendItems advances it each time a page adds rows. The empty state shows as a list section
 * rather than through the loading view.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import app.net.callback.PagedListView;
import app.presenter.AdapterList;
import app.presenter.BasePresenter;
import app.presenter.PresenterManager;
import app.adapter.BaseAdapter;
import app.adapter.EmptyAdapter;

import java.util.List;

public abstract class ListFragment<T extends BasePresenter, V extends ViewDataBinding> extends LazyFragment<T, V> implements PagedListView {
    /**
     * 下拉刷新的控制器
     */
    public SmartRefreshLayout refreshLayout;
    /**
     * 定义的recyclerView
     */
    public RecyclerView recyclerView;
    /**
     * 分页的代码
     */
    public int pageNo = 1;
    /**
     * 列表的总适配器
     */
    public DelegateAdapter adapter;
    /**
     * 构建这个界面，会展示出来不同样式的界面
     */
    public AdapterList<DelegateAdapter.Adapter> listManager = new AdapterList<>();
    public VirtualLayoutManager layoutManager;
    public EmptyAdapter emptyAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentView = super.onCreateView(inflater, container, savedInstanceState);
        // adapterManager is created here and given to listManager, and onDestroyView later clears
        // it.
        listManager.setManageList(adapterManager = new PresenterManager());

        // Called after super.onCreateView, so subclasses can find their views through mBinding or
        // fragmentView.
        this.recyclerView = createRecyclerView();
        this.refreshLayout = createRefreshLayout();

        // setupAdapter must run before initRecyclerView, which attaches the layoutManager and
        // adapter that setupAdapter creates.
        initRefreshListener();
        setupAdapter();
        initRecyclerView();
        return fragmentView;
    }

    /**
     * 用于表示创建RecyclerView的代码
     *
     * @return RecyclerView
     */
    public abstract RecyclerView createRecyclerView();

    /**
     * 用于表示创建RefreshLayout的代码
     *
     * @return SmartRefreshLayout
     */
    public abstract SmartRefreshLayout createRefreshLayout();

    /**
     * 变更下面的适配器
     *
     * @param newList
     */
    public abstract void bindAdapterItems(List<DelegateAdapter.Adapter> newList);

    /**
     * 用于表示加载数据
     */
    public abstract void loadData();

    /**
     * 用于进行构建这个适配器
     */
    public void setupAdapter() {
        // Uses the activity that LazyFragment.onCreate stored in context.
        layoutManager = new VirtualLayoutManager(context);
        adapter = new DelegateAdapter(layoutManager);
        bindAdapterItems(listManager);

        // Added after bindAdapterItems, so the placeholder section sits below the subclass
        // sections; setVisible(false) keeps its count at 0 until showEmpty(true).
        if (useEmptyAdapter()) {
            emptyAdapter = new EmptyAdapter(context);
            listManager.add(emptyAdapter);
            // The two-argument lambda fills the adapter's childClickListener, which bindClick
            // invokes.
            emptyAdapter.setListener((view, position) -> onEmptyClick());
            emptyAdapter.setVisible(false);
        }
        adapter.setAdapters(listManager);
    }

    public boolean useEmptyAdapter() {
        return true;
    }

    public void onEmptyClick() {
        onReload();
    }

    public void onLoadMore() {
        loadData();
    }

    public void onRefresh() {
        // Resets to page 1 before loading; onLoadMore keeps the current pageNo.
        pageNo = 1;
        loadData();
    }

    public final void initRefreshListener() {
        if (this.refreshLayout != null) {
            this.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
                ListFragment.this.onLoadMore();
            });
            this.refreshLayout.setOnRefreshListener(refreshLayout -> {
                ListFragment.this.onRefresh();
            });
        }
    }

    public final void initRecyclerView() {
        if (recyclerView != null) {
            recyclerView.setLayoutManager(this.layoutManager);
            recyclerView.setAdapter(adapter);
        }
    }

    public final void appendItems(BaseAdapter d, List list) {
        // Requires d's items list to be non-null and mutable. Example: after onRefresh, a first
        // page of 10 rows moves pageNo from 1 to 2.
        d.getItems().addAll(list);
        d.notifyDataSetChanged();
        showEmpty(false);
        pageNo++;
    }

    public void handleResult(final int type, final List list, final BaseAdapter d) {
        // Type 1 replaces the contents: clear, then either show the placeholder for an empty page
        // or append. Any other type appends; an empty page there only shows a no-more toast and
        // leaves pageNo unchanged.
        if (type == 1) {
            d.getItems().clear();
            d.notifyDataSetChanged();
            if (list == null || list.isEmpty()) {
                showEmpty(true);
            } else {
                appendItems(d, list);
                showEmpty(false);
            }
        } else {
            if (list == null || list.isEmpty()) {
                showText("没有更多了");
            } else {
                appendItems(d, list);
            }
        }
    }

    @Override
    public void listResult(long totalCount, List list) {

    }

    public void finishRefresh() {
        if (refreshLayout != null) {
            // Stops both the load-more and the refresh indicator, whichever was running.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    public abstract void onLazyLoad();

    @Override
    public void showEmpty(boolean show) {
        // Replaces the loading-view placeholder by toggling the EmptyAdapter section; it ignores
        // enableEmpty and does nothing when useEmptyAdapter returned false.
        if (emptyAdapter != null) {
            emptyAdapter.setVisible(show);
        }
    }

    @Override
    public void doOnComplete() {
        super.doOnComplete();
        finishRefresh();
    }

    @Override
    public void onReload() {
        // Reload uses the current pageNo; only onRefresh resets it.
        super.onReload();
        loadData();
    }

    @Override
    public void lazyLoad() {
        // The one-time lazy load is handed to onLazyLoad.
        onLazyLoad();
    }
}
