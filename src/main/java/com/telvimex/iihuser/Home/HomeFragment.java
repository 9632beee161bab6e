/*
 * Drives a home screen that lists stores, loads a home layout for the chosen store and fills
 * product grids, a package grid, category tabs and a product list from it. A pull-to-refresh first
 * loads the store list, checks the first store and then requests that store's home data, which
 * applyHomeResponse spreads over the views section by section. The fields hospitalList,
 * currentIndex, storeId, storeName, labelId and labelIds describe the checked store and are read
 * by every click handler that opens another screen. The loadingHome and loadingProducts flags keep
 * a store or tab switch from starting while a request is still pending. loadData must run first,
 * because it creates the API client, the lists, the adapters and the view arrays that every later
 * method uses.
 */
package com.telvimex.iihuser.Home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.telvimex.iihuser.R;
import com.telvimex.iihuser.data.api.App.IAppApiIpml;
import com.telvimex.iihuser.data.api.IApiCallbackListener;
import com.telvimex.iihuser.data.api.model.HomeValueModel;
import com.telvimex.iihuser.response.HomeResponse;
import com.telvimex.iihuser.response.HospitalResponse;
import com.telvimex.iihuser.response.LabelResponse;
import com.telvimex.iihuser.response.OrderResponse;
import com.telvimex.iihuser.response.ProductCategoryResponse;
import com.telvimex.iihuser.response.UserInfoResponse;
import com.telvimex.iihuser.view.SlidingTabLayout;
import com.telvimex.iihuser.web.WebActivity;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;

import app.base.ui.BaseFragment;
import app.model.state.GridCell;
import app.ui.adapter.HomeValueAdapter;
import app.ui.adapter.LabelAdapter;
import app.ui.adapter.ProductDescAdapter;
import app.ui.adapter.StoreAdapter;
import app.ui.dialog.DoctorSelectDialog;
import app.util.ActivityHelper;
import app.util.CollectionUtils;
import app.util.ImageLoadUtils;
import app.util.JsonUtils;
import app.util.PreferenceStore;
import app.util.ToastUtil;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
@Deprecated
public class HomeFragment extends BaseFragment {

    @BindView(R.id.ivBgParent1)
    public ImageView ivBgParent1;
    @BindView(R.id.ivIcon1)
    public ImageView ivIcon1;
    @BindView(R.id.ivIcon2)
    public ImageView ivIcon2;
    @BindView(R.id.tv1)
    public TextView tv1;
    @BindView(R.id.tv2)
    public TextView tv2;
    @BindView(R.id.tv3)
    public TextView tvDoorServ;//上门服务
    @BindView(R.id.ivBgParent2)
    public ImageView ivBgParent2;
    @BindView(R.id.tv8)
    public TextView tvEscort;//陪诊服务
    @BindView(R.id.ivBg1)
    public ImageView ivBg1;
    @BindView(R.id.ivBg2)
    public ImageView ivBg2;
    @BindView(R.id.ivBg4)
    public ImageView ivBg4;
    @BindView(R.id.ivBg5)
    public ImageView ivBg5;
    @BindView(R.id.ivBg6)
    public ImageView ivBg6;
    @BindView(R.id.ivBg7)
    public ImageView ivBg7;
    @BindView(R.id.ivIcon4)
    public ImageView ivIcon4;
    @BindView(R.id.ivIcon5)
    public ImageView ivIcon5;
    @BindView(R.id.tv4)
    public TextView tv4;
    @BindView(R.id.tv5)
    public TextView tv5;
    @BindView(R.id.tv6)
    public TextView tv6;
    @BindView(R.id.tv7)
    public TextView tv7;
    @BindView(R.id.product_recycler)
    public RecyclerView productRecycler;
    @BindView(R.id.packageRecycler)
    public RecyclerView packageRecycler;
    @BindView(R.id.hospital_recycler)
    public RecyclerView hospitalRecycler;
    @BindView(R.id.tabLayout)
    public SlidingTabLayout tabLayout;
    @BindView(R.id.hospital_type_recycler)
    public RecyclerView hospitalTypeRecycler;
    @BindView(R.id.home_type_recycler)
    public RecyclerView homeTypeRecycler;
    @BindView(R.id.home_order_recycler)
    public RecyclerView homeOrderRecycler;
    @BindView(R.id.homeFreshView)
    public SmartRefreshLayout mRefreshlayout;


    /**
     * Filled in loadData with the same resolved drawable id twice.
     */
    public ArrayList<Integer> bannerIds = new ArrayList<>();
    /**
     * Sections of the latest applied home response, or null after a store switch clears the
     * screen; click handlers read it when the tap happens, so they follow the latest response.
     */
    public List<HomeResponse.ResultListBean> homeResults;
    /**
     * Result list of the first store only, reused by selectHospital within 40 seconds of its load.
     */
    public List<HomeResponse.ResultListBean> cachedHomeResults;
    /**
     * The first title is the tab section's own name, followed by one title per child category.
     */
    public String[] tabTitles;

