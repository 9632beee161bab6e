/*
 * Base binding holding two tab TextViews and two indicator Views as final fields. The constructor
 * takes both tabs first and then both indicators, and a subclass must pass them in that order.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractTabBinding extends ViewDataBinding {

    public final TextView tvTab1;
    
    public final TextView tvTab2;
    
    public final View vIndicator1;
    
    public final View vIndicator2;

    public AbstractTabBinding(Object bindingComponent, View root, int localFieldCount,
                              TextView tvTab1, TextView tvTab2, View vIndicator1, View vIndicator2) {
        super(bindingComponent, root, localFieldCount);
        this.tvTab1 = tvTab1;
        this.tvTab2 = tvTab2;
        this.vIndicator1 = vIndicator1;
        this.vIndicator2 = vIndicator2;
    }
}
