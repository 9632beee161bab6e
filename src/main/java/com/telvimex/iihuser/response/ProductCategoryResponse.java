/*
 * Holds a paged product-category result as plain data: the outer object carries a page number,
 * page size, total and a list of ResultListBean items. Each item can nest feature groups, and each
 * group nests inventory, feature, price and content beans. Almost every member is a public field
 * with a getter and setter that read or write it directly, so callers may use either path and see
 * the same value. The one computed value is ResultListBean.getTotalPrice, which takes totalPrice,
 * else price, else zero, and rounds to two decimals without writing back to the field. No
 * constructors or initializers are declared, so each field declared here starts as null, zero or
 * false, and no call order is required.
 */
package com.telvimex.iihuser.response;

import com.telvimex.iihuser.model.response.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Objects;

/**
 * Top-level paging envelope that adds four public fields to what BaseModel supplies. The nested
 * classes are all static, so they can be created without an outer instance, e.g. new
 * ProductCategoryResponse.ResultListBean().
 */
public class ProductCategoryResponse extends BaseModel {

    /**
     * Boxed Integer, so it is null until set, and unboxing it, as in int n = response.pageNum,
     * throws NullPointerException in that case.
     */
    public Integer pageNum;
    /**
     * Nothing checks this against pageNum or total, so zero, negative or null values are stored as
     * given; any arithmetic on it, such as pageNum * pageSize, needs null checks on both first.
     */
    public Integer pageSize;
    /**
     * Kept apart from resultList: nothing ties total to resultList.size(), so a page holding 20
     * items can carry a total of 143 or any other number.
     */
    public Integer total;
    /**
     * Null until set, and null differs from an empty list for callers, since resultList.size() on
     * null throws NullPointerException.
     */
    public List<ResultListBean> resultList;

