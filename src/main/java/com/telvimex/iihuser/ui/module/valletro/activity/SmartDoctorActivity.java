/*
 * Shows a category list beside a product list for one product store and keeps them in step through
 * ValletroProductPresenter. Both adapters are given the presenter's category and product lists,
 * and the presenter reports back through the ProductSelectView methods, which refresh or scroll
 * the lists. Picking a store in HospitalActivity resets the presenter and reloads, while label
 * events from EventBus move the category highlight. The next button sends the presenter's whole
 * product list to ChooseServiceActivity once at least one product is selected.
 */
package com.telvimex.iihuser.ui.module.valletro.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.telvimex.iihuser.Home.HospitalActivity;
import com.telvimex.iihuser.Home.LabelSearchActivity;
import com.telvimex.iihuser.R;
import com.telvimex.iihuser.model.response.HomeDataModel;
import com.telvimex.iihuser.model.response.HospitalModel;
import com.telvimex.iihuser.ui.activity.base.BaseListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.databinding2.AbstractProductListBinding;
import app.model.state.LabelSelection;
import app.net.callback.ProductSelectView;
import app.presenter.BasePresenter;
import app.util.ActivityHelper;
import app.util.CollectionUtils;
import valletro.adapter.CategoryAdapter;
import valletro.adapter.ProductAdapter;
import valletro.model.SelectedProducts;
import valletro.presenter.ValletroProductPresenter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 产品列表
 */
public class SmartDoctorActivity extends BaseListActivity<ValletroProductPresenter, AbstractProductListBinding> implements ProductSelectView {

    public ProductAdapter productAdapter;
    public CategoryAdapter categoryAdapter;


    @Override
    public int setLayoutId() {
        return R.layout.activity_smarter;
    }

    @Override
    public void loadData() {
        // The loading indicator is hidden again in updateCateData or updatedProductData.
        showLoading();
        presenter.loadHomeData();
    }

