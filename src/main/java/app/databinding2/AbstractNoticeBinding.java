/*
 * Base binding keeping an image, a title text view and a linear layout container as final fields.
 * A subclass locates the three views and passes them once through the constructor, in that order.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractNoticeBinding extends ViewDataBinding {

    public final ImageView image;
    
    public final TextView title;
    
    public final LinearLayout container;

    public AbstractNoticeBinding(Object bindingComponent, View root, int localFieldCount,
                                 ImageView image, TextView title, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.title = title;
        this.container = container;
    }
}
