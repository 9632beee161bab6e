/*
 * Binds a row whose card comes from an included layout; mapBindings builds the card's own binding
 * into slot 1. This binding's invalidateAll, executeBindings and hasPendingBindings each also act
 * on that child, so the row and its card are refreshed and checked together.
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
 * Binding for the item_near_products layout. Slot 1 holds the binding of the included item_choose_service layout.
 */
public class ProductCardBinding extends ProductCardBaseBinding {

    /**
     * Sized 3 to match the three binding slots: root, included card and title.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray sViewsWithIds;

    static {
        // The include sits inside the view in slot 0 (the root), and its binding is placed in slot
        // 1.
        sIncludes.setIncludes(0, new String[] {"item_choose_service"}, new int[] {1}, new int[] {R.layout.item_choose_service});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 2);
    }

    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public ProductCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ProductCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (BaseCartItemBinding) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Applies the card's pending bindings in the same pass. The card's rebind requests go to
        // this binding, so without this call its changes would not be applied.
        ViewDataBinding.executeBindingsOn(productItem);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when only the card is dirty, for example right after
        // productItem.invalidateAll while mDirtyFlags is already 0.
        if (productItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        productItem.invalidateAll();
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
