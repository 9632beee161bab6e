/*
 * Builds the home screen as a stack of vlayout delegate adapters inside one RecyclerView, and
 * serves as the view for HomePresenter and for location callbacks. bindAdapterItems creates the
 * sections in a fixed order and routes their clicks to the presenter or to web pages. Most
 * sections start hidden and appear only when presenter callbacks such as showNearHospital,
 * showImageUrls, showCategoryList and showNotice fill them. Location, city and store fields
 * (latitude, cityCode, companyPartyId, storeId, cooperation, merchantId) are shared state that is
 * passed again on every fetchNearHospitals call. Loading starts at onLazyLoad → startRefresh →
 * loadData; city and store changes arrive through onCityCodeGeted, onActivityResult and the
 * EventBus subscriber onCityChanged.
 */
package app.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.DefaultItemAnimator;

import com.alibaba.fastjson.JSON;
import com.telvimex.iihuser.R;
import com.telvimex.iihuser.data.api.model.HomeValueModel;
import com.telvimex.iihuser.model.event.CityChange;
import com.telvimex.iihuser.model.response.CityModel;
import com.telvimex.iihuser.model.response.HomeDataModel;
import com.telvimex.iihuser.model.response.HospitalModel;
import com.telvimex.iihuser.model.response.MainHospitalDetailModel;
import com.telvimex.iihuser.model.response.MoreHospital;
import com.telvimex.iihuser.model.response.NearHospital;
import com.telvimex.iihuser.model.response.StoreDoctorModel;
import com.telvimex.iihuser.model.response.StoreInfo;
import com.telvimex.iihuser.response.ProductCategoryResponse;
import com.telvimex.iihuser.ui.module.city.activity.CitySelectActivity;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.UMShareAPI;

import com.alibaba.android.vlayout.DelegateAdapter;
import app.databinding2.RefreshListBinding2;
import app.net.callback.CityView;
import app.net.callback.HomeView;
import app.ui.ConfirmDialog;
import app.notification.NotificationHelper;
import app.adapter.EmptyAdapter;
import app.home.adapter.BannerAdapter;
import app.home.adapter.BottomTabAdapter;
import app.home.adapter.CooperateHospitalAdapter;
import app.home.adapter.EmptyBottomAdapter;
import app.home.adapter.FillBottomAdapter;
import app.home.adapter.HomeSpecialAdapter;
import app.home.adapter.MoreProductAdapter;
import app.home.adapter.PackageAdapter;
import app.home.adapter.ProductAdapter;
import app.home.adapter.SingleTabAdapter;
import app.home.adapter.StyleFourAdapter;
import app.home.presenter.HomePresenter;
import app.home.presenter.LocationPresenter;
import app.fragment.ListFragment;
import app.ui.dialog.DoctorSelectDialog;
import app.ui.dialog.WaitDialog;
import app.util.ActivityHelper;
import app.util.CollectionUtils;
import app.util.JsonUtils;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The suppression covers the whole-adapter notifyDataSetChanged calls used in showWelcome,
 * hideDialog, showCategoryInfo, showContent and selectStore.
 */
@SuppressLint("NotifyDataSetChanged")
public class HomeFragment extends ListFragment<HomePresenter, RefreshListBinding2> implements HomeView, CityView {

