/*
 * Abstract binding that stores the layout's ConvenientBanner in bannerView; a subclass resolves
 * the inflated views and passes the banner through this constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.telvimex.uikit.banner.ConvenientBanner;

public abstract class BannerBaseBinding extends ViewDataBinding {
    public final ConvenientBanner bannerView;
public BannerBaseBinding(Object bindingComponent, View root, int localFieldCount
          , ConvenientBanner bannerView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.bannerView = bannerView;
}
}
