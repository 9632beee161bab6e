/*
 * Supplies the home screen's "more products" row through the shared BaseAdapter. It declares
 * itself an empty-state adapter and binds no data, so the row shows its layout exactly as
 * inflated.
 */
package app.home.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iihuser.R;

import app.adapter.BaseAdapter;
import app.databinding2.StrokeContainerBinding;

public class MoreProductAdapter extends BaseAdapter<Object, StrokeContainerBinding> {
    public MoreProductAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_product_more;
    }

    @Override
    public boolean isEmptyState() {
        return true;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, int position, StrokeContainerBinding binding, Object item) {
    }
}
