package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Base for the app_tool_bar layout, as seen by screens that include it and set its title through
 * BaseImageTextBinding's tvTitle.
 */
public abstract class AppToolBarBinding extends BaseImageTextBinding {
    public AppToolBarBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconImage,
            RelativeLayout leftLayout, LinearLayout rootLayout, ImageView arrowImage, TextView labelText,
            TextView valueText) {
        super(bindingComponent, root, localFieldCount, iconImage, leftLayout, rootLayout, arrowImage, labelText, valueText);
    }
}
