/*
 * Binds the chosen-product rows for the service screen: an image loaded through Glide, the name,
 * description, total price, and a checkbox drawn from the item's select flag. A tap on the check
 * area reports the row position to the listener registered with setListener2. The item's type
 * decides which one of four sub-layouts is visible.
 */
package valletro.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.data.api.ApiConstants;
import com.telvimex.iihuser.response.ProductCategoryResponse;

import app.adapter.BaseAdapter;
import app.databinding2.BaseCartItemBinding;
import app.image.glide.GlideUtils;

public class ChooseServiceAdapter extends BaseAdapter<ProductCategoryResponse.ResultListBean, BaseCartItemBinding> {
    public ItemClickListener listener;

    public ChooseServiceAdapter(Context context){
        super(context);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, BaseCartItemBinding binding, ProductCategoryResponse.ResultListBean item) {
        // The item's detail image path is appended to a fixed host prefix. The same drawable
        // serves as the placeholder while loading and as the fallback on error.
        GlideUtils.getManagerFromContext(context).load(ApiConstants.url("https://www.shop-host.example:18999" + item.getDetailImageUrl()))
                .error(R.drawable.homepage_icon_physical).placeholder(R.drawable.homepage_icon_physical).into(binding.productImage);
        binding.productNameText.setText(item.getProductName());

        binding.descriptionText.setText(item.getDescription());

        binding.totalPriceText.setText(String.valueOf(item.getTotalPrice()));

        binding.checkImage.setImageResource(item.isSelect() ? R.drawable.icon_checkbox_true: R.drawable.icon_checkbox_false);

        // The lambda captures the position at bind time. setListener2 must have run before the
        // first tap, because the listener field is called as is.
        binding.checkLayout.setOnClickListener(v->{
            listener.onItemClick(position);
        });


        // Each branch shows one layout and hides the other three, so a recycled row never keeps a
        // layout from its previous item. Types 3, 2 and 1 are matched exactly; any other value, 0
        // included, falls to the type-zero layout. Type 2 also repeats the total price and type 1
        // the product name.
        if (item.getType() == 3) {
            binding.typeThreeLayout.setVisibility(View.VISIBLE);
            binding.typeTwoLayout.setVisibility(View.GONE);
            binding.typeOneLayout.setVisibility(View.GONE);
            binding.typeZeroLayout.setVisibility(View.GONE);
        } else if (item.getType() == 2) {
            binding.typeTwoLayout.setVisibility(View.VISIBLE);
            binding.typeOneLayout.setVisibility(View.GONE);
            binding.typeThreeLayout.setVisibility(View.GONE);
            binding.typeZeroLayout.setVisibility(View.GONE);

            binding.typeTwoPriceText.setText(String.valueOf(item.getTotalPrice()));


        } else if (item.getType() == 1) {
            binding.typeOneLayout.setVisibility(View.VISIBLE);
            binding.typeTwoLayout.setVisibility(View.GONE);
            binding.typeZeroLayout.setVisibility(View.GONE);
            binding.typeThreeLayout.setVisibility(View.GONE);

            binding.typeOneNameText.setText(item.getProductName());
        } else {
            binding.typeZeroLayout.setVisibility(View.VISIBLE);
            binding.typeTwoLayout.setVisibility(View.GONE);
            binding.typeOneLayout.setVisibility(View.GONE);
            binding.typeThreeLayout.setVisibility(View.GONE);
        }
    }

    public void setListener2(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_choose_service;
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

}
