/*
 * Shows a single placeholder text row for an empty wallet card section, using its own layout. The
 * text defaults to a "no data yet" message, and setEmptyText replaces it for the next bind.
 */
package app.wallet.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iihuser.R;

import app.adapter.BaseAdapter;
import app.databinding2.WalletEmptyBaseBinding;

public class WalletEmptyCardAdapter extends BaseAdapter<Object, WalletEmptyBaseBinding> {
    public String emptyText = "暂无数据，敬请期待";

    public WalletEmptyCardAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, WalletEmptyBaseBinding binding, Object item) {
        // The text is read at bind time, so a call to setEmptyText shows up only after the row is
        // bound again.
        binding.walletEmptyText.setText(emptyText);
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
        return R.layout.item_wallet_empty_card;
    }
}
