/*
 * Holds one selectable store entry with its company details, plus a nested list of extension
 * entries that each carry their own list of attribute name, description, value and type strings.
 * Every value is a String except the two lists. The fields are public, so code can read or write
 * them directly as well as through the paired accessors. The only accessor with logic is
 * getStoreName, which substitutes companyName when storeName is empty; reading the storeName field
 * directly skips that substitution and can give null or an empty string. Nothing validates or
 * links the values, so ids and store ids stay exactly as set.
 */
package com.telvimex.iihuser.response;

import android.text.TextUtils;

import java.util.List;

public class SelectHospital {

    public String companyInfoPartyId;
    public String storeId;
    public String merchantId;
    /**
     * Also the value getStoreName returns when storeName is empty, so leaving this unset makes
     * that getter return null or an empty string too.
     */
    public String companyName;
    public String coreUserId;
    public String bosentLegalPerson;
    public String userLoginPartyId;
    public String companyCollocationId;
    /**
     * A single String here, whereas UserInfoResponse keeps roleTypeId as a List of Strings, so a
     * value from one cannot be assigned to the other without conversion.
     */
    public String roleTypeId;
    public String phoneNumber;
    public String enterpriseType;
    /**
     * A String rather than a boolean, so testing it means comparing text, and null is a separate
     * state from any flag text.
     */
    public String isSigning;
    public String storeName;
    public String cityCode;
    public String cityName;
    public String imgUrl;
    /**
     * Stays null until set, so code that iterates it needs a null check; the getter returns this
     * same list object rather than a copy.
     */
    public List<ListStoreExtendBean> listStoreExtend;

    public String getCompanyInfoPartyId() {
        return companyInfoPartyId;
    }

    public void setCompanyInfoPartyId(String companyInfoPartyId) {
        this.companyInfoPartyId = companyInfoPartyId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCoreUserId() {
        return coreUserId;
    }

    public void setCoreUserId(String coreUserId) {
        this.coreUserId = coreUserId;
    }

    public String getBosentLegalPerson() {
        return bosentLegalPerson;
    }

    public void setBosentLegalPerson(String bosentLegalPerson) {
        this.bosentLegalPerson = bosentLegalPerson;
    }

    public String getUserLoginPartyId() {
        return userLoginPartyId;
    }

    public void setUserLoginPartyId(String userLoginPartyId) {
        this.userLoginPartyId = userLoginPartyId;
    }

    public String getCompanyCollocationId() {
        return companyCollocationId;
    }

    public void setCompanyCollocationId(String companyCollocationId) {
        this.companyCollocationId = companyCollocationId;
    }

    public String getRoleTypeId() {
        return roleTypeId;
    }

    public void setRoleTypeId(String roleTypeId) {
        this.roleTypeId = roleTypeId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getEnterpriseType() {
        return enterpriseType;
    }

    public void setEnterpriseType(String enterpriseType) {
        this.enterpriseType = enterpriseType;
    }

    public String getIsSigning() {
        return isSigning;
    }

    public void setIsSigning(String isSigning) {
        this.isSigning = isSigning;
    }

    // Falls back to the company name when no store name is set
    public String getStoreName() {
        // TextUtils.isEmpty is true for both null and a zero-length string. So storeName null or
        // "" with companyName "North" returns "North". A storeName of a single space is not empty
        // and is returned as is. When both fields are null or empty, the result is companyName
        // itself, which may be null.
        if (TextUtils.isEmpty(storeName)) {
            return companyName;
        }
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public List<ListStoreExtendBean> getListStoreExtend() {
        return listStoreExtend;
    }

    /**
     * Stores the caller's list reference, so later edits the caller makes to that list show up
     * through getListStoreExtend.
     */
    public void setListStoreExtend(List<ListStoreExtendBean> listStoreExtend) {
        this.listStoreExtend = listStoreExtend;
    }

    /**
     * A static nested type, so instances are created without any SelectHospital instance; its
     * storeId is a separate field that no code here keeps equal to the outer storeId.
     */
    public static class ListStoreExtendBean {

        public String attrId;
        public String storeId;
        public String extendName;
        public String description;
        public String jumpAddress;
        public String extendIcon;
        /**
         * The second level of nesting: each extension entry owns its own attribute list, which,
         * like the outer list, is null until set.
         */
        public List<ListProductStoreExtendAttributeResponseBean> listProductStoreExtendAttributeResponse;

        public String getAttrId() {
            return attrId;
        }

        public void setAttrId(String attrId) {
            this.attrId = attrId;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getExtendName() {
            return extendName;
        }

        public void setExtendName(String extendName) {
            this.extendName = extendName;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getJumpAddress() {
            return jumpAddress;
        }

        public void setJumpAddress(String jumpAddress) {
            this.jumpAddress = jumpAddress;
        }

        public String getExtendIcon() {
            return extendIcon;
        }

        public void setExtendIcon(String extendIcon) {
            this.extendIcon = extendIcon;
        }

        /**
         * Returns the stored list reference itself, so adding or removing attributes through the
         * returned list changes this entry.
         */
        public List<ListProductStoreExtendAttributeResponseBean> getListProductStoreExtendAttributeResponse() {
            return listProductStoreExtendAttributeResponse;
        }

        public void setListProductStoreExtendAttributeResponse(List<ListProductStoreExtendAttributeResponseBean> listProductStoreExtendAttributeResponse) {
            this.listProductStoreExtendAttributeResponse = listProductStoreExtendAttributeResponse;
        }

        /**
         * The innermost type, holding four independent Strings with no logic; nothing checks
         * attrValue against attrType.
         */
        public static class ListProductStoreExtendAttributeResponseBean {

            public String attrName;
            public String attrDescription;
            public String attrValue;
            public String attrType;

            public String getAttrName() {
                return attrName;
            }

            public void setAttrName(String attrName) {
                this.attrName = attrName;
            }

            public String getAttrDescription() {
                return attrDescription;
            }

            public void setAttrDescription(String attrDescription) {
                this.attrDescription = attrDescription;
            }

            public String getAttrValue() {
                return attrValue;
            }

            public void setAttrValue(String attrValue) {
                this.attrValue = attrValue;
            }

            public String getAttrType() {
                return attrType;
            }

            public void setAttrType(String attrType) {
                this.attrType = attrType;
            }
        }
    }
}
