/*
 * Posts product groups to the account shopping-cart endpoint. On success it passes the returned
 * total price, together with the caller's position, count and message flag, back to the CartView.
 * Requests are registered through postManaged with the base class's destroyable.
 */
package valletro.presenter;

import com.telvimex.iihuser.data.Constants;
import com.telvimex.iihuser.model.response.ShoppingCartPrice;
import com.telvimex.iihuser.response.UserInfoResponse;
import com.telvimex.iihuser.utils.GsonUtil;

import app.download.RequestParams;
import app.download.RequestUtil;
import app.download.ResponseCallback;
import app.net.callback.CartView;
import app.presenter.BasePresenter;
import app.util.PreferenceStore;
import valletro.model.ProductGroup;

import java.util.List;

public class AccountCartPresenter extends BasePresenter<CartView> {

    public AccountCartPresenter(CartView cartView) {
        super(cartView);
      UserInfoResponse userInfoResponse =  GsonUtil.fromJson(PreferenceStore.getDefault(cartView.getmContext()).getString("userRawString"),UserInfoResponse.class);
    }

    /**
     * position, count and showMsg are not sent to the server; they are only handed back to
     * accountShoppingCartResult on success.
     */
    public void addToCart(List<ProductGroup> presses, int position, int count, boolean showMsg) {
        RequestParams params = new RequestParams();

        params.put("shoppingListItems", presses);

        RequestUtil.postManaged(destroyable, new ResponseCallback<ShoppingCartPrice>(Constants.API.ACCOUNT_SHOPPING_CART) {
            @Override
            public void onError(int code, String errorInfo) {
                // Keeps the base callback's error handling, then switches the view to its error
                // state.
                super.onError(code, errorInfo);
                view.showError();
            }

            @Override
            public void onSuccess(ShoppingCartPrice data) {

                view.accountShoppingCartResult(data.getTotalPrice(), position, count, showMsg);
            }
        }, params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
