/*
 * Abstract binding that holds fourteen views of a card layout as public final fields, so
 * subclasses and callers can reach them without further lookups. A subclass constructor resolves
 * each view and passes it in. This constructor hands the first three arguments to ViewDataBinding
 * and stores the rest as given, so a null passed in stays null in its field.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.telvimex.rtc.widget.StrokeColorText;

public abstract class CardDetailBinding extends ViewDataBinding 
{
  public final View backgroundView;
  public final ImageView iconFirst;
  public final ImageView iconSecond;
  public final ImageView iconThird;
  public final View dividerFirst;
  public final View dividerSecond;
  public final StrokeColorText strokeTextView;
  public final TextView labelFirst;
  public final TextView labelSecond;
  public final TextView labelThird;
  public final TextView labelFourth;
  public final CardView cardView;
  public final LinearLayout innerLayout;
  public final ConstraintLayout containerLayout;
 
  /**
   * The argument order must match the field list exactly. Arguments of the same type, such as the
   * four TextViews, can be swapped without a compile error, and each field would then point at the
   * wrong view.
   */
  public CardDetailBinding(Object bindingComponent, View root, int localFieldCount, final View backgroundView, final ImageView iconFirst, final ImageView iconSecond, final ImageView iconThird, final View dividerFirst, final View dividerSecond, final StrokeColorText strokeTextView, final TextView labelFirst, final TextView labelSecond, final TextView labelThird, final TextView labelFourth, final CardView cardView, final LinearLayout innerLayout, final ConstraintLayout containerLayout) 
  {
    super(bindingComponent, root, localFieldCount);
     this.backgroundView = backgroundView;
     this.iconFirst = iconFirst;
     this.iconSecond = iconSecond;
     this.iconThird = iconThird;
     this.dividerFirst = dividerFirst;
     this.dividerSecond = dividerSecond;
     this.strokeTextView = strokeTextView;
     this.labelFirst = labelFirst;
     this.labelSecond = labelSecond;
     this.labelThird = labelThird;
     this.labelFourth = labelFourth;
     this.cardView = cardView;
     this.innerLayout = innerLayout;
     this.containerLayout = containerLayout;
  
  }
}
