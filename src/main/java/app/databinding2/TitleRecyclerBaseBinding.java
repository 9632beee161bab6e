/*
 * Keeps the screen's RecyclerView in a public final field, set once by a subclass constructor;
 * code reaches the list through it.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the activity_doctor layout.
 */
public abstract class TitleRecyclerBaseBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public TitleRecyclerBaseBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
