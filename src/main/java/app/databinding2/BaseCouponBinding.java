/*
 * Abstract binding that stores a coupon layout's close image, coupon image and close container
 * once ViewDataBinding has the component and root view.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseCouponBinding extends ViewDataBinding {

    public final ImageView closeImage;

    public final FrameLayout closeView;

    public final ImageView couponImage;


    /**
     * The first ImageView becomes closeImage and the second couponImage, so swapped arguments
     * still compile but cross the fields.
     */
    public BaseCouponBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, FrameLayout frameLayout) {
        super(obj, view, i);
        this.closeImage = imageView;
        this.couponImage = imageView2;
        this.closeView = frameLayout;
    }
}
