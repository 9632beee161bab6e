/*
 * Connects a LoginActivity to the views under a layout root and sends clicks on seven of those
 * views to the activity's handler methods; unbind undoes all of it. The constructor looks up each
 * required view by id and writes six typed references into the activity's fields. It also keeps
 * its own View reference for each of the seven clickable views, so that unbind can detach their
 * listeners later. unbind works once: it clears target first, so a second call throws.
 */
package com.telvimex.iihuser.Login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvimex.iihuser.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. It becomes null after unbind, and that null is how a
   * repeated unbind is detected.
   */
  public LoginActivity target;

  /**
   * The view* fields are kept only so unbind can remove click listeners. Four of the clickable
   * views also have a field on the activity; all_bg, tv_code_login, tv_register_protocol and
   * tv_forget_password do not.
   */
  public View viewButtonLogin;

  public View viewTvGetCode;

  public View viewTvPasswordLogin;

  public View viewAllBg;

  public View viewTvCodeLogin;

  public View viewTvRegisterProtocol;

  public View viewTvForgetPassword;

  /**
   * source is the layout root to search. ButterKnife's findRequiredView throws
   * IllegalStateException if an id is absent, using the description string in the message, so a
   * layout missing any of these ids fails here.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verificationCode, "field 'etVerificationCode'", EditText.class);
    // A single lookup serves both the btnLogin field and the click handler. castView then checks
    // that the view really is a Button.
    view = Utils.findRequiredView(source, R.id.button_login, "field 'btnLogin' and method 'onLoginClick'");
    target.btnLogin = Utils.castView(view, R.id.button_login, "field 'btnLogin'", Button.class);
    viewButtonLogin = view;
    // DebouncingOnClickListener drops a second click that arrives before it re-enables itself on
    // the main thread. A fast double tap therefore calls onLoginClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onGetCodeClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    viewTvGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetCodeClick();
      }
    });
    target.rlCodeLoginBg = Utils.findRequiredViewAsType(source, R.id.rl_code_login_bg, "field 'rlCodeLoginBg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_password_login, "field 'tvPasswordLogin' and method 'onPasswordLoginClick'");
    target.tvPasswordLogin = Utils.castView(view, R.id.tv_password_login, "field 'tvPasswordLogin'", TextView.class);
    viewTvPasswordLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPasswordLoginClick();
      }
    });
    target.cbRegisterProtocol = Utils.findRequiredViewAsType(source, R.id.cb_register_protocol, "field 'cbRegisterProtocol'", CheckBox.class);
    // all_bg is bound only for its click, which calls setEditFocuse. No activity field receives
    // it.
    view = Utils.findRequiredView(source, R.id.all_bg, "method 'setEditFocuse'");
    viewAllBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setEditFocuse();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code_login, "method 'onCodeLoginClick'");
    viewTvCodeLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCodeLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_protocol, "method 'onTvRegisterProtocolClick'");
    viewTvRegisterProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvRegisterProtocolClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onForgetPassword'");
    viewTvForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgetPassword();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before any clearing. A repeated call
    // then stops at the throw instead of touching views that were already released.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the activity from holding views after unbind.
    target.etVerificationCode = null;
    target.btnLogin = null;
    target.tvGetCode = null;
    target.rlCodeLoginBg = null;
    target.tvPasswordLogin = null;
    target.cbRegisterProtocol = null;

    // Each listener is removed because the anonymous listener captures target. Setting it to null
    // breaks the link from the view back to the activity.
    viewButtonLogin.setOnClickListener(null);
    viewButtonLogin = null;
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewTvPasswordLogin.setOnClickListener(null);
    viewTvPasswordLogin = null;
    viewAllBg.setOnClickListener(null);
    viewAllBg = null;
    viewTvCodeLogin.setOnClickListener(null);
    viewTvCodeLogin = null;
    viewTvRegisterProtocol.setOnClickListener(null);
    viewTvRegisterProtocol = null;
    viewTvForgetPassword.setOnClickListener(null);
    viewTvForgetPassword = null;
  }
}
