/*
 * Overrides the parent's select, type and position accessors so they read and write three fields
 * declared here. Any same-named parent fields are not touched through these methods.
 */
package com.telvimex.iihuser.model.response;

import com.telvimex.iihuser.response.ProductCategoryResponse;

public class ValletroProductModel extends ProductCategoryResponse.ResultListBean {

    public boolean isSelect;
    public int type;
    public int catePosition;

    @Override
    public int getCatePosition() {
        return catePosition;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public boolean isSelect() {
        return isSelect;
    }

    @Override
    public void setCatePosition(int catePosition) {
        this.catePosition = catePosition;
    }

    @Override
    public void setSelect(boolean select) {
        // The parameter name differs from the field, so the plain assignment writes this class's
        // isSelect field.
        isSelect = select;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }
}
