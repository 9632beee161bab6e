/*
 * Abstract binding for a row with an icon, label, value and arrow inside a RelativeLayout and a
 * LinearLayout; the constructor receives six views but fills eight fields, because one TextView
 * backs three of them.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseImageTextBinding extends ViewDataBinding {

    public final ImageView arrowImage;

    public final ImageView iconImage;

    public final TextView labelText;

    public final RelativeLayout leftLayout;

    public final LinearLayout rootLayout;

    public final TextView valueText;

    /**
     * tvTitle and title are both the title view (toolbar_tvTitle), the same view as valueText;
     * screens use either name.
     */
    public final TextView tvTitle;

    public final TextView title;

    /**
     * The first ImageView is iconImage and the second arrowImage; the first TextView is labelText.
     * Changing which argument feeds valueText, tvTitle or title must be done for all three, or
     * they stop naming one view.
     */
    public BaseImageTextBinding(Object obj, View view, int i, ImageView imageView, RelativeLayout relativeLayout, LinearLayout linearLayout, ImageView imageView2, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.iconImage = imageView;
        this.leftLayout = relativeLayout;
        this.rootLayout = linearLayout;
        this.arrowImage = imageView2;
        this.labelText = textView;
        this.valueText = textView2;
        this.tvTitle = textView2;
        this.title = textView2;
    }
}
