/*
 * Holds the item_home_special views as final fields under positional names, mapped from parameters
 * named after the layout ids. The subclass passes them once, and nothing here changes them.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.telvimex.rtc.widget.StrokeColorText;

/**
 * Base for the item_home_special layout: eight cells, each with an icon, a name and a description,
 * and three level flags. contentLayout is the root ConstraintLayout, also kept as rootLayout.
 */
public abstract class HomeOverviewBaseBinding extends ViewDataBinding {
    public final Guideline guideline;
    public final ImageView arrowIcon;
    public final ImageView bannerImage;
    /**
     * The icon fields follow cell order, not parameter names. ivBg1 and ivBg2 are the first two
     * and ivBgParent1 is the third. ivBg4 to ivBg7 are the fourth to seventh, and ivBgParent2 is
     * the eighth; there is no ivBg3 or ivBg8.
     */
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final ImageView fourthIcon;
    public final ImageView fifthIcon;
    public final ImageView sixthIcon;
    public final ImageView seventhIcon;
    public final ImageView eighthIcon;
    /**
     * moreBg keeps its parameter name and is a StrokeColorText, the same type as the three flags.
     */
    public final StrokeColorText moreBg;
    /**
     * Each cell's name view is tvN and its description view is tvNl2, so tv3 is thirdNameText and
     * tv3l2 is thirdDescText.
     */
    public final TextView firstNameText;
    public final TextView firstDescText;
    public final TextView secondNameText;
    public final TextView secondDescText;
    public final TextView thirdNameText;
    public final TextView thirdDescText;
    public final TextView fourthNameText;
    public final TextView fourthDescText;
    public final TextView fifthNameText;
    public final TextView fifthDescText;
    public final TextView sixthNameText;
    public final TextView sixthDescText;
    public final TextView seventhNameText;
    public final TextView seventhDescText;
    public final TextView eighthNameText;
    public final TextView eighthDescText;
    public final TextView moreText;
    /**
     * The flags come from vDot6, vDot7 and vDot8 in that order, so vDot6 is the first flag.
     */
    public final StrokeColorText firstFlagView;
    public final StrokeColorText secondFlagView;
    public final StrokeColorText thirdFlagView;
    /**
     * Both fields receive the same rootLayout argument, so a change made through one shows through
     * the other.
     */
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout rootLayout;

    /**
     * There are 33 view parameters after localFieldCount, and the subclass must pass them in
     * exactly this order. Neighbouring parameters share types, so a swap would still compile and
     * would silently put the wrong view in a field.
     */
    public HomeOverviewBaseBinding(Object bindingComponent, View root, int localFieldCount
            , Guideline guideLinePercent, ImageView ivArrow, ImageView ivBanner, ImageView ivBg1
            , ImageView ivBg2, ImageView ivBg4, ImageView ivBg5, ImageView ivBg6, ImageView ivBg7
            , ImageView ivBgParent1, ImageView ivBgParent2, StrokeColorText moreBg
            , TextView tv1, TextView tv1l2, TextView tv2, TextView tv2l2, TextView tv3, TextView tv3l2
            , TextView tv4, TextView tv4l2, TextView tv5, TextView tv5l2, TextView tv6, TextView tv6l2
            , TextView tv7, TextView tv7l2, TextView tv8, TextView tv8l2, TextView tvMore
            , StrokeColorText vDot6, StrokeColorText vDot7, StrokeColorText vDot8, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.guideline = guideLinePercent;
        this.arrowIcon = ivArrow;
        this.bannerImage = ivBanner;
        this.firstIcon = ivBg1;
        this.secondIcon = ivBg2;
        this.thirdIcon = ivBgParent1;
        this.fourthIcon = ivBg4;
        this.fifthIcon = ivBg5;
        this.sixthIcon = ivBg6;
        this.seventhIcon = ivBg7;
        this.eighthIcon = ivBgParent2;
        this.moreBg = moreBg;
        this.firstNameText = tv1;
        this.firstDescText = tv1l2;
        this.secondNameText = tv2;
        this.secondDescText = tv2l2;
        this.thirdNameText = tv3;
        this.thirdDescText = tv3l2;
        this.fourthNameText = tv4;
        this.fourthDescText = tv4l2;
        this.fifthNameText = tv5;
        this.fifthDescText = tv5l2;
        this.sixthNameText = tv6;
        this.sixthDescText = tv6l2;
        this.seventhNameText = tv7;
        this.seventhDescText = tv7l2;
        this.eighthNameText = tv8;
        this.eighthDescText = tv8l2;
        this.moreText = tvMore;
        this.firstFlagView = vDot6;
        this.secondFlagView = vDot7;
        this.thirdFlagView = vDot8;
        this.contentLayout = rootLayout;
        this.rootLayout = rootLayout;
    }
}
