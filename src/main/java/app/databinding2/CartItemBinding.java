/*
 * Binds a cart row layout. The two-argument constructor has ViewDataBinding.mapBindings() collect
 * the root and sixteen id-tagged views into a 17-slot array. The array constructor passes those
 * slots to BaseCartItemBinding by position, keeps slot 0 as rootLayout and marks the binding
 * dirty. No variables are bound: executeBindings(), hasPendingBindings() and invalidateAll() only
 * write or read dirtyFlags, each under the instance lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvimex.iihuser.R;

public class CartItemBinding extends BaseCartItemBinding {
    /**
     * null gives mapBindings() no included-layout table, so no slot is filled from an included
     * layout.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Sixteen ids fill slots 1 to 16 around the root at 0. The 17 passed to mapBindings() has to grow with
     * this table, or the higher slots fall outside the array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 (all bits set), so hasPendingBindings() returns true before the first executeBindings().
     */
    public long dirtyFlags = -1;
    public final LinearLayoutCompat rootLayout;

    static {
        // The static block runs once at class load, so the shared table is complete before any
        // instance calls mapBindings().
        sViewsWithIds.put(R.id.cateBg, 1);
        sViewsWithIds.put(R.id.cateNameBg, 2);
        sViewsWithIds.put(R.id.tvCateName, 3);
        sViewsWithIds.put(R.id.viewProduct, 4);
        sViewsWithIds.put(R.id.ivCover, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.tvSubTitle, 7);
        sViewsWithIds.put(R.id.tvPriceY, 8);
        sViewsWithIds.put(R.id.tvPrice, 9);
        sViewsWithIds.put(R.id.viewSelector, 10);
        sViewsWithIds.put(R.id.ivSelect, 11);
        sViewsWithIds.put(R.id.totalPriceBg, 12);
        sViewsWithIds.put(R.id.tvCount, 13);
        sViewsWithIds.put(R.id.tvTotalPrice, 14);
        sViewsWithIds.put(R.id.btnGoPay, 15);
        sViewsWithIds.put(R.id.bottomMargin, 16);
    }

    /**
     * Writes nothing to any view; running the bindings only clears dirtyFlags, which ends the
     * pending state.
     */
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
        // Set to 1 under the lock. requestRebind() is then called after the lock is released.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * mapBindings() walks view and fills a 17-slot array, with the root at 0 and each id at its
     * mapped slot; the array constructor does the rest.
     */
    public CartItemBinding(DataBindingComponent f, View view) {
        this(f, view, ViewDataBinding.mapBindings(f, view, 17, sIncludes, sViewsWithIds));
    }

    public CartItemBinding(DataBindingComponent f, View view, Object[] objArr) {
        // 0 is the local field count for ViewDataBinding, which fits onFieldChange() observing
        // nothing. Slots are passed by position: slot 15 (btnGoPay) goes in as the Button, and
        // slot 16 (bottomMargin) as the first, plain View argument.
        super(f, view, 0, (View) objArr[16], (Button) objArr[15], (RelativeLayout) objArr[1], (RelativeLayout) objArr[2], (ImageView) objArr[5], (ImageView) objArr[11], (RelativeLayout) objArr[12], (TextView) objArr[3], (TextView) objArr[13], (TextView) objArr[9], (TextView) objArr[8], (TextView) objArr[7], (TextView) objArr[6], (TextView) objArr[14], (ConstraintLayout) objArr[4], (FrameLayout) objArr[10]);
        this.rootLayout = (LinearLayoutCompat) objArr[0];
        // Clears the root's tag after mapping; setRootTag() then attaches this binding to the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // The field initializer ran right after super(), so dirtyFlags is -1 here; invalidateAll()
        // replaces it with 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * No observable fields are registered, so a field change never marks the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
