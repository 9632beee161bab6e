/*
 * Starts the web-socket service for a stored user and waits until the test backend sees one more
 * socket on the party's path. It then has the backend change an order and checks two results:
 * exactly one GridCell reaches EventBus, and notification 100 carries the nurse-taken title. The
 * test instance is itself the EventBus subscriber and collects events into a list.
 */
package com.telvimex.iihuser.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import com.telvimex.iihuser.HospitalApplication;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.model.state.GridCell;
import backend.Backend;
import backend.MinePaths;
import backend.TestBackend;

/** Order-status events over the party's web socket reach the screens and the notification bar. */
@RunWith(RobolectricTestRunner.class)
public class WebSocketServiceTest {

    /**
     * Filled on the posting thread by onEvent while this instance is registered on the default
     * bus.
     */
    private final List<GridCell> events = new ArrayList<>();

    @Subscribe
    public void onEvent(GridCell cell) {
        events.add(cell);
    }

    @Test
    public void anOrderTakenByANursePostsItsEventAndNotifies() {
        Backend backend = TestBackend.start();
        TestBackend.storeUser("13800000001");
        EventBus.getDefault().register(this);
        // Counts the sockets already open on this path, because an earlier test may have left some
        // open. The wait then looks for exactly one more.
        int before = backend.sockets.open("/websocket/P10001").size();
        Robolectric.buildService(WebSocketService.class).create();
        TestBackend.await(() -> backend.sockets.open("/websocket/P10001").size() == before + 1);
        MinePaths.orderChanged(backend, "O0001", "REQ_TAKEN", "takeOrders");
        TestBackend.await(() -> events.size() == 1);
        // Unregisters once the event has arrived, so later posts do not land in this list and the
        // default bus does not keep this instance.
        EventBus.getDefault().unregister(this);
        // Column 15 is the cell this order status maps to.
        assertEquals(15, events.get(0).column);
        NotificationManager manager = (NotificationManager) HospitalApplication.instance().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("护士已接单", shadowOf(manager).getNotification(100).extras.getString("android.title"));
    }
}
