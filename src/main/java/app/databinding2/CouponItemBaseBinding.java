/*
 * Holds the seven item_coupon views as final fields, set once from the subclass's bindings array.
 * It declares no binding variables.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the item_coupon row.
 */
public abstract class CouponItemBaseBinding extends ViewDataBinding {
    public final TextView actionView;
    public final TextView dateView;
    public final TextView descView;
    public final TextView nameView;
    public final TextView typeView;
    public final TextView valueView;
    public final LinearLayout rootLayout;

    /**
     * Arguments arrive in field order, but CouponItemBinding takes them from its bindings array
     * out of slot order, starting with slot 6 for actionView.
     */
    public CouponItemBaseBinding(Object bindingComponent, View root, int localFieldCount
            , TextView actionView, TextView dateView, TextView descView, TextView nameView
            , TextView typeView, TextView valueView, LinearLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.actionView = actionView;
        this.dateView = dateView;
        this.descView = descView;
        this.nameView = nameView;
        this.typeView = typeView;
        this.valueView = valueView;
        this.rootLayout = rootLayout;
    }
}
