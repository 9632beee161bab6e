/*
 * Binds a layout with two TextViews, a LinearLayout that hosts an included layout, and that
 * included layout's own binding. Construction maps the views, passes them to the base class,
 * registers the include as a contained binding and queues a rebind. With no variables of its own,
 * a rebind clears dirtyFlags and then runs any pending work in the included binding; pending state
 * is reported when either binding still has work.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvimex.iihuser.R;

public class CountingTimeImpl extends TwoTextBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    /**
     * Of the five slots, 0 is the root, 1 the layout holding the include, 2 the include's binding,
     * 3 tvTitle and 4 tvCount.
     */
    public static final SparseIntArray sViewsWithIds;

    // Layout 1 includes view_counting_time as binding 2; the rest maps view ids to binding indexes.
    static {
        sIncludes.setIncludes(1, new String[]{"view_counting_time"}, new int[]{2}, new int[]{R.layout.view_counting_time});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvCount, 4);
    }

    public final AbstractStatsBinding includeBinding;
    public long dirtyFlags = -1L;

    public CountingTimeImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

        ViewDataBinding.executeBindingsOn(this.includeBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // The included binding is queried outside the lock, which guards only this object's
        // dirtyFlags.
        if (this.includeBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        // Both bindings carry set flags before requestRebind() runs.
        this.includeBinding.invalidateAll();
        this.requestRebind();
    }

    public CountingTimeImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvCount in slot 4 goes to titleText and tvTitle in slot 3 goes to countText; slot 1
        // becomes titleLayout and the root in slot 0 becomes countLayout.
        super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[3], (LinearLayout) bindings[1], (LinearLayout) bindings[0]);
        this.includeBinding = (AbstractStatsBinding) bindings[2];
        this.setContainedBinding(this.includeBinding);
        this.titleLayout.setTag(null);
        this.countLayout.setTag(null);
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
