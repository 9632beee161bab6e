/*
 * Abstract binding for a category item that keeps seven resolved views in final fields; a subclass
 * builds the views and passes them in, and the constructor first hands the component, root view
 * and int to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseCategoryItemBinding extends ViewDataBinding {

    public final TextView cateNameText;

    public final ImageView coverImage;

    public final ConstraintLayout productLayout;

    public final ImageView selectImage;

    public final FrameLayout selectorLayout;

    public final TextView subTitleText;

    public final TextView titleText;

    /**
     * Order matters because both images and all three texts share a type: imageView becomes
     * coverImage and imageView2 selectImage, while the texts go to cateNameText, subTitleText and
     * titleText in turn.
     */
    public BaseCategoryItemBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, TextView textView3, ConstraintLayout constraintLayout, FrameLayout frameLayout) {
        super(obj, view, i);
        this.coverImage = imageView;
        this.selectImage = imageView2;
        this.cateNameText = textView;
        this.subTitleText = textView2;
        this.titleText = textView3;
        this.productLayout = constraintLayout;
        this.selectorLayout = frameLayout;
    }
}
