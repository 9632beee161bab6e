/*
 * Base binding that keeps a layout's button, icon, text view and ConstraintLayout container, which
 * a concrete subclass maps and passes in.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonIconBinding extends ViewDataBinding {

  public final Button button;

  public final ImageView icon;

  public final TextView text;

  public final ConstraintLayout container;

  /**
   * Keeps each view reference exactly as passed; the fields are final, so they stay fixed for the
   * binding's life.
   */
  public ButtonIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ImageView icon, TextView text, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.icon = icon;
    this.text = text;
    this.container = container;
  }
}
