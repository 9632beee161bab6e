/*
 * Binds a label item whose root LinearLayout contains a LinearLayout (label_bg), a title TextView
 * (item_label_title) and a tag flow layout (tagFlowLayout). mapBindings fills a four-slot array.
 * The array constructor passes three views to the base class, keeps the root, clears its tag,
 * records the binding on the root and queues a rebind. With nothing bound, a rebind only clears
 * dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvimex.iihuser.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class TagLabelImpl extends TextTagBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, so the three ids take slots 1 to 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Maps view ids to their index in the bindings array.
    static {
        sViewsWithIds.put(R.id.label_bg, 1);
        sViewsWithIds.put(R.id.item_label_title, 2);
        sViewsWithIds.put(R.id.tagFlowLayout, 3);
    }

    public final LinearLayout rootLayout;
    /**
     * -1L keeps hasPendingBindings() true until the first executeBindings() clears it.
     */
    public long dirtyFlags = -1L;

    public TagLabelImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public TagLabelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes text, container, tagLayout, so slot 2 (item_label_title) goes first, then
        // slot 1 (label_bg) and slot 3 (tagFlowLayout).
        super(bindingComponent, root, 0, (TextView) bindings[2], (LinearLayout) bindings[1], (TagFlowLayout) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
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
