/*
 * Base binding that keeps a FrameLayout, frame, and a title bar view, titleBar, for a layout; a
 * subclass maps both views and passes them to the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.telvimex.iihuser.view.FitTitleBar;

public abstract class FrameTitleBarBinding extends ViewDataBinding {

  public final FrameLayout frame;

  public final FitTitleBar titleBar;

  public FrameTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, FitTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.titleBar = titleBar;
  }
}
