/*
 * Binds a mixed list in which each HomeValueModel is either a title row or a package row, chosen
 * by getType. Both kinds share one layout, and convert switches the visibility of the title text
 * and the package block so that only one of them shows.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.data.api.model.HomeValueModel;
import com.telvimex.rtc.widget.StrokeColorText;

import core.adapter.BaseQuickAdapter;
import core.adapter.BaseViewHolder;

import java.util.List;

public class HomeValueAdapter extends BaseQuickAdapter<HomeValueModel, BaseViewHolder> {


    public HomeValueAdapter(int layoutResId, List<HomeValueModel> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeValueModel item) {

        // Type 1 is a title row; any other type value is treated as a package. Both branches set
        // both visibilities because holders are recycled and may have shown the other kind before.
        if (item.getType() == 1) {
            helper.getView(R.id.viewPkg).setVisibility(View.GONE);
            helper.getView(R.id.tvTitle).setVisibility(View.VISIBLE);
            helper.setText(R.id.tvTitle, item.getPkgName());

        } else {
            helper.getView(R.id.viewPkg).setVisibility(View.VISIBLE);
            helper.getView(R.id.tvTitle).setVisibility(View.GONE);

            TextView tvPkgName = helper.getView(R.id.tvPkgName);
            StrokeColorText tvPrice = helper.getView(R.id.tvPrice);
            // The price tag background and the package name text both use the item's text colour
            // value. The package block background uses the separate colour value.
            tvPrice.setBackColor(item.getParseColor(item.getTextColor()));
            tvPrice.setText("¥" + item.getProduct().getTotalPrice());
            helper.getView(R.id.viewPkg).setBackgroundColor(item.getParseColor(item.getColor()));
            tvPkgName.setText(item.getPkgName());
            tvPkgName.setTextColor(item.getParseColor(item.getTextColor()));


        }

    }


}
