/*
 * Builds the home screen as a single RecyclerView of stacked delegate adapters: hospital tabs,
 * banners, category values, special services, product lists, tag tabs and bottom fillers. Most
 * sections start hidden and are filled and revealed by the HomeView and CityView callbacks further
 * down. loadData sends the presenter requests, and the pull-to-refresh spinner plus the
 * presenter's loading and loadingProducts flags block store and tab switches while data is in
 * flight. City and store changes arrive either as a CityChange event or as the hospital picker's
 * activity result, and both paths end in selectStore or a full reload.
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

import com.telvimex.iihuser.Home.HospitalActivity;
import com.telvimex.iihuser.R;
import com.telvimex.iihuser.data.api.model.HomeValueModel;
import com.telvimex.iihuser.model.event.CityChange;
import com.telvimex.iihuser.model.response.CityModel;
import com.telvimex.iihuser.model.response.HomeDataModel;
import com.telvimex.iihuser.model.response.HospitalModel;
import com.telvimex.iihuser.model.response.MainHospitalDetailModel;
import com.telvimex.iihuser.model.response.NearHospital;
import com.telvimex.iihuser.model.response.StoreDoctorModel;
import com.telvimex.iihuser.response.ProductCategoryResponse;
import com.telvimex.iihuser.ui.module.city.activity.CitySelectActivity;
import com.telvimex.iihuser.ui.module.doctor.activity.DoctorActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.UMShareAPI;

import com.alibaba.android.vlayout.DelegateAdapter;
import app.databinding2.RefreshListBinding2;
import app.net.callback.CityView;
import app.net.callback.HomeView;
import app.net.callback.RefreshListener;
import app.ui.ConfirmDialog;
import app.presenter.BasePresenter;
import app.adapter.EmptyAdapter;
import app.home.adapter.MoreProductAdapter;
import app.home.adapter.ProductAdapter;
import app.home.adapter.PackageAdapter;
import app.home.adapter.SingleTabAdapter;
import app.home.adapter.StyleFourAdapter;
import app.home.adapter.HospitalTabAdapter;
import app.home.adapter.BannerAdapter;
import app.home.adapter.EmptyBottomAdapter;
import app.home.adapter.FillBottomAdapter;
import app.home.adapter.BottomTabAdapter;
import app.home.adapter.HomeSpecialAdapter;
import app.fragment.ListFragment;
import app.home.presenter.HomePresenter;
import app.home.presenter.LocationPresenter;
import app.ui.dialog.DoctorSelectDialog;
import app.ui.dialog.WaitDialog;
import app.util.ActivityHelper;
import app.util.CollectionUtils;
import app.util.JsonUtils;
import app.util.SystemUtils;
import app.notification.NotificationHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
@SuppressLint("NotifyDataSetChanged")
public class HomeFragment2 extends ListFragment<HomePresenter, RefreshListBinding2>
        implements HomeView, CityView {
    public HospitalTabAdapter hospitalTabAdapter;
    public PackageAdapter doctorListAdapter;
    public BottomTabAdapter tagAdapter;
    /**
     * Created on the first video-icon click in onVideoClick, reused after that, and destroyed in
     * onDestroy.
     */
    public DoctorSelectDialog videoDialog;
    /**
     * Created in initView and released and set to null in onDestroy, which is why every later use
     * checks it for null first.
     */
    public WaitDialog loadingDialog;
    public EmptyAdapter listAdapter;
    public SingleTabAdapter sectionAdapter;
    public EmptyBottomAdapter titleAdapter;
    /**
     * Added to presents in initView; it asks for location permission in onLazyLoad and receives
     * the forwarded permission results.
     */
    public LocationPresenter permissionHelper;
    /**
     * Created once and shared by the located-city prompt and the location-failure prompt; each
     * prompt overwrites its message and sure listener before showing it.
     */
    public ConfirmDialog confirmDialog;
    public BannerAdapter bannerAdapter;
    public SingleTabAdapter specialServiceSection;
    public StyleFourAdapter valueAdapter;

    public ProductAdapter doctorAdapter;
    public MoreProductAdapter serviceAdapter;
    public FillBottomAdapter emptyAdapter2;
    public ProductAdapter productAdapter;
    public HomeSpecialAdapter categoryAdapter;
    /**
     * Holds the latest banners. The adapter is given this same list, so the click handler can
     * index either one with the same position.
     */
    public List<HomeDataModel.BannerBean> bannerList = new ArrayList<>();

    /**
     * Also stops the spinner on the binding's own refresh layout, which the base class does not
     * manage here.
     */
    @Override
    public void finishRefresh() {
        super.finishRefresh();
        mBinding.refreshLayout.setRefreshing(false);
    }

    /**
     * The order of the add calls sets the top-to-bottom order of sections on screen. Click
     * handlers read presenter lists at click time rather than capturing them.
     */
    @Override
    public void bindAdapterItems(List<DelegateAdapter.Adapter> adapters) {
        // 创建适配器
        // 1. 医院列表适配器
        adapters.add(hospitalTabAdapter = new HospitalTabAdapter(context));
        // The tapped icon's hospital entry is looked up by position and handed to the presenter
        // together with this fragment.
        hospitalTabAdapter.setOnIconClickListener((view, position) -> {
            MainHospitalDetailModel.ListBean itemData = hospitalTabAdapter.getHospitalList().get(position);
            presenter.handleHospitalAction(itemData, this);
        });
        // Only the header at position 0 reacts. It opens the hospital picker with the current city
        // code, and the picked store comes back under request code 5009 in onActivityResult.
        hospitalTabAdapter.setListener((view, position) -> {
            if (position == 0) {
                //跳转到医院页面
                Bundle bundle = new Bundle();
                bundle.putString("cityCode", presenter.getCityCode());
                ActivityHelper.startActivityForResultFromFragmentWithBundle(context,
                        this,
                        HospitalActivity.class,
                        bundle, 5009);
            }
        });
        // onRefresh opens the doctor list for the current store id and store name. onLoadMore
        // carries a tab index, which goes through selectStore and so obeys its loading and range
        // checks.
        hospitalTabAdapter.setOnTabChangeListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                Bundle bundle = new Bundle();
                bundle.putString("productStoreId", ((HomePresenter) presenterForProducts(HomeFragment2.this)).storeId);
                bundle.putString("hospitalName", ((HomePresenter) presenterForDoctors(HomeFragment2.this)).currentStoreName);
                ActivityHelper.startActivityWithBundle(getContextForTabs(HomeFragment2.this), DoctorActivity.class, bundle);//跳转指定医生
            }

            @Override
            public void onLoadMore(int selectedIndex) {
                onStoreSelected(HomeFragment2.this, selectedIndex);
            }
        });
        // 2. 添加轮播图
        adapters.add(bannerAdapter = new BannerAdapter(context));
        // A banner flagged "Y" opens its URL as a web page. Any other banner opens product detail
        // only when it has a product id, passing the banner serialized as JSON filtered by the
        // productId key.
        bannerAdapter.setOnBannerClick(position -> {
            HomeDataModel.BannerBean bannerBean = bannerAdapter.getBanners().get(position);
            //根据数据状态跳转不同页面
            if ("Y".equals(bannerBean.getIsH5Jump())) {
                ActivityHelper.openWebPage(context, "", bannerBean.getUrl());
            } else {
                if (!TextUtils.isEmpty(bannerList.get(position).getProductId())) {
                    String[] paramsToFilter = {"productId"};
                    ActivityHelper.openWebPage(context, JsonUtils.toJsonWithFilter(bannerList.get(position), paramsToFilter), "productDetailNew");
                }
            }
        });
        adapters.add(valueAdapter = new StyleFourAdapter(context));
        // Items of type 1 ignore taps; every other type opens product detail for its product.
        valueAdapter.setOnItemClickListener((view, pos) -> {
            if (valueAdapter.getItems().get(pos).getType() == 1) {
                return;
            }
            presenter.openProductDetail(valueAdapter.getItems().get(pos).getProduct());
        });
        //类目介绍
        valueAdapter.setListener((view, position) -> {
            presenter.openCategoryItem(position);
        });
        valueAdapter.setItems(presenter.getCategoryValues());
        //特色服务
        adapters.add(specialServiceSection = new SingleTabAdapter(context, "特色服务", "更多", true,
                (view, position) -> presenter.openEscortService(specialServiceSection.getTitle())));
        specialServiceSection.setVisible(false);
        adapters.add(categoryAdapter = new HomeSpecialAdapter(context));
        categoryAdapter.setVisible(false);
        // Red-dot counts are read once here; hideDialog reads them again and redraws later.
        categoryAdapter.setLevelFlags(presenter.getRedDotCounts());
        categoryAdapter.setListener((view, position) -> {
            presenter.openCategoryChild(position);
        });
        // 5. 添加列表适配器
        adapters.add(productAdapter = new ProductAdapter(context));
        productAdapter.setItems(presenter.getRecommendProducts());
        productAdapter.setListener((view, position) -> onVideoClick(view));
        // The tapped product is looked up by position in presenter.getRecommendProducts().
        productAdapter.setOnItemClickListener((view, pos) -> presenter.openProductDetail(presenter.getRecommendProducts().get(pos)));
        adapters.add(listAdapter = new EmptyAdapter(context));
        listAdapter.setCompact(1);
        productAdapter.setVisible(false);

        // 5. 添加服务适配器
        adapters.add(serviceAdapter = new MoreProductAdapter(context));
        serviceAdapter.setVisible(false);
        // Every service item, whatever its position, calls openLabelDetail(false).
        serviceAdapter.setOnItemClickListener((view, position) -> {
            presenter.openLabelDetail(false);
        });

        adapters.add(doctorListAdapter = new PackageAdapter(context));
        doctorListAdapter.setItems(presenter.getHomeValues());
        doctorListAdapter.setOnItemClickListener((view, position) -> {
            // Entries without a product are ignored.
            ProductCategoryResponse.ResultListBean productBean = doctorListAdapter.getItems().get(position).getProduct();
            if (productBean != null) {
                presenter.openProductDetail(productBean);
            }
        });

        // 8. 中间标签标题
        adapters.add(sectionAdapter = new SingleTabAdapter(context, "热门关注", "", true));
        sectionAdapter.setVisible(false);

        // 9. 中间标签适配器
        adapters.add(tagAdapter = new BottomTabAdapter(context));
        tagAdapter.setVisible(false);
        // A tap is dropped during pull-to-refresh (isLoading shows the toast) and when the same
        // tab is tapped again. While products are loading, the tab strip is snapped back so it
        // still matches selectedTabIndex. For example, with tab 0 selected and loadingProducts
        // true, a tap on tab 2 puts the highlight back on 0 and the presenter is not called.
        tagAdapter.setOnTabChangeListener((selectedIndex, tabLayout) -> {
            //如果处于下拉刷新，则不触发事件
            if (isLoading()) {
                return;
            }
            if (selectedIndex == selectedTabIndex) {
                return;
            }
            boolean loading = presenter.loadingProducts;
            SystemUtils.toastIfTrue(loading, "加载中，请稍后");
            if (loading) {
                tabLayout.setCurrentTab(selectedTabIndex);
                return;
            }
            selectedTabIndex = selectedIndex;
            presenter.selectCategoryAt(selectedIndex);
        });

        // 10. 商品列表适配器
        adapters.add(doctorAdapter = new ProductAdapter(context));
        doctorAdapter.setListener((view, position) -> onVideoClick(view));
        // This list is filled through showCategoryList, which passes new category results into
        // this adapter.
        doctorAdapter.setItems(presenter.getProductList3());
        doctorAdapter.setShowDivider(true);
        doctorAdapter.setOnItemClickListener((view, pos) -> {
            presenter.openProductDetail(presenter.getProductList3().get(pos));
        });

        // 11. 底部标题适配器
        adapters.add(titleAdapter = new EmptyBottomAdapter(context));
        titleAdapter.setVisible(false);

        // 12. 底部空白适配器
        adapters.add(emptyAdapter2 = new FillBottomAdapter(context));
        emptyAdapter2.setVisible(false);

        // A dedicated pool is installed first, so the per-type cap below applies to this list's
        // pool.
        mBinding.recyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        // 类型 4 最多缓存 1 个 view
        mBinding.recyclerView.getRecycledViewPool().setMaxRecycledViews(4, 1);

    }

    @Override
    public void loadData() {
        // Pull-to-refresh, refresh(true, …) and onReload all come through here.
        presenter.loadHomePhone();
        presenter.loadHospitalList();
        presenter.loadTaskList();
    }

    @Override
    public void onLazyLoad() {
        // Location results are handled afterwards by onCityCodeGeted and onLocationGetFaild.
        requestData();
        permissionHelper.requestLocationPermission();
    }


    @Override
    public int setLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public RecyclerView createRecyclerView() {
        return mBinding.recyclerView;
    }


    @Override
    public void showNotice(String title) {
        // When the title is empty, the default section label is used.
        specialServiceSection.setVisible(true);
        specialServiceSection.setTitle(TextUtils.isEmpty(title) ? "特色服务" : title);
    }

    @Override
    public void showHospitalDetail(List<MainHospitalDetailModel.ListBean> hospitalList, List<StoreDoctorModel> doctorsList) {
        // Hospitals are shown when the store is VIP, or when there are hospitals but no doctors;
        // otherwise the tab is given an empty list. For example, a non-VIP store with 3 hospitals
        // and 2 doctors shows none.
        if (presenter.isVipStore() ||
                (!CollectionUtils.isNullOrEmpty(hospitalList) &&
                        CollectionUtils.isNullOrEmpty(doctorsList))) {
            hospitalTabAdapter.setHospitalList(hospitalList);
        } else {
            hospitalTabAdapter.setHospitalList(new ArrayList<>());
        }
    }

    /**
     * Reports the pull-to-refresh state and shows a toast when it is true, so callers that return
     * on true have already told the user.
     */
    public final boolean isLoading() {
        boolean h = mBinding.refreshLayout.isRefreshing();
        SystemUtils.toastIfTrue(h, "加载中，请稍后");
        return h;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Only toggles the spinner; it never loads data.
        refresh(false, refreshing);
    }

    /**
     * Does nothing while either presenter flag is set, or when the index is past the store list.
     * With 3 stores, index 3 returns. Store-specific sections are cleared and hidden before
     * presenter.selectStore, so content from the previous store is not shown while the new store
     * loads; the tab highlight moves last.
     */
    public final void selectStore(int index) {
        boolean loading2 = presenter.loading || presenter.loadingProducts;
        SystemUtils.toastIfTrue(loading2, "加载中，请稍后");
        if (loading2) {
            return;
        }
        if (CollectionUtils.isNullOrEmpty(presenter.getStoreList())
                || presenter.getStoreList().size() <= index) {
            return;
        }
        doctorListAdapter.setVisible(false);
        //这里需要考虑数据清空问题
        valueAdapter.getItems().clear();
        valueAdapter.notifyDataSetChanged();
        showEmpty(false);
        setSectionsLoading(false);
        categoryAdapter.setVisible(false);
        specialServiceSection.setVisible(false);
        tagAdapter.setTabTitles(new String[]{});
        presenter.selectStore(index);
        hospitalTabAdapter.selectTab(index);
    }

    /**
     * 首页数据加载
     */
    public final void requestData() {
        // Refreshes the red-dot counts, shows the loading view, then turns the spinner on and runs
        // loadData.
        presenter.loadRedDotCounts();
        setLoading(true);
        refresh(true, true);
    }

    @Override
    public void dismissWaitDialog() {
        super.dismissWaitDialog();
        // The dialog may already be null after onDestroy.
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
    }

    @Override
    public void doOnComplete() {
        super.doOnComplete();
        mBinding.refreshLayout.setRefreshing(false);
    }

    /**
     * Sets the spinner state first; when loadData is false, this call changes nothing else.
     */
    public final void refresh(boolean loadData, boolean refreshing) {
        mBinding.refreshLayout.setRefreshing(refreshing);
        if (loadData) {
            loadData();
        }
    }

    public String getCurrentStoreId() {
        // Returns an empty string when the presenter or its store list is missing; otherwise
        // returns the id of the store at selectedStoreIndex.
        if (presenter != null && !CollectionUtils.isNullOrEmpty(presenter.getStoreList())) {
            return presenter.getStoreList().get(presenter.selectedStoreIndex).getStoreId();
        }
        return "";
    }

    @Override
    public void showUnreadCount(int unreadCount) {
        // The count is passed on as a store index, so it goes through selectStore's loading and
        // range checks.
        selectStore(unreadCount);
    }

    public void resumeData() {
        // The presenter does not exist until initView runs.
        if (presenter == null) {
            return;
        }
        presenter.openLabelSearch();
    }

    @Override
    public void showWelcome(String welcome) {
        // The title is set and redrawn before the section is revealed.
        sectionAdapter.setTitle(welcome);
        sectionAdapter.notifyDataSetChanged();
        sectionAdapter.setVisible(true);
    }

    @Override
    public void showHomeValues(List<HomeValueModel> items) {
        // The items argument is not used here; the adapter was given presenter.getHomeValues() in
        // bindAdapterItems, and this call only reveals it.
        doctorListAdapter.setVisible(true);
    }

    @Override
    public void initView() {
        // The presenter is created here, so every method that uses it relies on initView having
        // run first.
        presenter = new HomePresenter(this);
        presents.add(permissionHelper = new LocationPresenter(this));
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Pull-to-refresh calls loadData directly, unlike requestData, so it does not reload
        // red-dot counts or show the loading view.
        mBinding.refreshLayout.setOnRefreshListener(this::loadData);
        loadingDialog = new WaitDialog(context);
        registerEvent();
    }

    @Override
    public void showCategoryList(List<ProductCategoryResponse.ResultListBean> categories) {
        // After the product list is handed its results, setSectionsLoading(true) reveals the tag
        // tabs, bottom filler, product list and section header together.
        handleResult(1, categories, doctorAdapter);
        setSectionsLoading(true);
    }

    @Override
    public void showCategoryInfo(List<HomeDataModel.CategoryInfoBean> categories) {
        // Visibility is changed without a redraw; the explicit notify after the new categories are
        // set redraws the section once.
        categoryAdapter.setVisibleSilently(true);
        categoryAdapter.setCategories(categories);
        categoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void showImageUrls(String[] labels) {
        tagAdapter.setVisible(true);
        tagAdapter.setTabTitles(labels);
        // Resetting the index to 0 keeps the tab handler's same-tab check in line with the new
        // titles.
        selectedTabIndex = 0;
    }

    @Override
    public void setLoading(boolean loading) {
        if (loading) {
            showLoading();
        } else {
            hideLoading();
        }

    }

    @Override
    public void showProductCategories(List<ProductCategoryResponse.ResultListBean> categories, String selectId, String storeCode) {
    }


    @Override
    public void showNearHospital(NearHospital hospital) {
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        // This screen drives mBinding.refreshLayout directly instead.
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the share SDK before this screen handles its own request
        // codes.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // A store picked in the hospital picker is selected if it is already known. Otherwise
            // it is appended, the tab list is refreshed, and the new index is selected.
            if (requestCode == 5009) {
                if (data.getSerializableExtra("data") != null) {
                    HospitalModel.ProductStoreListBean storeBean =
                            (HospitalModel.ProductStoreListBean) data.getSerializableExtra("data");
                    int index = presenter.indexOfStore(storeBean);
                    if (index != -1) {
                        selectStore(index);
                    } else {
                        int index2 = presenter.addStore(storeBean);
                        hospitalTabAdapter.setStoreList(presenter.getStoreList());
                        selectStore(index2);
                    }
                }
            } else if (requestCode == 9001) {
                // The name and storeId extras are passed on to loadLabelProducts.
                String name = data.getStringExtra("name");
                String id = data.getStringExtra("storeId");
                presenter.loadLabelProducts(name, id);
            }

        }
    }

    //加载所有模块数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCityChanged(CityChange cityChange) {
        // An event without a store is a plain city switch: the city is saved and everything
        // reloads through requestData. An event with a store in the current city selects that
        // store, appending it first if needed. A store in another city sets the new city, marks
        // the stores for reload and records the preferred store id before loadData runs.
        String cityCode = cityChange.getCity().getCityCode();
        String cityName = cityChange.getCity().getName();
        //选择城市操作
        if (cityChange.getStore() == null) {
            presenter.setCityName(cityName);
            presenter.setCityCode(cityCode);
            presenter.saveCity(cityCode, cityName);
            showLoading();
            requestData();
        } else {
            if (cityCode.equals(presenter.getCityCode())) {
                int index = presenter.indexOfStore(cityChange.getStore());
                presenter.setPreferredStoreId(cityChange.getStore().getStoreId());
                if (index != -1) {
                    selectStore(index);
                } else {
                    int index2 = presenter.addStore(cityChange.getStore());
                    hospitalTabAdapter.setStoreList(presenter.getStoreList());
                    selectStore(index2);
                }
            } else {
                presenter.setCityCode(cityCode);
                presenter.setNeedsStoreReload(true);
                presenter.setPreferredStoreId(cityChange.getStore().getStoreId());
                mBinding.refreshLayout.setRefreshing(true);
                presenter.saveCity(cityCode, cityName);
                showLoading();
                loadData();
            }
        }
    }

    @Override
    public void onCityCodeGeted(String cityLocatedCode, String cityLocatedName, String provinceLocatedCode, String provinceLocatedName) {

        // The prompt appears only when the located city differs from the presenter's city.
        // Confirming posts a CityChange for the located city, which onCityChanged handles as a
        // plain city switch.
        if (!cityLocatedCode.equals(presenter.getCityCode())) {
            if (confirmDialog == null) {
                // Added to presents on first creation, and reused by onLocationGetFaild.
                presents.add(confirmDialog = new ConfirmDialog(context));
            }
            confirmDialog.setMessage("当前定位城市" + cityLocatedName + ",是否立即切换?");
            confirmDialog.setSureText("确定");
            confirmDialog.setSureListener(v1 -> {
                confirmDialog.dismiss();
                CityModel cityModel = new CityModel();
                cityModel.setName(cityLocatedName);
                cityModel.setCityCode(cityLocatedCode);
                eventPost(new CityChange(null, cityModel, ""));
            });
            confirmDialog.show();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialogs are released after the base teardown; loadingDialog is set to null so that
        // later show and dismiss calls skip it.
        if (videoDialog != null) {
            videoDialog.onDestroy();
        }
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
            loadingDialog.release();
            loadingDialog = null;
        }
    }

    @Override
    public void onLocationGetFaild() {
        if (confirmDialog == null) {
            presents.add(confirmDialog = new ConfirmDialog(context));
        }
        confirmDialog.setMessage("当前定位获取失败，是否需要手动切换城市?");
        confirmDialog.setSureText("确定");
        confirmDialog.setSureListener(v1 -> {
            confirmDialog.dismiss();
            Bundle bundle = new Bundle();
            bundle.putString("storeId", getCurrentStoreId());
            // The city picker is given the current store id, which may be an empty string.
            ActivityHelper.startActivityWithBundle(getmContext(), CitySelectActivity.class, bundle);
        });
        confirmDialog.show();
    }

    @Override
    public void onReload() {
        super.onReload();
        // After the base reload, the home data is requested again.
        loadData();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded so the LocationPresenter can continue its location
        // request.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void setEmpty(boolean isEmpty) {
        // Only true has any effect. A background thread sleeps about 100 ms, then posts to the
        // main looper with a further 100 ms delay, so the to-do notification is built and shown on
        // the main thread roughly 200 ms later.
        if (isEmpty) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // 切回主线程延迟显示待办通知
                    Handler handler = new Handler(getAppContext(HomeFragment2.this).getMainLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            notifyTodoDelayed(HomeFragment2.this);
                        }
                    }, 100);
                }
            }).start();
        }
    }


    @Override
    public void showContent() {
        // Reveals the category values and redraws them; selectStore hides and clears this section
        // again.
        valueAdapter.setVisible(true);
        valueAdapter.notifyDataSetChanged();
    }

    @Override
    public void showDoctors(List list) {
        // The store list fills the tabs and the first tab is selected. The first store's hospital
        // and doctor lists then decide what showHospitalDetail shows. Elements of the raw list are
        // cast to ProductStoreListBean. For a VIP store, the first store's id is then reported to
        // the presenter.
        hospitalTabAdapter.setStoreList(list);
        hospitalTabAdapter.selectTab(0);
        if (!CollectionUtils.isNullOrEmpty(list)) {
            showHospitalDetail(((HospitalModel.ProductStoreListBean) list.get(0)).getListStoreExtend(), ((HospitalModel.ProductStoreListBean) list.get(0)).getDoctorsList());
        }
        refresh(false, true);
        presenter.toggleLabel();
        if (presenter.isVipStore() && !CollectionUtils.isNullOrEmpty(presenter.getStoreList())) {
            presenter.onLocationChanged(presenter.getStoreList().get(0).getStoreId());
        }
    }

    @Override
    public void showEmpty(boolean visibility) {
        // true shows only the bottom title; false hides both the title and the filler. The filler
        // is otherwise shown through setSectionsLoading.
        titleAdapter.setVisible(visibility);
        if (!visibility) {
            emptyAdapter2.setVisible(false);
        }
    }

    @Override
    public void showWaitDialog(String message) {
        super.showWaitDialog(message);
        if (loadingDialog != null) {
            loadingDialog.show(message);
        }
    }

    @Override
    public void showBanners(List<HomeDataModel.BannerBean> banners) {
        // The contents are copied into the field list, so the click handler's lookups through
        // bannerAdapter.getBanners() and bannerList stay in step.
        bannerList.clear();
        bannerList.addAll(banners);
        bannerAdapter.setBanners(bannerList);
    }

    @Override
    public void hideDialog() {
        // Applies the current red-dot counts again and redraws the category section.
        categoryAdapter.setLevelFlags(presenter.getRedDotCounts());
        categoryAdapter.notifyDataSetChanged();
    }

    public final void setSectionsLoading(boolean adapterVisibility) {
        // These four bottom sections are always shown or hidden together.
        tagAdapter.setVisible(adapterVisibility);
        emptyAdapter2.setVisible(adapterVisibility);
        doctorAdapter.setVisible(adapterVisibility);
        sectionAdapter.setVisible(adapterVisibility);
    }

    /**
     * Only the video icon is handled. The method returns early when
     * ActivityHelper.checkAuthentication returns true. Otherwise the dialog is reused and its
     * labels, store name and store id are refreshed on every click before it reloads.
     */
    public final void onVideoClick(View v) {
        switch (v.getId()) {
            case R.id.ivVedio:
                if (ActivityHelper.checkAuthentication(context, null)) {
                    return;
                }
                if (videoDialog == null) {
                    videoDialog = new DoctorSelectDialog(context);
                }
                videoDialog.setParams(presenter.getLabelList(), presenter.currentStoreName, presenter.storeId);
                videoDialog.reload();
                break;
        }
    }

    /**
     * 当前选中的标签索引
     */
    public int selectedTabIndex;

    /**
     * Both presenter accessors return the same HomePresenter; the tab listener casts it back to
     * read storeId and currentStoreName.
     */
    public static BasePresenter presenterForProducts(HomeFragment2 homeFragment2) {
        return homeFragment2.presenter;
    }

    public static BasePresenter presenterForDoctors(HomeFragment2 homeFragment2) {
        return homeFragment2.presenter;
    }

    public static Context getContextForTabs(HomeFragment2 homeFragment2) {
        return homeFragment2.context;
    }

    public static void notifyTodoDelayed(HomeFragment2 homeFragment2) {
        homeFragment2.showTodoNotification();
    }

    /**
     * Returns the fragment's context rather than the application context; setEmpty uses its main
     * looper.
     */
    public static Context getAppContext(HomeFragment2 homeFragment2) {
        return homeFragment2.context;
    }

    public static void onStoreSelected(HomeFragment2 homeFragment2, int pos) {
        homeFragment2.selectStore(pos);
    }

    /**
     * The helper is built on the application context and released once the notification exists.
     * Posting with a fixed id means repeated calls replace the same notification instead of
     * stacking new ones.
     */
    public final void showTodoNotification() {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationHelper notificationHelper = new NotificationHelper(context.getApplicationContext(), notificationManager);
        Notification notification = notificationHelper.createNotification("id1", "待办事项", "您有最新的待办事项，请注意查看", 103);
        notificationHelper.release();
        notificationManager.notify(4097, notification);
    }
}
