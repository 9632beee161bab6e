/*
 * Loads coupon lists, claims a coupon and queries a party account, reporting every result to the
 * attached AccountView. Each request goes through RequestUtil.postManaged with the inherited
 * destroyable and a ResponseCallback bound to one Constants.API endpoint and to apiView.
 * loadCoupons is a shortcut for loadCouponList with the "RECEIVED" status. Both list loaders send
 * the same fixed distTypeList parameter and filter the returned coupons by status on the client
 * unless the status is "ALL".
 */
package app.coupon.presenter;

import com.telvimex.iihuser.data.Constants;
import com.telvimex.iihuser.model.response.AccountResponse;
import com.telvimex.iihuser.model.response.BaseModel;
import com.telvimex.iihuser.model.response.CouponModel;
import com.telvimex.iihuser.model.response.CouponResponse;

import app.download.RequestParams;
import app.download.RequestUtil;
import app.download.ResponseCallback;
import app.net.callback.AccountView;
import app.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 优惠券
 */
public class CouponPresenter extends BasePresenter<AccountView> {

    /**
     * Nothing here fills this list; getCoupons hands it out as is, and it becomes null once detach
     * has run.
     */
    public List<CouponModel> coupons = new ArrayList<>();

    public CouponPresenter(AccountView v) {
        super(v);
    }

    @Override
    public void detach() {
        super.detach();
        // After detach, getCoupons returns null, so callers must not read coupons from a detached
        // presenter.
        coupons = null;
    }

    public List<CouponModel> getCoupons() {
        return coupons;
    }

    //查询已领取的优惠券列表
    public void loadCoupons(int pageIndex) {
        loadCouponList(pageIndex, "RECEIVED");
    }

    //查询优惠券列表
    public void loadCouponList(final int pageIndex, final String status) {
        RequestParams params = new RequestParams();
        // The only request parameter is a one-element array holding "manual"; the method arguments
        // are not sent to the server.
        params.put("distTypeList", new String[]{"manual"});
        RequestUtil.postManaged(destroyable, new ResponseCallback<CouponResponse>(Constants.API.COUPON_LIST, apiView) {
            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                // The base callback handles the error first, then the view gets the failure flag
                // "1".
                apiView.doOnFaild("1");
            }

            @Override
            public void onSuccess(CouponResponse response) {

                // "ALL" passes the server list through unchanged with a count of 0. Any other
                // status keeps only matching coupons and passes the match count. For example,
                // status "RECEIVED" with three returned coupons, two of them RECEIVED, gives
                // couponResult(2, those two). A null status reaches the filter branch, and
                // status.equals then throws, so status must be non-null.
                if ("ALL".equals(status)) {
                    apiView.couponResult(0, response.getCouponList());
                } else {
                    List<CouponModel> newitems = new ArrayList<>();
                    for (CouponModel order : response.getCouponList()) {
                        if (status.equals(order.getCouponStatus())) {
                            newitems.add(order);
                        }
                    }
                    apiView.couponResult(newitems.size(), newitems);
                }
            }
        },params);
    }

    /**
     * Same request, filtering and error path as loadCouponList, but against the
     * COUPON_LIST_UNGETED endpoint.
     */
    public void loadUngetedCoupons(final int pageIndex, final String status) {
        RequestParams params = new RequestParams();
        params.put("distTypeList", new String[]{"manual"});
        RequestUtil.postManaged(destroyable, new ResponseCallback<CouponResponse>(Constants.API.COUPON_LIST_UNGETED, apiView) {
            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                apiView.doOnFaild("1");
            }

            @Override
            public void onSuccess(CouponResponse response) {

                if ("ALL".equals(status)) {
                    apiView.couponResult(0, response.getCouponList());
                } else {
                    List<CouponModel> newitems = new ArrayList<>();
                    for (CouponModel order : response.getCouponList()) {
                        if (status.equals(order.getCouponStatus())) {
                            newitems.add(order);
                        }
                    }
                    apiView.couponResult(newitems.size(), newitems);
                }
            }
        },params);
    }

    /**
     * 领取优惠券
     *
     * @param couponId 优惠券ID
     */
    public void receiveCoupon(String couponId) {
        RequestParams params = new RequestParams();
        // The same id is sent under both the promo-code key and the promo key.
        params.put("productPromoCodeId", couponId);
        params.put("productPromoId", couponId);
        showLoading("正在领取");
        // No onError override here, so a failed claim gets only the base callback's handling and
        // the view never sees doOnFaild.
        RequestUtil.postManaged(destroyable, new ResponseCallback<BaseModel>(Constants.API.RECEIVE_COUPON, apiView) {
            @Override
            public void onSuccess(BaseModel response) {
                apiView.doOnSuccess("领取成功");
            }
        }, params);
    }

    public void loadAccount(String finAccountTypeId, String ownerPartyId) {
        RequestParams params = new RequestParams();
        params.put("finAccountTypeId", finAccountTypeId);
        params.put("ownerPartyId", ownerPartyId);
        RequestUtil.postManaged(destroyable, new ResponseCallback<AccountResponse>(Constants.API.QUERY_PARTY_ACCOUNT, apiView) {

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                apiView.doOnFaild("1");
            }

            @Override
            public void onSuccess(AccountResponse response) {
                // The account list is forwarded without checks or filtering.
                apiView.accountResult(response.getAccountList());
            }
        }, params);
    }
}
