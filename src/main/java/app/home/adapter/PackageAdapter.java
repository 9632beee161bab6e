/*
 * Lays out home-screen health packages in a two-column vlayout grid. Full-width title rows (type
 * 1) and package cards (any other type) share one item list. The constructor configures the
 * GridLayoutHelper's span lookup, gaps, white background and side padding. bindItem then switches
 * each row between the embedded tab header and the card view. Colors and text sizes from the
 * server go through helpers that ignore values they cannot parse.
 */
package app.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.data.api.model.HomeValueModel;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import app.adapter.BaseAdapter;
import app.databinding2.PackageCardBaseBinding;
import app.util.ImageLoadUtils;

public class PackageAdapter extends BaseAdapter<HomeValueModel, PackageCardBaseBinding> {
    public PackageAdapter(Context context) {
        super(context, new GridLayoutHelper(2));


        ((GridLayoutHelper) provider).setSpanSizeLookup(new GridLayoutHelper.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The position passed in counts across the whole outer layout, so getStartPosition
                // is subtracted to index items: with a start of 4, position 6 reads item 2. Before
                // any items exist, the lookup returns 0 instead of indexing.
                if (getItems() == null) {
                    return 0;
                }
                // title rows span both columns
                return getItems().get(position - getStartPosition()).getType() == 1 ? 2 : 1;
            }
        });
        ((GridLayoutHelper) provider).setAutoExpand(false);
        // activity_horizontal_margin is truncated to whole pixels and used as left and right
        // padding for the whole grid section. The 10 px gaps separate the cells.
        int padding = (int) context.getResources().getDimension(R.dimen.activity_horizontal_margin);

        ((GridLayoutHelper) provider).setHGap(10);
        ((GridLayoutHelper) provider).setVGap(10);
        ((GridLayoutHelper) provider).setBgColor(context.getResources().getColor(com.telvimex.rtc.R.color.white));
        ((GridLayoutHelper) provider).setPaddingLeft(padding);
        ((GridLayoutHelper) provider).setPaddingRight(padding);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_package;
    }




    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, int position, PackageCardBaseBinding binding, HomeValueModel item) {
        // Title rows hide the card and reuse the included tab header. Its underline and more link
        // are made invisible and its padding is cleared, so the title lines up with the grid.
        if (item.getType() == 1) {
            binding.viewPkg.setVisibility(View.GONE);
            binding.itemHomeSingleTab.rootLayout.setVisibility(View.VISIBLE);
            binding.itemHomeSingleTab.tab1Text.setText(item.getPkgName());
            binding.itemHomeSingleTab.titleLine.setVisibility(View.INVISIBLE);
            binding.itemHomeSingleTab.moreLayout.setVisibility(View.INVISIBLE);
            binding.itemHomeSingleTab.rootLayout.setPadding(0, 0, 0, 0);
        } else {
            binding.viewPkg.setVisibility(View.VISIBLE);
            binding.itemHomeSingleTab.rootLayout.setVisibility(View.GONE);
            // Card rows need a product, and its total price is shown as a plain number.
            binding.tvPrice.setText(String.valueOf(item.getProduct().getTotalPrice()));            
            binding.viewPkg.setBackgroundColor(item.getParseColor(item.getColor()));            
            binding.tvPkgName.setText(item.getPkgName());
            // A missing text color falls back to the same default for both price and name, and a
            // missing size falls back to 17.
            setTextColorSafely(binding.tvPrice, TextUtils.isEmpty(item.getTextColor()) ? "#716B46" : item.getTextColor());
            setTextColorSafely(binding.tvPkgName, !TextUtils.isEmpty(item.getTextColor()) ? item.getTextColor() : "#716B46");
            setTextSizeSafely(binding.tvPkgName, TextUtils.isEmpty(item.getTextSize()) ? "17" : item.getTextSize());
            // An empty background URL uses a bundled drawable. Otherwise the image is loaded to
            // fill ivBg.
            if (TextUtils.isEmpty(item.getBg())) {
                binding.ivBg.setImageResource(R.drawable.shihuangse);
            } else {
                ImageLoadUtils.loadFillImage(context, item.getBg(), binding.ivBg);
            }
        }
    }

    /**
     * Color.parseColor throws on strings it cannot read. The exception is swallowed, so a bad
     * server value leaves the view's current color in place instead of failing the bind.
     */
    public final void setTextColorSafely(TextView textView, String color) {
        try {
            textView.setTextColor(Color.parseColor(color));
        } catch (Exception ignore) {
        }
    }

    /**
     * Float.parseFloat throws on a non-number, and the exception is swallowed so the size stays
     * unchanged. setTextSize(float) reads the value in sp, so "17" means 17sp.
     */
    public final void setTextSizeSafely(TextView textView, String size) {
        try {
            textView.setTextSize(Float.parseFloat(size));
        } catch (Exception ignore) {
        }
    }
}
