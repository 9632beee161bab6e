/*
 * Binds product cards from product category results through the shared BaseAdapter, showing cover
 * image, name, description and total price. A bottom divider between cards is optional.
 */
package app.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.response.ProductCategoryResponse;

import app.adapter.BaseAdapter;
import app.databinding2.ProductCardBaseBinding2;
import app.util.ImageLoadUtils;

public class ProductAdapter extends BaseAdapter<ProductCategoryResponse.ResultListBean, ProductCardBaseBinding2> {
    public boolean showDivider;

    public ProductAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, int position, ProductCardBaseBinding2 binding, ProductCategoryResponse.ResultListBean item) {
        // bind data
        String pictureUrl = item.getDetailImageUrl();
        // Products without a detail image get a fixed placeholder path, so the cover is never
        // loaded from an empty URL.
        if (TextUtils.isEmpty(pictureUrl)) {
            pictureUrl = "/ehr-file-service/file/viewController?picturePath=%5CA999999%5C20201102%5Cbanner_pic_diyadaikuan%403x_20201102215223.png";
        }
        ImageLoadUtils.loadFillImage(context, pictureUrl, binding.productCover);
        binding.productNameText.setText(item.getProductName());
        binding.productDescText.setText(item.getDescription());
        binding.priceText.setText(String.valueOf(item.getTotalPrice()));
        // Clicks on videoView go through the base adapter's click handling with this row's
        // position.
        bindClick(binding.videoView, position);
        // With showDivider on, every card except the last shows the bottom line: for 4 items,
        // positions 0 to 2 show it and position 3 hides it. With it off, the line keeps its layout
        // visibility. A change affects rows only when they are bound again.
        if (showDivider) {
            binding.bottomLine.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);
        }
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_product;
    }
}
