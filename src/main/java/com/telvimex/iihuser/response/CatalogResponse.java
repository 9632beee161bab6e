/*
 * Holds a catalog reply as a tree of plain mutable holders: top-level status text, a ReturnCode, a
 * list of CategoryInfo each owning a list of ProductList entries, and a separate list of
 * StoreInfo. Every method only reads or writes one field, so nothing keeps status, isEmpty and the
 * lists consistent with each other, and callers must check each of them themselves. All fields are
 * public and start as null, so the accessors and direct field access see the same value and an
 * unset field reads as null.
 */
package com.telvimex.iihuser.response;

import java.util.List;

/**
 * 商品搜索返回
 */

public class CatalogResponse {

    /**
     * categoryInfo and storeInfo are independent lists; nothing here links a store to a category
     * or requires either list to be present.
     */
    public List<CategoryInfo> categoryInfo;
    public String desc;
    /**
     * isEmpty is text, not a boolean, so it must be compared as a String with equals; the same
     * holds for CategoryInfo.isEmpty.
     */
    public String isEmpty;
    public String responseMessage;
    /**
     * Stays null until set, so a chain such as getReturnCode().getCode() throws
     * NullPointerException on a reply without one.
     */
    public ReturnCode returnCode;
    public String status;
    public List<StoreInfo> storeInfo;

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this response.
     */
    public List<CategoryInfo> getCategoryInfo() {
        return categoryInfo;
    }

    public String getDesc() {
        return desc;
    }

