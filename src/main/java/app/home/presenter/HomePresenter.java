/*
 * Drives the home screen. It reads the saved city and user info, fetches up to four hospitals
 * (stores) for that city and selects one. It then fetches that store's home data and splits its
 * categories into banner, notice, tab-bar, product-row and grid content, which it pushes to a
 * HomeView. Request callbacks write shared public fields such as storeId, selectedStoreIndex,
 * labelList and homeData, and the navigation methods later read these to fill Bundles for other
 * activities. loadHomeData sends the current storeId, so a hospital list or nearby-hospital
 * response must set storeId first. selectCategoryAt and openCategoryChild read homeData, so
 * bindHomeData must have run with a non-null model before them.
 */
package app.home.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.telvimex.iihuser.Home.EscortServiceActivity;
import com.telvimex.iihuser.Home.LabelSearchActivity;
import com.telvimex.iihuser.Home.LabelsDetailActivity;
import com.telvimex.iihuser.HospitalApplication;
import com.telvimex.iihuser.data.Constants;
import com.telvimex.iihuser.data.api.model.HomeValueModel;
import com.telvimex.iihuser.model.response.HomeDataModel;
import com.telvimex.iihuser.model.response.HomePhoneModel;
import com.telvimex.iihuser.model.response.HospitalModel;
import com.telvimex.iihuser.model.response.MainHospitalDetailModel;
import com.telvimex.iihuser.model.response.MsgListModel;
import com.telvimex.iihuser.model.response.NearHospital;
import com.telvimex.iihuser.response.ProductCategoryResponse;
import com.telvimex.iihuser.response.UserInfoResponse;
import com.telvimex.iihuser.ui.module.main.activity.MainMapActivity;
import com.telvimex.iihuser.ui.module.valletro.activity.SmartDoctorActivity;

import app.download.RequestParams;
import app.download.RequestUtil;
import app.download.ResponseCallback;
import app.net.callback.HomeView;
import app.util.ActivityHelper;
import app.util.CollectionUtils;
import app.util.JsonUtils;
import app.util.PreferenceStore;
import app.util.SystemUtils;

