/*
 * Binds AllLabelsActivity's tag layout and routes taps on the confirm button to onConfirmClick
 * through ButterKnife's debouncing listener, which drops rapid repeat taps. unbind nulls the
 * layout field and detaches the click listener; it works once and throws on a second call.
 */
package com.telvimex.iihuser.Home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvimex.iihuser.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AllLabelsActivity_ViewBinding implements Unbinder {
  public AllLabelsActivity target;

  /**
   * Kept so unbind can remove the listener it installed.
   */
  public View confirmView;

  public AllLabelsActivity_ViewBinding(final AllLabelsActivity target, View source) {
    this.target = target;

    View view;
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tagFlowLayout, "field 'tagFlowLayout'", TagFlowLayout.class);
    // The button is looked up only as a click target; the activity hides it and also calls
    // onConfirmClick itself.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onConfirmClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  public void unbind() {
    AllLabelsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagFlowLayout = null;

    // Detaching the listener drops its reference to the activity captured in the constructor.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
