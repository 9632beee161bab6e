/*
 * Abstract binding that holds an icon ImageView and a TextView as public final fields. Subclasses
 * resolve both views and pass them in after the three arguments that ViewDataBinding needs.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding 
{
  public final ImageView iconView;
  public final TextView textView;
 
  public IconTextBinding(Object bindingComponent, View root, int localFieldCount, final ImageView iconView, final TextView textView) 
  {
    super(bindingComponent, root, localFieldCount);
     this.iconView = iconView;
     this.textView = textView;
  
  }
}
