/*
 * Binding that finds a wrapper layout, two text views and an image view through mapBindings in a
 * five-slot array and hands them to the base class. It declares no variables: setVariable accepts
 * any id, onFieldChange reports no change, and executeBindings only resets the dirty flag that
 * invalidateAll sets before requestRebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvimex.iihuser.R;

public class IconItemBinding extends BaseIconTextBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public final FrameLayout rootView;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the indexes the array constructor reads: 1 viewWraper, 2
        // tvName, 3 tvDesc, 4 ivIcon.
        sViewsWithIds.put(R.id.viewWraper, 1);
        // This id comes from another module's R class, not from com.telvimex.iihuser.R.
        sViewsWithIds.put(com.telvimex.rtc.R.id.tvName, 2);
        sViewsWithIds.put(R.id.tvDesc, 3);
        sViewsWithIds.put(R.id.ivIcon, 4);
    }

    public IconItemBinding(DataBindingComponent bindingComponent, View root) {
        // Size 5 covers the root in slot 0 plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public IconItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run ivIcon, tvDesc, tvName, viewWraper, which is the base constructor's order
        // rather than the slot order. The casts fail at construction if the layout's view types
        // differ.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (TextView) bindings[3], (TextView) bindings[2], (ConstraintLayout) bindings[1]);
        this.rootView = (FrameLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and schedules a rebind for the newly built binding.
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
