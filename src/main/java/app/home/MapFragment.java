/*
 * Shows a map of nearby stores with a swipeable card pager under it and a child detail panel on
 * top. Startup checks location permission, takes one location fix, moves the camera there and asks
 * the presenter for the first page of stores near that fix. Each loaded page is appended to stores
 * and drawn as markers whose Integer tag is the store's index. Swiping the pager, or tapping a
 * marker (which pages the pager), calls focusStore to swap the chosen store's marker for a bold
 * one, and reaching the last card requests the next page. Tapping a card fades in the detail
 * fragment, which back hides again.
 */
package app.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.alipay.mobile.quinox.utils.LogUtil;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.telvimex.iihuser.R;
import com.telvimex.iihuser.model.response.HospitalModel;

import app.databinding2.MapFragmentBaseBinding;
import app.fragment.BaseMapFragment;
import app.home.adapter.MapBottomPagerAdapter;
import app.home.presenter.HomePresenter2;
import app.net.callback.StoreView;
import app.poi.search.LocationPermissionChecker;
import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MapFragment extends BaseMapFragment<HomePresenter2, MapFragmentBaseBinding>
        implements AMapLocationListener, AMap.OnCameraChangeListener,
        AMap.OnMarkerClickListener, StoreView {

    /**
     * Created in startLocation and released in onDestroy; null before location starts and after
     * destruction.
     */
    public AMapLocationClient locationClient = null;
    /**
     * Marker at the user's own position; each location update removes it and adds a new one rather
     * than moving it.
     */
    public Marker locationMarker;
    public MapBottomPagerAdapter storeAdapter;
    /**
     * Created lazily by showDetail, so it is null until the first card tap; onKeyBack checks for
     * that.
     */
    public StoreDetailFragment detailFragment;
    /**
     * Kept parallel to stores: slot i holds store i's plain marker, or null when that store had no
     * usable coordinates. While a store is focused, its slot still holds the plain marker even
     * though that marker has been removed from the map.
     */
    public List<Marker> storeMarkers = new ArrayList<>();
    public List<HospitalModel.ProductStoreListBean> stores = new ArrayList<>();
    /**
     * Parsed coordinates of the focused store, written by focusStore and read by
     * moveCameraToStore.
     */
    public double storeLatitude;
    public double storeLongitude;
    /**
     * Next page to request; starts at 1 and is incremented only after a non-empty page arrives, so
     * an empty page is requested again with the same number.
     */
    public int pageIndex = 1;
    /**
     * Once any store has been focused, later location fixes stop moving the camera to the user.
     */
    public boolean focusedOnStore;
    public AMap aMap;

    /**
     * Last location fix; requestNearbyStores dereferences it, so it must be set by
     * onLocationChanged before any store request.
     */
    public LatLng myLatLng;
    /**
     * Bold marker for the focused store, kept outside storeMarkers; its Integer tag is that
     * store's index.
     */
    public Marker selectedMarker;

    @Override
    public TextureMapView createMapView() {
        return mBinding.mapView;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

    }

    /**
     * Adds one plain marker per store in datas that has parseable coordinates and always appends
     * exactly datas.size() slots to storeMarkers. Stores whose latitude or longitude is empty, the
     * text "null", or not a number get no marker. positions records, for each accepted option, its
     * index in datas, so each marker can be mapped back to its store.
     */
    public final void addStoreMarkers(List<HospitalModel.ProductStoreListBean> datas) {
        ArrayList<MarkerOptions> list = new ArrayList<>();
        ArrayList<Integer> positions = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            HospitalModel.ProductStoreListBean store = datas.get(i);
            String latitude = store.getPartyLatitudeTo();
            String longitude = store.getPartyLongitudeTo();
            if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude) ||
                    latitude.equals("null") || longitude.equals("null")) continue;
            View view = createMarkerView(mContext, String.valueOf(store.getStoreName()), false);
            MarkerOptions option = new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromView(view))
                    .draggable(false);
            // list.add and positions.add run only after both numbers parse, so a failed store is
            // dropped from both and the two lists stay the same length.
            try {
                double lat = Double.parseDouble(latitude);
                double lon = Double.parseDouble(longitude);
                option.position(new LatLng(lat, lon));
                list.add(option);
                positions.add(i);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                option.position(new LatLng(0, 0));
            }
        }
        // The tagging loop below assumes the i-th returned marker belongs to the i-th option in
        // list.
        ArrayList<Marker> markers = aMap.addMarkers(list, true);
        // Tags continue from the current list size plus the store's position in datas, which are
        // their positions after the addAll below, so this must run before it. A skipped store
        // keeps a null slot so marker indexes stay equal to store indexes.
        ArrayList<Marker> slots = new ArrayList<>(Collections.nCopies(datas.size(), (Marker) null));
        // Example: with 3 slots already in storeMarkers and 4 new stores where store 1 lacks
        // coordinates, positions is [0, 2, 3]; the markers get tags 3, 5 and 6, land in slots 0, 2
        // and 3, and slot 1 stays null.
        for (int ii = 0; ii < markers.size(); ii++) {
            markers.get(ii).setObject(storeMarkers.size() + positions.get(ii));
            slots.set(positions.get(ii), markers.get(ii));
        }

        storeMarkers.addAll(slots);
    }

    /**
     * Starts location at once when permissions are already held; otherwise asks for them, and
     * onRequestPermissionsResult starts location after a grant. The cast requires the context to
     * be an Activity.
     */
    public final void checkLocationPermission() {
        LocationPermissionChecker checker = new LocationPermissionChecker(mContext);
        if (checker.anyPermissionDenied(LocationPermissionChecker.REQUIRED_PERMISSIONS)) {
            ActivityCompat.requestPermissions(
                    (Activity) mContext, LocationPermissionChecker.REQUIRED_PERMISSIONS, 5009);
        } else {
            startLocation();
        }
    }

    /**
     * Reverses showDetail by hiding the detail fragment and showing the pager again;
     * detailFragment must already exist, which both shown callers guarantee.
     */
    public void hideDetailFragment() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.hide(detailFragment);
        transaction.commitAllowingStateLoss();
        mBinding.viewPager.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a new client on each call and asks for a single fix, delivered to onLocationChanged.
     * The camera, marker-click and map-click listeners are registered here, once permission is
     * settled.
     */
    public final void startLocation() {
        locationClient = new AMapLocationClient(mContext);
        locationClient.setLocationListener(this);

        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(true);
        locationClient.setLocationOption(option);
        locationClient.startLocation();

        aMap.setOnCameraChangeListener(this);
        aMap.setOnMarkerClickListener(this);
        // Map taps only log the tapped coordinates.
        aMap.setOnMapClickListener(latLng -> {
            LogUtil.e("test", "lat:" + latLng.latitude + "  lon:" + latLng.longitude);
        });
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_map;
    }

    /**
     * Inflates the marker layout and writes the title into both of its text views; a focused
     * marker gets a bold, larger title in a fixed colour. Callers turn the returned view into the
     * marker icon.
     */
    public View createMarkerView(Context context, String title, boolean focused) {
        View markerView = LayoutInflater.from(context).inflate(R.layout.view_info_window_dot2, null);
        TextView infoWindowTitle = markerView.findViewById(R.id.tv);
        TextView tv2 = markerView.findViewById(R.id.tv2);
        if (focused) {
            infoWindowTitle.setTypeface(Typeface.DEFAULT_BOLD);
            infoWindowTitle.setTextColor(Color.parseColor("#814c00"));
            infoWindowTitle.setTextSize(16);
        }
        infoWindowTitle.setText(title);
        tv2.setText(title);
        return markerView;
    }

    /**
     * Asks the presenter for page pageIndex around the last fix, passing longitude before latitude
     * as strings; the result arrives in showProductStores.
     */
    public final void requestNearbyStores() {
        presenter.loadNearbyHospitals(pageIndex,
                String.valueOf(myLatLng.longitude),
                String.valueOf(myLatLng.latitude));
    }

    /**
     * Centres on the focused store at zoom 16, the same zoom used for the user's own position.
     */
    public final void moveCameraToStore() {
        LatLng lat = new LatLng(storeLatitude, storeLongitude);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(lat, 16));
    }

    /**
     * Highlights store selected, which must be a valid index into stores. It restores a plain
     * marker for the previous selection, draws a bold marker at this store, and takes this store's
     * plain marker off the map. When the map or a coordinate is missing, it only logs and leaves
     * the previous highlight in place.
     */
    public final synchronized void focusStore(int selected) {
        if (stores.isEmpty())
            return;
        HospitalModel.ProductStoreListBean currentStore = stores.get(selected);
        String latitude = currentStore.getPartyLatitudeTo();
        String longitude = currentStore.getPartyLongitudeTo();

        if (aMap == null || TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            LogUtil.e("test", "经纬度不正确lon:" + longitude + "lat:" + latitude);
            return;
        }

        try {
            storeLatitude = Double.parseDouble(latitude);
            storeLongitude = Double.parseDouble(longitude);

            // Put the normal marker of the previously selected store back
            if (selectedMarker != null && selectedMarker.getObject() instanceof Integer) {
                // The restored marker copies the options of the removed plain marker in that slot
                // and goes back at the same index, so storeMarkers stays aligned with stores.
                // Example: moving from card 2 to card 3 puts a fresh plain marker tagged 2 into
                // slot 2 and removes the bold one tagged 2.
                int markerIndex = (int) selectedMarker.getObject();
                Marker newMarker = aMap.addMarker(storeMarkers.get(markerIndex).getOptions());
                storeMarkers.remove(markerIndex);
                storeMarkers.add(markerIndex, newMarker);
                newMarker.setObject(markerIndex);
                selectedMarker.remove();
            }

            View markerView = createMarkerView(mContext, String.valueOf(currentStore.getStoreName()), true);
            MarkerOptions option = new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromView(markerView))
                    .draggable(false);
            option.position(new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)));
            selectedMarker = aMap.addMarker(option);

            if (!CollectionUtils.isNullOrEmpty(storeMarkers)) {
                // The plain marker stays in its slot after removal, so the next restore can copy
                // its options.
                storeMarkers.get(selected).remove();
            }

            // The index tag lets onMarkerClick page to this store and lets the next focusStore
            // call find the slot to restore.
            selectedMarker.setObject(selected);
            option.position(new LatLng(0, 0));
            moveCameraToStore();
            focusedOnStore = true;
        } catch (NumberFormatException e) {
            LogUtil.e("test", "经纬度不正确lon:" + longitude + "lat:" + latitude);
            e.printStackTrace();
        } catch (Exception e) {
        }
    }

    /**
     * Fades the detail container from transparent to opaque over 400 ms and hands the store to the
     * detail fragment only when the fade ends.
     */
    public final void animateDetailIn(final HospitalModel.ProductStoreListBean storeDetail) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.addUpdateListener(
                animation -> mBinding.fragmentInflate.setAlpha((float) animation.getAnimatedValue()));
        valueAnimator.setDuration(400);
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                detailFragment.showStore(storeDetail);
            }
        });
        valueAnimator.start();
    }

    /**
     * Adds the detail fragment to its container on first use and only shows it afterwards, then
     * hides the pager and starts the fade that passes the store along.
     */
    public final void showDetail(final HospitalModel.ProductStoreListBean storeDetail) {
        if (detailFragment == null) {
            detailFragment = new StoreDetailFragment();
        }
        if (!detailFragment.isAdded()) {
            FragmentTransaction add = getChildFragmentManager().beginTransaction();
            add.add(R.id.fragment_inflate, detailFragment, "detailFrag");
            add.commitAllowingStateLoss();
        } else {
            FragmentTransaction show = getChildFragmentManager().beginTransaction();
            show.show(detailFragment);
            show.commitAllowingStateLoss();
        }
        mBinding.viewPager.setVisibility(View.GONE);
        animateDetailIn(storeDetail);
    }

    /**
     * Wires the presenter, map, pager and click handlers, then starts the permission and location
     * chain that loads the first page. aMap is fetched before checkLocationPermission because that
     * call may reach startLocation, which uses aMap at once.
     */
    @Override
    public void initView() {
        super.initView();
        presenter = new HomePresenter2(this);
        aMap = mBinding.mapView.getMap();

        storeAdapter = new MapBottomPagerAdapter(mContext, stores);
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                focusStore(position);
                // Reaching the last card requests the next page; since pageIndex advances only on
                // a non-empty page, returning to the last card after an empty page requests the
                // same page again.
                if (position == stores.size() - 1) {
                    requestNearbyStores();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mBinding.viewPager.setAdapter(storeAdapter);
        storeAdapter.setOnItemClickListener(new MapBottomPagerAdapter.PageClickListener() {
            @Override
            public void onPageClick(int position) {
                showDetail(stores.get(position));
            }
        });
        checkLocationPermission();
        // Tapping the no-data view requests the current page again.
        mBinding.viewNoData.setOnClickListener(v -> requestNearbyStores());
    }

    @Override
    public void onDestroy() {
        // Each resource is released and its field nulled, so repeated teardown skips it.
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
        if (locationMarker != null) {
            locationMarker.destroy();
            locationMarker = null;
        }
        if (storeAdapter != null) {
            storeAdapter.onDataRefresh();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyBack() {
        // Back first closes a visible detail panel and reports the key as handled; otherwise the
        // base class decides.
        if (detailFragment != null && !detailFragment.isHidden()) {
            hideDetailFragment();
            return true;
        }
        return super.onKeyBack();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Null fixes and fixes with a non-zero error code are ignored.
        if (amapLocation == null || amapLocation.getErrorCode() != 0) {
            return;
        }
        LatLng currentLocation = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
        if (!focusedOnStore) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLocation, 16));
        }

        View myMarker = LayoutInflater.from(mContext).inflate(R.layout.map_marker_mine, null);
        if (locationMarker != null) {
            locationMarker.remove();
        }
        MarkerOptions option = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromView(myMarker))
                .draggable(false);
        option.position(currentLocation);
        locationMarker = aMap.addMarker(option);

        // Each good fix redraws the own-position marker, stores the position and requests stores
        // for the current pageIndex.
        myLatLng = option.getPosition();
        requestNearbyStores();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Only store markers carry an Integer tag, so taps on the own-position marker are ignored;
        // moving the pager fires onPageSelected, which focuses that store.
        if (marker.getObject() instanceof Integer) {
            int clickStoreIndex = (int) marker.getObject();
            if (clickStoreIndex < storeAdapter.getCount()) {
                mBinding.viewPager.setCurrentItem(clickStoreIndex);
            }
        }

        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked: a denial shows a notice, and a grant starts location.
        if (grantResults.length > 0) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showText("缺少必要权限！");
            } else {
                startLocation();
            }
        }
    }

    @Override
    public void showProductStores(List<HospitalModel.ProductStoreListBean> stores) {
        // Uses pageIndex as the number of the page that arrived, since pageIndex advances only
        // here after a page is handled.
        handleStoresLoaded(pageIndex, stores);
    }

    /**
     * Page 1 replaces everything: stores, markers and the highlight are reset, and store 0 is
     * focused. A later page is appended to stores and to the markers; an empty later page only
     * shows a notice and keeps pageIndex. Example: a page 1 with 10 stores sets pageIndex to 2,
     * and a page 2 with 5 stores adds markers tagged 10 to 14 and sets it to 3.
     */
    public void handleStoresLoaded(int pageIndex, List<HospitalModel.ProductStoreListBean> stores) {
        mBinding.viewNoData.setVisibility(View.GONE);
        if (pageIndex != 1) {
            if (stores != null && !stores.isEmpty()) {
                this.stores.addAll(stores);
                storeAdapter.notifyDataSetChanged();
                showEmpty(false);
                this.pageIndex++;
                // Marker tags come from storeMarkers' size, not from stores, so appending to
                // stores first does not shift them.
                addStoreMarkers(stores);
            } else {
                showText("没有更多了");
            }
        } else {
            this.stores.clear();
            storeAdapter.notifyDataSetChanged();
            if (stores != null && !stores.isEmpty()) {
                this.stores.addAll(stores);
                storeAdapter.notifyDataSetChanged();
                showEmpty(false);
                this.pageIndex++;
            } else {
                mBinding.viewNoData.setVisibility(View.VISIBLE);
            }
            // The focused marker is held in selectedMarker rather than storeMarkers, so it is
            // removed here before the clear. If the list is empty, focusStore returns early.
            if (selectedMarker != null) {
                selectedMarker.remove();
                selectedMarker = null;
            }
            clearStoreMarkers();
            if (stores != null) {
                addStoreMarkers(stores);
            }
            focusStore(0);
        }
    }

    /**
     * Null slots left by stores without coordinates are skipped.
     */
    public final void clearStoreMarkers() {
        for (Marker marker : storeMarkers) {
            if (marker != null) {
                marker.remove();
            }
        }
        storeMarkers.clear();
    }


}
