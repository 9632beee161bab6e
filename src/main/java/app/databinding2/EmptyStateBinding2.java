/*
 * Binds an empty-state layout with a LinearLayout root. Four ids, three from this app's R and the
 * button id from the uikit R, fill slots 1 to 4 of a five-slot array. The array constructor casts
 * them into the order BaseEmptyStateBinding takes and keeps slot 0 as rootLayout. The binding has
 * no variables and only toggles dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvimex.iihuser.R;

public class EmptyStateBinding2 extends BaseEmptyStateBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 until the constructor's invalidateAll() sets it to 1; executeBindings() resets it to 0.
     */
    public long dirtyFlags = -1;
    public final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.vWarper, 1);
        sViewsWithIds.put(R.id.empty_image, 2);
        sViewsWithIds.put(R.id.empty_text, 3);
        sViewsWithIds.put(com.telvimex.uikit.R.id.btn, 4);
    }

    public EmptyStateBinding2(DataBindingComponent f, View view) {
        this(f, view, ViewDataBinding.mapBindings(f, view, 5, sIncludes, sViewsWithIds));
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
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    public EmptyStateBinding2(DataBindingComponent f, View view, Object[] objArr) {
        // Trace: slot 4 (btn) becomes btnAction, slot 2 (empty_image) emptyImage, slot 3
        // (empty_text) emptyText and slot 1 (vWarper) warperLayout.
        super(f, view, 0, (Button) objArr[4], (ImageView) objArr[2], (TextView) objArr[3], (ConstraintLayout) objArr[1]);
        this.rootLayout = (LinearLayout) objArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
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
