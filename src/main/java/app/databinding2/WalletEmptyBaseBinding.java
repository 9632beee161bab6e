/*
 * Keeps the empty-state text view of a wallet row in a public final field, set once by a subclass
 * constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the item_wallet_empty_card row.
 */
public abstract class WalletEmptyBaseBinding extends ViewDataBinding {
    public final TextView walletEmptyText;

    public WalletEmptyBaseBinding(Object bindingComponent, View root, int localFieldCount
            , TextView walletEmptyText) {
        super(bindingComponent, root, localFieldCount);
        this.walletEmptyText = walletEmptyText;
    }
}
