/*
 * Holds a list of ResultListBean catalog entries. Each entry has display attributes, a list of
 * ChildBean sub-entries and a productList whose element type comes from ProductCategoryResponse.
 * ChildBean repeats the identifying fields of ResultListBean but has no image, font, label,
 * sequence, product or child fields, so the tree is at most two levels deep. Nothing here checks
 * that a ChildBean's parentId matches its enclosing entry's ctlgId; any such link exists only in
 * the data that was set.
 */
package com.telvimex.iihuser.response;

import java.util.List;

public class HomeResponse {


    /**
     * Null until set. getResultList returns this list itself, not a copy.
     */
    public List<ResultListBean> resultList;

    public List<ResultListBean> getResultList() {
        return resultList;
    }

    public void setResultList(List<ResultListBean> resultList) {
        this.resultList = resultList;
    }

    public static class ResultListBean {

        public String categoryImageUrl;
        public String categoryType;
        /**
         * createdStamp and lastUpdatedStamp are kept as text, and no date parsing happens in this
         * class.
         */
        public String createdStamp;
        public String ctlgId;
        /**
         * Primitive int, so an entry whose level was never set reads as 0 rather than null, unlike
         * the Integer ctlgIdLevel in HospitalTypeResponse.CtlgListBean.
         */
        public int ctlgIdLevel;
        public String ctlgName;
        public String ctlgType;
        public String defaultLable;
        /**
         * fontColor and fontSize are Strings, so the code that applies them must parse any numeric
         * or color value.
         */
        public String fontColor;
        public String fontSize;
        public String lastUpdatedStamp;
        public String parentId;
        /**
         * Defaults to 0 when unset. Nothing here sorts resultList by it, so the list keeps the
         * order it was given.
         */
        public int sequenceNum;
        public List<ChildBean> child;
        /**
         * Uses the element type of ProductCategoryResponse's list, so changing that nested class
         * changes what this field holds.
         */
        public List<ProductCategoryResponse.ResultListBean> productList;

        public String getCategoryImageUrl() {
            return categoryImageUrl;
        }

        public String getCategoryType() {
            return categoryType;
        }

        public String getCreatedStamp() {
            return createdStamp;
        }

        public String getCtlgId() {
            return ctlgId;
        }

        public int getCtlgIdLevel() {
            return ctlgIdLevel;
        }

        public String getCtlgName() {
            return ctlgName;
        }

        public String getCtlgType() {
            return ctlgType;
        }

        public String getDefaultLable() {
            return defaultLable;
        }

        public String getFontColor() {
            return fontColor;
        }

        public String getFontSize() {
            return fontSize;
        }

        public String getLastUpdatedStamp() {
            return lastUpdatedStamp;
        }

        public String getParentId() {
            return parentId;
        }

        public int getSequenceNum() {
            return sequenceNum;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        public List<ProductCategoryResponse.ResultListBean> getProductList() {
            return productList;
        }

        public void setCategoryImageUrl(String categoryImageUrl) {
            this.categoryImageUrl = categoryImageUrl;
        }

        public void setCategoryType(String categoryType) {
            this.categoryType = categoryType;
        }

        public void setCreatedStamp(String createdStamp) {
            this.createdStamp = createdStamp;
        }

        public void setCtlgId(String ctlgId) {
            this.ctlgId = ctlgId;
        }

        public void setCtlgIdLevel(int ctlgIdLevel) {
            this.ctlgIdLevel = ctlgIdLevel;
        }

        public void setCtlgName(String ctlgName) {
            this.ctlgName = ctlgName;
        }

        public void setCtlgType(String ctlgType) {
            this.ctlgType = ctlgType;
        }

        public void setDefaultLable(String defaultLable) {
            this.defaultLable = defaultLable;
        }

        public void setFontColor(String fontColor) {
            this.fontColor = fontColor;
        }

        public void setFontSize(String fontSize) {
            this.fontSize = fontSize;
        }

        public void setLastUpdatedStamp(String lastUpdatedStamp) {
            this.lastUpdatedStamp = lastUpdatedStamp;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public void setSequenceNum(int sequenceNum) {
            this.sequenceNum = sequenceNum;
        }

        public void setChild(List<ChildBean> child) {
            this.child = child;
        }

        public void setProductList(List<ProductCategoryResponse.ResultListBean> productList) {
            this.productList = productList;
        }

    }
    /**
     * A separate static class rather than a subclass of ResultListBean, so code written for one
     * cannot take the other.
     */
    public static class ChildBean {

        public String categoryType;
        public String createdStamp;
        public String ctlgId;
        /**
         * Primitive int as in ResultListBean, so an unset level also reads as 0 here.
         */
        public int ctlgIdLevel;
        public String ctlgName;
        public String ctlgType;
        public String lastUpdatedStamp;
        public String parentId;

        public String getCategoryType() {
            return categoryType;
        }

        public String getCreatedStamp() {
            return createdStamp;
        }

        public String getCtlgId() {
            return ctlgId;
        }

        public int getCtlgIdLevel() {
            return ctlgIdLevel;
        }

        public String getCtlgName() {
            return ctlgName;
        }

        public String getCtlgType() {
            return ctlgType;
        }

        public String getLastUpdatedStamp() {
            return lastUpdatedStamp;
        }

        public String getParentId() {
            return parentId;
        }

        public void setCategoryType(String categoryType) {
            this.categoryType = categoryType;
        }

        public void setCreatedStamp(String createdStamp) {
            this.createdStamp = createdStamp;
        }

        public void setCtlgId(String ctlgId) {
            this.ctlgId = ctlgId;
        }

        public void setCtlgIdLevel(int ctlgIdLevel) {
            this.ctlgIdLevel = ctlgIdLevel;
        }

        public void setCtlgName(String ctlgName) {
            this.ctlgName = ctlgName;
        }

        public void setCtlgType(String ctlgType) {
            this.ctlgType = ctlgType;
        }

        public void setLastUpdatedStamp(String lastUpdatedStamp) {
            this.lastUpdatedStamp = lastUpdatedStamp;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }
    }

}
