/*
 * Binds an icon-and-name layout with a LinearLayout root. mapBindings() fills three slots, with
 * the root at 0, ivIcon at 1 and tvName from the rtc R class at 2. The array constructor passes
 * the icon and name views to IconTextBinding, then keeps the root, clears its tag and schedules a
 * rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvimex.iihuser.R;

public class IconNameBinding extends IconTextBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1;
    /**
     * Slot 0 of the mapped array, assigned after super() because Java allows no use of this before
     * the super call.
     */
    public final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.ivIcon, 1);
        sViewsWithIds.put(com.telvimex.rtc.R.id.tvName, 2);
    }

    public IconNameBinding(DataBindingComponent f, View view) {
        this(f, view, ViewDataBinding.mapBindings(f, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    public IconNameBinding(DataBindingComponent f, View view, Object[] objArr) {
        // Slot 1 must be an ImageView and slot 2 a TextView, or the cast throws ClassCastException
        // during construction.
        super(f, view, 0, (ImageView) objArr[1], (TextView) objArr[2]);
        this.rootLayout = (LinearLayout) objArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The id and value are ignored; nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
