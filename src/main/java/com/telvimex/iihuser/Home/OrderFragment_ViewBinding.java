/*
 * Fills an OrderFragment's pager and tab strip fields from its root view and clears them again on
 * unbind; a second unbind throws IllegalStateException.
 */
package com.telvimex.iihuser.Home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvimex.iihuser.R;
import com.telvimex.uikit.viewpager.NoScrollViewPager;
import com.flyco.tablayout.CommonTabLayout;

public class OrderFragment_ViewBinding implements Unbinder {

    public OrderFragment target;

    public OrderFragment_ViewBinding(OrderFragment fragment, View source) {
        target = fragment;

        // Both lookups throw if the layout lacks the id or the view has another class, so the
        // fragment's layout must contain both.
        fragment.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", NoScrollViewPager.class);
        fragment.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", CommonTabLayout.class);
    }

    @Override
    public void unbind() {
        OrderFragment fragment = target;
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        fragment.viewPager = null;
        fragment.tabLayout = null;
    }
}
