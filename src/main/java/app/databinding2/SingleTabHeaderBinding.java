/*
 * Binds the single-tab header layout. mapBindings places the root and four views found by id into
 * a five-slot array, and the constructor reorders them into the base's parameter order. No
 * variables are bound, so executeBindings only clears the dirty flag set by invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvimex.iihuser.R;

/**
 * Binding for the item_home_single_tab layout.
 */
public class SingleTabHeaderBinding extends TabHeaderBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTab1, 1);
        sViewsWithIds.put(R.id.vTitleLine, 2);
        sViewsWithIds.put(R.id.viewMore, 3);
        // Slots run from 0 to 4, with slot 0 the root, hence the size 5 passed to mapBindings.
        sViewsWithIds.put(R.id.tvMore, 4);
    }

    public long mDirtyFlags = -1L;

    public SingleTabHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public SingleTabHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes moreLayout, moreText, rootLayout, tab1Text and titleLine in that order,
        // so the slots go in as 3, 4, 0, 1, 2. For example, viewMore in slot 3 becomes moreLayout.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[3]
                , (TextView) bindings[4]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[1]
                , (View) bindings[2]
        );
        // rootLayout is already set by the base constructor; clearing its tag removes the marker
        // mapBindings used to find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
