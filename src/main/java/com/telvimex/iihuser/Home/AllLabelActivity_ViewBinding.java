/*
 * Binds AllLabelActivity's grid and routes taps on the confirm button to onConfirmClick. It uses
 * ButterKnife's debouncing listener, so rapid repeat taps are dropped. unbind nulls the grid field
 * and detaches the click listener; it works once and throws on a second call.
 */
package com.telvimex.iihuser.Home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvimex.iihuser.R;

public class AllLabelActivity_ViewBinding implements Unbinder {
  public AllLabelActivity target;

  /**
   * Kept so unbind can remove the listener it installed.
   */
  public View confirmView;

  public AllLabelActivity_ViewBinding(final AllLabelActivity target, View source) {
    this.target = target;

    View view;
    target.labelRecycler = Utils.findRequiredViewAsType(source, R.id.all_label_recycler, "field 'labelRecycler'", RecyclerView.class);
    // The button is looked up only as a click target, not stored in any activity field.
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
    AllLabelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelRecycler = null;

    // Detaching the listener drops its reference to the activity captured in the constructor.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