    @BindView(R.id.change_url)
    public Button button;
    @BindView(R.id.viewSheet)
    public View viewSheet;
    @BindView(R.id.viewNetErr)
    public View viewNetErr;
    @BindView(R.id.viewMainContent)
    public View viewMainContent;

    @BindView(R.id.mv_order)
    public MarqueeView mvOrder;//待办项消息
    @BindView(R.id.mv_order_bg)
    public RelativeLayout mvOrderBg;

    /**
     * Request orders from the last successful order query, used to build the marquee notices.
     */
    public List<OrderResponse.ReqOrdListBean> orderList;

    public TextView[] topProductViews;
    public ImageView[] topIconViews;
    public ImageView[] topBgViews;

    /**
     * These stay empty until the store list loads; label taps and openLabelDetail do nothing while
     * labelId is empty.
     */
    public String storeId = "", labelId = "", storeName = "";
    /**
     * Taken from home sections 0 and 1 and passed as "labelId" when the two large parent images
     * are tapped.
     */
    public String defaultLabelId, secondDefaultLabelId;
    public TextView[] bottomProductViews;
    public ImageView[] bottomBgViews;

    /**
     * Index into hospitalList of the checked store.
     */
    public int currentIndex = 0;
    /**
     * Time in milliseconds when applyHomeResponse last got non-null results while the first store
     * was checked.
     */
    public long lastLoadTime = 0;
    /**
     * selectHospital refuses to run while either flag is true, and tab changes are refused while
     * loadingHome is true.
     */
    public boolean loadingHome = false;
    public boolean loadingProducts = false;

    public StoreAdapter hospitalAdapter;
    public List<HospitalResponse.ProductStoreListBean> hospitalList;
    public LabelAdapter labelAdapter;
    public List<LabelResponse.ResultListBean> labelList;
    public List<LabelResponse.ResultListBean> orderLabelList;
    public ProductDescAdapter productAdapter;
    public List<ProductCategoryResponse.ResultListBean> productList;

    /**
     * Holds the current store's "_ALFL" id, or after a label tap only that label's category id; it
     * is passed to other screens as "labellist".
     */
    public ArrayList<String> labelIds;

    public DoctorSelectDialog shareHelper;
    public IAppApiIpml appApi;
    public Gson gson;

    public HomeValueAdapter packageAdapter;

    public List<HomeValueModel> packageList;

    @BindView(R.id.home_search_label)
    public TextView searchLabel;
    @BindView(R.id.llNoData)
    public LinearLayout llNoData;
    /**
     * Starts at 0, so the first label tap unchecks item 0 before it checks the tapped item.
     */
    public int selectedLabelIndex;
    @BindView(R.id.tvMoreHospital)
    public View tvMoreHospital;

    /**
     * Set only by the GridCell event with column 13 and row 1; the video and product-share taps do
     * nothing while it is null.
     */
    public UserInfoResponse userInfo;

    /**
     * Shows the refresh animation and the main content, then loads home data for storeId; the
     * callbacks clear loadingHome so that store and tab switching unlock again.
     */
    public final void requestHomeData() {
        mRefreshlayout.autoRefreshAnimationOnly();
        applyContentVisibility(false);
        loadingHome = true;
        appApi.getHomeData(storeId, "", new IApiCallbackListener<HomeResponse>() {
            @Override
            public void onSuccess(HomeResponse response) {
                loadingHome = false;
                mRefreshlayout.finishRefresh();
                // The checked store's role type decides whether the normal block shows, and this
                // call needs hospitalList to hold an entry at currentIndex.
                applyNormalVisibility(hospitalList.get(currentIndex).getRoleTypeId());
                // Only the first store's results are cached, because the cache path in
                // selectHospital is taken only for position 0.
                if (currentIndex == 0 && null != response) {
                    cachedHomeResults = response.getResultList();
                }
                applyHomeResponse(response);
            }

            @Override
            public void onFailure(String code, String msg) {
                loadingHome = false;
                mRefreshlayout.finishRefresh();
                // The error view replaces the content, and tapping it retries the request.
                applyContentVisibility(true);
            }
        });
    }

    //请求医院列表
    public final void requestHospitalList() {
        // Loads the stores for a fixed store code, replaces hospitalList, checks the first store
        // and then chains into requestHomeData.
        applyContentVisibility(false);
        appApi.queryRelHospital("SJ88888888", "", new IApiCallbackListener<HospitalResponse>() {
            @Override
            public void onSuccess(HospitalResponse response) {
                hospitalList.clear();
                // Only the first entry gets currentIndex and the check flag; the other entries
                // keep whatever check flag the response carried.
                for (int i = 0; i < response.getProductStoreList().size(); i++) {
                    if (i == 0) {
                        currentIndex = i;
                        response.getProductStoreList().get(0).setCheck(true);
                    }
                    hospitalList.add(response.getProductStoreList().get(i));
                }
                hospitalAdapter.notifyDataSetChanged();

                storeId = hospitalList.get(0).getStoreId();
                // The previous store's id is removed from labelIds (first occurrence only) before
                // the new one is added, so a storeId of "S1" leaves "S1_ALFL" in the list.
                labelIds.remove(labelId);
                labelId = storeId + "_ALFL";
                labelIds.add(labelId);
                storeName = hospitalList.get(0).getStoreName();
                // Home data is requested only here, after storeId is known, because getHomeData is
                // keyed by it.
                requestHomeData();

            }

            @Override
            public void onFailure(String code, String msg) {
                // A failed store list stops the spinner and shows the error view; no home data is
                // requested.
                mRefreshlayout.finishRefresh();
                applyContentVisibility(true);

            }
        });
    }

