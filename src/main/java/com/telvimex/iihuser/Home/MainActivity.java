/*
 * Runs the main screen: a view pager with one HomeFragment, a side drawer with the profile and two
 * order-count badges, and a top bar with city, search, add-menu, cart and hotline actions.
 * onCreate wires everything and reads the cached user JSON. loadUserInfo then refreshes the
 * profile from the server, rewrites that JSON and chains into loadHomeOrder, which fills the
 * badges. Changing the avatar runs as a chain of activity results: the picker dialog opens the
 * camera or gallery, either result goes to UCrop, and the crop result is uploaded and saved as the
 * person image before the profile reloads. GridCell EventBus events, received once registered in
 * onResume, switch pages, reread the stored user and relay further events.
 */
package com.telvimex.iihuser.Home;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvimex.iihuser.HospitalApplication;
import com.telvimex.iihuser.Login.AdvertisementActivity;
import com.telvimex.iihuser.Mine.ListOrderActivity;
import com.telvimex.iihuser.Mine.MineOrderActivity;
import com.telvimex.iihuser.Mine.MinePasswordActivity;
import com.telvimex.iihuser.Mine.MineSettingsActivity;
import com.telvimex.iihuser.R;
import com.telvimex.iihuser.base.BaseActivity;
import com.telvimex.iihuser.data.Constants;
import com.telvimex.iihuser.data.api.ApiConstants;
import com.telvimex.iihuser.data.api.App.IAppApiIpml;
import com.telvimex.iihuser.data.api.IApiCallbackListener;
import com.telvimex.iihuser.model.event.CityChange;
import com.telvimex.iihuser.model.response.AccountModel;
import com.telvimex.iihuser.model.response.HomeOrder;
import com.telvimex.iihuser.response.FileResponse;
import com.telvimex.iihuser.response.RoleResponse;
import com.telvimex.iihuser.response.UserInfoResponse;
import com.telvimex.iihuser.ui.module.main.activity.CouponWindowActivity;
import com.telvimex.iihuser.ui.module.mine.activity.WalletActivity;
import com.telvimex.iihuser.ui.module.share.activity.ShareListActivity;
import com.telvimex.iihuser.service.WebSocketService;
import com.telvimex.iihuser.web.WebActivity;
import com.telvimex.uikit.viewpager.NoScrollViewPager;
import com.telvimex.uikit.widget.CircleImageView;
import com.google.gson.Gson;

import app.ui.adapter.TabPagerAdapter;
import app.download.DisposableGroup;
import app.download.RequestUtil;
import app.download.RequestParams;
import app.download.ResponseCallback;
import app.net.callback.AccountView;
import app.home.HomeFragment;
import app.util.ActivityHelper;
import app.util.SystemUtils;
import app.image.glide.GlideUtils;
import app.image.glide.BlurTransformation;
import app.util.CollectionUtils;
import app.util.PreferenceStore;
import app.ui.dialog.UpdateManager;
import app.ui.dialog.HomePopupWindow;
import app.update.dialog.PhotoSelectDialog;
import app.common.core.call.CallDialog;
import app.coupon.presenter.CouponPresenter;
import app.model.state.GridCell;
import app.core.ui.widget.CustomToast;

import com.gyf.immersionbar.ImmersionBar;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the PhotoSelectDialog listener for the avatar picker and as the AccountView whose
 * couponResult opens the coupon window.
 */
public class MainActivity extends BaseActivity implements PhotoSelectDialog.PhotoSelectListener, AccountView {

