/*
 * Tests the main screen: the drawer's user name and order counts, the top bar's shortcuts, the
 * first-start advert followed by the coupon window, pressing back twice to exit, and the camera,
 * crop and upload path of a new profile photo. storeUser writes the logged-in user into
 * preferences before each activity is built. launch marks the advert as already shown, so the
 * screen goes straight to its data. started renders the next intent the screen fired as one
 * string, which keeps the assertions short.
 */
package com.telvimex.iihuser.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.telvimex.iihuser.HospitalApplication;
import com.telvimex.iihuser.Mine.ListOrderActivity;
import com.telvimex.iihuser.R;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;

import app.home.HomeFragment;
import app.util.PreferenceStore;
import backend.Backend;
import backend.TestBackend;

/** J6: the main screen with the home page, the drawer's user and order counts; J7: the new profile photo. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Backend backend = TestBackend.start();

    /** Stores the user as the login answer does (with its member company). */
    public static void storeUser(String userLoginId, String partyId) {
        // The token is built from the party id, so P10002 gives T-P10002, and the one-entry
        // company list links that party to C00001.
        PreferenceStore.getDefault(HospitalApplication.instance()).putString("userRawString", "{\"userLoginId\":\"" + userLoginId
                + "\",\"partyId\":\"" + partyId + "\",\"token\":\"T-" + partyId + "\",\"companyList\":[{\"partyId\":\"" + partyId
                + "\",\"partyIdTo\":\"C00001\",\"bosentLegalPerson\":\"L00001\"}]}");
    }

    /** Opens the main screen for 李四, whose one open order awaits a visit. */
    private MainActivity launch() {
        // P10002 is the party whose seeded avatar path, /upload/avatar/P10002.png, the photo test
        // waits to see replaced for the backend user 13800000002.
        storeUser("U10002", "P10002");
        // Setting isOpenAdv to true skips the advert, which the first-start test shows is
        // otherwise the first activity started.
        HospitalApplication.isOpenAdv = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The to-door count view becomes visible only once the order counts have arrived, so this
        // is the wait for the drawer data.
        TestBackend.await(() -> main.viewTodoorCount.getVisibility() == View.VISIBLE);
        // Discards everything start-up fired, so each test reads only the intents its own taps
        // start.
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    private static String started(Activity from, String extra) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // An intent with a component becomes its short class name plus the named extra, such as
        // ".web.WebActivity shoppingCartNew". An implicit intent becomes its action plus its data,
        // such as the dial action with a tel: URI. With a null extra name, the string ends in
        // null.
        return intent.getComponent() == null ? intent.getAction() + " " + intent.getData() : intent.getComponent().getShortClassName() + " " + intent.getStringExtra(extra);
    }

    @Test
    public void drawerShowsServerUserAndOrderCountsAndOpensOrders() {
        MainActivity main = launch();
        assertEquals("李四", main.tvUsername.getText().toString());
        // One order awaits a visit and none awaits diagnosis, so the diagnosis badge stays hidden.
        assertEquals("1", main.tvCountToDoor.getText().toString());
        assertEquals(View.GONE, main.viewDignoseCount.getVisibility());
        assertTrue(main.fragments.get(0) instanceof HomeFragment);
        main.viewTodoorCount.performClick();
        assertEquals(ListOrderActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unknownUserGetsAToastAndAnEmptyDrawer() {
        // U-GONE and P-GONE match no backend user, so fetching the user info fails.
        storeUser("U-GONE", "P-GONE");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.await(() -> "获取用户信息失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure toast the drawer name stays blank and the screen stays open.
        assertEquals("", main.tvUsername.getText().toString());
        assertFalse(main.isFinishing());
    }

    @Test
    public void topBarOpensCartCityHotlineAndQrCode() {
        MainActivity main = launch();
        main.viewShopCar.performClick();
        assertEquals(".web.WebActivity shoppingCartNew", started(main, "url"));
        main.viewCity.performClick();
        // The city page URL carries city code 0731 and the city name as query parameters.
        assertEquals(".web.WebActivity changeHospital?fromSource=APP&cityCode=0731&cityName=长沙市", started(main, "url"));
        main.viewCustomer.performClick();
        // The hotline button opens a dialog first; only its confirm button starts the dial intent.
        assertEquals("服务热线:" + com.telvimex.iihuser.data.Constants.CALL_NUMBER, main.callDialog.contentText.getText().toString());
        main.callDialog.sureText.performClick();
        assertEquals(Intent.ACTION_DIAL + " tel:" + com.telvimex.iihuser.data.Constants.CALL_NUMBER, started(main, null));
        main.viewAdd.performClick();
        // The plus button shows a popup window; its QR-code row is reached through the
        // application's latest popup.
        shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.llMyQrCode).performClick();
        assertEquals(".Home.ShareActivity myQrCode", started(main, "type"));
    }

    @Test
    public void firstStartShowsTheAdvertisementThenUnclaimedCoupons() {
        // With isOpenAdv false the advert has not yet run, so the main screen starts it before
        // anything else.
        HospitalApplication.isOpenAdv = false;
        storeUser("U10003", "P10003");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent advertisement = shadowOf(main).getNextStartedActivity();
        assertEquals(".Login.AdvertisementActivity", advertisement.getComponent().getShortClassName());
        // Answering the advert with RESULT_OK is what lets the main screen go on to the unclaimed
        // coupons.
        shadowOf(main).receiveResult(advertisement, Activity.RESULT_OK, null);
        // Peeks rather than takes, so the intent stays queued for started to read.
        TestBackend.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The coupon window is started without a named extra, so the helper's string ends in null.
        assertEquals(".ui.module.main.activity.CouponWindowActivity null", started(main, null));
    }

    @Test
    public void backTwiceExits() {
        MainActivity main = launch();
        // The first back press only warns with a toast; a second press right after it finishes the
        // screen.
        main.onBackPressed();
        assertEquals("再点击一次返回退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /**
     * Native graphics mode makes Bitmap compress, decode and getPixel work on real pixels, which
     * the colour comparison below needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photoFromCameraIsCroppedUploadedAndShown() throws Exception {
        MainActivity main = launch();
        main.circleHead.performClick();
        // Lets the picker opened by the head tap appear before its layouts are used.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The gallery option fires ACTION_PICK; it is only checked, never answered.
        main.imagePicker.choosePhotoLayout.performClick();
        assertEquals(Intent.ACTION_PICK, shadowOf(main).getNextStartedActivity().getAction());
        main.imagePicker.takePhotoLayout.performClick();
        Intent camera = shadowOf(main).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera is asked to write into a URI from the app's FileProvider authority.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.telvimex.iihuser.fileprovider", output.getAuthority());
        // A 40x30 JPEG of one flat colour is written to that URI, where the camera would have put
        // its picture.
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(230, 120, 30));
        try (OutputStream out = main.getContentResolver().openOutputStream(output)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // Answering the camera with RESULT_OK makes the main screen start the uCrop screen on the
        // written file.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(main).getNextStartedActivity();
        // The crop screen is built from that intent and runs in full.
        UCropActivity cropScreen = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        // The crop menu item only exists once the screen's menu has been inflated.
        TestBackend.await(() -> cropScreen.findViewById(com.yalantis.ucrop.R.id.menu_crop) != null);
        cropScreen.findViewById(com.yalantis.ucrop.R.id.menu_crop).performClick();
        TestBackend.await(cropScreen::isFinishing);
        // The crop screen's real result code and intent go back to the main screen, which then
        // uploads the cropped image.
        shadowOf(main).receiveResult(crop, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());
        // The wait ends once the user's photo path differs from the seeded
        // /upload/avatar/P10002.png.
        TestBackend.await(() -> !"/upload/avatar/P10002.png".equals(Backend.str(backend.user("13800000002"), "userPhoto")));
        // The stored path begins with a slash, which is dropped before the file's bytes are looked
        // up.
        byte[] stored = backend.fileBytes(Backend.str(backend.user("13800000002"), "userPhoto").substring(1));
        // Only the centre pixel is compared: with a single-colour picture, it identifies the image
        // whatever size the crop produced.
        int uploaded = centre(BitmapFactory.decodeByteArray(stored, 0, stored.length));
        // The head view must show a bitmap whose centre matches the uploaded file, so it displays
        // what was stored.
        TestBackend.await(() -> main.circleHead.getDrawable() instanceof BitmapDrawable
                && centre(((BitmapDrawable) main.circleHead.getDrawable()).getBitmap()) == uploaded);
    }

    private static int centre(Bitmap bitmap) {
        // Uses integer halves, so a 40x30 bitmap gives pixel (20, 15).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
