/*
 * The first test opens the referral ranking for a stored user and waits for the ranking adapter to
 * fill. It checks the member count and the top entry, and that the next button starts
 * ShareActivity. The second test opens ShareActivity and waits for the QR bitmap. It checks that
 * the share URL names the user's party as referee and that the shown image holds that bitmap. It
 * then picks the first entry of the share dialog and checks the system chooser carries the URL as
 * text, along with the success toast.
 */
package com.telvimex.iihuser.ui.module.share.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ListView;

import com.telvimex.iihuser.Home.ShareActivity;
import com.telvimex.iihuser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.TestBackend;

/** J21: the referral ranking, then the QR code of the referral link. */
@RunWith(RobolectricTestRunner.class)
public class ShareListActivityTest {

    @Test
    public void showsTheUsersReferralsAndRanking() {
        TestBackend.storeUser("13800000001");
        ShareListActivity list = Robolectric.buildActivity(ShareListActivity.class).setup().get();
        TestBackend.await(() -> list.topListAdapter.getItems().size() > 0);
        // The member count reads 2 for this user's referrals.
        assertEquals("2", list.mBinding.tvMemberCount.getText().toString());
        assertEquals("张三", list.topListAdapter.getItems().get(0).getFirstName());
        list.mBinding.btnNext.performClick();
        assertEquals(ShareActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareScreenEncodesTheReferralLinkAndSharesItThroughTheSystemSheet() {
        TestBackend.storeUser("13800000001");
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        TestBackend.await(() -> share.qrBitmap != null);
        // refereePartyId is P10001, the party of the user stored for 13800000001.
        assertEquals(true, share.shareUrl.endsWith("partyNewRegister?refereePartyId=P10001&userShare=0"));
        // The image view's drawable holds the same Bitmap instance the screen generated.
        assertEquals(share.qrBitmap, ((BitmapDrawable) share.imgQrCode.getDrawable()).getBitmap());
        share.findViewById(R.id.btn_share).performClick();
        ListView board = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Clicks position 0, the first share target in the dialog; the toast below names that
        // target.
        board.performItemClick(board.getChildAt(0), 0, 0);
        // Runs work posted by the click, such as starting the chooser and showing the toast.
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT, and that intent's text ends
        // with the share URL.
        assertTrue(chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT).endsWith(share.shareUrl));
        assertEquals("WEIXIN 分享成功啦", ShadowToast.getTextOfLatestToast());
    }
}
