/*
 * Connects a MainActivity to the views of its inflated layout and later undoes that link. The
 * constructor looks up each view by resource id in the given root and stores most of them in the
 * activity's fields. It also attaches debounced click listeners that forward taps to the
 * activity's handler methods. Views that only carry a listener are kept in this object's own
 * fields so unbind can reach them. unbind may run once after construction: it clears the activity
 * fields, detaches all eleven listeners and drops its references.
 */
package com.telvimex.iihuser.Home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvimex.iihuser.R;
import com.telvimex.uikit.viewpager.NoScrollViewPager;
import com.telvimex.uikit.widget.CircleImageView;

/**
 * Implements the ButterKnife Unbinder contract, so whoever creates the binding keeps this instance
 * and calls unbind when the views go away.
 */
public class MainActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and nulled by unbind; a null value is how unbind detects a second
     * call.
     */
    public MainActivity target;
    /**
     * Each of these fields holds a view that received a click listener and exists only so unbind
     * can remove it; the constructor fills all eleven, so unbind assumes none is null.
     */
    public View circleHeadView;
    public View dignoseView;
    public View todoorView;
    public View shareButton;
    public View passwordButton;
    public View addressButton;
    public View emergencyButton;
    public View walletButton;
    public View settingsButton;
    public View orderButton;
    public View msgButton;

    /**
     * source is the root to search; each required lookup throws if the id is missing, and the
     * typed lookups also throw if the view has another class, with the quoted text describing the
     * member in that failure.
     */
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", NoScrollViewPager.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawerLayout'", DrawerLayout.class);
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
        // The avatar view is looked up once and used twice: it is cast into the activity's
        // circleHead field and given a click listener, so its description names both.
        View view = Utils.findRequiredView(source, R.id.circle_head, "field 'circleHead' and method 'onCircleHeadClick'");
        target.circleHead = Utils.castView(view, R.id.circle_head, "field 'circleHead'", CircleImageView.class);
        circleHeadView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, so a fast double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCircleHeadClick();
            }
        });
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
        target.viewSearch = Utils.findRequiredView(source, R.id.viewSearch, "field 'viewSearch'");
        target.viewShopCar = Utils.findRequiredView(source, R.id.viewShopCar, "field 'viewShopCar'");
        target.ivUserImageBluetrans = Utils.findRequiredViewAsType(source, R.id.iv_user_image_bluetrans, "field 'ivUserImageBluetrans'", ImageView.class);
        target.viewCustomer = Utils.findRequiredView(source, R.id.viewCustomer, "field 'viewCustomer'");
        target.viewAdd = Utils.findRequiredView(source, R.id.viewAdd, "field 'viewAdd'");
        target.viewCity = Utils.findRequiredView(source, R.id.viewCity, "field 'viewCity'");
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
        target.tvCountToDoor = Utils.findRequiredViewAsType(source, R.id.tvCountToDoor, "field 'tvCountToDoor'", TextView.class);
        target.tvDignoseCount = Utils.findRequiredViewAsType(source, R.id.tvDignoseCount, "field 'tvDignoseCount'", TextView.class);
        // viewDignoseCount and viewTodoorCount both route to onOrderClick, so tapping either count
        // opens the same handler.
        view = Utils.findRequiredView(source, R.id.viewDignoseCount, "field 'viewDignoseCount' and method 'onOrderClick'");
        target.viewDignoseCount = view;
        dignoseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOrderClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.viewTodoorCount, "field 'viewTodoorCount' and method 'onOrderClick'");
        target.viewTodoorCount = view;
        todoorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOrderClick();
            }
        });
        // From here on the views are not stored on the activity; only this object's fields keep
        // them, so their listeners can be detached later.
        view = Utils.findRequiredView(source, R.id.button_share, "method 'onShareClick'");
        shareButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_my_password, "method 'onForgetPassword'");
        passwordButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onForgetPassword();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_my_address, "method 'onMineLocationClick'");
        addressButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMineLocationClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_emergency_contact, "method 'onEmergencyContact'");
        emergencyButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEmergencyContact();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_my_wallet, "method 'onWalletClick'");
        walletButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWalletClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_settings, "method 'onSettinsClick'");
        settingsButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSettinsClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_my_order, "method 'onMyOrderClick'");
        orderButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMyOrderClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_my_msg, "method 'onMyMsgClick'");
        msgButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMyMsgClick();
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind call fails loudly instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the field resets, so any later call sees null and throws.
        this.target = null;

        // After unbind, code that reads these activity fields gets null, and the view tree is no
        // longer referenced through them.
        target.viewPager = null;
        target.drawerLayout = null;
        target.tvUsername = null;
        target.circleHead = null;
        target.ivAvatar = null;
        target.viewSearch = null;
        target.viewShopCar = null;
        target.ivUserImageBluetrans = null;
        target.viewCustomer = null;
        target.viewAdd = null;
        target.viewCity = null;
        target.tvCity = null;
        target.tvCountToDoor = null;
        target.tvDignoseCount = null;
        target.viewDignoseCount = null;
        target.viewTodoorCount = null;

        // Each listener reaches the activity through its captured target, so it is removed from
        // its view before this binding drops the view.
        circleHeadView.setOnClickListener(null);
        circleHeadView = null;
        dignoseView.setOnClickListener(null);
        dignoseView = null;
        todoorView.setOnClickListener(null);
        todoorView = null;
        shareButton.setOnClickListener(null);
        shareButton = null;
        passwordButton.setOnClickListener(null);
        passwordButton = null;
        addressButton.setOnClickListener(null);
        addressButton = null;
        emergencyButton.setOnClickListener(null);
        emergencyButton = null;
        walletButton.setOnClickListener(null);
        walletButton = null;
        settingsButton.setOnClickListener(null);
        settingsButton = null;
        orderButton.setOnClickListener(null);
        orderButton = null;
        msgButton.setOnClickListener(null);
        msgButton = null;
    }
}
