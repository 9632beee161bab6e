/*
 * Abstract base that keeps five public final views: a frame container, a map view, a
 * NestedScrollView, a CardView and a FitViewPager. A subclass passes in the views it found, and
 * the constructor stores them once after ViewDataBinding is built.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.TextureMapView;
import com.telvimex.iihuser.ui.widget.FitViewPager;

public abstract class MapFragmentBaseBinding extends ViewDataBinding {
    public final FrameLayout fragmentInflate;
    public final TextureMapView mapView;
    public final NestedScrollView scrollView;
    public final CardView viewNoData;
    public final FitViewPager viewPager;
    /**
     * The views are stored in the order given, so a subclass must pass them in exactly this order.
     */
    public MapFragmentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout fragmentInflate
        , TextureMapView mapView
        , NestedScrollView scrollView
        , CardView viewNoData
        , FitViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentInflate = fragmentInflate;
        this.mapView = mapView;
        this.scrollView = scrollView;
        this.viewNoData = viewNoData;
        this.viewPager = viewPager;
    }
}
