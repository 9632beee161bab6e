/*
 * Abstract binding that stores twelve views of an order item, among them text views, two
 * CardViews, an image, a StrokeColorText and a ConstraintLayout. A subclass resolves them and
 * passes them in one fixed order.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.telvimex.rtc.widget.StrokeColorText;

public abstract class BaseOrderItemBinding extends ViewDataBinding {

    public final TextView addrText;

    public final CardView cardIvFrame;

    public final ImageView ivCover;

    public final TextView nameText;

    public final TextView priceText;

    public final TextView productDescText;

    public final CardView productCard;

    public final ConstraintLayout productLayout;

    public final TextView productNameText;

    public final StrokeColorText reBuyText;

    public final TextView simbolText;

    public final TextView statusText;

    /**
     * Many parameters share a type, so the compiler cannot catch a misordered call: the first
     * CardView becomes cardIvFrame and the second productCard, and the seven TextViews fill
     * addrText, nameText, priceText, productDescText, productNameText, simbolText and statusText
     * in that order, with the StrokeColorText between the fifth and sixth.
     */
    public BaseOrderItemBinding(Object obj, View view, int i, CardView cardView, ImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, StrokeColorText strokeColorText, TextView textView6, TextView textView7, CardView cardView2, ConstraintLayout constraintLayout) {
        super(obj, view, i);
        this.cardIvFrame = cardView;
        this.ivCover = imageView;
        this.addrText = textView;
        this.nameText = textView2;
        this.priceText = textView3;
        this.productDescText = textView4;
        this.productNameText = textView5;
        this.reBuyText = strokeColorText;
        this.simbolText = textView6;
        this.statusText = textView7;
        this.productCard = cardView2;
        this.productLayout = constraintLayout;
    }
}
