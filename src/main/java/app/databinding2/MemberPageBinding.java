/*
 * Binds the member page layout: the array constructor takes the views that mapBindings found,
 * hands them cast by slot to the base class, keeps the LinearLayoutCompat root and marks
 * everything dirty. Slot 1 carries the included tool bar binding, and executeBindings,
 * hasPendingBindings and invalidateAll each reach the tool bar too, so pending work covers both
 * bindings. No variables or observed fields are bound; the dirty flag only records whether a pass
 * is due.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iihuser.R;
import com.telvimex.rtc.widget.StrokeColorText;
import com.telvimex.uikit.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemberPageBinding extends AbstractMemberPageBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final android.util.SparseIntArray viewIds;

    /**
     * Starts at -1, so hasPendingBindings() reports true until executeBindings() first clears it. The constructor's call to invalidateAll()
     * sets it to 2.
     */
    public long dirtyFlags = -1;
    public final LinearLayoutCompat root;


    static {
        // Slot 1 holds the included app_tool_bar layout; the other slots map view ids
        includes = new ViewDataBinding.IncludedLayouts(19);
        // Argument 0 is the slot of the view that contains the include; the arrays give the
        // include's layout name, its target slot and its layout resource, one entry each.
        includes.setIncludes(0, new String[] {"app_tool_bar"}, new int[] {1}, new int[] {R.layout.app_tool_bar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.mRefreshLayout, 2);
        viewIds.put(R.id.iv_top_bg, 3);
        viewIds.put(R.id.guideline, 4);
        viewIds.put(R.id.tvUserName, 5);
        viewIds.put(R.id.viewBar, 6);
        viewIds.put(R.id.vTitleLine, 7);
        viewIds.put(R.id.tvTab1, 8);
        viewIds.put(R.id.tvMemberCount, 9);
        viewIds.put(R.id.tvOrderCount, 10);
        viewIds.put(R.id.tvNewMemberCount, 11);
        // This id comes from another package's resource class rather than the app's own, so a
        // change to it must be made there.
        viewIds.put(com.telvimex.rtc.R.id.ivAvatar, 12);
        viewIds.put(R.id.vTitleLine2, 13);
        viewIds.put(R.id.tvTab2, 14);
        viewIds.put(R.id.mRecyclerView, 15);
        viewIds.put(R.id.tvNoData, 16);
        viewIds.put(R.id.btnShareToNurse, 17);
        viewIds.put(R.id.btnNext, 18);
    }


    public MemberPageBinding(DataBindingComponent bindingComponent, View root) {
        // 19 covers slots 0 to 18. Adding a view means raising this count and the IncludedLayouts size, and
        // adding a viewIds entry.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includes, viewIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Only the tool bar has work to do; executeBindingsOn runs the tool bar's pending bindings
        // in this same pass.
        ViewDataBinding.executeBindingsOn(toolBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Worked case: after executeBindings this binding's flag is 0, but if the tool bar alone
        // has been invalidated since, this still returns true.
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Marks this binding and the included tool bar dirty again
        synchronized (this) {
            dirtyFlags = 2;
        }
        // Marking the tool bar dirty as well means the next executeBindings pass finds work
        // pending there too.
        toolBar.invalidateAll();
        requestRebind();
    }

    public MemberPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes its slot by index, not in viewIds order: btnNext is slot 18 but comes
        // first, and the tool bar binding is slot 1 in eighth place. The local field count here is
        // 1, against 0 in the bindings that have no include.
        super(bindingComponent, root, 1
                , (Button) bindings[18]
                , (StrokeColorText) bindings[17]
                , (View) bindings[4]
                , (CircleImageView) bindings[12]
                , (ImageView) bindings[3]
                , (RecyclerView) bindings[15]
                , (SmartRefreshLayout) bindings[2]
                , (BaseImageTextBinding) bindings[1]
                , (TextView) bindings[9]
                , (TextView) bindings[11]
                , (TextView) bindings[16]
                , (TextView) bindings[10]
                , (TextView) bindings[8]
                , (TextView) bindings[14]
                , (TextView) bindings[5]
                , (View) bindings[7]
                , (View) bindings[13]
                , (ConstraintLayout) bindings[6]
        );
        // The field is bindings[0] cast to LinearLayoutCompat; root in setRootTag below is the
        // constructor's View argument.
        this.root = (LinearLayoutCompat) bindings[0];
        this.root.setTag(null);


        setRootTag(root);

        // Must come after the super constructor has set toolBar, because invalidateAll() calls toolBar.invalidateAll().
        invalidateAll();

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps nothing, so no variable ever reaches the views or the
        // tool bar.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change for any field, so an observed field can never trigger a rebind here.
        return false;
    }
}
