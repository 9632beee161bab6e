package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.telvimex.iihuser.R;
import com.flyco.tablayout.CommonTabLayout;

public class TabLayoutImpl extends CommonTabBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Maps view ids to their index in the bindings array.
    static {
        // Slot 0 is the root RelativeLayout, so the one id takes slot 1 and mapBindings gets size
        // 2.
        sViewsWithIds.put(R.id.tablayout, 1);
    }

    public final RelativeLayout rootLayout;
    /**
     * All bits are set until i() runs, so q() starts out true.
     */
    public long dirtyFlags = -1L;

    public TabLayoutImpl(b.k.f_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void i() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean q() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void r() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.x();
    }

    public TabLayoutImpl(b.k.f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CommonTabLayout) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // r() is last so rootLayout and tabLayout are set before x() is called.
        this.r();
    }
}
