/*
 * Connects LabelSearchActivity's annotated fields to views in the inflated layout and routes
 * back-button clicks to onBackClick through a debouncing listener. The constructor must run before
 * the activity touches those fields. unbind reverses the binding and may be called only once.
 */
package com.telvimex.iihuser.Home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.view.EditTextWithDel;

public class LabelSearchActivity_ViewBinding implements Unbinder {
    public LabelSearchActivity target;

    /**
     * Kept so unbind can detach the click listener after the activity's fields are cleared.
     */
    public View backView;

    public LabelSearchActivity_ViewBinding(final LabelSearchActivity target, View source) {
        this.target = target;

        View view;
        target.etSearchLabel = Utils.findRequiredViewAsType(source, R.id.et_search_label, "field 'etSearchLabel'", EditTextWithDel.class);
        target.searchRecycler = Utils.findRequiredViewAsType(source, R.id.search_recycler, "field 'searchRecycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.img_btn_back, "method 'onBackClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
    }

    @Override
    public void unbind() {
        LabelSearchActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearchLabel = null;
        target.searchRecycler = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
