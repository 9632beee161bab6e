package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.telvimex.iihuser.R;

/**
 * Slots 1 and 3 hold the indicators, slots 2 and 4 the tab texts. The ids are spelled vIndictor1
 * and vIndictor2.
 */
public class TabBinding extends AbstractTabBinding {

    public static final ViewDataBinding.d_2 includes = null;
    public static final android.util.SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1;
    public final ConstraintLayout root;

    static {
        // Maps view ids to their slots in the bindings array
        viewIds.put(R.id.vIndictor1, 1);
        viewIds.put(R.id.tvTab1, 2);
        viewIds.put(R.id.vIndictor2, 3);
        viewIds.put(R.id.tvTab2, 4);
    }


    public TabBinding(b.k.f_2 bindingComponent, View root) {
        // Count 5 covers slots 0 to 4.
        this(bindingComponent, root, ViewDataBinding.u(bindingComponent, root, 5, includes, viewIds));
    }

    @Override
    public void i() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean q() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void r() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        x();
    }

    public TabBinding(b.k.f_2 bindingComponent, View root, Object[] bindings) {
        // The abstract constructor takes both texts first and then both indicators. The slots
        // therefore go in the order 2, 4, 1, 3, not in slot order.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (View) bindings[1]
                , (View) bindings[3]
        );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);


        z(root);
        r();

    }


}
