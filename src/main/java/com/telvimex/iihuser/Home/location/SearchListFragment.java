/*
 * Runs paged keyword searches for points of interest and shows them in a pull-to-refresh list;
 * tapping a row hands the item to SelectLocationActivity. startSearch resets pageNum and triggers
 * a refresh, and the refresh and load-more listeners call doSearch, which sends an asynchronous
 * query for pageNum. onPoiSearched then passes the items to showResults. pageNum advances only
 * when a page brings items. The host calls setLocation and setCity before searching.
 */
package com.telvimex.iihuser.Home.location;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.telvimex.iihuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.poi.search.PoiAddressAdapter;
import app.base.ui.BaseFragment;
import app.util.ToastUtil;
import core.adapter.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchListFragment extends BaseFragment
        implements PoiSearch.OnPoiSearchListener {

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    public SmartRefreshLayout mRefreshLayout;


    public PoiAddressAdapter adapter;
    public PoiSearch.Query query;// Poi查询条件类
    public PoiSearch poiSearch;// POI搜索
    public String city = "北京";//城市
    public List<PoiItem> items = new ArrayList<>();
    public Context context;
    public int pageNum = 1;
    public String keyword;
    public Double longitude;
    public Double latitude;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_refresh_recycle;

    }

    @Override
    public void initWidget() {
        poiSearch = new PoiSearch(context, query);

        adapter = new PoiAddressAdapter(R.layout.item_address, items);
        // The host activity must be a SelectLocationActivity, or this cast throws
        // ClassCastException.
        adapter.setOnItemClickListener((adp, view, position) -> {
            ((SelectLocationActivity) getActivity()).goItemAndClose(items.get(position));
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(adapter);
        // Pull-to-refresh always restarts at page 1, so showResults clears old rows before adding
        // new ones.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            doSearch();
        });
        // Load-more uses pageNum as nextPage left it; for example after page 1 returned items,
        // pageNum is 2 and this requests page 2.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            doSearch();
        });
    }

    @Override
    public void loadData() {


    }


    /**
     * 根据页码显示搜索结果
     *
     * @param requestCode 页码
     * @param results     结果
     */
    public void showResults(int requestCode, List results, BaseQuickAdapter adapter) {
        // requestCode is the page just searched: page 1 replaces the list and shows the empty
        // state when nothing came back; a later page appends, and an empty later page only shows a
        // toast and leaves pageNum unchanged, so the next load-more asks for the same page again.
        if (requestCode == 1) {
            clearAdapter(adapter);
            adapter.notifyDataSetChanged();
            if (results == null || results.isEmpty()) {
                //没有结果
                showEmpty(true);
            } else {
                //设置值
                adapter.getData().addAll(results);
                adapter.notifyDataSetChanged();
                showEmpty(false);
                //进入下一页
                nextPage();
            }
        } else {
            //判断数据是否为空
            if (results == null || results.isEmpty()) {
                //没有结果
                showText("没有更多了");
            } else {
                //设置值
                adapter.getData().addAll(results);
                adapter.notifyDataSetChanged();
                showEmpty(false);
                nextPage();
            }

        }


    }

    /**
     * 如果在活动中没有显示空白布局是重写
     */
    public void showEmpty(boolean isShow) {

    }

    /**
     * 是否已设置位置
     */
    public boolean hasLocation() {
        // Both coordinates stay null until setLocation runs; SelectLocationActivity will not open
        // search until then.
        return longitude != null && latitude != null;
    }

    /**
     * 如果在活动中需要清楚适配器的数据，需要重写
     */
    public void clearAdapter(BaseQuickAdapter adapter) {
        adapter.getData().clear();
    }

    /**
     * 进行查询
     */
    public final void doSearch() {
        // No category is given, only the keyword and city, and city keeps its initial value until
        // setCity is called.
        query = new PoiSearch.Query(keyword, "", city);//关键词
        query.setPageNum(pageNum);// 当前页面
        query.setPageSize(25);// 设置每页最多返回多少条poiitem
        poiSearch.setQuery(query);
        // Results come back later through onPoiSearched, which reads pageNum to tell which page
        // arrived.
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();// 异步搜索
    }

    public void nextPage() {
        pageNum++;
    }

    public void setCity(String _city) {
        city = _city;
    }

    public void startSearch(String keyword) {
        pageNum = 1;
        this.keyword = keyword;
        // autoRefresh fires the refresh listener, which runs doSearch with page 1.
        mRefreshLayout.autoRefresh();
    }

    public void setLocation(double longitude, double latitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // A null result leaves the list untouched and rCode is not read; the refresh and load-more
        // indicators are finished either way so they stop spinning.
        if (result != null) {
            showResults(pageNum, result.getPois(), adapter);
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    public final void showText(String error) {
        ToastUtil.showToast(error);
    }
}
