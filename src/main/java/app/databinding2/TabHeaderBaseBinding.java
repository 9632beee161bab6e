/*
 * Holds the five views of a tab header in public final fields, filled once by the constructor from
 * a subclass that has found them.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the item_home_single_tab header: a tab title with its underline and a "more" link.
 */
public abstract class TabHeaderBaseBinding extends ViewDataBinding {
    public final LinearLayout moreLayout;
    public final TextView moreText;
    /**
     * The header's root view; SingleTabHeaderBinding clears its tag right after construction.
     */
    public final LinearLayout rootLayout;
    public final TextView tab1Text;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    public final View titleLine;

    public TabHeaderBaseBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout moreLayout, TextView moreText, LinearLayout rootLayout, TextView tab1Text
            , View titleLine) {
        super(bindingComponent, root, localFieldCount);
        this.moreLayout = moreLayout;
        this.moreText = moreText;
        this.rootLayout = rootLayout;
        this.tab1Text = tab1Text;
        this.titleLine = titleLine;
    }
}
