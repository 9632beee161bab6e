/*
 * Binds a header layout under a root LinearLayout kept as rootLayout2. It holds a CircleImageView
 * avatar, distance, name and address TextViews, a close ImageView, a RecyclerView and a viewEmpty
 * LinearLayout. mapBindings fills eight slots, and the long constructor casts and reorders them
 * for UserProfileBaseBinding. The overrides only track whether a rebind is pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iihuser.R;
import com.telvimex.uikit.widget.CircleImageView;

public class NearbyUserHeaderBinding extends UserProfileBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 7 in this order; slot 0 is the root, hence the count of 8 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.ivAvatar2, 1);
        sViewsWithIds.put(R.id.tvDistance2, 2);
        sViewsWithIds.put(R.id.tvName2, 3);
        sViewsWithIds.put(R.id.tvAddr2, 4);
        sViewsWithIds.put(R.id.ivClose, 5);
        sViewsWithIds.put(R.id.mRecyclerView, 6);
        sViewsWithIds.put(R.id.viewEmpty, 7);
    }
    // views
    public final android.widget.LinearLayout rootLayout2;

    public long mDirtyFlags = -1L;
    public NearbyUserHeaderBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, sIncludes, sViewsWithIds));
    }
    public NearbyUserHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor rather than slot order: avatar from slot 1, close
        // 5, list 6, then address 4, distance 2 and name 3, and viewEmpty 7. The three TextViews
        // share a type, so mixing up 4, 2 and 3 compiles yet fills the wrong fields.
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[1]
            , (ImageView) bindings[5]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[7]
            );
        this.rootLayout2 = (android.widget.LinearLayout) bindings[0];
        this.rootLayout2.setTag(null);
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
