package com.telvimex.iihuser.Mine;

import android.os.Bundle;

import com.telvimex.iihuser.Home.OrderFragment;
import com.telvimex.iihuser.R;
import com.telvimex.iihuser.base.BaseActivity;

import app.util.ActivityHelper;

/**
 * Opened from the drawer's my-orders entry: the in-progress and completed order lists of
 * OrderFragment.
 */
public class MineOrderActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.addFragment(getSupportFragmentManager(), R.id.fl_container, new OrderFragment());
    }
}
