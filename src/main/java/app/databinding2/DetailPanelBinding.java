/*
 * Abstract binding holding fourteen views of a detail panel: a divider, an icon, seven TextViews,
 * three StrokeColorText views and two FrameLayout slots. It does no work beyond storing what a
 * subclass passes in.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.telvimex.rtc.widget.StrokeColorText;

public abstract class DetailPanelBinding extends ViewDataBinding {

  public final View dividerView;

  public final ImageView ivIcon;

  public final TextView tvTitle;

  public final TextView tvSubtitle;

  public final TextView tvValue;

  public final TextView tvUnit;

  public final StrokeColorText tvStrokeA;

  public final StrokeColorText tvStrokeB;

  public final StrokeColorText tvStrokeC;

  public final TextView tvExtra;

  public final TextView tvNote;

  public final FrameLayout frameSlot;

  public final TextView tvFooter;

  public final FrameLayout frameSlotB;

  /**
   * Many parameters share a type, so passing, say, tvValue and tvUnit in swapped positions still
   * compiles and silently puts each view in the other's field; callers must follow this exact
   * order.
   */
  public DetailPanelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerView, ImageView ivIcon, TextView tvTitle,
      TextView tvSubtitle, TextView tvValue, TextView tvUnit, StrokeColorText tvStrokeA,
      StrokeColorText tvStrokeB, StrokeColorText tvStrokeC, TextView tvExtra, TextView tvNote,
      FrameLayout frameSlot, TextView tvFooter, FrameLayout frameSlotB) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvValue = tvValue;
    this.tvUnit = tvUnit;
    this.tvStrokeA = tvStrokeA;
    this.tvStrokeB = tvStrokeB;
    this.tvStrokeC = tvStrokeC;
    this.tvExtra = tvExtra;
    this.tvNote = tvNote;
    this.frameSlot = frameSlot;
    this.tvFooter = tvFooter;
    this.frameSlotB = frameSlotB;
  }
}
