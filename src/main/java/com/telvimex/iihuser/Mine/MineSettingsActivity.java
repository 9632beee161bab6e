/*
 * Settings screen with three buttons. One opens the protocol page in WebActivity, one opens
 * AboutActivity, and one logs out. Logging out clears the stored user, finishes the tracked
 * activities and opens LoginActivity from the application context.
 */
package com.telvimex.iihuser.Mine;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.telvimex.iihuser.Home.AboutActivity;
import com.telvimex.iihuser.HospitalApplication;
import com.telvimex.iihuser.Login.LoginActivity;
import com.telvimex.iihuser.R;
import com.telvimex.iihuser.base.BaseActivity;
import com.telvimex.iihuser.web.WebActivity;

import app.util.ActivityHelper;
import app.util.SystemUtils;

public class MineSettingsActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_settings;
    }

    @OnClick(R.id.button_protocol)
    public void onProtocolClick() {
        Intent intent = new Intent(this, WebActivity.class);
        // WebActivity gets a route name under "url" and a JSON string under "params".
        intent.putExtra("url", "sidebarProtocol");
        intent.putExtra("params", "{\"isAppCome\":\"Y\"}");
        startActivity(intent);
    }


    @OnClick(R.id.button_about)
    public void onAboutClick() {
        startActivity(new Intent(this, AboutActivity.class));
    }


    @OnClick(R.id.button_quit)
    public void onQuitLoginClick() {
        // User info is cleared before the activities close and the login screen opens.
        SystemUtils.clearUserInfo();
        ActivityHelper.finishAll();
        ActivityHelper.finishAll();
        Intent intent = new Intent(HospitalApplication.instance(), LoginActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is required because the start comes from the application context,
        // not from an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        HospitalApplication.instance().startActivity(intent);
    }
}