import app.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomePresenter extends BasePresenter<HomeView> {

    /**
     * Last model passed to bindHomeData; selectCategoryAt and openCategoryChild navigate its
     * category tree, and it is null after a null bind.
     */
    public HomeDataModel homeData;

    /**
     * Selectable hospital row; loadHospitalList fills it with at most the first four stores of the
     * response, and addStore replaces slot 3 instead of growing past four.
     */
    public List<HospitalModel.ProductStoreListBean> storeList;
    /**
     * Put into every navigation Bundle; loadHospitalList and selectStore reset it to the single
     * entry storeId + "_ALFL", and toggleLabel empties or refills it.
     */
    public ArrayList<String> labelList;
    /**
     * Position in storeList of the checked store; index 0 is the only one whose home data is
     * cached and timestamped.
     */
    public int selectedStoreIndex;
    public String currentStoreName;
    public String currentLabel;

    public String preferredStoreId; // 加载医院列表时需要选中的 storeId
    public boolean needsStoreReload;   // 加载医院列表时是否选中 preferredStoreId

    /**
     * Cleared whenever a tab-bar category is bound; otherwise only exposed through
     * getProductList3.
     */
    public List<ProductCategoryResponse.ResultListBean> productList;
    public List<ProductCategoryResponse.ResultListBean> recommendProducts;

    /**
     * Store sent as productStoreId by loadHomeData and loadProductsByCategory; empty until a
     * hospital list, nearby-hospital response or selectStore sets it.
     */
    public String storeId = "";
    /**
     * Flat row list for the home adapter: a type 1 heading row for each section, followed by one
     * type 0 row per product.
     */
    public List<HomeValueModel> homeValues;
    /**
     * Grid entries: for each style "3" category, a type 1 header holding the category bean, up to
     * three type 0 product rows, then a type 2 trailer.
     */
    public List<HomeValueModel> categoryValues;

    /**
     * Per-position badge counts stored as a JSON array under ESCORT_RED_DOT_COUNT; positions match
     * the child index used by openCategoryChild.
     */
    public List<Integer> redDotCounts = new ArrayList<>();
    /**
     * Filled from preferences in initFields with fixed fallbacks; saveCity persists new values but
     * does not change these fields.
     */
    public String cityCode = "", cityName = "";
    public UserInfoResponse userInfo;

    /**
     * True from the start of loadHomeData until its response or error arrives.
     */
    public boolean loading;
    /**
     * True while a loadProductsByCategory request is in flight.
     */
    public boolean loadingProducts;

    /**
     * Display names of the tab-bar category's children, in child order, as handed to
     * view.showImageUrls.
     */
    public String[] categoryNames;
    // 标签栏分类在 homeData 分类中的位置，没有时为最后一个
    public int categoryIndex;

    // 缓存第一家医院的首页接口数据
    public HomeDataModel cachedHomeData;
    // 缓存刷新时间戳，超过40秒重新加载
    public long lastRefreshTime = 0;

    /**
     * super must run first so that view exists, because initFields calls loadUserInfo, which asks
     * the view for its context.
     */
    public HomePresenter(HomeView homeView) {
        super(homeView);
        initFields();
    }

    /**
     * Creates every list the view binds to and restores the saved city. The assignment inside each
     * condition stores the preference value first, so an empty stored value falls back to the
     * fixed city code and name.
     */
    public final void initFields() {
        storeList = new ArrayList<>();
        productList = new ArrayList<>();
        labelList = new ArrayList<>();
        homeValues = new ArrayList<>();
        categoryValues = new ArrayList<>();
        List<HomeValueModel> careValues = new ArrayList<>();
        recommendProducts = new ArrayList<>();
        if (TextUtils.isEmpty(cityCode = PreferenceStore.getDefault(HospitalApplication.instance()).getString("CITY_CODE"))) {
            cityCode = "0731";
        }
        if (TextUtils.isEmpty(cityName = PreferenceStore.getDefault(HospitalApplication.instance()).getString("CITY_NAME"))) {
            cityName = "长沙市";
        }
        loadUserInfo();
    }

    /**
     * Refreshes userInfo from preferences through the view's context and returns it, so callers
     * and loadTaskList see the same object.
     */
    public UserInfoResponse loadUserInfo() {
        userInfo = PreferenceStore.getUserInfo(view.getmContext());
        return userInfo;
    }

    /**
     * Requests the first ten unread messages (from 0, size 10) for the first company of the stored
     * user. userInfo must be loaded and have at least one company, since get(0) is called
     * directly.
     */
    public void loadTaskList() {
        RequestParams params = new RequestParams();
        params.put("LegalRepCode", userInfo.getCompanyList().get(0).getBosentLegalPerson());
        params.put("isRead", "N");
        params.put("from", "0");
        params.put("size", "10");
        RequestUtil.postManaged(lifecycle, new ResponseCallback<MsgListModel>(Constants.API.TASK_LIST, view) {
            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                view.showError();
            }

            @Override
            public void onSuccess(MsgListModel data) {
                // Passes true to setEmpty when at least one message came back, false for an empty
                // page.
                view.setEmpty(data.getData().size() > 0);
            }
        }, params);
    }

    /**
     * Fetches shared key/value settings and writes the value keyed HOME_PHONE into the global
     * Constants.CALL_NUMBER; if several entries match, the last one wins.
     */
    public void loadHomePhone() {
        RequestParams params = new RequestParams();
        RequestUtil.postManaged(lifecycle, new ResponseCallback<HomePhoneModel>(Constants.API.GET_HOME_PHONE, view) {
            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                view.showError();
            }

            @Override
            public void onSuccess(HomePhoneModel data) {
                for (HomePhoneModel.ReturnListBean bean : data.getReturnList()) {
                    if (bean.getCommonKey().equals("HOME_PHONE")) {
                        Constants.CALL_NUMBER = bean.getCommonValue();
                    }
                }
            }
        }, params);
    }

    //绑定主页数据
    public void bindHomeData(HomeDataModel data) {
        // A null model shows the error view and returns before either list is touched or the
        // loading state is cleared.
        homeData = data;
        if (homeData == null) {
            view.showError();
            return;
        }
        // 记录刷新时间
        if (selectedStoreIndex == 0) {
            // Only binds for the first store set the timestamp, which selectStore compares against
            // 40000 ms before reusing cachedHomeData.
            lastRefreshTime = System.currentTimeMillis();
        }
        //显示banner数据
        if (homeData.getBanner() != null) {
            view.showBanners(homeData.getBanner());
        } else {
            // An empty list is still sent, so banners of a previously bound store are replaced.
            view.showBanners(new ArrayList<>());
        }
        // Both lists are rebuilt from scratch on each bind, so rows from an earlier store never
        // survive.
        homeValues.clear();
        categoryValues.clear();


        if (homeData.getCategoryInfo() != null && !homeData.getCategoryInfo().isEmpty()) {
            String categoryStyle = "";
            // Defaults to the last category and is overwritten by the index of the tab-bar
            // category if one is found; with five categories and no tab bar it stays 4.
            categoryIndex = homeData.getCategoryInfo().size() - 1;

            homeValues.clear();
            // Each category is handled by its style: "0" shows a notice plus its children, "1"
            // becomes the tab bar, "2" adds rows to homeValues and "3" adds a grid group to
            // categoryValues. A null style acts like "1" when the category has children and like
            // "2" otherwise. Other non-null style values are skipped.
            for (int i = 0; i < homeData.getCategoryInfo().size(); i++) {
                HomeDataModel.CategoryInfoBean categoryInfo = homeData.getCategoryInfo().get(i);

                if (categoryInfo != null) {
                    categoryStyle = categoryInfo.getCategoryStyle();
                    if (categoryInfo.getCategoryStyle() != null) {
                        switch (categoryStyle) {
                            case "0":
                                // The category name is used as the notice text; children, when
                                // present, go to showCategoryInfo.
                                view.showNotice(categoryInfo.getProductCategoryName());
                                if (categoryInfo.getChild() != null && !CollectionUtils.isNullOrEmpty(categoryInfo.getChild().getCategoryInfo())) {
                                    view.showCategoryInfo(categoryInfo.getChild().getCategoryInfo());
                                }
                                break;
                            case "1":
                                if (categoryInfo.getChild() != null && !CollectionUtils.isNullOrEmpty(categoryInfo.getChild().getCategoryInfo())) {
                                    List<HomeDataModel.CategoryInfoBean> childList = categoryInfo.getChild().getCategoryInfo();
                                    // Tab names come from the children; if several categories
                                    // qualify, the last one processed sets categoryNames and
                                    // categoryIndex.
                                    categoryNames = new String[childList.size()];
                                    for (int j = 0; j < childList.size(); j++) {
                                        categoryNames[j] = childList.get(j).getProductCategoryName();
                                    }
                                    view.showImageUrls(categoryNames);
                                    categoryIndex = i;
                                    productList.clear();
                                    // The first child's products come straight from the response,
                                    // so tab 0 needs no request; selectCategoryAt repeats this for
                                    // index 0.
                                    view.showCategoryList(categoryInfo.getChild().getCategoryInfo().get(0).getProductList());
                                    String title = categoryInfo.getProductCategoryName();
                                    // Falls back to a fixed heading when the category has no name.
                                    view.showWelcome(TextUtils.isEmpty(title) ? "热门关注" : title);
                                }
                                break;
                            case "2":
                                // The heading row carries only the section name; the product rows
                                // after it carry name, price as a string, font color, font size,
                                // background image and the product itself.
                                HomeValueModel valueModel = new HomeValueModel(1, categoryInfo.getProductCategoryName(), "", "", "", null);
                                homeValues.add(valueModel);
                                List<ProductCategoryResponse.ResultListBean> list = categoryInfo.getProductList();

                                for (int k = 0; list != null && k < list.size(); k++) {
                                    HomeValueModel model = new HomeValueModel(0, list.get(k).getProductName(), String.valueOf(list.get(k).getTotalPrice()), list.get(k).getFontColor(), list.get(k).getFontSize(), list.get(k).getProductBackImageUrl(), list.get(k));
                                    homeValues.add(model);
                                }
                                break;
                            case "3":
                                // The header keeps the category bean, which openCategoryItem later
                                // reads back through getInfoBean.
                                HomeValueModel valueModel3 = new HomeValueModel(1, categoryInfo.getProductCategoryName(), categoryInfo);
                                categoryValues.add(valueModel3);
                                List<ProductCategoryResponse.ResultListBean> list3 = categoryInfo.getProductList();

                                for (int k = 0; list3 != null && k < list3.size(); k++) {
                                    HomeValueModel model = new HomeValueModel(0, list3.get(k).getProductName(), String.valueOf(list3.get(k).getTotalPrice()), list3.get(k).getFontColor(), list3.get(k).getFontSize(), list3.get(k).getProductBackImageUrl(), list3.get(k));
                                    categoryValues.add(model);
                                    // Stops after index 2, so a list of five products adds only
                                    // indices 0, 1 and 2.
                                    if (k == 2) {
                                        break;
                                    }
                                }
                                // A type 2 trailer closes every grid group, including groups whose
                                // product list was null.
                                HomeValueModel value5 = new HomeValueModel(2, "", null);
                                categoryValues.add(value5);
                                break;
                        }
                    } else {
                        // A null-style category with children is treated like a style "1" tab bar;
                        // continue skips the row building below for it.
                        if (categoryInfo.getChild() != null && !CollectionUtils.isNullOrEmpty(categoryInfo.getChild().getCategoryInfo())) {
                            List<HomeDataModel.CategoryInfoBean> childList = categoryInfo.getChild().getCategoryInfo();
                            categoryNames = new String[childList.size()];
                            for (int j = 0; j < childList.size(); j++) {
                                categoryNames[j] = childList.get(j).getProductCategoryName();
                            }
                            view.showImageUrls(categoryNames);
                            categoryIndex = i;
                            productList.clear();
                            view.showCategoryList(categoryInfo.getChild().getCategoryInfo().get(0).getProductList());
                            String title = categoryInfo.getProductCategoryName();
                            view.showWelcome(TextUtils.isEmpty(title) ? "热门关注" : title);
                            continue;
                        }
                        // Without children, a null-style category becomes a row section exactly
                        // like style "2".
                        HomeValueModel valueModel2 = new HomeValueModel(1, categoryInfo.getProductCategoryName(), "", "", "", null);
                        homeValues.add(valueModel2);
                        List<ProductCategoryResponse.ResultListBean> list2 = categoryInfo.getProductList();

                        for (int k = 0; list2 != null && k < list2.size(); k++) {
                            HomeValueModel model = new HomeValueModel(0, list2.get(k).getProductName(), String.valueOf(list2.get(k).getTotalPrice()), list2.get(k).getFontColor(), list2.get(k).getFontSize(), list2.get(k).getProductBackImageUrl(), list2.get(k));
                            homeValues.add(model);
                        }
                    }
                }
            }
        }

        // Called even when no category produced rows, so the view then receives an empty list.
        view.showHomeValues(homeValues);

        view.showContent();
        view.setLoading(false);
        view.doOnComplete();
    }

    /**
     * Marks loading, shows the refresh indicator and posts the current storeId. On success the
     * response is cached when the first store is selected and non-null, then handed to
     * bindHomeData, which also handles a null body.
     */
    public void loadHomeData() {
        loading = true;
        view.setRefreshing(true);

        RequestParams params = new RequestParams();
        params.put("productStoreId", storeId);
        RequestUtil.postManaged(lifecycle, new ResponseCallback<HomeDataModel>(Constants.API.HOME_DATA_2) {

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                loading = false;
                view.showError();
            }

            @Override
            public void onSuccess(HomeDataModel data) {
                loading = false;
                if (selectedStoreIndex == 0 && data != null) {
                    cachedHomeData = data;
                }
                bindHomeData(data);
            }
        }, params);
    }

    /**
     * Requests stores for the saved city with a fixed productStoreId. The default path checks the
     * first store and then loads its home data. When needsStoreReload is set, the store matching
     * preferredStoreId is selected instead and home data is not requested here.
     */
    public void loadHospitalList() {
        RequestParams params = new RequestParams();
        params.put("productStoreId", "SJ88888888");
        params.put("cityCode", cityCode);

        RequestUtil.postManaged(lifecycle, new ResponseCallback<HospitalModel>(Constants.API.HOSPITAL_LIST, view) {

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                view.showError();
            }

            @Override
            public void onSuccess(HospitalModel data) {
                storeList.clear();
                labelList.clear();
                List<HospitalModel.ProductStoreListBean> list = data.getProductStoreList();
                if (!CollectionUtils.isNullOrEmpty(list)) {
                    selectedStoreIndex = 0;
                    int selectedIndex = 0; // 默认取第一家作为选中项
                    // At most four stores are kept: seven returned gives a limit of 4, two
                    // returned gives 2.
                    int limit = Math.min(list.size(), 4);

                    if (needsStoreReload) {
                        // 查找并选中指定的 storeId
                        boolean found = false;
                        for (int i = 0; i < limit; i++) {
                            HospitalModel.ProductStoreListBean bean = list.get(i);
                            // String.valueOf turns a null preferredStoreId into "null" rather than
                            // throwing; once found is true, later equal ids are not checked again.
                            if (!found && String.valueOf(preferredStoreId).equals(bean.getStoreId())) {
                                selectedIndex = i;
                                list.get(i).setCheck(true);
                                found = true;
                            }
                            storeList.add(list.get(i));
                        }
                        // Resetting the flag makes the next list load take the default path unless
                        // it is set again.
                        needsStoreReload = false;

                        // If no id matched, selectedIndex stays 0, but in this branch no store is
                        // marked checked.
                        storeId = storeList.get(selectedIndex).getStoreId();
                        currentLabel = storeId + "_ALFL";
                        labelList.add(currentLabel);
                        currentStoreName = storeList.get(selectedIndex).getStoreName();
                        view.showDoctors(storeList);

                        // Dropping the cache stops selectStore from rebinding home data fetched
                        // before the reload.
                        cachedHomeData = null;
                        selectedStoreIndex = selectedIndex;
                        view.showUnreadCount(selectedStoreIndex);
                        // Returns without calling loadHomeData; only storeList, the label and the
                        // unread-count position are updated here.
                        return;
                    }

                    for (int i = 0; i < limit; i++) {
                        storeList.add(list.get(i));
                    }
                    // The default path always checks and selects the first store.
                    storeList.get(selectedIndex).setCheck(true);

                    storeId = storeList.get(selectedIndex).getStoreId();
                    currentLabel = storeId + "_ALFL";
                    labelList.add(currentLabel);
                    currentStoreName = storeList.get(selectedIndex).getStoreName();
                    view.showDoctors(storeList);
                    // 加载首页数据
                    loadHomeData();
                } else {
                    // An empty or null store list shows the error view and a "no hospital" toast.
                    view.showError();
                    showToast("暂无医院");
                }
            }

        }, params);
    }

    /**
     * Both guards toast "loading" and return while the label or store list is not ready. isCommon
     * compares the role type id of the first store in storeList, not the selected one, with the
     * fixed value "60002".
     */
    public void openLabelSearch() {
        if (SystemUtils.isEmptyAndToast(currentLabel, "加载中,请稍后")) return;
        boolean listEmpty = CollectionUtils.isNullOrEmpty(storeList);
        SystemUtils.toastIfTrue(listEmpty, "加载中,请稍后");
        if (listEmpty) return;

        Bundle bundle = new Bundle();
        bundle.putStringArrayList("labellist", labelList);
        bundle.putString("productStoreId", storeId);
        bundle.putInt("type", 1);
        bundle.putBoolean("isCommon", storeList.get(0).getRoleTypeId().equals("60002"));
        ActivityHelper.startActivityWithBundle(view.getmContext(), LabelSearchActivity.class, bundle);
    }

    /**
     * Returns silently when no label exists yet; isCommon is taken from the caller.
     */
    public void openLabelDetail(boolean isCommon) {
        if (TextUtils.isEmpty(currentLabel)) return;

        Bundle bundle = new Bundle();
        bundle.putStringArrayList("labellist", labelList);
        bundle.putString("productStoreId", storeId);
        bundle.putBoolean("isCommon", isCommon);

        ActivityHelper.startActivityWithBundle(view.getmContext(), LabelsDetailActivity.class, bundle);
    }

    public void openProductDetail(ProductCategoryResponse.ResultListBean item) {
        if (item == null) return;
        // Only this exact product id and type id pair opens the escort activity; every other
        // product opens the productDetailNew web page with the item passed through
        // JsonUtils.toJsonWithFilter and a productId filter.
        if (item.getProductId().equals("2510004") && item.getProductTypeId().equals("10081")) {
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("labellist", labelList);
            bundle.putString("productStoreId", storeId);
            bundle.putString("productTypeId", item.getProductTypeId());
            ActivityHelper.startActivityWithBundle(view.getmContext(), EscortServiceActivity.class, bundle);
        } else {
            ActivityHelper.openWebPage(view.getmContext(), JsonUtils.toJsonWithFilter(item, new String[]{"productId"}), "productDetailNew");
        }
    }

    /**
     * Looks at the currently selected store and compares its role type id with "60002". Putting
     * the constant first means a null role type gives false, and an empty or null store list also
     * gives false.
     */
    public boolean isVipStore() {
        if (CollectionUtils.isNullOrEmpty(storeList)) {
            return false;
        } else return "60002".equals(storeList.get(selectedStoreIndex).getRoleTypeId());
    }

    /**
     * Opens the escort list for the current store with the given title, no label id and not in
     * to-door mode.
     */
    public void openEscortService(String title) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("labellist", labelList);
        bundle.putString("productStoreId", storeId);
        bundle.putString("title", title);
        bundle.putBoolean("isList", true);
        bundle.putBoolean("isToDoor", false);
        bundle.putString("labelId", "");
        ActivityHelper.startActivityWithBundle(view.getmContext(), EscortServiceActivity.class, bundle);
    }

    //显示商品列表信息
    public final void loadProductsByCategory(String categoryId) {
        view.setRefreshing(true);
        loadingProducts = true;
        RequestParams params = new RequestParams();
        params.put("productStoreId", storeId);
        params.put("productCategoryId", categoryId);
        params.put("queryType", "2");

        RequestUtil.postManaged(lifecycle, new ResponseCallback<ProductCategoryResponse>(Constants.API.PRODUCT_LIST_BY_CATE, view) {

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                loadingProducts = false;
            }

            @Override
            public void onSuccess(ProductCategoryResponse data) {
                loadingProducts = false;
                view.showCategoryList(data.getResultList());
            }

        }, params);
    }

    // 分类需要 H5 跳转时打开网页并返回 true
    public final boolean openH5Category(HomeDataModel.CategoryInfoBean categoryInfo) {
        // Only the exact value "Y" counts, so a null flag means no H5 jump and the caller
        // continues with native navigation.
        boolean h5Jump = "Y".equals(categoryInfo.getH5Jump());
        if (h5Jump) {
            Map<String, Object> data = new HashMap<>();
            data.put("productCategoryId", categoryInfo.getProductCategoryId());
            // The page receives a JSON object holding only productCategoryId and is opened at a
            // fixed address resolved through ApiConstants.url.
            ActivityHelper.openWebPage(view.getmContext(), JSON.toJSONString(data), com.telvimex.iihuser.data.api.ApiConstants.url("http://203.0.113.64:8080/#/healthSteward"));
        }
        return h5Jump;
    }

    //刷选条
    public int selectCategoryAt(int index) {
        int current = categoryIndex;
        HomeDataModel.CategoryInfoBean categoryInfo = homeData.getCategoryInfo().get(current);
        if (index == 0) {
            if (homeData != null && categoryInfo != null && categoryInfo.getChild() != null && categoryInfo.getChild().getCategoryInfo().get(0).getProductList() != null) {
                view.showCategoryList(categoryInfo.getChild().getCategoryInfo().get(0).getProductList());
            } else {
                view.showCategoryList(new ArrayList<>());
            }
        } else if (homeData.getCategoryInfo().size() > current) {
            if (categoryInfo.getChild() != null && categoryInfo.getChild().getCategoryInfo().size() > index) {
                loadProductsByCategory(categoryInfo.getChild().getCategoryInfo().get(index).getProductCategoryId());
            }
        }
        return current;
    }

    public void openCategoryChild(int index) {
        // Returns when homeData is missing or there are fewer than two top-level categories.
        if (homeData == null || (homeData.getCategoryInfo() != null && homeData.getCategoryInfo().size() < 2)) {
            return;
        }

        // The child is always taken from the first top-level category, not from categoryIndex, and
        // index must be within its children.
        HomeDataModel.CategoryInfoBean categoryInfo = homeData.getCategoryInfo().get(0).getChild().getCategoryInfo().get(index);
        // The badge is cleared before navigating, so the count is saved even if the activity fails
        // to open.
        clearRedDot(index);

        Bundle bundle = new Bundle();
        bundle.putStringArrayList("labellist", labelList);
        bundle.putString("productStoreId", storeId);
        bundle.putString("title", categoryInfo.getProductCategoryName());
        bundle.putBoolean("isList", true);
        bundle.putBoolean("isToDoor", false);
        bundle.putString("labelId", categoryInfo.getDefaultLable());
        ActivityHelper.startActivityWithBundle(view.getmContext(), EscortServiceActivity.class, bundle);
    }

    public void openCategoryItem(int index) {
        // index refers to categoryValues positions, which include header, product and trailer
        // rows; only rows built with a bean give a usable category.
        if (CollectionUtils.isNullOrEmpty(categoryValues)) return;
        HomeDataModel.CategoryInfoBean categoryInfo = categoryValues.get(index).getInfoBean();
        if (openH5Category(categoryInfo)) return;

        Bundle bundle = new Bundle();
        bundle.putStringArrayList("labellist", labelList);
        bundle.putString("productStoreId", storeId);
        bundle.putString("title", categoryInfo.getProductCategoryName());
        bundle.putBoolean("isList", true);
        bundle.putBoolean("isToDoor", false);
        // The label id falls back to the category id when the category has no default label.
        String defaultLable = TextUtils.isEmpty(categoryInfo.getDefaultLable()) ? categoryInfo.getProductCategoryId() : categoryInfo.getDefaultLable();
        bundle.putString("labelId", defaultLable);
        ActivityHelper.startActivityWithBundle(view.getmContext(), EscortServiceActivity.class, bundle);
    }


    public List<Integer> getRedDotCounts() {
        return redDotCounts;
    }

    /**
     * Restores badge counts: with nothing stored, the list becomes eight zeros; otherwise it is
     * parsed from the stored JSON array, so its length follows what was last saved.
     */
    public void loadRedDotCounts() {
        String list = PreferenceStore.getDefault(view.getmContext()).getString("ESCORT_RED_DOT_COUNT");
        if (TextUtils.isEmpty(list)) {
            redDotCounts.clear();
            List<Integer> integerList = new ArrayList<>();
            redDotCounts.addAll(Arrays.asList(0, 0, 0, 0, 0, 0, 0, 0));
        } else {
            redDotCounts.clear();
            List<Integer> integerList = JSON.parseArray(list, Integer.class);
            redDotCounts.addAll(integerList);
        }
        // hideDialog runs on both paths once the counts are ready.
        view.hideDialog();
    }

    /**
     * Indices past the end are ignored, and preferences are only rewritten when the count was
     * non-zero, so repeated clears cost nothing.
     */
    public void clearRedDot(int index) {
        if (index >= redDotCounts.size()) {
            return;
        }
        if (redDotCounts.get(index) != 0) {
            redDotCounts.set(index, 0);
            String list = JSON.toJSONString(redDotCounts);
            PreferenceStore.getDefault(view.getmContext()).putString3("ESCORT_RED_DOT_COUNT", list);
            view.hideDialog();
        }
    }

    /**
     * Persists the city only when both code and name are non-empty; the cityCode and cityName
     * fields are changed separately through the setters.
     */
    public void saveCity(String cityCode, String cityName) {
        if (!TextUtils.isEmpty(cityCode) && !TextUtils.isEmpty(cityName)) {
            PreferenceStore.getDefault(HospitalApplication.instance()).putString3("CITY_CODE", cityCode);
            PreferenceStore.getDefault(HospitalApplication.instance()).putString3("CITY_NAME", cityName);
        }
    }

    /**
     * Fetches up to 50 products on page 1 for one label. The storeName argument is used both as
     * the label prefix (storeName + "_ALFL") and as productStoreId.
     */
    public void loadLabelProducts(final String labelName, final String storeName) {
        List<String> labelList = new ArrayList<>();
        labelList.add(storeName + "_ALFL");
        List<HospitalModel.ProductStoreListBean> storeIdList = storeList;
        RequestParams params = new RequestParams();
        params.put("queryType", "2");
        params.put("labelList", labelList);
        params.put("productCategoryId", "");
        params.put("productStoreId", storeName);
        params.put("pageNum", String.valueOf(1));
        params.put("pageSize", String.valueOf(50));
        params.put("isCommon", "Y");
        params.put("productTypeId", "");
        // The selected store's id is read now, before the request, so the callback reports the
        // store that was selected at call time.
        final String storeId = storeIdList.get(selectedStoreIndex).getStoreId();
        showLoading("读取中");
        RequestUtil.postManaged(lifecycle, new ResponseCallback<ProductCategoryResponse>(Constants.API.LABEL_PRODUCT_LIST, view) {

            @Override
            public void onSuccess(ProductCategoryResponse data) {
                view.showProductCategories(data.getResultList(), storeId, labelName);
            }

        }, params);
    }

    /**
     * Linear search by store id; returns the first matching position, or -1 when the store is
     * absent.
     */
    public int indexOfStore(HospitalModel.ProductStoreListBean item) {
        int index = -1;
        for (int i = 0; i < storeList.size(); i++) {
            if (storeList.get(i).getStoreId().equals(item.getStoreId())) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * An empty list gets currentLabel back; otherwise the first entry equal to currentLabel is
     * removed, and nothing changes if none is equal.
     */
    public void toggleLabel() {
        if (labelList.isEmpty()) {
            labelList.add(currentLabel);
        } else {
            labelList.remove(currentLabel);
        }
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public List<HospitalModel.ProductStoreListBean> getStoreList() {
        return storeList;
    }

    public ArrayList<String> getLabelList() {
        return labelList;
    }

    /**
     * Requests hospitals near a coordinate. On success it settles storeId, reloads home data and
     * shows the result. Note that the storeId parameter shares its name with the field.
     */
    public void fetchNearHospitals(String lat, String lon, String partyId,
                                   String cityCode, String storeId,
                                   String isCooperation, String merchantId) {
        RequestParams params = new RequestParams();
        params.put("partyLatitudeTo", lat);
        params.put("partyLongitudeTo", lon);
        params.put("companyInfoPartyId", partyId);
        params.put("cityCode", cityCode);
        params.put("merchantId", merchantId);
        params.put("isCooperation", isCooperation);

        showLoading("加载中");
        RequestUtil.postManaged(lifecycle, new ResponseCallback<NearHospital>(Constants.API.LIST_HOSPITAL, view) {
            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                view.showError();
            }

            @Override
            public void onSuccess(NearHospital data) {
                // An empty field takes the response's store; a set field is replaced only by a
                // non-empty storeId argument, so a set field with an empty argument keeps its
                // value.
                if (TextUtils.isEmpty(HomePresenter.this.storeId)) {
                    HomePresenter.this.storeId = data.getStoreInfo().getStoreId();
                } else if (!TextUtils.isEmpty(storeId)) {
                    HomePresenter.this.storeId = storeId;
                }
                HomePresenter.this.loadHomeData();
                view.showNearHospital(data);
            }
        }, params);
    }

    /**
     * Appends while fewer than four stores exist, otherwise overwrites slot 3. The result is the
     * last index: from size 2 it returns 2, and from size 4 it replaces and returns 3.
     */
    public int addStore(HospitalModel.ProductStoreListBean item) {
        if (storeList.size() < 4) {
            storeList.add(item);
        } else {
            storeList.set(3, item);
        }
        return storeList.size() - 1;
    }

    /**
     * Moves the check mark, updates the selection fields and label, and shows the store detail
     * before fetching content. index must be valid in storeList.
     */
    public void selectStore(int index) {
        storeList.get(selectedStoreIndex).setCheck(false);
        storeList.get(index).setCheck(true);
        selectedStoreIndex = index;
        currentStoreName = storeList.get(index).getStoreName();
        this.storeId = storeList.get(index).getStoreId();
        labelList.clear();
        currentLabel = storeId + "_ALFL";
        labelList.add(currentLabel);
        view.showHospitalDetail(storeList.get(index).getListStoreExtend(), storeList.get(index).getDoctorsList());

        // Rebinds the cache only for the first store, when isVipStore holds, a cache exists and
        // less than 40000 ms have passed. A bind at time t reselected at t+30 s uses the cache; at
        // t+45 s it requests again.
        if (selectedStoreIndex == 0 && isVipStore() && cachedHomeData != null && (System.currentTimeMillis() - lastRefreshTime < 40000)) {
            bindHomeData(cachedHomeData);
        } else {
            loadHomeData();
        }
    }




    public void onLocationChanged(String address) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The lists are released after the base teardown.
        labelList = null;
        storeList = null;
        recommendProducts = null;
    }


    public List<ProductCategoryResponse.ResultListBean> getProductList3() {
        return productList;
    }

    public List<HomeValueModel> getHomeValues() {
        return homeValues;
    }

    public List<HomeValueModel> getCategoryValues() {
        return categoryValues;
    }

    public List<ProductCategoryResponse.ResultListBean> getRecommendProducts() {
        return recommendProducts;
    }

    /**
     * Acts on a hospital tile from its extend attributes. Scanning in order, the first SEQUENCE
     * attribute records its value and stops the scan; a URL attribute met before any SEQUENCE
     * opens that address and returns. The sequence then picks the famous-doctor page, the
     * nearby-hospital map, the escort booking list or the smart doctor screen; unknown or empty
     * sequences do nothing.
     */
    public void handleHospitalAction(MainHospitalDetailModel.ListBean hospital, Fragment fragment) {
        List<MainHospitalDetailModel.ListBean.StoreImagesBean> list = hospital.getListProductStoreExtendAttributeResponse();
        if (CollectionUtils.isNullOrEmpty(list)) return;
        String sequence = "";
        for (MainHospitalDetailModel.ListBean.StoreImagesBean extendAttributeResponse : list) {
            if ("SEQUENCE".equals(extendAttributeResponse.getAttrType())) {
                sequence = extendAttributeResponse.getAttrValue();
                break;
            } else if ("URL".equals(extendAttributeResponse.getAttrType())) {
                ActivityHelper.openWebPage(view.getmContext(), "", extendAttributeResponse.getAttrValue());
                return;
            }
        }
        if (TextUtils.isEmpty(sequence)) return;
        switch (sequence) {
            case "MYT": {
                //名医堂
                ActivityHelper.openWebPage(view.getmContext(), "", "famousMedicalHall");
                Bundle bundle = new Bundle();
                break;
            }
            case "FJZS": {
                //附近的医院
                ActivityHelper.startActivityForResultFromFragment(view.getmContext(), fragment, MainMapActivity.class, 9001);
                break;
            }
            case "YY": {
                //去预约
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("labellist", labelList);
                bundle.putString("productStoreId", storeId);
                bundle.putString("title", "去预约");
                bundle.putBoolean("isList", true);
                bundle.putBoolean("isToDoor", false);
                bundle.putString("labelId", "");
                ActivityHelper.startActivityWithBundle(view.getmContext(), EscortServiceActivity.class, bundle);
                break;
            }
            case "ZNYS": {
                //AI智能
                String label = "";
                // Rescans the whole attribute list and passes the value of the first LABEL
                // attribute, or "" when there is none.
                for (MainHospitalDetailModel.ListBean.StoreImagesBean storeImages : hospital.getListProductStoreExtendAttributeResponse()) {
                    if (storeImages.getAttrType().equals("LABEL")) {
                        label = storeImages.getAttrValue();
                        break;
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putString("productStoreId", storeId);
                bundle.putString("attrValue", label);
                ActivityHelper.startActivityWithBundle(view.getmContext(), SmartDoctorActivity.class, bundle);
                break;
            }
        }
    }

    /**
     * Read only by loadHospitalList when needsStoreReload is set.
     */
    public void setPreferredStoreId(String storeId) {
        this.preferredStoreId = storeId;
    }

    /**
     * The flag takes effect on the next loadHospitalList response, which resets it to false.
     */
    public void setNeedsStoreReload(boolean reload) {
        this.needsStoreReload = reload;
    }
}
