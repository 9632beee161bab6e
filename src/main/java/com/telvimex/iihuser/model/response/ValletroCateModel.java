/*
 * Holds one category: an id, a name, an int count, an int startPosition and its
 * ValletroProductModel list. The int fields default to 0 when never set, and the list defaults to
 * null.
 */
package com.telvimex.iihuser.model.response;

import java.util.List;

/**
 * This is not a BaseModel; it is the element type of ValletroModel.resultList.
 */
public class ValletroCateModel {

    public String cateId;
    public String cateName;
    /**
     * Set independently of products. Nothing keeps it equal to products.size().
     */
    public int count;
    public List<ValletroProductModel> products;
    /**
     * Defaults to 0. No range check is made on values passed to the setter.
     */
    public int startPosition;

    public String getCateId() {
        return cateId;
    }

    public String getCateName() {
        return cateName;
    }

    public int getCount() {
        return count;
    }

    public List<ValletroProductModel> getProducts() {
        return products;
    }

    public int getStartPosition() {
        return startPosition;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setProducts(List<ValletroProductModel> products) {
        this.products = products;
    }

    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }
}
