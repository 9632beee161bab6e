/*
 * Base binding for a member page that keeps final references to its buttons, avatar, top image,
 * recycler view, refresh layout, count and tab labels, title lines, bar layout and an included
 * tool bar binding. A subclass maps these from the inflated layout and hands them over
 * positionally, and the constructor stores each argument once in the field of the same name. The
 * tool bar is a binding of its own, not a view.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.rtc.widget.StrokeColorText;
import com.telvimex.uikit.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class AbstractMemberPageBinding extends ViewDataBinding {

    public final Button btnNext;
    
    public final StrokeColorText btnShareToNurse;
    
    public final View guideline;
    
    public final CircleImageView avatar;
    
    public final ImageView ivTopBg;
    
    public final RecyclerView recyclerView;
    
    public final SmartRefreshLayout refreshLayout;
    
    /**
     * The only field that is a binding rather than a view; its views come from an included layout.
     */
    public final BaseImageTextBinding toolBar;
    
    public final TextView tvMemberCount;
    
    public final TextView tvNewMemberCount;
    
    public final TextView tvNoData;
    
    public final TextView tvOrderCount;
    
    public final TextView tvTab1;
    
    public final TextView tvTab2;
    
    public final TextView tvUserName;
    
    public final View vTitleLine;
    
    public final View vTitleLine2;
    
    public final ConstraintLayout viewBar;

    /**
     * Arguments are positional and many share a type, seven TextViews and three plain Views among
     * them, so swapping two of the same type still compiles but points fields at the wrong views;
     * a subclass must keep exactly this order.
     */
    public AbstractMemberPageBinding(Object bindingComponent, View root, int localFieldCount,
                                     Button btnNext, StrokeColorText btnShareToNurse, View guideline, CircleImageView avatar, ImageView ivTopBg, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, BaseImageTextBinding toolBar, TextView tvMemberCount, TextView tvNewMemberCount, TextView tvNoData, TextView tvOrderCount, TextView tvTab1, TextView tvTab2, TextView tvUserName, View vTitleLine, View vTitleLine2, ConstraintLayout viewBar) {
        super(bindingComponent, root, localFieldCount);
        this.btnNext = btnNext;
        this.btnShareToNurse = btnShareToNurse;
        this.guideline = guideline;
        this.avatar = avatar;
        this.ivTopBg = ivTopBg;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolBar = toolBar;
        // Register the included tool bar binding as a child of this one
        setContainedBinding(toolBar);
        this.tvMemberCount = tvMemberCount;
        this.tvNewMemberCount = tvNewMemberCount;
        this.tvNoData = tvNoData;
        this.tvOrderCount = tvOrderCount;
        this.tvTab1 = tvTab1;
        this.tvTab2 = tvTab2;
        this.tvUserName = tvUserName;
        this.vTitleLine = vTitleLine;
        this.vTitleLine2 = vTitleLine2;
        this.viewBar = viewBar;
    }
}
