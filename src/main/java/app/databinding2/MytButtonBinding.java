/*
 * Binds a layout whose LinearLayout root holds one ImageView button, with no variables or observed
 * fields. The two-argument constructor maps the inflated views into a two-slot array; the array
 * constructor then casts slot 1 to the button for the base class and slot 0 to the root. A dirty
 * flag records whether a pass is due: invalidateAll sets it to 1 and schedules a rebind, and
 * executeBindings resets it to 0.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvimex.iihuser.R;

public class MytButtonBinding extends AbstractMytButtonBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final android.util.SparseIntArray viewIds = new SparseIntArray();

    /**
     * -1 marks the binding as pending from construction until the first executeBindings sets it to
     * 0.
     */
    public long dirtyFlags = -1;
    public final LinearLayout root;

    static {
        // Maps view ids to their slots in the bindings array
        viewIds.put(R.id.btnMYT, 1);
    }


    public MytButtonBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 for the root and 1 for the btnMYT id listed in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // requestRebind schedules a pass that ends in executeBindings, which clears the flag set
        // just above.
        requestRebind();
    }

    public MytButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, as nothing observable is tracked.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
        );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);


        // Uses the constructor's View argument, which shadows the root field assigned above.
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value, so a variable never changes the
        // button.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change for any field, so no field change triggers a rebind.
        return false;
    }
}
