/*
 * Binds a page whose root LinearLayout holds a SwipeRefreshLayout with id mRefreshLayout and a
 * RecyclerView with id mRecyclerView. mapBindings fills three slots, and the long constructor
 * passes the list and the refresh layout to RefreshListBinding2. The remaining overrides only keep
 * a pending-rebind flag, as nothing is bound to variables.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telvimex.iihuser.R;

public class RefreshListPageBinding extends RefreshListBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so these two views take slots 1 and 2 and the array size is 3.
        sViewsWithIds.put(R.id.mRefreshLayout, 1);
        sViewsWithIds.put(R.id.mRecyclerView, 2);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public long mDirtyFlags = -1L;
    public RefreshListPageBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }
    public RefreshListPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base wants the RecyclerView first, so slot 2 is passed before slot 1.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        // Clearing the flag is the whole pass; there are no expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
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
