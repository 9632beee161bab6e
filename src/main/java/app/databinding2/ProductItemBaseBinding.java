/*
 * Abstract base holding the views of an item layout: three images, a FrameLayout, three text
 * views, a plain View, two containers, and an included TabHeaderBaseBinding. All of them are
 * stored once in the constructor. Registering the include with setContainedBinding makes this
 * binding the parent of that child binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class ProductItemBaseBinding extends ViewDataBinding {
    public final ImageView coverImage;
    public final ImageView doctorIcon;
    public final ImageView nurseIcon;
    public final FrameLayout productFrame;
    public final TextView priceText;
    public final TextView productDescText;
    public final TextView productNameText;
    public final View lineView;
    public final LinearLayoutCompat productContainer;
    public final TabHeaderBaseBinding productTabInclude;
    public final LinearLayout rootLayout;
    public ProductItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView coverImage
        , ImageView doctorIcon
        , ImageView nurseIcon
        , FrameLayout productFrame
        , TextView priceText
        , TextView productDescText
        , TextView productNameText
        , View lineView
        , LinearLayoutCompat productContainer
        , TabHeaderBaseBinding productTabInclude
        , LinearLayout rootLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.doctorIcon = doctorIcon;
        this.nurseIcon = nurseIcon;
        this.productFrame = productFrame;
        this.priceText = priceText;
        this.productDescText = productDescText;
        this.productNameText = productNameText;
        this.lineView = lineView;
        this.productContainer = productContainer;
        this.productTabInclude = productTabInclude;
        // Must come after productTabInclude is assigned, because it registers that field's value
        // as a child of this binding; the child's rebind requests then go through this binding.
        setContainedBinding(this.productTabInclude);
        this.rootLayout = rootLayout;
    }
}
