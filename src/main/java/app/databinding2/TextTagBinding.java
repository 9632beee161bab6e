/*
 * Base binding that keeps a TextView, text, a LinearLayout container and a tag flow layout,
 * tagLayout. A subclass maps the three views and passes them in, and they stay fixed in final
 * fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class TextTagBinding extends ViewDataBinding {

  public final TextView text;

  public final LinearLayout container;

  public final TagFlowLayout tagLayout;

  public TextTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text, LinearLayout container, TagFlowLayout tagLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
    this.container = container;
    this.tagLayout = tagLayout;
  }
}
