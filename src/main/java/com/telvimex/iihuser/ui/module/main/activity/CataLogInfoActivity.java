/*
 * Runs a catalog screen that loads one store's catalog in a single refresh and shows one of three
 * states in the shared recyclerView: a list of stores, a no-data view, or a category column beside
 * the products of the selected category. The store, catalog, location and city values come from
 * the intent in setupTitleBar and are sent with every query. initAdapter builds the adapters over
 * the three lists, and the query callback refills those lists in place and then notifies the
 * adapters. Tapping a store replaces the store and catalog ids and queries again, while tapping a
 * category only swaps the product list.
 */
package com.telvimex.iihuser.ui.module.main.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telvimex.iihuser.Home.LabelSearchActivity;
import com.telvimex.iihuser.R;
import com.telvimex.iihuser.base.BaseListActivity;
import com.telvimex.iihuser.data.api.App.IAppApiIpml;
import com.telvimex.iihuser.data.api.IApiCallbackListener;
import com.telvimex.iihuser.response.CatalogResponse;
import com.telvimex.iihuser.response.UserInfoResponse;
import com.telvimex.iihuser.utils.GsonUtil;
import com.telvimex.iihuser.view.TitleBar;
import com.telvimex.iihuser.web.WebActivity;

import com.telvimex.iihuser.ui.module.main.adapter.CategoryAdapter;
import com.telvimex.iihuser.ui.module.main.adapter.ProductAdapter;
import com.telvimex.iihuser.ui.module.main.adapter.StoreInfoAdapter;
import com.telvimex.iihuser.helper.Navigator;
import com.telvimex.iihuser.helper.ParamUtil;
import com.telvimex.iihuser.helper.SpUtil;
import app.ui.dialog.DoctorSelectDialog;

import java.util.ArrayList;
import java.util.List;

public class CataLogInfoActivity extends BaseListActivity {

    @BindView(R.id.llNoData)
    public View llNoData;
    @BindView(R.id.viewSearch)
    public View viewSearch;
    @BindView(R.id.rvLabels)
    public RecyclerView rvLabels;

    @BindView(R.id.bgLine)
    public View bgLine;
    @BindView(R.id.tips)
    public TextView tips;

    //productCategoryInfo adapter
    public CategoryAdapter categoryAdapter;
    //商品的adapter
    public ProductAdapter productAdapter;
    public StoreInfoAdapter storeAdapter;

    //商品类目数据
    public List<CatalogResponse.CategoryInfo> categoryInfos = new ArrayList<>();
    //有关门店数据
    public List<CatalogResponse.StoreInfo> storeInfos = new ArrayList<>();
    //商品的数据
    public List<CatalogResponse.CategoryInfo.ProductList> productInfos = new ArrayList<>();


    public IAppApiIpml catalogApi;

    public String catalogId;

    public String longitudeTo;
    public String latitudeTo;
    public String cityCode;

    public String productStoreId;

    public UserInfoResponse userInfo;
    public DoctorSelectDialog productSelector;


