/*
 * Callback for a long press on a list item, whose boolean result goes back to the caller.
 */
package app.net.callback;

import android.view.View;

/**
 * 长按回调
 */

public interface ItemLongClickListener {

    boolean onItemLongClick(View view,int position);
}
