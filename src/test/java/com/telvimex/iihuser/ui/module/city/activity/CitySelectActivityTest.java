/*
 * Exercises the city picker against the test backend. launch() opens it for store H001 and waits
 * for the first city list. rows() flattens the adapter into letter headers and city names, the
 * shape the assertions compare. touchLetter() taps the side letter bar, and row() scrolls a city
 * into view and returns its item view. The tests cover sorting and letter jumps, search with its
 * no-result toast, search after a reload, and the flow from a city click to its stores and from a
 * store tag to a CityChange that closes the screen. The h240dp qualifier gives a short screen, so
 * the first visible position shows where a jump landed.
 */
package com.telvimex.iihuser.ui.module.city.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvimex.iihuser.HospitalApplication;
import com.telvimex.iihuser.model.event.CityChange;
import com.telvimex.iihuser.model.response.CityModel;
import com.telvimex.rtc.widget.StrokeColorText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;
import backend.TestBackend;

/** J9: cities A–Z with a letter bar and search; a city lists its stores; a store posts the city change. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h240dp")
public class CitySelectActivityTest {
    private final Backend backend = TestBackend.start();
    private CitySelectActivity picker;

    private void launch() {
        Intent intent = new Intent(HospitalApplication.instance(), CitySelectActivity.class).putExtra("storeId", "H001");
        picker = Robolectric.buildActivity(CitySelectActivity.class, intent).setup().get();
        // setup() returns before the backend answers, so this waits until the adapter holds the
        // first list.
        TestBackend.await(() -> !picker.cityAdapter.getItems().isEmpty());
    }

    /** Letter headers as their letter, cities by name, as the list shows them. */
    private List<String> rows() {
        List<String> out = new ArrayList<>();
        // Rows with modeType 1 are headers, and their tags hold the letter. A list of B, 北京市, C,
        // 长沙市, 常德市 comes out as exactly those five strings.
        for (CityModel c : picker.cityAdapter.getItems()) out.add(c.getModeType() == 1 ? c.getTags() : c.getName());
        return out;
    }

    private void touchLetter(String letter) {
        // Aims at the vertical middle of the letter's cell: (index + 0.5) × itemHeight. With
        // itemHeight 10 and the letter at index 2, y = 25. A letter absent from the bar gives
        // index −1 and a y above the bar.
        float y = picker.mBinding.sideBar.itemHeight * (picker.mBinding.sideBar.items.indexOf(letter) + 0.5f);
        long now = SystemClock.uptimeMillis();
        picker.mBinding.sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        picker.mBinding.sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, y, 0));
        // Runs the scroll the bar's listener posted before the caller reads
        // findFirstVisibleItemPosition.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of the city, scrolled into view. */
    private View row(String city) {
        // Adapter positions run one ahead of rows() indexes; the letter test shows this, where C
        // is row 2 and scrolls to position 3. The +1 therefore puts the city itself at the top.
        picker.layoutManager.scrollToPositionWithOffset(rows().indexOf(city) + 1, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Only attached children are searched, so this returns null when the city's row is not
        // laid out.
        for (int i = 0; i < picker.mBinding.recyclerView.getChildCount(); i++) {
            View v = picker.mBinding.recyclerView.getChildAt(i);
            TextView name = v.findViewById(com.telvimex.iihuser.R.id.tvCity);
            if (name != null && city.equals(name.getText().toString())) return v;
        }
        return null;
    }

    public static class Listener {
        /**
         * Collects every CityChange posted while the listener is registered; it is a separate
         * object so the test can register and unregister it explicitly.
         */
        final List<CityChange> changes = new ArrayList<>();

        @Subscribe
        public void on(CityChange change) {
            changes.add(change);
        }
    }

    @Test
    public void citiesAreSortedIndexedAndTheLetterBarJumps() {
        launch();
        assertEquals(Arrays.asList("B", "北京市", "C", "长沙市", "常德市"), rows());
        touchLetter("C");
        // C is at rows() index 2, so its header sits at adapter position 3.
        assertEquals(3, picker.layoutManager.findFirstVisibleItemPosition());
        touchLetter("B");
        // B is at rows() index 0, so adapter position 1.
        assertEquals(1, picker.layoutManager.findFirstVisibleItemPosition());
    }

    @Test
    public void searchFiltersByNameAndSaysWhenNothingMatches() {
        launch();
        picker.mBinding.searchEdit.setText("长");
        // A search for "长" keeps only 长沙市 and its C header; 常德市 drops out.
        TestBackend.await(() -> rows().equals(Arrays.asList("C", "长沙市")));
        picker.mBinding.searchEdit.setText("上海");
        TestBackend.await(() -> rows().isEmpty());
        assertEquals("暂无结果", ShadowToast.getTextOfLatestToast());
        picker.mBinding.searchEdit.setText("");
        // Clearing the search restores all five rows.
        TestBackend.await(() -> rows().size() == 5);
    }

    @Test
    public void aReloadedListIsSearchedWithEachCityOnce() {
        launch();
        picker.mBinding.searchEdit.setText("长");
        TestBackend.await(() -> rows().equals(Arrays.asList("C", "长沙市")));
        picker.onReload(); // as the list footer's retry does
        // Waits for the full five rows, so the reload has replaced the filtered result before the
        // next search runs.
        TestBackend.await(() -> rows().size() == 5); // the reloaded list replaces the search result
        picker.mBinding.searchEdit.setText("常");
        // Waits for the filter to apply. Only one header and one city remain, which shows the
        // reloaded list did not duplicate cities.
        TestBackend.await(() -> rows().size() < 5);
        assertEquals(Arrays.asList("C", "常德市"), rows());
    }

    @Test
    public void pickingACityListsItsStoresAndAStorePostsTheCityChange() {
        Listener listener = new Listener();
        EventBus.getDefault().register(listener);
        launch();
        row("常德市").performClick();
        // 常德市 answers with the not-yet-open toast instead of listing stores.
        TestBackend.await(() -> "该城市暂未开通".equals(ShadowToast.getTextOfLatestToast()));
        row("长沙市").performClick();
        TestBackend.await(() -> picker.cityAdapter.stores.size() == 3);
        List<Backend.Request> sent = backend.requests("locateDistricts/districts");
        // The latest districts request carries 0731, the code of the city just clicked.
        assertEquals("0731", sent.get(sent.size() - 1).str("cityCode"));
        // The row is looked up again because the item views may be rebound after the stores load.
        ViewGroup tags = row("长沙市").findViewById(com.telvimex.iihuser.R.id.tagFlowLayout);
        assertEquals(View.VISIBLE, tags.getVisibility());
        // Child 1 is the second store tag in the row.
        View tag = tags.getChildAt(1);
        assertEquals("橘洲医院", ((StrokeColorText) tag.findViewById(com.telvimex.iihuser.R.id.tvTag)).getText());
        // A positive height shows the tag was laid out, not only added to the layout.
        assertTrue(tag.findViewById(com.telvimex.iihuser.R.id.tvTag).getHeight() > 0);
        tag.performClick();
        // Exactly one change is posted, carrying both the picked store and its city.
        assertEquals(1, listener.changes.size());
        assertEquals("H002", listener.changes.get(0).getStore().getStoreId());
        assertEquals("0731", listener.changes.get(0).getCity().getCityCode());
        assertTrue(picker.isFinishing());
        EventBus.getDefault().unregister(listener);
    }
}
