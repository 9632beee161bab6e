/*
 * Callback for clicks on a child view inside a BaseAdapter item. It receives the adapter, the
 * clicked view and the item position.
 */
package app.net.callback;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.adapter.BaseAdapter;

/**
 * 点击回调
 */

public interface ItemChildClickListener<T,V extends ViewDataBinding>{

    void onItemChildClick(BaseAdapter<T,V> adapter,View view,int position);
}