    /**
     * viewShopCar, viewAdd, viewSearch, viewCity and viewCustomer get their click handlers in
     * onCreate rather than through OnClick annotations.
     */
    @BindView(R.id.viewShopCar)
    public View viewShopCar;
    @BindView(R.id.viewAdd)
    public View viewAdd;
    @BindView(R.id.viewSearch)
    public View viewSearch;
    /**
     * Badge label and container for the diagnosis count set by loadHomeOrder; the container is
     * hidden when the count is zero or less.
     */
    @BindView(R.id.tvDignoseCount)
    public TextView tvDignoseCount;
    @BindView(R.id.viewDignoseCount)
    public View viewDignoseCount;
    /**
     * Badge label and container for the to-door count, shown and hidden by the same rule as the
     * diagnosis badge.
     */
    @BindView(R.id.tvCountToDoor)
    public TextView tvCountToDoor;
    @BindView(R.id.viewTodoorCount)
    public View viewTodoorCount;
    public TabPagerAdapter pagerAdapter;
    /**
     * Pager holding the pages; its adapter and an offscreen limit of 3 are set in onCreate.
     */
    @BindView(R.id.viewpager)
    public NoScrollViewPager viewPager;
    public List<Fragment> fragments;
    /**
     * Starts empty and is replaced in onCreate with one title, matching the single fragment in
     * fragments.
     */
    public String[] pageTitles = {};
    @BindView(R.id.drawer)
    public DrawerLayout drawerLayout;
    /**
     * Receives a blurred copy of the user photo in loadUserInfo.
     */
    @BindView(R.id.iv_user_image_bluetrans)
    public ImageView ivUserImageBluetrans;
    @BindView(R.id.tv_username)
    public TextView tvUsername;
    @BindView(R.id.ivAvatar)
    public CircleImageView ivAvatar;
    @BindView(R.id.circle_head)
    public CircleImageView circleHead;
    /**
     * Time in ms of the last back press that showed the exit hint; it starts at zero, so the first
     * press never exits.
     */
    public long lastBackPressTime;
    // 拍照
    public Uri captureUri;//拍照的原始uri
    /**
     * Absolute path of the camera output file, set in takePhoto together with captureUri.
     */
    public String photoPath;
    /**
     * Uri of the fixed crop output file in the cache directory, rebuilt on each cropImage call.
     */
    public Uri cropUri;

    /**
     * Request codes for the camera, gallery and settings results. Crop results arrive under
     * UCrop's own code and the advertisement screen under 3000, and onActivityResult handles both.
     * SETTINGS_REQUEST_CODE has no branch there, so that result only reaches super.
     */
    public static final int CAMERA_REQUEST_CODE = 10004;
    public static final int GALLERY_REQUEST_CODE = 10005;
    public static final int SETTINGS_REQUEST_CODE = 10006;
    /**
     * Current user, first parsed from the userRawString preference in onCreate; loadUserInfo falls
     * back to PreferenceStore.getUserInfo when it is null.
     */
    public UserInfoResponse userInfo;
    public Gson gson;
    public PhotoSelectDialog imagePicker;
    public IAppApiIpml apiService;
    @BindView(R.id.viewCity)
    public View viewCity;
    @BindView(R.id.viewCustomer)
    public View viewCustomer;
    @BindView(R.id.tvCity)
    public TextView tvCity;

