/*
 * Robolectric tests of the my-orders screen, opened through ListOrderActivityTest.openFromDrawer
 * with the drawer's my-order button. The OrderFragment in fl_container holds tab fragments: index
 * 0 lists open orders and index 1 finished ones. The tests read the tabs' visible text through
 * ListOrderActivityTest.texts. Some tests change seed records before opening the screen, such as
 * PR003's product type or O0005's status. restoreSeed puts both back after every test so the other
 * tests see the original data.
 */
package com.telvimex.iihuser.Mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iihuser.Home.OrderFragment;
import com.telvimex.iihuser.R;
import com.telvimex.iihuser.web.WebActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import backend.Backend;
import backend.TestBackend;

/** J6: the drawer's my-orders entry lists the user's open orders on its first tab and the finished ones on the second. */
@RunWith(RobolectricTestRunner.class)
public class MineOrderActivityTest {

    @After
    public void restoreSeed() {
        // The handle from TestBackend.start() is used only to reach the records the tests changed.
        Backend backend = TestBackend.start();
        backend.find("orders", "orderId", "O0005").addProperty("statusId", "REQ_CREATED");
        backend.find("products", "productId", "PR003").addProperty("productTypeId", "SERVICE");
    }

    @Test
    public void listsOpenAndFinishedOrders() {
        TestBackend.start();
        FragmentActivity orders = (FragmentActivity) ListOrderActivityTest.openFromDrawer("U10002", "P10002", R.id.button_my_order, MineOrderActivity.class);
        OrderFragment tabs = (OrderFragment) orders.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        View open = tabs.fragments.get(0).getView(), done = tabs.fragments.get(1).getView();
        // The two tabs load on their own, so the wait lasts until both show the hospital name
        // before anything is asserted.
        TestBackend.await(() -> ListOrderActivityTest.texts(open).contains("京华医院") && ListOrderActivityTest.texts(done).contains("京华医院"));
        assertTrue(ListOrderActivityTest.texts(open).containsAll(Arrays.asList("待接单中", "2026-12-28 10:00", "取消订单")));
        // The negative checks show each status appears on one tab only: the refunding order is not
        // on the open tab, and the awaiting one is not on the finished tab.
        assertFalse(ListOrderActivityTest.texts(open).contains("退款中"));
        assertTrue(ListOrderActivityTest.texts(done).containsAll(Arrays.asList("退款中", "2026-10-10 10:00")));
        assertFalse(ListOrderActivityTest.texts(done).contains("待接单中"));
    }

    @Test
    public void anOpenAccompanyOrderOfType10088OpensItsDetailWhenTapped() {
        // PR003's type is set to 10088 before the screen opens, so the open order is listed under
        // that product type when it is tapped.
        TestBackend.start().find("products", "productId", "PR003").addProperty("productTypeId", "10088");
        FragmentActivity orders = (FragmentActivity) ListOrderActivityTest.openFromDrawer("U10002", "P10002", R.id.button_my_order, MineOrderActivity.class);
        View open = ((OrderFragment) orders.getSupportFragmentManager().findFragmentById(R.id.fl_container)).fragments.get(0).getView();
        TestBackend.await(() -> ListOrderActivityTest.texts(open).contains("待接单中"));
        ((RecyclerView) open.findViewById(R.id.item_order_recycler)).getChildAt(0).performClick();
        Intent detail = shadowOf(orders).getNextStartedActivity();
        // Other started intents are skipped until a WebActivity intent appears; if none is queued,
        // detail becomes null and the loop stops, so assertNotNull fails cleanly instead of a null
        // dereference.
        while (detail != null && !WebActivity.class.getName().equals(detail.getComponent().getClassName())) {
            detail = shadowOf(orders).getNextStartedActivity(); // the coupon window may come first
        }
        assertNotNull(detail);
        // The "url" extra names the page to load, and "params" must carry the tapped order's id.
        assertEquals("videoOrderDetail", detail.getStringExtra("url"));
        assertTrue(detail.getStringExtra("params").contains("O0005"));
    }

    @Test
    public void aKnownStatusWithoutServerWordingShowsItsLabel() {
        TestBackend.start().find("orders", "orderId", "O0005").addProperty("statusId", "ORDER_CONFIRM"); // no statusDesc from the server
        FragmentActivity orders = (FragmentActivity) ListOrderActivityTest.openFromDrawer("U10002", "P10002", R.id.button_my_order, MineOrderActivity.class);
        View open = ((OrderFragment) orders.getSupportFragmentManager().findFragmentById(R.id.fl_container)).fragments.get(0).getView();
        // The wait keys on the patient name rather than on the status, so it does not depend on
        // the label under test.
        TestBackend.await(() -> ListOrderActivityTest.texts(open).contains("李四"));
        // With no statusDesc from the server, the status view must show the app's own label for
        // ORDER_CONFIRM.
        assertEquals("接诊中", ((TextView) open.findViewById(R.id.item_order_status)).getText().toString());
    }
}