    @Override
    public void initItems(List items) {

        items.add(productAdapter = new ProductAdapter(mContext));
        productAdapter.setItems(presenter.getProducts());
        productAdapter.setOnItemClickListener((view, position) -> {
           presenter.onProductItemClick(position);
        });


        //初始化分类列表
        mBinding.cateList.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.cateList.setAdapter(categoryAdapter = new CategoryAdapter(mContext));
        categoryAdapter.setItems(presenter.getCategories());
        categoryAdapter.setOnItemClickListener((view, position) ->{
            presenter.selectCategory(position);
        });

        mBinding.productList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Each time the scroll state changes, the first visible product row goes to
                // presenter.syncCategoryPosition; the static accessors reach this activity's
                // layoutManager and presenter from inside the anonymous listener.
                int firstVisibleItemPosition = SmartDoctorActivity.getLayoutManager(SmartDoctorActivity.this)
                        .findFirstVisibleItemPosition();
                ((ValletroProductPresenter) SmartDoctorActivity.getPresenter(SmartDoctorActivity.this))
                        .syncCategoryPosition(firstVisibleItemPosition);
            }
        });
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mBinding.productList;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return null;
    }


    /**
     * Linear search over the category adapter's items by productCategoryId, falling back to 0, the
     * first category, when nothing matches. categoryId must not be null because equals is called
     * on it.
     */
    public final int findCategoryIndex(String categoryId) {
        for (int i = 0; i < categoryAdapter.getItems().size(); i++) {
            HomeDataModel.CategoryInfoBean product = (HomeDataModel.CategoryInfoBean) categoryAdapter.getItems().get(i);
            if (categoryId.equals(product.getProductCategoryId())) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void initListeners() {
        loadData();

    }

    @Override
    public void doOnSuccess(String json) {
        super.doOnSuccess(json);
        productAdapter.notifyDataSetChanged();
        categoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        registerEvent();
        mBinding.toolBar.title.setText("智能医生");
        presenter = new ValletroProductPresenter(this);
        String attrValue = getIntent().getStringExtra("attrValue");
        String productStoreId = getIntent().getStringExtra("productStoreId");
        presenter.setProductStoreId(productStoreId);
        presenter.setAttrValue(attrValue);
        mBinding.toggle.setOnClickListener(v -> {
            presenter.showProductDialog();
        });
        mBinding.more.setOnClickListener((view) -> {
            // Request code 201 is the one matched in onActivityResult.
            ActivityHelper.startActivityForResult(mContext, HospitalActivity.class, 201);
        });
        mBinding.search.setOnClickListener((view) -> {
            ActivityHelper.startActivity(mContext, LabelSearchActivity.class);
        });
        mBinding.btnNext.setOnClickListener((view) -> {
            // Only the selected list is checked here; the bundle carries presenter.getProducts(),
            // the full list with headers and unselected items, which ChooseServiceActivity filters
            // itself.
            if (presenter.getSelectedProducts().size() > 0) {
                SelectedProducts selection = new SelectedProducts();
                selection.setSelects(presenter.getProducts());
                Bundle bundle = new Bundle();
                bundle.putSerializable("selects", selection);
                // This is the id read from the intent at tap time. A store chosen in
                // onActivityResult is written back to the intent.
                bundle.putString("productStoreId", getIntent().getStringExtra("productStoreId"));
                // attrValue is the value captured once in initView, not read again at tap time.
                bundle.putString("attrValue", attrValue);
                ActivityHelper.startActivityWithBundle(getmContext(), ChooseServiceActivity.class, bundle);
            }

        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; a null store bean leaves the screen as it was.
        if (requestCode == 201 && resultCode == -1) {
            HospitalModel.ProductStoreListBean bean = (HospitalModel.ProductStoreListBean) data.getSerializableExtra("data");
            if (bean != null) {
                mBinding.tvMore.setText(bean.getStoreName());
                presenter.setProductStoreId(bean.getStoreId());
                getIntent().putExtra("productStoreId", bean.getStoreId());
                showLoading();
                // The presenter's lists are emptied and both adapters refreshed before reloading,
                // so the previous store's items are not shown during the load.
                presenter.clearAll();
                categoryAdapter.notifyDataSetChanged();
                productAdapter.notifyDataSetChanged();
                loadData();
            }
        }

    }

    /**
     * Runs on the main thread. Ignored until categories are loaded; only TYPE_MULTI selections
     * with a bean move the highlight, and an unknown category id falls back to index 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLabelChanged(LabelSelection selection) {
        if (CollectionUtils.isNullOrEmpty(categoryAdapter.getItems())) {
            return;
        }
        if (selection.getType() == selection.TYPE_MULTI) {
            if (selection.getBean() == null) {
                return;
            }
            int pos = findCategoryIndex(selection.getBean().getProductCategoryId());
            categoryAdapter.setSelectedPosition(pos);
            mBinding.cateList.scrollToPosition(pos);
        }

    }

    @Override
    public void updateBottomTotalCount(int totalItems) {
        // Shows the total with a fixed suffix.
        mBinding.tvTotalCount.setText(totalItems + "项");
    }

    @Override
    public void updateCateData() {
        hideLoading();
        categoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateCatePosition(int position) {
        categoryAdapter.setSelectedPosition(position);
        // Highlights the category and smooth-scrolls the category list to it.
        mBinding.cateList.smoothScrollToPosition(position);
    }

    @Override
    public void updateProductPosition(int position) {
        // Scrolls the product list so the given row sits at the top with zero offset.
        layoutManager.scrollToPositionWithOffset(position, 0);
    }

    @Override
    public void updatedProductData() {
        hideLoading();
        productAdapter.notifyDataSetChanged();
    }
    /**
     * Static accessor used by the anonymous scroll listener in initItems to reach this activity's
     * layoutManager.
     */
    public static VirtualLayoutManager getLayoutManager(SmartDoctorActivity activity) {
        return activity.layoutManager;
    }

    public static BasePresenter getPresenter(SmartDoctorActivity activity) {
        return activity.presenter;
    }

}
