package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.view.FitTitleBar;

public class FitTitleBarImpl extends FrameTitleBarBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Maps view ids to their index in the bindings array.
    static {
        // Slot 0 is the root, so ids start at 1; the size given to mapBindings must be one more
        // than the highest slot.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.fragment_inflate, 2);
    }

    public final LinearLayout rootLayout;
    /**
     * -1L sets every bit, so q() reports pending work until i() first clears it.
     */
    public long dirtyFlags = -1L;

    public FitTitleBarImpl(b.k.f_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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

    public FitTitleBarImpl(b.k.f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[2], (FitTitleBar) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // r() runs last, after every field is assigned.
        this.r();
    }
}
