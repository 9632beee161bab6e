/*
 * Province or city record with codes, a display name, a tags value and four creation and update
 * timestamps; CityChange carries one as the chosen city.
 */
package com.telvimex.iihuser.model.response;

/**
 * 省份/城市
 */

public class CityModel {
    //对应城市编码
    public String cityCode;
    //创建时间
    public long createdStamp;
    //创建时间
    public long createdTxStamp;
    //主键id
    public String id;
    //更新时间
    public long lastUpdatedStamp;
    //更新时间
    public long lastUpdatedTxStamp;
    //1为省份；2为城市
    public int modeType;
    // 名字
    public String name;
    //省份代码
    public String provinceCode;
    //云上id
    public String tags;

    public String getCityCode() {
        return cityCode;
    }

    /**
     * Timestamps are primitive long, so a missing value reads as 0 rather than null.
     */
    public long getCreatedStamp() {
        return createdStamp;
    }

    public long getCreatedTxStamp() {
        return createdTxStamp;
    }

    public String getId() {
        return id;
    }

    public long getLastUpdatedStamp() {
        return lastUpdatedStamp;
    }

    public long getLastUpdatedTxStamp() {
        return lastUpdatedTxStamp;
    }

    /**
     * modeType is a plain int; no code here limits it to the two documented values, so any other
     * number passes through.
     */
    public int getModeType() {
        return modeType;
    }

    public String getName() {
        return name;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getTags() {
        return tags;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCreatedStamp(long createdStamp) {
        this.createdStamp = createdStamp;
    }

    public void setCreatedTxStamp(long createdTxStamp) {
        this.createdTxStamp = createdTxStamp;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastUpdatedStamp(long lastUpdatedStamp) {
        this.lastUpdatedStamp = lastUpdatedStamp;
    }

    public void setLastUpdatedTxStamp(long lastUpdatedTxStamp) {
        this.lastUpdatedTxStamp = lastUpdatedTxStamp;
    }

    public void setModeType(int modeType) {
        this.modeType = modeType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    /**
     * Leaves every field at its default: null Strings, and 0 for modeType and the timestamps.
     */
    public CityModel() {
    }

    /**
     * Sets only tags and modeType; the String fields stay null and the timestamps stay 0. For
     * example, new CityModel(t, 2) returns null from getName() and 0 from getCreatedStamp().
     */
    public CityModel(String tags, int modeType) {
        this.setTags(tags);
        this.setModeType(modeType);
    }
}
