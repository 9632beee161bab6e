/*
 * Single-row adapter: forcing empty state makes the count 1, binding item 0 or null.
 */
package app.adapter;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

public abstract class BindingAdapter<V extends ViewDataBinding> extends BaseAdapter<Object, V> {
    public BindingAdapter(Context context) {
        super(context);
    }

    @Override
    public boolean isEmptyState() {
        return true;
    }
}
