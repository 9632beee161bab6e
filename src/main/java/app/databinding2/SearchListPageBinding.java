/*
 * Binds a search list page under a root LinearLayout holding a TitleBar, a search icon, a label_bg
 * RelativeLayout, tv_label and tv_x TextViews, a SmartRefreshLayout and a RecyclerView.
 * mapBindings collects eight slots, and the long constructor casts and reorders them for
 * SearchListBaseBinding. The overrides only record whether a rebind is pending, because no
 * variables or observable fields are bound.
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
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchListPageBinding extends SearchListBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids occupy slots 1 to 7; slot 0 is the root, so mapBindings needs 8.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.icon_search, 2);
        sViewsWithIds.put(R.id.label_bg, 3);
        sViewsWithIds.put(R.id.tv_label, 4);
        sViewsWithIds.put(R.id.tv_x, 5);
        sViewsWithIds.put(R.id.mRefreshLayout, 6);
        sViewsWithIds.put(R.id.mRecyclerView, 7);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public long mDirtyFlags = -1L;

    public SearchListPageBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, sIncludes, sViewsWithIds));
    }
    public SearchListPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order, not slot order: icon from slot 2, label_bg 3,
        // list 7, refresh layout 6 and title bar 1, then tv_label 4 and tv_x 5.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (RelativeLayout) bindings[3]
                , (RecyclerView) bindings[7]
                , (SmartRefreshLayout) bindings[6]
                , (TitleBar) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
        );
        // The root is read from slot 0 after super returns, its layout tag is cleared, and
        // setRootTag attaches this binding to it.
        this.rootLayout=(android.widget.LinearLayout) bindings[0];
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
