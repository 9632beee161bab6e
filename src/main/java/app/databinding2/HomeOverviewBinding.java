/*
 * Binds a home overview layout of 32 id-bearing views under a root ConstraintLayout: a Guideline,
 * background and arrow ImageViews, paired TextViews, and StrokeColorText views at slots 4, 10, 12
 * and 32. The short constructor asks mapBindings for a 33-slot array, and the long one casts each
 * slot and hands every view to HomeOverviewBaseBinding in that class's parameter order. The
 * overrides only keep a pending-rebind flag, because no variables or observable fields are bound.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvimex.iihuser.R;
import com.telvimex.rtc.widget.StrokeColorText;

public class HomeOverviewBinding extends HomeOverviewBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a fixed slot in the array mapBindings returns. Slot 0 is the root, so
        // the ids run from 1 to 32 and the array needs 33 entries. Adding a view means a new slot
        // here, a larger count below and a matching cast in the constructor.
        sViewsWithIds.put(R.id.ivBgParent1, 1);
        sViewsWithIds.put(R.id.tv3, 2);
        sViewsWithIds.put(R.id.tv3l2, 3);
        sViewsWithIds.put(R.id.moreBg, 4);
        sViewsWithIds.put(R.id.tvMore, 5);
        sViewsWithIds.put(R.id.ivArrow, 6);
        sViewsWithIds.put(R.id.ivBgParent2, 7);
        sViewsWithIds.put(R.id.tv8, 8);
        sViewsWithIds.put(R.id.tv8l2, 9);
        sViewsWithIds.put(R.id.vDot8, 10);
        sViewsWithIds.put(R.id.ivBg6, 11);
        sViewsWithIds.put(R.id.vDot6, 12);
        sViewsWithIds.put(R.id.tv6, 13);
        sViewsWithIds.put(R.id.tv6l2, 14);
        sViewsWithIds.put(R.id.guideLine_percent, 15);
        sViewsWithIds.put(R.id.ivBg1, 16);
        sViewsWithIds.put(R.id.tv1, 17);
        sViewsWithIds.put(R.id.tv1l2, 18);
        sViewsWithIds.put(R.id.ivBg2, 19);
        sViewsWithIds.put(R.id.tv2, 20);
        sViewsWithIds.put(R.id.tv2l2, 21);
        sViewsWithIds.put(R.id.ivBg4, 22);
        sViewsWithIds.put(R.id.tv4, 23);
        sViewsWithIds.put(R.id.tv4l2, 24);
        sViewsWithIds.put(R.id.ivBg5, 25);
        sViewsWithIds.put(R.id.tv5, 26);
        sViewsWithIds.put(R.id.tv5l2, 27);
        sViewsWithIds.put(R.id.ivBg7, 28);
        sViewsWithIds.put(R.id.tv7, 29);
        sViewsWithIds.put(R.id.tv7l2, 30);
        sViewsWithIds.put(R.id.ivBanner, 31);
        sViewsWithIds.put(R.id.vDot7, 32);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true even before invalidateAll runs.
     */
    public long mDirtyFlags = -1L;
    public HomeOverviewBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 33, sIncludes, sViewsWithIds));
    }
    public HomeOverviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to follow the base constructor's parameters: the Guideline
        // from slot 15 comes first, then ivArrow from slot 6 and ivBanner from slot 31, and the
        // root ConstraintLayout from slot 0 comes last. A wrong index fails with a
        // ClassCastException if the types differ, or silently binds the wrong view if they match.
        super(bindingComponent, root, 0
            , (Guideline) bindings[15]
            , (ImageView) bindings[6]
            , (ImageView) bindings[31]
            , (ImageView) bindings[16]
            , (ImageView) bindings[19]
            , (ImageView) bindings[22]
            , (ImageView) bindings[25]
            , (ImageView) bindings[11]
            , (ImageView) bindings[28]
            , (ImageView) bindings[1]
            , (ImageView) bindings[7]
            , (StrokeColorText) bindings[4]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[26]
            , (TextView) bindings[27]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[29]
            , (TextView) bindings[30]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (StrokeColorText) bindings[12]
            , (StrokeColorText) bindings[32]
            , (StrokeColorText) bindings[10]
            , (ConstraintLayout) bindings[0]
            );
        // rootLayout is not declared in this class, so it is the inherited field, read after super
        // has run.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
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
