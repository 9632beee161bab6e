/*
 * Binds a list screen whose root LinearLayout holds a title bar, a divider line, a refresh layout
 * and a RecyclerView. mapBindings fills a five-slot array, and the array constructor passes every
 * slot to the base class, root included. The root itself therefore becomes container, and no
 * separate root field is kept. No variables are bound, so executeBindings only clears dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.view.FitTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RefreshListImpl extends RefreshListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root; titleBar, vTitleBarLine, mRefreshLayout and mRecyclerView take slots 1
     * to 4 in that order.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Maps view ids to their index in the bindings array.
    static {
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.vTitleBarLine, 2);
        sViewsWithIds.put(R.id.mRefreshLayout, 3);
        sViewsWithIds.put(R.id.mRecyclerView, 4);
    }

    /**
     * All bits are set, so hasPendingBindings() is true before the first executeBindings().
     */
    public long dirtyFlags = -1L;

    public RefreshListImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public RefreshListImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[4], (SmartRefreshLayout) bindings[3], (FitTitleBar) bindings[1], (View) bindings[2], (LinearLayout) bindings[0]);
        // container is the root from slot 0, so this clears the root view's tag before the binding
        // is recorded on it.
        this.container.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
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
