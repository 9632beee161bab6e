/*
 * Binds a layout whose root LinearLayoutCompat contains one TextView with id tvName. mapBindings
 * fills two slots, with the root at 0 and the name at 1. The long constructor passes both to
 * NameBarBinding, so containerLayout is the root view, and the overrides only keep a
 * pending-rebind flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvimex.rtc.R;

public class NameItemBinding extends NameBarBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // R comes from com.telvimex.rtc here, so tvName must exist in that package's resources.
        sViewsWithIds.put(R.id.tvName, 1);
    }

    public long mDirtyFlags = -1L;
    public NameItemBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }
    public NameItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (LinearLayoutCompat) bindings[0]
            );
        // NameBarBinding has already stored slot 0 in containerLayout, so the root's tag can be
        // cleared only after super returns; setRootTag then attaches this binding to the root.
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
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
        // Any variable id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
