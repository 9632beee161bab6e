/*
 * Base vlayout section adapter that inflates one data-bound layout for every row and passes each
 * row's binding and item to the subclass through bindItem. onCreateViewHolder inflates
 * getLayoutId() with DataBindingUtil, which lets onBindViewHolder fetch the binding back from
 * itemView. The row count depends on the visible flag and on isEmptyState, and item lookup in
 * onBindViewHolder follows the same rule. Click, long-click and child-click listeners sit in
 * public fields that are read only when a tap happens, so they can be set after rows are bound.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import app.net.callback.Destroyable;
import app.net.callback.ItemChildClickListener;
import app.net.callback.ItemClickListener;
import app.net.callback.ItemLongClickListener;

import java.util.List;

public abstract class BaseAdapter<T, V extends ViewDataBinding> extends DelegateAdapter.Adapter implements Destroyable {
    public List<T> items;
    public Context context;
    /**
     * Layout helper that onCreateLayoutHelper returns to DelegateAdapter; a LinearLayoutHelper
     * unless the two-argument constructor supplies another.
     */
    public LayoutHelper provider;
    public int type;
    /**
     * When false, getItemCount reports 0, which hides the whole section without touching items.
     */
    public boolean visible = true;
    public ItemChildClickListener<T, V> clickListener;
    public ItemLongClickListener longClickListener;
    public ItemClickListener childClickListener;

    public BaseAdapter(Context context) {
        this.context = context;
        this.provider = new LinearLayoutHelper();
        LayoutInflater.from(this.context);
    }

    @Override
    public void onDestroy() {
    }

    public abstract void bindItem(RecyclerView.ViewHolder holder, final int position, V binding, final T item);

    public abstract int getLayoutId();

    // 设置这个，将在默认的界面，不做出空处理
    public boolean isEmptyState() {
        return false;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return this.provider;
    }

    public int getType() {
        return this.type;
    }

    public List<T> getItems() {
        return this.items;
    }

    public void setType(final int type) {
        this.type = type;
    }

    /**
     * Stores the given list reference without notifying, and returns this so calls can chain.
     */
    public BaseAdapter<T, V> setItems(final List<T> items) {
        this.items = items;
        return this;
    }

    /**
     * Lets a subclass pass its own provider; onCreateLayoutHelper() returns whichever one was stored.
     */
    public BaseAdapter(Context context, LayoutHelper provider) {
        this.context = context;
        this.provider = provider;
        LayoutInflater.from(this.context);
    }

    /**
     * A tap on view reports position to clickListener (together with this adapter) and then to
     * childClickListener; each is null-checked at tap time, while position is fixed when this is
     * called.
     */
    public void bindClick(final View view, final int position) {
        view.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onItemChildClick(BaseAdapter.this, v, position);
            }
            if (childClickListener != null) {
                childClickListener.onItemClick(v, position);
            }
        });
    }

    /**
     * Also calls notifyDataSetChanged(). Use setVisibleSilently when only the flag should change.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
        notifyDataSetChanged();
    }

    public void setVisibleSilently(boolean visible) {
        this.visible = visible;
    }

    @Override
    public int getItemCount() {
        // Rules in order: hidden gives 0 rows; empty state gives exactly 1 row even with no items;
        // otherwise the list size, with a null list counted as 0.
        if (!visible) {
            return 0;
        }
        if (isEmptyState()) {
            return 1;
        } else {
            return items != null ? items.size() : 0;
        }
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {

        public ItemHolder(View view) {
            super(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Listeners are reattached on every bind and capture the position bound then. The listener
        // fields are read at tap time, and long-click returns false with no listener, so the event
        // is not consumed.
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(view, position);
            }
        });
        holder.itemView.setOnLongClickListener(view -> {
            if (longClickListener != null) {
                return longClickListener.onItemLongClick(view, position);
            }
            return false;
        });
        // This works because onCreateViewHolder inflated through DataBindingUtil; the unchecked
        // cast assumes getLayoutId's binding class is V.
        final V binding = (V) DataBindingUtil.getBinding(holder.itemView);
        // In empty state every row binds items[0]; otherwise it binds items[position]. A null or
        // empty list passes null, e.g. EmptyAdapter with no items binds its single row with item
        // null.
        bindItem(holder, position, binding, items != null && items.size() > 0 ? items.get(isEmptyState() ? 0 : position) : null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                getLayoutId(), viewGroup, false);
        return new ItemHolder(binding.getRoot());
    }

    /**
     * Fills childClickListener, which only bindClick invokes; whole-row taps go through
     * onItemClickListener instead.
     */
    public void setListener(ItemClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    /**
     * Feeds the whole-row tap set up in onBindViewHolder.
     */
    public void setOnItemClickListener(final ItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(final ItemLongClickListener listener) {
        this.longClickListener = listener;
    }

    public void setOnItemClickListener(ItemChildClickListener<T, V> listener) {
    }

    public void setListener(ItemChildClickListener<T, V> clickListener) {
        this.clickListener = clickListener;
    }

    public ItemClickListener onItemClickListener;
    public void setViewOnClick(View.OnClickListener listener) {
    }
}
