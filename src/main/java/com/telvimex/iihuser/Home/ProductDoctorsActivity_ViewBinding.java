/*
 * Assigns the back button and recycler view of a ProductDoctorsActivity from its root view and
 * nulls them on unbind, which may run only once.
 */
package com.telvimex.iihuser.Home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvimex.iihuser.R;

public class ProductDoctorsActivity_ViewBinding implements Unbinder {

    public ProductDoctorsActivity target;

    public ProductDoctorsActivity_ViewBinding(ProductDoctorsActivity activity, View source) {
        target = activity;

        // backView is looked up as a plain View, so any view class under that id satisfies the
        // lookup.
        activity.backView = Utils.findRequiredView(source, R.id.img_btn_back, "field 'backView'");
        activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ProductDoctorsActivity activity = target;
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        activity.backView = null;
        activity.recyclerView = null;
    }
}
