/*
 * Lets the user pick a location on a map and returns it to the caller. On create the map is taken
 * from the bound view and location permission is checked; once it is granted, a single location
 * fix centres the map, drops a marker with the address, and hands the coordinates and city to
 * SearchListFragment, which unlocks search. A tapped search result replaces the marker and moves
 * the map to it. The confirm button returns the marker's latitude, longitude and snippet as lat,
 * lon and title with RESULT_OK.
 */
package com.telvimex.iihuser.Home.location;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.core.app.ActivityCompat;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.mobile.quinox.utils.LogUtil;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.PoiItem;
import com.telvimex.iihuser.R;

import app.poi.search.LocationPermissionChecker;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择位置界面
 */

public class SelectLocationActivity extends BaseMapActivity implements
        AMapLocationListener,
        AMap.OnCameraChangeListener,
        AMap.OnMarkerClickListener
{
    /**
     * Passed to requestPermissions when location access is missing.
     */
    public static final int REQUEST_CODE = 201;

    @BindView(R.id.map_view)
    public MapView mapView;
    @BindView(R.id.tvSearch)
    public TextView tvSearch;
    @BindView(R.id.etSearch)
    public EditText etSearch;
    @BindView(R.id.search_click)
    public LinearLayout searchClick;
    @BindView(R.id.viewBottom)
    public View viewBottom;


    //定位客户端
    public AMapLocationClient mLocationClient = null;
    /**
     * Map centre at the last counted camera move; null until the first camera change finishes.
     */
    public LatLng lastCenter;

    /**
     * The single marker currently shown; addMarker replaces it and the confirm button reads its
     * position and snippet.
     */
    public Marker marker;
    public PoiItem selectedItem;
    public List<Marker> markers = new ArrayList<>();

    public SearchListFragment searchFragment;
    public FragmentManager fragmentManager;


    @Override
    public int getLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    public void initMap() {
        // initMap runs inside BaseMapActivity.onCreate, so mapView must already be bound by then;
        // the permission check, and with it locating, starts here, before initView.
        baseMapView = mapView;
        aMap = mapView.getMap();
        checkLocationPermission();
    }
    public void initView() {
        searchFragment = new SearchListFragment();
        fragmentManager = getSupportFragmentManager();
        // The listener returns false in all cases, so the editor's default action handling still
        // runs; an empty keyword shows a toast and starts no search.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                hideKeyboard2(this);
                String searchStr = etSearch.getText().toString().trim();
                if (checkNotEmpty(searchStr, "请输入关键词")) return false;
                searchFragment.startSearch(searchStr);
            }
            return false;
        });
        // Callers can pass showSearch as true to open with the search list already shown.
        boolean showSearch = getIntent().getBooleanExtra("showSearch", false);
        if (showSearch) {
            toggleSearchFragment(true);
        }
    }

    /**
     * Called from a tapped search row: the list closes, the marker moves to the item with its
     * snippet as label, and the camera follows at zoom 16.
     */
    public void goItemAndClose(PoiItem item) {
        hideSearchOrFinish();
        addMarker(item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude(), item.getSnippet());
        moveToPoi(item);
    }

    /**
     * 移动地图到选中的位置
     */
    public final void moveToPoi(PoiItem item) {
        selectedItem = item;
        double longitude = item.getLatLonPoint().getLongitude();
        double latitude = item.getLatLonPoint().getLatitude();
        LatLng latLng = new LatLng(latitude, longitude);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16.0F));
    }

    public final void hideSearchOrFinish() {
        // When the search list is showing, the back key, the toolbar back button and a chosen row
        // all close it and restore the plain search label; otherwise the activity finishes, with
        // no result set here.
        if (searchFragment.isAdded() && searchFragment.isVisible()) {
            hideKeyboard2(this);
            toggleSearchFragment(false);
            tvSearch.setVisibility(View.VISIBLE);
            etSearch.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        hideSearchOrFinish();
    }

    /**
     * 检查位置权限
     */
    public final void checkLocationPermission() {
        LocationPermissionChecker locationPermissionChecker = new LocationPermissionChecker(getApplication());
        // Without the permissions the request is sent and locating waits for
        // onRequestPermissionsResult; with them locating starts at once.
        if (locationPermissionChecker.anyPermissionDenied(LocationPermissionChecker.REQUIRED_PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, LocationPermissionChecker.REQUIRED_PERMISSIONS, REQUEST_CODE);
        } else {
            //去定位
            startLocating();
        }
    }

    /**
     * 去定位
     */
    public final void startLocating() {
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置单次定位
        mLocationOption.setOnceLocation(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();

        // Camera, marker and map click listeners are installed only here, so without location
        // permission camera moves never reach onCameraChangeFinish.
        aMap.setOnCameraChangeListener(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnMapClickListener(latLng -> LogUtil.e("test", "lat:" + latLng.latitude + "  lon:" + latLng.longitude));

    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // The first finished camera move always records the centre; later ones count only when the
        // new centre is more than 600 metres from the recorded one, e.g. a 450 m pan is ignored,
        // while a further 200 m pan the same way (650 m total) calls onCenterChanged.
        if (lastCenter == null) {
            onCenterChanged(lastCenter = new LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude));
        } else {
            float v = AMapUtils.calculateLineDistance(cameraPosition.target, lastCenter);
            if (v > 600) {
                onCenterChanged(lastCenter = cameraPosition.target);
            }
        }

    }

    public final void onCenterChanged(LatLng target) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs after the map setup in super.onCreate and creates searchFragment.
        initView();
    }

    @Override
    public void onDestroy() {
        // The location client exists only if locating started, so it is stopped and released only
        // then.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result decides; an empty array, as for a cancelled request, does nothing,
        // and a denial only shows a toast, leaving the map without a location.
        if (grantResults.length > 0) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.showToast("需要获取位置权限，是否继续？");
            } else {
                startLocating();
            }
        }
    }

    /**
     * 根据提供的地址信息，在地图上添加标记
     */
    public final void addMarker(double latitude, double longitude, String address) {
        // Only one marker is shown at a time: the previous one is removed from the map and
        // destroyed before the new one is added.
        if (marker != null) {
            marker.remove();
            marker.destroy();
        }
        LatLng latlng = new LatLng(latitude, longitude);
        MarkerOptions options = new MarkerOptions();
        // The marker icon is rendered from an inflated view carrying the address text, so the
        // label shows on the map without an info window.
        options.icon(BitmapDescriptorFactory.fromView(getBitmapView(this, address)));
        options.draggable(false);//设置是否可拖拽
        options.position(latlng);
        options.snippet(address);
        marker = aMap.addMarker(options);
        marker.setObject(address);
        markers.add(marker);
    }

    public static View getBitmapView(final Context context, final String text) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_info_window_dot, null);
        TextView textView = view.findViewById(R.id.tv);
        textView.setText(text);
        return view;
    }


    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    public final boolean checkNotEmpty(String str, String msg) {
        if (TextUtils.isEmpty(str)) {
            ToastUtil.showToast(msg);
            return true;
        }
        return false;
    }

    //隐藏软键盘
    public final void hideKeyboard2(Activity activity) {
        // peekDecorView returns null if the window has no decor view yet, in which case there is
        // nothing to hide.
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public final void toggleSearchFragment(boolean show) {
        if (show) {
            // The fragment is added once under the tag SEARCH_FRAG into fragment_inflate; later
            // calls only show or hide it, so its list and page state survive.
            // commitAllowingStateLoss lets the change go through even after state has been saved.
            if (!searchFragment.isAdded()) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(R.id.fragment_inflate, searchFragment, "SEARCH_FRAG");
                transaction.commitAllowingStateLoss();
            } else {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.show(searchFragment);
                transaction.commitAllowingStateLoss();
            }

        } else if (searchFragment.isAdded()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.hide(searchFragment);
            transaction.commitAllowingStateLoss();
        }
    }

    //显示软键盘
    public final void showKeyboard(Context context, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }


    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Error code 0 means a successful fix; anything else is dropped without a message.
        if (amapLocation == null || amapLocation.getErrorCode() != 0) {
            return;
        }
        LatLng latLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
        addMarker(amapLocation.getLatitude(), amapLocation.getLongitude(), amapLocation.getAddress());
        // Giving the fragment a location is what lets the search button open the list; the city
        // narrows later searches.
        searchFragment.setLocation(latLng.longitude, latLng.latitude);
        searchFragment.setCity(amapLocation.getCity());

    }

    @OnClick({R.id.bottom_view, R.id.search_click, R.id.toolbar_ivBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_ivBack:
                //返回键
                hideSearchOrFinish();
                break;
            case R.id.search_click:
                // Search opens only after a location fix; a tap while the edit box is already
                // showing does nothing more.
                boolean invalid = !searchFragment.hasLocation();
                if (showErrorIf(invalid, "正在查找位置,请稍后")) return;
                if (tvSearch.getVisibility() == View.VISIBLE) {
                    tvSearch.setVisibility(View.GONE);
                    etSearch.setVisibility(View.VISIBLE);
                    toggleSearchFragment(true);
                    showKeyboard(this, etSearch);
                }
                break;
            case R.id.bottom_view:
                // Without a marker nothing is returned; the result carries the marker's position
                // and snippet, so it reflects either the located address or the last tapped search
                // row.
                if (showErrorIf(marker == null, "请选择位置")) return;
                LatLng position = marker.getPosition();
                double lat = position.latitude;
                double lng = position.longitude;
                Intent intent = new Intent();
                intent.putExtra("lat", lat);
                intent.putExtra("lon", lng);
                intent.putExtra("title", marker.getSnippet());
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    public final boolean showErrorIf(boolean invalid, String hint) {
        if (invalid) {
            ToastUtil.showToast(hint);
        }
        return invalid;
    }
}
