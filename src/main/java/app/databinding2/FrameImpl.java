package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public class FrameImpl extends FrameBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No ids or includes: only the root is mapped, so the array size below is 1.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public long dirtyFlags = -1L;

    public FrameImpl(b.k.f_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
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

    public FrameImpl(b.k.f_2 bindingComponent, View root, Object[] bindings) {
        // The root itself is the frame, so there is no separate root field.
        super(bindingComponent, root, 0, (FrameLayout) bindings[0]);
        this.frame.setTag(null);
        this.setRootTag(root);
        this.r();
    }
}
