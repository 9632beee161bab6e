/*
 * Binds a category item layout. mapBindings() fills an 8-slot array from the root and seven ids,
 * and the array constructor casts each slot to the type BaseCategoryItemBinding expects, keeps
 * slot 0 as rootLayout and schedules a first rebind. The binding has no variables; dirtyFlags,
 * guarded by the instance lock, is the only state that executeBindings(), hasPendingBindings() and
 * invalidateAll() share.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvimex.iihuser.R;

public class CategoryItemBinding extends BaseCategoryItemBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Seven ids fill slots 1 to 7. With the root at 0, this gives the 8 passed to mapBindings().
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 keeps every bit set, so the binding stays dirty until executeBindings() clears it.
     */
    public long dirtyFlags = -1;
    public final LinearLayoutCompat rootLayout;

    static {
        // These slot numbers are the indices the array constructor reads, so renumbering an id
        // means changing its cast too.
        sViewsWithIds.put(R.id.tvCateName, 1);
        sViewsWithIds.put(R.id.viewProduct, 2);
        sViewsWithIds.put(R.id.ivCover, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvSubTitle, 5);
        sViewsWithIds.put(R.id.viewSelector, 6);
        sViewsWithIds.put(R.id.ivSelect, 7);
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
        // Reset to 1 under the lock; requestRebind() runs outside it.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    public CategoryItemBinding(DataBindingComponent f, View view) {
        this(f, view, ViewDataBinding.mapBindings(f, view, 8, sIncludes, sViewsWithIds));
    }

    public CategoryItemBinding(DataBindingComponent f, View view, Object[] objArr) {
        // Mapping: slot 3 (ivCover) becomes coverImage, slot 7 (ivSelect) selectImage, slot 1
        // (tvCateName) cateNameText, slot 5 subTitleText, slot 4 titleText, slot 2 (viewProduct)
        // productLayout and slot 6 (viewSelector) selectorLayout. A slot holding another widget
        // type fails its cast with ClassCastException.
        super(f, view, 0, (ImageView) objArr[3], (ImageView) objArr[7], (TextView) objArr[1], (TextView) objArr[5], (TextView) objArr[4], (ConstraintLayout) objArr[2], (FrameLayout) objArr[6]);
        this.rootLayout = (LinearLayoutCompat) objArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // dirtyFlags becomes 1 and a rebind is requested.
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
