/*
 * Base binding for a price item that keeps a title TextView, a stroked text view for the price, a
 * package-name TextView and a ConstraintLayout container. A subclass maps the four views and
 * passes them in.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.telvimex.rtc.widget.StrokeColorText;

public abstract class StrokePriceBinding extends ViewDataBinding {

  public final TextView title;

  public final StrokeColorText price;

  public final TextView pkgName;

  public final ConstraintLayout container;

  public StrokePriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, StrokeColorText price, TextView pkgName, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.price = price;
    this.pkgName = pkgName;
    this.container = container;
  }
}
