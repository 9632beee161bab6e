package app.health.uikit.banner.holder;

import android.content.Context;
import android.view.View;

/**
 * Makes and fills the view of one ConvenientBanner page.
 */
public interface HolderCreator<T> {

    View createView(Context context);

    void updateView(Context context, int position, T data);
}
