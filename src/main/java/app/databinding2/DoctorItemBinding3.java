/*
 * Binds a doctor list item. mapBindings fills five slots: the root at 0 and four id-mapped views
 * at 1 to 4. The constructor passes the avatar image, two text views and the constraint layout to
 * AbstractHeaderBinding, and keeps the root as mRootLayout. No variables or observed fields are
 * declared. The constructor ends with invalidateAll(), which sets dirty bit 0x1 and requests a
 * rebind, and executeBindings() later clears that bit without updating any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvimex.iihuser.R;

public class DoctorItemBinding3 extends AbstractHeaderBinding 
{
  public static final ViewDataBinding.IncludedLayouts sIncludes;
 
  public static final SparseIntArray sViewsWithIds;
 
  public long mDirtyFlags = -1L;
 
  public final LinearLayoutCompat mRootLayout;
 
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
    sViewsWithIds.put(R.id.viewDoctor1, 1);
    // This id comes from the com.telvimex.rtc R class, while the other ids use the app's R.
    sViewsWithIds.put(com.telvimex.rtc.R.id.ivAvatar, 2);
    sViewsWithIds.put(R.id.tvDoctorName, 3);
    sViewsWithIds.put(R.id.tvDesc, 4);
  
  }
  
  public DoctorItemBinding3(DataBindingComponent bindingComponent, View root) 
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  
  }
  public DoctorItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) 
  {
    // The argument order follows the base constructor, not slot order: slot 2 comes first, and
    // slot 4 comes before slot 3. Reordering these casts would wire the fields to the wrong views.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (ConstraintLayout) bindings[1]
        );
    this.mRootLayout = (LinearLayoutCompat) bindings[0];
    // Clears the plain tag on the root. setRootTag then records this binding on the root view so
    // it can be recovered from that view.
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
