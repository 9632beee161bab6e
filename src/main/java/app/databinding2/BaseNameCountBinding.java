/*
 * Abstract binding holding a StrokeColorText count view, a name TextView and the root
 * ConstraintLayout, each set once by the constructor after ViewDataBinding is initialised.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.telvimex.rtc.widget.StrokeColorText;

public abstract class BaseNameCountBinding extends ViewDataBinding {


    public final StrokeColorText countView;

    public final TextView nameView;

    public final ConstraintLayout rootLayout;

    /**
     * rootLayout is assigned here, so a subclass can use it as soon as super() returns.
     */
    public BaseNameCountBinding(Object obj, View view, int i, StrokeColorText strokeColorText, TextView textView, ConstraintLayout constraintLayout) {
        super(obj, view, i);
        this.countView = strokeColorText;
        this.nameView = textView;
        this.rootLayout = constraintLayout;
    }
}
