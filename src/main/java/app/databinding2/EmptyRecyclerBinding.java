/*
 * Binds a layout whose FrameLayout root holds a RecyclerView and a no-data LinearLayout. The
 * two-argument constructor maps the root and both ids into three slots, and the array constructor
 * hands slots 1 and 2 to RecyclerLinearBinding. State is limited to dirtyFlags, which starts with
 * every bit set, is set to 1 by invalidateAll() and cleared by executeBindings(), always under the
 * instance lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iihuser.R;

public class EmptyRecyclerBinding extends RecyclerLinearBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Construction leaves it at 1, because invalidateAll() runs at the end of the array
     * constructor.
     */
    public long dirtyFlags = -1;
    public final FrameLayout rootFrame;

    static {
        sViewsWithIds.put(R.id.mRecyclerView, 1);
        sViewsWithIds.put(R.id.viewNoData, 2);
    }

    public EmptyRecyclerBinding(DataBindingComponent f, View view) {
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

    public EmptyRecyclerBinding(DataBindingComponent f, View view, Object[] objArr) {
        // Slot 1 (mRecyclerView) is cast to RecyclerView and slot 2 (viewNoData) to LinearLayout,
        // in the order RecyclerLinearBinding's constructor takes them.
        super(f, view, 0, (RecyclerView) objArr[1], (LinearLayout) objArr[2]);
        this.rootFrame = (FrameLayout) objArr[0];
        this.rootFrame.setTag(null);
        // invalidateAll() comes last, so it runs only after rootFrame is assigned and its tag cleared.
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
