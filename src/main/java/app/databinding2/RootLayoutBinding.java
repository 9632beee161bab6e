/*
 * Binds a layout whose only tracked view is its ConstraintLayout root. Both lookup tables are
 * null, so mapBindings returns a one-slot array holding just the root, which is kept as
 * rootLayout. It extends BaseBinding, which adds nothing. The constructor's invalidateAll() sets
 * dirty bit 0x1 and requests a rebind, and executeBindings() then clears that bit without touching
 * the view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RootLayoutBinding extends BaseBinding 
{
  public static final ViewDataBinding.IncludedLayouts sIncludes;
 
  public static final SparseIntArray sViewsWithIds;
 
  public long mDirtyFlags = -1L;
 
  public final ConstraintLayout rootLayout;
 
  @Override
  public void executeBindings() 
  {
    synchronized(this) 
    {
      mDirtyFlags = 0;
    
    }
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
    return false;
  }
  
  static 
  {
    sIncludes = null;
    // No id table is given, so only the root is recorded, which matches the count of 1 used below.
    sViewsWithIds = null;
  
  }
  
  public RootLayoutBinding(DataBindingComponent bindingComponent, View root) 
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  
  }
  public RootLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) 
  {
    super(bindingComponent, root, 0
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() 
  {
    synchronized(this) 
    {
        mDirtyFlags = 0x1L;
    }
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
