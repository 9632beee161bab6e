package com.telvimex.iihuser.Home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvimex.iihuser.R;

public class ToDoorerviceActivity_ViewBinding implements Unbinder {
    public ToDoorerviceActivity target;

    public ToDoorerviceActivity_ViewBinding(ToDoorerviceActivity target, View source) {
        this.target = target;
        target.viewBack = Utils.findRequiredView(source, R.id.viewBack, "field 'viewBack'");
        target.hospitalTypeRecycler = Utils.findRequiredViewAsType(source, R.id.hospital_type_recycler, "field 'hospitalTypeRecycler'", RecyclerView.class);
        target.viewNoData = Utils.findRequiredView(source, R.id.viewNoData, "field 'viewNoData'");
        target.viewSheet = Utils.findRequiredView(source, R.id.viewSheet, "field 'viewSheet'");
        target.viewSearch = Utils.findRequiredView(source, R.id.viewSearch, "field 'viewSearch'");
    }

    @Override
    public void unbind() {
        ToDoorerviceActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of quietly doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.viewBack = null;
        target.hospitalTypeRecycler = null;
        target.viewNoData = null;
        target.viewSheet = null;
        target.viewSearch = null;
    }
}
