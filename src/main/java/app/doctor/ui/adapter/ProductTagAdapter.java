/*
 * Binds a product card showing cover image, name, description and total price for each item of a
 * category list.
 */
package app.doctor.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.response.ProductCategoryResponse;

import app.adapter.BaseAdapter;
import app.databinding2.AbstractProductItemBinding;
import app.util.ImageLoadUtils;

/**
 * 按标签划分的商品列表
 */

public class ProductTagAdapter extends BaseAdapter<ProductCategoryResponse.ResultListBean, AbstractProductItemBinding> {
    public ProductTagAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, final int position, final AbstractProductItemBinding binding, final ProductCategoryResponse.ResultListBean item) {
        // An empty detail image URL falls back to a fixed image path, so every card has a cover to
        // load.
        String detailImageUrl = !TextUtils.isEmpty(item.getDetailImageUrl()) ? item.getDetailImageUrl() : "/ehr-file-service/file/viewController?picturePath=%5CA999999%5C20201102%5Cbanner_pic_diyadaikuan%403x_20201102215223.png";
        ImageLoadUtils.loadFillImage(context, detailImageUrl, binding.ivProductCover);
        binding.tvProductName.setText(item.getProductName());
        binding.tvProductDesc.setText(item.getDescription());
        // The price is shown as the plain number text, with no currency sign or rounding.
        binding.tvPrice.setText(String.valueOf(item.getTotalPrice()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_product_tag;
    }
}
