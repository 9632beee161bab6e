/*
 * Builds a MapFragmentBaseBinding for a layout with a relative-layout root. mapBindings places the
 * root in slot 0 and five id-matched views in slots 1 to 5, which the long constructor casts and
 * passes on. Construction ends by setting the dirty flag and requesting a rebind; executeBindings
 * then resets the flag and does nothing else.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.TextureMapView;
import com.telvimex.iihuser.R;
import com.telvimex.iihuser.ui.widget.FitViewPager;

public class MapFragmentBinding extends MapFragmentBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.map_view, 1);
        // scrollView is looked up through a second R class, so the layout's NestedScrollView must
        // carry that id for slot 2 to be filled.
        sViewsWithIds.put(com.telvimex.rtc.R.id.scrollView, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
        sViewsWithIds.put(R.id.viewNoData, 4);
        sViewsWithIds.put(R.id.fragment_inflate, 5);
    }
    // views
    public final RelativeLayout rootLayout;

    public MapFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five table entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public MapFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 (fragment_inflate) comes first because the base constructor expects the frame
        // container first. Slot 1 is cast to the map view type, and a mismatch throws here.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[5]
            , (TextureMapView) bindings[1]
            , (NestedScrollView) bindings[2]
            , (CardView) bindings[4]
            , (FitViewPager) bindings[3]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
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
        // Also called from the constructor, so every new binding asks for a rebind straight away.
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
