package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.telvimex.iihuser.R;

public class HospitalItemImpl extends ImageTextBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Maps view ids to their index in the bindings array.
    static {
        // Slot 0 is the root LinearLayout; ivIcon and tvHospitalName take slots 1 and 2, hence
        // size 3.
        sViewsWithIds.put(R.id.ivIcon, 1);
        sViewsWithIds.put(R.id.tvHospitalName, 2);
    }

    public final LinearLayout rootLayout;
    /**
     * Starts with all bits set, so q() is true until i() clears it.
     */
    public long dirtyFlags = -1L;

    public HospitalItemImpl(b.k.f_2 bindingComponent, View root) {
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

    public HospitalItemImpl(b.k.f_2 bindingComponent, View root, Object[] bindings) {
        // Icon first, then text, matching ImageTextBinding's argument order.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.r();
    }
}
