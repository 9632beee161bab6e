/*
 * Binds a layout with a RelativeLayout root and a WebView, with no variables or observed fields.
 * The two-argument constructor maps two slots, and the array constructor passes slot 0 as the
 * RelativeLayout and slot 1 as the WebView to WebBaseBinding. The dirty flag starts at -1,
 * invalidateAll sets it to 1 and schedules a rebind, and executeBindings clears it to 0.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvimex.iihuser.R;
import com.tencent.smtt.sdk.WebView;

public class WebViewBinding extends WebBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final android.util.SparseIntArray viewIds = new SparseIntArray();

    /**
     * -1 keeps hasPendingBindings true from construction until the first executeBindings.
     */
    public long dirtyFlags = -1;

    static {
        // Maps view ids to their slots in the bindings array
        viewIds.put(R.id.webview, 1);
    }


    public WebViewBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 for the root and 1 for the webview id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    public WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, since nothing observable is tracked.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (WebView) bindings[1]
        );
        // No root field is declared here; the tag is cleared through the base class's
        // webContainer.
        this.webContainer.setTag(null);


        setRootTag(root);
        invalidateAll();

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value, so no variable reaches the WebView.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
