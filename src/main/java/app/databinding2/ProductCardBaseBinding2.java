/*
 * Abstract base storing eleven public final views: an image, a View named videoView, a
 * StrokeColorText, four text views, a second plain View, a CardView, a LinearLayout and a
 * ConstraintLayout. A subclass passes all of them to the constructor, which assigns them once
 * after ViewDataBinding is built and never changes them.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.telvimex.rtc.widget.StrokeColorText;

public abstract class ProductCardBaseBinding2 extends ViewDataBinding {
    public final ImageView productCover;
    public final View videoView;
    public final StrokeColorText hospitalText;
    public final TextView priceText;
    public final TextView productDescText;
    public final TextView productNameText;
    public final TextView symbolText;
    public final View bottomLine;
    public final CardView coverCard;
    public final LinearLayout wrapperLayout;
    public final ConstraintLayout rootLayout;
    /**
     * The root layout is a constructor argument here, so the subclass decides which slot becomes
     * rootLayout and which becomes wrapperLayout.
     */
    public ProductCardBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView productCover
        , View videoView
        , StrokeColorText hospitalText
        , TextView priceText
        , TextView productDescText
        , TextView productNameText
        , TextView symbolText
        , View bottomLine
        , CardView coverCard
        , LinearLayout wrapperLayout
        , ConstraintLayout rootLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productCover = productCover;
        this.videoView = videoView;
        this.hospitalText = hospitalText;
        this.priceText = priceText;
        this.productDescText = productDescText;
        this.productNameText = productNameText;
        this.symbolText = symbolText;
        this.bottomLine = bottomLine;
        this.coverCard = coverCard;
        this.wrapperLayout = wrapperLayout;
        this.rootLayout = rootLayout;
    }
}
