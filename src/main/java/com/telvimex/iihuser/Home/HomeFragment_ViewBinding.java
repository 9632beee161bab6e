/*
 * Wires HomeFragment's views from a root view: it assigns each required view to a field on the
 * fragment and attaches click handlers for three views that call changeUrl, videoImgClick and
 * onAllLabelClick. Those three views are also kept in this binding's own fields, because unbind
 * must remove their listeners. unbind nulls every fragment field, detaches the listeners and
 * forgets the target, and it throws if the bindings were already cleared. The constructor must run
 * before the fragment touches any bound field.
 */
package com.telvimex.iihuser.Home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.view.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;

public class HomeFragment_ViewBinding implements Unbinder {
    public HomeFragment target;

    /**
     * Kept only so that unbind can detach the changeUrl listener.
     */
    public View changeUrlView;

    /**
     * The video image has no fragment field; this reference exists only to clear its listener in
     * unbind.
     */
    public View videoImgView;

    /**
     * Same purpose as videoImgView, for the all-label click.
     */
    public View allLabelView;

    /**
     * The target is final so that the anonymous click listeners can call back into the fragment.
     */
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType both requires the view and checks its type, naming the field in
        // the thrown message on failure.
        target.homeTypeRecycler = Utils.findRequiredViewAsType(source, R.id.home_type_recycler, "field 'homeTypeRecycler'", RecyclerView.class);
        target.homeOrderRecycler = Utils.findRequiredViewAsType(source, R.id.home_order_recycler, "field 'homeOrderRecycler'", RecyclerView.class);
        target.hospitalRecycler = Utils.findRequiredViewAsType(source, R.id.hospital_recycler, "field 'hospitalRecycler'", RecyclerView.class);
        target.hospitalTypeRecycler = Utils.findRequiredViewAsType(source, R.id.hospital_type_recycler, "field 'hospitalTypeRecycler'", RecyclerView.class);
        target.productRecycler = Utils.findRequiredViewAsType(source, R.id.product_recycler, "field 'productRecycler'", RecyclerView.class);
        target.searchLabel = Utils.findRequiredViewAsType(source, R.id.home_search_label, "field 'searchLabel'", TextView.class);
        View view;
        // The description names both the field and the method because this one view backs the
        // button field and the changeUrl click.
        view = Utils.findRequiredView(source, R.id.change_url, "field 'button' and method 'changeUrl'");
        // castView reuses the view found above and checks that it is a Button before assigning it.
        target.button = Utils.castView(view, R.id.change_url, "field 'button'", Button.class);
        changeUrlView = view;
        // ButterKnife's debouncing listener drops repeated clicks that arrive in quick succession
        // before doClick forwards to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeUrl();
            }
        });
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
        target.mvOrder = Utils.findRequiredViewAsType(source, R.id.mv_order, "field 'mvOrder'", MarqueeView.class);
        target.mvOrderBg = Utils.findRequiredViewAsType(source, R.id.mv_order_bg, "field 'mvOrderBg'", RelativeLayout.class);
        target.packageRecycler = Utils.findRequiredViewAsType(source, R.id.packageRecycler, "field 'packageRecycler'", RecyclerView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        // Untyped lookups such as this one assign plain View fields, so no cast check is made.
        target.tvMoreHospital = Utils.findRequiredView(source, R.id.tvMoreHospital, "field 'tvMoreHospital'");
        target.viewSheet = Utils.findRequiredView(source, R.id.viewSheet, "field 'viewSheet'");
        // The ids tv8 and tv3 feed the named fields tvEscort and tvDoorServ rather than numbered
        // fields.
        target.tvEscort = Utils.findRequiredViewAsType(source, R.id.tv8, "field 'tvEscort'", TextView.class);
        target.tvDoorServ = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tvDoorServ'", TextView.class);
        // The refresh layout is bound under its own id homeFreshView to the field mRefreshlayout.
        target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.homeFreshView, "field 'mRefreshlayout'", SmartRefreshLayout.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
        target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
        target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
        target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tv7'", TextView.class);
        target.viewNormal = Utils.findRequiredView(source, R.id.viewNormal, "field 'viewNormal'");
        target.viewNetErr = Utils.findRequiredView(source, R.id.viewNetErr, "field 'viewNetErr'");
        target.viewMainContent = Utils.findRequiredView(source, R.id.viewMainContent, "field 'viewMainContent'");
        target.ivIcon1 = Utils.findRequiredViewAsType(source, R.id.ivIcon1, "field 'ivIcon1'", ImageView.class);
        target.ivIcon2 = Utils.findRequiredViewAsType(source, R.id.ivIcon2, "field 'ivIcon2'", ImageView.class);
        target.ivIcon4 = Utils.findRequiredViewAsType(source, R.id.ivIcon4, "field 'ivIcon4'", ImageView.class);
        target.ivIcon5 = Utils.findRequiredViewAsType(source, R.id.ivIcon5, "field 'ivIcon5'", ImageView.class);
        target.ivBgParent1 = Utils.findRequiredViewAsType(source, R.id.ivBgParent1, "field 'ivBgParent1'", ImageView.class);
        target.ivBg1 = Utils.findRequiredViewAsType(source, R.id.ivBg1, "field 'ivBg1'", ImageView.class);
        target.ivBg2 = Utils.findRequiredViewAsType(source, R.id.ivBg2, "field 'ivBg2'", ImageView.class);
        target.ivBg4 = Utils.findRequiredViewAsType(source, R.id.ivBg4, "field 'ivBg4'", ImageView.class);
        target.ivBg5 = Utils.findRequiredViewAsType(source, R.id.ivBg5, "field 'ivBg5'", ImageView.class);
        target.ivBg6 = Utils.findRequiredViewAsType(source, R.id.ivBg6, "field 'ivBg6'", ImageView.class);
        target.ivBg7 = Utils.findRequiredViewAsType(source, R.id.ivBg7, "field 'ivBg7'", ImageView.class);
        target.ivBgParent2 = Utils.findRequiredViewAsType(source, R.id.ivBgParent2, "field 'ivBgParent2'", ImageView.class);
        // This view is bound only for its click; no field on the fragment receives it.
        view = Utils.findRequiredView(source, R.id.home_video_img, "method 'videoImgClick'");
        videoImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.videoImgClick();
            }
        });
        // Like the video image, this view is bound for its click only.
        view = Utils.findRequiredView(source, R.id.txt_all_label, "method 'onAllLabelClick'");
        allLabelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllLabelClick();
            }
        });
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // Guards against a double unbind, since the fields below would otherwise be cleared on a
        // null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the fragment's references to the view hierarchy so those views
        // are not retained after unbinding.
        target.homeTypeRecycler = null;
        target.homeOrderRecycler = null;
        target.hospitalRecycler = null;
        target.hospitalTypeRecycler = null;
        target.productRecycler = null;
        target.searchLabel = null;
        target.button = null;
        target.llNoData = null;
        target.mvOrder = null;
        target.mvOrderBg = null;
        target.packageRecycler = null;
        target.tabLayout = null;
        target.tvMoreHospital = null;
        target.viewSheet = null;
        target.tvEscort = null;
        target.tvDoorServ = null;
        target.mRefreshlayout = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv4 = null;
        target.tv5 = null;
        target.tv6 = null;
        target.tv7 = null;
        target.viewNormal = null;
        target.viewNetErr = null;
        target.viewMainContent = null;
        target.ivIcon1 = null;
        target.ivIcon2 = null;
        target.ivIcon4 = null;
        target.ivIcon5 = null;
        target.ivBgParent1 = null;
        target.ivBg1 = null;
        target.ivBg2 = null;
        target.ivBg4 = null;
        target.ivBg5 = null;
        target.ivBg6 = null;
        target.ivBg7 = null;
        target.ivBgParent2 = null;

        // The listeners reference the fragment, so removing them breaks that link before the saved
        // views are released.
        changeUrlView.setOnClickListener(null);
        changeUrlView = null;
        videoImgView.setOnClickListener(null);
        videoImgView = null;
        allLabelView.setOnClickListener(null);
        allLabelView = null;
    }
}