    /**
     * Fragment-owned copy of the last banners. showBanners fills it and hands the same list to
     * bannerAdapter, so the banner click handler can read productId from it by position.
     */
    public List<HomeDataModel.BannerBean> bannerList = new ArrayList<>();
    public String latitude;
    public String longitude;
    public LocationPresenter locationHelper;
    public WaitDialog loadingDialog;
    /**
     * 切换城市确认弹窗
     */
    public ConfirmDialog confirmDialog;
    public DoctorSelectDialog videoPopup;
    /**
     * An empty string means no company has been picked. loadData and onMoreClick test it with
     * TextUtils.isEmpty, and onMoreClick then falls back to the company in nearHospital.
     */
    public String companyPartyId = "";
    /**
     * Holds "Y" or "N", set by onTabSelected from the direct/other tab. It is passed to every
     * fetchNearHospitals call and copied into the MoreHospital payload.
     */
    public String cooperation = "Y";
    public String cityCode;
    public String storeId;
    public String merchantId;
    /**
     * Last response delivered to showNearHospital. The hospital adapter's onItemClick and
     * onMoreClick read from it, so they depend on that response having arrived.
     */
    public NearHospital nearHospital;
    public String cityName;
    /**
     * Index of the current category tab. showImageUrls resets it to 0 with each new title set. The
     * tab listener uses it to ignore re-selecting the same tab and to snap the strip back while
     * products are loading.
     */
    public int tabIndex;
    public String storeName;
    public String storeImgUrl;
    public String latitudeTo;
    public String longitudeTo;
    public String phoneNumber;
    /**
     * Store the user picked, either by tapping a store or through a CityChange carrying JSON. When
     * it is non-null, showNearHospital takes the displayed name, image, coordinates and phone from
     * it instead of from the response's default store info.
     */
    public NearHospital.ListStoreBean selectedStore;
    public EmptyAdapter gridAdapter;
    public PackageAdapter featuredAdapter;
    public BottomTabAdapter tabLayoutAdapter;
    public HomeSpecialAdapter categoryListAdapter;
    public ProductAdapter productAdapter;
    public CooperateHospitalAdapter hospitalAdapter;
    public BannerAdapter bannerAdapter;
    public EmptyBottomAdapter emptySectionAdapter;
    public FillBottomAdapter storeListAdapter;
    public StyleFourAdapter serviceAdapter;
    public SingleTabAdapter specialHeaderAdapter;
    public SingleTabAdapter hotHeaderAdapter;
    public ProductAdapter recommendAdapter;
    public MoreProductAdapter doctorAdapter;

    /**
     * Builds the notification through NotificationHelper, creates its channel, then posts it. The
     * fixed notify id means a repeated call replaces the same notification instead of adding
     * another one.
     */
    public final void showTodoNotification() {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationHelper notificationHelper = new NotificationHelper(context.getApplicationContext(), notificationManager);
        Notification notification = notificationHelper.createNotification("id1","待办事项","您有最新的待办事项，请注意查看", 103);
        notificationHelper.createChannel();
        // trigger notification
        notificationManager.notify(0x1001, notification);
    }

