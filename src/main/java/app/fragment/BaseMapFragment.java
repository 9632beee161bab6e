package app.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.TextureMapView;

import app.presenter.BasePresenter;

/**
 * Base of the fragments that show an AMap map: the subclass hands over its map view, and the
 * fragment's lifecycle is passed on to it as the map SDK requires.
 */
public abstract class BaseMapFragment<T extends BasePresenter, V extends ViewDataBinding> extends BaseViewFragment<T, V> {
    public TextureMapView mapView;
    public Bundle savedState;

    public abstract TextureMapView createMapView();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
    }

    /**
     * Runs from onCreateView once the binding exists, so the map view can be looked up.
     */
    @Override
    public void initView() {
        mapView = createMapView();
        mapView.onCreate(savedState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null) mapView.onDestroy();
    }
}
