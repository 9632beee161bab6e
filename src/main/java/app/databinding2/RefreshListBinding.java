/*
 * Base binding for a list screen that keeps a RecyclerView, a pull-to-refresh layout, a title bar,
 * a divider view and a LinearLayout container. A subclass maps these views from its layout and
 * passes them to the constructor, which stores each in a final field.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iihuser.view.FitTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class RefreshListBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public final FitTitleBar titleBar;

  public final View divider;

  public final LinearLayout container;

  public RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, FitTitleBar titleBar,
      View divider, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.divider = divider;
    this.container = container;
  }
}
