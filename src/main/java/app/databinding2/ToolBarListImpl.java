/*
 * Binds a list screen whose root LinearLayout includes a tool bar layout and holds a RecyclerView
 * (rvProducts). mapBindings fills a three-slot array, with the root at 0, the tool bar's binding
 * at 1 and the RecyclerView at 2. The base constructor stores the RecyclerView and the tool bar
 * binding; this class keeps the root, records the binding on it and queues a rebind. A rebind
 * clears dirtyFlags, then runs the tool bar's pending bindings. Pending work in either binding
 * makes hasPendingBindings true.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iihuser.R;

public class ToolBarListImpl extends ToolBarListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray sViewsWithIds;

    // Layout 0 includes app_tool_bar as binding 1; the rest maps view ids to binding indexes.
    static {
        sIncludes.setIncludes(0, new String[]{"app_tool_bar"}, new int[]{1}, new int[]{R.layout.app_tool_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvProducts, 2);
    }

    public final LinearLayout rootLayout;
    /**
     * Starts at -1L so a new binding reports pending work until executeBindings() first clears it.
     */
    public long dirtyFlags = -1L;

    public ToolBarListImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

        ViewDataBinding.executeBindingsOn(this.toolBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.toolBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings() only tests for nonzero, so 2L marks pending work just as 1L does elsewhere.
            this.dirtyFlags = 2L;
        }

        // Invalidating the tool bar as well means its views are rebound together with this
        // binding's on the next pass.
        this.toolBar.invalidateAll();
        this.requestRebind();
    }

    public ToolBarListImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (RecyclerView) bindings[2], (BaseImageTextBinding) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
