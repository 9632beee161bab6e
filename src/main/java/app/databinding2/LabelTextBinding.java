/*
 * Base binding holding one TextView, text, which a subclass finds in its layout and passes to the
 * constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LabelTextBinding extends ViewDataBinding {

  public final TextView text;

  public LabelTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }
}
