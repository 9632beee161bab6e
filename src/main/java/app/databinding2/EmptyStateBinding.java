/*
 * Maps the empty_forlist views into a five-slot array, passes four of them to ButtonIconBinding
 * and keeps the FrameLayout root itself. The layout has no binding expressions, so the dirty-flag
 * methods only record whether a pass is pending, and executeBindings just clears the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvimex.iihuser.R;

/**
 * Binding for the empty_forlist layout.
 */
public class EmptyStateBinding extends ButtonIconBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 4 hold the content layout, image, text and button. Slot 0 is the root, hence
        // 5 in mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewContent, 1);
        sViewsWithIds.put(R.id.ivEmpty, 2);
        sViewsWithIds.put(R.id.tvEmpty, 3);
        sViewsWithIds.put(R.id.btnEmpty, 4);
    }

    public final FrameLayout rootLayout;
    public long mDirtyFlags = -1L;

    public EmptyStateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public EmptyStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the button, image, text and content layout, which are slots 4, 2, 3 and
        // 1 in that order.
        super(bindingComponent, root, 0
                , (Button) bindings[4]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (ConstraintLayout) bindings[1]
        );
        // The root is assigned after super returns because the parent constructor does not take
        // it. Its tag is cleared before setRootTag.
        this.rootLayout = (FrameLayout) bindings[0];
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
