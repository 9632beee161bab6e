/*
 * Abstract binding for a package card that stores its image, name, price and symbol views and the
 * card ConstraintLayout, plus the binding of an included tab layout, which it registers as its
 * child.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PackageCardBaseBinding extends ViewDataBinding {
    public final ImageView ivBg;
    public final TextView tvPkgName;
    public final TextView tvPrice;
    public final TextView tvSimbol;
    public final ConstraintLayout viewPkg;
    public final TabHeaderBaseBinding itemHomeSingleTab;
public PackageCardBaseBinding(Object bindingComponent, View root, int localFieldCount
          , ImageView ivBg
          , TextView tvPkgName
          , TextView tvPrice
          , TextView tvSimbol
          , ConstraintLayout viewPkg
          , TabHeaderBaseBinding itemHomeSingleTab
        ) {
        super(bindingComponent, root, localFieldCount);
        this.ivBg = ivBg;
        this.tvPkgName = tvPkgName;
        this.tvPrice = tvPrice;
        this.tvSimbol = tvSimbol;
        this.viewPkg = viewPkg;
        this.itemHomeSingleTab = itemHomeSingleTab;
// setContainedBinding links the tab binding to this one, so rebind requests from the tab are
// handled through this card's binding.
setContainedBinding(this.itemHomeSingleTab);
}
}
