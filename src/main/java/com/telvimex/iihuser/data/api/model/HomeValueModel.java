/*
 * Holds one entry of home-screen data: an integer type, a package name, and either a product from
 * a ProductCategoryResponse list or a HomeDataModel category bean. It also holds display strings
 * for price, colors, background and text size. The three constructors fill different subsets of
 * fields through the setters and leave the rest null. getParseColor turns a color string into an
 * Android color int.
 */
package com.telvimex.iihuser.data.api.model;

import android.graphics.Color;
import android.text.TextUtils;

import com.telvimex.iihuser.model.response.HomeDataModel;
import com.telvimex.iihuser.response.ProductCategoryResponse;

public class HomeValueModel {


    public int type;
    public String pkgName;
    public String price;
    public String color;
    public String textColor;
    public String bg;
    public String textSize;
    public ProductCategoryResponse.ResultListBean product;
    public HomeDataModel.CategoryInfoBean infoBean;


    /**
     * Sets color and textColor, but leaves bg, textSize and infoBean null.
     */
    @Deprecated
    public HomeValueModel(int type, String pkgName, String price, String color, String textColor, ProductCategoryResponse.ResultListBean product) {
        setPkgName(pkgName);
        setPrice(price);
        setType(type);
        setColor(color);
        setTextColor(textColor);
        setProduct(product);
    }


    /**
     * Sets only type, pkgName and infoBean; product, price and every display string stay null.
     */
    public HomeValueModel(int type, String pkgName, HomeDataModel.CategoryInfoBean infoBean) {
        setType(type);
        setPkgName(pkgName);
        setInfoBean(infoBean);
    }

    /**
     * Unlike the deprecated constructor, this one sets bg and textSize but not color, so getColor
     * returns null. The argument order is textColor, textSize, bg, which differs from the order of
     * the fields.
     */
    public HomeValueModel(int type, String pkgName, String price, String textColor, String textSize, String bg, ProductCategoryResponse.ResultListBean product) {
        setPkgName(pkgName);
        setPrice(price);
        setType(type);
        setBg(bg);
        setTextColor(textColor);
        setProduct(product);
        setTextSize(textSize);
    }

    public String getBg() {
        return bg;
    }

    public String getColor() {
        return color;
    }

    public HomeDataModel.CategoryInfoBean getInfoBean() {
        return this.infoBean;
    }

    /**
     * Parses the argument, not a field. Null or empty input returns Color.WHITE without parsing;
     * for example "#FF0000" returns 0xFFFF0000, opaque red.
     */
    public int getParseColor(String color) {
        if (!TextUtils.isEmpty(color))
            try {
                return Color.parseColor(color);
            } catch (Exception e) {
                // unparsable color falls back to white
            }
        return Color.WHITE;
    }

    public String getPkgName() {
        return this.pkgName;
    }

    public String getPrice() {
        return this.price;
    }

    public ProductCategoryResponse.ResultListBean getProduct() {
        return this.product;
    }

    public String getTextColor() {
        return this.textColor;
    }

    public String getTextSize() {
        return this.textSize;
    }

    public int getType() {
        return this.type;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setInfoBean(HomeDataModel.CategoryInfoBean infoBean) {
        this.infoBean = infoBean;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProduct(ProductCategoryResponse.ResultListBean product) {
        this.product = product;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(String textSize) {
        this.textSize = textSize;
    }

    public void setType(int type) {
        this.type = type;
    }


}
