/*
 * Holds a payload made of two lists, category entries and banner entries, as public fields with
 * get/set pairs that only read or assign them. Each CategoryInfoBean may hold a ChildBean whose
 * list is again of CategoryInfoBean, so entries nest to any depth and a reader has to recurse,
 * stopping on a null child or a null list. Category entries also carry product items of type
 * ProductCategoryResponse.ResultListBean. Lists are stored and returned by reference, never
 * copied.
 */
package com.telvimex.iihuser.model.response;

import com.telvimex.iihuser.response.ProductCategoryResponse;

import java.util.List;

public class HomeDataModel extends BaseModel{

    /**
     * Null until set, which differs from an empty list, so code iterating either list must check
     * for null first.
     */
    public List<CategoryInfoBean> categoryInfo;
    public List<BannerBean> banner;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<CategoryInfoBean> getCategoryInfo() {
        return categoryInfo;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getBanner.
     */
    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public void setCategoryInfo(List<CategoryInfoBean> categoryInfo) {
        this.categoryInfo = categoryInfo;
    }


    /**
     * Declared static, so instances can be created without an enclosing HomeDataModel.
     */
    public static class CategoryInfoBean {

        /**
         * Like startPosition, an int that reads 0 when never set, so an absent value cannot be
         * told apart from a real zero.
         */
        public int count;
        public String categoryImageUrl;
        public String h5JumpUrl;
        public String h5Jump;
        public int startPosition;
        public String description;
        public String productCategoryId;
        public String productCategoryName;

        public List<ProductCategoryResponse.ResultListBean> productList;
        /**
         * A single ChildBean rather than a list; its categoryInfo list supplies the nested
         * entries. For example, a top entry whose child holds two entries, each with child null,
         * forms a tree of three nodes.
         */
        public ChildBean child;

        public String categoryStyle;
        /**
         * The spelling Lable is carried into the accessor names, so property-based lookups must
         * use that spelling.
         */
        public String defaultLable;
        public String fontSize;
        public String fontColor;

        public String getCategoryStyle() {
            return categoryStyle;
        }

        public void setCategoryStyle(String categoryStyle) {
            this.categoryStyle = categoryStyle;
        }

        public String getDefaultLable() {
            return defaultLable;
        }

        public void setDefaultLable(String defaultLable) {
            this.defaultLable = defaultLable;
        }

        public String getFontSize() {
            return fontSize;
        }

        public void setFontSize(String fontSize) {
            this.fontSize = fontSize;
        }

        public String getFontColor() {
            return fontColor;
        }

        public void setFontColor(String fontColor) {
            this.fontColor = fontColor;
        }

        public ChildBean getChild() {
            return child;
        }

        public void setChild(ChildBean child) {
            this.child = child;
        }

        /**
         * Points back to CategoryInfoBean, which creates the recursion; nothing here limits depth
         * or prevents a cycle, so a recursive walk works only when the data forms a tree.
         */
        public static class ChildBean {


            public List<CategoryInfoBean> categoryInfo;

            public List<CategoryInfoBean> getCategoryInfo() {
                return categoryInfo;
            }

            public void setCategoryInfo(List<CategoryInfoBean> categoryInfo) {
                this.categoryInfo = categoryInfo;
            }
        }

        public int getCount() {
            return count;
        }

        public String getCategoryImageUrl() {
            return categoryImageUrl;
        }

        public String getH5JumpUrl() {
            return h5JumpUrl;
        }

        public String getH5Jump() {
            return h5Jump;
        }

        public int getStartPosition() {
            return startPosition;
        }

        public String getDescription() {
            return description;
        }

        public String getProductCategoryId() {
            return productCategoryId;
        }

        public String getProductCategoryName() {
            return productCategoryName;
        }

        public List<ProductCategoryResponse.ResultListBean> getProductList() {
            return productList;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setCategoryImageUrl(String categoryImageUrl) {
            this.categoryImageUrl = categoryImageUrl;
        }

        public void setH5JumpUrl(String h5JumpUrl) {
            this.h5JumpUrl = h5JumpUrl;
        }

        public void setH5Jump(String h5Jump) {
            this.h5Jump = h5Jump;
        }

        public void setStartPosition(int startPosition) {
            this.startPosition = startPosition;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setProductCategoryId(String productCategoryId) {
            this.productCategoryId = productCategoryId;
        }

        public void setProductCategoryName(String productCategoryName) {
            this.productCategoryName = productCategoryName;
        }

        public void setProductList(List<ProductCategoryResponse.ResultListBean> productList) {
            this.productList = productList;
        }

    }

    /**
     * isH5Jump is a String, not a boolean, so callers have to compare its text; nothing here
     * chooses between url and productId.
     */
    public static class BannerBean {
        public String isH5Jump;
        public String bannerImageUrl;
        public String url;
        public String productId;

        public String getIsH5Jump() {
            return isH5Jump;
        }

        public String getBannerImageUrl() {
            return bannerImageUrl;
        }

        public String getUrl() {
            return url;
        }

        public String getProductId() {
            return productId;
        }

        public void setIsH5Jump(String isH5Jump) {
            this.isH5Jump = isH5Jump;
        }

        public void setBannerImageUrl(String bannerImageUrl) {
            this.bannerImageUrl = bannerImageUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Assigns without checks like every setter in this file; passing null clears the value.
         */
        public void setProductId(String productId) {
            this.productId = productId;
        }
    }
}
