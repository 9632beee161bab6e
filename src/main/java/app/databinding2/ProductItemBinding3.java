/*
 * Binds a product card layout with a LinearLayout root in slot 0 and thirteen id-tagged views in
 * slots 1 to 13. The array constructor passes all fourteen slots, root included, to
 * CardDetailBinding in that class's parameter order, so this class declares no root field of its
 * own. After construction only dirtyFlags changes: invalidateAll() sets it to 1, executeBindings()
 * clears it and hasPendingBindings() reads it, each under the instance lock.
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

public class ProductItemBinding3 extends CardDetailBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Thirteen ids take slots 1 to 13 and slot 0 is left for the root, which gives the 14 passed
     * to mapBindings().
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Set to -1 so every bit is on and the binding counts as dirty from construction until executeBindings()
     * runs.
     */
    public long dirtyFlags = -1;

    static {
        // The array constructor reads these slots by index, so moving an id to another slot means
        // moving its cast as well.
        sViewsWithIds.put(R.id.viewWraper, 1);
        sViewsWithIds.put(R.id.viewCover, 2);
        sViewsWithIds.put(R.id.ivProductCover, 3);
        sViewsWithIds.put(R.id.lineHelper, 4);
        sViewsWithIds.put(R.id.tvProductName, 5);
        sViewsWithIds.put(R.id.ivNurse, 6);
        sViewsWithIds.put(R.id.ivDoctor, 7);
        sViewsWithIds.put(R.id.tvProductDesc, 8);
        sViewsWithIds.put(R.id.helperLinePrice, 9);
        sViewsWithIds.put(R.id.tvPrice, 10);
        sViewsWithIds.put(R.id.tvSimbol, 11);
        sViewsWithIds.put(R.id.tvHospital, 12);
        sViewsWithIds.put(R.id.ivVedio, 13);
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
        // The flag is written under the lock, but requestRebind() is called only after the lock is released.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    public ProductItemBinding3(DataBindingComponent f, View view) {
        this(f, view, ViewDataBinding.mapBindings(f, view, 14, sIncludes, sViewsWithIds));
    }

    public ProductItemBinding3(DataBindingComponent f, View view, Object[] objArr) {
        // Trace: slot 9 (helperLinePrice), slot 13 (ivVedio) and slot 4 (lineHelper) go in as
        // plain Views, and slots 7, 6 and 3 are the ImageViews. Slot 12 (tvHospital) must be a
        // StrokeColorText. Slot 2 (viewCover) is the CardView, slot 0 the LinearLayout and slot 1
        // (viewWraper) the ConstraintLayout.
        super(f, view, 0, (View) objArr[9], (ImageView) objArr[7], (ImageView) objArr[6], (ImageView) objArr[3], (View) objArr[13], (View) objArr[4], (StrokeColorText) objArr[12], (TextView) objArr[10], (TextView) objArr[8], (TextView) objArr[5], (TextView) objArr[11], (CardView) objArr[2], (LinearLayout) objArr[0], (ConstraintLayout) objArr[1]);
        // innerLayout is inherited from CardDetailBinding and is already set by the super call, so
        // its tag can be cleared here.
        this.innerLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The id and value are ignored; nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never reports a change.
        return false;
    }
}
