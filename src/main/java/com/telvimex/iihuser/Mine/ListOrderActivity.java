package com.telvimex.iihuser.Mine;

import android.os.Bundle;

import com.telvimex.iihuser.Home.order.OrderFragment2;
import com.telvimex.iihuser.R;
import com.telvimex.iihuser.base.BaseActivity;

import app.util.ActivityHelper;

/**
 * Opened from the drawer's pending-orders entry, whose badges count the same two lists: the
 * orders awaiting a visit and those in treatment, shown by OrderFragment2.
 */
public class ListOrderActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.addFragment(getSupportFragmentManager(), R.id.fl_container, new OrderFragment2());
    }
}
