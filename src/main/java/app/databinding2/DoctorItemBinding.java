/*
 * Maps the item_doctor views into an 11-slot array and hands them to DoctorItemBaseBinding. The
 * layout has no binding expressions. executeBindings only clears mDirtyFlags, setVariable accepts
 * every id without storing anything, and onFieldChange never reports a change. The dirty flags
 * therefore serve only hasPendingBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zhy.view.flowlayout.TagFlowLayout;
import com.telvimex.iihuser.R;

/**
 * Binding for the item_doctor layout.
 */
public class DoctorItemBinding extends DoctorItemBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The ten views with ids take slots 1 to 10, and slot 0 is the CardView root, which gives
        // the 11 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivAvatar, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.tvHospital, 3);
        sViewsWithIds.put(R.id.tvDepartment, 4);
        sViewsWithIds.put(R.id.tvSpecialize, 5);
        sViewsWithIds.put(R.id.tagFlow, 6);
        sViewsWithIds.put(R.id.tvVideoProduct, 7);
        sViewsWithIds.put(R.id.tvAppointment, 8);
        sViewsWithIds.put(R.id.btnAppointment, 9);
        sViewsWithIds.put(R.id.btnConsult, 10);
    }

    public long mDirtyFlags = -1L;

    public DoctorItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public DoctorItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so slot 9 (btnAppointment) comes first
        // and slot 0 goes to cardView in third place.
        super(bindingComponent, root, 0
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (CardView) bindings[0]
                , (ImageView) bindings[1]
                , (TagFlowLayout) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
        );
        // Clears the root's layout tag before setRootTag links this binding to root. invalidateAll
        // comes last and schedules the first pass.
        this.cardView.setTag(null);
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
        // The value 1 marks a pending pass until executeBindings sets it to 0. The initial -1 has
        // the same effect on hasPendingBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