    @Override
    public void finishRefresh() {
        super.finishRefresh();
        // Beyond the base behaviour, this stops the swipe indicator directly on the binding's
        // refresh layout.
        mBinding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void bindAdapterItems(List<DelegateAdapter.Adapter> adapters) {
        // Sections are appended to the list in the order they are added here, from the hospital
        // card and banner at the top down to the empty and store-list sections at the bottom.
        adapters.add(hospitalAdapter = new CooperateHospitalAdapter(context));
        hospitalAdapter.setOnIconClickListener((view, position) -> {
            // Looks up the tapped hospital in the adapter's own list and hands it, together with
            // this fragment, to the presenter.
            MainHospitalDetailModel.ListBean mListBean = hospitalAdapter.getHospitalList().get(position);
            presenter.handleHospitalAction(mListBean, this);
        });
        hospitalAdapter.setOnCooperateClickListener(new CooperateHospitalAdapter.OnCooperateClickListener() {
            @Override
            public void onMoreClick() {
                NearHospital.StoreInfoBean storeInfo = new NearHospital.StoreInfoBean();
                MoreHospital moreHospital = new MoreHospital();
                // Prefers the company the user picked earlier; without one, it uses the company
                // from the last near-hospital response.
                if (!TextUtils.isEmpty(companyPartyId)) {
                    storeInfo.setCompanyInfoPartyId(companyPartyId);
                } else {
                    storeInfo.setCompanyInfoPartyId(nearHospital.getStoreInfo().getCompanyInfoPartyId());
                }
                storeInfo.setIsCooperation("1");
                storeInfo.setCooperation(cooperation);
                storeInfo.setMerchantId(merchantId);
                moreHospital.setStoreInfo(storeInfo);
                // The city goes into the query unencoded. For example, cityCode "310100" and
                // cityName "A" give "changeHospital?fromSource=APP&cityCode=310100&cityName=A",
                // and the payload is MoreHospital serialized with fastjson.
                ActivityHelper.openWebPage(context, JSON.toJSONString(moreHospital), "changeHospital?fromSource=APP" + "&cityCode=" + cityCode + "&cityName=" + cityName);
            }

            @Override
            public void onItemClick(int position) {
                loadingDialog.show("加载中");
                // Records the tapped store as the current selection. Later fetchNearHospitals
                // calls then send its company and storeId, and showNearHospital displays its
                // fields.
                companyPartyId = nearHospital.getListStore().get(position).getCompanyInfoPartyId();
                selectedStore = nearHospital.getListStore().get(position);
                storeId = selectedStore.getStoreId();
                StoreInfo storeInfo = new StoreInfo();
                storeInfo.setStoreInfo(selectedStore);
                ActivityHelper.openWebPage(context, JSON.toJSONString(storeInfo), "institution?fromSource=APP");
                loadingDialog.dismissDialog();
            }

            @Override
            public void onFirstClick() {
                // Opens the same changeHospital page as onMoreClick, but with an empty payload and
                // only the city in the query.
                ActivityHelper.openWebPage(context, "", "changeHospital?fromSource=APP" + "&cityCode=" + cityCode + "&cityName=" + cityName);
            }

            @Override
            public void onTabSelected(boolean isDirect) {
                // The direct tab maps to "Y" and the other tab to "N". The list is then refetched
                // with the current location and selection, so it matches the new tab.
                if (isDirect) {
                    cooperation = "Y";
                } else {
                    cooperation = "N";
                }
                presenter.fetchNearHospitals(latitude, longitude, companyPartyId, cityCode, storeId, cooperation, merchantId);
            }
        });
        adapters.add(bannerAdapter = new BannerAdapter(context));
        bannerAdapter.setOnBannerClick(position -> {
            HomeDataModel.BannerBean bannerBean = bannerAdapter.getBanners().get(position);
            // When the H5 flag is "Y", the banner URL opens as a web page. Otherwise a product
            // detail page opens only if the banner has a productId, with the banner serialized by
            // toJsonWithFilter using the single field name productId; banners with neither do
            // nothing.
            if ("Y".equals(bannerBean.getIsH5Jump())) {
                ActivityHelper.openWebPage(context, "", bannerBean.getUrl());
            } else {
                if (!TextUtils.isEmpty(bannerList.get(position).getProductId())) {
                    String[] json = {"productId"};
                    ActivityHelper.openWebPage(context, JsonUtils.toJsonWithFilter(bannerList.get(position), json), "productDetailNew");
                }
            }
        });
        adapters.add(serviceAdapter = new StyleFourAdapter(context));
        serviceAdapter.setOnItemClickListener((view, position) -> {
            // Items of type 1 ignore taps; all other items open their product's detail.
            if (serviceAdapter.getItems().get(position).getType() == 1) return;
            presenter.openProductDetail(serviceAdapter.getItems().get(position).getProduct());
        });
        serviceAdapter.setListener((view, position) -> presenter.openCategoryItem(position));
        serviceAdapter.setItems(presenter.getCategoryValues());

        // Hidden until showNotice. Tapping its "更多" link opens the escort service using the
        // header's current title, which showNotice may have replaced.
        adapters.add(specialHeaderAdapter = new SingleTabAdapter(context, "特色服务", "更多", true, (view, position) -> presenter.openEscortService(specialHeaderAdapter.getTitle())));
        specialHeaderAdapter.setVisible(false);

        adapters.add(categoryListAdapter = new HomeSpecialAdapter(context));
        categoryListAdapter.setVisible(false);
        // Red-dot counts are applied once here and applied again in hideDialog after the presenter
        // reloads them.
        categoryListAdapter.setLevelFlags(presenter.getRedDotCounts());
        categoryListAdapter.setListener((view, position) -> presenter.openCategoryChild(position));

        adapters.add(productAdapter = new ProductAdapter(context));
        productAdapter.setItems(presenter.getRecommendProducts());
        // View clicks go to showVideoPopup, which reacts only to the ivVedio view.
        productAdapter.setListener((view, position) -> showVideoPopup(view));
        // The item click indexes presenter.getRecommendProducts() by position, so it relies on
        // that list being the one passed to setItems above.
        productAdapter.setOnItemClickListener((view, position) -> presenter.openProductDetail(presenter.getRecommendProducts().get(position)));

        adapters.add(gridAdapter = new EmptyAdapter(context));
        // productAdapter is hidden here, after the spacer section is added; nothing in this file
        // shows it again.
        gridAdapter.setCompact(1);
        productAdapter.setVisible(false);

        adapters.add(doctorAdapter = new MoreProductAdapter(context));
        doctorAdapter.setVisible(false);
        // Every doctor item opens the same label detail (argument false); the position is not
        // used.
        doctorAdapter.setOnItemClickListener((view, position) -> presenter.openLabelDetail(false));

        adapters.add(featuredAdapter = new PackageAdapter(context));
        featuredAdapter.setItems(presenter.getHomeValues());
        featuredAdapter.setOnItemClickListener((view, position) -> {
            // Featured items without a product ignore taps.
            ProductCategoryResponse.ResultListBean product = featuredAdapter.getItems().get(position).getProduct();
            if (product != null) {
                presenter.openProductDetail(product);
            }
        });

        // Hidden until showWelcome supplies its title; setSectionsVisible also shows and hides it
        // together with the lower sections.
        adapters.add(hotHeaderAdapter = new SingleTabAdapter(context, "热门关注", "", true));
        hotHeaderAdapter.setVisible(false);

        // Category list
        adapters.add(tabLayoutAdapter = new BottomTabAdapter(context));
        tabLayoutAdapter.setVisible(false);
        tabLayoutAdapter.setOnTabChangeListener((position, tabLayout) -> {
            // A tab change is ignored while the pull-to-refresh indicator is showing (isLoading
            // shows the toast) and when the same tab is picked again.
            if (isLoading()) return;

            if (position == tabIndex) return;

            // 如果商品正在加载
            boolean isLoading = presenter.loadingProducts;
            ToastUtils.showIf(isLoading, "加载中，请稍后");
            if (isLoading) {
                // While the presenter is still loading products, the strip is forced back to the
                // recorded tab, so it never shows a category whose products were not requested.
                tabLayout.setCurrentTab(tabIndex);
                return;
            }
            tabIndex = position;
            presenter.selectCategoryAt(position);
        });

        // Receives the product list that showCategoryList passes through handleResult. Its item
        // click indexes presenter.getProductList3() by position.
        adapters.add(recommendAdapter = new ProductAdapter(context));
        recommendAdapter.setListener((view, position) -> showVideoPopup(view));
        recommendAdapter.setItems(presenter.getProductList3());
        recommendAdapter.setShowDivider(true);
        recommendAdapter.setOnItemClickListener((view, position) -> presenter.openProductDetail(presenter.getProductList3().get(position)));
        adapters.add(emptySectionAdapter = new EmptyBottomAdapter(context));
        // The empty and store-list sections start hidden; showEmpty and setSectionsVisible toggle
        // them.
        emptySectionAdapter.setVisible(false);
        adapters.add(storeListAdapter = new FillBottomAdapter(context));
        storeListAdapter.setVisible(false);
        mBinding.recyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        // Gives the list its own view pool and keeps at most one recycled view of view type 4.
        mBinding.recyclerView.getRecycledViewPool().setMaxRecycledViews(4,1);
    }

    /**
     * Returns true only while the refresh indicator is showing, and shows the wait toast in that
     * case; the tab listener uses it as a guard.
     */
    public final boolean isLoading() {
        boolean isRefreshing = mBinding.refreshLayout.isRefreshing();
        ToastUtils.showIf(isRefreshing, "加载中，请稍后");
        if (isRefreshing) return true;
        return false;
    }

    /**
     * Shows or hides four lower sections as one group: the tab strip, store list, recommendations
     * and hot header. showCategoryList reveals them and selectStore hides them.
     */
    public final void setSectionsVisible(boolean visible) {
        tabLayoutAdapter.setVisible(visible);
        storeListAdapter.setVisible(visible);
        recommendAdapter.setVisible(visible);
        hotHeaderAdapter.setVisible(visible);
    }

    /**
     * Reacts only to the ivVedio view and returns early when ActivityHelper.checkAuthentication
     * returns true. The dialog is created once, then reused and reloaded each time with the
     * current labels, store name and store id.
     */
    public final void showVideoPopup(View view) {
        switch (view.getId()) {
            case R.id.ivVedio:
                if (ActivityHelper.checkAuthentication(context, null)) return;

                if (videoPopup == null) videoPopup = new DoctorSelectDialog(context);
                videoPopup.setParams(presenter.getLabelList(), presenter.currentStoreName, presenter.storeId);
                videoPopup.reload();
                break;

            default:
                break;
        }
    }

    @Override
    public void loadData() {
        // The phone and task list are always requested. Near hospitals are fetched only when a
        // company is known or both coordinates are set: latitude "31.2" with longitude null and an
        // empty companyPartyId skips the fetch, while both coordinates set triggers it.
        presenter.loadHomePhone();
        presenter.loadTaskList();
        if (!TextUtils.isEmpty(companyPartyId) || !(TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude))) {
            presenter.fetchNearHospitals(latitude, longitude, companyPartyId, cityCode, storeId, cooperation, merchantId);
        }
    }

