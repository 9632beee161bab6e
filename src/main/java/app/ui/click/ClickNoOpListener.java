/*
 * A click listener whose onClick ignores the clicked view and does nothing.
 */
package app.ui.click;

import android.view.View;

public class ClickNoOpListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        // Do nothing
    }
}
