package com.telvimex.iihuser.Mine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.telvimex.iihuser.Home.OrderFragment;
import com.telvimex.iihuser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import backend.TestBackend;

/** J6: the drawer's my-orders entry lists the user's open orders on its first tab and the finished ones on the second. */
@RunWith(RobolectricTestRunner.class)
public class MineOrderActivityTest {

    @Test
    public void listsOpenAndFinishedOrders() {
        TestBackend.start();
        FragmentActivity orders = (FragmentActivity) ListOrderActivityTest.openFromDrawer("U10002", "P10002", R.id.button_my_order, MineOrderActivity.class);
        OrderFragment tabs = (OrderFragment) orders.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        View open = tabs.fragments.get(0).getView(), done = tabs.fragments.get(1).getView();
        TestBackend.await(() -> ListOrderActivityTest.texts(open).contains("京华医院") && ListOrderActivityTest.texts(done).contains("京华医院"));
        assertTrue(ListOrderActivityTest.texts(open).containsAll(Arrays.asList("待接单中", "2026-12-28 10:00", "取消订单")));
        assertFalse(ListOrderActivityTest.texts(open).contains("退款中"));
        assertTrue(ListOrderActivityTest.texts(done).containsAll(Arrays.asList("退款中", "2026-10-10 10:00")));
        assertFalse(ListOrderActivityTest.texts(done).contains("待接单中"));
    }
}
