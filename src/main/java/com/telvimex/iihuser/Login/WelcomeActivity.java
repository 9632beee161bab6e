/*
 * Splash screen that picks the first real screen from what is stored in preferences. If a user
 * string is stored, it is parsed as a UserInfoResponse and updateDeviceToken is sent with that
 * login id. Only a "000" status then queues MainActivity. Any other status, or a failure, shows a
 * toast and the splash stays open. If nothing is stored, LoginActivity is queued. Both queued
 * paths wait one second, start pendingIntent if it is set, and then finish.
 */
package com.telvimex.iihuser.Login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.telvimex.iihuser.Home.MainActivity;
import com.telvimex.iihuser.HospitalApplication;
import com.telvimex.iihuser.R;
import com.telvimex.iihuser.base.BaseActivity;
import com.telvimex.iihuser.data.api.App.IAppApiIpml;
import com.telvimex.iihuser.data.api.IApiCallbackListener;
import com.telvimex.iihuser.response.RoleResponse;
import com.telvimex.iihuser.response.UserInfoResponse;
import com.google.gson.Gson;

import app.util.PreferenceStore;
import app.core.ui.widget.CustomToast;

public class WelcomeActivity extends BaseActivity {

    /**
     * Guards init so the Gson, the API client and the token request are created once per instance,
     * even if init runs again.
     */
    public boolean initialized;
    public IAppApiIpml apiClient;
    public Gson gson;
    /**
     * The screen to open when the one-second delay ends. The Runnable reads it at run time and
     * skips startActivity if it is null.
     */
    public Intent pendingIntent;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When this activity is not the task root and was started by the launcher's MAIN intent, a
        // task already exists. The splash closes so that task is resumed instead of getting a
        // second splash on top.
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            final String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                finish();
                return;
            }
        }

        setContentView(R.layout.activity_welcome);
        Window window = getWindow();
        View decorView=window.getDecorView();
        // Lays content out under the status bar. On API 21 and higher, the status bar is also
        // drawn transparent, since setStatusBarColor needs FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(Color.TRANSPARENT);
        }
        init();
    }

    public final void init() {
        HospitalApplication mHospitalApplication = HospitalApplication.instance();
        // Writes the persisted first-open flag as false. The isFirstOpen value on the application
        // object is left unchanged here.
        if (mHospitalApplication.isFirstOpen) {
            PreferenceStore.getDefault(this).putBoolean3("isFirstOpen", false);
        }

        if (!initialized) {
            initialized = true;
            gson = new Gson();
            apiClient = new IAppApiIpml();

            //查看是否存在用户信息
            String rawString = PreferenceStore.getDefault(this).getString("userRawString");
            // A non-empty stored value is parsed as JSON into UserInfoResponse, and its login id
            // is used for the token update.
            if (!rawString.equals("")) {
                final UserInfoResponse userInfoResponse = gson.fromJson(rawString, UserInfoResponse.class);
                apiClient.updateDeviceToken(userInfoResponse.getUserLoginId(), "", new IApiCallbackListener<RoleResponse>() {
                    @Override
                    public void onSuccess(RoleResponse roleResponse) {
                        // Only the "000" status leads to navigation, and only after a 1000 ms
                        // delay.
                        if (roleResponse.getStatus().equals("000")) {
                            WelcomeActivity.this.pendingIntent = new Intent(WelcomeActivity.this, MainActivity.class);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (WelcomeActivity.this.pendingIntent != null) {
                                        startActivity(WelcomeActivity.this.pendingIntent);
                                    }
                                    finish();
                                }
                            }, 1000);
                        } else {
                            // Any other status shows the response's desc and queues nothing. The
                            // splash remains on screen.
                            CustomToast customToast = CustomToast.makeText(WelcomeActivity.this, roleResponse.getDesc(), Toast.LENGTH_SHORT, 0);
                            customToast.setGravity(Gravity.CENTER, 0, 0);
                            customToast.show();
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                        // Request failure also leaves the user on the splash, with a fixed
                        // network-error toast.
                        CustomToast customToast = CustomToast.makeText(WelcomeActivity.this, "网络异常，请稍后再试", Toast.LENGTH_SHORT, 0);
                        customToast.setGravity(Gravity.CENTER, 0, 0);
                        customToast.show();
                    }
                });
            } else {
                this.pendingIntent = new Intent(WelcomeActivity.this, LoginActivity.class);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (WelcomeActivity.this.pendingIntent != null) {
                            startActivity(WelcomeActivity.this.pendingIntent);
                        }
                        finish();
                    }
                }, 1000);
            }
        }

    }
}
