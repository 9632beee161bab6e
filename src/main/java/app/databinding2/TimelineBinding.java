/*
 * Binds a timeline layout of eight steps. mapBindings walks the view tree once and returns 29
 * slots: the root in slot 0 and 28 id-mapped views in slots 1 to 28. The constructor hands all 29
 * to HomeSquareContentBinding as typed fields. Each step has a container (a ConstraintLayout or
 * FrameLayout), a background image and a text view, and steps 1, 2, 4 and 5 also have an icon. No
 * variables are bound, so after the constructor's invalidateAll() the next executeBindings() only
 * resets mDirtyFlags to zero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TimelineBinding extends HomeSquareContentBinding 
{
  public static final ViewDataBinding.IncludedLayouts sIncludes;
 
  public static final SparseIntArray sViewsWithIds;
 
  /**
   * The constructor's invalidateAll() call overwrites this with 0x1.
   */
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
    // Slots do not follow step numbers. Step 3's views come first (slots 1 to 3), then steps 1, 2,
    // 4 and 5 take four slots each (4 to 19), and steps 6, 7 and 8 take three each (20 to 28).
    // That makes the mapBindings count 29.
    sViewsWithIds.put(com.telvimex.iihuser.R.id.view3, 1);
    sViewsWithIds.put(com.telvimex.iihuser.R.id.ivBgParent1, 2);
    sViewsWithIds.put(com.telvimex.iihuser.R.id.tv3, 3);
    sViewsWithIds.put(com.telvimex.iihuser.R.id.view1, 4);
    sViewsWithIds.put(com.telvimex.iihuser.R.id.ivBg1, 5);
    sViewsWithIds.put(com.telvimex.iihuser.R.id.ivIcon1, 6);
    sViewsWithIds.put(com.telvimex.iihuser.R.id.tv1, 7);
    sViewsWithIds.put(com.telvimex.iihuser.R.id.view2, 8);
    sViewsWithIds.put(com.telvimex.iihuser.R.id.ivBg2, 9);
    sViewsWithIds.put(com.telvimex.iihuser.R.id.ivIcon2, 10);
    sViewsWithIds.put(com.telvimex.iihuser.R.id.tv2, 11);
    sViewsWithIds.put(com.telvimex.iihuser.R.id.view4, 12);
    sViewsWithIds.put(com.telvimex.iihuser.R.id.ivBg4, 13);
    sViewsWithIds.put(com.telvimex.iihuser.R.id.ivIcon4, 14);
    sViewsWithIds.put(com.telvimex.iihuser.R.id.tv4, 15);
    sViewsWithIds.put(com.telvimex.iihuser.R.id.view5, 16);
    sViewsWithIds.put(com.telvimex.iihuser.R.id.ivBg5, 17);
    sViewsWithIds.put(com.telvimex.iihuser.R.id.ivIcon5, 18);
    sViewsWithIds.put(com.telvimex.iihuser.R.id.tv5, 19);
    sViewsWithIds.put(com.telvimex.iihuser.R.id.view6, 20);
    sViewsWithIds.put(com.telvimex.iihuser.R.id.ivBg6, 21);
    sViewsWithIds.put(com.telvimex.iihuser.R.id.tv6, 22);
    sViewsWithIds.put(com.telvimex.iihuser.R.id.view7, 23);
    sViewsWithIds.put(com.telvimex.iihuser.R.id.ivBg7, 24);
    sViewsWithIds.put(com.telvimex.iihuser.R.id.tv7, 25);
    sViewsWithIds.put(com.telvimex.iihuser.R.id.view8, 26);
    sViewsWithIds.put(com.telvimex.iihuser.R.id.ivBgParent2, 27);
    sViewsWithIds.put(com.telvimex.iihuser.R.id.tv8, 28);
  
  }
  
  public TimelineBinding(DataBindingComponent bindingComponent, View root) 
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
  
  }
  public TimelineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) 
  {
    // Arguments are grouped by type as the base constructor expects: background images (steps 1,
    // 2, 4, 5, 6, 7, then the parent backgrounds of steps 3 and 8), icons, texts in step order,
    // containers in step order, and finally slot 0 as the root. Many arguments share a type, so a
    // swapped index still compiles and binds the wrong view.
    super(bindingComponent, root, 0
        , (ImageView) bindings[5]
        , (ImageView) bindings[9]
        , (ImageView) bindings[13]
        , (ImageView) bindings[17]
        , (ImageView) bindings[21]
        , (ImageView) bindings[24]
        , (ImageView) bindings[2]
        , (ImageView) bindings[27]
        , (ImageView) bindings[6]
        , (ImageView) bindings[10]
        , (ImageView) bindings[14]
        , (ImageView) bindings[18]
        , (TextView) bindings[7]
        , (TextView) bindings[11]
        , (TextView) bindings[3]
        , (TextView) bindings[15]
        , (TextView) bindings[19]
        , (TextView) bindings[22]
        , (TextView) bindings[25]
        , (TextView) bindings[28]
        , (ConstraintLayout) bindings[4]
        , (ConstraintLayout) bindings[8]
        , (FrameLayout) bindings[1]
        , (ConstraintLayout) bindings[12]
        , (ConstraintLayout) bindings[16]
        , (FrameLayout) bindings[20]
        , (FrameLayout) bindings[23]
        , (FrameLayout) bindings[26]
        , (ConstraintLayout) bindings[0]
        );
    // Clears the plain tag on the root. setRootTag then records this binding on the root view so
    // it can be looked up from that view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  /**
   * Sets dirty bit 0x1, then calls requestRebind().
   */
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
    // Returns true for every id without storing the value, since this class has no variable fields
    // to receive it.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
