/*
 * Abstract binding that keeps an icon ImageView, title and subtitle texts and a ConstraintLayout,
 * all received from a subclass after ViewDataBinding is given the component and root view.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseIconTextBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final ConstraintLayout rootLayout;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * The first TextView is stored as titleText and the second as subtitleText.
     */
    public BaseIconTextBinding(Object obj, View view, int i, ImageView imageView2, TextView textView, TextView textView2, ConstraintLayout constraintLayout) {
        super(obj, view, i);
        this.imageView = imageView2;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.rootLayout = constraintLayout;
    }
}
