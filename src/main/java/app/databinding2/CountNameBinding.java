/*
 * Binds a name-and-count layout whose root is one of the base class's views: slot 0 goes to
 * BaseNameCountBinding as rootLayout, with tvName and tvCount in slots 1 and 2. After construction
 * the binding holds no variables and only tracks dirtyFlags under the instance lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvimex.rtc.widget.StrokeColorText;

public class CountNameBinding extends BaseNameCountBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Initially -1 (all bits set), so hasPendingBindings() is true until executeBindings() resets it to 0.
     */
    public long dirtyFlags = -1;

    static {
        // The two ids come from different R classes, one per package, yet share this one table.
        sViewsWithIds.put(com.telvimex.rtc.R.id.tvName, 1);
        sViewsWithIds.put(com.telvimex.iihuser.R.id.tvCount, 2);
    }

    public CountNameBinding(DataBindingComponent f, View view) {
        // Three slots: the root at 0 plus the two ids.
        this(f, view, ViewDataBinding.mapBindings(f, view, 3, sIncludes, sViewsWithIds));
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
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    public CountNameBinding(DataBindingComponent f, View view, Object[] objArr) {
        // Slot 2 (tvCount) must be a StrokeColorText and becomes countView; slot 1 (tvName)
        // becomes nameView; slot 0 is cast to ConstraintLayout.
        super(f, view, 0, (StrokeColorText) objArr[2], (TextView) objArr[1], (ConstraintLayout) objArr[0]);
        // rootLayout is the inherited field set by the super call above, so this class needs no
        // root field of its own.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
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
