/*
 * Finds the three views EscortServiceActivity needs in the given root view and stores them in its
 * fields. unbind nulls those fields and detaches the target; a second unbind throws.
 */
package com.telvimex.iihuser.Home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvimex.iihuser.R;

public class EscortServiceActivity_ViewBinding implements Unbinder {
    public EscortServiceActivity target;

    public EscortServiceActivity_ViewBinding(EscortServiceActivity target, View source) {
        this.target = target;

        // ButterKnife's findRequiredView throws when the id is absent, so a layout without these
        // ids fails at bind time.
        target.llNoData = Utils.findRequiredView(source, R.id.llNoData, "field 'llNoData'");
        target.viewSearch = Utils.findRequiredView(source, R.id.viewSearch, "field 'viewSearch'");
        target.rvLabels = Utils.findRequiredViewAsType(source, R.id.rvLabels, "field 'rvLabels'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        EscortServiceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llNoData = null;
        target.viewSearch = null;
        target.rvLabels = null;
    }
}
