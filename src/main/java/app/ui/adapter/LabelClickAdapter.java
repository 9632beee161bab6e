/*
 * Shows category names as plain text rows and forwards a row tap to ItemClickListener with the
 * row's current adapter position; no selection state is kept here. The listener is registered
 * through setOnItemCheckListener.
 */
package app.ui.adapter;

import android.view.View;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.response.LabelResponse;

import core.adapter.BaseQuickAdapter;
import core.adapter.BaseViewHolder;

import java.util.List;

public class LabelClickAdapter extends BaseQuickAdapter<LabelResponse.ResultListBean, BaseViewHolder> {


    public LabelClickAdapter(int layoutResId, List<LabelResponse.ResultListBean> data) {
        super(layoutResId, data);
    }


    @Override
    public void convert(final BaseViewHolder helper, LabelResponse.ResultListBean item) {

        helper.setText(R.id.item_label_txt, item.getCategoryName());

        // 设置选中事件
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position is looked up at tap time, so it stays correct after list changes.
                // The listener must be set before any tap, because there is no null check.
                itemClickListener.onItemClick(helper.getAdapterPosition());


            }
        });


    }


    public ItemClickListener itemClickListener;


    public void setOnItemCheckListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    public interface ItemClickListener {
        void onItemClick(int positon);

    }
}
