/*
 * Connects a MinePasswordActivity to the views under a layout root. It fills five view fields and
 * sends clicks on tv_get_code and button_ok to onGetCodeClick and onOkClick. unbind clears those
 * fields, removes both listeners and drops the target. A second unbind call throws.
 */
package com.telvimex.iihuser.Mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvimex.iihuser.R;

public class MinePasswordActivity_ViewBinding implements Unbinder {
  public MinePasswordActivity target;

  /**
   * Kept only so unbind can detach listeners. button_ok has no field on the activity and is
   * reachable only through viewButtonOk.
   */
  public View viewTvGetCode;

  public View viewButtonOk;

  public MinePasswordActivity_ViewBinding(final MinePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verificationCode, "field 'etVerificationCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etCheckPassword = Utils.findRequiredViewAsType(source, R.id.et_check_password, "field 'etCheckPassword'", EditText.class);
    // One lookup fills tvGetCode and also carries the debounced click listener.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onGetCodeClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    viewTvGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetCodeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_ok, "method 'onOkClick'");
    viewButtonOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClick();
      }
    });
  }

  @Override
  public void unbind() {
    MinePasswordActivity target = this.target;
    // target is nulled before any clearing, so a repeated call throws instead of failing on the
    // already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneNumber = null;
    target.etVerificationCode = null;
    target.etPassword = null;
    target.etCheckPassword = null;
    target.tvGetCode = null;

    // Removing the listeners drops the anonymous listeners that capture the activity.
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewButtonOk.setOnClickListener(null);
    viewButtonOk = null;
  }
}
