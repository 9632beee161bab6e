/*
 * Abstract binding that keeps a RecyclerView and a progress view as public final fields. A
 * subclass constructor sets them once, after the ViewDataBinding constructor has run.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ChildListBaseBinding extends ViewDataBinding {
    public final RecyclerView childRecycler;
    public final View progressView;
    public ChildListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView childRecycler
        , View progressView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.childRecycler = childRecycler;
        this.progressView = progressView;
    }
}
