/*
 * Binds WebPopActivity's webview, progress overlay and loading text by id into its fields, and
 * clears them again on unbind. The one-argument constructor searches from the window's decor view,
 * and findRequiredViewAsType fails when an id is missing or the view has another type.
 */
package com.telvimex.iihuser.web;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvimex.iihuser.R;
import com.tencent.smtt.sdk.WebView;

public class WebPopActivity_ViewBinding implements Unbinder {
  public WebPopActivity target;

  public WebPopActivity_ViewBinding(WebPopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebPopActivity_ViewBinding(WebPopActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.center_progress_bg, "field 'progressBar'", RelativeLayout.class);
    target.tvLoaddingStr = Utils.findRequiredViewAsType(source, R.id.tv_loadding_str, "field 'tvLoaddingStr'", TextView.class);
  }

  @Override
  public void unbind() {
    WebPopActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar = null;
    target.tvLoaddingStr = null;
  }
}
