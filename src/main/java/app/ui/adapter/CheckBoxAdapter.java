/*
 * Shows a list of named check boxes and reports each click to one ItemCheckListener, passing the
 * row position and the clicked box. The adapter code records the last clicked position in
 * checkedPosition but sets no checked state and redraws no rows itself; the listener decides what
 * follows.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.telvimex.iihuser.R;

import core.adapter.BaseQuickAdapter;
import core.adapter.BaseViewHolder;

import app.model.entity.CheckItem;

import java.util.List;

public class CheckBoxAdapter extends BaseQuickAdapter<CheckItem, BaseViewHolder> {

    /**
     * Starts at 0 and changes only on a click; binding never reads it.
     */
    public int checkedPosition = 0;


    public CheckBoxAdapter(int layoutResId, List<CheckItem> data) {
        super(layoutResId, data);
    }


    @Override
    public void convert(final BaseViewHolder helper, CheckItem item) {

        final CheckBox checkBox = helper.getView(R.id.item_checkbox);

        checkBox.setText(item.name);


        // 设置选中事件
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position is read from the holder at click time, not captured at bind time,
                // so it stays correct after rows are inserted or moved.
                checkedPosition = helper.getAdapterPosition();

                // setOnItemCheckListener must be called before the first click, because the
                // listener is used without a null check.
                itemCheckListener.onItemCheck(checkedPosition, checkBox);


            }
        });
    }


    public ItemCheckListener itemCheckListener;


    public void setOnItemCheckListener(ItemCheckListener itemCheckListener) {
        this.itemCheckListener = itemCheckListener;
    }


    public interface ItemCheckListener {
        void onItemCheck(int positon, CheckBox checkBox);

    }
}
