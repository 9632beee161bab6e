/*
 * Binds a layout whose root LinearLayout holds one TextView, tvBalance, which the base class
 * exposes as text. The two-argument constructor has mapBindings collect the views into an array.
 * The array constructor then passes them up and queues a first rebind. No variables or observed
 * fields are bound, so executeBindings only clears dirtyFlags, and hasPendingBindings is true
 * exactly while dirtyFlags is nonzero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvimex.iihuser.R;

public class BalanceImpl extends TextViewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 of the bindings array is the root, and ids here take slots from 1 upward, so with a
     * count of 2 tvBalance lands in slot 1.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Maps view ids to their index in the bindings array.
    static {
        sViewsWithIds.put(R.id.tvBalance, 1);
    }

    public final LinearLayout rootLayout;
    /**
     * -1L keeps hasPendingBindings() true until the first executeBindings().
     */
    public long dirtyFlags = -1L;

    public BalanceImpl(DataBindingComponent bindingComponent, View root) {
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public BalanceImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // invalidateAll() runs last, once text and rootLayout are assigned.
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
