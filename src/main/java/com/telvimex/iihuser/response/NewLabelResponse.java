/*
 * Wraps a list of category records stored in a field named category but read and written through
 * getResultList and setResultList. Its nested ResultListBean declares the same fields and
 * accessors as LabelResponse.ResultListBean, yet the two are unrelated types. A list of one cannot
 * be passed where the other is expected, so records must be copied field by field to move between
 * them. The accessors read and write the public fields directly, and the getter returns the stored
 * list itself.
 */
package com.telvimex.iihuser.response;

import com.telvimex.iihuser.model.response.BaseModel;

import java.util.List;

/**
 * NewLabelResponse  标签返回类
 */

public class  NewLabelResponse extends BaseModel {


    /**
     * The data sits under the name category while the accessors say resultList, so code or tools
     * that match fields to getters by name see two names for this one list. Null until set.
     */
    public List<ResultListBean> category;

    /**
     * Returns category itself, not a copy, and null when nothing was set.
     */
    public List<ResultListBean> getResultList() {
        return category;
    }

    public void setResultList(List<ResultListBean> category) {
        this.category = category;
    }

    /**
     * A type of its own, separate from LabelResponse.ResultListBean, so a field added to one is
     * not added to the other.
     */
    public static class ResultListBean {

        public String productCategoryId;
        public String primaryParentCategoryId;
        public String productCategoryTypeId;
        public String categoryName;
        public String description;
        public String longDescription;
        public String categoryImageUrl;
        public String linkOneImageUrl;
        public String linkTwoImageUrl;
        public String detailScreen;
        /**
         * showInSelect is a String, so a caller testing it as a flag compares text.
         */
        public String showInSelect;
        /**
         * Boxed Long, so each stamp may be null; unboxing a null one into a long throws
         * NullPointerException.
         */
        public Long createdTxStamp;
        public Long createdStamp;
        public Long lastUpdatedTxStamp;
        public Long lastUpdatedStamp;
        /**
         * Paired with isChecked() and setChecked(boolean), so the bean-style property is checked,
         * not isChecked. Both booleans start false.
         */
        public boolean isChecked;
        public boolean unClickable;

        public String getProductCategoryId() {
            return productCategoryId;
        }

        public void setProductCategoryId(String productCategoryId) {
            this.productCategoryId = productCategoryId;
        }

        public String getPrimaryParentCategoryId() {
            return primaryParentCategoryId;
        }

        public void setPrimaryParentCategoryId(String primaryParentCategoryId) {
            this.primaryParentCategoryId = primaryParentCategoryId;
        }

        public String getProductCategoryTypeId() {
            return productCategoryTypeId;
        }

        public void setProductCategoryTypeId(String productCategoryTypeId) {
            this.productCategoryTypeId = productCategoryTypeId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getLongDescription() {
            return longDescription;
        }

        public void setLongDescription(String longDescription) {
            this.longDescription = longDescription;
        }

        public String getCategoryImageUrl() {
            return categoryImageUrl;
        }

        public void setCategoryImageUrl(String categoryImageUrl) {
            this.categoryImageUrl = categoryImageUrl;
        }

        public String getLinkOneImageUrl() {
            return linkOneImageUrl;
        }

        public void setLinkOneImageUrl(String linkOneImageUrl) {
            this.linkOneImageUrl = linkOneImageUrl;
        }

        public String getLinkTwoImageUrl() {
            return linkTwoImageUrl;
        }

        public void setLinkTwoImageUrl(String linkTwoImageUrl) {
            this.linkTwoImageUrl = linkTwoImageUrl;
        }

        public String getDetailScreen() {
            return detailScreen;
        }

        public void setDetailScreen(String detailScreen) {
            this.detailScreen = detailScreen;
        }

        public String getShowInSelect() {
            return showInSelect;
        }

        public void setShowInSelect(String showInSelect) {
            this.showInSelect = showInSelect;
        }

        public Long getCreatedTxStamp() {
            return createdTxStamp;
        }

        public void setCreatedTxStamp(Long createdTxStamp) {
            this.createdTxStamp = createdTxStamp;
        }

        public Long getCreatedStamp() {
            return createdStamp;
        }

        public void setCreatedStamp(Long createdStamp) {
            this.createdStamp = createdStamp;
        }

        public Long getLastUpdatedTxStamp() {
            return lastUpdatedTxStamp;
        }

        public void setLastUpdatedTxStamp(Long lastUpdatedTxStamp) {
            this.lastUpdatedTxStamp = lastUpdatedTxStamp;
        }

        public Long getLastUpdatedStamp() {
            return lastUpdatedStamp;
        }

        public void setLastUpdatedStamp(Long lastUpdatedStamp) {
            this.lastUpdatedStamp = lastUpdatedStamp;
        }

        public boolean isChecked() {
            return isChecked;
        }

        /**
         * The parameter name checked differs from the field, which lets the unqualified isChecked
         * refer to the field.
         */
        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public boolean isUnClickable() {
            return unClickable;
        }

        public void setUnClickable(boolean unClickable) {
            this.unClickable = unClickable;
        }
    }
}
