/*
 * Binds a package card whose root LinearLayout includes the item_home_single_tab layout and holds
 * a ConstraintLayout with image, name, symbol and price views. mapBindings binds the include into
 * slot 1 as a child binding. invalidateAll, executeBindings and hasPendingBindings all reach into
 * that child, so the card and its tab are refreshed together.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvimex.iihuser.R;

public class PackageCardBinding extends PackageCardBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;
    static {
        // The include table is sized to the 7 slots. setIncludes on slot 0 says the root contains
        // the include tagged item_home_single_tab, whose binding goes in slot 1 and whose layout
        // is R.layout.item_home_single_tab.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0
            , new String[] {"item_home_single_tab"}
            , new int[] {1}
            , new int[] {R.layout.item_home_single_tab});
        sViewsWithIds = new SparseIntArray();
        // Plain ids start at 2 because slots 0 and 1 belong to the root and the included binding.
        sViewsWithIds.put(R.id.viewPkg, 2);
        sViewsWithIds.put(R.id.ivBg, 3);
        sViewsWithIds.put(R.id.tvPkgName, 4);
        sViewsWithIds.put(R.id.tvSimbol, 5);
        sViewsWithIds.put(R.id.tvPrice, 6);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public long mDirtyFlags = -1L;
    public PackageCardBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, sIncludes, sViewsWithIds));
    }
    public PackageCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] must be non-null, because the base registers it as a child and invalidateAll
        // and hasPendingBindings call into it directly.
        super(bindingComponent, root, 1
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[2]
            , (TabHeaderBaseBinding) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(itemHomeSingleTab);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemHomeSingleTab.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This binding uses bit 2, not 1; any nonzero value keeps hasPendingBindings true. The
            // child is invalidated before requestRebind so that one executeBindings pass also runs
            // the child.
            mDirtyFlags = 2;
        }
        itemHomeSingleTab.invalidateAll();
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
