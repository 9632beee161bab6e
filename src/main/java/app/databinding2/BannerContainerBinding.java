/*
 * Abstract binding holding one ConvenientBanner as bannerView; a concrete subclass casts it from
 * its mapped view array and passes it here with the root.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.telvimex.uikit.banner.ConvenientBanner;

public abstract class BannerContainerBinding extends ViewDataBinding {

  public final ConvenientBanner bannerView;

  public BannerContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConvenientBanner bannerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
  }
}
