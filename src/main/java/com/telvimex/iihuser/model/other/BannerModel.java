/*
 * Holds one banner entry as either a drawable resource id or a URL.
 */
package com.telvimex.iihuser.model.other;

import com.telvimex.iihuser.R;

public class BannerModel {
    public int resId;
    public String url;

    /**
     * A resId of 0 falls back to the gray fill drawable; 0 is the int default that the no-argument
     * constructor leaves.
     */
    public int getResId() {
        if (resId == 0){
            return R.drawable.bg_gray_fill;
        }
        return resId;
    }

    public String getUrl() {
        return url;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public BannerModel() {
    }

    public BannerModel(int resId) {
        this.resId = resId;
    }
}
