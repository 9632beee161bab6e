/*
 * Abstract data-binding holder for a card layout: a subclass resolves the card root, one image and
 * four text views, and the constructor keeps them in final public fields after ViewDataBinding
 * gets the component and root view.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseCardBinding extends ViewDataBinding {

    public final CardView cardRoot;

    public final ImageView imageView;

    public final TextView countText;

    public final TextView priceText;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * Text views are taken by position: the first becomes titleText, then subtitleText, priceText
     * and countText, so callers must pass them in that order.
     */
    public BaseCardBinding(Object obj, View view, int i, CardView cardView, ImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(obj, view, i);
        this.cardRoot = cardView;
        this.imageView = imageView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.priceText = textView3;
        this.countText = textView4;
    }
}
