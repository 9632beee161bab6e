/*
 * Base binding holding a stroked text view, text, and a ConstraintLayout, container. A subclass
 * maps both from its layout and passes them to the constructor, which stores them in final fields.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.telvimex.rtc.widget.StrokeColorText;

public abstract class StrokeContainerBinding extends ViewDataBinding {

  public final StrokeColorText text;

  public final ConstraintLayout container;

  public StrokeContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StrokeColorText text, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
    this.container = container;
  }
}
