/*
 * Binds a layout whose only tracked view is its root. With no id map, mapBindings fills just slot
 * 0, which becomes rootView. Nothing is bound, so executeBindings only clears the flag that
 * invalidateAll sets.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the item_home_order_title layout.
 */
public class TabHeaderBinding extends BaseSimpleBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null means no views are looked up by id.
     */
    public static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout rootView;
    public long mDirtyFlags = -1L;

    public TabHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public TabHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes no views to the base; the root is kept in this class's own field instead.
        super(bindingComponent, root, 0);
        this.rootView = (LinearLayout) bindings[0];
        // Removes the tag that mapBindings used to find the root.
        this.rootView.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 0x1 and requests a rebind, so hasPendingBindings returns true
        // until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
