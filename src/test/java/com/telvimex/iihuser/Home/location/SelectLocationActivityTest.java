/*
 * Tests the place picker. A simulated GPS fix places a marker, a keyword search lists places in
 * the located city, and tapping a place and then the bottom view returns its coordinates and
 * address. Two tests cover the screen without a position, one without location permission and one
 * with permission but no fix. A further test checks that a blank keyword is refused. deviceAt must
 * run before launch so the screen finds both permission and fix when it starts.
 */
package com.telvimex.iihuser.Home.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.telvimex.iihuser.HospitalApplication;
import com.telvimex.iihuser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;


import app.poi.search.LocationPermissionChecker;
import backend.TestBackend;

/** J15: the map locates the user, a keyword search lists places, the picked place goes back to the page. */
@RunWith(RobolectricTestRunner.class)
public class SelectLocationActivityTest {

    private SelectLocationActivity launch() {
        // Starts the test backend before the screen is built so its requests have something to
        // answer them.
        TestBackend.start();
        // WebFragment.selectLocation starts it so
        Intent intent = new Intent(HospitalApplication.instance(), SelectLocationActivity.class);
        return Robolectric.buildActivity(SelectLocationActivity.class, intent).setup().get();
    }

    /** A tap; ButterKnife takes the next one only after the main looper has run. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void deviceAt(double latitude, double longitude) {
        // Grants the permissions the screen's checker requires and feeds one GPS fix, stamped with
        // the current time, to the shadow LocationManager.
        Context app = HospitalApplication.instance();
        shadowOf(HospitalApplication.instance()).grantPermissions(LocationPermissionChecker.REQUIRED_PERMISSIONS);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    @Test
    public void searchedPlaceIsPickedAndReturned() {
        // The fix is set before launch; the marker is then expected at this latitude and the
        // search fragment's city at 长沙市.
        deviceAt(28.19, 112.97);
        SelectLocationActivity activity = launch();
        TestBackend.await(() -> activity.marker != null);
        assertEquals(28.19, activity.marker.getPosition().latitude, 1e-6);
        assertEquals("长沙市", activity.searchFragment.city);
        click(activity, R.id.search_click);
        assertEquals(View.VISIBLE, activity.etSearch.getVisibility());
        activity.etSearch.setText("健康驿站");
        // Firing the search action directly runs the editor-action handler, as the keyboard's
        // search key would.
        activity.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchListFragment list = activity.searchFragment;
        TestBackend.await(() -> list.items.size() > 0);
        assertEquals(1, list.items.size());
        assertEquals("湘江健康驿站", list.items.get(0).getTitle());
        // The list gets an exact 480x800 size and a layout, so the first row has a view holder to
        // click.
        list.mRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.mRecyclerView.layout(0, 0, 480, 800);
        list.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Picking a place hides the list fragment before the bottom view is tapped.
        TestBackend.await(list::isHidden);
        click(activity, R.id.bottom_view);
        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The returned point is the picked place's position, latitude 28.22 instead of the
        // device's 28.19, with the place's full address as the title.
        assertEquals(28.22, result.getDoubleExtra("lat", 0), 1e-6);
        assertEquals(112.97, result.getDoubleExtra("lon", 0), 1e-6);
        assertEquals("长沙市开福区湘江中路5号", result.getStringExtra("title"));
    }

    /** Search and pick both wait for a position: each only toasts, and the screen stays. */
    private static void assertSearchAndPickShut(SelectLocationActivity activity) {
        click(activity, R.id.search_click);
        // With no position, the search tap only toasts that the location is still being found, and
        // the field stays hidden.
        assertEquals("正在查找位置,请稍后", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.etSearch.getVisibility());
        click(activity, R.id.bottom_view);
        assertEquals("请选择位置", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void withoutLocationNeitherSearchNorPickGoesOn() {
        // No permission is granted and no fix is simulated, so the screen never gets a position.
        SelectLocationActivity activity = launch();
        assertSearchAndPickShut(activity);
    }

    @Test
    public void grantedButUnlocatedPlacesNoMarkerAndKeepsSearchAndPickShut() {
        SelectLocationActivity activity = launch();
        // the permission dialog is answered yes; the device has no last known position
        shadowOf(HospitalApplication.instance()).grantPermissions(LocationPermissionChecker.REQUIRED_PERMISSIONS);
        // The screen's own permission request is answered with an all-zero result array; zero is
        // PERMISSION_GRANTED.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        // A one-element array lets the lambda record the report, since locals a lambda captures
        // must be effectively final.
        boolean[] reported = {false};
        // The replacement listener calls the screen's handler first, so the screen has handled the
        // fix before the flag lets the wait end.
        activity.mLocationClient.setLocationListener(fix -> {
            activity.onLocationChanged(fix);
            reported[0] = true;
        });
        TestBackend.await(() -> reported[0]);
        // The fix reported without a last known position places no marker.
        assertNull(activity.marker);
        assertSearchAndPickShut(activity);
    }

    @Test
    public void blankKeywordIsNotSearched() {
        deviceAt(28.19, 112.97);
        SelectLocationActivity activity = launch();
        TestBackend.await(() -> activity.marker != null);
        click(activity, R.id.search_click);
        // A keyword of spaces only counts as blank.
        activity.etSearch.setText("  ");
        activity.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入关键词", ShadowToast.getTextOfLatestToast());
        // No search ran, so the result list stays empty.
        assertTrue(activity.searchFragment.items.isEmpty());
    }
}
