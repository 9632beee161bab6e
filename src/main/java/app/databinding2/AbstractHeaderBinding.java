/*
 * Base binding holding an image, two text views and a constraint layout as final fields, all
 * filled once by the constructor from views a subclass has already located.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractHeaderBinding extends ViewDataBinding {

    public final ImageView image;
    
    public final TextView title;
    
    public final TextView subtitle;
    
    public final ConstraintLayout root;

    /**
     * Two roots arrive here: root goes to the ViewDataBinding base, while root1 is what the field
     * named root stores.
     */
    public AbstractHeaderBinding(Object bindingComponent, View root, int localFieldCount,
                                 ImageView image, TextView title, TextView subtitle, ConstraintLayout root1) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.root = root1;
    }
}
