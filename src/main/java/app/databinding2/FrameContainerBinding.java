/*
 * Abstract binding that stores one FrameLayout as frameContainer; a concrete subclass casts it
 * from its mapped view array and passes it with the root.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBinding extends ViewDataBinding {

  public final FrameLayout frameContainer;

  public FrameContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
  }
}
