/*
 * Binding for a title bar layout whose root is a FitFramLayout. mapBindings fills a seven-slot
 * array from the ids in sViewsWithIds, and the array constructor passes the six mapped views to
 * the base class. With no variables, setVariable accepts any id, onFieldChange never reports a
 * change, and executeBindings only clears the flag that invalidateAll sets before requestRebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.view.FitFramLayout;

public class TitleBarBinding extends AppToolBarBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public final FitFramLayout rootView;
    /**
     * Starts at -1 so that every bit reads dirty until executeBindings() clears it.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 must agree with the indexes read in the array constructor; slot 0 is always
        // the root.
        sViewsWithIds.put(R.id.title_btn_back, 1);
        sViewsWithIds.put(R.id.left_back_iv, 2);
        sViewsWithIds.put(R.id.toolbar_tvTitle, 3);
        sViewsWithIds.put(R.id.right_click, 4);
        sViewsWithIds.put(R.id.toolbar_rightTitle, 5);
        sViewsWithIds.put(R.id.title_right_imgage, 6);
    }

    public TitleBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public TitleBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments take slots 2, 4, 1, 6, 5, 3 to match the base constructor's parameters. A
        // wrong slot holding the same view type would compile but bind the wrong view.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (RelativeLayout) bindings[4], (LinearLayout) bindings[1], (ImageView) bindings[6], (TextView) bindings[5], (TextView) bindings[3]);
        // The cast throws ClassCastException if the layout's root is not a FitFramLayout.
        this.rootView = (FitFramLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // invalidateAll() comes last so the fields are assigned before the binding is marked dirty.
        invalidateAll();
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
