/*
 * Assigns LabelsDetailActivity's seven annotated view fields from the inflated layout.
 * Utils.findRequiredView throws when an id is absent from the layout. unbind nulls the same fields
 * so the activity stops holding those views, and it may run only once.
 */
package com.telvimex.iihuser.Home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.view.TitleBar;

public class LabelsDetailActivity_ViewBinding implements Unbinder {
    public LabelsDetailActivity target;

    public LabelsDetailActivity_ViewBinding(LabelsDetailActivity target, View source) {
        this.target = target;

        target.hospitalTypeRecycler = Utils.findRequiredViewAsType(source, R.id.hospital_type_recycler, "field 'hospitalTypeRecycler'", RecyclerView.class);
        target.viewNoData = Utils.findRequiredView(source, R.id.viewNoData, "field 'viewNoData'");
        target.viewSheet = Utils.findRequiredView(source, R.id.viewSheet, "field 'viewSheet'");
        target.viewSearch = Utils.findRequiredView(source, R.id.viewSearch, "field 'viewSearch'");
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        // The vProgress view is bound to mLine, the marker that the strip's scroll listener moves.
        target.mLine = Utils.findRequiredView(source, R.id.vProgress, "field 'mLine'");
        target.viewMore = Utils.findRequiredView(source, R.id.viewMore, "field 'viewMore'");
    }

    @Override
    public void unbind() {
        LabelsDetailActivity target = this.target;
        // target is nulled first, so a repeated unbind throws here instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hospitalTypeRecycler = null;
        target.viewNoData = null;
        target.viewSheet = null;
        target.viewSearch = null;
        target.titleBar = null;
        target.mLine = null;
        target.viewMore = null;
    }
}