    @Override
    public void setupTitleBar(TitleBar titleBar) {

        // Any extra that was not passed is null and is still sent to the query as it is.
        catalogId = getIntent().getStringExtra("prodCatalogId");

        productStoreId = getIntent().getStringExtra("productStoreId");
        longitudeTo = getIntent().getStringExtra("partyLongitudeTo");
        latitudeTo =  getIntent().getStringExtra("partyLatitudeTo");

        cityCode = getIntent().getStringExtra("cityCode");

        String title = getIntent().getStringExtra("title");

        // A missing or empty title falls back to the fixed default title.
        initToolbar(TextUtils.isEmpty(title)?"家庭医护":title, R.drawable.nav_btn_arrow_black,0);
        // Reads the cached user JSON stored under "userRawString"; the result may be null, and the
        // reserve handler then ignores every tap.
        userInfo = GsonUtil.fromJson(SpUtil.getInstance(context.getApplicationContext()).getString("userRawString"), UserInfoResponse.class);
        productSelector = new DoctorSelectDialog(context);
        setStatusText(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_escort_new;
    }

    @Override
    public void initData() {

        catalogApi = new IAppApiIpml();
        // Starts a refresh and turns off load-more, so only refreshes issue catalog queries.
        refreshLayout.autoRefresh();
        refreshLayout.setEnableLoadMore(false);
    }


    public final void queryCatalogData(){
        catalogApi.queryCatalog(productStoreId, catalogId, longitudeTo, latitudeTo, cityCode, "", new IApiCallbackListener<CatalogResponse>() {
            @Override
            public void onSuccess(CatalogResponse catalogResponse) {
                // "Y" means the catalog has no products: the category column is hidden, and any
                // stores in the response are listed instead.
                if(catalogResponse.getIsEmpty().equals("Y")){
                    //is empty
                    rvLabels.setVisibility(View.GONE);
                    bgLine.setVisibility(View.GONE);
                    if(catalogResponse.getStoreInfo()!=null&&catalogResponse.getStoreInfo().size()>0){
                        tips.setVisibility(View.VISIBLE);
                        //门店列表
                        recyclerView.setVisibility(View.VISIBLE);
                        // The same recyclerView shows both stores and products, so each branch
                        // sets its own adapter and background colour.
                        recyclerView.setAdapter(storeAdapter);
                        llNoData.setVisibility(View.GONE);
                        recyclerView.setBackgroundColor(context.getResources().getColor(R.color.f2));
                        storeInfos.clear();
                        storeInfos.addAll(catalogResponse.getStoreInfo());
                        storeAdapter.notifyDataSetChanged();
                    }else{
                        recyclerView.setVisibility(View.GONE);
                        llNoData.setVisibility(View.VISIBLE);
                    }
                }else if(catalogResponse.getIsEmpty().equals("N")){

                    recyclerView.setAdapter(productAdapter);
                    recyclerView.setBackgroundColor(context.getResources().getColor(R.color.white));

                    rvLabels.setVisibility(View.VISIBLE);
                    bgLine.setVisibility(View.VISIBLE);

                    tips.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    categoryInfos.clear();
                    categoryInfos.addAll(catalogResponse.getCategoryInfo());
                    productInfos.clear();
                    // The first category starts out selected. For example, categories A with 3
                    // products and B with 5 show A's 3 products, with A highlighted.
                    productInfos.addAll(categoryInfos.get(0).getProductList());
                    categoryAdapter.notifyDataSetChanged();
                    productAdapter.notifyDataSetChanged();
                    String categoryId = categoryInfos.get(0).getProductCategoryId();
                    categoryAdapter.setSelectedCategoryId(categoryId);
                }
                // Ends the refresh on success and on failure alike, so the spinner stops whatever
                // the response was.
                finishRefreshing();
            }

            @Override
            public void onFailure(String error, String errorMessage) {
                finishRefreshing();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void showEmpty(boolean isEmpty) {
        super.showEmpty(isEmpty);
        if (isEmpty) {
            llNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadData() {
        queryCatalogData();
    }

    @Override
    public void initAdapter() {

        productAdapter = new ProductAdapter(R.layout.item_cate_product, productInfos);
        productAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {

            CatalogResponse.CategoryInfo.ProductList productInfo = (CatalogResponse.CategoryInfo.ProductList) productAdapter.getData().get(i);

            String productId = "productId";
            // Only the productId field of the tapped product is passed on to the
            // "productDetailNew" route.
            Navigator.open(context, ParamUtil.pickFields(productInfo, new String[]{productId}), "productDetailNew");
        });
        productAdapter.setOnReserveClickListener(position -> {

            // With no user cached at setup, reserve taps do nothing. Otherwise the user is read
            // again so that a change saved since then is used.
            if (userInfo == null) {
                return;
            }

            userInfo = GsonUtil.fromJson(SpUtil.getInstance(context.getApplicationContext()).getString("userRawString"), UserInfoResponse.class);
            if (userInfo == null) {
                return;
            }

            // An empty authentication flag opens the web page "uploadPerson". Any other value sets
            // up the selector dialog with an empty list, an empty string and the current store id,
            // then reloads it.
            if (TextUtils.isEmpty(userInfo.getIsAuthentication())) {
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("url", "uploadPerson");
                intent.putExtra("params", "");
                startActivity(intent);
            } else {
                productSelector.setParams(new ArrayList<>(), "", productStoreId);
                productSelector.reload();
            }


        });
        storeAdapter = new StoreInfoAdapter(R.layout.item_store_info, storeInfos);
        storeAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {

            // The chosen store's ids replace the current ones, so this query and every later
            // refresh use that store's catalog.
            productStoreId = storeInfos.get(i).getStoreId();
            catalogId = storeInfos.get(i).getProdCatalogId();

            loadData();
        });

        //分类数据
        rvLabels.setLayoutManager(new LinearLayoutManager(context));
        categoryAdapter = new CategoryAdapter(context);
        categoryAdapter.setData(categoryInfos);
        rvLabels.setAdapter(categoryAdapter);
        // A category tap sends no request: it swaps the shared product list for that category's
        // products and highlights it.
        categoryAdapter.setOnItemClickListener((view, postion) -> {
            String categoryId = categoryInfos.get(postion).getProductCategoryId();
            categoryAdapter.setSelectedCategoryId(categoryId);
            productInfos.clear();
            productInfos.addAll(categoryInfos.get(postion).getProductList());
            productAdapter.notifyDataSetChanged();
        });

        // The search area opens LabelSearchActivity without passing any extras.
        viewSearch.setOnClickListener(view -> startActivity(new Intent(context,LabelSearchActivity.class)));


    }
}
