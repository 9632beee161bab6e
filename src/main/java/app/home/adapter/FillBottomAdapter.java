/*
 * Shows the item_main_bottom_fill layout as one home-screen row; nothing is bound, so the row
 * appears exactly as the layout defines it.
 */
package app.home.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iihuser.R;

import app.adapter.BaseAdapter;
import app.databinding2.BaseSimpleBinding;

/**
 * 首页底部内容列表适配器
 */
public class FillBottomAdapter extends BaseAdapter<Object, BaseSimpleBinding> {

    public FillBottomAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_main_bottom_fill;
    }

    @Override
    public boolean isEmptyState() {
        return true;
    }

    /**
     * No data reaches the views; all content comes from the layout.
     */
    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, BaseSimpleBinding binding, Object bean) {

    }
}
