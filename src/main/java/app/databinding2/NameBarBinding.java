/*
 * Abstract binding storing a name TextView and its LinearLayoutCompat container; a subclass passes
 * both in, and in NameItemBinding the container is the layout root itself.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class NameBarBinding extends ViewDataBinding {

  public final TextView nameView;

  public final LinearLayoutCompat containerLayout;

  public NameBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView nameView, LinearLayoutCompat containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
    this.containerLayout = containerLayout;
  }
}
