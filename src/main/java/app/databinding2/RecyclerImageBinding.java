/*
 * Abstract binding that keeps a RecyclerView and an ImageView as public final fields. Both are set
 * once from the subclass constructor, after the three ViewDataBinding arguments are passed up.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerImageBinding extends ViewDataBinding 
{
  public final RecyclerView recyclerView;
  public final ImageView iconView;
 
  public RecyclerImageBinding(Object bindingComponent, View root, int localFieldCount, final RecyclerView recyclerView, final ImageView iconView) 
  {
    super(bindingComponent, root, localFieldCount);
     this.recyclerView = recyclerView;
     this.iconView = iconView;
  
  }
}
