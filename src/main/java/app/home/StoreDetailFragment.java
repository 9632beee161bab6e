/*
 * Shows one store's header (address, image, name and distance) above a list built from delegate
 * adapters: a near-products section, then a search row, a tab bar, a product page and a doctor
 * page that stay hidden until category data arrives. The parent map fragment hands a store in
 * through showStore, which records storeId, asks the presenter for that store's near products and
 * hides the tab sections again. Presenter results come back through the view callbacks, and
 * switching tabs loads that tab's category products unless a load is still running.
 */
package app.home;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.data.api.model.HomeValueModel;
import com.telvimex.iihuser.model.response.HomeDataModel;
import com.telvimex.iihuser.model.response.HospitalModel;
import com.telvimex.iihuser.model.response.MainHospitalDetailModel;
import com.telvimex.iihuser.model.response.NearHospital;
import com.telvimex.iihuser.model.response.StoreDoctorModel;
import com.telvimex.iihuser.response.ProductCategoryResponse;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.databinding2.UserProfileBaseBinding;
import app.fragment.ListFragment;
import app.home.adapter.BottomTabAdapter;
import app.home.adapter.FillBottomAdapter;
import app.home.adapter.ProductAdapter;
import app.home.adapter.SingleTabAdapter;
import app.home.presenter.HomePresenter2;
import app.net.callback.HomeView;
import app.net.callback.StoreView;
import app.ui.home.nearproducts.NearProductAdapter;
import app.util.CollectionUtils;
import app.util.ImageLoadUtils;
import app.util.SystemUtils;

import java.util.List;

public class StoreDetailFragment extends ListFragment<HomePresenter2, UserProfileBaseBinding> implements StoreView, HomeView {

    public NearProductAdapter detailTab;
    public BottomTabAdapter tabLayout;
    public ProductAdapter productPage;
    public FillBottomAdapter doctorPage;
    public SingleTabAdapter searchPage;

    /**
     * Tab whose products were last requested; tapping it again does nothing.
     */
    public int selectedTab;
    /**
     * Set by showStore and used by loadData and by tab loads, so it is null until a store has been
     * shown.
     */
    public String storeId;
    /**
     * Kept so initView can bind a store that arrived while mBinding was still null.
     */
    public HospitalModel.ProductStoreListBean store;

    /**
     * The order of the adds fixes the order of the sections in the list. The near-products and
     * product adapters are seeded from presenter lists, and the callbacks below refresh them with
     * notifyDataSetChanged without passing them new data.
     */
    @Override
    public void bindAdapterItems(List<DelegateAdapter.Adapter> adapters) {
        adapters.add(detailTab = new NearProductAdapter(context));
        detailTab.setItems(presenter.getValues());
        adapters.add(searchPage = new SingleTabAdapter(context, "", ""));
        searchPage.setVisible(false);
        adapters.add(tabLayout = new BottomTabAdapter(context));
        tabLayout.setVisible(false);
        adapters.add(productPage = new ProductAdapter(context));
        productPage.setItems(presenter.getValuesCategory());
        productPage.setVisible(false);
        adapters.add(doctorPage = new FillBottomAdapter(context));
        doctorPage.setVisible(false);
        tabLayout.setOnTabChangeListener((position, tabLayout1) -> {
            if (position == selectedTab)
                return;
            // While the presenter reports a load in progress, the tap is refused: a toast is shown
            // and the tab bar is set back to selectedTab, so selectedTab still matches the visible
            // tab.
            boolean productLoading = presenter.loading;
            SystemUtils.toastIfTrue(productLoading, "加载中，请稍后");
            if (productLoading) {
                tabLayout1.setCurrentTab(selectedTab);
                return;
            }
            selectedTab = position;
            presenter.loadCategoryProducts(position, storeId);
        });
    }

    @Override
    public RecyclerView createRecyclerView() {
        return mBinding.recycler;
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return null;
    }

