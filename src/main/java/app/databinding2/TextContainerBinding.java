/*
 * Base binding holding a TextView, text, and a LinearLayoutCompat, container. A subclass maps both
 * from its layout and passes them to the constructor, which stores them in final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class TextContainerBinding extends ViewDataBinding {

  public final TextView text;

  public final LinearLayoutCompat container;

  public TextContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text, LinearLayoutCompat container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
    this.container = container;
  }
}
