/*
 * Abstract binding that keeps one ImageView and three TextViews as public final fields. A subclass
 * supplies them in icon, name, desc, extra order. Because the three TextViews share a type,
 * swapping two of them still compiles and assigns the wrong views to the fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextsBinding extends ViewDataBinding 
{
  public final ImageView iconView;
  public final TextView nameView;
  public final TextView descView;
  public final TextView extraView;
 
  public IconTextsBinding(Object bindingComponent, View root, int localFieldCount, final ImageView iconView, final TextView nameView, final TextView descView, final TextView extraView) 
  {
    super(bindingComponent, root, localFieldCount);
     this.iconView = iconView;
     this.nameView = nameView;
     this.descView = descView;
     this.extraView = extraView;
  
  }
}
