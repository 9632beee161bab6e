/*
 * Carries the fields of a catalog query on top of what UserRequest supplies, as public mutable
 * strings with matching accessors. No validation happens here, so any field left unset stays null
 * and is passed on as null.
 */
package com.telvimex.iihuser.data.api.model;

public class QueryCatalog extends UserRequest {

    public String cityCode;
    /**
     * The coordinates are held as text, not numbers, so this class does no range or format check;
     * a value such as "abc" is stored exactly like a valid latitude.
     */
    public String partyLatitudeTo;
    public String partyLongitudeTo;
    public String prodCatalogId;
    public String productStoreId;

    public String getCityCode() {
        return cityCode;
    }

    public String getPartyLatitudeTo() {
        return partyLatitudeTo;
    }

    public String getPartyLongitudeTo() {
        return partyLongitudeTo;
    }

    public String getProdCatalogId() {
        return prodCatalogId;
    }

    public String getProductStoreId() {
        return productStoreId;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setPartyLatitudeTo(String partyLatitudeTo) {
        this.partyLatitudeTo = partyLatitudeTo;
    }

    public void setPartyLongitudeTo(String partyLongitudeTo) {
        this.partyLongitudeTo = partyLongitudeTo;
    }

    public void setProdCatalogId(String prodCatalogId) {
        this.prodCatalogId = prodCatalogId;
    }

    public void setProductStoreId(String productStoreId) {
        this.productStoreId = productStoreId;
    }
}
