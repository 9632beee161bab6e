/*
 * Binds the category rows of a RecyclerView list. Each row shows the category name, a background
 * that marks the one row at selectedPosition, and a count badge that is hidden when the count is
 * zero. The owner calls setSelectedPosition to move the highlight.
 */
package valletro.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.model.response.HomeDataModel;

import app.adapter.BaseAdapter;
import app.databinding2.BaseNameCountBinding;

public class CategoryAdapter extends BaseAdapter<HomeDataModel.CategoryInfoBean, BaseNameCountBinding> {

    public int selectedPosition;

    public CategoryAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, BaseNameCountBinding binding, HomeDataModel.CategoryInfoBean item) {
        binding.nameView.setText(item.getProductCategoryName());

        // Compares against the adapter-wide selectedPosition, so only one row gets the highlight
        // color. Every other row is explicitly reset to white because row views are recycled.
        binding.rootLayout.setBackgroundColor(selectedPosition == position ? Color.parseColor("#EAF6F2"): Color.parseColor("#FFFFFF"));
        /**
         * 已选数量
         */
        if (item.getCount() == 0) {
            binding.countView.setVisibility(View.GONE);
        } else {
            binding.countView.setVisibility(View.VISIBLE);
        }
        binding.countView.setText(String.valueOf(item.getCount()));
    }


    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // A full refresh is used so that both the previously highlighted row and the new one
        // repaint.
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_smarter_cate;
    }
}
