/*
 * Plain data holder: a group wraps a list of ProductItem entries, and each item carries a name and
 * a selected flag read and written through its getters and setters. setProducts stores the given
 * list by reference, so changes made through getProducts are seen by every holder of that same
 * list.
 */
package valletro.model;

import java.util.List;

public class ProductGroup {

    /**
     * Stays null until setProducts runs, so callers of getProducts must handle null.
     */
    public List<ProductItem> products;

    public List<ProductItem> getProducts() {
        return products;
    }

    public void setProducts(List<ProductItem> products) {
        this.products = products;
    }

    public void setCallback(GroupCallback callback) {
    }

    public static class GroupCallback {

        public void onFirst(String oId) {

        }

        public void onSecond(String oId) {

        }
    }

    public static class ProductItem {
        public String name;
        /**
         * A primitive boolean, so a new item starts unselected (false).
         */
        public boolean selected;

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setDescription(String description) {
        }

        public void setQuantity(Integer quantity) {
        }

        public void setTotalPrice(Integer totalPrice) {
        }

        public static class ItemCallback {

            public void onPrimary(String productId) {

            }

            public void onSecondary(String productId) {

            }
        }

        public void setHandler(ItemCallback callback) {
        }

        public void setImageUrl(String imageUrl) {
        }

        public void setType(Integer type) {
        }

        public void setProductName(String productName) {
        }

        public void setCategoryName(String categoryName) {
        }

        public void setAttrValue(String attrValue) {
        }

        public void setStoreId(String storeId) {
        }

        public void setPartyId(String partyId) {
        }

        public void setCatePosition(Integer position) {
        }

        public void setDetailImageUrl(String detailImageUrl) {
        }

        public void setRemark(String remark) {
        }

        public void setStatus(Integer status) {
        }

        public void setUnit(String unit) {
        }
    }
}
