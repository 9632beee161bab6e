/*
 * Binds the product list layout: the array constructor takes the views that mapBindings found,
 * passes them cast by slot to the base class, keeps the LinearLayout root and marks everything
 * dirty. Slot 1 carries the included tool bar binding, and executeBindings, hasPendingBindings and
 * invalidateAll each reach the tool bar too. No variables or observed fields are bound, so the
 * dirty flag only records whether a pass is due.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iihuser.R;
import com.telvimex.rtc.widget.StrokeColorText;

public class ProductListBinding extends AbstractProductListBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final android.util.SparseIntArray viewIds;

    /**
     * Starts at -1 so a pass is pending from construction; the constructor's invalidateAll then
     * sets 2.
     */
    public long dirtyFlags = -1;
    public final LinearLayout root;

    static {
        // Slot 1 holds the included app_tool_bar layout; the other slots map view ids
        includes = new ViewDataBinding.IncludedLayouts(14);
        // Argument 0 is the slot of the view that contains the include; the arrays give the
        // include's layout name, its target slot 1 and its layout resource.
        includes.setIncludes(0, new String[] {"app_tool_bar"}, new int[] {1}, new int[] {R.layout.app_tool_bar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.refreshlayout, 2);
        viewIds.put(R.id.vSearch, 3);
        viewIds.put(R.id.viewSearch, 4);
        viewIds.put(R.id.vTitleLine, 5);
        viewIds.put(R.id.tvTab1, 6);
        viewIds.put(R.id.viewMore, 7);
        viewIds.put(R.id.tvMore, 8);
        viewIds.put(R.id.rvCate, 9);
        viewIds.put(R.id.rvProducts, 10);
        viewIds.put(R.id.tvTotalCount, 11);
        viewIds.put(R.id.viewToggle, 12);
        viewIds.put(R.id.btnNext, 13);
    }


    public ProductListBinding(DataBindingComponent bindingComponent, View root) {
        // 14 covers slots 0 to 13 and matches IncludedLayouts(14). Adding a view means changing both counts
        // and adding a viewIds entry.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Only the tool bar has work to do; executeBindingsOn runs its pending bindings in this
        // same pass.
        ViewDataBinding.executeBindingsOn(toolBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Worked case: with this binding's flag at 0, an invalidated tool bar still makes this
        // return true.
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Marks this binding and the included tool bar dirty again
        synchronized (this) {
            dirtyFlags = 2;
        }
        // Marking the tool bar dirty as well means the next executeBindings pass finds work
        // pending there too.
        toolBar.invalidateAll();
        requestRebind();
    }

    public ProductListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so each slot is picked by index: btnNext
        // is slot 13, cateList slot 9, productList slot 10 and the tool bar binding slot 1. The
        // three LinearLayout casts (slots 2, 7 and 4) share a type, so only the index keeps each
        // in its field. The local field count is 1, not the 0 used by bindings without an include.
        super(bindingComponent, root, 1
                , (Button) bindings[13]
                , (LinearLayout) bindings[2]
                , (RecyclerView) bindings[9]
                , (RecyclerView) bindings[10]
                , (BaseImageTextBinding) bindings[1]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
                , (TextView) bindings[11]
                , (FrameLayout) bindings[3]
                , (View) bindings[5]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[4]
                , (StrokeColorText) bindings[12]
        );
        // The field is bindings[0]; root in setRootTag below is the constructor's View argument,
        // which shadows it.
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);


        setRootTag(root);

        // Must follow the super constructor, which sets toolBar, since invalidateAll() calls toolBar.invalidateAll().
        invalidateAll();

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value, so no variable reaches the views or
        // the tool bar.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change for any field, so no field change triggers a rebind.
        return false;
    }
}
