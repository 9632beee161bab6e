/*
 * Placeholder section that shows one row from empty_forlist while visible, picking icon and text
 * by emptyType and shrinking the layout when compact is 1. Items are ignored; ListFragment drives
 * it through the inherited setVisible.
 */
package app.adapter;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iihuser.R;

import app.databinding2.ButtonIconBinding;
import app.util.UiUtils;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

/**
 * 空界面适配器
 */
public class EmptyAdapter extends BaseAdapter<Object, ButtonIconBinding> {
    /**
     * 空界面的类型：0 暂无数据，1 加载失败
     */
    public int emptyType;

    /**
     * 空界面显示占位图片
     *
     * @param context
     */
    public EmptyAdapter(Context context) {
        // Gets its own LinearLayoutHelper, so the placeholder lays out as a separate linear
        // section.
        super(context, new LinearLayoutHelper());
    }

    @Override
    public int getLayoutId() {
        return R.layout.empty_forlist;
    }

    @Override
    public boolean isEmptyState() {
        return true;
    }

    /**
     * 是否紧凑型样式
     */
    public int compact;

    public void setCompact(int compact) {
        this.compact = compact;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, ButtonIconBinding binding, Object item) {
        // Values other than 0 and 1 leave the icon and text as the layout defines them.
        switch (emptyType) {
            case 0://加载为空
                binding.icon.setImageResource(R.drawable.icon_no_data);
                binding.text.setText("暂无数据");
                break;
            case 1://加载失败
                binding.icon.setImageResource(R.drawable.icon_network_err);
                binding.text.setText("加载失败");
                break;
        }
        // Compact mode: 200dp tall container, 130dp wide icon with a 10dp top margin, 20dp text
        // bottom margin, 12sp text, shadow background and side margins from
        // activity_horizontal_margin. The casts require the icon and text to sit in a
        // ConstraintLayout and the container in a FrameLayout.
        if (compact == 1) {
            binding.container.getLayoutParams().height = UiUtils.dp2px(context, 200);
            ((ConstraintLayout.LayoutParams) binding.icon.getLayoutParams()).topMargin = UiUtils.dp2px(context, 10);
            ((ConstraintLayout.LayoutParams) binding.icon.getLayoutParams()).width = UiUtils.dp2px(context, 130);
            ((ConstraintLayout.LayoutParams) binding.text.getLayoutParams()).bottomMargin = UiUtils.dp2px(context, 20);
            binding.text.setTextSize(12f);
            binding.container.setBackgroundResource(R.drawable.shadow_shape_b);
            int margin = (int) context.getResources().getDimension(R.dimen.activity_horizontal_margin);
            ((FrameLayout.LayoutParams) binding.container.getLayoutParams()).setMargins(margin, 0, margin, 0);
        }
    }
}
