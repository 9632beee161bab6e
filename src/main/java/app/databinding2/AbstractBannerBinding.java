/*
 * Base binding that keeps a banner layout's single ImageView in a final field; a subclass finds
 * that view and passes it, with the root view and local field count.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractBannerBinding extends ViewDataBinding {

    public final ImageView banner;

    public AbstractBannerBinding(Object bindingComponent, View root, int localFieldCount,
                                 ImageView banner) {
        super(bindingComponent, root, localFieldCount);
        this.banner = banner;
    }
}
