/*
 * Binds WebPopBottomActivity's RoundWebView, webframe, progress overlay and loading text by id,
 * and wires clicks on the title_bg view to the activity's Back method. The clicked view is kept in
 * view7f08032d so that unbind can detach its listener. unbind clears each bound field and that
 * listener, and a second unbind throws.
 */
package com.telvimex.iihuser.web;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.view.RoundWebView;

public class WebPopBottomActivity_ViewBinding implements Unbinder {
  public WebPopBottomActivity target;

  /**
   * Holds the title_bg view so unbind can remove its click listener.
   */
  public View view7f08032d;

  public WebPopBottomActivity_ViewBinding(WebPopBottomActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WebPopBottomActivity_ViewBinding(final WebPopBottomActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", RoundWebView.class);
    target.webframe = Utils.findRequiredViewAsType(source, R.id.webframe, "field 'webframe'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.center_progress_bg, "field 'progressBar'", RelativeLayout.class);
    target.tvLoaddingStr = Utils.findRequiredViewAsType(source, R.id.tv_loadding_str, "field 'tvLoaddingStr'", TextView.class);
    // findRequiredView fails when title_bg is missing from the layout; the view is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.title_bg, "method 'Back'");
    view7f08032d = view;
    // DebouncingOnClickListener collapses rapid repeated taps before Back is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Back();
      }
    });
  }

  @Override
  public void unbind() {
    WebPopBottomActivity target = this.target;
    // Calling unbind twice throws rather than clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.webframe = null;
    target.progressBar = null;
    target.tvLoaddingStr = null;

    // Removing the listener drops its reference to the target captured as final in the
    // constructor.
    view7f08032d.setOnClickListener(null);
    view7f08032d = null;
  }
}
