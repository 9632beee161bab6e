/*
 * Binds a header layout whose root LinearLayout holds a LinearLayoutCompat (viewMyLocation) and a
 * TextView (tvCityName), which the base class exposes as container and text. mapBindings fills a
 * three-slot array. The array constructor passes the views up, keeps the root, clears its tag,
 * records the binding on the root view and then queues a rebind. Nothing is bound, so a rebind
 * just resets dirtyFlags, and hasPendingBindings reports whether it is nonzero.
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

public class LocationHeaderImpl extends TextContainerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Maps view ids to their index in the bindings array.
    static {
        sViewsWithIds.put(R.id.viewMyLocation, 1);
        sViewsWithIds.put(R.id.tvCityName, 2);
    }

    public final LinearLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings() is true before the first executeBindings().
     */
    public long dirtyFlags = -1L;

    public LocationHeaderImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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

    public LocationHeaderImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (tvCityName) becomes text and slot 1 (viewMyLocation) becomes container, since
        // the base constructor takes the TextView first.
        super(bindingComponent, root, 0, (TextView) bindings[2], (LinearLayoutCompat) bindings[1]);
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
