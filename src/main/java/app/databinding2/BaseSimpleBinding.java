/*
 * Abstract binding with no view fields; it only passes component, root and field count to
 * ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseSimpleBinding extends ViewDataBinding {
    public BaseSimpleBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