    public String getIsEmpty() {
        return isEmpty;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public ReturnCode getReturnCode() {
        return returnCode;
    }

    public String getStatus() {
        return status;
    }

    public List<StoreInfo> getStoreInfo() {
        return storeInfo;
    }

    /**
     * Stores the given reference without copying or a null check; later changes the caller makes
     * to that list show up through getCategoryInfo().
     */
    public void setCategoryInfo(List<CategoryInfo> categoryInfo) {
        this.categoryInfo = categoryInfo;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIsEmpty(String isEmpty) {
        this.isEmpty = isEmpty;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    /**
     * Keeps the same ReturnCode object, so edits made to it afterwards are visible here too.
     */
    public void setReturnCode(ReturnCode returnCode) {
        this.returnCode = returnCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Like setCategoryInfo, keeps the caller's list by reference and accepts null.
     */
    public void setStoreInfo(List<StoreInfo> storeInfo) {
        this.storeInfo = storeInfo;
    }


    /**
     * One category node; its own isEmpty is separate from the top-level isEmpty, so the two can
     * disagree, and its productList holds the entries shown under it.
     */
    public static class CategoryInfo {

        public String categoryName;
        public String isEmpty;
        public String productCategoryId;
        /**
         * May be null or empty whatever isEmpty says, so iterate it only after a null check.
         */
        public List<ProductList> productList;

        public String getCategoryName() {
            return categoryName;
        }

        public String getIsEmpty() {
            return isEmpty;
        }

        public String getProductCategoryId() {
            return productCategoryId;
        }

        public List<ProductList> getProductList() {
            return productList;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setIsEmpty(String isEmpty) {
            this.isEmpty = isEmpty;
        }

        public void setProductCategoryId(String productCategoryId) {
            this.productCategoryId = productCategoryId;
        }

        /**
         * Shares the caller's list rather than copying it; passing null clears the products of
         * this category.
         */
        public void setProductList(List<ProductList> productList) {
            this.productList = productList;
        }

        /**
         * Each instance is one product entry, stored as an element of CategoryInfo.productList.
         * All numeric fields use boxed wrappers (Integer, Long, Double), so any of them can be
         * null, and unboxing an unset one into a primitive throws NullPointerException.
         */
        public static class ProductList {

            /**
             * avilable, sold and total are three separate values; nothing here derives one from
             * another, so sold 3 and total 10 can sit beside any avilable value, including null.
             */
            public Integer avilable;
            public String brandName;
            public String defaultLable;
            public String description;
            public String detailImageUrl;
            public String doctorIconUrl;
            public String fontColor;
            /**
             * fontColor and fontSize are kept as raw text and never parsed here; turning them into
             * a colour or a size is left to whoever renders them.
             */
            public String fontSize;
            /**
             * A Long with no unit or time zone fixed by this class; it is only stored and
             * returned.
             */
            public Long fromDate;
            public String internalName;
            /**
             * isList, isVirtual and requireInventory are String flags, compared as text like
             * isEmpty.
             */
            public String isList;
            public String isVirtual;
            public String largeImageUrl;
            public String nurseIconUrl;
            /**
             * price, servicePrice and totalPrice are independent Doubles; with price 10.0 and
             * servicePrice 2.0, totalPrice is still whatever was set, or null, since no method
             * adds them. As binary floating point, a value like 0.1 is not held exactly, so
             * summing amounts in Double can drift.
             */
            public Double price;
            public String productBackImageUrl;
            public String productIconImageUrl;
            public String productId;
            public String productName;
            public String productStoreId;
            public String productTypeId;
            public String requireInventory;
            /**
             * Stored as given; productList is never sorted by it in this class.
             */
            public Integer sequenceNum;
            public Double servicePrice;
            public Integer sold;
            public Integer total;
            public Double totalPrice;

            /**
             * Returns the wrapper, so int a = getAvilable() throws NullPointerException when the
             * field is unset.
             */
            public Integer getAvilable() {
                return avilable;
            }

            public String getBrandName() {
                return brandName;
            }

            public String getDefaultLable() {
                return defaultLable;
            }

            public String getDescription() {
                return description;
            }

            public String getDetailImageUrl() {
                return detailImageUrl;
            }

            public String getDoctorIconUrl() {
                return doctorIconUrl;
            }

            public String getFontColor() {
                return fontColor;
            }

            public String getFontSize() {
                return fontSize;
            }

            /**
             * Same unboxing rule as getAvilable: assigning the result to a long fails if it is
             * null.
             */
            public Long getFromDate() {
                return fromDate;
            }

            public String getInternalName() {
                return internalName;
            }

            public String getIsList() {
                return isList;
            }

            public String getIsVirtual() {
                return isVirtual;
            }

            public String getLargeImageUrl() {
                return largeImageUrl;
            }

            public String getNurseIconUrl() {
                return nurseIconUrl;
            }

            public Double getPrice() {
                return price;
            }

            public String getProductBackImageUrl() {
                return productBackImageUrl;
            }

            public String getProductIconImageUrl() {
                return productIconImageUrl;
            }

            public String getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
            }

            public String getProductStoreId() {
                return productStoreId;
            }

            public String getProductTypeId() {
                return productTypeId;
            }

            public String getRequireInventory() {
                return requireInventory;
            }

            public Integer getSequenceNum() {
                return sequenceNum;
            }

            public Double getServicePrice() {
                return servicePrice;
            }

            public Integer getSold() {
                return sold;
            }

            public Integer getTotal() {
                return total;
            }

            /**
             * Returns the stored value as set; it is never recalculated from price and
             * servicePrice.
             */
            public Double getTotalPrice() {
                return totalPrice;
            }

            /**
             * Setters here accept null and store it, which clears the field rather than keeping
             * the old value.
             */
            public void setAvilable(Integer avilable) {
                this.avilable = avilable;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public void setDefaultLable(String defaultLable) {
                this.defaultLable = defaultLable;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setDetailImageUrl(String detailImageUrl) {
                this.detailImageUrl = detailImageUrl;
            }

            public void setDoctorIconUrl(String doctorIconUrl) {
                this.doctorIconUrl = doctorIconUrl;
            }

            public void setFontColor(String fontColor) {
                this.fontColor = fontColor;
            }

            public void setFontSize(String fontSize) {
                this.fontSize = fontSize;
            }

            public void setFromDate(Long fromDate) {
                this.fromDate = fromDate;
            }

            public void setInternalName(String internalName) {
                this.internalName = internalName;
            }

            public void setIsList(String isList) {
                this.isList = isList;
            }

            public void setIsVirtual(String isVirtual) {
                this.isVirtual = isVirtual;
            }

            public void setLargeImageUrl(String largeImageUrl) {
                this.largeImageUrl = largeImageUrl;
            }

            public void setNurseIconUrl(String nurseIconUrl) {
                this.nurseIconUrl = nurseIconUrl;
            }

            public void setPrice(Double price) {
                this.price = price;
            }

            public void setProductBackImageUrl(String productBackImageUrl) {
                this.productBackImageUrl = productBackImageUrl;
            }

            public void setProductIconImageUrl(String productIconImageUrl) {
                this.productIconImageUrl = productIconImageUrl;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setProductStoreId(String productStoreId) {
                this.productStoreId = productStoreId;
            }

            public void setProductTypeId(String productTypeId) {
                this.productTypeId = productTypeId;
            }

            public void setRequireInventory(String requireInventory) {
                this.requireInventory = requireInventory;
            }

            public void setSequenceNum(Integer sequenceNum) {
                this.sequenceNum = sequenceNum;
            }

            public void setServicePrice(Double servicePrice) {
                this.servicePrice = servicePrice;
            }

            public void setSold(Integer sold) {
                this.sold = sold;
            }

            public void setTotal(Integer total) {
                this.total = total;
            }

            public void setTotalPrice(Double totalPrice) {
                this.totalPrice = totalPrice;
            }
        }
    }

    /**
     * One store record, held in the reply's storeInfo list apart from the categories. Its
     * prodCatalogId and coordinate fields share names with those of QueryCatalog, but nothing here
     * copies values between the two classes.
     */
    public static class StoreInfo {

        public String address;
        public String bosentLegalPerson;
        public String companyInfoPartyId;
        public String companyName;
        public String coreUserId;
        /**
         * The only numeric field of a store, a Double that may be null; it is not computed from
         * partyLatitudeTo and partyLongitudeTo, which are text.
         */
        public Double distance;
        /**
         * isSigning is a String flag, compared as text.
         */
        public String isSigning;
        public String merchantId;
        /**
         * The coordinates are text; a caller needing numbers must parse them, and
         * Double.parseDouble throws NullPointerException on null and NumberFormatException on text
         * such as "".
         */
        public String partyLatitudeTo;
        public String partyLongitudeTo;
        public String phoneNumber;
        public String prodCatalogId;
        public String roleTypeId;
        public String storeId;
        public String storeName;
        public String userLoginPartyId;

        public String getAddress() {
            return address;
        }

        public String getBosentLegalPerson() {
            return bosentLegalPerson;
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

        /**
         * Returns the wrapper, so a comparator sorting stores by distance must handle null before
         * unboxing.
         */
        public Double getDistance() {
            return distance;
        }

        public String getIsSigning() {
            return isSigning;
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

        public String getProdCatalogId() {
            return prodCatalogId;
        }

        public String getRoleTypeId() {
            return roleTypeId;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getUserLoginPartyId() {
            return userLoginPartyId;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setBosentLegalPerson(String bosentLegalPerson) {
            this.bosentLegalPerson = bosentLegalPerson;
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

        /**
         * No range check; a negative or NaN distance is stored as is.
         */
        public void setDistance(Double distance) {
            this.distance = distance;
        }

        public void setIsSigning(String isSigning) {
            this.isSigning = isSigning;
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

        public void setProdCatalogId(String prodCatalogId) {
            this.prodCatalogId = prodCatalogId;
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

    /**
     * Status detail of the reply; all eight fields are Strings, including parameterList, which is
     * one String rather than a list, so any splitting is up to the reader.
     */
    public static class ReturnCode {
        public String code;
        public String domain;
        public String externalCode;
        public String externalMessage;
        public String externalSystem;
        public String message;
        public String parameterList;
        public String type;

        /**
         * code is text, so compare it with equals; == tests object identity and can fail for equal
         * strings built separately.
         */
        public String getCode() {
            return code;
        }

        public String getDomain() {
            return domain;
        }

        public String getExternalCode() {
            return externalCode;
        }

        public String getExternalMessage() {
            return externalMessage;
        }

        public String getExternalSystem() {
            return externalSystem;
        }

        public String getMessage() {
            return message;
        }

        public String getParameterList() {
            return parameterList;
        }

        public String getType() {
            return type;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public void setExternalCode(String externalCode) {
            this.externalCode = externalCode;
        }

        public void setExternalMessage(String externalMessage) {
            this.externalMessage = externalMessage;
        }

        public void setExternalSystem(String externalSystem) {
            this.externalSystem = externalSystem;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * Stores the whole text as one value; no parsing or splitting happens here.
         */
        public void setParameterList(String parameterList) {
            this.parameterList = parameterList;
        }

        /**
         * No allowed set of values is enforced, so any string, or null, is stored.
         */
        public void setType(String type) {
            this.type = type;
        }
    }
}
