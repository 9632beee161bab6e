/*
 * Renders category names in a RecyclerView list and highlights the row whose product category id
 * matches selectedCategoryId. Setting a new id through setSelectedCategoryId redraws every row, so
 * the highlight moves without the caller changing the list data.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.response.NewLabelResponse;

import app.adapter.BaseAdapter;
import app.databinding2.NameBarBinding;

public class CategoryAdapter extends BaseAdapter<NewLabelResponse.ResultListBean, NameBarBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.item_escort_cate;
    }


    public CategoryAdapter(Context context) {
        super(context);
    }

    /**
     * Starts empty, so no row is highlighted until an id is set. bindItem also accepts null here
     * and treats it as no selection.
     */
    public String selectedCategoryId = "";


    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, NameBarBinding binding, NewLabelResponse.ResultListBean item) {

        // Plain string equality on the item id, so two items sharing an id would both be
        // highlighted.
        boolean isSelected = selectedCategoryId != null && selectedCategoryId.equals(item.getProductCategoryId()) ? true : false;


        // 设置标签名称
        binding.nameView.setText(item.getCategoryName());

        // 设置选中状态样式（false 为默认状态）
        binding.nameView.setBackgroundResource(isSelected ? R.drawable.nan_green_round_bg : 0);
        // 设置选中状态文字颜色
        binding.nameView.setTextColor(isSelected ? Color.WHITE : Color.parseColor("#333333"));
    }

    public String getSelectedCategoryId() {
        return selectedCategoryId;
    }

    public void setSelectedCategoryId(String selectedCategoryId) {
        this.selectedCategoryId = selectedCategoryId;
        // A full refresh is used because both the old and the new selected rows must be rebound,
        // and their positions are not tracked.
        notifyDataSetChanged();
    }
}
