/*
 * Base binding that keeps a LinearLayout container and a TextView for a layout; a subclass
 * supplies both views, and the final fields fix them for the binding's life.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerTextBinding extends ViewDataBinding {

  public final LinearLayout container;

  public final TextView text;

  public ContainerTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.text = text;
  }
}
