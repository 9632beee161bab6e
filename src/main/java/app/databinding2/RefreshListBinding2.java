/*
 * Abstract binding that stores a RecyclerView and a SwipeRefreshLayout; the constructor only
 * assigns the two views, taken in list-then-refresh order, from a subclass.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshListBinding2 extends ViewDataBinding {

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  public RefreshListBinding2(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
