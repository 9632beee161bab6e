/*
 * Base binding holding a RecyclerView and the binding of an included tool bar layout.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolBarListBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;

  public final BaseImageTextBinding toolBar;

  public ToolBarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, BaseImageTextBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
    // Registering toolBar as contained routes its rebind requests to this binding instead of
    // letting it schedule its own.
    this.setContainedBinding(this.toolBar);
  }
}
