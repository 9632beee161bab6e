/*
 * Binds the activity's five view fields by looking each id up in the source view, and each lookup
 * is a required one that fails when the view is missing. unbind sets those fields back to null and
 * drops the activity reference.
 */
package com.telvimex.iihuser.ui.module.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvimex.iihuser.R;

public class CataLogInfoActivity_ViewBinding implements Unbinder {
  public CataLogInfoActivity target;

  public CataLogInfoActivity_ViewBinding(CataLogInfoActivity target, View source) {
    this.target = target;

    target.llNoData = Utils.findRequiredView(source, R.id.llNoData, "field 'llNoData'");
    target.viewSearch = Utils.findRequiredView(source, R.id.viewSearch, "field 'viewSearch'");
    target.rvLabels = Utils.findRequiredViewAsType(source, R.id.rvLabels, "field 'rvLabels'", RecyclerView.class);
    target.bgLine = Utils.findRequiredView(source, R.id.bgLine, "field 'bgLine'");
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
  }

  @Override
  public void unbind() {
    CataLogInfoActivity target = this.target;
    // Because the target is cleared just below, a second unbind call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNoData = null;
    target.viewSearch = null;
    target.rvLabels = null;
    target.bgLine = null;
    target.tips = null;
  }
}
