/*
 * Base binding holding two TextViews, titleText and countText, and two LinearLayouts, titleLayout
 * and countLayout. A subclass maps the four views from its layout and passes them in constructor
 * order, and each is kept in a final field.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {

  public final TextView titleText;

  public final TextView countText;

  public final LinearLayout titleLayout;

  public final LinearLayout countLayout;

  public TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView countText, LinearLayout titleLayout, LinearLayout countLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.countText = countText;
    this.titleLayout = titleLayout;
    this.countLayout = countLayout;
  }
}
