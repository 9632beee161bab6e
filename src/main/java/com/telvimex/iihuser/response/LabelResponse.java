/*
 * Holds a list of category records, each a ResultListBean of text fields, nullable Long stamps and
 * two boolean flags. The class adds only resultList to what it inherits from BaseModel. Every
 * field is public and also has a plain getter and setter, so reading or writing either way has the
 * same effect. Nothing is computed, validated or copied. SearchLabelResponse lists the same nested
 * type, so a change to ResultListBean reaches both responses.
 */
package com.telvimex.iihuser.response;

import com.telvimex.iihuser.model.response.BaseModel;

import java.util.List;

/**
 * LabelResponse  标签返回类
 */
public class LabelResponse extends BaseModel {

    /**
     * Null until setResultList is called or the field is assigned directly, so callers must check
     * for null before iterating; a null list and an empty list are different states here.
     */
    public List<ResultListBean> resultList;

    /**
     * Returns the stored reference itself, not a copy, so additions or removals through it show up
     * in this object.
     */
    public List<ResultListBean> getResultList() {
        return resultList;
    }

    public void setResultList(List<ResultListBean> resultList) {
        this.resultList = resultList;
    }

    /**
     * Static nested, so instances need no enclosing LabelResponse. Strings and the four Long
     * stamps start null, and both booleans start false.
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
        /**
         * detailScreen and showInSelect stay raw strings; nothing here turns them into a number or
         * boolean, so any test on them compares text.
         */
        public String detailScreen;
        public String showInSelect;

        /**
         * Boxed Long rather than long, so a missing stamp stays null; assigning a null one to a
         * long unboxes it and throws NullPointerException.
         */
        public Long createdTxStamp;
        public Long createdStamp;
        public Long lastUpdatedTxStamp;
        public Long lastUpdatedStamp;
        /**
         * The field is named isChecked while its accessors are isChecked() and
         * setChecked(boolean), so the bean-style property name is checked; renaming either side
         * breaks that pairing for anything that matches accessors to fields by name.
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
         * The parameter is named checked, so the bare isChecked on the left can only be the field
         * and needs no this.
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
