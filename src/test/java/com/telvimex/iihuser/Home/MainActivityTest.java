package com.telvimex.iihuser.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.telvimex.iihuser.HospitalApplication;
import com.telvimex.iihuser.Mine.ListOrderActivity;
import com.telvimex.iihuser.R;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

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
        PreferenceStore.getDefault(HospitalApplication.instance()).putString("userRawString", "{\"userLoginId\":\"" + userLoginId
                + "\",\"partyId\":\"" + partyId + "\",\"token\":\"T-" + partyId + "\",\"companyList\":[{\"partyId\":\"" + partyId
                + "\",\"partyIdTo\":\"C00001\",\"bosentLegalPerson\":\"L00001\"}]}");
    }

    /** Opens the main screen for 李四, whose one open order awaits a visit. */
    private MainActivity launch() {
        storeUser("U10002", "P10002");
        HospitalApplication.isOpenAdv = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.await(() -> main.viewTodoorCount.getVisibility() == View.VISIBLE);
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    private static String started(Activity from, String extra) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent.getComponent() == null ? intent.getAction() + " " + intent.getData() : intent.getComponent().getShortClassName() + " " + intent.getStringExtra(extra);
    }

    @Test
    public void drawerShowsServerUserAndOrderCountsAndOpensOrders() {
        MainActivity main = launch();
        assertEquals("李四", main.tvUsername.getText().toString());
        assertEquals("1", main.tvCountToDoor.getText().toString());
        assertEquals(View.GONE, main.viewDignoseCount.getVisibility());
        assertTrue(main.fragments.get(0) instanceof HomeFragment);
        main.viewTodoorCount.performClick();
        assertEquals(ListOrderActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unknownUserGetsAToastAndAnEmptyDrawer() {
        storeUser("U-GONE", "P-GONE");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.await(() -> "获取用户信息失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", main.tvUsername.getText().toString());
        assertFalse(main.isFinishing());
    }

    @Test
    public void topBarOpensCartCityHotlineAndQrCode() {
        MainActivity main = launch();
        main.viewShopCar.performClick();
        assertEquals(".web.WebActivity shoppingCartNew", started(main, "url"));
        main.viewCity.performClick();
        assertEquals(".web.WebActivity changeHospital?fromSource=APP&cityCode=0731&cityName=长沙市", started(main, "url"));
        main.viewCustomer.performClick();
        assertEquals("服务热线:" + com.telvimex.iihuser.data.Constants.CALL_NUMBER, main.callDialog.contentText.getText().toString());
        main.callDialog.sureText.performClick();
        assertEquals(Intent.ACTION_DIAL + " tel:" + com.telvimex.iihuser.data.Constants.CALL_NUMBER, started(main, null));
        main.viewAdd.performClick();
        shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.llMyQrCode).performClick();
        assertEquals(".Home.ShareActivity myQrCode", started(main, "type"));
    }

    @Test
    public void firstStartShowsTheAdvertisementThenUnclaimedCoupons() {
        HospitalApplication.isOpenAdv = false;
        storeUser("U10003", "P10003");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent advertisement = shadowOf(main).getNextStartedActivity();
        assertEquals(".Login.AdvertisementActivity", advertisement.getComponent().getShortClassName());
        shadowOf(main).receiveResult(advertisement, Activity.RESULT_OK, null);
        TestBackend.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(".ui.module.main.activity.CouponWindowActivity null", started(main, null));
    }

    @Test
    public void backTwiceExits() {
        MainActivity main = launch();
        main.onBackPressed();
        assertEquals("再点击一次返回退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void photoFromCameraIsCroppedUploadedAndShown() throws Exception {
        MainActivity main = launch();
        main.circleHead.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        main.imagePicker.choosePhotoLayout.performClick();
        assertEquals(Intent.ACTION_PICK, shadowOf(main).getNextStartedActivity().getAction());
        main.imagePicker.takePhotoLayout.performClick();
        Intent camera = shadowOf(main).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        assertEquals("com.telvimex.iihuser.fileprovider", ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getAuthority());
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(main).getNextStartedActivity();
        Files.write(new File(main.cropUri.getPath()).toPath(), new byte[]{1, 2, 3});
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, main.cropUri));
        TestBackend.await(() -> !"/upload/avatar/P10002.png".equals(Backend.str(backend.user("13800000002"), "userPhoto")));
        String photo = Backend.str(backend.user("13800000002"), "userPhoto");
        assertEquals(3, backend.fileBytes(photo.substring(1)).length);
        TestBackend.await(() -> PreferenceStore.getDefault(main).getString("userRawString").contains(photo));
    }
}
