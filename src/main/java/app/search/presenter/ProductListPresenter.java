/*
 * Loads one page of products that carry a given label in a store. It posts to the labeled product
 * list endpoint behind a loading indicator and passes the result list to the ProductCategoryView.
 */
package app.search.presenter;

import com.telvimex.iihuser.data.Constants;
import com.telvimex.iihuser.response.ProductCategoryResponse;

import app.download.RequestParams;
import app.download.RequestUtil;
import app.download.ResponseCallback;
import app.net.callback.ProductCategoryView;
import app.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class ProductListPresenter extends BasePresenter<ProductCategoryView> {
    public ProductListPresenter(ProductCategoryView view) {
        super(view);
    }


    public void loadProducts(int page, String label, String storeId) {
        // The single label is wrapped in a list because the request takes labelList. Category and
        // product type ids are sent empty, queryType is "2" and isCommon is "N".
        List<String> labelList = new ArrayList<>();
        labelList.add(label);
        RequestParams params = new RequestParams();
        params.put("queryType", "2");
        params.put("labelList", labelList);
        params.put("productCategoryId", "");
        params.put("productStoreId", storeId);
        params.put("pageNum", String.valueOf(page));
        // Pages hold 10 products, and the page number is sent as text.
        params.put("pageSize", "10");
        params.put("isCommon", "N");
        params.put("productTypeId", "");
        showLoading("加载中");
        // Both callbacks hide the indicator. onError first runs the callback's default error
        // handling.
        RequestUtil.postManaged(destroyable, new ResponseCallback<ProductCategoryResponse>(Constants.API.LABEL_PRODUCT_LIST, view) {
            @Override
            public void onError(int statusCode, String data) {
                super.onError(statusCode, data);
                hideLoading();
            }

            @Override
            public void onSuccess(ProductCategoryResponse response) {
                view.listResult(response.getResultList());
                hideLoading();
            }
        }, params);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
