/*
 * Binds a constraint-layout item with an image and three text views. They are mapped by id into a
 * five-slot array and handed to the ImageTextsBinding constructor. The ids come from two different
 * R classes, so each id must resolve to a view inside this layout. Construction ends with
 * invalidateAll, which sets the dirty flag and requests a rebind; executeBindings then only clears
 * the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvimex.rtc.R;

public class DoctorItemBinding2 extends ImageTextsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivAvatar, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(com.telvimex.iihuser.R.id.tvSimbol, 3);
        sViewsWithIds.put(com.telvimex.iihuser.R.id.tvPrice, 4);
    }
    // views
    public final ConstraintLayout rootLayout;

    public DoctorItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DoctorItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (tvPrice) is passed before slot 3 (tvSimbol), so the superclass parameter order,
        // not the slot order, decides which field receives which view.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root layout's tag before setRootTag stores this binding on the root.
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
