/*
 * Callback for tab selection, passing the tab index and the CommonTabLayout involved.
 */
package app.net.callback;

import com.flyco.tablayout.CommonTabLayout;

public interface TabSelectListener {

    void onTabSelect(int tabIndex, CommonTabLayout tabLayout);
}
