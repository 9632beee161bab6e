/*
 * Renders one section header row. It holds a title, an optional more link labeled with the
 * subtitle, an optional underline and an optional background color. It declares itself an
 * empty-state adapter and displays only its own fields, not items, so setTitle and setBgColor take
 * effect on the next bind.
 */
package app.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iihuser.R;

import app.adapter.BaseAdapter;
import app.databinding2.TabHeaderBaseBinding;
import app.net.callback.ItemClickListener;

public class SingleTabAdapter extends BaseAdapter<Object, TabHeaderBaseBinding> {
    public String title;
    /**
     * -1 means keep the layout's own background. Because -1 is also the int value of opaque white,
     * white cannot be requested through this field.
     */
    public int bgColor = -1;
    public String subtitle;
    public boolean hideLine;

    public SingleTabAdapter(Context context, String title, String subtitle, boolean hideLine) {
        super(context);
        this.title = title;
        this.hideLine = hideLine;
        this.subtitle = subtitle;
    }

    public SingleTabAdapter(Context context, String title, String subtitle, boolean hideLine, ItemClickListener listener) {
        super(context);
        this.title = title;
        this.hideLine = hideLine;
        this.subtitle = subtitle;
        setListener(listener);
    }

    /**
     * The shorter constructors leave hideLine false, so the underline is shown.
     */
    public SingleTabAdapter(Context context, String title, String subtitle) {
        super(context);
        this.title = title;
        this.subtitle = subtitle;
    }

    public SingleTabAdapter(Context context, String title, int bgColor) {
        super(context);
        this.title = title;
        this.bgColor = bgColor;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_single_tab;
    }

    @Override
    public boolean isEmptyState() {
        return true;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, int position, TabHeaderBaseBinding binding, Object item) {
        binding.tab1Text.setText(title);
        // A null or empty subtitle hides the more link entirely.
        if (!TextUtils.isEmpty(subtitle)) {
            binding.moreLayout.setVisibility(View.VISIBLE);
            binding.moreText.setText(subtitle);
            bindClick(binding.moreLayout, position);
        } else {
            binding.moreLayout.setVisibility(View.GONE);
        }
        binding.titleLine.setVisibility(hideLine ? View.GONE : View.VISIBLE);
        bindClick(binding.moreLayout, position);

        if (bgColor != -1) {
            binding.rootLayout.setBackgroundColor(bgColor);
        }
    }

    public void setTitle(String title) {
        this.title = title;

    }

    public String getTitle() {
        return title;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }
}
