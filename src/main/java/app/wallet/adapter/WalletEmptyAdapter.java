/*
 * Shows a single placeholder text row for an empty wallet section. The text defaults to a "no data
 * yet" message, and setEmptyText replaces it for later binds.
 */
package app.wallet.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iihuser.R;

import app.adapter.BaseAdapter;
import app.databinding2.LabelTextBinding;

public class WalletEmptyAdapter extends BaseAdapter<Object, LabelTextBinding> {
    public String emptyText = "暂无数据，敬请期待";

    public WalletEmptyAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, LabelTextBinding binding, Object item) {
        // Every bound row shows the same text, whatever its position or item.
        binding.text.setText(emptyText);
    }

    @Override
    public boolean isEmptyState() {
        return true;
    }

    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_wallet_empty;
    }
}
