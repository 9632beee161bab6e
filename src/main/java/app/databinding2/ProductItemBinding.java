/*
 * Binds an item layout that includes a tab header. mapBindings uses sIncludes to put the include's
 * own binding into slot 2 and sViewsWithIds for the other views, giving an 11-slot array. The long
 * constructor casts the slots in base order, and each binding step is forwarded to the include:
 * executeBindings runs it, hasPendingBindings asks it, and invalidateAll invalidates it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvimex.iihuser.R;

public class ProductItemBinding extends ProductItemBaseBinding {

    /**
     * The 11 here matches the slot count given to mapBindings below, and slot 10 is the highest
     * index in use.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = 
            new ViewDataBinding.IncludedLayouts(11);
    public static final SparseIntArray sViewsWithIds;
    static {
        // the tab header layout is included into the view at index 1 as binding 2
        sIncludes.setIncludes(1, new String[] 
            {"item_home_single_tab"}, new int[] {2}, new int[] 
                {R.layout.item_home_single_tab});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vLine, 3);
        sViewsWithIds.put(R.id.viewProduct, 4);
        sViewsWithIds.put(R.id.ivCover, 5);
        sViewsWithIds.put(R.id.tvProductName, 6);
        sViewsWithIds.put(R.id.ivNurse, 7);
        sViewsWithIds.put(R.id.ivDoctor, 8);
        sViewsWithIds.put(R.id.tvProductDesc, 9);
        sViewsWithIds.put(R.id.tvPrice, 10);
    }

    public ProductItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, and slot 2 is cast to TabHeaderBaseBinding because it
        // holds a binding, not a view.
        super(bindingComponent, root, 1
            , (ImageView) bindings[5]
            , (ImageView) bindings[8]
            , (ImageView) bindings[7]
            , (FrameLayout) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (View) bindings[3]
            , (LinearLayoutCompat) bindings[4]
            , (TabHeaderBaseBinding) bindings[2]
            , (LinearLayout) bindings[0]
            );
        // Slot 1, the FrameLayout that holds the include, has its tag cleared along with the root.
        this.productFrame.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
                mDirtyFlags = 0L;
        }
        // Runs after this binding's flag is reset and outside the lock, so the include's pending
        // work is executed next.
        ViewDataBinding.executeBindingsOn(productTabInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flag is zero; a nonzero flag returns true without
        // asking the include.
        if (productTabInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses 0x2 instead of 0x1 here; hasPendingBindings only needs it to be nonzero.
            mDirtyFlags = 0x2L;
        }
        // The include is invalidated before this binding's rebind is requested, so both are dirty
        // when the rebind runs.
        productTabInclude.invalidateAll();
        requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
