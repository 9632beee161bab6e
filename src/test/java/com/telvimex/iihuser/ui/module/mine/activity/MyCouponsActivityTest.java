/*
 * Claims the first of three claimable coupons for user P10002 by clicking its confirm button. It
 * then checks the toast, the backend's claimedBy record, the RECEIVED list and a fresh
 * NOT_RECEIVED list. Finally it asks the presenter to claim the same coupon again and checks that
 * the backend still records one claim and the list is unchanged. open() launches the list for a
 * type and waits for the expected count, and claims() counts P10002 in the coupon's claimedBy
 * array.
 */
package com.telvimex.iihuser.ui.module.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.telvimex.iihuser.HospitalApplication;
import com.telvimex.iihuser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.util.PreferenceStore;
import backend.Backend;
import backend.TestBackend;

/** J19: claiming a coupon moves it from the claimable list to the user's list; a second claim is refused. */
@RunWith(RobolectricTestRunner.class)
public class MyCouponsActivityTest {
    private final Backend backend = TestBackend.start();

    private MyCouponsActivity open(String type, int count) {
        Intent intent = new Intent(HospitalApplication.instance(), MyCouponsActivity.class).putExtra("type", type);
        MyCouponsActivity a = Robolectric.buildActivity(MyCouponsActivity.class, intent).setup().get();
        // Waits for an exact count, so a caller must pass the size the backend will return for
        // that type.
        TestBackend.await(() -> a.coupons.size() == count);
        return a;
    }

    @Test
    public void claimMovesTheCouponAndASecondClaimIsRefused() {
        PreferenceStore.getDefault(HospitalApplication.instance()).putString("userRawString",
                "{\"userLoginId\":\"U10002\",\"partyId\":\"P10002\",\"token\":\"T-P10002\"}");
        MyCouponsActivity claimable = open("NOT_RECEIVED", 3);
        // Baseline for claim requests. Later the test waits for two more: one from the button and
        // one from the direct presenter call.
        int before = backend.requests("coupon/receiveCoupon").size();
        RecyclerView list = claimable.getRecyclerView();
        list.measure(0, 0);
        // measure(0, 0) is unspecified, and the 1000×4000 layout creates the first row's view
        // holder so its button can be clicked.
        list.layout(0, 0, 1000, 4000);
        // The id is read before the click because the claimed coupon leaves this list.
        String id = claimable.coupons.get(0).getProductPromoId();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvConfirm).performClick();
        TestBackend.await(() -> claimable.coupons.size() == 2);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // The backend now lists P10002 once under this coupon.
        assertEquals(1, claims(id));

        MyCouponsActivity mine = open("RECEIVED", 1);
        assertEquals(id, mine.coupons.get(0).getProductPromoId());
        // A newly opened claimable list also shows two coupons left.
        assertEquals(2, open("NOT_RECEIVED", 2).coupons.size());

        // Goes through the presenter, because the claimed coupon no longer has a row to click.
        claimable.presenter.receiveCoupon(id);
        TestBackend.await(() -> backend.requests("coupon/receiveCoupon").size() == before + 2);
        // Runs the main-thread handling of the refused answer before the list is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, claims(id));
        // The refused claim leaves the list at two.
        assertEquals(2, claimable.coupons.size());
    }

    private int claims(String id) {
        int n = 0;
        // Counts every occurrence, so a duplicate claim would show up as 2.
        for (JsonElement p : backend.find("coupons", "productPromoId", id).getAsJsonArray("claimedBy")) if ("P10002".equals(p.getAsString())) n++;
        return n;
    }
}
