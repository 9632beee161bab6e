/*
 * Robolectric test of the list of orders awaiting a visit, opened from the main screen's drawer
 * badge. Two static helpers here are also used by other test classes. texts() flattens the visible
 * text of a view tree, and openFromDrawer() stores a user, opens the main screen, clicks a drawer
 * entry and builds the screen that entry starts. The test reads the first page fragment inside
 * fl_container, cancels the shown order, and checks both the backend record and the empty-state
 * view. The @After hook puts order O0005 back to REQ_CREATED so later tests find it open again.
 */
package com.telvimex.iihuser.Mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.telvimex.iihuser.Home.MainActivity;
import com.telvimex.iihuser.Home.order.OrderFragment2;
import com.telvimex.iihuser.Home.MainActivityTest;
import com.telvimex.iihuser.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;
import backend.TestBackend;

/** J6: the drawer's order badge opens the orders awaiting a visit; an order not yet served can be cancelled. */
@RunWith(RobolectricTestRunner.class)
public class ListOrderActivityTest {

    private final Backend backend = TestBackend.start();

    /** The shown texts under root, depth first. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        // isShown() drops hidden TextViews, so assertions only see text a user could read; a
        // parent's text comes before its children's.
        if (root instanceof TextView && root.isShown()) out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i)));
        return out;
    }

    /** Opens the main screen for the user and clicks the drawer entry; returns the screen it starts. */
    static Activity openFromDrawer(String userLoginId, String partyId, int entry, Class<? extends Activity> screen) {
        MainActivityTest.storeUser(userLoginId, partyId);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A non-empty username shows the main screen has loaded the stored user, which the test
        // waits for before clicking the drawer entry.
        TestBackend.await(() -> main.tvUsername.length() > 0);
        main.findViewById(entry).performClick();
        Intent intent;
        // Started intents are taken off the queue until one targets the wanted screen; the loop
        // relies on such an intent having been started.
        do intent = shadowOf(main).getNextStartedActivity(); // the coupon window may come first
        while (!screen.getName().equals(intent.getComponent().getClassName()));
        // Robolectric only records the intent, so the wanted screen is built here from it, with
        // the intent's extras.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @After
    public void reopenOrder() {
        backend.find("orders", "orderId", "O0005").addProperty("statusId", "REQ_CREATED");
    }

    @Test
    public void showsOrdersAwaitingVisitAndCancelsOne() {
        Activity list = openFromDrawer("U10002", "P10002", R.id.viewTodoorCount, ListOrderActivity.class);
        // The awaiting orders are in the first entry of OrderFragment2's fragments list, so that
        // fragment's view is the root searched.
        View root = ((OrderFragment2) ((FragmentActivity) list).getSupportFragmentManager().findFragmentById(R.id.fl_container)).fragments.get(0).getView();
        TestBackend.await(() -> texts(root).contains("京华医院"));
        assertTrue(texts(root).containsAll(Arrays.asList("李四", "待接单中", "2026-12-28 10:00", "就医陪诊")));
        root.findViewById(R.id.item_btn_cancel_order).performClick();
        TestBackend.await(() -> "订单取消成功".equals(ShadowToast.getTextOfLatestToast()));
        // Cancelling must move O0005 to ORDER_REFUND on the backend, and the list must then show
        // its no-data view because no awaiting order remains.
        assertEquals("ORDER_REFUND", Backend.str(backend.find("orders", "orderId", "O0005"), "statusId"));
        TestBackend.await(() -> root.findViewById(R.id.ll_no_data).isShown());
    }
}
