/*
 * Lays out a home-screen section in a three-column vlayout grid built from a flat list of
 * HomeValueModel rows. Type 1 is a full-width header with a more link, type 2 is a full-width
 * divider, and any other type is a product cell one column wide. The constructor sets the span
 * lookup, vertical gap and white background. bindItem chooses which part of the shared layout to
 * show and pads each product by its place in the row, which it works out from the neighbouring
 * rows.
 */
package app.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iihuser.data.api.model.HomeValueModel;
import com.telvimex.iihuser.response.ProductCategoryResponse;
import com.telvimex.rtc.R;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import app.adapter.BaseAdapter;
import app.databinding2.ProductItemBaseBinding;
import app.util.ImageLoadUtils;
import app.util.UiUtils;

public class StyleFourAdapter extends BaseAdapter<HomeValueModel, ProductItemBaseBinding> {
    /**
     * 8dp converted to pixels. doublePadding is twice this value and goes on the outer edge of a
     * row's first and last cells.
     */
    public final int columnPadding;
    public final int doublePadding;

    public StyleFourAdapter(Context context) {
        super(context, new GridLayoutHelper(3));
        ((GridLayoutHelper) provider).setSpanSizeLookup(new GridLayoutHelper.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions are turned into item indexes with getStartPosition. Before any items
                // exist, the lookup returns 0.
                if (getItems() == null) {
                    return 0;
                }
                // products take one column, everything else the whole row
                return getItems().get(position - getStartPosition()).getType() == 0 ? 1 : 3;
            }
        });
        ((GridLayoutHelper) provider).setAutoExpand(false);
        ((GridLayoutHelper) provider).setVGap(5);
        ((GridLayoutHelper) provider).setBgColor(context.getResources().getColor(R.color.white));
        columnPadding = UiUtils.dpToPx(context, 8.0F);
        doublePadding = columnPadding * 2;
    }

    @Override
    public int getLayoutId() {
        return com.telvimex.iihuser.R.layout.item_home_style_four;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, int position, ProductItemBaseBinding binding, HomeValueModel item) {
        // Header rows show the included tab with its more link under a fixed label, and hide the
        // product and divider views.
        if (item.getType() == 1) {
            binding.productFrame.setVisibility(View.VISIBLE);
            binding.productContainer.setVisibility(View.GONE);
            binding.lineView.setVisibility(View.GONE);
            binding.productTabInclude.rootLayout.setVisibility(View.VISIBLE);
            binding.productTabInclude.tab1Text.setText(item.getPkgName());
            binding.productTabInclude.titleLine.setVisibility(View.INVISIBLE);
            binding.productTabInclude.moreLayout.setVisibility(View.VISIBLE);
            binding.productTabInclude.moreLayout.setPadding(0, 0, 0, 0);
            binding.productTabInclude.moreText.setText("全部");
            binding.productTabInclude.rootLayout.setPadding(0, 0, 0, 0);

        } else if (item.getType() == 2) {
            // The divider line is hidden when this is the adapter's last row.
            binding.lineView.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
            binding.productContainer.setVisibility(View.GONE);
            binding.productTabInclude.rootLayout.setVisibility(View.GONE);
            binding.productFrame.setVisibility(View.GONE);
        }else {
            binding.productFrame.setVisibility(View.GONE);
            // padding depends on the column the product sits in
            if (items.get(position-1).getType() == 1) {
                // A product right after a header sits in the first column and gets double padding
                // on the left only. Products must sit between a header and a divider, because the
                // neighbours at position - 1 and position + 1 are read without bounds checks.
                binding.productContainer.setPadding(doublePadding, 0, 0, 0);
            } else if (items.get(position + 1).getType() == 2) {
                // This branch handles the last product before a divider. With a header two rows
                // back, it is the second cell and gets column padding on both sides. Otherwise it
                // ends a full row, with no left padding and double right padding. Trace header 0,
                // products 1 to 3, divider 4: product 1 gets double left, 2 gets column padding
                // both sides, and 3 gets none on the left and double on the right.
                boolean columnThird = items.get(position - 2).getType() == 1;
                binding.productContainer
                        .setPadding(columnThird ? columnPadding : 0,
                        0, columnThird ? columnPadding : doublePadding,
                                0);
            } else {
                // Middle cells get column padding on both sides.
                binding.productContainer.setPadding(columnPadding, 0, columnPadding, 0);
            }

            binding.productContainer.setVisibility(View.VISIBLE);
            binding.lineView.setVisibility(View.GONE);
            final ProductCategoryResponse.ResultListBean productBean = item.getProduct();
            binding.productTabInclude.rootLayout.setVisibility(View.GONE);
            binding.productNameText.setText(item.getPkgName());
            binding.productDescText.setText(null==productBean?"":item.getProduct().getDescription());
            ImageLoadUtils.loadFillImage(context,
                    null==item.getProduct()?"":item.getProduct().getDetailImageUrl(),
                    binding.coverImage);
            // The doctor and nurse icons are shown independently, each only when its URL is
            // present.
            boolean isDoctor = !TextUtils.isEmpty(item.getProduct().getDoctorIconUrl());
            if (isDoctor) {
                binding.doctorIcon.setVisibility(View.VISIBLE);
                ImageLoadUtils.loadFillImage(context, item.getProduct().getDoctorIconUrl(), binding.doctorIcon);
            } else {
                binding.doctorIcon.setVisibility(View.GONE);
            }
            boolean isNurse = !TextUtils.isEmpty(item.getProduct().getNurseIconUrl());
            if (isNurse) {
                binding.nurseIcon.setVisibility(View.VISIBLE);
                ImageLoadUtils.loadFillImage(context, item.getProduct().getNurseIconUrl(), binding.nurseIcon);
            } else {
                binding.nurseIcon.setVisibility(View.GONE);
            }
            // This replaces the description set earlier: a fixed service label when either icon is
            // shown, otherwise empty.
            binding.productDescText.setText(isDoctor || isNurse ? "提供服务" : "");
            binding.priceText.setText("¥ " + item.getProduct().getTotalPrice());
        }

        // The more link is wired on every row, though it is visible only on header rows.
        bindClick(binding.productTabInclude.moreLayout, position);
    }
}
