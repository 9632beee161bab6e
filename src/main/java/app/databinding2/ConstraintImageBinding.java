/*
 * Abstract binding that keeps a ConstraintLayout and an ImageView from an inflated layout; the
 * constructor stores each view passed in, and a subclass supplies them in parameter order.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintImageBinding extends ViewDataBinding {

  public final ConstraintLayout constraintRoot;

  public final ImageView ivImage;

  public ConstraintImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintRoot, ImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintRoot = constraintRoot;
    this.ivImage = ivImage;
  }
}
