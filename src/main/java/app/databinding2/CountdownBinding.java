/*
 * Binding for a countdown layout that finds three text views by id and uses the root at slot 0 as
 * the container, passing all four to AbstractStatsBinding. It declares no variables or observed
 * fields, so its dirty-flag cycle is the whole of its logic. The constructor calls
 * invalidateAll(), which sets bit 0x1 and requests a rebind. executeBindings() clears the flags
 * without touching any view, and hasPendingBindings() reports whether the bit is still set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvimex.iihuser.R;

public class CountdownBinding extends AbstractStatsBinding 
{
  public static final ViewDataBinding.IncludedLayouts sIncludes;
 
  public static final SparseIntArray sViewsWithIds;
 
  public long mDirtyFlags = -1L;
 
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
    // Values are slots in the array that mapBindings returns. Slot 0 holds the root, so ids start
    // at 1, and the count of 4 passed below is the highest slot plus one.
    sViewsWithIds.put(R.id.tvCountHour, 1);
    sViewsWithIds.put(R.id.tvTimeMin, 2);
    sViewsWithIds.put(R.id.tvTimeSecond, 3);
  
  }
  
  public CountdownBinding(DataBindingComponent bindingComponent, View root) 
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  
  }
  public CountdownBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) 
  {
    // Slot 0, the root, is passed as the LinearLayout argument and is then reached through the
    // inherited container field.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (LinearLayout) bindings[0]
        );
    this.container.setTag(null);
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
    // Accepts every variable id and stores nothing, so setting any variable leaves the views
    // unchanged.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
