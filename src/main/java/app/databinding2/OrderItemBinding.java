/*
 * Binds an order item laid out inside a CardView root. The two-argument constructor maps the root
 * and twelve id-tagged views into thirteen slots. The array constructor casts and reorders them
 * for BaseOrderItemBinding, whose parameter order differs from the slot numbering. Only dirtyFlags
 * changes after construction, under the instance lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvimex.iihuser.R;
import com.telvimex.rtc.widget.StrokeColorText;

public class OrderItemBinding extends BaseOrderItemBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Twelve ids in slots 1 to 12 plus the root at 0 give the 13 passed to mapBindings(); tvName
     * comes from the rtc R class.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1;
    public final CardView rootCard;

    static {
        sViewsWithIds.put(R.id.tvStatus, 1);
        sViewsWithIds.put(R.id.tvReBuy, 2);
        sViewsWithIds.put(com.telvimex.rtc.R.id.tvName, 3);
        sViewsWithIds.put(R.id.tvAddr, 4);
        sViewsWithIds.put(R.id.vProduct, 5);
        sViewsWithIds.put(R.id.vProductClick, 6);
        sViewsWithIds.put(R.id.cardIvFram, 7);
        sViewsWithIds.put(R.id.ivCover, 8);
        sViewsWithIds.put(R.id.tvProductName, 9);
        sViewsWithIds.put(R.id.tvProductDesc, 10);
        sViewsWithIds.put(R.id.tvPrice, 11);
        sViewsWithIds.put(R.id.tvSimbol, 12);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    public OrderItemBinding(DataBindingComponent f, View view) {
        this(f, view, ViewDataBinding.mapBindings(f, view, 13, sIncludes, sViewsWithIds));
    }

    public OrderItemBinding(DataBindingComponent f, View view, Object[] objArr) {
        // Trace: slot 7 (cardIvFram) is cardIvFrame, slot 5 (vProduct) productCard and slot 6
        // (vProductClick) productLayout, and slot 2 (tvReBuy) must be a StrokeColorText for
        // reBuyText. Slots 4, 3, 11, 10, 9, 12 and 1 fill addrText, nameText, priceText,
        // productDescText, productNameText, simbolText and statusText.
        super(f, view, 0, (CardView) objArr[7], (ImageView) objArr[8], (TextView) objArr[4], (TextView) objArr[3], (TextView) objArr[11], (TextView) objArr[10], (TextView) objArr[9], (StrokeColorText) objArr[2], (TextView) objArr[12], (TextView) objArr[1], (CardView) objArr[5], (ConstraintLayout) objArr[6]);
        this.rootCard = (CardView) objArr[0];
        // Clears the root card's tag, then setRootTag() stores this binding on view.
        this.rootCard.setTag(null);
        setRootTag(view);
        // Sets dirtyFlags to 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
