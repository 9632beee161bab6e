/*
 * Binds a tag layout whose root LinearLayout contains one stroked text view, tvTag, which the base
 * class exposes as text. mapBindings fills a two-slot array, with the root at 0 and tvTag at 1.
 * The array constructor passes slot 1 up, keeps the root, clears its tag and records the binding
 * on it before queuing a rebind. No variables are bound, so a rebind only resets dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvimex.iihuser.R;
import com.telvimex.rtc.widget.StrokeColorText;

public class StrokeTagImpl extends StrokeTextBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Maps view ids to their index in the bindings array.
    static {
        sViewsWithIds.put(R.id.tvTag, 1);
    }

    public final LinearLayout rootLayout;
    /**
     * -1L keeps hasPendingBindings() true until executeBindings() first runs.
     */
    public long dirtyFlags = -1L;

    public StrokeTagImpl(DataBindingComponent bindingComponent, View root) {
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
     * dirtyFlags is set under the same lock that hasPendingBindings and executeBindings use, so
     * the three see a consistent value across threads.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public StrokeTagImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (StrokeColorText) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // invalidateAll() goes last so both fields exist before requestRebind() is called.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * With no local fields registered, no observable can change, so this returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
