/*
 * Carries a two-level list of labels: returnList holds label groups, and each group has a key, a
 * display name and its own list of category rows. The class extends BaseModel and adds only
 * returnList. Its getters and setters read and write the public fields directly, with no copying
 * or checks, so any level may be null when unset. None of the classes here implement Serializable,
 * unlike StoreDoctorModel.
 */
package com.telvimex.iihuser.model.response;

import java.util.List;

public class VideoLabelModel extends BaseModel {
    /**
     * Starts as null, so callers must check for null before iterating, and each group's list needs
     * the same check.
     */
    public List<ReturnListBean> returnList;

    /**
     * Returns the live list, so changes made through the result change this model.
     */
    public List<ReturnListBean> getReturnList() {
        return returnList;
    }

    public void setReturnList(List<ReturnListBean> returnList) {
        this.returnList = returnList;
    }

    /**
     * Static nested class, so groups can be created without an enclosing VideoLabelModel.
     */
    public static class ReturnListBean {
        public String labelKey;
        public String labelName;
        /**
         * The category rows for this label group; nothing ties a row's fields back to labelKey.
         */
        public List<ListBean> list;

        public String getLabelKey() {
            return labelKey;
        }

        public String getLabelName() {
            return labelName;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setLabelKey(String labelKey) {
            this.labelKey = labelKey;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One category row; every field is a reference type, so each may be null when absent.
         */
        public static class ListBean {

            public String categoryImageUrl;
            public String categoryName;
            /**
             * The stamp fields are boxed Long, so an absent stamp stays null, and unboxing one
             * into a long throws NullPointerException.
             */
            public Long   createdStamp;
            public Long   createdTxStamp;
            public String defaultLable;
            public String description;
            /**
             * fontColor, fontSize and showInSelect are kept as text, so any numeric or boolean
             * reading is left to the caller, which must handle null and unparsable values.
             */
            public String fontColor;
            public String fontSize;
            public Long   lastUpdatedStamp;
            public Long   lastUpdatedTxStamp;
            /**
             * primaryParentCategoryId and productCategoryId are both plain strings, and nothing
             * here links a row to its parent row.
             */
            public String primaryParentCategoryId;
            public String productCategoryId;
            public String productCategoryTypeId;
            public String showInSelect;

            public String getCategoryImageUrl() {
                return categoryImageUrl;
            }

            public String getCategoryName() {
                return categoryName;
            }

            /**
             * Returns the boxed value as stored, which may be null.
             */
            public Long getCreatedStamp() {
                return createdStamp;
            }

            public Long getCreatedTxStamp() {
                return createdTxStamp;
            }

            public String getDefaultLable() {
                return defaultLable;
            }

            public String getDescription() {
                return description;
            }

            public String getFontColor() {
                return fontColor;
            }

            public String getFontSize() {
                return fontSize;
            }

            public Long getLastUpdatedStamp() {
                return lastUpdatedStamp;
            }

            public Long getLastUpdatedTxStamp() {
                return lastUpdatedTxStamp;
            }

            public String getPrimaryParentCategoryId() {
                return primaryParentCategoryId;
            }

            public String getProductCategoryId() {
                return productCategoryId;
            }

            public String getProductCategoryTypeId() {
                return productCategoryTypeId;
            }

            public String getShowInSelect() {
                return showInSelect;
            }

            public void setCategoryImageUrl(String categoryImageUrl) {
                this.categoryImageUrl = categoryImageUrl;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public void setCreatedStamp(Long createdStamp) {
                this.createdStamp = createdStamp;
            }

            public void setCreatedTxStamp(Long createdTxStamp) {
                this.createdTxStamp = createdTxStamp;
            }

            public void setDefaultLable(String defaultLable) {
                this.defaultLable = defaultLable;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setFontColor(String fontColor) {
                this.fontColor = fontColor;
            }

            public void setFontSize(String fontSize) {
                this.fontSize = fontSize;
            }

            public void setLastUpdatedStamp(Long lastUpdatedStamp) {
                this.lastUpdatedStamp = lastUpdatedStamp;
            }

            public void setLastUpdatedTxStamp(Long lastUpdatedTxStamp) {
                this.lastUpdatedTxStamp = lastUpdatedTxStamp;
            }

            public void setPrimaryParentCategoryId(String primaryParentCategoryId) {
                this.primaryParentCategoryId = primaryParentCategoryId;
            }

            public void setProductCategoryId(String productCategoryId) {
                this.productCategoryId = productCategoryId;
            }

            public void setProductCategoryTypeId(String productCategoryTypeId) {
                this.productCategoryTypeId = productCategoryTypeId;
            }

            public void setShowInSelect(String showInSelect) {
                this.showInSelect = showInSelect;
            }
        }
    }
}
