/*
 * Abstract binding that stores a RecyclerView and a TitleBar as public final fields. A subclass
 * constructor resolves both views and passes them in after the three arguments forwarded to
 * ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iihuser.view.TitleBar;

public abstract class TitleRecyclerBinding2 extends ViewDataBinding 
{
  public final RecyclerView recyclerView;
  public final TitleBar titleBar;
 
  public TitleRecyclerBinding2(Object bindingComponent, View root, int localFieldCount, final RecyclerView recyclerView, final TitleBar titleBar) 
  {
    super(bindingComponent, root, localFieldCount);
     this.recyclerView = recyclerView;
     this.titleBar = titleBar;
  
  }
}