    public Integer getPageNum() {
        return pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    /**
     * Returns the stored list itself, so adding or removing items through the returned reference
     * changes this response as well.
     */
    public List<ResultListBean> getResultList() {
        return resultList;
    }

    public Integer getTotal() {
        return total;
    }

    /**
     * Accepts null, which returns the field to its unset state.
     */
    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Keeps the caller's list reference as is; later changes the caller makes to that list show up
     * here, and passing null clears the field.
     */
    public void setResultList(List<ResultListBean> resultList) {
        this.resultList = resultList;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * One product entry of the page; like the outer class it extends BaseModel, which the deeper
     * beans do not. Its fields are split, some declared before the accessors and the rest after
     * them, which has no effect in Java on the methods that use them.
     */
    public static class ResultListBean extends BaseModel{

        public String adImageUrl;
        /**
         * Boxed and may be null; the getter and setter carry the same spelling, so a rename has to
         * change the field and both accessors together.
         */
        public Integer avilable;
        /**
         * Typed as Object, so any value can be stored here and callers must test or cast before
         * use, e.g. brandName instanceof String; the feature group's brandName, by contrast, is a
         * String.
         */
        public Object brandName;
        /**
         * Primitive int, so a new object reads 0 and cannot tell an unset position from position
         * 0.
         */
        public int catePosition;
        public String defaultLable;
        public String detailImageUrl;
        public String doctorIconUrl;
        public String fontColor;
        /**
         * Held as text, so turning it into a number is left to the caller, and parsing text that
         * is not numeric throws NumberFormatException.
         */
        public String fontSize;

        public String getAdImageUrl() {
            return adImageUrl;
        }

        /**
         * Returns null when the field was never set; unboxing the result to int without a check
         * throws NullPointerException.
         */
        public Integer getAvilable() {
            return avilable;
        }

        public Object getBrandName() {
            return brandName;
        }

        public int getCatePosition() {
            return catePosition;
        }

        public String getDefaultLable() {
            return defaultLable;
        }

        /**
         * Backed by the description field declared further down in this class, the same public
         * field callers can read directly.
         */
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
         * Returns a nullable Long, while the inventory bean's thruDate is a String, so comparing
         * the two needs a conversion first.
         */
        public Long getFromDate() {
            return fromDate;
        }

        public String getInternalName() {
            return internalName;
        }

        /**
         * The flag comes back as text, not a boolean, so tests must compare strings with equals
         * and handle null.
         */
        public String getIsList() {
            return isList;
        }

        public String getIsVirtual() {
            return isVirtual;
        }

        /**
         * Returns Object for the same reason as getBrandName; the feature group's largeImageUrl is
         * a String, so moving a value between them needs a cast or conversion.
         */
        public Object getLargeImageUrl() {
            return largeImageUrl;
        }

        public String getNurseIconUrl() {
            return nurseIconUrl;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        /**
         * The element type is LabelResponse's nested ResultListBean, not the ResultListBean
         * declared in this file, despite the shared simple name; the stored list is returned as
         * is.
         */
        public List<LabelResponse.ResultListBean> getOrderLabelList() {
            return orderLabelList;
        }

        /**
         * Raw unit price at whatever scale it was given, e.g. 12.5 stays 12.5; unlike
         * getTotalPrice it can return null and is not rounded.
         */
        public BigDecimal getPrice() {
            return price;
        }

        public String getProductBackImageUrl() {
            return productBackImageUrl;
        }

        /**
         * Returns the stored list of feature groups directly; it is null until set.
         */
        public List<ProductFeatureGroupBean> getProductFeatureGroup() {
            return productFeatureGroup;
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

        public String getProductStoreSaleId() {
            return productStoreSaleId;
        }

        public String getProductTypeId() {
            return productTypeId;
        }

        /**
         * Quantity is kept as text, so numeric use requires parsing by the caller.
         */
        public String getQuantityAmount() {
            return quantityAmount;
        }

        public String getRequireInventory() {
            return requireInventory;
        }



        /**
         * Boxed and nullable; no code here relates it to total or to the inventory bean's sold
         * field.
         */
        public Integer getSold() {
            return sold;
        }

        /**
         * The item's own total, separate from the outer response's total of the same name; this
         * code never links the two.
         */
        public Integer getTotal() {
            return total;
        }

        // Falls back to the unit price, then to zero, always with two decimals
        public BigDecimal getTotalPrice() {
            // Works on a local copy so the fallbacks never write back: totalPrice stays null after
            // the call, and code reading the public field directly still sees null, not 0.00.
            BigDecimal tPrice = totalPrice;
            // With totalPrice 30.1 and price 10 this branch is skipped and the result is 30.10;
            // price is consulted only when totalPrice is null.
            if(Objects.isNull(tPrice)){
                // With totalPrice null and price 9.999, tPrice becomes 9.999 and the method
                // returns 10.00 after rounding half up.
                tPrice = price;
            }
            // Reached with null only when totalPrice and price are both null; for negative ties
            // rounding half up moves away from zero, so -2.345 comes back as -2.35.
            if(Objects.isNull(tPrice)){
                // Guarantees a non-null result, so callers can add it without a null check;
                // because every result has scale 2, BigDecimal.equals against new
                // BigDecimal("12.5") is false even though compareTo returns 0, so compare with
                // compareTo.
                tPrice = new BigDecimal(0);
            }
            // Rescaled to two decimals: 12.5 becomes 12.50, and extra decimals are rounded half
            // up, so 12.345 becomes 12.35.
            return tPrice.setScale(2, RoundingMode.HALF_UP);
        }

        /**
         * Primitive int, so it reads 0 on a new object.
         */
        public int getType() {
            return type;
        }

        /**
         * Declared after the accessors but backs getDescription and setDescription above.
         */
        public String description;

        /**
         * Boolean getter for the bean property select, paired with setSelect; both use the public
         * isSelect field.
         */
        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        /**
         * Primitive boolean, false on a new object; the field and its getter share the name
         * isSelect, which Java allows because fields and methods have separate namespaces.
         */
        public boolean isSelect;

        public void setAdImageUrl(String adImageUrl) {
            this.adImageUrl = adImageUrl;
        }

        public void setAvilable(Integer avilable) {
            this.avilable = avilable;
        }

        /**
         * Accepts any object, including null, with no type check.
         */
        public void setBrandName(Object brandName) {
            this.brandName = brandName;
        }

        public void setCatePosition(int catePosition) {
            this.catePosition = catePosition;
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

        /**
         * Stores a nullable Long as given; nothing checks it against any other date field.
         */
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

        public void setLargeImageUrl(Object largeImageUrl) {
            this.largeImageUrl = largeImageUrl;
        }

        public void setNurseIconUrl(String nurseIconUrl) {
            this.nurseIconUrl = nurseIconUrl;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }

        /**
         * Keeps the caller's list reference, so later changes to that list are seen here.
         */
        public void setOrderLabelList(List<LabelResponse.ResultListBean> orderLabelList) {
            this.orderLabelList = orderLabelList;
        }

        /**
         * Also changes getTotalPrice whenever totalPrice is null, because price is its first
         * fallback.
         */
        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public void setProductBackImageUrl(String productBackImageUrl) {
            this.productBackImageUrl = productBackImageUrl;
        }

        /**
         * Stores the given list reference as is; passing null clears the feature groups.
         */
        public void setProductFeatureGroup(List<ProductFeatureGroupBean> productFeatureGroup) {
            this.productFeatureGroup = productFeatureGroup;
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

        public void setProductStoreSaleId(String productStoreSaleId) {
            this.productStoreSaleId = productStoreSaleId;
        }

        public void setProductTypeId(String productTypeId) {
            this.productTypeId = productTypeId;
        }

        public void setQuantityAmount(String quantityAmount) {
            this.quantityAmount = quantityAmount;
        }

        public void setRequireInventory(String requireInventory) {
            this.requireInventory = requireInventory;
        }

        /**
         * Accepts null and any integer, negative values included, with no range check.
         */
        public void setSold(Integer sold) {
            this.sold = sold;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        /**
         * Stores the value unrounded; rounding happens only on read, so setting 7.125 keeps 7.125
         * in the field while getTotalPrice returns 7.13.
         */
        public void setTotalPrice(BigDecimal totalPrice) {
            this.totalPrice = totalPrice;
        }

        /**
         * Any int is accepted; there is no range or set of allowed values checked here.
         */
        public void setType(int type) {
            this.type = type;
        }

        public Long fromDate;
        public String internalName;
        public String isList;
        public String isVirtual;
        /**
         * Object-typed like brandName; see getLargeImageUrl for the contrast with the feature
         * group's String field.
         */
        public Object largeImageUrl;
        public String nurseIconUrl;
        public String orderAmount;
        public List<LabelResponse.ResultListBean> orderLabelList;
        /**
         * Fallback source for getTotalPrice when totalPrice is null.
         */
        public BigDecimal price;
        /**
         * Read it through getTotalPrice for the rounded, non-null form; direct reads give the
         * stored value, possibly null and at any scale.
         */
        public BigDecimal totalPrice;
        public String productBackImageUrl;
        /**
         * Null until set; each element is a ProductFeatureGroupBean declared below.
         */
        public List<ProductFeatureGroupBean> productFeatureGroup;
        public String productIconImageUrl;
        public String productId;
        public String productName;
        public String productStoreId;
        public String productStoreSaleId;
        public String productTypeId;
        public String quantityAmount;
        public String requireInventory;

        public Integer sold;


        /**
         * Boxed and nullable, independent of the outer response's total.
         */
        public Integer total;
        /**
         * Primitive with no null state; 0 stands for both unset and an explicit zero.
         */
        public int type;

        /**
         * Detailed product record nested in each item; it does not extend BaseModel. Nearly all
         * attributes are Strings, including measures such as productWeight and shippingWidth, so
         * numeric use requires parsing, and new BigDecimal(text) throws NumberFormatException on
         * non-numeric text. It holds one ProductInventoryBean and three lists of content, feature
         * and price beans.
         */
        public static class ProductFeatureGroupBean {

            public String adImageUrl;
            public String amountUomTypeId;
            public String autoCreateKeywords;
            /**
             * One of the few non-String attributes; boxed, so it may be null.
             */
            public Integer billOfMaterialLevel;
            public String bosentLegalPerson;
            /**
             * A String here, while ResultListBean.brandName is an Object; copying from that field
             * into this one needs a cast or conversion.
             */
            public String brandName;
            public String chargeShipping;
            public String comments;
            public String configId;
            public String createdByUserLogin;
            public String createdDate;
            /**
             * The four stamp fields are Longs, while date fields such as createdDate and
             * lastModifiedDate are Strings, so the two kinds cannot be compared without
             * conversion.
             */
            public Long createdStamp;
            public Long createdTxStamp;
            public String defaultShipmentBoxTypeId;
            public String depthUomId;
            public String description;
            public String detailImageUrl;
            public String detailScreen;
            public String diameterUomId;
            public String facilityId;
            public String fixedAmount;
            public String flag;
            public String heightUomId;
            public String inShippingBox;
            public String includeInPromotions;
            public String internalName;
            public String introductionDate;
            public String inventoryItemTypeId;
            public String inventoryMessage;
            public String isAdImage;
            public String isVariant;
            public String isVirtual;
            /**
             * A String here, unlike the Object-typed largeImageUrl on ResultListBean.
             */
            public String largeImageUrl;
            public String lastModifiedByUserLogin;
            public String lastModifiedDate;
            public Long lastUpdatedStamp;
            public Long lastUpdatedTxStamp;
            public String longDescription;
            public String lotIdFilledIn;
            public String manufacturerPartyId;
            public String mediumImageUrl;
            public String orderDecimalQuantity;
            public String originGeoId;
            public String originalImageUrl;
            public String piecesIncluded;
            public String priceDetailText;
            public String primaryProductCategoryId;
            /**
             * Stored separately from productId below; nothing in this class keeps the two equal.
             */
            public String prodId;
            public String productAddress;
            public String productClassesId;
            public String productDepth;
            public String productDiameter;
            public String productHeight;
            public String productId;
            /**
             * A single nested object, not a list; null until set.
             */
            public ProductInventoryBean productInventory;
            public String productName;
            public String productPhone;
            public String productPriceType;
            public String productRating;
            public String productTypeId;
            public String productWeight;
            public String productWidth;
            public String quantityIncluded;
            public String quantityUomId;
            public String ratingTypeEnum;
            public String releaseDate;
            public String requireAmount;
            public String requireInventory;
            public String requirementMethodEnumId;
            public String reserv2ndPPPerc;
            public String reservMaxPersons;
            public String reservNthPPPerc;
            public String returnable;
            public String salesDiscWhenNotAvail;
            public String salesDiscontinuationDate;
            public String shippingDepth;
            public String shippingHeight;
            public String shippingWeight;
            public String shippingWidth;
            public String smallImageUrl;
            public String supportDiscontinuationDate;
            public String taxable;
            public String virtualVariantMethodEnum;
            public String weightUomId;
            public String widthUomId;
            /**
             * Each of the three lists may be null or empty independently of the others.
             */
            public List<ProductContentListBean> productContentList;
            public List<ProductFeatureBean> productFeature;
            public List<ProductPriceListBean> productPriceList;

            public String getAdImageUrl() {
                return adImageUrl;
            }

            public String getAmountUomTypeId() {
                return amountUomTypeId;
            }

            public String getAutoCreateKeywords() {
                return autoCreateKeywords;
            }

            /**
             * Returns a nullable Integer; unboxing it without a check throws NullPointerException
             * when it was never set.
             */
            public Integer getBillOfMaterialLevel() {
                return billOfMaterialLevel;
            }

            public String getBosentLegalPerson() {
                return bosentLegalPerson;
            }

            public String getBrandName() {
                return brandName;
            }

            public String getChargeShipping() {
                return chargeShipping;
            }

            public String getComments() {
                return comments;
            }

            public String getConfigId() {
                return configId;
            }

            public String getCreatedByUserLogin() {
                return createdByUserLogin;
            }

            public String getCreatedDate() {
                return createdDate;
            }

            public Long getCreatedStamp() {
                return createdStamp;
            }

            public Long getCreatedTxStamp() {
                return createdTxStamp;
            }

            public String getDefaultShipmentBoxTypeId() {
                return defaultShipmentBoxTypeId;
            }

            public String getDepthUomId() {
                return depthUomId;
            }

            public String getDescription() {
                return description;
            }

            public String getDetailImageUrl() {
                return detailImageUrl;
            }

            public String getDetailScreen() {
                return detailScreen;
            }

            public String getDiameterUomId() {
                return diameterUomId;
            }

            public String getFacilityId() {
                return facilityId;
            }

            public String getFixedAmount() {
                return fixedAmount;
            }

            public String getFlag() {
                return flag;
            }

            public String getHeightUomId() {
                return heightUomId;
            }

            public String getInShippingBox() {
                return inShippingBox;
            }

            public String getIncludeInPromotions() {
                return includeInPromotions;
            }

            public String getInternalName() {
                return internalName;
            }

            public String getIntroductionDate() {
                return introductionDate;
            }

            public String getInventoryItemTypeId() {
                return inventoryItemTypeId;
            }

            public String getInventoryMessage() {
                return inventoryMessage;
            }

            public String getIsAdImage() {
                return isAdImage;
            }

            public String getIsVariant() {
                return isVariant;
            }

            public String getIsVirtual() {
                return isVirtual;
            }

            public String getLargeImageUrl() {
                return largeImageUrl;
            }

            public String getLastModifiedByUserLogin() {
                return lastModifiedByUserLogin;
            }

            public String getLastModifiedDate() {
                return lastModifiedDate;
            }

            public Long getLastUpdatedStamp() {
                return lastUpdatedStamp;
            }

            public Long getLastUpdatedTxStamp() {
                return lastUpdatedTxStamp;
            }

            public String getLongDescription() {
                return longDescription;
            }

            public String getLotIdFilledIn() {
                return lotIdFilledIn;
            }

            public String getManufacturerPartyId() {
                return manufacturerPartyId;
            }

            public String getMediumImageUrl() {
                return mediumImageUrl;
            }

            public String getOrderDecimalQuantity() {
                return orderDecimalQuantity;
            }

            public String getOriginGeoId() {
                return originGeoId;
            }

            public String getOriginalImageUrl() {
                return originalImageUrl;
            }

            public String getPiecesIncluded() {
                return piecesIncluded;
            }

            public String getPriceDetailText() {
                return priceDetailText;
            }

            public String getPrimaryProductCategoryId() {
                return primaryProductCategoryId;
            }

            public String getProdId() {
                return prodId;
            }

            public String getProductAddress() {
                return productAddress;
            }

            public String getProductClassesId() {
                return productClassesId;
            }

            public String getProductDepth() {
                return productDepth;
            }

            public String getProductDiameter() {
                return productDiameter;
            }

            public String getProductHeight() {
                return productHeight;
            }

            public String getProductId() {
                return productId;
            }

            /**
             * Returns the stored inventory object itself, so setter calls on it change what this
             * group holds.
             */
            public ProductInventoryBean getProductInventory() {
                return productInventory;
            }

            public String getProductName() {
                return productName;
            }

            public String getProductPhone() {
                return productPhone;
            }

            public String getProductPriceType() {
                return productPriceType;
            }

            public String getProductRating() {
                return productRating;
            }

            public String getProductTypeId() {
                return productTypeId;
            }

            public String getProductWeight() {
                return productWeight;
            }

            public String getProductWidth() {
                return productWidth;
            }

            public String getQuantityIncluded() {
                return quantityIncluded;
            }

            public String getQuantityUomId() {
                return quantityUomId;
            }

            public String getRatingTypeEnum() {
                return ratingTypeEnum;
            }

            public String getReleaseDate() {
                return releaseDate;
            }

            public String getRequireAmount() {
                return requireAmount;
            }

            public String getRequireInventory() {
                return requireInventory;
            }

            public String getRequirementMethodEnumId() {
                return requirementMethodEnumId;
            }

            public String getReserv2ndPPPerc() {
                return reserv2ndPPPerc;
            }

            public String getReservMaxPersons() {
                return reservMaxPersons;
            }

            public String getReservNthPPPerc() {
                return reservNthPPPerc;
            }

            public String getReturnable() {
                return returnable;
            }

            public String getSalesDiscWhenNotAvail() {
                return salesDiscWhenNotAvail;
            }

            public String getSalesDiscontinuationDate() {
                return salesDiscontinuationDate;
            }

            public String getShippingDepth() {
                return shippingDepth;
            }

            public String getShippingHeight() {
                return shippingHeight;
            }

            public String getShippingWeight() {
                return shippingWeight;
            }

            public String getShippingWidth() {
                return shippingWidth;
            }

            public String getSmallImageUrl() {
                return smallImageUrl;
            }

            public String getSupportDiscontinuationDate() {
                return supportDiscontinuationDate;
            }

            public String getTaxable() {
                return taxable;
            }

            public String getVirtualVariantMethodEnum() {
                return virtualVariantMethodEnum;
            }

            public String getWeightUomId() {
                return weightUomId;
            }

            public String getWidthUomId() {
                return widthUomId;
            }

            /**
             * Returns the stored list directly; changes through it affect this group.
             */
            public List<ProductContentListBean> getProductContentList() {
                return productContentList;
            }

            /**
             * Returns the stored feature list directly, or null when never set.
             */
            public List<ProductFeatureBean> getProductFeature() {
                return productFeature;
            }

            /**
             * Returns the stored price list directly, or null when never set.
             */
            public List<ProductPriceListBean> getProductPriceList() {
                return productPriceList;
            }

            public void setAdImageUrl(String adImageUrl) {
                this.adImageUrl = adImageUrl;
            }

            public void setAmountUomTypeId(String amountUomTypeId) {
                this.amountUomTypeId = amountUomTypeId;
            }

            public void setAutoCreateKeywords(String autoCreateKeywords) {
                this.autoCreateKeywords = autoCreateKeywords;
            }

            public void setBillOfMaterialLevel(Integer billOfMaterialLevel) {
                this.billOfMaterialLevel = billOfMaterialLevel;
            }

            public void setBosentLegalPerson(String bosentLegalPerson) {
                this.bosentLegalPerson = bosentLegalPerson;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public void setChargeShipping(String chargeShipping) {
                this.chargeShipping = chargeShipping;
            }

            public void setComments(String comments) {
                this.comments = comments;
            }

            public void setConfigId(String configId) {
                this.configId = configId;
            }

            public void setCreatedByUserLogin(String createdByUserLogin) {
                this.createdByUserLogin = createdByUserLogin;
            }

            public void setCreatedDate(String createdDate) {
                this.createdDate = createdDate;
            }

            public void setCreatedStamp(Long createdStamp) {
                this.createdStamp = createdStamp;
            }

            public void setCreatedTxStamp(Long createdTxStamp) {
                this.createdTxStamp = createdTxStamp;
            }

            public void setDefaultShipmentBoxTypeId(String defaultShipmentBoxTypeId) {
                this.defaultShipmentBoxTypeId = defaultShipmentBoxTypeId;
            }

            public void setDepthUomId(String depthUomId) {
                this.depthUomId = depthUomId;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setDetailImageUrl(String detailImageUrl) {
                this.detailImageUrl = detailImageUrl;
            }

            public void setDetailScreen(String detailScreen) {
                this.detailScreen = detailScreen;
            }

            public void setDiameterUomId(String diameterUomId) {
                this.diameterUomId = diameterUomId;
            }

            public void setFacilityId(String facilityId) {
                this.facilityId = facilityId;
            }

            public void setFixedAmount(String fixedAmount) {
                this.fixedAmount = fixedAmount;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public void setHeightUomId(String heightUomId) {
                this.heightUomId = heightUomId;
            }

            public void setInShippingBox(String inShippingBox) {
                this.inShippingBox = inShippingBox;
            }

            public void setIncludeInPromotions(String includeInPromotions) {
                this.includeInPromotions = includeInPromotions;
            }

            public void setInternalName(String internalName) {
                this.internalName = internalName;
            }

            public void setIntroductionDate(String introductionDate) {
                this.introductionDate = introductionDate;
            }

            public void setInventoryItemTypeId(String inventoryItemTypeId) {
                this.inventoryItemTypeId = inventoryItemTypeId;
            }

            public void setInventoryMessage(String inventoryMessage) {
                this.inventoryMessage = inventoryMessage;
            }

            public void setIsAdImage(String isAdImage) {
                this.isAdImage = isAdImage;
            }

            public void setIsVariant(String isVariant) {
                this.isVariant = isVariant;
            }

            public void setIsVirtual(String isVirtual) {
                this.isVirtual = isVirtual;
            }

            public void setLargeImageUrl(String largeImageUrl) {
                this.largeImageUrl = largeImageUrl;
            }

            public void setLastModifiedByUserLogin(String lastModifiedByUserLogin) {
                this.lastModifiedByUserLogin = lastModifiedByUserLogin;
            }

            public void setLastModifiedDate(String lastModifiedDate) {
                this.lastModifiedDate = lastModifiedDate;
            }

            public void setLastUpdatedStamp(Long lastUpdatedStamp) {
                this.lastUpdatedStamp = lastUpdatedStamp;
            }

            public void setLastUpdatedTxStamp(Long lastUpdatedTxStamp) {
                this.lastUpdatedTxStamp = lastUpdatedTxStamp;
            }

            public void setLongDescription(String longDescription) {
                this.longDescription = longDescription;
            }

            public void setLotIdFilledIn(String lotIdFilledIn) {
                this.lotIdFilledIn = lotIdFilledIn;
            }

            public void setManufacturerPartyId(String manufacturerPartyId) {
                this.manufacturerPartyId = manufacturerPartyId;
            }

            public void setMediumImageUrl(String mediumImageUrl) {
                this.mediumImageUrl = mediumImageUrl;
            }

            public void setOrderDecimalQuantity(String orderDecimalQuantity) {
                this.orderDecimalQuantity = orderDecimalQuantity;
            }

            public void setOriginGeoId(String originGeoId) {
                this.originGeoId = originGeoId;
            }

            public void setOriginalImageUrl(String originalImageUrl) {
                this.originalImageUrl = originalImageUrl;
            }

            public void setPiecesIncluded(String piecesIncluded) {
                this.piecesIncluded = piecesIncluded;
            }

            public void setPriceDetailText(String priceDetailText) {
                this.priceDetailText = priceDetailText;
            }

            public void setPrimaryProductCategoryId(String primaryProductCategoryId) {
                this.primaryProductCategoryId = primaryProductCategoryId;
            }

            public void setProdId(String prodId) {
                this.prodId = prodId;
            }

            public void setProductAddress(String productAddress) {
                this.productAddress = productAddress;
            }

            public void setProductClassesId(String productClassesId) {
                this.productClassesId = productClassesId;
            }

            public void setProductDepth(String productDepth) {
                this.productDepth = productDepth;
            }

            public void setProductDiameter(String productDiameter) {
                this.productDiameter = productDiameter;
            }

            public void setProductHeight(String productHeight) {
                this.productHeight = productHeight;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            /**
             * Stores the reference as is; if two groups receive the same inventory object, a
             * change made through one is seen through the other.
             */
            public void setProductInventory(ProductInventoryBean productInventory) {
                this.productInventory = productInventory;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setProductPhone(String productPhone) {
                this.productPhone = productPhone;
            }

            public void setProductPriceType(String productPriceType) {
                this.productPriceType = productPriceType;
            }

            public void setProductRating(String productRating) {
                this.productRating = productRating;
            }

            public void setProductTypeId(String productTypeId) {
                this.productTypeId = productTypeId;
            }

            public void setProductWeight(String productWeight) {
                this.productWeight = productWeight;
            }

            public void setProductWidth(String productWidth) {
                this.productWidth = productWidth;
            }

            public void setQuantityIncluded(String quantityIncluded) {
                this.quantityIncluded = quantityIncluded;
            }

            public void setQuantityUomId(String quantityUomId) {
                this.quantityUomId = quantityUomId;
            }

            public void setRatingTypeEnum(String ratingTypeEnum) {
                this.ratingTypeEnum = ratingTypeEnum;
            }

            public void setReleaseDate(String releaseDate) {
                this.releaseDate = releaseDate;
            }

            public void setRequireAmount(String requireAmount) {
                this.requireAmount = requireAmount;
            }

            public void setRequireInventory(String requireInventory) {
                this.requireInventory = requireInventory;
            }

            public void setRequirementMethodEnumId(String requirementMethodEnumId) {
                this.requirementMethodEnumId = requirementMethodEnumId;
            }

            public void setReserv2ndPPPerc(String reserv2ndPPPerc) {
                this.reserv2ndPPPerc = reserv2ndPPPerc;
            }

            public void setReservMaxPersons(String reservMaxPersons) {
                this.reservMaxPersons = reservMaxPersons;
            }

            public void setReservNthPPPerc(String reservNthPPPerc) {
                this.reservNthPPPerc = reservNthPPPerc;
            }

            public void setReturnable(String returnable) {
                this.returnable = returnable;
            }

            public void setSalesDiscWhenNotAvail(String salesDiscWhenNotAvail) {
                this.salesDiscWhenNotAvail = salesDiscWhenNotAvail;
            }

            public void setSalesDiscontinuationDate(String salesDiscontinuationDate) {
                this.salesDiscontinuationDate = salesDiscontinuationDate;
            }

            public void setShippingDepth(String shippingDepth) {
                this.shippingDepth = shippingDepth;
            }

            public void setShippingHeight(String shippingHeight) {
                this.shippingHeight = shippingHeight;
            }

            public void setShippingWeight(String shippingWeight) {
                this.shippingWeight = shippingWeight;
            }

            public void setShippingWidth(String shippingWidth) {
                this.shippingWidth = shippingWidth;
            }

            public void setSmallImageUrl(String smallImageUrl) {
                this.smallImageUrl = smallImageUrl;
            }

            public void setSupportDiscontinuationDate(String supportDiscontinuationDate) {
                this.supportDiscontinuationDate = supportDiscontinuationDate;
            }

            public void setTaxable(String taxable) {
                this.taxable = taxable;
            }

            public void setVirtualVariantMethodEnum(String virtualVariantMethodEnum) {
                this.virtualVariantMethodEnum = virtualVariantMethodEnum;
            }

            public void setWeightUomId(String weightUomId) {
                this.weightUomId = weightUomId;
            }

            public void setWidthUomId(String widthUomId) {
                this.widthUomId = widthUomId;
            }

            /**
             * Keeps the caller's list reference; passing null clears it.
             */
            public void setProductContentList(List<ProductContentListBean> productContentList) {
                this.productContentList = productContentList;
            }

            public void setProductFeature(List<ProductFeatureBean> productFeature) {
                this.productFeature = productFeature;
            }

            public void setProductPriceList(List<ProductPriceListBean> productPriceList) {
                this.productPriceList = productPriceList;
            }

            /**
             * Stock figures for one product. total, sold and avilable are separate boxed Integers,
             * and nothing here derives one from another or checks, for instance, that sold does
             * not exceed total, so each may be null on its own.
             */
            public static class ProductInventoryBean {

                public Integer avilable;
                public String channelId;
                public String comments;
                public Long createdStamp;
                public Long createdTxStamp;
                /**
                 * A Long, while thruDate below is a String, so a date range check needs a
                 * conversion on one side.
                 */
                public Long fromDate;
                /**
                 * Boxed Integer; nothing here restricts it to particular values.
                 */
                public Integer invalid;
                public String inventoryId;
                public Long lastUpdatedStamp;
                public Long lastUpdatedTxStamp;
                public String partyId;
                public String productId;
                public String productStoreId;
                public Integer sold;
                public String statusId;
                public String thruDate;
                public Integer total;
                public String unit;
                /**
                 * Cost is text, so arithmetic requires parsing, e.g. new BigDecimal(unitCost),
                 * which throws on null or non-numeric content.
                 */
                public String unitCost;
                public String uomId;


                /**
                 * Returns null when never set; callers doing arithmetic must check first.
                 */
                public Integer getAvilable() {
                    return avilable;
                }

                public String getChannelId() {
                    return channelId;
                }

                public String getComments() {
                    return comments;
                }

                public Long getCreatedStamp() {
                    return createdStamp;
                }

                public Long getCreatedTxStamp() {
                    return createdTxStamp;
                }

                public Long getFromDate() {
                    return fromDate;
                }

                /**
                 * Returns the stored Integer as is, possibly null.
                 */
                public Integer getInvalid() {
                    return invalid;
                }

                public String getInventoryId() {
                    return inventoryId;
                }

                public Long getLastUpdatedStamp() {
                    return lastUpdatedStamp;
                }

                public Long getLastUpdatedTxStamp() {
                    return lastUpdatedTxStamp;
                }

                public String getPartyId() {
                    return partyId;
                }

                public String getProductId() {
                    return productId;
                }

                public String getProductStoreId() {
                    return productStoreId;
                }

                /**
                 * Nullable, with no link to getTotal or getAvilable in this class.
                 */
                public Integer getSold() {
                    return sold;
                }

                public String getStatusId() {
                    return statusId;
                }

                public String getThruDate() {
                    return thruDate;
                }

                /**
                 * Nullable; no sum or difference with the other counts is computed here.
                 */
                public Integer getTotal() {
                    return total;
                }

                public String getUnit() {
                    return unit;
                }

                public String getUnitCost() {
                    return unitCost;
                }

                public String getUomId() {
                    return uomId;
                }

                public void setAvilable(Integer avilable) {
                    this.avilable = avilable;
                }

                public void setChannelId(String channelId) {
                    this.channelId = channelId;
                }

                public void setComments(String comments) {
                    this.comments = comments;
                }

                public void setCreatedStamp(Long createdStamp) {
                    this.createdStamp = createdStamp;
                }

                public void setCreatedTxStamp(Long createdTxStamp) {
                    this.createdTxStamp = createdTxStamp;
                }

                public void setFromDate(Long fromDate) {
                    this.fromDate = fromDate;
                }

                public void setInvalid(Integer invalid) {
                    this.invalid = invalid;
                }

                public void setInventoryId(String inventoryId) {
                    this.inventoryId = inventoryId;
                }

                public void setLastUpdatedStamp(Long lastUpdatedStamp) {
                    this.lastUpdatedStamp = lastUpdatedStamp;
                }

                public void setLastUpdatedTxStamp(Long lastUpdatedTxStamp) {
                    this.lastUpdatedTxStamp = lastUpdatedTxStamp;
                }

                public void setPartyId(String partyId) {
                    this.partyId = partyId;
                }

                public void setProductId(String productId) {
                    this.productId = productId;
                }

                public void setProductStoreId(String productStoreId) {
                    this.productStoreId = productStoreId;
                }

                public void setSold(Integer sold) {
                    this.sold = sold;
                }

                public void setStatusId(String statusId) {
                    this.statusId = statusId;
                }

                public void setThruDate(String thruDate) {
                    this.thruDate = thruDate;
                }

                public void setTotal(Integer total) {
                    this.total = total;
                }

                public void setUnit(String unit) {
                    this.unit = unit;
                }

                public void setUnitCost(String unitCost) {
                    this.unitCost = unitCost;
                }

                public void setUomId(String uomId) {
                    this.uomId = uomId;
                }

            }

            /**
             * A single product feature as seven Strings with plain accessors and no checks.
             */
            public static class ProductFeatureBean {

                public String description;
                /**
                 * Stored as text with no format check.
                 */
                public String idCode;
                public String productFeatureApplTypeId;
                public String productFeatureId;
                public String productFeatureTypeId;
                /**
                 * Held apart from description and typeDescription; the three are set and read
                 * independently.
                 */
                public String sysDescription;
                public String typeDescription;

                public String getDescription() {
                    return description;
                }

                public String getIdCode() {
                    return idCode;
                }

                public String getProductFeatureApplTypeId() {
                    return productFeatureApplTypeId;
                }

                public String getProductFeatureId() {
                    return productFeatureId;
                }

                public String getProductFeatureTypeId() {
                    return productFeatureTypeId;
                }

                public String getSysDescription() {
                    return sysDescription;
                }

                public String getTypeDescription() {
                    return typeDescription;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public void setIdCode(String idCode) {
                    this.idCode = idCode;
                }

                public void setProductFeatureApplTypeId(String productFeatureApplTypeId) {
                    this.productFeatureApplTypeId = productFeatureApplTypeId;
                }

                public void setProductFeatureId(String productFeatureId) {
                    this.productFeatureId = productFeatureId;
                }

                public void setProductFeatureTypeId(String productFeatureTypeId) {
                    this.productFeatureTypeId = productFeatureTypeId;
                }

                public void setSysDescription(String sysDescription) {
                    this.sysDescription = sysDescription;
                }

                public void setTypeDescription(String typeDescription) {
                    this.typeDescription = typeDescription;
                }


            }

            /**
             * One price entry, all as text. price here is a String while ResultListBean.price is a
             * BigDecimal; new BigDecimal(getPrice()) throws NumberFormatException for non-numeric
             * text and NullPointerException for null.
             */
            public static class ProductPriceListBean {

                /**
                 * Kept as free text with no check against any set of codes.
                 */
                public String currency;
                public String price;
                public String priceType;
                public String productPricePurposeId;

                public String getCurrency() {
                    return currency;
                }

                /**
                 * Returns the raw text, so any rounding or scaling is left to the caller.
                 */
                public String getPrice() {
                    return price;
                }

                public String getPriceType() {
                    return priceType;
                }

                public String getProductPricePurposeId() {
                    return productPricePurposeId;
                }

                public void setCurrency(String currency) {
                    this.currency = currency;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public void setPriceType(String priceType) {
                    this.priceType = priceType;
                }

                public void setProductPricePurposeId(String productPricePurposeId) {
                    this.productPricePurposeId = productPricePurposeId;
                }


            }

            /**
             * Groups four kinds of content under one productId. Only productId has a getter and
             * setter; the four lists are read and written through their public fields, e.g.
             * content.imageList = list.
             */
            public static class ProductContentListBean {

                public String productId;
                /**
                 * Public-only field, null until assigned directly.
                 */
                public List<FileListBean> fileList;
                public List<ImageListBean> imageList;
                public List<TextListBean> textList;
                public List<VideoListBean> videoList;

                public String getProductId() {
                    return productId;
                }

                public void setProductId(String productId) {
                    this.productId = productId;
                }

                /**
                 * Same three-field shape as the image, text and video beans, but all four are
                 * distinct types, so a List<FileListBean> cannot hold an ImageListBean and shared
                 * handling must be written per type or convert between them.
                 */
                public static class FileListBean {
                    public String dataResourceId;
                    public String dataResourceName;
                    /**
                     * Capitalized field name; its accessors are getStringInfo and setStringInfo.
                     */
                    public String StringInfo;

                    public String getDataResourceId() {
                        return dataResourceId;
                    }

                    public String getDataResourceName() {
                        return dataResourceName;
                    }

                    public String getStringInfo() {
                        return StringInfo;
                    }

                    public void setDataResourceId(String dataResourceId) {
                        this.dataResourceId = dataResourceId;
                    }

                    public void setDataResourceName(String dataResourceName) {
                        this.dataResourceName = dataResourceName;
                    }

                    public void setStringInfo(String StringInfo) {
                        // The parameter shares the field's name, so this. is what makes the
                        // assignment reach the field; without it the parameter would be assigned
                        // to itself.
                        this.StringInfo = StringInfo;
                    }


                }

                /**
                 * Image entry with the same fields as FileListBean, kept as its own type.
                 */
                public static class ImageListBean {

                    public String dataResourceId;
                    public String dataResourceName;
                    public String StringInfo;

                    public String getDataResourceId() {
                        return dataResourceId;
                    }

                    public String getDataResourceName() {
                        return dataResourceName;
                    }

                    public String getStringInfo() {
                        return StringInfo;
                    }

                    public void setDataResourceId(String dataResourceId) {
                        this.dataResourceId = dataResourceId;
                    }

                    public void setDataResourceName(String dataResourceName) {
                        this.dataResourceName = dataResourceName;
                    }

                    public void setStringInfo(String StringInfo) {
                        this.StringInfo = StringInfo;
                    }


                }

                /**
                 * Text entry with the same fields as FileListBean, kept as its own type.
                 */
                public static class TextListBean {

                    public String dataResourceId;
                    public String dataResourceName;
                    public String StringInfo;

                    public String getDataResourceId() {
                        return dataResourceId;
                    }

                    public String getDataResourceName() {
                        return dataResourceName;
                    }

                    public String getStringInfo() {
                        return StringInfo;
                    }

                    public void setDataResourceId(String dataResourceId) {
                        this.dataResourceId = dataResourceId;
                    }

                    public void setDataResourceName(String dataResourceName) {
                        this.dataResourceName = dataResourceName;
                    }

                    public void setStringInfo(String StringInfo) {
                        this.StringInfo = StringInfo;
                    }


                }

                /**
                 * Video entry with the same fields as FileListBean, kept as its own type.
                 */
                public static class VideoListBean {

                    public String dataResourceId;
                    public String dataResourceName;
                    public String StringInfo;

                    public String getDataResourceId() {
                        return dataResourceId;
                    }

                    public String getDataResourceName() {
                        return dataResourceName;
                    }

                    public String getStringInfo() {
                        return StringInfo;
                    }

                    public void setDataResourceId(String dataResourceId) {
                        this.dataResourceId = dataResourceId;
                    }

                    public void setDataResourceName(String dataResourceName) {
                        this.dataResourceName = dataResourceName;
                    }

                    public void setStringInfo(String StringInfo) {
                        this.StringInfo = StringInfo;
                    }


                }
            }
        }
    }
}
