/*
 * Callback for a click on a list item, given the view and its position.
 */
package app.net.callback;

import android.view.View;

/**
 * 点击回调
 */

public interface ItemClickListener {

    void onItemClick(View view,int position);
}
