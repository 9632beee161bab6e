/*
 * Binds a label item with a check icon, and left and right fill images around the name text.
 * mapBindings resolves six slots. The constructor forwards slots 2, 3, 5, 4 and 1 to
 * AbstractSelectorBinding in the base constructor's order, and keeps the root at slot 0 as
 * mRootLayout. There are no variables to bind, so the next executeBindings() simply clears the
 * dirty bit set by the constructor's invalidateAll(). hasPendingBindings() is true only between
 * those two calls.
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

public class LabelFillItemBinding extends AbstractSelectorBinding 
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
    // The ids map to slots 1 to 5. The array from mapBindings has one entry per slot, so a new id
    // slot needs the count of 6 below raised to match.
    sViewsWithIds.put(R.id.vLabelBg, 1);
    sViewsWithIds.put(R.id.ivCheck, 2);
    sViewsWithIds.put(R.id.leftFillView, 3);
    sViewsWithIds.put(R.id.tvLabelName, 4);
    sViewsWithIds.put(R.id.rightFillView, 5);
  
  }
  
  public LabelFillItemBinding(DataBindingComponent bindingComponent, View root) 
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  
  }
  public LabelFillItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) 
  {
    // The three ImageViews share a type, so their order here (check, left fill, right fill) is the
    // only thing that ties each one to its field.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (ImageView) bindings[5]
        , (TextView) bindings[4]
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
