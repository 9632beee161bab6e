/*
 * Presents a store's home screen. loadHomeData posts the store id, and the response goes to
 * bindHomeData. bindHomeData flattens categories into the values rows, or turns the first category
 * with children into a tab strip, recording its index in categoryIndex for loadCategoryProducts to
 * reuse. loadNearProducts rebuilds values from a flat product query, and loadNearbyHospitals
 * fetches a page of nearby stores that loadStores sorts off the main thread. Home-specific calls
 * cast the StoreView to HomeView, so the view passed in must implement both.
 */
package app.home.presenter;

import android.text.TextUtils;

import com.telvimex.iihuser.data.Constants;
import com.telvimex.iihuser.data.api.model.HomeValueModel;
import com.telvimex.iihuser.model.response.HomeDataModel;
import com.telvimex.iihuser.model.response.HomeDataModel.CategoryInfoBean;
import com.telvimex.iihuser.model.response.HospitalModel;
import com.telvimex.iihuser.model.response.HospitalModel.ProductStoreListBean;
import com.telvimex.iihuser.response.ProductCategoryResponse;
import com.telvimex.iihuser.response.ProductCategoryResponse.ResultListBean;

import app.presenter.BasePresenter;
import app.download.RequestParams;
import app.download.RequestUtil;
import app.download.ResponseCallback;
import app.net.callback.HomeView;
import app.net.callback.StoreView;
import app.util.CollectionUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomePresenter2 extends BasePresenter<StoreView> {
    /**
     * Cleared on both outcomes of loadHomeData; nothing in this file sets it to true.
     */
    public boolean homeLoading;
    /**
     * Tab titles: the names of the child categories under the category at categoryIndex, rebuilt
     * on each bindHomeData.
     */
    public String[] imageUrls;
    /**
     * Categories from the latest home response; loadCategoryProducts reads the entry at
     * categoryIndex from it.
     */
    public List<CategoryInfoBean> list;
    /** Index in list of the category whose children fill the tab strip; the last entry when none does. */
    public int categoryIndex;
    /**
     * True while a category or nearby-product request is pending; reset on both success and error.
     */
    public boolean loading;
    /**
     * Rows handed to showHomeValues. bindHomeData and loadNearProducts clear and refill this same
     * instance, and getValues returns it rather than a copy, so callers see later rebuilds.
     */
    public List<HomeValueModel> values = new ArrayList();
    /**
     * Cleared in bindHomeData; nothing in this file adds to it.
     */
    public List<ResultListBean> valuesCategory = new ArrayList();

    public HomePresenter2(StoreView view) {
        super(view);
    }

    public void loadHomeData(String storeId) {
        // Clears the requests tracked in disposables before the new home load is added to them.
        this.disposables.clear();
        RequestParams params = new RequestParams();
        params.put("productStoreId", storeId);
        showLoading("加载中");
        RequestUtil.postManaged(this.disposables, new ResponseCallback<HomeDataModel>(Constants.API.HOME_DATA_2) {
            @Override
            public void onError(int errorCode, String message) {
                super.onError(errorCode, message);
                // A failed home load resets the flag and shows the error state instead of any
                // rows.
                HomePresenter2.this.homeLoading = false;
                ((StoreView) HomePresenter2.this.view).showError();
            }

            @Override
            public void onSuccess(HomeDataModel result) {
                HomePresenter2.this.homeLoading = false;
                HomePresenter2.this.bindHomeData(result, storeId);
            }
        }, params);
    }

    public void loadNearbyHospitals(int position, String lng, String lat) {
        RequestParams params = new RequestParams();
        params.put("partyLongitudeTo", lng);
        params.put("partyLatitudeTo", lat);
        params.put("isNearbyClinic", Boolean.TRUE);
        // The page number is the position argument sent as a string, and the page size is fixed at
        // 30.
        params.put("page", String.valueOf(position));
        params.put("pageSize", String.valueOf(30));
        showLoading("加载中");
        RequestUtil.postManaged(this.disposables, new ResponseCallback<HospitalModel>(Constants.API.HOSPITAL_LIST, this.view) {
            @Override
            public void onSuccess(HospitalModel result) {
                // The stores are not shown directly; loadStores sorts them first.
                HomePresenter2.this.loadStores(result.getProductStoreList());
            }
        }, params);
    }

    public void bindHomeData(HomeDataModel dataModel, String storeId) {
        this.values.clear();
        if (dataModel.getCategoryInfo() != null && !dataModel.getCategoryInfo().isEmpty()) {
            this.list = dataModel.getCategoryInfo();
            // Defaults to the last category, so a response of 4 categories with no children leaves
            // categoryIndex at 3.
            this.categoryIndex = this.list.size() - 1;
            boolean isFind = false;
            int i = 0;
            // Walks the categories in order and skips null entries.
            while (i < this.list.size()) {
                CategoryInfoBean parent = this.list.get(i);
                if (parent != null) {
                    // A category without children becomes one header row (type 1) followed by one
                    // product row (type 0) per product. For example, a category with 2 products
                    // adds 3 rows, with each price turned into a string.
                    if (parent.getChild() == null || CollectionUtils.isNullOrEmpty(parent.getChild().getCategoryInfo())) {
                        this.values.add(new HomeValueModel(1, parent.getProductCategoryName(), "", "", "", null));
                        List<ResultListBean> productList = parent.getProductList();
                        for (int j = 0; productList != null && j < productList.size(); j++) {
                            this.values.add(new HomeValueModel(0, productList.get(j).getProductName(), String.valueOf(productList.get(j).getTotalPrice()), productList.get(j).getFontColor(), productList.get(j).getFontSize(), productList.get(j).getProductBackImageUrl(), productList.get(j)));
                        }
                    } else {
                        // The first category with a non-empty child list fills the tab strip
                        // instead of adding rows.
                        List<CategoryInfoBean> sub = parent.getChild().getCategoryInfo();
                        this.imageUrls = new String[sub.size()];
                        for (int k = 0; k < sub.size(); k++) {
                            this.imageUrls[k] = sub.get(k).getProductCategoryName();
                        }
                        ((HomeView) this.view).showImageUrls(this.imageUrls);
                        this.categoryIndex = i;
                        this.valuesCategory.clear();
                        ((HomeView) this.view).showCategoryList(parent.getChild().getCategoryInfo().get(0).getProductList());
                        String cateName = parent.getProductCategoryName();
                        ((HomeView) this.view).showWelcome(TextUtils.isEmpty(cateName) ? "热门关注" : cateName);
                        isFind = true;
                    }
                    // Stops at the first category with children. For categories [leaf, parent,
                    // leaf], values holds only the first leaf's rows and categoryIndex is 1.
                    if (isFind) {
                        break;
                    }
                }
                i++;
            }
        }
        ((HomeView) this.view).showHomeValues(this.values);
        this.view.doOnComplete();
    }

    /**
     * Sorts in place by natural order, so the elements must be Comparable; the same list instance
     * is returned.
     */
    public static List sortList(List list) throws Exception {
        Collections.sort(list);
        return list;
    }

    public final void loadStores(List<ProductStoreListBean> listBeans) {
        showLoading("加载中");
        // Sorting runs on a new thread and the result is delivered on the main thread. Loading is
        // hidden on both success and error.
        this.disposables.add(Observable.just(listBeans).map(SortedListFunction.INSTANCE).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(stores -> {
            this.view.showProductStores((List<ProductStoreListBean>) stores);
            hideLoading();
        }, throwable -> hideLoading()));
    }

    public List<HomeValueModel> getValues() {
        return this.values;
    }

    public List<ResultListBean> getValuesCategory() {
        return this.valuesCategory;
    }

    /**
     * Reads the category whose children bindHomeData put in the tab strip. bindHomeData must have
     * run first so that list is set.
     */
    public void loadCategoryProducts(int selPos, String storeId) {
        int index = this.categoryIndex;
        CategoryInfoBean info = this.list.get(index);
        // Tab 0 reuses the product list cached in the home response. Other tabs fetch by the
        // selected child's category id. A missing cached list shows an empty list.
        if (selPos == 0) {
            if (this.list == null || info == null || info.getChild() == null || info.getChild().getCategoryInfo().get(0).getProductList() == null) {
                ((HomeView) this.view).showCategoryList(new ArrayList());
            } else {
                ((HomeView) this.view).showCategoryList(info.getChild().getCategoryInfo().get(0).getProductList());
            }
        } else if (this.list.size() > index && info.getChild() != null && info.getChild().getCategoryInfo().size() > selPos) {
            loadCategoryProductList(info.getChild().getCategoryInfo().get(selPos).getProductCategoryId(), storeId);
        }
    }

    public final void loadCategoryProductList(String categoryId, String storeId) {
        RequestParams params = new RequestParams();
        params.put("productStoreId", storeId);
        params.put("productCategoryId", categoryId);
        params.put("queryType", "2");
        showLoading("加载中");
        // Cleared in both callbacks below.
        this.loading = true;
        RequestUtil.postManaged(this.disposables, new ResponseCallback<ProductCategoryResponse>(Constants.API.PRODUCT_LIST_BY_CATE, this.view) {
            @Override
            public void onSuccess(ProductCategoryResponse result) {
                HomePresenter2.this.loading = false;
                ((HomeView) HomePresenter2.this.view).showCategoryList(result.getResultList());
            }

            @Override
            public void onError(int errorCode, String message) {
                super.onError(errorCode, message);
                HomePresenter2.this.loading = false;
            }
        }, params);
    }

    public void loadNearProducts(String storeId) {
        this.loading = true;
        RequestParams params = new RequestParams();
        params.put("productStoreId", storeId);
        // The label and the category id are both the store id plus a fixed suffix; for example,
        // "S1" gives "S1_ALFL".
        params.put("labelList", new String[]{storeId + "_ALFL"});
        params.put("productCategoryId", storeId + "_ALFL");
        params.put("queryType", "2");
        showLoading("加载中");
        RequestUtil.postManaged(this.disposables, new ResponseCallback<ProductCategoryResponse>(Constants.API.NEAR_PRODUCT, this.view) {
            @Override
            public void onSuccess(ProductCategoryResponse result) {
                HomePresenter2.this.loading = false;
                // Replaces values with product rows only, without header rows. An empty or null
                // result shows an empty list and still completes the view.
                HomePresenter2.this.values.clear();
                List<ResultListBean> productLists = result.getResultList();
                if (CollectionUtils.isNullOrEmpty(productLists)) {
                    ((HomeView) HomePresenter2.this.view).showHomeValues(HomePresenter2.this.values);
                    ((StoreView) HomePresenter2.this.view).doOnComplete();
                    return;
                }
                for (int i = 0; i < productLists.size(); i++) {
                    HomePresenter2.this.values.add(new HomeValueModel(0, productLists.get(i).getProductName(), String.valueOf(productLists.get(i).getTotalPrice()), productLists.get(i).getFontColor(), productLists.get(i).getFontSize(), productLists.get(i).getProductBackImageUrl(), productLists.get(i)));
                }
                ((HomeView) HomePresenter2.this.view).showHomeValues(HomePresenter2.this.values);
                ((StoreView) HomePresenter2.this.view).doOnComplete();
            }

            // On error the view is completed without new rows, and values keeps its previous
            // content.
            @Override
            public void onError(int errorCode, String message) {
                super.onError(errorCode, message);
                HomePresenter2.this.loading = false;
                ((StoreView) HomePresenter2.this.view).doOnComplete();
            }
        }, params);
    }
}
