/*
 * Binds a layout whose root RelativeLayout holds a tab layout widget, tablayout, which the base
 * class exposes as tabLayout. mapBindings returns a two-slot array with the root at 0 and the tab
 * widget at 1. The array constructor passes slot 1 up, keeps the root as rootLayout, clears its
 * tag and records the binding on the root. Nothing is bound, so executeBindings only zeroes
 * dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvimex.iihuser.R;
import com.flyco.tablayout.CommonTabLayout;

public class TabLayoutImpl extends CommonTabBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Maps view ids to their index in the bindings array.
    static {
        sViewsWithIds.put(R.id.tablayout, 1);
    }

    public final RelativeLayout rootLayout;
    /**
     * All bits are set until executeBindings() runs, so hasPendingBindings() starts out true.
     */
    public long dirtyFlags = -1L;

    public TabLayoutImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * The constructor also calls this, so a new binding always has a rebind requested.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public TabLayoutImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CommonTabLayout) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // invalidateAll() is last so rootLayout and tabLayout are set before requestRebind() is called.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * With no local fields registered, no observable can change, so there is never a change to
     * report.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
