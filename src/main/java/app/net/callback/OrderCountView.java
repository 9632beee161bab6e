/*
 * Paged list view that also receives three order counts as strings.
 */
package app.net.callback;

public interface OrderCountView extends PagedListView {

    void onAddOrderCount(String allCount);
    void onNewerCount(String allCount);
    void onTotalCount(String allCount);

}