    //请求标签列表
    public final void requestLabels() {
        // Saves the label list as fastjson text under the "home_labels" preference key, then shows
        // it in the label row; a failure leaves the list as it was.
        appApi.labelQuery("", new IApiCallbackListener<LabelResponse>() {
            @Override
            public void onSuccess(LabelResponse response) {
                PreferenceStore.getDefault(getContext()).putString("home_labels", JSON.toJSONString(response.getResultList()));
                // Replaces the whole list, so a repeated reply does not add the labels again. The
                // refresh handler only calls this when labelList is empty.
                labelList.clear();
                labelList.addAll(response.getResultList());
                labelAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String code, String msg) {
            }
        });
    }

    //按分类加载产品列表
    public final void requestProductsByCategory(String productCategoryId) {
        // Loads the products of one child category for the current store and replaces productList;
        // loadingProducts blocks store switches until the reply arrives.
        mRefreshlayout.autoRefreshAnimationOnly();
        loadingProducts = true;
        // Hidden before the request, so on failure the view stays hidden and productList keeps its
        // old items.
        llNoData.setVisibility(View.INVISIBLE);
        appApi.getCateProduct(storeId, productCategoryId, "", "", new IApiCallbackListener<ProductCategoryResponse>() {
            @Override
            public void onSuccess(ProductCategoryResponse response) {
                loadingProducts = false;
                mRefreshlayout.finishRefresh();
                productList.clear();
                productList.addAll(response.getResultList());
                productAdapter.notifyDataSetChanged();
                if (productList.isEmpty()) {
                    llNoData.setVisibility(View.VISIBLE);
                } else {
                    llNoData.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                loadingProducts = false;
                mRefreshlayout.finishRefresh();
            }
        });
    }

    /**
     * Each part is optional: a null view or an empty URL skips that part. The catch order matters,
     * because NumberFormatException is a subclass of IllegalArgumentException and has to be caught
     * first to get the fallback size.
     */
    public final void bindProductItem(ImageView backImg, ImageView topImg, TextView title, String color, String backUrl, String topUrl, String size) {
        if (backImg != null && !TextUtils.isEmpty(backUrl)) {
            ImageLoadUtils.loadFillImage(getActivity(), backUrl, backImg);
        }
        if (topImg != null && !TextUtils.isEmpty(topUrl)) {
            ImageLoadUtils.loadFillImage(getActivity(), topUrl, topImg);
        }
        if (title != null) {
            try {
                if (!TextUtils.isEmpty(color))
                    title.setTextColor(Color.parseColor(color));
                if (!TextUtils.isEmpty(size)) {
                    // Removes every "sp", so "14sp" becomes "14" and the text size is 14; a value
                    // like "big" fails to parse and the size falls back to 13.
                    if(size.contains("sp"))
                        size=size.replaceAll("sp","");
                    int desSize = Integer.parseInt(size);
                    // The int is widened to the float overload, which TextView reads as scaled
                    // pixels.
                    title.setTextSize(desSize);
                }
            } catch (NumberFormatException e) {
                title.setTextSize(13);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }


    @OnClick(R.id.change_url)
    public void changeUrl() {
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra("url", "uploadPerson");
        intent.putExtra("params", "");
        startActivity(intent);
    }

    /**
     * Switches the checked store. When a different store is picked, the old content is wiped
     * first: applyHomeResponse(null) takes its empty branch and the tab titles are cleared.
     */
    public final void selectHospital(int position) {
        if(loadingHome||loadingProducts){
            ToastUtil.showToast("加载中，请稍后");
            return;
        }
        // 切换门店时清空缓存界面，避免显示旧数据
        if (currentIndex != position) {
            applyHomeResponse(null);
            llNoData.setVisibility(View.INVISIBLE);
            tabLayout.setTitles(new String[]{});
        }

        // The old store is unchecked before the new one is checked, so picking the same position
        // leaves that store checked.
        hospitalList.get(currentIndex).setCheck(false);
        hospitalList.get(position).setCheck(true);
        currentIndex = position;
        storeName = hospitalList.get(position).getStoreName();
        storeId = hospitalList.get(position).getStoreId();

        // Same label swap as in requestHospitalList; if a label tap had replaced labelIds, the
        // remove finds nothing and the store id is simply added.
        labelIds.remove(labelId);
        labelId = storeId + "_ALFL";
        labelIds.add(labelId);

        hospitalAdapter.notifyDataSetChanged();
        // 有缓存且在40秒内不刷新，否则重新请求接口
        if (position == 0 && cachedHomeResults != null
                && System.currentTimeMillis() - lastLoadTime < 40 * 1000) {
            homeResults = cachedHomeResults;
            HomeResponse homeResponse = new HomeResponse();
            homeResponse.setResultList(homeResults);
            // applyHomeResponse resets lastLoadTime for store 0, so the old time is saved and
            // restored to keep the 40 second window counted from the real network load, not from a
            // cache reuse.
            long loadedAt = lastLoadTime;
            applyHomeResponse(homeResponse);
            lastLoadTime = loadedAt;
        } else {
            requestHomeData();
        }
    }


    /**
     * Consumes the home sections in order with a running index. For role type "60002", sections 0
     * and 1 fill the top and bottom grids and the index starts at 2; otherwise it starts at 0. Up
     * to two package sections follow, then one tab section. Example: "60002" with five sections
     * gives 0 top, 1 bottom, 2 and 3 packages, 4 tabs; another role with three sections gives 0
     * and 1 packages, 2 tabs.
     */
    public final void applyHomeResponse(HomeResponse homeResponse) {
        homeResults = homeResponse == null ? null : homeResponse.getResultList();
        if (currentIndex == 0 && null != homeResults) {
            lastLoadTime = System.currentTimeMillis();
        }

        int index = 0;
        if(null!=homeResults&&!homeResults.isEmpty()) {
            if ("60002".equals(hospitalList.get(currentIndex).getRoleTypeId())) {
                HomeResponse.ResultListBean topResultListBean = homeResults.get(0);
                applyNormalVisibility(hospitalList.get(currentIndex).getRoleTypeId());
                // Slots beyond the product count are hidden; with three products, slot 3 (tv5)
                // becomes invisible.
                for (int i = 0; i < topProductViews.length; i++) {
                    if (i < topResultListBean.getProductList().size()) {

                        topProductViews[i].setVisibility(View.VISIBLE);
                        ProductCategoryResponse.ResultListBean productBean = topResultListBean.getProductList().get(i);
                        topProductViews[i].setText(productBean.getProductName());
                        bindProductItem(topBgViews[i], topIconViews[i], topProductViews[i],
                                productBean.getFontColor(), productBean.getProductBackImageUrl(), productBean.getProductIconImageUrl(),
                                productBean.getFontSize());
                    } else {
                        topProductViews[i].setVisibility(View.INVISIBLE);
                    }
                }
                defaultLabelId=topResultListBean.getDefaultLable();

                tvDoorServ.setText(topResultListBean.getCtlgName());

                // Only the parent background is set here, because title is null and so the color
                // and size arguments are ignored.
                bindProductItem(ivBgParent1, null, null, "", topResultListBean.getCategoryImageUrl(), "", topResultListBean.getFontSize());
                // The bottom section is optional; with only one section the bottom views keep
                // their earlier content, and index still becomes 2.
                if (homeResults.size() > 1) {
                    HomeResponse.ResultListBean bottomResultListBean = homeResults.get(1);
                    bindProductItem(ivBgParent2, null, null, "", bottomResultListBean.getCategoryImageUrl(), null, bottomResultListBean.getFontSize());
                    for (int i = 0; i < bottomProductViews.length; i++) {
                        if (i < bottomResultListBean.getProductList().size()) {
                            bottomProductViews[i].setVisibility(View.VISIBLE);
                            ProductCategoryResponse.ResultListBean productBean = bottomResultListBean.getProductList().get(i);
                            bottomProductViews[i].setText(productBean.getProductName());
                            bindProductItem(bottomBgViews[i], null, bottomProductViews[i],
                                    productBean.getFontColor(), productBean.getProductBackImageUrl(), productBean.getProductIconImageUrl(),
                                    productBean.getFontSize());
                        } else {
                            bottomProductViews[i].setVisibility(View.INVISIBLE);
                        }
                    }
                    tvEscort.setText(bottomResultListBean.getCtlgName());
                    secondDefaultLabelId=bottomResultListBean.getDefaultLable();
                }
                index = 2;
            }
            // Each package section adds a header item of type 1, which spans both grid columns,
            // followed by type 0 product items that carry the product for clicks.
            packageList.clear();
            if (homeResults.size() > index) {

                HomeResponse.ResultListBean resultListBean = homeResults.get(index);
                packageList.add(new HomeValueModel(1, resultListBean.getCtlgName(), "", "", "", null));
                List<ProductCategoryResponse.ResultListBean> preferentialList = resultListBean.getProductList();
                for (int i = 0; i < preferentialList.size(); i++) {
                    // The first package section alternates two color pairs by position: three
                    // products get blue, amber, blue.
                    int type = i % 2;
                    packageList.add(new HomeValueModel(0, preferentialList.get(i).getProductName(), String.valueOf(preferentialList.get(i).getTotalPrice()),
                            type == 0 ? "#F2F7FF" : "#FFF6E8", type == 0 ? "#5E8CEC" : "#C88E3F",  preferentialList.get(i)));
                }
                index += 1;
            }
            if (homeResults.size() > index) {
                HomeResponse.ResultListBean resultListBean2 = homeResults.get(index);
                packageList.add(new HomeValueModel(1, resultListBean2.getCtlgName(), "", "", "", null));
                List<ProductCategoryResponse.ResultListBean> preferentialList2 = resultListBean2.getProductList();
                for (int i = 0; i < preferentialList2.size(); i++) {
                    // Products of the second package section all use one fixed color pair.
                    packageList.add(new HomeValueModel(0, preferentialList2.get(i).getProductName(), String.valueOf(preferentialList2.get(i).getTotalPrice()), "#FFF3F5", "#E5717F", preferentialList2.get(i)));
                }
                index += 1;
            }
            packageAdapter.notifyDataSetChanged();
            // The tab section is applied only when it has child categories; otherwise the tabs and
            // productList keep their previous content.
            if (homeResults.size() > index && !CollectionUtils.isNullOrEmpty(homeResults.get(index).getChild())) {
                List<HomeResponse.ChildBean> categoryChildren = homeResults.get(index).getChild();
                // Example: a section "A" with children "B" and "C" gives the titles ["A", "B",
                // "C"], and tab 0 shows A's own products.
                tabTitles = new String[categoryChildren.size() + 1];
                tabTitles[0] = homeResults.get(index).getCtlgName();
                for (int i = 0; i < categoryChildren.size(); i++) {
                    tabTitles[i + 1] = categoryChildren.get(i).getCtlgName();
                }

                initTabLayout();
                productList.clear();
                // The section's own products fill the list under tab 0; an empty section shows the
                // no-data view.
                if (CollectionUtils.isNullOrEmpty(homeResults.get(index).getProductList())) {
                    llNoData.setVisibility(View.VISIBLE);
                } else {
                    productList.addAll(homeResults.get(index).getProductList());
                }
                productAdapter.notifyDataSetChanged();
            }
        }else {
            // A null or empty result hides the normal block and clears the packages, the tabs and
            // the product list.
            applyNormalVisibility(null);
            packageList.clear();
            packageAdapter.notifyDataSetChanged();
            tabTitles=new String[]{};
            initTabLayout();
            productAdapter.getData().clear();
            productAdapter.notifyDataSetChanged();
        }
        // Runs on every path, including the cache path from selectHospital, where no request
        // started a refresh.
        mRefreshlayout.finishRefresh();
    }

    /**
     * Exactly one of the main content and the error view is visible after each call.
     */
    public final void applyContentVisibility(boolean showError) {
        if (showError) {
            viewMainContent.setVisibility(View.GONE);
            viewNetErr.setVisibility(View.VISIBLE);
        } else {
            viewMainContent.setVisibility(View.VISIBLE);
            viewNetErr.setVisibility(View.GONE);
        }
    }

    /**
     * viewNormal shows only for role type "60002"; a null code hides it.
     */
    public final void applyNormalVisibility(String code) {
        if ("60002".equals(code)) {
            viewNormal.setVisibility(View.VISIBLE);
        } else {
            viewNormal.setVisibility(View.GONE);
        }
    }
    @BindView(R.id.viewNormal)
    public View viewNormal;
    /**
     * The last tab the user chose; it starts at 0.
     */
    public int tabIndex;
    /**
     * Sets the titles, selects the first tab and installs a listener, replacing the listener from
     * any earlier call. Tab 0 shows the tab section's own products from homeResults, and tab n
     * requests the products of child n-1 from the server.
     */
    public final void initTabLayout() {

        tabLayout.setTitles(tabTitles);
        tabLayout.selectTab(0);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(final int position) {
                // Reselecting the current tab does nothing, and during a home load the previous
                // tab is selected again so the strip matches what is shown.
                if(position==tabIndex)
                    return;
                if (loadingHome) {
                    tabLayout.selectTab(tabIndex);
                    ToastUtil.showToast("加载中，请稍后");
                    return;
                }
                tabIndex = position;

                // The tab section index mirrors applyHomeResponse when both package sections are
                // present: 2 normally, and 4 for role type "60002", which adds the top and bottom
                // sections.
                int index=2;
                if("60002".equals(hospitalList.get(currentIndex).getRoleTypeId())){
                    index=4;
                }
                // This return comes after tabIndex was updated, so the strip keeps the new tab
                // with nothing loaded.
                if (null == homeResults || homeResults.size() <= index) {
                    return;
                }
                    final HomeResponse.ResultListBean resultListBean = homeResults.get(index);
                if (position == 0) {
                    if (null == homeResults || null == resultListBean || null == resultListBean.getProductList()) {
                        return;
                    }
                    productList.clear();
                    productList.addAll(resultListBean.getProductList());
                    productAdapter.notifyDataSetChanged();
                    llNoData.setVisibility(productList.isEmpty() ? View.VISIBLE : View.INVISIBLE);
                } else {
                    // Example: tab 2 maps to child index 1, so the second child's ctlgId is
                    // requested.
                    final int childIndex = position - 1;
                    if (homeResults.size() > index && null != resultListBean.getChild() && resultListBean.getChild().size() > childIndex) {
                        HomeResponse.ChildBean childBean = resultListBean.getChild().get(childIndex);
                        requestProductsByCategory(childBean.getCtlgId());
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Picks the to-door or the escort screen from isToDoor and passes the current labels and store
     * together with the product's default label, internal name and type.
     */
    public final void openProductActivity(ProductCategoryResponse.ResultListBean item, boolean isToDoor) {
        Intent intent = new Intent(getActivity(), isToDoor ? ToDoorerviceActivity.class : EscortServiceActivity.class);
        intent.putExtra("labellist", labelIds);
        intent.putExtra("isList", true);
        intent.putExtra("isToDoor", isToDoor);
        intent.putExtra("title", item.getInternalName());
        intent.putExtra("labelId", item.getDefaultLable());
        intent.putExtra("productStoreId", storeId);
        intent.putExtra("productTypeId", item.getProductTypeId());
        startActivity(intent);
    }

    /**
     * isCommon is true when viewNormal is visible, that is when the checked store has role type
     * "60002".
     */
    public final void openLabelDetail() {
        if (TextUtils.isEmpty(labelId)) {
            return;
        }
        Intent intent = new Intent(getActivity(), LabelsDetailActivity.class);
        intent.putExtra("labellist", labelIds);
        intent.putExtra("productStoreId", storeId);
        intent.putExtra("isCommon",viewNormal.getVisibility()==View.VISIBLE);
        startActivity(intent);
    }

    @Override
    public void initWidget() {
        searchLabel.setOnClickListener(v -> {
            getActivity().startActivity(new Intent(getActivity(), LabelSearchActivity.class));
        });
    }

    public final void openProductDetail(ProductCategoryResponse.ResultListBean item ){
        Log.e("test",item.toString());
        // One fixed product id and type pair opens the escort screen directly; every other product
        // gets orderLabelList attached and opens the "productDetailNew" web page with JSON
        // filtered by the "productId" field name.
        if(item.getProductId().equals("2510004")&&item.getProductTypeId().equals("10081")){
            Intent intent = new Intent(getActivity(), EscortServiceActivity.class);
            intent.putExtra("labellist", labelIds);
            intent.putExtra("productStoreId", storeId);
            intent.putExtra("productTypeId", "10081");
            startActivity(intent);
        }else {
            item.setOrderLabelList(orderLabelList);
            String[] s = {"productId"};
            ActivityHelper.openWebPage(getActivity(), JsonUtils.toJsonWithFilter(item, s), "productDetailNew");
        }

    }

    /**
     * To-door products open the list screen when isList is "Y" and the detail page otherwise;
     * escort products always open the list screen.
     */
    public final void onProductClick(ProductCategoryResponse.ResultListBean item, boolean isToDoor) {
        if (isToDoor) {
            if ("Y".equals(item.getIsList())) {
                openProductActivity(item, isToDoor);
            } else {
                openProductDetail(item);
            }
        } else {
            openProductActivity(item, isToDoor);
        }

    }


    /**
     * The parent image opens the escort list with the second section's default label. The slots
     * tv6 and tv7 with backgrounds ivBg6 and ivBg7 map to products 0 and 1 of section 1, and each
     * lambda keeps its slot number in the final copy index.
     */
    public final void initBottomProducts() {
        ivBgParent2.setOnClickListener(view -> {
            Intent intent3 = new Intent(getActivity(), EscortServiceActivity.class);
            intent3.putExtra("labellist", labelIds);
            intent3.putExtra("productStoreId", storeId);
            intent3.putExtra("isList", true);
            intent3.putExtra("isToDoor", false);
            intent3.putExtra("labelId", secondDefaultLabelId);
            startActivity(intent3);
        });
        bottomProductViews = new TextView[]{
                tv6, tv7,
        };
        bottomBgViews = new ImageView[]{
                ivBg6, ivBg7,
        };
        for (int i = 0; i < bottomProductViews.length; i++) {
            final int index = i;
            bottomBgViews[i].setOnClickListener(v -> {
                // The section is read when the tap happens, so taps before a load or after a store
                // switch cleared the screen do nothing.
                if (null != homeResults && homeResults.size() > 1) {
                    HomeResponse.ResultListBean resultListBean = homeResults.get(1);
                    if (resultListBean.getProductList().size() > index) {
                        ProductCategoryResponse.ResultListBean item = resultListBean.getProductList().get(index);
                        onProductClick(item, false);
                    }
                }
            });
        }
    }



    /**
     * Builds a two-column grid of package items in which clicks on headers are ignored, because
     * header models carry a null product.
     */
    public final void initPackageRecycler() {
        packageList = new ArrayList<>();
        packageAdapter = new HomeValueAdapter(R.layout.item_home_package, packageList);
        packageAdapter.setOnItemClickListener((adapter, view, position) -> {
            HomeValueModel  valueModel=packageAdapter.getItem(position);
            ProductCategoryResponse.ResultListBean item=valueModel.getProduct();
            if(null!=item)
                openProductDetail(item);
        });
        GridLayoutManager layoutManager2 = new GridLayoutManager(getActivity(),2);
        packageRecycler.setLayoutManager(layoutManager2);
        packageRecycler.setAdapter(packageAdapter);
        layoutManager2.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                // Example: [header, p1, p2, p3] gives spans 2, 1, 1, 1, so the header fills a row,
                // p1 and p2 share the next row and p3 sits alone.
                return packageList.get(position).getType()==1?2:1;
            }
        });
        packageRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                // Headers stay full width; each product gets 5 px on both sides, so two
                // neighbouring products are 10 px apart, and every item gets 5 px on top.
                if(packageList.get(position).getType()==1) {
                    outRect.left = 0;
                    outRect.right = 0;
                }else{
                    outRect.left = 5;
                    outRect.right = 5;
                }
                outRect.top = 5;
            }
        });
    }

    /**
     * Reads a static int field by name from an R class through reflection; for a static field the
     * argument to getInt is ignored. Any failure, such as an unknown name, returns -1.
     */
    public static int getResourceId(String name, Class<?> clazz) {
        int id = -1;
        try {
            Field field = clazz.getDeclaredField(name); // 反射获取该组件的引用
            id = field.getInt(field); // 获取id的
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @OnClick(R.id.viewSheet)
    public void onAllLabelClick() {
        getActivity().startActivity(new Intent(getActivity(), AllLabelActivity.class));
    }

    /**
     * The parent image opens the to-door list with the first section's default label. The four
     * slots tv1, tv2, tv4 and tv5 map, in that order, to products 0 to 3 of section 0.
     */
    public final void initTopProducts() {
        ivBgParent1.setOnClickListener(view -> {
            Intent intent1 = new Intent(getActivity(), ToDoorerviceActivity.class);
            intent1.putExtra("labellist", labelIds);
            intent1.putExtra("productStoreId", storeId);
            intent1.putExtra("isList", true);
            intent1.putExtra("labelId", defaultLabelId);
            intent1.putExtra("isToDoor", true);
            startActivity(intent1);
        });
        topProductViews = new TextView[]{
                tv1, tv2, tv4, tv5,
        };
        topIconViews = new ImageView[]{
                ivIcon1, ivIcon2, ivIcon4, ivIcon5,
        };
        topBgViews = new ImageView[]{
                ivBg1, ivBg2, ivBg4, ivBg5,
        };
        for (int i = 0; i < topProductViews.length; i++) {
            final int index = i;
            topBgViews[i].setOnClickListener(v -> {

                // A size of at least 1 means the list is not empty; taps before a load or after a
                // cleared screen do nothing.
                if (null != homeResults && homeResults.size() >= 1) {
                    HomeResponse.ResultListBean resultListBean = homeResults.get(0);
                    if (resultListBean.getProductList().size() > index) {
                        ProductCategoryResponse.ResultListBean item = resultListBean.getProductList().get(index);

                        onProductClick(item, true);
                    }
                }
            });
        }
    }

    /**
     * Order matters here: the API client is created before any request, the lists are created
     * before their adapters and before requestLabels, and the init methods fill the view arrays
     * before autoRefresh starts the first load that reaches applyHomeResponse.
     */
    @Override
    public void loadData() {
        shareHelper=new DoctorSelectDialog(getContext());
        appApi = new IAppApiIpml();
        gson=new Gson();
        bannerIds.clear();

        // The same drawable id is added twice; it becomes -1 if the name cannot be found.
        int bj = getResourceId("homepage_banner", R.drawable.class);
        bannerIds.add(bj);
        bannerIds.add(bj);
        orderList = new ArrayList<>();
        appApi.queryRequirementOrderList("1","10","MEMBER","2","", new IApiCallbackListener<OrderResponse>() {
            @Override
            public void onSuccess(OrderResponse response) {
                orderList.clear();
                List<String> noticeList =  new ArrayList<>();
                mvOrderBg.setVisibility(View.VISIBLE);
                mvOrder.setVisibility(View.VISIBLE);
                // An empty order list still shows one fixed notice line.
                if(response.getReqOrdList().size() == 0) {
                    noticeList.add("您当前没有待办事项");
                } else {
                    mvOrderBg.setVisibility(View.VISIBLE);
                    mvOrder.setVisibility(View.VISIBLE);
                    // Notices are built only from the first entry of orderList, with one line per
                    // product of each of its inner orders: two inner orders with three products
                    // each give six lines.
                    orderList.addAll(response.getReqOrdList());
                    // Each notice pairs one request order's appointment date and time with a
                    // product from that request order's own product list. Two request orders with
                    // 3 products each give 6 lines.
                    for (OrderResponse.ReqOrdListBean.ReqOrderListBean p : orderList.get(0).getReqOrderList()) {
                        for (OrderResponse.ReqOrdListBean.ReqOrderListBean.ProductListBean p2 : p.getProductList()) {
                            noticeList.add("待办："+ p.getAppointmentDate() + " " +p.getAppointmentTime() +" " + p2.getProductName());
                        }
                    }

                }
                // The marquee is restarted with the new lines on every successful reply.
                mvOrder.startWithList(noticeList);
            }

            @Override
            public void onFailure(String code, String msg) {

            }
        });

        hospitalList = new ArrayList<>();
        hospitalAdapter = new StoreAdapter(R.layout.item_img_text, hospitalList);
        hospitalRecycler.setNestedScrollingEnabled(false);
        hospitalRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayout.HORIZONTAL, false));
        hospitalRecycler.setAdapter(hospitalAdapter);
        // Store taps go through selectHospital, so they are refused while a load is pending.
        hospitalAdapter.setOnHospitalClickListener((position, view, textView) -> selectHospital(position));
        labelIds = new ArrayList<>();
        orderLabelList=new ArrayList<>();
        labelList = new ArrayList<>();
        labelAdapter = new LabelAdapter(R.layout.item_label, labelList);
        hospitalTypeRecycler.setNestedScrollingEnabled(false);
        hospitalTypeRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayout.HORIZONTAL, false));
        hospitalTypeRecycler.setAdapter(labelAdapter);
        productList = new ArrayList<>();
        productAdapter = new ProductDescAdapter(R.layout.item_product, productList);
        productRecycler.setNestedScrollingEnabled(false);
        productRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayout.VERTICAL, false));
        productRecycler.setAdapter(productAdapter);
        requestLabels();
        // Label taps are ignored until a store has loaded. A tap unchecks the previous label,
        // replaces labelIds with only the tapped category id and opens the label detail screen.
        labelAdapter.setOnItemClickListener((adapter, view, i) -> {
            if(TextUtils.isEmpty(labelId))
                return;
            labelList.get(selectedLabelIndex).setChecked(false);
            selectedLabelIndex=i;
            labelList.get(i).setChecked(true);
            labelIds.clear();
            labelIds.add(labelList.get(i).getProductCategoryId());
            labelAdapter.notifyDataSetChanged();
            openLabelDetail();
        });
        productAdapter.setOnItemClickListener((adapter, view, position) -> {

            openProductDetail(productList.get(position));
        });
        // Needs userInfo already set by the event, then reads it again from the "userRawString"
        // preference. An empty authentication value opens the upload page; otherwise the dialog is
        // loaded with the current labels and store.
        productAdapter.setListener(index -> {
            if(userInfo == null){
                return;
            }
            userInfo = gson.fromJson(PreferenceStore.getDefault(getActivity().getApplicationContext()).getString("userRawString"), UserInfoResponse.class);
            if (userInfo == null) {
                return;
            }

            if(userInfo.getIsAuthentication().equals("")){
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", "uploadPerson");
                intent.putExtra("params", "");
                getActivity().startActivity(intent);
            } else {
                shareHelper.setParams(labelIds, storeName, storeId);
                shareHelper.reload();
            }

        });
        // Opens the full store list with request code 777, which onActivityResult handles, and
        // does nothing before any store has loaded.
        tvMoreHospital.setOnClickListener(v -> {
            if(hospitalList.isEmpty())
                return;
            startActivityForResult(new Intent(getActivity(), HospitalActivity.class), 777);
        });
        viewSheet.setOnClickListener(v -> {
            openLabelDetail();
        });

        initPackageRecycler();
        initBottomProducts();
        initTopProducts();
        mRefreshlayout.setOnRefreshListener((refreshlayout) -> {

            // Loads the store list first, which in turn requests home data. Labels are loaded only
            // when none are present.
            requestHospitalList();
            if(labelList.isEmpty())
                requestLabels();
        });
        mRefreshlayout.setEnableLoadMore(false);
        mRefreshlayout.setEnableRefresh(true);
        mRefreshlayout.setEnableOverScrollDrag(true);
        llNoData.setVisibility(View.INVISIBLE);
        // Starts the refresh animation and the refresh listener, which starts the first load
        // chain.
        mRefreshlayout.autoRefresh();
        // With no stores yet the whole chain is retried; otherwise only the home data of the
        // checked store is requested again.
        viewNetErr.setOnClickListener(v -> {
            if(hospitalList.isEmpty())
            mRefreshlayout.autoRefresh();
            else
                requestHomeData();
        });
    }


    /**
     * The isRegistered check keeps a second onResume from registering the fragment twice, which
     * EventBus rejects; the registration lasts until onDestroy.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 777) {
            String hospId= data.getStringExtra("hospitalId");
            if(!TextUtils.isEmpty(hospId)) {
                int position=0;
                for (int i = 0; i < hospitalList.size(); i++)
                    if(hospitalList.get(i).getStoreId().equals(hospId)){
                    position=i;
                    break;
                    }
                selectHospital(position);
        }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GridCell cell) {
        switch (cell.column) {
            case 0:
                switch (cell.row) {
                    case 0:
                        break;
                    case 1:
                        break;
                }
                break;
            case 13:
                switch (cell.row) {
                    case 1:
                        userInfo=gson.fromJson(PreferenceStore.getDefault(getActivity()).getString("userRawString"),UserInfoResponse.class);
                        break;
                }
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.videoImg)
    public void videoImgClick() {
        if(userInfo == null){
            return;
        }
        if(userInfo.getIsAuthentication().equals("")){
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("url", "uploadPerson");
            intent.putExtra("params", "");
            getActivity().startActivity(intent);
        } else {
            shareHelper.setParams(labelIds, storeName, storeId);
            shareHelper.reload();
        }

    }
}
