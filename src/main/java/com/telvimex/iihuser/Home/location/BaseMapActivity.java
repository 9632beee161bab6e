/*
 * Base for map screens: it forwards the activity lifecycle to a MapView so the map's own create,
 * resume, pause, save and destroy steps run with the activity's. Subclasses supply the view and
 * the map through initMap, which onCreate calls after the parent setup and before the map view's
 * onCreate.
 */
package com.telvimex.iihuser.Home.location;

import android.os.Bundle;
import android.os.PersistableBundle;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.telvimex.iihuser.base.BaseActivity;

/**
 * 地图基类
 *
 */
public abstract class BaseMapActivity extends BaseActivity {
    public MapView baseMapView;
    public AMap aMap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 必须要写
        initMap();
        // initMap must have set baseMapView by now, or this call throws a NullPointerException.
        baseMapView.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        baseMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // 必须要写
        baseMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 必须要写
        baseMapView.onResume();
    }

    /**
     * Called once from onCreate; implementations must assign baseMapView and aMap.
     */
    public abstract void initMap();

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 必须要写
        baseMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // 必须要写
        baseMapView.onSaveInstanceState(outState);
    }
}
