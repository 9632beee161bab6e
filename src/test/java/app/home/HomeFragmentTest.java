/*
 * Robolectric tests of HomeFragment, the first fragment of MainActivity, run against the
 * TestBackend. Each test starts from a stored user and, when located, a simulated fix; it then
 * polls with TestBackend.await, finds views by their exact shown text (scrolling the home list as
 * needed), clicks them, and checks the intents started, the requests the backend recorded,
 * dialogs, toasts and stored city preferences. Requests are judged by their count before and after
 * a tap, or by the parameters of the latest one.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvimex.iihuser.Home.LabelSearchActivity;
import com.telvimex.iihuser.Home.MainActivity;
import com.telvimex.iihuser.HospitalApplication;
import com.telvimex.iihuser.R;
import com.telvimex.iihuser.data.Constants;
import com.telvimex.iihuser.model.event.CityChange;
import com.telvimex.iihuser.model.response.CityModel;
import com.telvimex.iihuser.model.response.HospitalModel;
import com.telvimex.iihuser.ui.module.city.activity.CitySelectActivity;
import com.telvimex.iihuser.web.WebActivity;
import com.telvimex.rtc.widget.StrokeColorText;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.Supplier;

import app.util.PreferenceStore;
import backend.Backend;
import backend.TestBackend;

/** J8: the home page fills its sections from the server for the located city; taps open their screens; no fix opens the city picker. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * Path whose recorded requests show which category and store a tab change loaded.
     */
    private static final String BY_CATEGORY = "ecom-product/callServiceByJson/queryProductByCategory";
    /**
     * JUnit makes a new instance per test method, so each test gets a freshly started backend.
     */
    private final Backend backend = TestBackend.start();
    private MainActivity main;
    private HomeFragment home;

    @Before
    public void storeUser() {
        // Runs before each test so every launch finds this user stored under userRawString.
        PreferenceStore.getDefault(HospitalApplication.instance()).putString("userRawString",
                "{\"userLoginId\":\"U10001\",\"partyId\":\"P10001\",\"token\":\"T-P10001\",\"isAuthentication\":\"Y\",\"companyList\":[{\"bosentLegalPerson\":\"L00001\"}]}");
    }

    private void launch() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The cast takes index 0 of MainActivity's fragments to be the home page.
        home = (HomeFragment) main.fragments.get(0);
    }

    /** Launches with the device's last known position near 湘江医院; the location client names its city. */
    private void launchLocated() {
        // Permission and fix are set before launch, so the fix already exists when MainActivity
        // sets up.
        shadowOf(HospitalApplication.instance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(28.2);
        here.setLongitude(112.95);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) HospitalApplication.instance().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        launch();
        // Ready once the tab strip has items and the presenter's getProductList3() is non-empty.
        TestBackend.await(() -> home.tabLayoutAdapter.tabItems != null && home.presenter.getProductList3().size() > 0);
    }

    private static View find(View v, String text) {
        // Hidden or gone subtrees are skipped, so only text a user can see matches; the search is
        // depth-first and returns the first exact match.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private View show(String text) {
        return show(() -> home.recyclerView, text);
    }

    /** Scrolls the home list from the top until the text shows inside root. */
    private View show(Supplier<ViewGroup> root, String text) {
        // 60 px per poll is what advances the list; rows further down are bound only once scrolled
        // into view.
        home.recyclerView.scrollToPosition(0);
        View[] found = new View[1];
        TestBackend.await(() -> {
            // The root is fetched on every poll because it may still be null; a null root counts
            // as not found.
            found[0] = root.get() == null ? null : find(root.get(), text);
            if (found[0] == null) home.recyclerView.scrollBy(0, 60);
            return found[0] != null;
        });
        return found[0];
    }

    /** Posts what the city picker posts when a store of 长沙市 is picked. */
    private static void pickStoreInChangsha(String storeId) {
        HospitalModel.ProductStoreListBean store = new HospitalModel.ProductStoreListBean();
        // Only the store id varies between tests; the city code is fixed at 0731.
        store.storeId = storeId;
        CityModel city = new CityModel();
        city.setCityCode("0731");
        city.setName("长沙市");
        // Posted straight on the default EventBus, without opening the picker screen.
        EventBus.getDefault().post(new CityChange(store, city, ""));
    }

    /** Taps the text, or the item holding it. */
    private void tap(String text) {
        tap(show(text));
    }

    /**
     * Climbs from the given view to the nearest ancestor with a click listener, e.g. from a label
     * to its card.
     */
    private static void tap(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    private Backend.Request last(String path) {
        List<Backend.Request> sent = backend.requests(path);
        // Latest recorded request for the path, or null if none went out.
        return sent.isEmpty() ? null : sent.get(sent.size() - 1);
    }

    private Intent started() {
        // getNextStartedActivity removes what it returns, so successive calls walk the started
        // intents in order.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void locatedCityFillsSectionsAndActsOnCityChange() {
        // Stored as 北京市 so it differs from the located 长沙市.
        PreferenceStore.getDefault(HospitalApplication.instance()).putString("CITY_CODE", "010"); // last used in 北京市
        PreferenceStore.getDefault(HospitalApplication.instance()).putString("CITY_NAME", "北京市");
        launchLocated();
        // Each show waits until that section's text is visible, scrolling as needed.
        for (String text : new String[]{"湘江医院", "名医堂", "特色服务", "上门服务", "精选套餐", "热门关注", "上门护理", "图文视频问诊"}) show(text);
        assertEquals(2, home.bannerAdapter.getBanners().size());
        assertEquals("4008000001", Constants.CALL_NUMBER);
        NotificationManager notes = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // Polled rather than checked once; exactly one notification must be posted.
        TestBackend.await(() -> shadowOf(notes).getAllNotifications().size() == 1);
        // the located city differs from the stored one: confirming switches the city
        assertTrue(home.confirmDialog.isShowing());
        assertEquals("当前定位城市长沙市,是否立即切换?", home.confirmDialog.contentText.getText().toString());
        // Clicking the confirm text switches the shown city and the stored code to 0731.
        home.confirmDialog.sureText.performClick();
        assertEquals("长沙市", main.tvCity.getText().toString());
        assertEquals("0731", PreferenceStore.getDefault(main).getString("CITY_CODE"));
        // a store picked in the same city loads that store's home page
        pickStoreInChangsha("H002");
        // Polled until the latest category query names the picked store.
        TestBackend.await(() -> "H002".equals(last("product/stratifyQueryCategory").str("productStoreId")));
        assertEquals("H002", home.getSelectedStoreId());
    }

    @Test
    public void tapsOpenWhatTheCodeOpens() {
        launchLocated();
        tap("名医堂");
        // The url extra names the web page the tapped item opens.
        assertEquals("famousMedicalHall", started().getStringExtra("url"));
        tap("上门护理");
        Intent detail = started();
        assertEquals(WebActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("productDetailNew", detail.getStringExtra("url"));
        // The params extra is a JSON string; only the product id inside it is checked.
        assertTrue(detail.getStringExtra("params").contains("\"productId\":\"PR001\""));
        show("湘江医院");
        View page = home.bannerAdapter.bannerView;
        while (!page.hasOnClickListeners()) page = ((ViewGroup) page).getChildAt(0);
        // The first clickable view reached by descending first children is the banner page that
        // gets the click.
        page.performClick();
        assertTrue(started().getStringExtra("params").contains("\"productId\":\"PR002\""));
        // a 精选套餐 card: its title row hides the card's views, and the card opens its product
        View title = show("精选套餐");
        while (title.getParent() != home.recyclerView) title = (View) title.getParent();
        // Climbed above to the list's direct child, the section title row; its package-name view
        // is not shown there.
        assertFalse(title.findViewById(R.id.tvPkgName).isShown());
        tap("图文视频问诊");
        assertTrue(started().getStringExtra("params").contains("\"productId\":\"PR002\""));
        // Tapping 视频 shows the video popup instead of starting an activity.
        tap("视频");
        assertTrue(home.videoPopup.isShowing());
        // Counted before the tab tap so the await can tell that a new request went out.
        int sent = backend.requests(BY_CATEGORY).size();
        tap(show(() -> home.tabLayoutAdapter.tabLayout, "视频问诊"));
        TestBackend.await(() -> backend.requests(BY_CATEGORY).size() > sent);
        assertEquals("PC02", last(BY_CATEGORY).str("productCategoryId"));
        // tabIndex is zero-based: 1 is the second tab.
        assertEquals(1, home.tabIndex);
        // the tab titles can be read on their white row, the selected one told apart
        int picked = ((TextView) show(() -> home.tabLayoutAdapter.tabLayout, "视频问诊")).getCurrentTextColor();
        int other = ((TextView) show(() -> home.tabLayoutAdapter.tabLayout, "上门服务")).getCurrentTextColor();
        assertNotEquals(picked, other);
        // Both colours under 0.5 luminance stay dark enough to read on white, and they differ so
        // the picked tab stands out.
        assertTrue(Color.luminance(picked) < 0.5f && Color.luminance(other) < 0.5f);
    }

    @Test
    public void afterAStoreSwitchThePreviouslyPickedTabLoadsAgain() {
        launchLocated();
        tap(show(() -> home.tabLayoutAdapter.tabLayout, "视频问诊"));
        // The first tab load is let finish before the store switch, so later requests belong to
        // the new store.
        TestBackend.await(() -> home.tabIndex == 1 && !home.presenter.loadingProducts);
        pickStoreInChangsha("S001");
        // Waits until the switch has settled: store set, no load or refresh running, and tabs
        // rebuilt.
        TestBackend.await(() -> "S001".equals(home.getSelectedStoreId()) && !home.presenter.loadingProducts
                && !home.mBinding.refreshLayout.isRefreshing() && !home.tabLayoutAdapter.tabItems.isEmpty());
        int sent = backend.requests(BY_CATEGORY).size();
        tap(show(() -> home.tabLayoutAdapter.tabLayout, "视频问诊"));
        TestBackend.await(() -> backend.requests(BY_CATEGORY).size() > sent);
        assertEquals("PC02", last(BY_CATEGORY).str("productCategoryId"));
        // The re-picked tab's query carries both its category and the new store.
        assertEquals("S001", last(BY_CATEGORY).str("productStoreId"));
    }

    @Test
    public void aTabReadsTheStripsCategoryWhereverItStands() {
        com.google.gson.JsonArray sections = backend.table("homeSections");
        // remove(2) then add moves the third section to the end: with four entries, [a,b,c,d]
        // becomes [a,b,d,c].
        sections.add(sections.remove(2)); // 热门关注 before 精选套餐
        try {
            launchLocated();
            int sent = backend.requests(BY_CATEGORY).size();
            tap(show(() -> home.tabLayoutAdapter.tabLayout, "视频问诊"));
            TestBackend.await(() -> backend.requests(BY_CATEGORY).size() > sent);
            assertEquals("PC02", last(BY_CATEGORY).str("productCategoryId"));
        } finally {
            // Moving index 2 to the end again turns [a,b,d,c] back into [a,b,c,d], restoring the
            // table even when an assertion fails.
            sections.add(sections.remove(2));
        }
    }

    @Test
    public void tabChangeWhileRefreshingIsRefused() {
        launchLocated();
        int sent = backend.requests(BY_CATEGORY).size();
        // Marking the list as refreshing before the tap is what makes the tab change be refused.
        home.mBinding.refreshLayout.setRefreshing(true);
        tap(show(() -> home.tabLayoutAdapter.tabLayout, "视频问诊"));
        assertEquals("加载中，请稍后", ShadowToast.getTextOfLatestToast());
        assertEquals(0, home.tabIndex);
        // Refusal means a toast, the first tab kept and no new category request.
        assertEquals(sent, backend.requests(BY_CATEGORY).size());
    }

    /** Without a fix the picker opens; a store picked there loads its home page, and search opens for it. */
    @Test
    public void noLocationFixOpensTheCityPickerWhoseStoreLoadsTheHomePage() {
        // Permission is granted but no location is simulated, so no fix arrives.
        shadowOf(HospitalApplication.instance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        launch();
        TestBackend.await(() -> home.confirmDialog != null && home.confirmDialog.isShowing());
        assertEquals("当前定位获取失败，是否需要手动切换城市?", home.confirmDialog.contentText.getText().toString());
        // The location client still exists after failing to get a fix.
        assertNotNull(home.locationHelper.locationClient);
        home.confirmDialog.sureText.performClick();
        // Other activities may be started first; the loop skips intents until the city picker's.
        Intent picker = started();
        while (picker != null && !CitySelectActivity.class.getName().equals(picker.getComponent().getClassName())) picker = started();
        // No store is chosen yet, so the picker gets an empty storeId.
        assertEquals("", picker.getStringExtra("storeId"));
        CitySelectActivity city = Robolectric.buildActivity(CitySelectActivity.class, picker).setup().get();
        // The picker's city list must load from the backend before a city can be tapped.
        TestBackend.await(() -> !city.cityAdapter.getItems().isEmpty());
        tap(find(city.mBinding.recyclerView, "长沙市"));
        // Tapping the city loads its stores; three are expected.
        TestBackend.await(() -> city.cityAdapter.stores.size() == 3);
        View row = find(city.mBinding.recyclerView, "长沙市");
        while (row.getParent() != city.mBinding.recyclerView) row = (View) row.getParent();
        // The third tag in the city's row is the store that gets picked.
        View store = ((ViewGroup) row.findViewById(R.id.tagFlowLayout)).getChildAt(2);
        assertEquals("湘江健康驿站", ((StrokeColorText) store.findViewById(R.id.tvTag)).getText());
        store.performClick();
        // Picking a store finishes the picker at once.
        assertTrue(city.isFinishing());
        // The home page then loads the picked store's categories.
        TestBackend.await(() -> "S001".equals(home.getSelectedStoreId()) && last("product/stratifyQueryCategory") != null
                && "S001".equals(last("product/stratifyQueryCategory").str("productStoreId")));
        main.viewSearch.performClick();
        Intent search = started();
        assertEquals(LabelSearchActivity.class.getName(), search.getComponent().getClassName());
        // Search opens with type 1 and the picked store's id.
        assertEquals(1, search.getIntExtra("type", 0));
        assertEquals("S001", search.getStringExtra("productStoreId"));
    }
}
