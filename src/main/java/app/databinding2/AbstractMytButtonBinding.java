/*
 * Base binding holding a single ImageView button as a final field; a subclass locates that view
 * and passes it with the root and the local field count.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractMytButtonBinding extends ViewDataBinding {

    public final ImageView btnMyt;

    public AbstractMytButtonBinding(Object bindingComponent, View root, int localFieldCount,
                                    ImageView btnMyt) {
        super(bindingComponent, root, localFieldCount);
        this.btnMyt = btnMyt;
    }
}
