/*
 * Base binding with three TextViews (label, value, caption) and a LinearLayout container as final
 * fields. The constructor stores them in that order, and because the three text arguments share a
 * type, only their position decides which field each one fills.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractStatsBinding extends ViewDataBinding {

    public final TextView label;
    
    public final TextView value;
    
    public final TextView caption;
    
    public final LinearLayout container;

    public AbstractStatsBinding(Object bindingComponent, View root, int localFieldCount,
                                TextView label, TextView value, TextView caption, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
        this.value = value;
        this.caption = caption;
        this.container = container;
    }
}
