/*
 * Base binding holding a layout's tab layout widget; a subclass finds the widget and passes it to
 * the constructor, which stores it in tabLayout.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.CommonTabLayout;

public abstract class CommonTabBinding extends ViewDataBinding {

  public final CommonTabLayout tabLayout;

  public CommonTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
  }
}
