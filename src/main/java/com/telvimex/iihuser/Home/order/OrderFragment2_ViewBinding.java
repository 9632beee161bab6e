/*
 * Binds the pager and tab views from a root view into the fragment's fields, and clears them again
 * on unbind.
 */
package com.telvimex.iihuser.Home.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvimex.iihuser.R;
import com.telvimex.uikit.viewpager.NoScrollViewPager;
import com.flyco.tablayout.CommonTabLayout;

public class OrderFragment2_ViewBinding implements Unbinder {
    public OrderFragment2 target;

    public OrderFragment2_ViewBinding(OrderFragment2 target, View source) {
        this.target = target;

        // Throws if the view is missing or of another type, and the quoted field name goes into
        // that error.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", NoScrollViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", CommonTabLayout.class);
    }

    @Override
    public void unbind() {
        OrderFragment2 target = this.target;
        // target is nulled on the first unbind, so a second call fails here instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.viewPager = null;
        target.tabLayout = null;
    }
}
