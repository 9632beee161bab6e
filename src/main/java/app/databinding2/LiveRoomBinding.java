/*
 * Binds a constraint-layout screen and passes its views to the DetailPanelBinding constructor: an
 * image, several text views, three StrokeColorText controls, two FrameLayouts and a plain View.
 * The short constructor collects fourteen views by id into a 15-slot array. The long constructor
 * casts them in the superclass parameter order and keeps slot 0 as rootLayout. With no variables,
 * the only binding work is setting and clearing mDirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvimex.rtc.R;
import com.telvimex.rtc.widget.StrokeColorText;

public class LiveRoomBinding extends DetailPanelBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers run from 1 to 14 in the order the entries are written. R.id.bgFram lands in
        // slot 1 and is passed first as a plain View.
        sViewsWithIds.put(R.id.bgFram, 1);
        sViewsWithIds.put(R.id.ivAvatar, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.tvState, 4);
        sViewsWithIds.put(R.id.viewBigScreen, 5);
        sViewsWithIds.put(R.id.viewBigScreenFram, 6);
        sViewsWithIds.put(R.id.viewSmallScreen, 7);
        sViewsWithIds.put(R.id.vSound, 8);
        sViewsWithIds.put(R.id.vShare, 9);
        sViewsWithIds.put(R.id.vExit, 10);
        sViewsWithIds.put(R.id.vChangeCam, 11);
        sViewsWithIds.put(R.id.vLineOn, 12);
        // This one id comes from a different R class than the imported one the rest of the table
        // uses, so the layout must carry that exact id.
        sViewsWithIds.put(com.telvimex.iihuser.R.id.tvTimeHint, 13);
        sViewsWithIds.put(R.id.tvCountTime, 14);
    }
    // views
    public final ConstraintLayout rootLayout;

    public LiveRoomBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public LiveRoomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: slot 14 (tvCountTime) is the third argument, and
        // slots 11, 10 and 12 are cast to StrokeColorText, so those views must have that type in
        // the layout. Slots 5 and 7 must be FrameLayouts, while slot 6 is cast to TextView.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[14]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[13]
            , (StrokeColorText) bindings[11]
            , (StrokeColorText) bindings[10]
            , (StrokeColorText) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (FrameLayout) bindings[5]
            , (TextView) bindings[6]
            , (FrameLayout) bindings[7]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Ends construction by setting the flag to 0x1 and requesting the first rebind.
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