    @Override
    public void loadData() {
        presenter.loadHomeData(storeId);
    }

    /**
     * Does nothing without a view binding or a store. The name view gets the address and the
     * detail view gets the store name; an empty image URL falls back to a bundled placeholder.
     */
    public final void bindStore(HospitalModel.ProductStoreListBean store) {
        if (mBinding == null || store == null)
            return;
        mBinding.nameText.setText(store.getAddress());
        if (TextUtils.isEmpty(store.getImgUrl())) {
            mBinding.avatarImage.setImageResource(R.drawable.normal);
        } else {
            ImageLoadUtils.loadNormalImage(context, store.getImgUrl(), mBinding.avatarImage);
        }
        mBinding.detailText.setText(store.getStoreName());
        mBinding.titleText.setText("距离你 " + store.getShowDistance());
    }

    // Called by the parent map fragment with the selected store
    public void showStore(HospitalModel.ProductStoreListBean store) {
        this.store = store;
        storeId = store.getStoreId();
        // The presenter and the tab adapters may not exist yet on the first call, so both are
        // null-checked; bindStore skips the header until the view exists.
        if (presenter != null) {
            presenter.loadNearProducts(storeId);
        }
        if (productPage != null) {
            setTabsEnabled(false);
        }
        bindStore(store);
    }

    /**
     * All four adapters must already have been built by bindAdapterItems.
     */
    public final void setTabsEnabled(boolean enable) {
        tabLayout.setVisible(enable);
        doctorPage.setVisible(enable);
        productPage.setVisible(enable);
        searchPage.setVisible(enable);
    }

    @Override
    public void onLazyLoad() {
        loadData();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_map_store_detail;
    }

    @Override
    public void initView() {
        presenter = new HomePresenter2(this);
        // The close icon asks the parent to hide this fragment, so the parent must be a
        // MapFragment.
        mBinding.iconImage.setOnClickListener(v -> ((MapFragment) getParentFragment()).hideDetailFragment());
        bindStore(store);
    }

    @Override
    public void showHomeValues(List<HomeValueModel> datas) {
        // The root layout is shown when the near-products adapter has no items and hidden when it
        // has some.
        if (CollectionUtils.isNullOrEmpty(detailTab.getItems())) {
            mBinding.rootLayout.setVisibility(View.VISIBLE);
        } else {
            mBinding.rootLayout.setVisibility(View.GONE);
        }
        detailTab.notifyDataSetChanged();
    }

    @Override
    public void showCategoryList(List<ProductCategoryResponse.ResultListBean> datas) {
        // The arrival of category data reveals the tab sections that showStore hid.
        productPage.notifyDataSetChanged();
        setTabsEnabled(true);
    }

    @Override
    public void showImageUrls(String[] imageUrls) {
        // The received strings become the tab titles, and the tab bar is shown.
        tabLayout.setTabTitles(imageUrls);
        tabLayout.setVisible(true);
    }

    @Override
    public void showDoctors(List datas) {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void setEmpty(boolean empty) {

    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public void setRefreshing(boolean refreshing) {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void showWelcome(String welcome) {

    }

    @Override
    public void showNotice(String notice) {

    }

    @Override
    public void showUnreadCount(int count) {

    }

    @Override
    public void showNearHospital(NearHospital hospitals) {

    }

    @Override
    public void showProductCategories(List<ProductCategoryResponse.ResultListBean> categories, String storeId, String categoryId) {

    }

    @Override
    public void showProductStores(List<HospitalModel.ProductStoreListBean> storeList) {

    }

    @Override
    public void showCategoryInfo(List<HomeDataModel.CategoryInfoBean> hospitals) {

    }

    @Override
    public void showBanners(List<HomeDataModel.BannerBean> advertList) {

    }

    @Override
    public void showHospitalDetail(List<MainHospitalDetailModel.ListBean> list, List<StoreDoctorModel> storeDoctorModel) {

    }
}
