/*
 * Binds a checkable label item. mapBindings fills four slots; the background LinearLayout, the
 * check icon and the name text go to AbstractNoticeBinding, and the root at slot 0 is kept as
 * mRootLayout. The binding has no variables. Constructing it runs invalidateAll(), which sets 0x1
 * and requests a rebind, and the next executeBindings() only resets the flags to zero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvimex.iihuser.R;

public class LabelCheckItemBinding extends AbstractNoticeBinding 
{
  public static final ViewDataBinding.IncludedLayouts sIncludes;
 
  public static final SparseIntArray sViewsWithIds;
 
  public long mDirtyFlags = -1L;
 
  public final LinearLayout mRootLayout;
 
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
    // Slots begin at 1 because slot 0 is reserved for the root. The count of 4 passed to
    // mapBindings must stay one more than the highest slot.
    sViewsWithIds.put(R.id.vLabelBg, 1);
    sViewsWithIds.put(R.id.ivCheck, 2);
    sViewsWithIds.put(R.id.tvLabelName, 3);
  
  }
  
  public LabelCheckItemBinding(DataBindingComponent bindingComponent, View root) 
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  
  }
  public LabelCheckItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) 
  {
    // Arguments follow the base constructor's order, giving slots 2, 3 and 1, not slot order.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (LinearLayout) bindings[1]
        );
    this.mRootLayout = (LinearLayout) bindings[0];
    this.mRootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() 
  {
    synchronized(this) 
    {
        // Only bit 0x1 is used: executeBindings() clears it and hasPendingBindings() reports it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any variable id without storing the value, so no variable is ever rejected.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
