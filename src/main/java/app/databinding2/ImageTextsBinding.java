/*
 * Abstract binding keeping an icon ImageView and three TextViews. The constructor stores them as
 * passed, and because the three TextView parameters share a type, swapping their order still
 * compiles but puts views in the wrong fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextsBinding extends ViewDataBinding {

  public final ImageView ivIcon;

  public final TextView tvTitle;

  public final TextView tvSubtitle;

  public final TextView tvValue;

  public ImageTextsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, TextView tvTitle, TextView tvSubtitle, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvValue = tvValue;
  }
}
