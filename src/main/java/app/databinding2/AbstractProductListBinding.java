/*
 * Base binding for a product list screen, holding final references to a button, two recycler
 * views, three text views, a frame layout, three linear layouts, a title line, a StrokeColorText
 * and an included tool bar binding. A subclass maps these from the layout and passes them in
 * order, and the constructor stores each one once. The tool bar is a binding in its own right
 * rather than a view.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.rtc.widget.StrokeColorText;

public abstract class AbstractProductListBinding extends ViewDataBinding {

    public final Button btnNext;
    
    public final LinearLayout container;
    
    public final RecyclerView cateList;
    
    public final RecyclerView productList;
    
    public final BaseImageTextBinding toolBar;
    
    public final TextView tvMore;
    
    public final TextView tvTab1;
    
    public final TextView tvTotalCount;
    
    public final FrameLayout search;
    
    public final View titleLine;
    
    public final LinearLayout more;
    
    public final LinearLayout searchView;
    
    public final StrokeColorText toggle;

    /**
     * The three LinearLayout arguments (container, more, searchView) and the three TextView
     * arguments share types, so position is the only thing tying each argument to its field.
     */
    public AbstractProductListBinding(Object bindingComponent, View root, int localFieldCount,
                                      Button btnNext, LinearLayout container, RecyclerView cateList, RecyclerView productList, BaseImageTextBinding toolBar, TextView tvMore, TextView tvTab1, TextView tvTotalCount, FrameLayout search, View titleLine, LinearLayout more, LinearLayout searchView, StrokeColorText toggle) {
        super(bindingComponent, root, localFieldCount);
        this.btnNext = btnNext;
        this.container = container;
        this.cateList = cateList;
        this.productList = productList;
        this.toolBar = toolBar;
        // Register the included tool bar binding as a child of this one
        setContainedBinding(toolBar);
        this.tvMore = tvMore;
        this.tvTab1 = tvTab1;
        this.tvTotalCount = tvTotalCount;
        this.search = search;
        this.titleLine = titleLine;
        this.more = more;
        this.searchView = searchView;
        this.toggle = toggle;
    }
}
