/*
 * Lists membership cards by promo name. Tapping a row serialises the whole CouponModel to JSON
 * with fastjson and opens a web page through ActivityHelper under the key
 * "productPromoCardDetail", passing that JSON along.
 */
package app.wallet.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.telvimex.iihuser.R;
import com.telvimex.iihuser.model.response.CouponModel;

import app.adapter.BaseAdapter;
import app.databinding2.ContainerTextBinding;
import app.util.ActivityHelper;

public class MembershipCardAdapter extends BaseAdapter<CouponModel, ContainerTextBinding> {

    public MembershipCardAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, ContainerTextBinding binding, CouponModel model) {
        binding.text.setText(model.getPromoName());
        // A new listener is set on every bind, replacing any earlier one, so a recycled view
        // always opens the model it currently shows.
        binding.container.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                ActivityHelper.openWebPage(context, JSON.toJSONString(model), "productPromoCardDetail");
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_membership_card;
    }
}
