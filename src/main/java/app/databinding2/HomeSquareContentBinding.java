/*
 * Holds direct references to the views of a grid of home-screen cells so code can reach them
 * without lookups. A subclass finds the views and hands them to the single constructor, which
 * stores each one in a public final field. Nothing here observes data: the superclass receives
 * only the component, the root and the local field count.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the home_square_content layout: eight cells named after their view ids.
 */
public abstract class HomeSquareContentBinding extends ViewDataBinding {
    /**
     * Final and assigned only in the constructor, so each field refers to the same view for the
     * whole life of the binding.
     */
    public final ImageView ivBg1;
    public final ImageView ivBg2;
    public final ImageView ivBg4;
    public final ImageView ivBg5;
    public final ImageView ivBg6;
    public final ImageView ivBg7;
    public final ImageView ivBgParent1;
    public final ImageView ivBgParent2;
    public final ImageView ivIcon1;
    public final ImageView ivIcon2;
    public final ImageView ivIcon4;
    public final ImageView ivIcon5;
    public final TextView tv1;
    public final TextView tv2;
    public final TextView tv3;
    public final TextView tv4;
    public final TextView tv5;
    public final TextView tv6;
    public final TextView tv7;
    public final TextView tv8;
    /**
     * view1, view2, view4 and view5 are ConstraintLayouts, while view3, view6, view7 and view8 are
     * FrameLayouts. Code that casts a cell or adds children to it must respect that cell's type.
     */
    public final ConstraintLayout view1;
    public final ConstraintLayout view2;
    public final FrameLayout view3;
    public final ConstraintLayout view4;
    public final ConstraintLayout view5;
    public final FrameLayout view6;
    public final FrameLayout view7;
    public final FrameLayout view8;
    public final ConstraintLayout rootLayout;

    /**
     * Arguments are matched to fields by position. A caller that swaps two views of the same type
     * gets no error but binds the wrong view.
     */
    public HomeSquareContentBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView ivBg1, ImageView ivBg2, ImageView ivBg4, ImageView ivBg5, ImageView ivBg6
            , ImageView ivBg7, ImageView ivBgParent1, ImageView ivBgParent2, ImageView ivIcon1
            , ImageView ivIcon2, ImageView ivIcon4, ImageView ivIcon5, TextView tv1, TextView tv2
            , TextView tv3, TextView tv4, TextView tv5, TextView tv6, TextView tv7, TextView tv8
            , ConstraintLayout view1, ConstraintLayout view2, FrameLayout view3, ConstraintLayout view4
            , ConstraintLayout view5, FrameLayout view6, FrameLayout view7, FrameLayout view8
            , ConstraintLayout rootLayout) {
        // localFieldCount sizes the superclass's table of observable-field listeners; a subclass
        // that observes nothing passes 0.
        super(bindingComponent, root, localFieldCount);
        this.ivBg1 = ivBg1;
        this.ivBg2 = ivBg2;
        this.ivBg4 = ivBg4;
        this.ivBg5 = ivBg5;
        this.ivBg6 = ivBg6;
        this.ivBg7 = ivBg7;
        this.ivBgParent1 = ivBgParent1;
        this.ivBgParent2 = ivBgParent2;
        this.ivIcon1 = ivIcon1;
        this.ivIcon2 = ivIcon2;
        this.ivIcon4 = ivIcon4;
        this.ivIcon5 = ivIcon5;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv6 = tv6;
        this.tv7 = tv7;
        this.tv8 = tv8;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        this.view7 = view7;
        this.view8 = view8;
        this.rootLayout = rootLayout;
    }
}
