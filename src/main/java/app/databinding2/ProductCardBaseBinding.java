/*
 * Holds a row's title and the binding of its included card. The card is registered as a contained
 * binding, so its rebind requests are passed up to this binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the item_near_products row: a package title and the included item_choose_service card.
 */
public abstract class ProductCardBaseBinding extends ViewDataBinding {
    public final BaseCartItemBinding productItem;
    public final TextView titleText;

    public ProductCardBaseBinding(Object bindingComponent, View root, int localFieldCount
            , BaseCartItemBinding productItem, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.productItem = productItem;
        setContainedBinding(this.productItem);
        this.titleText = titleText;
    }
}
