/*
 * Binds coupon rows: the name, a value with its unit label, the description, the expiry date and
 * an action button. The status field decides the button label: "NOT_RECEIVED" shows a claim label
 * and any other value a use label. formatAmount trims trailing zeros from the two-decimal amounts
 * before they are displayed.
 */
package app.wallet.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.model.response.CouponModel;

import app.adapter.BaseAdapter;
import app.databinding2.CouponItemBaseBinding;

import java.util.Locale;

/**
 * @describe 优惠券列表适配器
 */
public class CouponAdapter extends BaseAdapter<CouponModel, CouponItemBaseBinding> {

    /**
     * Set through setStatus, and read on every bind, so changing it affects only rows bound
     * afterwards.
     */
    public String status;


    public CouponAdapter(Context context) {
        super(context);
    }


    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, CouponItemBaseBinding binding, CouponModel item) {
        binding.nameView.setText(item.getPromoName());

        // Percent coupons are shown scaled by 10 with the "折" unit. For example, a face value of
        // 0.85 gives "8.50", which formats to "8.5". Other coupons show the face value as yuan, so
        // 20.0 gives "20.00", then "20".
        if ("percent".equals(item.getPromoForm())) {
            binding.typeView.setText("折");
            // Locale.ROOT forces '.' as the decimal separator, which formatAmount searches for.
            String amount = String.format(Locale.ROOT, "%.2f", item.getFaceValue() * 10.0);
            binding.valueView.setText(formatAmount(amount));
        } else {
            binding.typeView.setText("优惠券(元)");
            String amount = String.format(Locale.ROOT, "%.2f", item.getFaceValue());
            amount = formatAmount(amount);
            binding.valueView.setText(amount);
        }

        binding.descView.setText(TextUtils.isEmpty(item.getPromoText())?"":item.getPromoText());

        // An empty or null end date is shown as permanently valid, otherwise the date string is
        // appended as is.
        binding.dateView.setText(TextUtils.isEmpty(item.getThruDate()) ? "有效期：永久有效" : "有效期至" + item.getThruDate());
        // The click is bound to the action button with this row's position, so the handler can
        // tell which coupon was tapped.
        bindClick(binding.actionView, position);
        if ("NOT_RECEIVED".equals(status)) {
            binding.actionView.setText("立即领取");
        } else {
            binding.actionView.setText("立即使用");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_coupon;
    }


    public void setStatus(String status) {
        this.status = status;
    }


    // Strips trailing zeros and a trailing decimal point
    public final String formatAmount(String value) {

        try {
            // Trimming happens only when a dot exists after the first character, so whole numbers
            // such as "100" keep their zeros.
            if (value.indexOf(".")>0){
                // Anchored at the end, this removes every trailing zero: "8.50" becomes "8.5", and
                // "20.00" becomes "20.". The next line then drops the leftover dot.
                value=value.replaceAll("0+?$", "");
                value=value.replaceAll("[.]$", "");
            }
        } catch (Exception e) {
        }

        return value;
    }


}
