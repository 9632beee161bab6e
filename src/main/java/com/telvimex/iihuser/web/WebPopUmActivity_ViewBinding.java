/*
 * Fills the activity's webView and progressBar fields from a given root view, or from the window's
 * decor view by default, and clears them again on unbind.
 */
package com.telvimex.iihuser.web;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvimex.iihuser.R;
import com.tencent.smtt.sdk.WebView;

public class WebPopUmActivity_ViewBinding implements Unbinder {
  public WebPopUmActivity target;

  public WebPopUmActivity_ViewBinding(WebPopUmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebPopUmActivity_ViewBinding(WebPopUmActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes findRequiredViewAsType fail, so layout changes
    // must keep both ids and their view types.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.center_progress_bg, "field 'progressBar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WebPopUmActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar = null;
  }
}
