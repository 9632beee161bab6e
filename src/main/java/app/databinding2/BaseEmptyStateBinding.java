/*
 * Abstract binding for an empty-state layout: the constructor forwards the component and root to
 * ViewDataBinding, then keeps the action button, image, message text and wrapping ConstraintLayout
 * in final fields for subclasses and callers.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseEmptyStateBinding extends ViewDataBinding {

    public final Button btnAction;

    public final ImageView emptyImage;

    public final TextView emptyText;

    public final ConstraintLayout warperLayout;

    public BaseEmptyStateBinding(Object obj, View view, int i, Button button, ImageView imageView, TextView textView, ConstraintLayout constraintLayout) {
        super(obj, view, i);
        this.btnAction = button;
        this.emptyImage = imageView;
        this.emptyText = textView;
        this.warperLayout = constraintLayout;
    }
}
