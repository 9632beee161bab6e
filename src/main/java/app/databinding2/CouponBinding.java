/*
 * Binds a coupon layout with a ConstraintLayout root. mapBindings() gathers the root and three
 * id-tagged views into four slots, the array constructor passes the three views to
 * BaseCouponBinding and keeps the root, and invalidateAll() marks the binding dirty and requests a
 * rebind. No variables are bound, so executing the bindings only clears the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvimex.iihuser.R;

public class CouponBinding extends BaseCouponBinding {
    /**
     * null: no included layouts are mapped.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * ivCoupon, viewClose and ivClose fill slots 1 to 3 after the root at 0, so mapBindings() gets 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 has every bit set, so the binding is reported dirty until executeBindings() zeroes it.
     */
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.ivCoupon, 1);
        sViewsWithIds.put(R.id.viewClose, 2);
        sViewsWithIds.put(R.id.ivClose, 3);
    }

    public CouponBinding(DataBindingComponent f, View view) {
        // The 4 must equal the highest slot in sViewsWithIds plus one, or the mapped views would
        // not fit the array.
        this(f, view, ViewDataBinding.mapBindings(f, view, 4, sIncludes, sViewsWithIds));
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

    public CouponBinding(DataBindingComponent f, View view, Object[] objArr) {
        // Trace: slot 3 (ivClose) is closeImage, slot 1 (ivCoupon) couponImage and slot 2
        // (viewClose) closeView; the base takes the two ImageViews before the FrameLayout.
        super(f, view, 0, (ImageView) objArr[3], (ImageView) objArr[1], (FrameLayout) objArr[2]);
        this.rootLayout = (ConstraintLayout) objArr[0];
        // Clears the root's tag, then setRootTag() records this binding on view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Keeps no variables; the id and value are ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
