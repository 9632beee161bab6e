/*
 * Abstract base holding twelve public final view references: a guide line, an icon, three text
 * views, two RecyclerViews, a HospitalTabView, and four linear containers. A subclass supplies
 * views already found in the inflated layout. This class only stores them once the ViewDataBinding
 * constructor has run and never reassigns them.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iihuser.view.HospitalTabView;

public abstract class HospitalDetailBaseBinding extends ViewDataBinding {
    public final View guideLine;
    public final ImageView moreIcon;
    public final RecyclerView doctorsList;
    public final RecyclerView modulesList;
    public final HospitalTabView tabView;
    public final LinearLayout titleBar;
    public final TextView firstText;
    public final TextView moreText;
    public final TextView nameText;
    public final LinearLayoutCompat contentView;
    public final LinearLayout moreContainer;
    public final LinearLayoutCompat noDataView;
    /**
     * _localFieldCount goes straight to ViewDataBinding and sets how many observable fields it
     * tracks; the subclass shown here passes 0. The remaining arguments are stored in the order
     * given, so a subclass must pass each view in exactly this order.
     */
    public HospitalDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View guideLine
        , ImageView moreIcon
        , RecyclerView doctorsList
        , RecyclerView modulesList
        , HospitalTabView tabView
        , LinearLayout titleBar
        , TextView firstText
        , TextView moreText
        , TextView nameText
        , LinearLayoutCompat contentView
        , LinearLayout moreContainer
        , LinearLayoutCompat noDataView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideLine = guideLine;
        this.moreIcon = moreIcon;
        this.doctorsList = doctorsList;
        this.modulesList = modulesList;
        this.tabView = tabView;
        this.titleBar = titleBar;
        this.firstText = firstText;
        this.moreText = moreText;
        this.nameText = nameText;
        this.contentView = contentView;
        this.moreContainer = moreContainer;
        this.noDataView = noDataView;
    }
}
