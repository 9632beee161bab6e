/*
 * Binds rows for the product dialog list: a cover image fetched through Glide, a title, a subtitle
 * and a checkbox reflecting the item's select flag. Type 1 marks a category header, which shows
 * only the category name text; every other type shows the product layout.
 */
package valletro.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.data.api.ApiConstants;
import com.telvimex.iihuser.response.ProductCategoryResponse;

import app.adapter.BaseAdapter;
import app.databinding2.BaseCategoryItemBinding;
import app.image.glide.GlideUtils;

public class ProductAdapter extends BaseAdapter<ProductCategoryResponse.ResultListBean, BaseCategoryItemBinding> {

    public ProductAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, BaseCategoryItemBinding binding, ProductCategoryResponse.ResultListBean item) {
        // The detail image path is appended to the same fixed host prefix. The no-data drawable
        // covers both loading and failure.
        GlideUtils.getManagerFromContext(context).load(ApiConstants.url("https://www.shop-host.example:18999" + item.getDetailImageUrl())).error(R.drawable.img_no_data)
                .placeholder(R.drawable.img_no_data).into(binding.coverImage);
        binding.titleText.setText(item.getProductName());

        binding.subTitleText.setText(item.getDescription());

        binding.selectImage.setImageResource(item.isSelect() ? R.drawable.icon_checkbox_true : R.drawable.icon_checkbox_false);

        // Both views are set in each branch so a recycled row does not keep the wrong one visible.
        // For a header the product name goes into cateNameText.
        if (item.getType() == 1) {
            binding.cateNameText.setVisibility(View.VISIBLE);
            binding.productLayout.setVisibility(View.GONE);
            binding.cateNameText.setText(item.getProductName());
        } else {
            binding.cateNameText.setVisibility(View.GONE);
            binding.productLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_smarter_product;
    }
}
