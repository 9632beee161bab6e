/*
 * Binds ChangeUrlActivity's button and text field and routes debounced button taps to changeUrl.
 * unbind nulls both fields and removes the listener; it works once and throws on a second call.
 */
package com.telvimex.iihuser.Home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvimex.iihuser.R;

public class ChangeUrlActivity_ViewBinding implements Unbinder {
  public ChangeUrlActivity target;

  public View changeUrlView;

  public ChangeUrlActivity_ViewBinding(final ChangeUrlActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves as both the button field and the click target, so a missing view is
    // reported for both.
    view = Utils.findRequiredView(source, R.id.change_url, "field 'button' and method 'changeUrl'");
    // castView checks that the found view is a Button before it is assigned.
    target.button = Utils.castView(view, R.id.change_url, "field 'button'", Button.class);
    // Kept so unbind can detach the listener even after target.button is cleared.
    changeUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeUrl();
      }
    });
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_url, "field 'editText'", EditText.class);
  }

  @Override
  public void unbind() {
    ChangeUrlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
    target.editText = null;

    changeUrlView.setOnClickListener(null);
    changeUrlView = null;
  }
}
