package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.telvimex.iihuser.R;

/**
 * Slot 0 is the LinearLayout root and slot 1 the ImageView with id btnMYT.
 */
public class MytButtonBinding extends AbstractMytButtonBinding {

    public static final ViewDataBinding.d_2 includes = null;
    public static final android.util.SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1;
    public final LinearLayout root;

    static {
        // Maps view ids to their slots in the bindings array
        viewIds.put(R.id.btnMYT, 1);
    }


    public MytButtonBinding(b.k.f_2 bindingComponent, View root) {
        // Count 2 covers slots 0 and 1. includes is null because nothing is included.
        this(bindingComponent, root, ViewDataBinding.u(bindingComponent, root, 2, includes, viewIds));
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

    public MytButtonBinding(b.k.f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
        );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);


        z(root);
        // Runs after root is assigned and its tag cleared, so the binding leaves the constructor
        // with dirtyFlags at 1.
        r();

    }


}
