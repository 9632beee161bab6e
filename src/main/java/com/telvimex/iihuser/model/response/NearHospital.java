/*
 * Holds a response with two parts: a list of store entries, and one separate store entry that has
 * extra fields. ListStoreBean and StoreInfoBean share the same sixteen String fields plus
 * listStoreExtend. StoreInfoBean adds distance, cooperation and isCooperation. In both classes
 * getStoreName falls back to companyName when storeName is null or empty. Every other accessor is
 * a direct field read or write. Reading the public storeName field directly skips that fallback.
 */
package com.telvimex.iihuser.model.response;

import android.text.TextUtils;

import java.util.List;

/**
 * BaseModel is used here without a type argument, unlike the list model that binds it. Any
 * BaseModel member declared with its type parameter is therefore seen through its erased type and
 * needs a cast.
 */
public class NearHospital extends BaseModel {

    /**
     * May be null when never set. The getter returns this same list, so changes a caller makes to
     * it show in this object.
     */
    public List<ListStoreBean> listStore;
    /**
     * A single entry kept apart from listStore; it may be null independently of the list.
     */
    public StoreInfoBean storeInfo;
    public List<ListStoreBean> getListStore() {
        return listStore;
    }

    public StoreInfoBean getStoreInfo() {
        return storeInfo;
    }

    public void setListStore(List<ListStoreBean> listStore) {
        this.listStore = listStore;
    }

    public void setStoreInfo(StoreInfoBean storeInfo) {
        this.storeInfo = storeInfo;
    }

    /**
     * Plain holder for one store in the list. Apart from getStoreName, each accessor reads or
     * writes its field unchanged.
     */
    public static class ListStoreBean {
        public String companyInfoPartyId;
        public String storeId;
        public String storeName;
        public String companyName;
        public String cityCode;
        public String bosentLegalPerson;
        public String roleTypeId;
        public String merchantId;
        public String phoneNumber;
        public String userLoginPartyId;
        public String imgUrl;
        /**
         * Both coordinates are kept as Strings, so numeric use needs parsing. Double.parseDouble
         * throws NumberFormatException on non-numeric text and NullPointerException on null.
         */
        public String partyLongitudeTo;
        public String partyLatitudeTo;
        public String cityName;
        /**
         * A String, not a boolean, so any test on it is a text comparison with equals.
         */
        public String isSigning;
        public String coreUserId;
        /**
         * Element type is shared with StoreInfoBean, so one list can be moved between the two
         * beans without conversion.
         */
        public List<MainHospitalDetailModel.ListBean> listStoreExtend;



