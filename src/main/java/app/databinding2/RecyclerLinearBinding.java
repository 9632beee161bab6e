/*
 * Abstract binding that keeps a RecyclerView and a LinearLayout named rootLayout as public final
 * fields. The subclass decides which view fills each field, and the values are stored exactly as
 * given.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerLinearBinding extends ViewDataBinding 
{
  public final RecyclerView recyclerView;
  public final LinearLayout rootLayout;
 
  public RecyclerLinearBinding(Object bindingComponent, View root, int localFieldCount, final RecyclerView recyclerView, final LinearLayout rootLayout) 
  {
    super(bindingComponent, root, localFieldCount);
     this.recyclerView = recyclerView;
     this.rootLayout = rootLayout;
  
  }
}
