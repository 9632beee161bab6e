/*
 * Connects SelectLocationActivity to its layout: the constructor looks up the required views,
 * stores them on the activity and routes clicks on search_click, toolbar_ivBack and bottom_view to
 * onViewClicked; unbind undoes both. The three clickable views are kept in fields so unbind can
 * remove their listeners.
 */
package com.telvimex.iihuser.Home.location;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.telvimex.iihuser.R;

public class SelectLocationActivity_ViewBinding implements Unbinder {
  public SelectLocationActivity target;

  public View searchClickView;
  public View backView;
  public View bottomView;

  public SelectLocationActivity_ViewBinding(final SelectLocationActivity target, View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    // search_click is both stored as a field and clicked, so it is looked up once and cast
    // afterwards; the description string names both uses in the error if it is missing.
    view = Utils.findRequiredView(source, R.id.search_click, "field 'searchClick' and method 'onViewClicked'");
    target.searchClick = Utils.castView(view, R.id.search_click, "field 'searchClick'", LinearLayout.class);
    searchClickView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a fast double tap on confirm calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewBottom = Utils.findRequiredView(source, R.id.viewBottom, "field 'viewBottom'");
    view = Utils.findRequiredView(source, R.id.toolbar_ivBack, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_view, "method 'onViewClicked'");
    bottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectLocationActivity target = this.target;
    // unbind works once; target is nulled so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.tvSearch = null;
    target.etSearch = null;
    target.searchClick = null;
    target.viewBottom = null;

    // Listeners are removed so the views no longer call back into the cleared activity.
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    backView.setOnClickListener(null);
    backView = null;
    bottomView.setOnClickListener(null);
    bottomView = null;
  }
}
