/*
 * Base binding for a product item that stores ten view references as final fields: an ImageView, a
 * plain View, a StrokeColorText, four TextViews, a card view, a wrapper linear layout and a
 * content constraint layout. The constructor assigns each argument once to the field of the same
 * name.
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

public abstract class AbstractProductItemBinding extends ViewDataBinding {

    public final ImageView ivProductCover;
    
    /**
     * Typed as a plain View despite its name, so only View methods are available on it without a
     * cast.
     */
    public final View ivVideo;
    
    public final StrokeColorText tvHospital;
    
    public final TextView tvPrice;
    
    public final TextView tvProductDesc;
    
    public final TextView tvProductName;
    
    public final TextView tvSymbol;
    
    public final CardView cardCover;
    
    /**
     * There is no separate root field; ProductItemBinding2 passes its root view into this slot and
     * clears that view's tag through it.
     */
    public final LinearLayout wrapper;

    
    public final ConstraintLayout content;

    public AbstractProductItemBinding(Object bindingComponent, View root, int localFieldCount,
                                      ImageView ivProductCover, View ivVideo, StrokeColorText tvHospital, TextView tvPrice, TextView tvProductDesc, TextView tvProductName, TextView tvSymbol, CardView cardCover, LinearLayout wrapper, ConstraintLayout content) {
        super(bindingComponent, root, localFieldCount);
        this.ivProductCover = ivProductCover;
        this.ivVideo = ivVideo;
        this.tvHospital = tvHospital;
        this.tvPrice = tvPrice;
        this.tvProductDesc = tvProductDesc;
        this.tvProductName = tvProductName;
        this.tvSymbol = tvSymbol;
        this.cardCover = cardCover;
        this.wrapper = wrapper;
        this.content = content;
    }
}
