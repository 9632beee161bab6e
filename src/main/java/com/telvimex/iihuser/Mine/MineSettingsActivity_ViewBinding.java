/*
 * Sends clicks on the protocol, about and quit buttons of a MineSettingsActivity to its three
 * handler methods. No activity fields are set here, so unbind only clears target and removes the
 * three listeners. Like the other bindings, a second unbind call throws.
 */
package com.telvimex.iihuser.Mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvimex.iihuser.R;

public class MineSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Used only to detect a repeated unbind. No activity field is filled from it.
   */
  public MineSettingsActivity target;

  /**
   * The three view fields exist so their listeners can be removed in unbind.
   */
  public View viewButtonProtocol;

  public View viewButtonAbout;

  public View viewButtonQuit;

  public MineSettingsActivity_ViewBinding(final MineSettingsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_protocol, "method 'onProtocolClick'");
    viewButtonProtocol = view;
    // Debounced, so a fast double tap on a button opens its screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProtocolClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_about, "method 'onAboutClick'");
    viewButtonAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_quit, "method 'onQuitLoginClick'");
    viewButtonQuit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuitLoginClick();
      }
    });
  }

  @Override
  public void unbind() {
    MineSettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;


    // Removing each listener drops its captured reference to the activity.
    viewButtonProtocol.setOnClickListener(null);
    viewButtonProtocol = null;
    viewButtonAbout.setOnClickListener(null);
    viewButtonAbout = null;
    viewButtonQuit.setOnClickListener(null);
    viewButtonQuit = null;
  }
}
