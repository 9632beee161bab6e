/*
 * Binds a price item whose root LinearLayout contains a title, a ConstraintLayout (viewPkg), a
 * package-name TextView and a stroked price text. mapBindings fills a five-slot array, and the
 * array constructor passes four views to the base class and keeps the root itself. It then clears
 * the root's tag, records the binding on it and queues a rebind. Nothing is bound, so
 * executeBindings only clears dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvimex.iihuser.R;
import com.telvimex.rtc.widget.StrokeColorText;

public class StrokePriceImpl extends StrokePriceBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, so the four ids fill slots 1 to 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Maps view ids to their index in the bindings array.
    static {
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.viewPkg, 2);
        sViewsWithIds.put(R.id.tvPkgName, 3);
        sViewsWithIds.put(R.id.tvPrice, 4);
    }

    public final LinearLayout rootLayout;
    /**
     * Every bit is set, so hasPendingBindings() reports pending work before the first executeBindings().
     */
    public long dirtyFlags = -1L;

    public StrokePriceImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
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

    public StrokePriceImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is title, price, pkgName, container, so slot 1 (tvTitle) goes first, then
        // slot 4 (tvPrice), slot 3 (tvPkgName) and slot 2 (viewPkg).
        super(bindingComponent, root, 0, (TextView) bindings[1], (StrokeColorText) bindings[4], (TextView) bindings[3], (ConstraintLayout) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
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
