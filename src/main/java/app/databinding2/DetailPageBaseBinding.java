/*
 * Holds the item_home_top_order views as final fields, set once by the subclass constructor.
 * Besides plain views, it owns one nested binding that it registers with data binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the item_home_top_order layout. countingTimeBinding is the included view_counting_time
 * binding and countingTimeContainer the view that holds it.
 */
public abstract class DetailPageBaseBinding extends ViewDataBinding {
    public final RecyclerView rvProduct;
    public final TextView tvAddr;
    public final TextView tvAddrName;
    public final TextView tvLeaveTimeName;
    public final TextView tvName;
    public final TextView tvTime;
    public final TextView tvTimeName;
    public final TextView tvTitle;
    public final LinearLayout viewBottom;
    public final AbstractStatsBinding countingTimeBinding;
    public final LinearLayout countingTimeContainer;

    /**
     * The last two parameters are the nested binding and its container view. The rest map one to
     * one onto the fields of the same name.
     */
    public DetailPageBaseBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView rvProduct, TextView tvAddr, TextView tvAddrName, TextView tvLeaveTimeName
            , TextView tvName, TextView tvTime, TextView tvTimeName, TextView tvTitle
            , LinearLayout viewBottom, AbstractStatsBinding countingTimeBinding, LinearLayout countingTimeContainer) {
        super(bindingComponent, root, localFieldCount);
        this.rvProduct = rvProduct;
        this.tvAddr = tvAddr;
        this.tvAddrName = tvAddrName;
        this.tvLeaveTimeName = tvLeaveTimeName;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.tvTimeName = tvTimeName;
        this.tvTitle = tvTitle;
        this.viewBottom = viewBottom;
        this.countingTimeBinding = countingTimeBinding;
        // setContainedBinding records this binding as the nested binding's container. A request to
        // execute the nested binding's pending bindings is then routed through this binding.
        setContainedBinding(this.countingTimeBinding);
        this.countingTimeContainer = countingTimeContainer;
    }
}
