/*
 * Abstract binding for a layout with a TagFlowLayout, title and subtitle texts, a footer and a
 * divider; a subclass resolves the views and the constructor stores them after initialising
 * ViewDataBinding with the root.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class BaseFlowTagBinding extends ViewDataBinding {

    public final View divider;

    public final LinearLayoutCompat footerLayout;

    public final TagFlowLayout tagFlow;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * The two View parameters differ in role: view is the root given to super, while view2 is kept
     * as divider.
     */
    public BaseFlowTagBinding(Object obj, View view, int i, TagFlowLayout tagFlowLayout, TextView textView, TextView textView2, LinearLayoutCompat linearLayoutCompat, View view2) {
        super(obj, view, i);
        this.tagFlow = tagFlowLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.footerLayout = linearLayoutCompat;
        this.divider = view2;
    }
}
