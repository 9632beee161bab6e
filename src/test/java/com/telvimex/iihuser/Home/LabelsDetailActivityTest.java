/*
 * Tests the symptom screen, which shows a strip of labels above a product list for store H001.
 * detailIntent and open are shared with LabelSearchActivityTest. open waits until two products and
 * the labels have loaded and the refresh layout is idle, so later taps do not land during a load.
 * One test filters by a label and opens a product; the other seeds cached labels in preferences
 * and checks that no label query is sent.
 */
package com.telvimex.iihuser.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.telvimex.iihuser.HospitalApplication;
import com.telvimex.iihuser.R;
import com.telvimex.iihuser.response.ProductCategoryResponse;
import com.telvimex.iihuser.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.PreferenceStore;
import backend.Backend;
import backend.TestBackend;

/** J10b: symptom labels with their products; a label tap filters them, a product opens its detail page. */
@RunWith(RobolectricTestRunner.class)
public class LabelsDetailActivityTest {

    private final Backend backend = TestBackend.start();

    /** The intent HomePresenter.openLabelDetail(false) builds for store H001. */
    static Intent detailIntent() {
        // isCommon false is what the filter request sends as N, as the first test checks.
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("labellist", new ArrayList<>(Arrays.asList("H001_ALFL")));
        bundle.putString("productStoreId", "H001");
        bundle.putBoolean("isCommon", false);
        return new Intent(HospitalApplication.instance(), LabelsDetailActivity.class).putExtras(bundle);
    }

    /**
     * Reads the product ids from the adapter in display order, casting each entry to
     * ResultListBean; an entry of any other type throws ClassCastException.
     */
    static List<String> productIds(LabelsDetailActivity a) {
        List<String> ids = new ArrayList<>();
        for (Object o : a.adapter.getData()) ids.add(((ProductCategoryResponse.ResultListBean) o).getProductId());
        return ids;
    }

    static LabelsDetailActivity open() {
        LabelsDetailActivity a = Robolectric.buildActivity(LabelsDetailActivity.class, detailIntent()).setup().get();
        // Also waiting for RefreshState.None keeps the taps that follow from landing while the
        // refresh layout is still loading.
        TestBackend.await(() -> a.adapter.getData().size() == 2 && !a.labelList.isEmpty() && a.refreshLayout.getState() == RefreshState.None);
        return a;
    }

    @Test
    public void labelTapFiltersProductsAndProductOpensDetail() {
        LabelsDetailActivity a = open();
        // The strip holds one entry per row of the backend's labels table.
        assertEquals(backend.table("labels").size(), a.tagAdapter.getItemCount());
        // every label shows on the strip, its name on its own colour
        assertTrue(EscortServiceActivityTest.item(a.hospitalTypeRecycler, 2).getRight() <= a.hospitalTypeRecycler.getWidth());
        // The name is checked to sit on its colour by parentage: the background view must be the
        // name view's direct parent.
        View first = EscortServiceActivityTest.item(a.hospitalTypeRecycler, 0);
        assertSame(first.findViewById(R.id.vLabelBg), first.findViewById(R.id.tvLabelName).getParent());
        // Takes the latest labelFilter request and expects isCommon sent as N, from the intent's
        // false.
        List<Backend.Request> filters = backend.requests("product/labelFilter");
        assertEquals("N", filters.get(filters.size() - 1).str("isCommon"));
        // Tapping the first label narrows the products to PR002 alone and records LB01 as the only
        // selected code.
        EscortServiceActivityTest.item(a.hospitalTypeRecycler, 0).performClick();
        TestBackend.await(() -> productIds(a).equals(Arrays.asList("PR002")));
        assertEquals(Arrays.asList("LB01"), a.labelCodes);
        // The product row opens WebActivity with a params extra that names the product.
        EscortServiceActivityTest.item(a.recyclerView, 0).performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("params").contains("PR002"));
    }

    @Test
    public void cachedLabelsAreShownWithoutAsking() {
        // Counts the labelQuery requests already made, so the final compare covers only what this
        // screen sends.
        int asked = backend.requests("product/labelQuery").size();
        // Seeds home_labels with a one-label JSON list; the screen is expected to show this list
        // instead of querying.
        PreferenceStore.getDefault(HospitalApplication.instance()).putString("home_labels", "[{\"productCategoryId\":\"LB03\",\"categoryName\":\"老年\"}]");
        LabelsDetailActivity a = Robolectric.buildActivity(LabelsDetailActivity.class, detailIntent()).setup().get();
        // Only the products are awaited, since the labels come from preferences.
        TestBackend.await(() -> a.adapter.getData().size() == 2);
        // One label, matching the seeded list rather than the backend table.
        assertEquals(1, a.tagAdapter.getItemCount());
        assertEquals(asked, backend.requests("product/labelQuery").size());
    }
}
