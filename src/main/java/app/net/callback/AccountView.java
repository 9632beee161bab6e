/*
 * View callbacks for account records and for coupons, which come with a membership-day count.
 */
package app.net.callback;

import com.telvimex.iihuser.model.response.AccountModel;
import com.telvimex.iihuser.model.response.CouponModel;

import java.util.List;

public interface AccountView extends ApiView {

    void accountResult(List<AccountModel> list);

    void couponResult(long memberShipDays, List<CouponModel> list);
}
