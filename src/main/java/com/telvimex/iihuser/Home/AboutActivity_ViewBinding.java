/*
 * Binds AboutActivity's five view fields from its inflated layout and clears them again on unbind.
 * The constructor looks up each ID with ButterKnife's required-view helpers, which throw if a view
 * is missing or has the wrong type. unbind works once; a second call throws IllegalStateException.
 */
package com.telvimex.iihuser.Home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvimex.iihuser.R;

public class AboutActivity_ViewBinding implements Unbinder {
  public AboutActivity target;

  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    target.viewUpdate = Utils.findRequiredViewAsType(source, R.id.viewUpdate, "field 'viewUpdate'", LinearLayout.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'ivQrCode'", ImageView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    // l1 is only used as a plain View, so no type cast is applied.
    target.l1 = Utils.findRequiredView(source, R.id.l1, "field 'l1'");
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tvAppName, "field 'tvAppName'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeat unbind fail at the check above.
    this.target = null;

    target.viewUpdate = null;
    target.ivQrCode = null;
    target.tvVersion = null;
    target.l1 = null;
    target.tvAppName = null;
  }
}
