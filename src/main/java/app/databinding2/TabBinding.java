/*
 * Binds a tab layout with a ConstraintLayout root, two tab TextViews and two indicator Views, and
 * no variables or observed fields. The two-argument constructor maps five slots, and the array
 * constructor reorders them into the base class's arguments. The dirty flag starts at -1,
 * invalidateAll sets it to 1 and schedules a rebind, and executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvimex.iihuser.R;

public class TabBinding extends AbstractTabBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final android.util.SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1;
    public final ConstraintLayout root;

    static {
        // Maps view ids to their slots in the bindings array
        viewIds.put(R.id.vIndictor1, 1);
        viewIds.put(R.id.tvTab1, 2);
        viewIds.put(R.id.vIndictor2, 3);
        viewIds.put(R.id.tvTab2, 4);
    }


    public TabBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 and the four ids from viewIds at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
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
        requestRebind();
    }

    public TabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots alternate indicator and tab (1 and 3 are indicators, 2 and 4 tabs), but the base
        // wants both tabs first, so the casts read slots 2, 4, 1, 3.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (View) bindings[1]
                , (View) bindings[3]
        );
        // root in setRootTag below is the constructor's View argument, not this field.
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);


        setRootTag(root);
        invalidateAll();

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps nothing, so no variable changes the tabs.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
