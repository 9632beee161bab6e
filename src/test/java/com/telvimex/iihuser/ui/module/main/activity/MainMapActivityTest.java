/*
 * open() starts the test backend and grants the location permissions. It feeds a GPS fix near
 * Changsha to the shadow LocationManager, launches MainMapActivity and returns its MapFragment
 * once stores have loaded. The first test checks the five stores and their markers, then picks
 * marker 2 and follows it through the pager card to the detail pane and back. It then opens
 * another card's detail and waits for that store's products. The second test pages to the last
 * card and expects a page-2 request that adds nothing. card() finds a pager child by clinic name.
 */
package com.telvimex.iihuser.ui.module.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvimex.iihuser.HospitalApplication;
import com.telvimex.iihuser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.home.MapFragment;
import app.poi.search.LocationPermissionChecker;
import backend.TestBackend;

/** J16: clinics near the user on the map, nearest first; picking a marker brings up its card, the card its detail. */
@RunWith(RobolectricTestRunner.class)
public class MainMapActivityTest {

    /** Opened as WebFragment.gotoNearbyHospital opens it, with the device in Changsha. */
    private MapFragment open() {
        TestBackend.start();
        Context app = HospitalApplication.instance();
        shadowOf(HospitalApplication.instance()).grantPermissions(LocationPermissionChecker.REQUIRED_PERMISSIONS);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(28.19);
        fix.setLongitude(112.97);
        fix.setTime(System.currentTimeMillis());
        // The fix is fed in before the activity is built, so a location is already there when the
        // screen asks.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        MainMapActivity activity = Robolectric.buildActivity(MainMapActivity.class, new Intent(app, MainMapActivity.class)).setup().get();
        MapFragment map = (MapFragment) activity.getSupportFragmentManager().findFragmentByTag("MapFragment");
        // Returns only once the first page of stores has arrived.
        TestBackend.await(() -> map.stores.size() > 0);
        return map;
    }

    /** The card the pager shows for a clinic. */
    private static View card(ViewGroup pager, String name) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Only the pager's current children are searched. A card the pager has not created yet
            // is not found, and the method throws AssertionError.
            TextView title = pager.getChildAt(i).findViewById(R.id.tvName);
            if (name.equals(title.getText().toString())) return pager.getChildAt(i);
        }
        throw new AssertionError("no card for " + name);
    }

    @Test
    public void pickedMarkerShowsItsClinicCardAndDetail() {
        MapFragment map = open();
        assertEquals(5, map.stores.size());
        assertEquals("湘江医院", map.stores.get(0).getStoreName());
        assertEquals("橘洲医院", map.stores.get(2).getStoreName());
        assertEquals(5, map.storeMarkers.size());
        // Calls the marker handler directly with the third marker, which belongs to 橘洲医院 at store
        // index 2.
        map.onMarkerClick(map.storeMarkers.get(2));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, map.mBinding.viewPager.getCurrentItem());
        // The marker's object is its store index, which ties the marker to the pager position.
        assertEquals(2, map.selectedMarker.getObject());
        assertEquals(28.11, map.selectedMarker.getPosition().latitude, 1e-6);
        View card = card(map.mBinding.viewPager, "橘洲医院");
        assertEquals("长沙市天心区书院路8号", ((TextView) card.findViewById(R.id.tvAddr)).getText().toString());
        assertTrue(((TextView) card.findViewById(R.id.tvDistance)).getText().toString().endsWith("km"));
        card.findViewById(R.id.btnComfirm).performClick();
        // Advances the looper 500 ms, so the delayed switch from pager to detail pane has run
        // before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, map.mBinding.viewPager.getVisibility());
        assertEquals("橘洲医院", map.detailFragment.mBinding.detailText.getText().toString());
        // onKeyBack returns true when it closes the detail pane, which also shows the pager again.
        assertTrue(map.onKeyBack());
        assertEquals(View.VISIBLE, map.mBinding.viewPager.getVisibility());

        card(map.mBinding.viewPager, "湘江医院").findViewById(R.id.btnComfirm).performClick(); // the shown detail loads the store's products
        // Waits for both conditions, since the title and the two products of the newly shown store
        // may arrive at different times.
        TestBackend.await(() -> map.detailFragment.detailTab.getItems().size() == 2 && "湘江医院".equals(map.detailFragment.mBinding.detailText.getText().toString()));
        assertEquals("上门护理", map.detailFragment.detailTab.getItems().get(0).getPkgName());
    }

    @Test
    public void lastCardAsksForTheNextPageWhichIsEmpty() {
        MapFragment map = open();
        // Position 4 is the last of the five cards, which triggers the request for the next page.
        map.mBinding.viewPager.setCurrentItem(4);
        TestBackend.await(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
        // The latest store query asks for page 2. Its empty answer shows the no-more toast and
        // leaves the five stores unchanged.
        assertEquals("2", last(TestBackend.start().requests("storeFilter/queryRelStore")).str("page"));
        assertEquals(5, map.stores.size());
    }

    private static backend.Backend.Request last(java.util.List<backend.Backend.Request> sent) {
        // Throws IndexOutOfBoundsException if no request was recorded.
        return sent.get(sent.size() - 1);
    }
}
