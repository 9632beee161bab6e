/*
 * Turns an inflated view tree into a HospitalDetailBaseBinding. The short constructor has
 * mapBindings fill a 13-slot array using sViewsWithIds, and the long constructor casts each slot
 * to the type the base class expects. There are no variables or observed fields, so
 * executeBindings only clears the dirty flag and hasPendingBindings only tests it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.view.HospitalTabView;

public class HospitalDetailBinding extends HospitalDetailBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root view, and every other slot comes from this id table. For example,
     * R.id.rvDoctors maps to slot 10, which the constructor casts to RecyclerView and passes as
     * doctorsList.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guideLine, 1);
        sViewsWithIds.put(R.id.tv1, 2);
        sViewsWithIds.put(R.id.tabView, 3);
        sViewsWithIds.put(R.id.ivHospitalMore, 4);
        sViewsWithIds.put(R.id.viewContent, 5);
        // This entry and the next take their ids from R classes other than the imported one, so
        // the layout must contain views carrying exactly those ids for slots 6 and 7 to be filled.
        sViewsWithIds.put(butterknife.R.id.title, 6);
        sViewsWithIds.put(com.telvimex.rtc.R.id.tvName, 7);
        sViewsWithIds.put(R.id.viewMore, 8);
        sViewsWithIds.put(R.id.tv_more, 9);
        sViewsWithIds.put(R.id.rvDoctors, 10);
        sViewsWithIds.put(R.id.rvModules, 11);
        sViewsWithIds.put(R.id.viewNoData, 12);
    }
    // views
    public final LinearLayout rootLayout;

    public HospitalDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 13 is one more than the highest slot index, 12, in the table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public HospitalDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not the slot order: slot 1
        // becomes the guide line, slot 4 the more icon, and so on. A view of the wrong type in any
        // slot makes the cast here throw.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (HospitalTabView) bindings[3]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (LinearLayoutCompat) bindings[5]
            , (LinearLayout) bindings[8]
            , (LinearLayoutCompat) bindings[12]
            );
        this.rootLayout = (LinearLayout) bindings[0];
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
            // Overwrites any earlier value instead of adding bits; hasPendingBindings only checks
            // that the flag is nonzero.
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
