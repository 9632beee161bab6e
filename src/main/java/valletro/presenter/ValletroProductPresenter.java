/*
 * Keeps a category list and one flattened product list in step for a product picker. loadHomeData
 * fetches the categories for the store, and buildProductList flattens them so each category
 * becomes a header row (type 1) followed by its products (type 0). categoryPosition links the two
 * lists: selectCategory scrolls to a category's start index, and syncCategoryPosition highlights
 * the category of a given row. Selection is tracked both in selectedSet and in per-category
 * counts, and a dialog lists the selected products before ChooseServiceActivity opens.
 * setProductStoreId and setAttrValue supply the request parameters, so call them before
 * loadHomeData.
 */
package valletro.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.data.Constants;
import com.telvimex.iihuser.model.response.HomeDataModel;
import com.telvimex.iihuser.model.response.ValletroProductModel;
import com.telvimex.iihuser.response.ProductCategoryResponse;
import com.telvimex.iihuser.response.UserInfoResponse;
import com.telvimex.iihuser.ui.module.valletro.activity.ChooseServiceActivity;
import com.telvimex.iihuser.utils.GsonUtil;

import app.download.RequestParams;
import app.download.RequestUtil;
import app.download.ResponseCallback;
import app.net.callback.ProductSelectView;
import app.presenter.BasePresenter;
import app.util.ActivityHelper;
import app.util.CollectionUtils;
import app.util.UiUtils;
import app.util.PreferenceStore;
import app.util.SystemUtils;
import valletro.adapter.ProductAdapter;
import valletro.model.SelectedProducts;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ValletroProductPresenter extends BasePresenter<ProductSelectView> {

    /**
     * Index into categories of the highlighted category. It starts at 0 to match the
     * updateCatePosition(0) sent after each build.
     */
    public int categoryPosition = 0;
    public UserInfoResponse userInfoResponse;
    public String productStoreId;
    public String attrValue;
    public List<ProductCategoryResponse.ResultListBean> products;
    public List<HomeDataModel.CategoryInfoBean> categories;
    /**
     * Holds the selected products; its size drives the bottom total count. Membership depends on
     * ResultListBean's equals and hashCode.
     */
    public Set<ProductCategoryResponse.ResultListBean> selectedSet;

    /**
     * Created on the first showProductDialog call and reused after that, together with the three
     * fields below.
     */
    public Dialog dialog;
    public RecyclerView productRecyclerView;
    public Button confirmButton;
    public ProductAdapter productAdapter;


    public ValletroProductPresenter(ProductSelectView productSelectView) {
        super(productSelectView);

        // The collections must exist before any other method touches them. getUserInfo then caches
        // the stored user record, which it reads through the view's context.
        initCollections();
        getUserInfo();
    }

    public final void buildProductList(HomeDataModel data) {
        // Both lists are cleared first so that a reload does not append a second copy.
        categories.clear();
        products.clear();
        final List<HomeDataModel.CategoryInfoBean> categoryInfo = data.getCategoryInfo();

        if (!CollectionUtils.isNullOrEmpty(categoryInfo)) {

            // position is the flat index at which the current category's header lands.
            int position = 0;

            for (int i = 0; i < categoryInfo.size(); i++) {
                int size = categoryInfo.get(i).getProductList().size();
                ValletroProductModel cateItem = new ValletroProductModel();
                // Header row: type 1 marks it as a category title, catePosition ties it to index
                // i, and it starts with select set to true.
                cateItem.setType(1);
                cateItem.setCatePosition(i);
                cateItem.setSelect(true);
                cateItem.setProductName(categoryInfo.get(i).getProductCategoryName());
                products.add(cateItem);

                for (int j = 0; j < size; j++) {
                    // Each product is stamped in place with its category index and type 0, so the
                    // same objects live in both the category info and the flat list.
                    categoryInfo.get(i).getProductList().get(j).setCatePosition(i);
                    categoryInfo.get(i).getProductList().get(j).setType(0);
                    products.add(categoryInfo.get(i).getProductList().get(j));
                }

                // Category 0 keeps whatever start position it came with; each later category gets
                // the flat index of its header. Example: with sizes 3 and 2, the headers sit at 0
                // and 4, the second category's start is 4, and position ends at 7.
                if (i != 0) {
                    categoryInfo.get(i).setStartPosition(position);
                }
                position += (size + 1);
                categories.add(categoryInfo.get(i));
            }
        }

        view.updatedProductData();

        view.updateCatePosition(0);
    }

    /**
     * Does nothing when no product is selected. The whole flat list, not just the selected set,
     * goes through SelectedProducts, which filters it by header and category position. The result
     * is put in the Bundle along with the store id and attribute value.
     */
    public void openChooseService() {
        if (getSelectedProducts().size() > 0) {
            SelectedProducts modifyMediator = new SelectedProducts();
            modifyMediator.setSelects(getProducts());
            Bundle bundle = new Bundle();
            bundle.putSerializable("selects", modifyMediator);
            bundle.putString("productStoreId", productStoreId);
            bundle.putString("attrValue", attrValue);
            ActivityHelper.startActivityWithBundle(view.getmContext(), ChooseServiceActivity.class, bundle);
        }
    }

    public void selectCategory(int position) {
        // Choosing the current category again is a no-op, so the list is not scrolled again.
        if (categoryPosition == position) return;
        view.updateCatePosition(position);
        categoryPosition = position;

        HomeDataModel.CategoryInfoBean currentCategoryInfo = categories.get(position);
        // Scrolls the product list to the category's header index, as set in buildProductList.
        view.updateProductPosition(currentCategoryInfo.getStartPosition());

    }

    /**
     * position is a flat index into products, headers included; toggleProductSelection ignores
     * headers.
     */
    public void onProductItemClick(int position) {
        toggleProductSelection(products.get(position));
    }


    public void toggleProductSelection(ProductCategoryResponse.ResultListBean product) {
        // Headers are never selectable.
        if (product.getType() == 1) {
            return;
        }
        int catePosition = product.getCatePosition();
        HomeDataModel.CategoryInfoBean categoryInfoBean = categories.get(catePosition);
        // This per-category count is the value CategoryAdapter displays; each toggle moves it by
        // one.
        int count = categoryInfoBean.getCount();

        // isSelect still reports the old state here, because the flag is flipped only after the
        // header loop below.
        if (product.isSelect()) {
            selectedSet.remove(product);
            count--;
        } else {
            selectedSet.add(product);
            count++;
        }
        categoryInfoBean.setCount(count);

        int selectNum = 0;
        // Looks for the header row of this product's category (type 1 with the same catePosition)
        // and sets its select flag. The first branch stops at the first match, while the second
        // branch keeps scanning the rest of the list.
        for (int i = 0; i < products.size(); i++) {
            if (product.isSelect()) {
                if (products.get(i).getType() == 1 && product.getCatePosition() == products.get(i).getCatePosition()) {
                    products.get(i).setSelect(true);
                    break;
                }
            } else {
                if (products.get(i).getType() == 1 && products.get(i).getCatePosition() == product.getCatePosition()) {

                    if (!product.isSelect()) {
                        selectNum += 1;
                    }

                    if (selectNum > 0) {
                        products.get(i).setSelect(true);
                    } else {
                        products.get(i).setSelect(false);
                    }
                }
            }
        }

        // Flipped last so that every check above sees the state from before the click.
        product.setSelect(!product.isSelect());

        view.updatedProductData();

        view.updateCateData();

        // The overall total comes from the set's size, not from summing the per-category counts.
        view.updateBottomTotalCount(selectedSet.size());
    }


    public List<HomeDataModel.CategoryInfoBean> getCategories() {
        return categories;
    }

    public List<ProductCategoryResponse.ResultListBean> getProducts() {
        return products;
    }


    public Set<ProductCategoryResponse.ResultListBean> getSelectedProducts() {
        return selectedSet;
    }


    /**
     * Parses the user JSON stored under userRawString and caches the result; later calls return
     * the cached object. If parsing gives null, the next call reads and parses again.
     */
    public final UserInfoResponse getUserInfo() {

        if (userInfoResponse == null) {
            UserInfoResponse userInfo = GsonUtil.fromJson(PreferenceStore.getDefault(view.getmContext()).getString("userRawString"), UserInfoResponse.class);
            userInfoResponse = userInfo;
        }
        return userInfoResponse;
    }

    @Override
    public void onDestroy() {
        // Drops the lists and closes the dialog if one exists. The collections are null
        // afterwards, so no other method may run after onDestroy.
        super.onDestroy();
        categories = null;
        products = null;
        selectedSet = null;
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = null;
    }

    public final void initCollections() {
        products = new ArrayList<>();
        categories = new ArrayList<>();
        selectedSet = new HashSet<>();
    }


    /**
     * The request sends the store id, the user's party id, and attrValue as the category id.
     * Success rebuilds the lists through buildProductList; an error shows the view's error state.
     */
    public void loadHomeData() {
        RequestParams requestParams = new RequestParams();

        requestParams.put("productStoreId", productStoreId);
        requestParams.put("partyId", getUserInfo().getPartyId());
        requestParams.put("productCategoryId", attrValue);

        RequestUtil.postManaged(destroyable, new ResponseCallback<HomeDataModel>(Constants.API.HOME_DATA_2) {
            @Override
            public void onError(int code, String errorInfo) {
                super.onError(code, errorInfo);
                view.showError();
            }

            @Override
            public void onSuccess(HomeDataModel data) {
                HomeDataModel homeDataModel = data;
                buildProductList(homeDataModel);
            }
        }, requestParams);
    }

    /**
     * firstPosition indexes the flat products list, and the method returns early when that list is
     * empty. The view is told only when the category changes, so repeated calls for rows in the
     * same category cause no redraw.
     */
    public void syncCategoryPosition(int firstPosition) {
        if (CollectionUtils.isNullOrEmpty(products)) return;
        int catePosition = products.get(firstPosition).getCatePosition();
        if (catePosition == categoryPosition) return;
        view.updateCatePosition(catePosition);
        categoryPosition = catePosition;
    }


    /**
     * Only the bottom count is pushed to the view; the list views are not told to redraw.
     */
    public void clearAll() {
        products.clear();
        categories.clear();
        selectedSet.clear();
        view.updateBottomTotalCount(0);
    }

    public void setAttrValue(String attrValue) {
        this.attrValue = attrValue;
    }

    public void setProductStoreId(String productStoreId) {
        this.productStoreId = productStoreId;
    }

    public void showProductDialog() {
        // With nothing selected, a toast is shown and the dialog is not opened.
        boolean isError = CollectionUtils.isNullOrEmpty(selectedSet);

        SystemUtils.toastIfTrue(isError, "请选择产品");

        if (isError) return;


        // The dialog is built once; later calls only refresh its contents.
        if (dialog == null) {
            dialog = UiUtils.createDialog((Activity) view.getmContext(), View.inflate(view.getmContext(), R.layout.dialog_valletro_product, null));
            productRecyclerView = dialog.findViewById(R.id.rvProducts);
            confirmButton = dialog.findViewById(R.id.btnComfirm);

            productAdapter = new ProductAdapter(view.getmContext());
            productAdapter.setItems(new ArrayList<>());
            productRecyclerView.setLayoutManager(new LinearLayoutManager(view.getmContext()));
            productRecyclerView.setAdapter(productAdapter);

            // A tap in the dialog toggles the item the same way a tap in the main list does, then
            // refreshes both lists. A deselected item stays in the dialog until the dialog is
            // reopened, because the item list is redrawn here but not rebuilt.
            productAdapter.setOnItemClickListener((view1, position1) -> {
                ProductCategoryResponse.ResultListBean item = productAdapter.getItems().get(position1);
                toggleProductSelection(item);
                productAdapter.notifyDataSetChanged();
                view.updatedProductData();
            });

            dialog.findViewById(R.id.ivClose).setOnClickListener(v -> {
                dialog.dismiss();
            });

            confirmButton.setOnClickListener(v -> {
                openChooseService();
            });
        }

        // The dialog is refilled from the current selection each time it opens; the order follows
        // the set's iteration order, not the list order.
        productAdapter.getItems().clear();
        productAdapter.getItems().addAll(selectedSet);

        productAdapter.notifyDataSetChanged();

        dialog.show();
    }
}
