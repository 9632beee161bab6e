/*
 * open() stores a user JSON, launches the wallet and waits for the account query and the coupon
 * load. For P10001, the first test checks the balance, the first regular coupon and the first gift
 * card, and reads the rendered balance at list position 1. It scans every row's binding to find
 * the gift-card container and the see-more header, then clicks each. The card must start a
 * WebActivity for the card detail with PM03 in its params, and see-more must start
 * MyCouponsActivity for received coupons. The second test, for P10003 who has no coupons, checks
 * that both placeholder items are visible.
 */
package com.telvimex.iihuser.ui.module.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iihuser.HospitalApplication;
import com.telvimex.iihuser.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.databinding2.ContainerTextBinding;
import app.databinding2.TabHeaderBaseBinding;
import app.databinding2.TextViewBinding;
import app.util.PreferenceStore;
import backend.Backend;
import backend.TestBackend;

/** J20: the wallet shows the balance, the coupons and the cards; a card opens its page. */
@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {
    private final Backend backend = TestBackend.start();

    private WalletActivity open(String user) {
        PreferenceStore.getDefault(HospitalApplication.instance()).putString("userRawString", user);
        WalletActivity a = Robolectric.buildActivity(WalletActivity.class).setup().get();
        // Waits for both, since the account query and the coupon lists arrive separately.
        TestBackend.await(() -> backend.requests("finaccount/queryPartyAccount").size() > 0 && a.regularCoupons != null);
        return a;
    }

    @Test
    public void balanceCouponsAndCardsShownAndACardOrMoreOpensItsPage() {
        WalletActivity a = open("{\"userLoginId\":\"U10001\",\"partyId\":\"P10001\",\"token\":\"T-P10001\"}");
        // The balance can be filled after the coupons, so it gets its own wait.
        TestBackend.await(() -> "500.00".equals(a.balanceItem.balance));
        assertEquals("PM01", a.regularCoupons.get(0).getProductPromoId());
        assertEquals("年度体检权益卡", a.giftCoupons.get(0).getPromoName());
        RecyclerView list = a.getRecyclerView();
        list.measure(0, 0);
        // The tall 8000 layout gives every row a view holder. The loop below looks up each
        // position and would throw on a row that was not laid out.
        list.layout(0, 0, 1000, 8000);
        TextViewBinding balance = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("500.00", balance.text.getText().toString());
        View card = null, more = null;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Rows use different binding classes, so each is identified by its binding type plus
            // its text.
            Object row = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(i).itemView);
            if (row instanceof ContainerTextBinding && "年度体检权益卡".equals(((ContainerTextBinding) row).text.getText().toString())) card = ((ContainerTextBinding) row).container;
            if (row instanceof TabHeaderBaseBinding && "查看更多".equals(((TabHeaderBaseBinding) row).moreText.getText().toString())) more = ((TabHeaderBaseBinding) row).moreLayout;
        }
        // card, and more below, stay null if no row matched, and the click throws.
        card.performClick();
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("productPromoCardDetail", page.getStringExtra("url"));
        // PM03 is the gift card's promo id, unlike PM01 of the first regular coupon.
        assertTrue(page.getStringExtra("params").contains("PM03"));
        more.performClick();
        Intent coupons = shadowOf(a).getNextStartedActivity();
        assertEquals(MyCouponsActivity.class.getName(), coupons.getComponent().getClassName());
        // See-more opens the RECEIVED list, the user's own coupons.
        assertEquals("RECEIVED", coupons.getStringExtra("type"));
    }

    @Test
    public void userWithoutCouponsSeesBothPlaceholders() {
        WalletActivity a = open("{\"userLoginId\":\"U10003\",\"partyId\":\"P10003\",\"token\":\"T-P10003\"}");
        // With no coupons or rights, both placeholder items are marked visible.
        assertTrue(a.emptyCouponItem.visible);
        assertTrue(a.emptyRightsItem.visible);
    }
}