        public String getBosentLegalPerson() {
            return bosentLegalPerson;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public String getCompanyInfoPartyId() {
            return companyInfoPartyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCoreUserId() {
            return coreUserId;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getIsSigning() {
            return isSigning;
        }

        public List<MainHospitalDetailModel.ListBean> getListStoreExtend() {
            return listStoreExtend;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public String getPartyLatitudeTo() {
            return partyLatitudeTo;
        }

        public String getPartyLongitudeTo() {
            return partyLongitudeTo;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getRoleTypeId() {
            return roleTypeId;
        }

        public String getStoreId() {
            return storeId;
        }

        /**
         * TextUtils.isEmpty is true for null and for length zero. So a storeName of null or ""
         * returns companyName, which may itself be null. Example: storeName "" and companyName
         * "Clinic A" gives "Clinic A". A storeName of one space is not empty and is returned as
         * is.
         */
        public String getStoreName() {
            if(TextUtils.isEmpty(storeName))return companyName;else
            return storeName;
        }

        public String getUserLoginPartyId() {
            return userLoginPartyId;
        }

        public void setBosentLegalPerson(String bosentLegalPerson) {
            this.bosentLegalPerson = bosentLegalPerson;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setCompanyInfoPartyId(String companyInfoPartyId) {
            this.companyInfoPartyId = companyInfoPartyId;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setCoreUserId(String coreUserId) {
            this.coreUserId = coreUserId;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setIsSigning(String isSigning) {
            this.isSigning = isSigning;
        }

        public void setListStoreExtend(List<MainHospitalDetailModel.ListBean> listStoreExtend) {
            this.listStoreExtend = listStoreExtend;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public void setPartyLatitudeTo(String partyLatitudeTo) {
            this.partyLatitudeTo = partyLatitudeTo;
        }

        public void setPartyLongitudeTo(String partyLongitudeTo) {
            this.partyLongitudeTo = partyLongitudeTo;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public void setRoleTypeId(String roleTypeId) {
            this.roleTypeId = roleTypeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        /**
         * Stores the value unchanged. The fallback happens only on read, so the field can stay
         * empty while the getter shows companyName.
         */
        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setUserLoginPartyId(String userLoginPartyId) {
            this.userLoginPartyId = userLoginPartyId;
        }
    }

    /**
     * Repeats every ListStoreBean field and adds three more. The two classes share no common type,
     * so code handling both must treat each separately or copy field by field.
     */
    public static class StoreInfoBean {
        public String companyInfoPartyId;
        public String storeId;
        public String storeName;
        public String companyName;
        public String cityCode;
        public String bosentLegalPerson;
        public String roleTypeId;
        public String merchantId;
        public String phoneNumber;
        public String userLoginPartyId;
        public String imgUrl;
        public String partyLongitudeTo;
        public String partyLatitudeTo;
        public String cityName;
        public String isSigning;
        public String coreUserId;
        /**
         * Boxed Double, so it may be null. Unboxing a null one into a double, as in sorting by
         * distance, throws NullPointerException.
         */
        public Double distance;
        /**
         * Both cooperation values are free text. Nothing here relates one to the other or checks
         * them.
         */
        public String cooperation;
        public String isCooperation;
        public List<MainHospitalDetailModel.ListBean> listStoreExtend;

        public String getBosentLegalPerson() {
            return bosentLegalPerson;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public String getCompanyInfoPartyId() {
            return companyInfoPartyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCooperation() {
            return cooperation;
        }

        public String getCoreUserId() {
            return coreUserId;
        }

        public Double getDistance() {
            return distance;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getIsCooperation() {
            return isCooperation;
        }

        public String getIsSigning() {
            return isSigning;
        }

        public List<MainHospitalDetailModel.ListBean> getListStoreExtend() {
            return listStoreExtend;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public String getPartyLatitudeTo() {
            return partyLatitudeTo;
        }

        public String getPartyLongitudeTo() {
            return partyLongitudeTo;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getRoleTypeId() {
            return roleTypeId;
        }

        public String getStoreId() {
            return storeId;
        }

        /**
         * Same rule as in ListStoreBean: null or empty storeName yields companyName, and any other
         * text is returned unchanged.
         */
        public String getStoreName() {
            if(TextUtils.isEmpty(storeName))return companyName;else
            return storeName;
        }

        public String getUserLoginPartyId() {
            return userLoginPartyId;
        }

        public void setBosentLegalPerson(String bosentLegalPerson) {
            this.bosentLegalPerson = bosentLegalPerson;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setCompanyInfoPartyId(String companyInfoPartyId) {
            this.companyInfoPartyId = companyInfoPartyId;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setCooperation(String cooperation) {
            this.cooperation = cooperation;
        }

        public void setCoreUserId(String coreUserId) {
            this.coreUserId = coreUserId;
        }

        /**
         * Accepts null, so readers of getDistance must check before unboxing.
         */
        public void setDistance(Double distance) {
            this.distance = distance;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setIsCooperation(String isCooperation) {
            this.isCooperation = isCooperation;
        }

        public void setIsSigning(String isSigning) {
            this.isSigning = isSigning;
        }

        public void setListStoreExtend(List<MainHospitalDetailModel.ListBean> listStoreExtend) {
            this.listStoreExtend = listStoreExtend;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public void setPartyLatitudeTo(String partyLatitudeTo) {
            this.partyLatitudeTo = partyLatitudeTo;
        }

        public void setPartyLongitudeTo(String partyLongitudeTo) {
            this.partyLongitudeTo = partyLongitudeTo;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public void setRoleTypeId(String roleTypeId) {
            this.roleTypeId = roleTypeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setUserLoginPartyId(String userLoginPartyId) {
            this.userLoginPartyId = userLoginPartyId;
        }
    }
}
