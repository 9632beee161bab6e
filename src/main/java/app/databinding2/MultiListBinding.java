/*
 * Abstract binding that stores the views of a two-list layout: two RecyclerViews, title and
 * subtitle TextViews, an icon, two RelativeLayouts and four more TextViews. It only assigns what a
 * subclass passes in.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MultiListBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;

  public final TextView tvTitle;

  public final ImageView ivIcon;

  public final RecyclerView secondRecyclerView;

  public final TextView tvSubtitle;

  public final RelativeLayout layoutA;

  public final RelativeLayout layoutB;

  public final TextView tvFirst;

  public final TextView tvSecond;

  public final TextView tvThird;

  public final TextView tvFourth;

  /**
   * recyclerView and secondRecyclerView share a type, as do layoutA and layoutB and all six
   * TextViews, so the caller's argument order alone decides which view lands in which field.
   */
  public MultiListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView tvTitle, ImageView ivIcon, RecyclerView secondRecyclerView,
      TextView tvSubtitle, RelativeLayout layoutA, RelativeLayout layoutB, TextView tvFirst,
      TextView tvSecond, TextView tvThird, TextView tvFourth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.ivIcon = ivIcon;
    this.secondRecyclerView = secondRecyclerView;
    this.tvSubtitle = tvSubtitle;
    this.layoutA = layoutA;
    this.layoutB = layoutB;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.tvFourth = tvFourth;
  }
}
