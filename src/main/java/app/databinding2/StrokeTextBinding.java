/*
 * Base binding holding one stroked text view, text, which a subclass maps from its layout and
 * passes to the constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.telvimex.rtc.widget.StrokeColorText;

public abstract class StrokeTextBinding extends ViewDataBinding {

  public final StrokeColorText text;

  public StrokeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StrokeColorText text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }
}
