/*
 * Callback receiving the index of the newly selected page.
 */
package app.net.callback;

public interface PageSelectListener {

    void onPageSelected(int page);
}
