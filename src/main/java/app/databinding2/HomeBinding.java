/*
 * Binds fragment_home, which has no views mapped by id and no binding expressions. mapBindings
 * gets one slot, the root, which is kept as rootView. The dirty-flag methods only mark a pass as
 * pending after invalidateAll and clear it in executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the fragment_home layout.
 */
public class HomeBinding extends BaseSimpleBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null means no views are mapped by id, so mapBindings fills only slot 0.
     */
    public static final SparseIntArray sViewsWithIds = null;

    public final View rootView;
    public long mDirtyFlags = -1L;

    public HomeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootView = (View) bindings[0];
        // The root's tag is cleared before setRootTag ties this binding to it.
        this.rootView.setTag(null);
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
        // Returns true for every variable id without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
