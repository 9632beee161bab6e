/*
 * Abstract binding for a search list page, holding a search icon, a label_bg RelativeLayout, two
 * TextViews, a TitleBar, a RecyclerView and a SmartRefreshLayout. The constructor assigns each
 * passed view to its field.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iihuser.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class SearchListBaseBinding extends ViewDataBinding {

  public final ImageView iconSearch;

  public final RelativeLayout labelBg;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public final TitleBar titleBar;

  public final TextView tvLabel;

  public final TextView tvX;

  /**
   * tvLabel and tvX are both TextViews, so swapping them at the call site compiles and quietly
   * exchanges the fields.
   */
  public SearchListBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconSearch, RelativeLayout labelBg,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TitleBar titleBar,
      TextView tvLabel, TextView tvX) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconSearch = iconSearch;
    this.labelBg = labelBg;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.tvLabel = tvLabel;
    this.tvX = tvX;
  }
}
