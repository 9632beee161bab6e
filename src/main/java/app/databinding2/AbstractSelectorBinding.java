/*
 * Base binding holding icon, arrow and badge images, a label text view and a container linear
 * layout as final fields, set once by the constructor. The three ImageView arguments come in icon,
 * arrow, badge order, which a subclass must follow since their types cannot tell them apart.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractSelectorBinding extends ViewDataBinding {

    public final ImageView icon;
    
    public final ImageView arrow;
    
    public final ImageView badge;
    
    public final TextView label;
    
    public final LinearLayout container;

    public AbstractSelectorBinding(Object bindingComponent, View root, int localFieldCount,
                                   ImageView icon, ImageView arrow, ImageView badge, TextView label, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.arrow = arrow;
        this.badge = badge;
        this.label = label;
        this.container = container;
    }
}
