/*
 * Abstract binding base that adds no views of its own and only forwards its three constructor
 * arguments to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding 
{
  public BaseBinding(Object bindingComponent, View root, int localFieldCount) 
  {
    super(bindingComponent, root, localFieldCount);
  
  }
}
