/*
 * Fills a ProductCardBaseBinding2 from an inflated layout. The short constructor gathers ten
 * id-matched views plus the root into an 11-slot array, and the long constructor casts them in the
 * base parameter order. No variables are declared, so invalidateAll marks the binding dirty and
 * requests a rebind, and executeBindings only clears that mark.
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

public class ProductCardBinding2 extends ProductCardBaseBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // viewWraper takes slot 1, which the constructor passes as rootLayout, while slot 0, the
        // inflated root, becomes wrapperLayout.
        sViewsWithIds.put(R.id.viewWraper, 1);
        sViewsWithIds.put(R.id.viewCover, 2);
        sViewsWithIds.put(R.id.ivProductCover, 3);
        sViewsWithIds.put(R.id.tvProductName, 4);
        sViewsWithIds.put(R.id.tvProductDesc, 5);
        sViewsWithIds.put(R.id.tvPrice, 6);
        sViewsWithIds.put(R.id.tvSimbol, 7);
        sViewsWithIds.put(R.id.tvHospital, 8);
        sViewsWithIds.put(R.id.ivVedio, 9);
        sViewsWithIds.put(R.id.viewBottomLine, 10);
    }

    public ProductCardBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ProductCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 9 (ivVedio) and slot 10 (viewBottomLine) are cast only to View, so any view type
        // fits there. Slot 8 must be a StrokeColorText and slot 2 a CardView.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (View) bindings[9]
            , (StrokeColorText) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (View) bindings[10]
            , (CardView) bindings[2]
            , (LinearLayout) bindings[0]
            , (ConstraintLayout) bindings[1]
            );
        // wrapperLayout holds slot 0, the root, so this clears the root's tag before setRootTag
        // stores the binding on it.
        this.wrapperLayout.setTag(null);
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

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
