/*
 * Holds the views of the item_choose_service row under role names. The subclass passes them from
 * its bindings array, and nothing here changes them afterwards.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the item_choose_service row. Each row type shows one of the four typeXxxLayout views.
 */
public abstract class BaseCartItemBinding extends ViewDataBinding {
    /**
     * A plain View rather than a layout, unlike the other three type views.
     */
    public final View typeThreeLayout;
    public final Button typeZeroLayout;
    public final RelativeLayout productCard;
    public final RelativeLayout typeOneLayout;
    public final ImageView productImage;
    public final ImageView checkImage;
    public final RelativeLayout typeTwoLayout;
    public final TextView typeOneNameText;
    public final TextView countText;
    public final TextView priceText;
    public final TextView totalPriceText;
    public final TextView descriptionText;
    public final TextView productNameText;
    public final TextView typeTwoPriceText;
    public final ConstraintLayout productContent;
    public final FrameLayout checkLayout;

    /**
     * Parameter names follow the layout ids, while the fields use role names, and the assignments
     * below are the only mapping between them. For example, btnGoPay becomes typeZeroLayout,
     * tvPriceY becomes totalPriceText and tvTotalPrice becomes typeTwoPriceText. A new or
     * reordered view must therefore change here and in the subclass's argument order.
     */
    public BaseCartItemBinding(Object bindingComponent, View root, int localFieldCount
            , View bottomMargin, Button btnGoPay, RelativeLayout cateBg, RelativeLayout cateNameBg
            , ImageView ivCover, ImageView ivSelect, RelativeLayout totalPriceBg, TextView tvCateName
            , TextView tvCount, TextView tvPrice, TextView tvPriceY, TextView tvSubTitle, TextView tvTitle
            , TextView tvTotalPrice, ConstraintLayout viewProduct, FrameLayout viewSelector) {
        super(bindingComponent, root, localFieldCount);
        this.typeThreeLayout = bottomMargin;
        this.typeZeroLayout = btnGoPay;
        // cateBg and cateNameBg are stored as productCard and typeOneLayout.
        this.productCard = cateBg;
        this.typeOneLayout = cateNameBg;
        this.productImage = ivCover;
        this.checkImage = ivSelect;
        this.typeTwoLayout = totalPriceBg;
        this.typeOneNameText = tvCateName;
        this.countText = tvCount;
        this.priceText = tvPrice;
        this.totalPriceText = tvPriceY;
        this.descriptionText = tvSubTitle;
        this.productNameText = tvTitle;
        this.typeTwoPriceText = tvTotalPrice;
        this.productContent = viewProduct;
        this.checkLayout = viewSelector;
    }
}
