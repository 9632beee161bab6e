/*
 * Shows a single wallet balance string in a text row. A missing or non-positive balance is shown
 * as "0.00". The text is read from the balance field at bind time, so setBalance takes effect on
 * the next bind.
 */
package app.wallet.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iihuser.R;

import app.adapter.BaseAdapter;
import app.databinding2.TextViewBinding;

public class WalletBalanceAdapter extends BaseAdapter<Object, TextViewBinding> {
    public String balance = "0.00";

    public WalletBalanceAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, TextViewBinding binding, Object item) {
        // A null balance, or one that parses to zero or less (for example "-3"), shows "0.00". A
        // balance that is not numeric makes Float.parseFloat throw.
        if (this.balance == null || Float.parseFloat(this.balance) <= 0) {
            binding.text.setText("0.00");
        } else {
            binding.text.setText(this.balance);
        }

    }

    @Override
    public boolean isEmptyState() {
        return true;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_wallet_banlance;
    }
}