    /**
     * 根据图片的uri返回File文件
     */
    public static File getFileByUri(Uri uri, Context context) {
        String path = null;
        // For file Uris, the decoded path is looked up in MediaStore images by its DATA column.
        // Each matching row overwrites index and path, so the last row wins. The UCrop output in
        // the cache dir takes this branch, and when no row matches, path keeps the decoded value.
        if ("file".equals(uri.getScheme())) {
            path = uri.getEncodedPath();
            if (path != null) {
                path = Uri.decode(path);
                ContentResolver cr = context.getContentResolver();
                StringBuffer buff = new StringBuffer();
                buff.append("(").append(MediaStore.Images.ImageColumns.DATA).append("=")
                        .append("?").append(")");
                Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA}, buff.toString(), new String[]{path}, null);
                int index = 0;
                int dataIdx = 0;
                for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                    index = cur.getColumnIndex(MediaStore.Images.ImageColumns._ID);
                    index = cur.getInt(index);
                    dataIdx = cur.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    path = cur.getString(dataIdx);
                }
                cur.close();
                // The content Uri built from the found id is only printed, not returned.
                if (index != 0) {
                    Uri u = Uri.parse("content://media/external/images/media/" + index);
                    System.out.println("temp uri is :" + u);
                }
            }
            if (path != null) {
                return new File(path);
            }
        } else if ("content".equals(uri.getScheme())) {
            // For content Uris, the DATA column of the first row gives the path.
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                path = cursor.getString(columnIndex);
            }
            cursor.close();

            return new File(path);
        }
        // Any other scheme returns null.
        return null;
    }

    public UpdateManager locationHelper;
    public CallDialog callDialog;
    public CouponPresenter noticeManager;
    public DisposableGroup sessionHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cooperate_main;
    }

    /**
     * Asks for a JPEG from external image storage; the picked Uri comes back in onActivityResult
     * under GALLERY_REQUEST_CODE and is sent on to cropImage.
     */
    public final void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg");
        startActivityForResult(intent, GALLERY_REQUEST_CODE);
    }

    @OnClick(R.id.circle_head)
    public void onCircleHeadClick() {
        // Shows the photo source dialog, which answers through onTakePhotoClick,
        // onChoosePhotoClick or onCancelClick.
        imagePicker.show(getSupportFragmentManager(), "");
    }

    /**
     * Fetches the login profile using the stored id, token and legal-person value. isfead decides
     * whether a GridCell event is posted after success, so that the column-13 handler rereads the
     * name from storage.
     */
    public final void loadUserInfo(boolean isfead) {
        if (userInfo == null) userInfo = PreferenceStore.getUserInfo(this);
        apiService.getUserLoginInfo(userInfo.getUserLoginId(), userInfo.getToken(), userInfo.getBosentLegalPerson(), "", new IApiCallbackListener<UserInfoResponse>() {
            @Override
            public void onSuccess(UserInfoResponse obj) {
                // "000" is the success status; any other value shows a centered error toast and
                // leaves the views unchanged.
                if (obj.getStatus().equals("000")) {
                    tvUsername.setText(obj.getFirstName());
                    if (obj.getUserPhoto() != null && !obj.getUserPhoto().equals("")) {
                        // The same photo URL is loaded three times: into circleHead, into ivAvatar
                        // and, blurred, into ivUserImageBluetrans, with the gray user icon as
                        // placeholder and error image.
                        GlideUtils.getManagerFromActivity(MainActivity.this).load(ApiConstants.url("https://www.media-server.example:18999" + obj.getUserPhoto())).error(R.drawable.icon_user_gray).placeholder(R.drawable.icon_user_gray).into(circleHead);
                        GlideUtils.getManagerFromActivity(MainActivity.this).load(ApiConstants.url("https://www.media-server.example:18999" + obj.getUserPhoto())).error(R.drawable.icon_user_gray).placeholder(R.drawable.icon_user_gray).into(ivAvatar);
                        GlideUtils.getManagerFromActivity(MainActivity.this).load(ApiConstants.url("https://www.media-server.example:18999" + obj.getUserPhoto())).error(R.drawable.icon_user_gray).placeholder(R.drawable.icon_user_gray).transform(new BlurTransformation(MainActivity.this, 25, 3)).into(ivUserImageBluetrans);
                    }
                    // The role is set to MEMBER before the profile is serialized, so the JSON this
                    // method stores under userRawString, which onCreate and the column-13 handler
                    // read back, carries that role.
                    obj.setPartyRoleId("MEMBER");
                    PreferenceStore.getDefault(MainActivity.this).putString("userRawString", getGson(MainActivity.this).toJson(obj));
                    if (isfead) EventBus.getDefault().post(new GridCell(1, 13));
                    // The order badges are refreshed only after a successful profile fetch.
                    loadHomeOrder();
                } else {
                    CustomToast toast = CustomToast.makeText(MainActivity.this, "获取用户信息失败，请稍后再试", 0, 0);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }

            @Override
            public void onFailure(String code, String e) {
                // Failures are only logged; no toast is shown.
                Log.e(code, e);
            }
        });
    }

    /**
     * Makes the status bar icons light while the drawer is open and dark again when it closes,
     * matching the dark-font setup in onCreate. onCreate adds a second drawer listener as well,
     * and both run on every close.
     */
    public final void setupDrawerListener() {
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerClosed(View view) {
                ImmersionBar immersionBar = ImmersionBar.with(MainActivity.this);
                immersionBar.statusBarDarkFont(true);
                immersionBar.init();
            }

            @Override
            public void onDrawerOpened(View view) {
                ImmersionBar immersionBar = ImmersionBar.with(MainActivity.this);
                immersionBar.statusBarDarkFont(false);
                immersionBar.init();
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }

            @Override
            public void onDrawerSlide(View view, float slideOffset) {

            }
        });
    }

    /**
     * Starts UCrop from the given source into a fixed cache file, so each crop overwrites the last
     * one. The result comes back to onActivityResult under UCrop's request code 69, which the
     * upload branch checks for.
     */
    public final void cropImage(Uri corpUri) {
        cropUri = Uri.fromFile(new File(getCacheDir(), "myCroppedImage.jpg"));
        UCrop ucrop = UCrop.of(corpUri, cropUri);
        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(1, 2, 3);
        options.setToolbarColor(ContextCompat.getColor(this, R.color.main_color));
        options.setStatusBarColor(ContextCompat.getColor(this, R.color.main_color));
        // Free-style cropping lets the frame take any aspect ratio; the toolbar and status bar use
        // the app's main color.
        options.setFreeStyleCropEnabled(true);
        ucrop.withOptions(options);
        ucrop.start(this);
    }

    /**
     * 启动系统拍照功能
     */
    public final void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes its output to photo.jpeg at the root of external storage, replacing
        // any earlier file of that name.
        photoPath = Environment.getExternalStorageDirectory() + File.separator + "photo" + ".jpeg";
        // FileProvider.getUriForFile needs a provider with the authority package name plus
        // .fileprovider declared in the manifest, with paths that cover this file, or it throws
        // IllegalArgumentException.
        captureUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileprovider", new File(photoPath));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);//需要写一个provider
        // The intent returned by the camera is not read; onActivityResult crops captureUri
        // instead.
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    @Override
    public void couponResult(long total, List list) {
        // The coupon window opens, without animation, only when list is non-null and has at least
        // one entry; total is not read.
        if (!CollectionUtils.isNullOrEmpty(list)) {
            ActivityHelper.startActivityNoAnim(MainActivity.this, CouponWindowActivity.class);
        }
    }

    @Override
    public void accountResult(List<AccountModel> list) {

    }

    /**
     * Posts the store id with role MEMBER to HOME_ORDER through sessionHelper, which onDestroy
     * clears. userInfo must already be set, because the store id is read from it.
     */
    public void loadHomeOrder() {
        RequestParams params = new RequestParams();
        params.put("storePartyId", userInfo.getStoreId());
        params.put("partyRole", "MEMBER");
        RequestUtil.postManaged(sessionHelper, new ResponseCallback<HomeOrder>(Constants.API.HOME_ORDER) {

            @Override
            public void onSuccess(HomeOrder value) {

                // Each count shows its badge only when positive. For example, 3 door orders and 0
                // diagnoses show a door badge reading 3 and hide the diagnosis badge.
                int listDoorCount = value.getListDoorCount();
                if (listDoorCount > 0) {
                    viewTodoorCount.setVisibility(View.VISIBLE);
                    tvCountToDoor.setText(String.valueOf(listDoorCount));
                } else
                    viewTodoorCount.setVisibility(View.GONE);

                int listDiagnosisCount = value.getListDiagnosisCount();
                if (listDiagnosisCount > 0) {
                    viewDignoseCount.setVisibility(View.VISIBLE);
                    tvDignoseCount.setText(String.valueOf(listDiagnosisCount));
                } else
                    viewDignoseCount.setVisibility(View.GONE);
            }
        }, params);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3000 is the request code of the advertisement screen launched from onCreate; coupons
        // load once it returns OK. When that screen is skipped, onCreate loads them directly.
        if (requestCode == 3000 && resultCode == RESULT_OK) {
            noticeManager.loadUngetedCoupons(1, "NOT_RECEIVED");
        } else if (requestCode == CAMERA_REQUEST_CODE && resultCode == RESULT_OK) {
            // 拍照获取的图片，需要剪切
            if (captureUri != null) {
                // The camera result intent is ignored; the photo is read through captureUri, which
                // takePhoto set.
                cropImage(captureUri);
            }
        }
        // 相册图片
        else if (requestCode == GALLERY_REQUEST_CODE && resultCode == RESULT_OK) {
            try {
                // The picked Uri replaces captureUri before cropping; any exception here is
                // printed and the crop is skipped.
                captureUri = data.getData();
                if (captureUri != null) {
                    //进行剪切
                    cropImage(captureUri);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 69 && resultCode == RESULT_OK) {
            // 剪切完成后上传头像
            imagePicker.dismiss();
            // UCrop returns under request code 69. Its output is the cache file Uri from
            // cropImage, so getFileByUri takes its file branch.
            Uri manipulatedImageUri = UCrop.getOutput(data);
            File file = getFileByUri(manipulatedImageUri, MainActivity.this);
            // Saves in two steps: upload the file, then store the first returned URL as the person
            // image for the current partyId. Only when both return "000" does the success toast
            // show and loadUserInfo run again with isfead false, so the photo views reload but no
            // GridCell event is posted.
            apiService.uploads(file, "", new IApiCallbackListener<FileResponse>() {
                @Override
                public void onSuccess(FileResponse obj) {
                    if (obj.getStatus().equals("000")) {
                        // Only the first entry of the returned list is used.
                        String fileurlList = obj.getFileurlList().get(0).getFileurlList();
                        getApiService(MainActivity.this).updatePersonImage(getUserInfo(MainActivity.this).getPartyId(), fileurlList, "", new IApiCallbackListener<RoleResponse>() {

                            @Override
                            public void onSuccess(RoleResponse obj) {
                                if (obj.getStatus().equals("000")) {
                                    CustomToast toast = CustomToast.makeText(MainActivity.this, "上传成功", 0, 0);
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    toast.show();
                                    refreshUserInfo(MainActivity.this, false);
                                }
                            }

                            @Override
                            public void onFailure(String code, String e) {
                                getImagePicker(MainActivity.this).dismiss();
                                CustomToast toast = CustomToast.makeText(MainActivity.this, "上传失败", 0, 0);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        });
                    }
                }

                // A failed upload shows a toast; the picker was already dismissed before the upload
                // started.
                @Override
                public void onFailure(String code, String e) {
                    CustomToast toast = CustomToast.makeText(MainActivity.this, "上传失败", 0, 0);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Exits only when a second press comes within 2000 ms of the last hinted press. A hint at
        // 10000 ms lets a press at 11500 exit, while a press at 12500 shows the hint again and
        // resets the time to 12500.
        if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
            super.onBackPressed();
        } else {
            Toast.makeText(this, "再点击一次返回退出程序", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    /**
     * Writes nothing to outState and skips the superclass call, so no activity, view or fragment
     * state goes into the bundle.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onRestoreInstanceState(Bundle state) {
        // Any exception thrown during restore is swallowed, leaving the activity in its freshly
        // created state.
        try {
            super.onRestoreInstanceState(state);
        } catch (Exception e) {
        }
    }

    @Override
    public void onCancelClick() {
        imagePicker.dismiss();
    }

    @Override
    public void onTakePhotoClick() {
        takePhoto();
    }

    @Override
    public void onChoosePhotoClick() {
        openGallery();
    }

    /**
     * Updates the city label from a CityChange event; delivery depends on the EventBus
     * registration made in onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCityChanged(CityChange change) {
        tvCity.setText(change.getCity().getName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before the branch below, since both paths end in
        // loadUngetedCoupons.
        noticeManager = new CouponPresenter(this);
        // isOpenAdv is a process-wide flag. The first MainActivity created in a process shows the
        // advertisement screen and sets the flag; later ones load coupons at once.
        if (!HospitalApplication.isOpenAdv) {
            startActivityForResult(new Intent(this, AdvertisementActivity.class), 3000);
            HospitalApplication.isOpenAdv = true;
        } else
            noticeManager.loadUngetedCoupons(1, "NOT_RECEIVED");
        locationHelper = new UpdateManager(this);
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
        gson = new Gson();
        // userInfo is read from the stored JSON before loadUserInfo runs, so the request has the
        // id and token. If nothing is stored, Gson returns null and loadUserInfo falls back to
        // PreferenceStore.getUserInfo.
        userInfo = gson.fromJson(PreferenceStore.getDefault(this).getString("userRawString"), UserInfoResponse.class);
        imagePicker = PhotoSelectDialog.newInstance();
        imagePicker.setHideTitleBar(true);
        imagePicker.setPhotoSelectListener(this);
        // apiService must be assigned before loadUserInfo, which uses it straight away.
        apiService = new IAppApiIpml();
        loadUserInfo(true);
        // Order-status events for the logged-in party.
        startService(new Intent(this, WebSocketService.class));
        // There is one title and one HomeFragment; viewSearch and the GridCell handler both work
        // from this list.
        pageTitles = new String[]{"首  页"};
        fragments = new ArrayList<>();

        fragments.add(new HomeFragment());

        // 创建viewpager切换适配器
        if (pagerAdapter == null) {
            pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, pageTitles);
        }
        // 设置适配器
        viewPager.setAdapter(pagerAdapter);
        // 设置缓存界面数，这么多界面数之中切换的时候将不会重新绘制
        viewPager.setOffscreenPageLimit(3);

        // 设置抽屉监听器
        setupDrawerListener();
        locationHelper.checkUpdate(true);

        // Refreshes the order badges when a user is loaded, then opens the drawer at Gravity.START
        // (8388611).
        ivAvatar.setOnClickListener(v -> {
            if (userInfo != null) loadHomeOrder();
            drawerLayout.openDrawer(8388611);
        });
        // A second drawer listener: each close reloads the order badges, alongside the status bar
        // listener from setupDrawerListener.
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
                loadHomeOrder();
            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }
        });

        // Opens the cart web page by its route name.
        viewShopCar.setOnClickListener(v -> ActivityHelper.openWebPage(this, "", "shoppingCartNew"));

        // The call dialog is built once and reused; confirming it dials Constants.CALL_NUMBER.
        callDialog = new CallDialog(this);
        callDialog.getConfirmButton().setText("立即拨打");
        viewCustomer.setOnClickListener(v ->
                callDialog.show("提示", "服务热线:" + Constants.CALL_NUMBER, dialog -> {
                    SystemUtils.dialPhone(this, Constants.CALL_NUMBER);
                })
        );

        // Popup items are routed by view id: notifications open the message web page, and the
        // QR-code item opens ShareActivity with type myQrCode.
        HomePopupWindow homePopupWindow = new HomePopupWindow(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.llNotify:
                        ActivityHelper.openWebPage(MainActivity.this, "", "mesRemind");
                        break;
                    case R.id.llMyQrCode:
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "myQrCode");
                        ActivityHelper.startActivityWithBundle(MainActivity.this, ShareActivity.class, bundle);
                        break;
                }
            }
        });

        // The add button toggles the popup as a drop-down below itself.
        viewAdd.setOnClickListener(v -> {
            if (homePopupWindow.isShowing()) {
                homePopupWindow.dismiss();
            } else {
                homePopupWindow.showAsDropDown(viewAdd);
            }
        });

        viewSearch.setOnClickListener(v -> {
            // Nothing happens when fragments is null or empty; otherwise a HomeFragment on the
            // first page reloads through resumeData.
            if (CollectionUtils.isNullOrEmpty(fragments)) return;
            if (fragments.get(0) instanceof HomeFragment) {
                ((HomeFragment) fragments.get(0)).resumeData();
            }
        });

        // 选择城市
        viewCity.setOnClickListener(v -> {
            // Builds the changeHospital route from the stored city code and name, using the
            // built-in defaults when either is unset.
            ActivityHelper.openWebPage(this, "",
                    "changeHospital?fromSource=APP&cityCode=" +
                            PreferenceStore.getDefault(HospitalApplication.instance()).getString("CITY_CODE", "0731")
                            + "&cityName=" +
                            PreferenceStore.getDefault(HospitalApplication.instance()).getString("CITY_NAME", "长沙市")
            );
        });
        // Created last. loadHomeOrder passes it to postManaged, and the avatar click and drawer
        // close that call that method run only after onCreate returns.
        sessionHelper = new DisposableGroup();
        String cityName = PreferenceStore.getDefault(HospitalApplication.instance()).getString("CITY_NAME");
        // An empty stored city name falls back to the same default city used in the route above.
        tvCity.setText(TextUtils.isEmpty(cityName) ? "长沙市" : cityName);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers only once, because EventBus throws if the same subscriber registers twice and
        // onResume runs on every return to the screen.
        if (!EventBus.getDefault().isRegistered(MainActivity.this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Drops the fragment list, then unregisters from EventBus and releases the update helper,
        // call dialog, presenter and request group, each guarded against null.
        fragments = null;
        System.gc();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (locationHelper != null) locationHelper.onDestroy();
        if (callDialog != null) callDialog.onDestroy();
        if (noticeManager != null) noticeManager.onDestroy();
        if (sessionHelper != null) sessionHelper.clear();
    }

    @OnClick(R.id.tvAdvisory)
    public void onEmergencyContact() {
        // Opens WebActivity on the reserveUserListApp route, passing a JSON params string with
        // isAppCome set to Y.
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", "reserveUserListApp");
        intent.putExtra("params", "{\"isAppCome\":\"Y\"}");
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GridCell contact) {
        // Dispatches by column, and each of these branches acts only when row is 1: 13 rereads the
        // stored profile, 16 runs onDataRefresh and posts a column-19 event, 15 and 18 post column
        // 19 alone, and 17 moves to page 1 and posts column 21. Column 23 ignores row and routes
        // on span.
        switch (contact.column) {
            case 13:// 重新读取用户信息
                if (contact.row == 1) {
                    // Reads the JSON that loadUserInfo stores under the same key onCreate uses.
                    userInfo = gson.fromJson(PreferenceStore.getDefault(this).getString("userRawString"), UserInfoResponse.class);
                    tvUsername.setText(userInfo.getFirstName());
                }
                break;
            case 16:
                if (contact.row == 1) {
                    onDataRefresh();
                    EventBus.getDefault().post(new GridCell(1, 19));
                }
                break;
            case 15:
            case 18:
                if (contact.row == 1)
                    EventBus.getDefault().post(new GridCell(1, 19));
                break;
            case 23:// 按 span 切换页面
                // Span 102 goes to page 0, 100 to page 1, 101 to page 1 plus a column-21 event,
                // and 103 opens the message page; any other span does nothing.
                switch (contact.span) {
                    case 102:
                        viewPager.setCurrentItem(0);
                        break;
                    case 100:
                        viewPager.setCurrentItem(1);
                        break;
                    case 101:
                        viewPager.setCurrentItem(1);
                        EventBus.getDefault().post(new GridCell(1, 21));
                        break;
                    case 103:// 我的消息
                        ActivityHelper.openWebPage(this, "", "mesRemind");
                        break;
                    default:

                        break;
                }
                break;
            case 17:
                if (contact.row == 1) {
                    viewPager.setCurrentItem(1);
                    EventBus.getDefault().post(new GridCell(1, 21));
                }
                break;
        }
    }

    public void setCity( String city) {
        tvCity.setText(city);
    }

    /**
     * Has no body, yet column 16 of the event handler still calls it before posting column 19.
     */
    public final void onDataRefresh() {

    }

    /**
     * Both the badge area and its label open the order list.
     */
    @OnClick({R.id.viewUnAccept, R.id.tvUnAccept})
    public void onOrderClick() {
        startActivity(new Intent(this, ListOrderActivity.class));
    }

    @OnClick(R.id.tvSiteAdministration)
    public void onMineLocationClick() {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", "siteAdministrationApp");
        intent.putExtra("params", "{\"isAppCome\":\"Y\"}");
        startActivity(intent);
    }

    @OnClick(R.id.tvNotify)
    public void onMyMsgClick() {
        ActivityHelper.openWebPage(this, "", "mesRemind");
    }

    @OnClick(R.id.tvInsuranceOrder)
    public void onMyOrderClick() {
        startActivity(new Intent(this, MineOrderActivity.class));
    }

    @OnClick(R.id.tvForgetPwd)
    public void onForgetPassword() {
        Intent intent = new Intent(this, MinePasswordActivity.class);
        intent.putExtra("type", "setPassword");
        startActivity(intent);
    }

    @OnClick(R.id.tvSetting)
    public void onSettinsClick() {
        // Started for a result, but onActivityResult has no branch for SETTINGS_REQUEST_CODE.
        startActivityForResult(new Intent(this, MineSettingsActivity.class), SETTINGS_REQUEST_CODE);
    }

    @OnClick(R.id.tvShare)
    public void onShareClick() {
        startActivity(new Intent(this, ShareListActivity.class));
    }

    @OnClick(R.id.tvWallet)
    public void onWalletClick() {
        startActivity(new Intent(this, WalletActivity.class));
        // Only the wallet action closes the drawer after starting its screen.
        drawerLayout.closeDrawers();
    }

    /**
     * These static accessors read this activity's fields from inside the nested callbacks of the
     * avatar upload in onActivityResult.
     */
    public static Gson getGson(MainActivity activity) {
        return activity.gson;
    }

    public static UserInfoResponse getUserInfo(MainActivity activity) {
        return activity.userInfo;
    }

    /**
     * Forwards to loadUserInfo; the upload passes false, so no GridCell event follows the reload.
     */
    public static void refreshUserInfo(MainActivity activity, boolean isfead) {
        activity.loadUserInfo(isfead);
    }

    public static PhotoSelectDialog getImagePicker(MainActivity activity) {
        return activity.imagePicker;
    }

    public static IAppApiIpml getApiService(MainActivity activity) {
        return activity.apiService;
    }
}
