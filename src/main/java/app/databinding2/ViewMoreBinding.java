/*
 * Binds a "more" item whose root ConstraintLayout and StrokeColorText are found by mapBindings and
 * handed to the base. invalidateAll marks the binding dirty and requests a rebind. executeBindings
 * has no variables to apply, so it just clears the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvimex.rtc.widget.StrokeColorText;
import com.telvimex.iihuser.R;

/**
 * Binding for the item_home_product_more layout.
 */
public class ViewMoreBinding extends StrokeContainerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 holds the text; slot 0 is the root, which mapBindings finds by its tag.
        sViewsWithIds.put(R.id.tvMore, 1);
    }

    public long mDirtyFlags = -1L;

    public ViewMoreBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ViewMoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the text first and the container second, the reverse of their slot order.
        super(bindingComponent, root, 0
                , (StrokeColorText) bindings[1]
                , (ConstraintLayout) bindings[0]
        );
        // container is the root from slot 0, set by the base; its tag is cleared once the view has
        // been found.
        this.container.setTag(null);
        setRootTag(root);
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
