/*
 * Holds one list of ResultListBean entries, each with display attributes, identifiers, product
 * items typed as ProductCategoryResponse.ResultListBean and a list of ChildBean entries one level
 * below. ChildBean has no list of its own, so the structure is at most two levels deep, unlike the
 * recursive nesting in HomeDataModel. All members are public fields with accessors that only read
 * or assign them, and lists are kept by reference. Nothing here sorts, filters or links entries;
 * callers do that.
 */
package com.telvimex.iihuser.model.response;

import com.telvimex.iihuser.response.ProductCategoryResponse;

import java.util.List;

public class HomeModel extends BaseModel {

    /**
     * Null until set, which differs from an empty list, so callers must check before iterating.
     */
    public List<ResultListBean> resultList;

    public List<ResultListBean> getResultList() {
        return resultList;
    }

    public void setResultList(List<ResultListBean> resultList) {
        this.resultList = resultList;
    }

    /**
     * Within this file the unqualified name ResultListBean means this class, so product items
     * always need the qualified ProductCategoryResponse.ResultListBean.
     */
    public static class ResultListBean {
        public String ctlgName;
        public String defaultLable;
        public String categoryImageUrl;

        public String categoryType;
        /**
         * Nothing checks that a child's parentId equals its parent's ctlgId, or that its
         * ctlgIdLevel is one greater.
         */
        public String parentId;
        public String fontSize;
        /**
         * The list keeps the order it was given, so ordering by this value is left to callers; an
         * unset value reads as 0 and sorts before 1.
         */
        public int sequenceNum;
        /**
         * Timestamps are plain Strings with no parsing, so their format is whatever was assigned.
         */
        public String lastUpdatedStamp;
        public String ctlgId;
        public String description;
        public String createdStamp;
        public String fontColor;
        /**
         * An int that reads 0 when never set, so an absent level cannot be told apart from level
         * 0.
         */
        public int ctlgIdLevel;
        public String ctlgType;

        public List<ProductCategoryResponse.ResultListBean> productList;
        /**
         * A list of ChildBean, unlike HomeDataModel, where the child is a single object holding a
         * list.
         */
        public List<ChildBean> child;

        public String getCtlgName() {
            return ctlgName;
        }

        public String getDefaultLable() {
            return defaultLable;
        }

        public String getCategoryImageUrl() {
            return categoryImageUrl;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        public String getCategoryType() {
            return categoryType;
        }

        public String getParentId() {
            return parentId;
        }

        public String getFontSize() {
            return fontSize;
        }

        public int getSequenceNum() {
            return sequenceNum;
        }

        public String getLastUpdatedStamp() {
            return lastUpdatedStamp;
        }

        public String getCtlgId() {
            return ctlgId;
        }

        public String getDescription() {
            return description;
        }

        public String getCreatedStamp() {
            return createdStamp;
        }

        public String getFontColor() {
            return fontColor;
        }

        public int getCtlgIdLevel() {
            return ctlgIdLevel;
        }

        public String getCtlgType() {
            return ctlgType;
        }

        public List<ProductCategoryResponse.ResultListBean> getProductList() {
            return productList;
        }

        public void setCtlgName(String ctlgName) {
            this.ctlgName = ctlgName;
        }

        public void setDefaultLable(String defaultLable) {
            this.defaultLable = defaultLable;
        }

        public void setCategoryImageUrl(String categoryImageUrl) {
            this.categoryImageUrl = categoryImageUrl;
        }

        public void setChild(List<ChildBean> child) {
            this.child = child;
        }

        public void setCategoryType(String categoryType) {
            this.categoryType = categoryType;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public void setFontSize(String fontSize) {
            this.fontSize = fontSize;
        }

        public void setSequenceNum(int sequenceNum) {
            this.sequenceNum = sequenceNum;
        }

        public void setLastUpdatedStamp(String lastUpdatedStamp) {
            this.lastUpdatedStamp = lastUpdatedStamp;
        }

        public void setCtlgId(String ctlgId) {
            this.ctlgId = ctlgId;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setCreatedStamp(String createdStamp) {
            this.createdStamp = createdStamp;
        }

        public void setFontColor(String fontColor) {
            this.fontColor = fontColor;
        }

        public void setCtlgIdLevel(int ctlgIdLevel) {
            this.ctlgIdLevel = ctlgIdLevel;
        }

        public void setCtlgType(String ctlgType) {
            this.ctlgType = ctlgType;
        }

        public void setProductList(List<ProductCategoryResponse.ResultListBean> productList) {
            this.productList = productList;
        }


    }

    /**
     * Repeats the identifier, parent, level and timestamp fields of ResultListBean but has no
     * display attributes, product list or child list, so nothing deeper than this level can be
     * held.
     */
    public static class ChildBean {
        public String lastUpdatedStamp;
        public String createdStamp;
        public String parentId;
        public int ctlgIdLevel;
        public String categoryType;
        public String ctlgId;
        public String ctlgName;
        public String ctlgType;

        public String getLastUpdatedStamp() {
            return lastUpdatedStamp;
        }

        public String getCreatedStamp() {
            return createdStamp;
        }

        public String getParentId() {
            return parentId;
        }

        public int getCtlgIdLevel() {
            return ctlgIdLevel;
        }

        public String getCategoryType() {
            return categoryType;
        }

        public String getCtlgId() {
            return ctlgId;
        }

        public String getCtlgName() {
            return ctlgName;
        }

        public String getCtlgType() {
            return ctlgType;
        }

        public void setLastUpdatedStamp(String lastUpdatedStamp) {
            this.lastUpdatedStamp = lastUpdatedStamp;
        }

        public void setCreatedStamp(String createdStamp) {
            this.createdStamp = createdStamp;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public void setCtlgIdLevel(int ctlgIdLevel) {
            this.ctlgIdLevel = ctlgIdLevel;
        }

        public void setCategoryType(String categoryType) {
            this.categoryType = categoryType;
        }

        public void setCtlgId(String ctlgId) {
            this.ctlgId = ctlgId;
        }

        public void setCtlgName(String ctlgName) {
            this.ctlgName = ctlgName;
        }

        /**
         * Assigns without checks like every setter here; null clears the value.
         */
        public void setCtlgType(String ctlgType) {
            this.ctlgType = ctlgType;
        }
    }
}
