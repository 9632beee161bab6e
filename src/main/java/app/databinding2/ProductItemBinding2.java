/*
 * Binds one product item layout with no variables: mapBindings gathers ten views, the array
 * constructor passes them to the base by slot, and the root lands in the inherited wrapper field
 * instead of a root field of its own. The dirty flag follows the usual cycle: invalidateAll sets 1
 * and schedules a rebind, executeBindings clears it to 0, and hasPendingBindings compares it with
 * 0.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvimex.iihuser.R;
import com.telvimex.rtc.widget.StrokeColorText;

public class ProductItemBinding2 extends AbstractProductItemBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final android.util.SparseIntArray viewIds = new SparseIntArray();

    /**
     * Starts at -1 so a pass is pending from construction, before the constructor's invalidateAll
     * sets 1.
     */
    public long dirtyFlags = -1;

    static {
        // Maps view ids to their slots in the bindings array
        viewIds.put(R.id.viewWraper, 1);
        viewIds.put(R.id.viewCover, 2);
        viewIds.put(R.id.ivProductCover, 3);
        viewIds.put(R.id.tvProductName, 4);
        viewIds.put(R.id.tvProductDesc, 5);
        viewIds.put(R.id.tvPrice, 6);
        viewIds.put(R.id.tvSimbol, 7);
        viewIds.put(R.id.tvHospital, 8);
        viewIds.put(R.id.ivVedio, 9);
    }


    public ProductItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Ten slots: 0 for the root and 1 to 9 for the ids in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIds));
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

    public ProductItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast order follows the base constructor, not slot numbers: slot 0, the root, becomes
        // wrapper and slot 1, the viewWraper id, becomes content, while the card is slot 2 and the
        // cover image slot 3.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (View) bindings[9]
                , (StrokeColorText) bindings[8]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
                , (CardView) bindings[2]
                , (LinearLayout) bindings[0]
                , (ConstraintLayout) bindings[1]
        );
        // wrapper holds the root view from slot 0, so this clears the root's tag the way other
        // bindings do through their root field.
        this.wrapper.setTag(null);


        setRootTag(root);
        invalidateAll();

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps nothing, so no variable reaches the item's views.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change for any field, so an observed field never triggers a rebind.
        return false;
    }
}
