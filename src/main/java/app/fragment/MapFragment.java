/*
 * Fragment base that creates a TextureMapView in initView and forwards the fragment lifecycle to
 * it: create with the saved state, resume, save, pause and destroy.
 */
package app.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.TextureMapView;

import app.presenter.BasePresenter;

public abstract class MapFragment<T extends BasePresenter, V extends ViewDataBinding> extends BaseViewFragment<T, V> {
    public TextureMapView mapView;

    @Override
    public void initView() {
        // A subclass overriding initView must still set mapView, otherwise every forwarding call
        // below is skipped.
        mapView = createMapView();
    }

    public abstract TextureMapView createMapView();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The map is created in onActivityCreated, after initView has set mapView during
        // onCreateView.
        if (mapView != null) {
            mapView.onCreate(savedInstanceState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }
}
