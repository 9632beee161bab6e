/*
 * Data-binding class for the layout whose views are registered in sViewsWithIds. The two-argument
 * constructor has mapBindings find those views, and the array constructor hands them to the base
 * class by slot index. It declares no variables, so executeBindings only clears the dirty flag,
 * which invalidateAll sets before calling requestRebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvimex.iihuser.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CityItemBinding extends BaseFlowTagBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout rootView;
    /**
     * Starts at -1 so that every bit reads dirty until executeBindings() clears it.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array, and slot 0 is the root, so view slots
        // start at 1.
        sViewsWithIds.put(R.id.tvLetter, 1);
        sViewsWithIds.put(R.id.viewCity, 2);
        sViewsWithIds.put(R.id.tvCity, 3);
        sViewsWithIds.put(R.id.viewLine, 4);
        sViewsWithIds.put(R.id.tagFlowLayout, 5);
    }

    public CityItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 6 is the array size: the root plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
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

    public CityItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of order to match the base constructor's parameter order. Each cast
        // must match the view type in the layout, or construction fails with ClassCastException.
        super(bindingComponent, root, 0, (TagFlowLayout) bindings[5], (TextView) bindings[3], (TextView) bindings[1], (LinearLayoutCompat) bindings[2], (View) bindings[4]);
        this.rootView = (LinearLayout) bindings[0];
        // The root's tag is cleared, then setRootTag attaches this binding to root.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id, so any variable counts as accepted, though nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
