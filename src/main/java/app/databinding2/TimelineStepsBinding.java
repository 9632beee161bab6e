/*
 * Binds an eight-step timeline in which steps 6, 7 and 8 each carry a StrokeColorText dot.
 * mapBindings returns 32 slots: the root at 0 and 31 id-mapped views at 1 to 31. The constructor
 * forwards all 32 to AbstractProductDetailBinding as typed fields. The class binds no variables,
 * so its lifecycle is the dirty-flag cycle alone. invalidateAll() sets 0x1 and requests a rebind,
 * executeBindings() resets the flags, and hasPendingBindings() reads them under the same lock.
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

import com.telvimex.iihuser.R;
import com.telvimex.rtc.widget.StrokeColorText;

public class TimelineStepsBinding extends AbstractProductDetailBinding 
{
  public static final ViewDataBinding.IncludedLayouts sIncludes;
 
  public static final SparseIntArray sViewsWithIds;
 
  /**
   * Starts with every bit set. The constructor's call to invalidateAll() replaces it with 0x1 before the
   * constructor returns.
   */
  public long mDirtyFlags = -1L;
 
  @Override
  public void executeBindings() 
  {
    // Only zeroes the flags, because no variable values exist to push into the views.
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
    // Step 3 takes slots 1 to 3, and steps 1, 2, 4 and 5 take four slots each (container,
    // background, icon, text) up to slot 19. Steps 6, 7 and 8 have a dot instead of an icon and
    // take slots 20 to 31, so the count passed to mapBindings is 32.
    sViewsWithIds.put(R.id.view3, 1);
    sViewsWithIds.put(R.id.ivBgParent1, 2);
    sViewsWithIds.put(R.id.tv3, 3);
    sViewsWithIds.put(R.id.view1, 4);
    sViewsWithIds.put(R.id.ivBg1, 5);
    sViewsWithIds.put(R.id.ivIcon1, 6);
    sViewsWithIds.put(R.id.tv1, 7);
    sViewsWithIds.put(R.id.view2, 8);
    sViewsWithIds.put(R.id.ivBg2, 9);
    sViewsWithIds.put(R.id.ivIcon2, 10);
    sViewsWithIds.put(R.id.tv2, 11);
    sViewsWithIds.put(R.id.view4, 12);
    sViewsWithIds.put(R.id.ivBg4, 13);
    sViewsWithIds.put(R.id.ivIcon4, 14);
    sViewsWithIds.put(R.id.tv4, 15);
    sViewsWithIds.put(R.id.view5, 16);
    sViewsWithIds.put(R.id.ivBg5, 17);
    sViewsWithIds.put(R.id.ivIcon5, 18);
    sViewsWithIds.put(R.id.tv5, 19);
    sViewsWithIds.put(R.id.view6, 20);
    sViewsWithIds.put(R.id.ivBg6, 21);
    sViewsWithIds.put(R.id.tv6, 22);
    sViewsWithIds.put(R.id.vDot6, 23);
    sViewsWithIds.put(R.id.view7, 24);
    sViewsWithIds.put(R.id.ivBg7, 25);
    sViewsWithIds.put(R.id.tv7, 26);
    sViewsWithIds.put(R.id.vDot7, 27);
    sViewsWithIds.put(R.id.view8, 28);
    sViewsWithIds.put(R.id.ivBgParent2, 29);
    sViewsWithIds.put(R.id.tv8, 30);
    sViewsWithIds.put(R.id.vDot8, 31);
  
  }
  
  public TimelineStepsBinding(DataBindingComponent bindingComponent, View root) 
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
  
  }
  public TimelineStepsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) 
  {
    // Base parameter order groups the views by type: background images, icons, texts in step
    // order, the three dots (slots 23, 27, 31), then the containers, with slot 0 last. Swapping
    // two indexes of the same type still compiles and wires the wrong view to a field.
    super(bindingComponent, root, 0
        , (ImageView) bindings[5]
        , (ImageView) bindings[9]
        , (ImageView) bindings[13]
        , (ImageView) bindings[17]
        , (ImageView) bindings[21]
        , (ImageView) bindings[25]
        , (ImageView) bindings[2]
        , (ImageView) bindings[29]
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
        , (TextView) bindings[26]
        , (TextView) bindings[30]
        , (StrokeColorText) bindings[23]
        , (StrokeColorText) bindings[27]
        , (StrokeColorText) bindings[31]
        , (ConstraintLayout) bindings[4]
        , (ConstraintLayout) bindings[8]
        , (FrameLayout) bindings[1]
        , (ConstraintLayout) bindings[12]
        , (ConstraintLayout) bindings[16]
        , (FrameLayout) bindings[20]
        , (FrameLayout) bindings[24]
        , (FrameLayout) bindings[28]
        , (ConstraintLayout) bindings[0]
        );
    this.layout5.setTag(null);
    // Records this binding on the root view so the binding can later be retrieved from that view.
    setRootTag(root);
    invalidateAll();
  }
  /**
   * Marks bit 0x1 dirty before calling requestRebind().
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
    // Accepts any id and keeps nothing, so no variable affects the layout.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
