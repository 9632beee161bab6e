/*
 * Paged list view with callbacks to move category and product positions, refresh data and update
 * the bottom total count.
 */
package app.net.callback;

/**
 * 商品选择接口
 */
public interface ProductSelectView extends PagedListView {

    void updateCatePosition(int position);
    void updateProductPosition(int position);
    void updateCateData();
    void updatedProductData();
    void updateBottomTotalCount(int totalCount);

}
