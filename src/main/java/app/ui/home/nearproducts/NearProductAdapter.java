/*
 * Binds home-screen list entries to a product card layout, showing either a package title row or a
 * product card depending on each entry's type. Product rows get name, description, image and
 * price, or blank values when no product is attached. Tapping a product opens a web page, passing
 * the product as JSON reduced to its id.
 */
package app.ui.home.nearproducts;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.data.api.model.HomeValueModel;
import com.telvimex.iihuser.response.ProductCategoryResponse;

import app.adapter.BaseAdapter;
import app.databinding2.ProductCardBaseBinding;
import app.util.ActivityHelper;
import app.util.ImageLoadUtils;
import app.util.JsonUtils;

public class NearProductAdapter extends BaseAdapter<HomeValueModel, ProductCardBaseBinding> {
    public NearProductAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_near_products;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, ProductCardBaseBinding g, HomeValueModel item) {
        if (item.getType()==1) {
            // Type 1 is a package header row: show the title, hide the product card
            g.titleText.setVisibility(View.VISIBLE);
            g.productItem.productContent.setVisibility(View.GONE);
            g.titleText.setText(item.getPkgName());
        }else {
            ProductCategoryResponse.ResultListBean product = item.getProduct();
            if (product!=null) {
                g.productItem.productNameText.setText(product.getProductName());
                g.productItem.descriptionText.setText(product.getDescription());
                ImageLoadUtils.loadFillImage(context, product.getDetailImageUrl(), g.productItem.productImage);
                g.productItem.priceText.setText(String.valueOf(product.getTotalPrice()));
            }else {
                // Blanking every field keeps a reused row view from still showing an earlier
                // product.
                g.productItem.productImage.setImageResource(R.drawable.bg_gray_fill);
                g.productItem.productNameText.setText("");
                g.productItem.descriptionText.setText("");
                g.productItem.priceText.setText("");
            }
            g.titleText.setVisibility(View.GONE);
            g.productItem.productContent.setVisibility(View.VISIBLE);
        }
        // Runs for both header and product rows, so every bound row ends up with white
        // backgrounds.
        g.productItem.productCard.setBackgroundColor(Color.WHITE);
        g.productItem.productContent.setBackgroundColor(Color.WHITE);

        // The cast requires the card's parent to be a LinearLayout; any other parent would throw
        // ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) g.productItem.productCard.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);

        g.productItem.productContent.setOnClickListener(v -> {
            // The entry is read from the list when the click happens, so header rows and rows
            // without a product ignore taps.
            if (items.get(position).getProduct()!=null) {
                // Only the productId field is kept when the product is serialized for the detail
                // page.
                String[] fileds = new String[]{"productId"};
                ActivityHelper.openWebPage(context, JsonUtils.toJsonWithFilter(items.get(position).getProduct(), fileds) , "productDetailNew");
            }
        });
    }
}
