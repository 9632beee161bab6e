/*
 * Binds a layout with an edit text, a list and a side bar, whose root also includes a tool bar.
 * mapBindings fills a five-slot array: the root in slot 0, the tool bar binding in slot 1, and
 * three id-matched views in slots 2 to 4. Every binding call also reaches the include, so
 * invalidating, checking or executing this binding does the same for the tool bar.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.ui.widget.SideIndexBar;

public class SearchListBinding extends SearchListBaseBinding2 {

    /**
     * Sized 5 to match the slot count passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = 
            new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds;
    static {
        // the tool bar layout is included into the root view as binding 1
        sIncludes.setIncludes(0, new String[] 
            {"app_tool_bar"}, new int[] {1}, new int[] 
                {R.layout.app_tool_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etSearch, 2);
        sViewsWithIds.put(R.id.mRecyclerView, 3);
        sViewsWithIds.put(R.id.sideBar, 4);
    }
    // views
    public final LinearLayout rootLayout;

    public SearchListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public SearchListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to AppToolBarBinding rather than a view, because the include entry makes
        // mapBindings store the child binding there. The local field count passed here is 1.
        super(bindingComponent, root, 1
            , (EditText) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (SideIndexBar) bindings[4]
            , (AppToolBarBinding) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
                mDirtyFlags = 0L;
        }
        // Executes the tool bar binding after this one's flag has been cleared.
        ViewDataBinding.executeBindingsOn(toolBarInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Consulted only when this binding's own flag is already zero.
        if (toolBarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidates the include before requesting this binding's rebind, so both are dirty when
        // the rebind runs.
        toolBarInclude.invalidateAll();
        requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