    /**
     * The main screen's search button: opens the label search for the current store.
     */
    public void resumeData() {
        // presenter is assigned only in initView, so a call before that does nothing.
        if (presenter == null) {
            return;
        }
        presenter.openLabelSearch();
    }

    @Override
    public RecyclerView createRecyclerView() {
        return mBinding.recyclerView;
    }

    @Override
    public void initView() {
        // The presenter is created first because the refresh listener, the dialog and the event
        // handlers below all call it. The location presenter goes into the base class's presents
        // list, separate from the presenter field.
        presenter = new HomePresenter(this);

        presents.add(locationHelper = new LocationPresenter(this));
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());

        mBinding.refreshLayout.setOnRefreshListener(this::loadData);
        loadingDialog = new WaitDialog(context);
        // Registration comes last, after the presenter and loadingDialog that onCityChanged and
        // the other handlers use already exist.
        registerEvent();
    }

    public final void startRefresh() {
        // Requests red-dot counts, enters the loading state, then turns the indicator on and
        // reloads through setRefreshingState(true, true).
        presenter.loadRedDotCounts();
        setLoading(true);
        setRefreshingState(true, true);
    }

    public final void setRefreshingState(boolean reload, boolean refreshing) {
        // Sets the indicator first; only reload == true also runs loadData. setRefreshing always
        // passes false for reload, so presenter-driven indicator changes never trigger a reload.
        mBinding.refreshLayout.setRefreshing(refreshing);
        if (reload) {
            loadData();
        }
    }

    @Override
    public void onLazyLoad() {
        // The first load starts before location is known. The coordinates that loadData needs for
        // the hospital fetch are set later in onCityCodeGeted.
        startRefresh();
        locationHelper.requestLocationPermission();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the Umeng share API before the home screen's own handling.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK is handled. Request 5009 returns a store in the "data" extra: its
            // existing index is reused, or the store is appended and that new index is selected.
            // Request 9001 returns a name and storeId, which load label products.
            if (requestCode == 5009) {
                if (data.getSerializableExtra("data") != null) {
                    HospitalModel.ProductStoreListBean storeInfo = (HospitalModel.ProductStoreListBean) data.getSerializableExtra("data");
                    int exist = presenter.indexOfStore(storeInfo);
                    if (exist != -1) {
                        selectStore(exist);
                    } else {
                        int index = presenter.addStore(storeInfo);
                        selectStore(index);
                    }
                }
            } else if (requestCode == 9001) {
                String name = data.getStringExtra("name");
                String storeId = data.getStringExtra("storeId");
                presenter.loadLabelProducts(name, storeId);
            }
        }
    }

    @Override
    public void onCityCodeGeted(String cityCode, String cityName, String latitude, String longitude) {
        // When the located city differs from the presenter's saved city, a confirm dialog offers
        // the switch. The dialog is created once, added to presents, and shared with
        // onLocationGetFaild, which replaces its message and listener.
        if (!cityCode.equals(presenter.getCityCode())) {
            if (confirmDialog == null) {
                confirmDialog = new ConfirmDialog(context);
                presents.add(confirmDialog);
            }
            confirmDialog.setMessage("当前定位城市" + cityName + ",是否立即切换?");
            confirmDialog.setSureText("确定");
            confirmDialog.setSureListener(view -> {
                confirmDialog.dismiss();
                CityModel cityModel = new CityModel();
                cityModel.setName(cityName);
                cityModel.setCityCode(cityCode);
                // Posts a CityChange with no store and empty JSON. onCityChanged therefore only
                // updates and saves the city; it does not refetch hospitals itself.
                eventPost(new CityChange(null, cityModel, ""));
            });
            confirmDialog.show();
        }
        // These run whether or not the dialog was shown, so the fields always hold the latest
        // location, and the hospital list is refetched with the new coordinates.
        this.cityCode = cityCode;
        this.cityName = cityName;
        this.latitude = latitude;
        this.longitude = longitude;
        presenter.fetchNearHospitals(latitude, longitude, companyPartyId, cityCode, storeId, cooperation, merchantId);
    }

    @Override
    public void showBanners(List<HomeDataModel.BannerBean> banners) {
        // Replaces the list's contents instead of its reference, so bannerAdapter and the click
        // handler keep reading the same list.
        this.bannerList.clear();
        this.bannerList.addAll(banners);
        bannerAdapter.setBanners(bannerList);
    }

    @Override
    public void showHomeValues(List<HomeValueModel> homeValues) {
        // The list argument is not used. featuredAdapter already holds presenter.getHomeValues()
        // from bindAdapterItems, so this only reveals the section and closes the loading dialog.
        this.featuredAdapter.setVisible(true);
        this.loadingDialog.dismissDialog();
    }

    @Override
    public void showImageUrls(String[] categories) {
        // The categories array becomes the tab titles. tabIndex resets to 0, so the tab guard
        // compares against the first tab of the new set.
        this.tabLayoutAdapter.setVisible(true);
        this.tabLayoutAdapter.setTabTitles(categories);
        tabIndex = 0;
    }

    @Override
    public void showCategoryList(List<ProductCategoryResponse.ResultListBean> productDetailList) {
        // Results go into recommendAdapter through the base handleResult, then the four lower
        // sections are revealed together.
        handleResult(1, productDetailList, recommendAdapter);
        setSectionsVisible(true);
    }

    @Override
    public void showWelcome(String welcome) {
        this.hotHeaderAdapter.setTitle(welcome);
        // The title change needs an explicit redraw before the header is made visible.
        this.hotHeaderAdapter.notifyDataSetChanged();
        this.hotHeaderAdapter.setVisible(true);
    }

    @Override
    public void showNotice(String notice) {
        this.specialHeaderAdapter.setVisible(true);
        // An empty notice keeps the default title "特色服务".
        this.specialHeaderAdapter.setTitle(TextUtils.isEmpty(notice) ? "特色服务" : notice);
    }

    @Override
    public void showNearHospital(NearHospital nearHospital) {
        this.nearHospital = nearHospital;
        // selectedStore decides which source supplies the displayed store fields. The extended
        // store list always comes from the response's own store info.
        if (selectedStore == null) {
            storeName = nearHospital.getStoreInfo().getStoreName();
            storeImgUrl = nearHospital.getStoreInfo().getImgUrl();
            latitudeTo = nearHospital.getStoreInfo().getPartyLatitudeTo();
            longitudeTo = nearHospital.getStoreInfo().getPartyLongitudeTo();
            phoneNumber = nearHospital.getStoreInfo().getPhoneNumber();
        } else {
            storeName = selectedStore.getStoreName();
            storeImgUrl = selectedStore.getImgUrl();
            latitudeTo = selectedStore.getPartyLatitudeTo();
            longitudeTo = selectedStore.getPartyLongitudeTo();
            phoneNumber = selectedStore.getPhoneNumber();
        }
        hospitalAdapter.refreshData(storeName, storeImgUrl, latitudeTo, longitudeTo, phoneNumber, nearHospital, nearHospital.getStoreInfo().getListStoreExtend());
    }

    @Override
    public void showDoctors(List doctors) {
        // Uses only the first element, cast to HospitalModel.ProductStoreListBean, and passes its
        // extended list and doctors to showHospitalDetail.
        if (!CollectionUtils.isNullOrEmpty(doctors)) {
            showHospitalDetail(((HospitalModel.ProductStoreListBean)doctors.get(0)).getListStoreExtend(), ((HospitalModel.ProductStoreListBean)doctors.get(0)).getDoctorsList());
        }
        // Turns the indicator on without reloading.
        setRefreshingState(false, true);
        presenter.toggleLabel();
        // For a VIP store with a non-empty store list, the presenter is told the location changed
        // to the first store's id.
        if (presenter.isVipStore() && !CollectionUtils.isNullOrEmpty(presenter.getStoreList())) {
            presenter.onLocationChanged(presenter.getStoreList().get(0).getStoreId());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After loadingDialog is set to null, the null checks in showWaitDialog and
        // dismissWaitDialog skip it.
        if (videoPopup != null) videoPopup.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
            loadingDialog.release();
            loadingDialog = null;
        }
    }

    public final void selectStore(int code) {
        // The call is refused, with a toast, while the presenter is loading either hospitals or
        // products.
        boolean isLoading = presenter.loading || presenter.loadingProducts;
        ToastUtils.showIf(isLoading, "加载中，请稍后");
        if (isLoading) return;

        // Also refused when the store list is empty or the index is out of range. With 3 stores,
        // code 3 returns here.
        if (CollectionUtils.isNullOrEmpty(presenter.getStoreList()) || presenter.getStoreList().size() <= code) return;
        // Clears and hides every store-dependent section and the tab titles before the presenter
        // switches store. showContent, showNotice, showImageUrls and showCategoryList are what
        // make them visible again.
        featuredAdapter.setVisible(false);
        serviceAdapter.getItems().clear();
        serviceAdapter.notifyDataSetChanged();
        showEmpty(false);
        setSectionsVisible(false);
        categoryListAdapter.setVisible(false);
        specialHeaderAdapter.setVisible(false);
        tabLayoutAdapter.setTabTitles(new String[0]);
        presenter.selectStore(code);
    }

    @Override
    public void onReload() {
        // Reloads through the same path as pull-to-refresh.
        super.onReload();
        loadData();
    }

    @Override
    public void doOnComplete() {
        super.doOnComplete();
        // Stops the indicator in addition to the base completion handling.
        mBinding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void setEmpty(boolean isEmpty) {
        // Acts only when isEmpty is true; false does nothing. The 100 ms sleep on the worker
        // thread plus the 100 ms post delay put the notification about 200 ms later.
        if (isEmpty) {
            // Post the to-do notification on the main thread after a short delay
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // The Handler uses the context's main looper, so showTodoNotification runs on
                    // the main thread rather than the worker thread.
                    new Handler(context.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showTodoNotification();
                        }
                    }, 100);
                }
            }).start();
        }
    }

    public String getSelectedStoreId() {
        // Returns "" when there is no presenter yet or no stores; otherwise it returns the id at
        // the presenter's selectedStoreIndex. onLocationGetFaild passes it to city selection.
        return presenter == null || CollectionUtils.isNullOrEmpty(presenter.getStoreList()) ? "" : presenter.getStoreList().get(presenter.selectedStoreIndex).getStoreId();
    }

    @Override
    public void showEmpty(boolean show) {
        // Showing the empty section leaves the store list as it is, while hiding the empty section
        // also hides the store list.
        emptySectionAdapter.setVisible(show);
        if (!show) storeListAdapter.setVisible(false);
    }

    @Override
    public void setRefreshing(boolean isShow) {
        // Shows or hides the indicator as isShow says and never reloads.
        setRefreshingState(false, isShow);
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        // The refresh layout in use is mBinding.refreshLayout, which this class drives directly.
        return null;
    }

    @Override
    public void showWaitDialog(String title) {
        // Shows the base wait dialog and also this fragment's own dialog, while that dialog still
        // exists.
        super.showWaitDialog(title);
        if (loadingDialog != null) {
            loadingDialog.show(title);
        }
    }

    @Override
    public void dismissWaitDialog() {
        super.dismissWaitDialog();
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public void hideDialog() {
        // Re-applies the presenter's red-dot counts to the category list and redraws it.
        categoryListAdapter.setLevelFlags(presenter.getRedDotCounts());
        categoryListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCategoryInfo(List<HomeDataModel.CategoryInfoBean> datas) {
        // The category list is made visible with setVisibleSilently, then its data is set, then a
        // single notifyDataSetChanged redraws it.
        categoryListAdapter.setVisibleSilently(true);
        categoryListAdapter.setCategories(datas);
        categoryListAdapter.notifyDataSetChanged();
    }

    @Override
    public void setLoading(boolean loading) {
        // Maps the flag onto the base class's showLoading and hideLoading.
        if (loading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCityChanged(CityChange nearHospital) {
        String cityCode = nearHospital.getCity().getCityCode();
        String cityName = nearHospital.getCity().getName();
        if (nearHospital.getStore() == null) {
            // City-only change: the presenter's city is updated and saved. When JSON is attached,
            // it is parsed as the selected store and the hospital list is refetched for that
            // store's company.
            presenter.setCityName(cityName);
            presenter.setCityCode(cityCode);
            presenter.saveCity(cityCode, cityName);
            if (!TextUtils.isEmpty(nearHospital.getJson())) {
                String storeName = nearHospital.getJson();
                selectedStore = new Gson().fromJson(storeName, NearHospital.ListStoreBean.class);
                // The store's city overrides the event's city only when it is non-empty. A store
                // JSON with an empty cityCode keeps the city from the event.
                if (!TextUtils.isEmpty(selectedStore.getCityCode())) this.cityCode = selectedStore.getCityCode();
                if (!TextUtils.isEmpty(selectedStore.getCityName())) this.cityName = selectedStore.getCityName();
                companyPartyId = selectedStore.getCompanyInfoPartyId();
                storeId = selectedStore.getStoreId();
                merchantId = selectedStore.getMerchantId();
                presenter.fetchNearHospitals(latitude, longitude, selectedStore.getCompanyInfoPartyId(), this.cityCode, storeId, cooperation, merchantId);
            }
        } else {
            // Store in the current city: the store is selected at its existing index, or appended
            // and selected, and its id becomes the presenter's preferred store.
            if (cityCode.equals(presenter.getCityCode())) {
                int index = presenter.indexOfStore(nearHospital.getStore());
                presenter.setPreferredStoreId(nearHospital.getStore().getStoreId());
                if (index != -1) {
                    selectStore(index);
                } else {
                    index = presenter.addStore(nearHospital.getStore());
                    selectStore(index);
                }
            } else {
                // Store in a different city: the presenter switches city, marks the stores for
                // reload and remembers the preferred store, then reloads the hospital list while
                // the indicator and loading state show.
                presenter.setCityCode(cityCode);
                presenter.setNeedsStoreReload(true);
                presenter.setPreferredStoreId(nearHospital.getStore().getStoreId());

                mBinding.refreshLayout.setRefreshing(true);
                presenter.saveCity(cityCode, cityName);
                showLoading();
                presenter.loadHospitalList();
            }
        }
    }

    /**
     * 定位获取失败
     */
    @Override
    public void onLocationGetFaild() {
        // Reuses the dialog shared with onCityCodeGeted. Accepting opens CitySelectActivity with
        // the current store id under the key "storeId".
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(context);
            presents.add(confirmDialog);
        }
        confirmDialog.setMessage("当前定位获取失败，是否需要手动切换城市?");
        confirmDialog.setSureText("确定");
        confirmDialog.setSureListener(view -> {
            confirmDialog.dismiss();
            Bundle bundle = new Bundle();
            bundle.putString("storeId", getSelectedStoreId());
            ActivityHelper.startActivityWithBundle(getmContext(), CitySelectActivity.class, bundle);
        });
        confirmDialog.show();
    }

    @Override
    public void showContent() {
        // Reveals and redraws the service grid that selectStore cleared.
        serviceAdapter.setVisible(true);
        serviceAdapter.notifyDataSetChanged();
    }

    @Override
    public void showProductCategories(List<ProductCategoryResponse.ResultListBean> productCategoryList, String title, String cat) {
    }

    @Override
    public void showHospitalDetail(List<MainHospitalDetailModel.ListBean> hospitalList ,List<StoreDoctorModel> doctorsList) {
    }

    @Override
    public void showUnreadCount(int count) {
        // The count is used as a store index, so selectStore's loading and range checks decide
        // whether anything happens.
        selectStore(count);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards permission results to the location presenter, whose permission request starts
        // in onLazyLoad.
        locationHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
