/*
 * Binds a detail page layout whose slot 1 view contains an included counting-time layout, with
 * that layout's own child binding in slot 2. The parent's dirty-flag cycle is tied to the child.
 * invalidateAll() marks both, executeBindings() clears its own flags and then runs the child's
 * bindings, and hasPendingBindings() reports true if either one still has work. The remaining
 * slots hold views looked up by id, which are handed to DetailPageBaseBinding together with the
 * child binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iihuser.R;

public class DetailPageBinding extends DetailPageBaseBinding 
{
  public static final ViewDataBinding.IncludedLayouts sIncludes;
 
  public static final SparseIntArray sViewsWithIds;
 
  public long mDirtyFlags = -1L;
 
  public final LinearLayout rootLayout;
 
  @Override
  public void executeBindings() 
  {
    synchronized(this) 
    {
      mDirtyFlags = 0;
    
    }
        // Runs outside the lock, after this binding's own flags are cleared, so the included
        // layout is bound in the same pass as the parent.
        ViewDataBinding.executeBindingsOn(this.countingTimeBinding);
  
  }
  
  @Override
  public boolean hasPendingBindings() 
  {
    synchronized(this) 
    {
      if(mDirtyFlags != 0) 
      {
        return true;
      
      }
    
    }
        // Checked only once this binding's own flags are zero, so a clean parent still reports
        // pending work while the included binding has any.
        if( this.countingTimeBinding.hasPendingBindings()) 
    {
      return true;
    
    }
    return false;
  }
  
  static 
  {
    // The size 12 matches the count given to mapBindings below: slots 0 and 1, the included
    // binding in slot 2, and nine id slots from 3 to 11.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    // Declares that the view in slot 1 holds one include of view_counting_time. mapBindings places
    // that include's binding object in slot 2 rather than a view.
    sIncludes.setIncludes(1, new String[] {"view_counting_time"},
        new int[] {2},
        new int[] {R.layout.view_counting_time});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.tvLeaveTimeName, 4);
    sViewsWithIds.put(R.id.viewBottom, 5);
    sViewsWithIds.put(com.telvimex.rtc.R.id.tvName, 6);
    sViewsWithIds.put(R.id.tvTimeName, 7);
    sViewsWithIds.put(R.id.tvTime, 8);
    sViewsWithIds.put(R.id.tvAddrName, 9);
    sViewsWithIds.put(R.id.tvAddr, 10);
    sViewsWithIds.put(R.id.rvProduct, 11);
  
  }
  
  public DetailPageBinding(DataBindingComponent bindingComponent, View root) 
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  
  }
  public DetailPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) 
  {
    // Passes 1 as the local field count. Slot 2 is cast to AbstractStatsBinding because it holds
    // the included child binding, not a view.
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[11]
        , (TextView) bindings[10]
        , (TextView) bindings[9]
        , (TextView) bindings[4]
        , (TextView) bindings[6]
        , (TextView) bindings[8]
        , (TextView) bindings[7]
        , (TextView) bindings[3]
        , (LinearLayout) bindings[5]
        , (AbstractStatsBinding) bindings[2]
        , (LinearLayout) bindings[1]
        );
    // Slot 0 is the root. It is kept as a field here because the base constructor is not given
    // that slot.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.countingTimeContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() 
  {
    synchronized(this) 
    {
        // This binding sets bit 0x2. The included binding is marked as well before requestRebind() runs.
        mDirtyFlags = 0x2L;
    }
        this.countingTimeBinding.invalidateAll();
    requestRebind();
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
