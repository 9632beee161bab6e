/*
 * Binds a sheet layout with a RecyclerView and an ImageView found by id, which it passes to
 * RecyclerImageBinding, while the root at slot 0 is kept as rootLayout. mapBindings returns three
 * slots for these views. The class has no variables, so its only state is the dirty flags.
 * invalidateAll() in the constructor sets 0x1 and requests a rebind, executeBindings() sets the
 * flags to zero, and hasPendingBindings() is true while they are nonzero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iihuser.R;

public class SheetRecyclerBinding extends RecyclerImageBinding 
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
    sViewsWithIds = new SparseIntArray();
    // The viewSheet id goes to slot 2 and is cast to ImageView below, so that view must be an
    // ImageView or the cast fails at construction.
    sViewsWithIds.put(R.id.mRecyclerView, 1);
    sViewsWithIds.put(R.id.viewSheet, 2);
  
  }
  
  public SheetRecyclerBinding(DataBindingComponent bindingComponent, View root) 
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  
  }
  public SheetRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) 
  {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        , (ImageView) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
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
