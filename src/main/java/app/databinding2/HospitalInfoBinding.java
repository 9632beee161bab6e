/*
 * Maps a layout with a linear root into the views passed to the MultiListBinding constructor: a
 * title container, an image, several text views, two RecyclerViews and a no-data container. Views
 * are located by id into a 12-slot array and then cast by position. The binding is marked dirty at
 * the end of construction. It declares no variables and watches no fields, so a rebind only resets
 * the dirty flag.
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

public class HospitalInfoBinding extends MultiListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eleven ids map to slots 1 to 11, and slot 0 holds the root layout read in the long
     * constructor, which is why mapBindings is asked for 12 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.img_hospital, 2);
        sViewsWithIds.put(R.id.tvHospitalName, 3);
        sViewsWithIds.put(R.id.tvLocation, 4);
        sViewsWithIds.put(R.id.tvPhoneNum, 5);
        sViewsWithIds.put(R.id.cooperateTag, 6);
        sViewsWithIds.put(R.id.otherTag, 7);
        sViewsWithIds.put(R.id.tvMore, 8);
        sViewsWithIds.put(R.id.cooperateRecycler, 9);
        sViewsWithIds.put(R.id.rlNoData, 10);
        sViewsWithIds.put(R.id.modeRecycler, 11);
    }
    // views
    public final LinearLayout rootLayout;

    public HospitalInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public HospitalInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slots appear out of sequence: slot 9
        // (cooperateRecycler) comes first and slot 11 (modeRecycler) fourth. Both must be
        // RecyclerViews or the cast throws. Slots 10 and 1 must be RelativeLayouts.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (TextView) bindings[6]
            , (ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (TextView) bindings[7]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the rebind it requests sees a fully built
        // binding.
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
        // Overwrites rather than adds to the flag; any nonzero value makes hasPendingBindings
        // return true.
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
