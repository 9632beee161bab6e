/*
 * Base binding for a product detail layout that holds thirty-two view references as final fields:
 * twelve ImageViews, eight TextViews, three StrokeColorText views, five constraint layouts and
 * four frame layouts. It does no binding work of its own. A subclass finds each view in the
 * inflated layout and passes it to the constructor, which stores every argument once in the field
 * of the same name.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.telvimex.rtc.widget.StrokeColorText;

public abstract class AbstractProductDetailBinding extends ViewDataBinding {

    /**
     * The numbered fields carry no role in their names; which view each one holds depends only on
     * what a subclass passes in its position.
     */
    public final ImageView ivImage1;
    
    public final ImageView ivImage2;
    
    public final ImageView ivImage3;
    
    public final ImageView ivImage4;
    
    public final ImageView ivImage5;
    
    public final ImageView ivImage6;
    
    public final ImageView ivImage7;
    
    public final ImageView ivImage8;
    
    public final ImageView ivImage9;
    
    public final ImageView ivImage10;
    
    public final ImageView ivImage11;
    
    public final ImageView ivImage12;
    
    public final TextView tvText1;
    
    public final TextView tvText2;
    
    public final TextView tvText3;
    
    public final TextView tvText4;
    
    public final TextView tvText5;
    
    public final TextView tvText6;
    
    public final TextView tvText7;
    
    public final TextView tvText8;
    
    /**
     * Typed as StrokeColorText, so a subclass must pass views of that widget class here for its
     * casts to succeed.
     */
    public final StrokeColorText textStroke1;
    
    public final StrokeColorText textStroke2;
    
    public final StrokeColorText textStroke3;
    
    public final ConstraintLayout layout1;
    
    public final ConstraintLayout layout2;
    
    public final FrameLayout frame1;
    
    public final ConstraintLayout layout3;
    
    public final ConstraintLayout layout4;
    
    public final FrameLayout frame2;
    
    public final FrameLayout frame3;
    
    public final FrameLayout frame4;
    
    public final ConstraintLayout layout5;

    /**
     * The thirty-two views follow the base arguments in a fixed order, and the layout and frame
     * arguments interleave (layout1, layout2, frame1, layout3, layout4, frame2 to frame4, layout5)
     * rather than being grouped by type. Same-typed arguments can be swapped without a compile
     * error, so a subclass must pass them in exactly this order for each field to point at the
     * intended view.
     */
    public AbstractProductDetailBinding(Object bindingComponent, View root, int localFieldCount,
                                        ImageView ivImage1, ImageView ivImage2, ImageView ivImage3, ImageView ivImage4, ImageView ivImage5, ImageView ivImage6, ImageView ivImage7, ImageView ivImage8, ImageView ivImage9, ImageView ivImage10, ImageView ivImage11, ImageView ivImage12, TextView tvText1, TextView tvText2, TextView tvText3, TextView tvText4, TextView tvText5, TextView tvText6, TextView tvText7, TextView tvText8, StrokeColorText textStroke1, StrokeColorText textStroke2, StrokeColorText textStroke3, ConstraintLayout layout1, ConstraintLayout layout2, FrameLayout frame1, ConstraintLayout layout3, ConstraintLayout layout4, FrameLayout frame2, FrameLayout frame3, FrameLayout frame4, ConstraintLayout layout5) {
        super(bindingComponent, root, localFieldCount);
        this.ivImage1 = ivImage1;
        this.ivImage2 = ivImage2;
        this.ivImage3 = ivImage3;
        this.ivImage4 = ivImage4;
        this.ivImage5 = ivImage5;
        this.ivImage6 = ivImage6;
        this.ivImage7 = ivImage7;
        this.ivImage8 = ivImage8;
        this.ivImage9 = ivImage9;
        this.ivImage10 = ivImage10;
        this.ivImage11 = ivImage11;
        this.ivImage12 = ivImage12;
        this.tvText1 = tvText1;
        this.tvText2 = tvText2;
        this.tvText3 = tvText3;
        this.tvText4 = tvText4;
        this.tvText5 = tvText5;
        this.tvText6 = tvText6;
        this.tvText7 = tvText7;
        this.tvText8 = tvText8;
        this.textStroke1 = textStroke1;
        this.textStroke2 = textStroke2;
        this.textStroke3 = textStroke3;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.frame1 = frame1;
        this.layout3 = layout3;
        this.layout4 = layout4;
        this.frame2 = frame2;
        this.frame3 = frame3;
        this.frame4 = frame4;
        this.layout5 = layout5;
    }
}
