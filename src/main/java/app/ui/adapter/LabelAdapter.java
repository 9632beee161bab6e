/*
 * RecyclerView version of the selectable category label. Each row shows the category name and is
 * styled as selected when its product category id equals selectedId. setSelectedId stores the id
 * and rebinds every row, so the highlight moves without changing the list data. The adapter sets
 * up no click handling itself.
 */
package app.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.response.LabelResponse;

import core.adapter.BaseQuickAdapter;
import core.adapter.BaseViewHolder;

import java.util.List;

public class LabelAdapter extends BaseQuickAdapter<LabelResponse.ResultListBean, BaseViewHolder> {

    /**
     * 选中标签ID
     */
    public String selectedId = "";

    public LabelAdapter(int layoutResId, List<LabelResponse.ResultListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, LabelResponse.ResultListBean item) {

        // equals is called on selectedId, so it must stay non-null. Items whose id differs from
        // it, including a null id, render as unselected.
        boolean isSelected = selectedId.equals(item.getProductCategoryId()) ? true : false;

        TextView tvLabelName = helper.getView(R.id.tvLabelName);
        tvLabelName.setText(item.getCategoryName());


        final ImageView imageView = helper.getView(R.id.ivCheck);
        View vLabelBg = helper.getView(R.id.vLabelBg);
        View leftFillView = helper.getView(R.id.leftFillView);

        // Both branches set every styled property because rows are recycled. A holder drawn as
        // selected must be fully reset when it is reused for an unselected item.
        if (isSelected) {
            imageView.setVisibility(View.VISIBLE);
            tvLabelName.setTextColor(Color.WHITE);
            leftFillView.setVisibility(View.GONE);
            vLabelBg.setBackgroundColor(Color.parseColor("#1DBA89"));
        } else {
            imageView.setVisibility(View.GONE);
            leftFillView.setVisibility(View.INVISIBLE);
            tvLabelName.setTextColor(Color.parseColor("#259A76"));
            vLabelBg.setBackgroundColor(Color.parseColor("#EEFAF1"));
        }

    }

    public String getSelectedId() {
        return selectedId;
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
        // Every row is rebound because the position of the previously selected row is not stored.
        notifyDataSetChanged();
    }
}
