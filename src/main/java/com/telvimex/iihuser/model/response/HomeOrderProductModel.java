/*
 * Holds one ordered product as a tree of plain data objects. The top level carries display fields,
 * a thin product-data node and a list of feature groups, and each feature group carries a much
 * richer product-data node with prices, inventory and media content. No method computes anything:
 * every getter returns its field and every setter overwrites it. Because all fields are also
 * public, direct field writes reach the same state the accessors use. Reference fields start null
 * until set, and nothing here checks for null.
 */
package com.telvimex.iihuser.model.response;

import java.util.List;

public class HomeOrderProductModel {

    public String detailImageUrl;
    /**
     * The amount is kept as text, so any arithmetic must parse it first. A null or non-numeric
     * value is stored without complaint and only fails where it is parsed.
     */
    public String productAmount;
    /**
     * The count is also a String. For example "3" must be parsed to 3 before it can be multiplied
     * with a parsed amount.
     */
    public String productCount;
    /**
     * Inside this class the simple name ProductDataBean resolves to the thin nested type declared
     * below, which holds only an order-label list. The richer type with the same simple name lives
     * inside ProductFeatureGroupBean, and the two are not assignable to each other.
     */
    public ProductDataBean productData;
    /**
     * Null until set; an empty list and a null list are different states here, and callers must
     * handle both.
     */
    public List<ProductFeatureGroupBean> productFeatureGroup;
    /**
     * Separate from the productId fields in the nested types; nothing here keeps them equal.
     */
    public String productId;
    public String productName;

    public String getDetailImageUrl() {
        return detailImageUrl;
    }

    public String getProductAmount() {
        return productAmount;
    }

    public String getProductCount() {
        return productCount;
    }

    public ProductDataBean getProductData() {
        return productData;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this model.
     */
    public List<ProductFeatureGroupBean> getProductFeatureGroup() {
        return productFeatureGroup;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setDetailImageUrl(String detailImageUrl) {
        this.detailImageUrl = detailImageUrl;
    }

    public void setProductAmount(String productAmount) {
        this.productAmount = productAmount;
    }

    public void setProductCount(String productCount) {
        this.productCount = productCount;
    }

    public void setProductData(ProductDataBean productData) {
        this.productData = productData;
    }

    /**
     * Stores the caller's list by reference without copying, so later changes the caller makes to
     * that list show up here.
     */
    public void setProductFeatureGroup(List<ProductFeatureGroupBean> productFeatureGroup) {
        this.productFeatureGroup = productFeatureGroup;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Thin product-data node used only by the top-level productData field.
     */
    public static class ProductDataBean {
        /**
         * Declared with a wildcard, so elements come out as Object and must be cast by the reader.
         * Through this reference only null can be added.
         */
        public List<?> orderLabelList;

        public List<?> getOrderLabelList() {
            return orderLabelList;
        }

        /**
         * Accepts a list of any element type, since the element type is not fixed here.
         */
        public void setOrderLabelList(List<?> orderLabelList) {
            this.orderLabelList = orderLabelList;
        }
    }

    /**
     * One feature group of the ordered product. It repeats the display fields of the outer class
     * and adds a status and a free-form remark.
     */
    public static class ProductFeatureGroupBean {

        public String detailImageUrl;
        /**
         * Here ProductDataBean means the nested class declared inside this class, which hides the
         * outer type of the same name, so this field holds the rich product record.
         */
        public ProductDataBean productData;
        public String productId;
        public String productName;
        /**
         * Typed as Object, so it holds whatever was assigned. Readers must check the runtime type
         * before casting, or a ClassCastException follows.
         */
        public Object remark;
        /**
         * Status is plain text, and this class never branches on it.
         */
        public String statusId;

        public String getDetailImageUrl() {
            return detailImageUrl;
        }

        /**
         * Returns the rich nested product record, not the thin outer ProductDataBean.
         */
        public ProductDataBean getProductData() {
            return productData;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public Object getRemark() {
            return remark;
        }

        public String getStatusId() {
            return statusId;
        }

        public void setDetailImageUrl(String detailImageUrl) {
            this.detailImageUrl = detailImageUrl;
        }

        /**
         * Accepts only ProductFeatureGroupBean.ProductDataBean; passing the outer
         * HomeOrderProductModel.ProductDataBean does not compile.
         */
        public void setProductData(ProductDataBean productData) {
            this.productData = productData;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public void setStatusId(String statusId) {
            this.statusId = statusId;
        }

        /**
         * Full product record with audit fields, flags, prices, inventory and media content.
         */
        public static class ProductDataBean {

            public String adImageUrl;
            /**
             * An int that stays 0 when never set, so 0 cannot be told apart from an unset level.
             */
            public int billOfMaterialLevel;
            public String createdByUserLogin;
            /**
             * The date text and the numeric stamps below are independent fields; nothing converts
             * one to the other, so they can disagree.
             */
            public String createdDate;
            /**
             * The long stamps default to 0 when never assigned, so a 0 here may mean unset.
             */
            public long createdStamp;
            public long createdTxStamp;
            public String description;
            public String detailImageUrl;
            public String internalName;
            /**
             * These flags are Strings, not booleans. Code reading them must compare text and
             * handle null.
             */
            public String isAdImage;
            public String isVariant;
            public String isVirtual;
            public String lastModifiedByUserLogin;
            public String lastModifiedDate;
            public long lastUpdatedStamp;
            public long lastUpdatedTxStamp;
            public String manufacturerPartyId;
            /**
             * prodId and productId are two separate fields, and setting one leaves the other
             * unchanged.
             */
            public String prodId;
            public String productId;
            public String productName;
            /**
             * A single price-type string for the whole product. Each ProductPriceListBean also
             * carries its own priceType, and nothing links the two.
             */
            public String productPriceType;
            public String productTypeId;
            /**
             * These requirement fields are text, so a caller must parse or compare them as
             * strings.
             */
            public String requireAmount;
            public String requireInventory;
            /**
             * Null until set; the setter stores the given list and the getter returns the same
             * instance.
             */
            public List<ProductContentListBean> productContentList;
            public List<ProductPriceListBean> productPriceList;
            /**
             * A single inventory record per product, not a list. It is null until set.
             */
            public ProductInventoryBean productInventory;

            public String getAdImageUrl() {
                return adImageUrl;
            }

            public int getBillOfMaterialLevel() {
                return billOfMaterialLevel;
            }

            public String getCreatedByUserLogin() {
                return createdByUserLogin;
            }

            public String getCreatedDate() {
                return createdDate;
            }

            public long getCreatedStamp() {
                return createdStamp;
            }

            public long getCreatedTxStamp() {
                return createdTxStamp;
            }

            public String getDescription() {
                return description;
            }

            public String getDetailImageUrl() {
                return detailImageUrl;
            }

            public String getInternalName() {
                return internalName;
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

            public String getLastModifiedByUserLogin() {
                return lastModifiedByUserLogin;
            }

            public String getLastModifiedDate() {
                return lastModifiedDate;
            }

            public long getLastUpdatedStamp() {
                return lastUpdatedStamp;
            }

            public long getLastUpdatedTxStamp() {
                return lastUpdatedTxStamp;
            }

            public String getManufacturerPartyId() {
                return manufacturerPartyId;
            }

            public String getProdId() {
                return prodId;
            }

            /**
             * Returns the live content list; mutating it changes this record.
             */
            public List<ProductContentListBean> getProductContentList() {
                return productContentList;
            }

            public String getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
            }

            public String getProductTypeId() {
                return productTypeId;
            }

            public String getRequireAmount() {
                return requireAmount;
            }

            public String getRequireInventory() {
                return requireInventory;
            }

            public String getProductPriceType() {
                return productPriceType;
            }

            public List<ProductPriceListBean> getProductPriceList() {
                return productPriceList;
            }

            public ProductInventoryBean getProductInventory() {
                return productInventory;
            }

            public void setAdImageUrl(String adImageUrl) {
                this.adImageUrl = adImageUrl;
            }

            public void setBillOfMaterialLevel(int billOfMaterialLevel) {
                this.billOfMaterialLevel = billOfMaterialLevel;
            }

            public void setCreatedByUserLogin(String createdByUserLogin) {
                this.createdByUserLogin = createdByUserLogin;
            }

            public void setCreatedDate(String createdDate) {
                this.createdDate = createdDate;
            }

            public void setCreatedStamp(long createdStamp) {
                this.createdStamp = createdStamp;
            }

            public void setCreatedTxStamp(long createdTxStamp) {
                this.createdTxStamp = createdTxStamp;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setDetailImageUrl(String detailImageUrl) {
                this.detailImageUrl = detailImageUrl;
            }

            public void setInternalName(String internalName) {
                this.internalName = internalName;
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

            public void setLastModifiedByUserLogin(String lastModifiedByUserLogin) {
                this.lastModifiedByUserLogin = lastModifiedByUserLogin;
            }

            public void setLastModifiedDate(String lastModifiedDate) {
                this.lastModifiedDate = lastModifiedDate;
            }

            public void setLastUpdatedStamp(long lastUpdatedStamp) {
                this.lastUpdatedStamp = lastUpdatedStamp;
            }

            public void setLastUpdatedTxStamp(long lastUpdatedTxStamp) {
                this.lastUpdatedTxStamp = lastUpdatedTxStamp;
            }

            public void setManufacturerPartyId(String manufacturerPartyId) {
                this.manufacturerPartyId = manufacturerPartyId;
            }

            public void setProdId(String prodId) {
                this.prodId = prodId;
            }

            public void setProductContentList(List<ProductContentListBean> productContentList) {
                this.productContentList = productContentList;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setProductTypeId(String productTypeId) {
                this.productTypeId = productTypeId;
            }

            public void setRequireAmount(String requireAmount) {
                this.requireAmount = requireAmount;
            }

            public void setRequireInventory(String requireInventory) {
                this.requireInventory = requireInventory;
            }

            public void setProductPriceType(String productPriceType) {
                this.productPriceType = productPriceType;
            }

            public void setProductPriceList(List<ProductPriceListBean> productPriceList) {
                this.productPriceList = productPriceList;
            }

            public void setProductInventory(ProductInventoryBean productInventory) {
                this.productInventory = productInventory;
            }

            /**
             * One price entry. The price is held as text with its currency in a separate field, so
             * a sum over entries must parse each price first and should only combine entries whose
             * currency matches.
             */
            public static class ProductPriceListBean {

                public String currency;
                /**
                 * Not parsed here; a value such as "12.50" stays a string until a caller converts
                 * it.
                 */
                public String price;
                public String priceType;
                public String productPricePurposeId;

                public String getCurrency() {
                    return currency;
                }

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
             * Inventory counts for one product in one store.
             */
            public static class ProductInventoryBean {

                /**
                 * These int counts are set one by one, and no relation between them is enforced:
                 * changing sold does not adjust avilable or total. Each defaults to 0 when never
                 * set.
                 */
                public int avilable;
                public long createdStamp;
                public long createdTxStamp;
                /**
                 * A long that defaults to 0 when never set. Nothing here turns it into a date.
                 */
                public long fromDate;
                public int invalid;
                /**
                 * The inventory record has its own productId, which is not checked against the
                 * owning product's ids.
                 */
                public String inventoryId;
                public long lastUpdatedStamp;
                public long lastUpdatedTxStamp;
                public String productId;
                public String productStoreId;
                public int sold;
                public String statusId;
                public int total;
                /**
                 * Unit text is stored as given and not used by any method here.
                 */
                public String uomId;

                public int getAvilable() {
                    return avilable;
                }

                public long getCreatedStamp() {
                    return createdStamp;
                }

                public long getCreatedTxStamp() {
                    return createdTxStamp;
                }

                public long getFromDate() {
                    return fromDate;
                }

                public int getInvalid() {
                    return invalid;
                }

                public String getInventoryId() {
                    return inventoryId;
                }

                public long getLastUpdatedStamp() {
                    return lastUpdatedStamp;
                }

                public long getLastUpdatedTxStamp() {
                    return lastUpdatedTxStamp;
                }

                public String getProductId() {
                    return productId;
                }

                public String getProductStoreId() {
                    return productStoreId;
                }

                public int getSold() {
                    return sold;
                }

                public String getStatusId() {
                    return statusId;
                }

                public int getTotal() {
                    return total;
                }

                public String getUomId() {
                    return uomId;
                }

                public void setAvilable(int avilable) {
                    this.avilable = avilable;
                }

                public void setCreatedStamp(long createdStamp) {
                    this.createdStamp = createdStamp;
                }

                public void setCreatedTxStamp(long createdTxStamp) {
                    this.createdTxStamp = createdTxStamp;
                }

                public void setFromDate(long fromDate) {
                    this.fromDate = fromDate;
                }

                public void setInvalid(int invalid) {
                    this.invalid = invalid;
                }

                public void setInventoryId(String inventoryId) {
                    this.inventoryId = inventoryId;
                }

                public void setLastUpdatedStamp(long lastUpdatedStamp) {
                    this.lastUpdatedStamp = lastUpdatedStamp;
                }

                public void setLastUpdatedTxStamp(long lastUpdatedTxStamp) {
                    this.lastUpdatedTxStamp = lastUpdatedTxStamp;
                }

                public void setProductId(String productId) {
                    this.productId = productId;
                }

                public void setProductStoreId(String productStoreId) {
                    this.productStoreId = productStoreId;
                }

                public void setSold(int sold) {
                    this.sold = sold;
                }

                public void setStatusId(String statusId) {
                    this.statusId = statusId;
                }

                public void setTotal(int total) {
                    this.total = total;
                }

                public void setUomId(String uomId) {
                    this.uomId = uomId;
                }
            }

            /**
             * Media content of a product, grouped into four lists by kind. Each list is null until
             * set.
             */
            public static class ProductContentListBean {

                /**
                 * Independent of the product record's own productId.
                 */
                public String productId;
                public List<FileListBean> fileList;
                public List<ImageListBean> imageList;
                public List<TextListBean> textList;
                public List<VideoListBean> videoList;

                /**
                 * Each list getter returns the stored instance, so callers share it with this
                 * object.
                 */
                public List<FileListBean> getFileList() {
                    return fileList;
                }

                public List<ImageListBean> getImageList() {
                    return imageList;
                }

                public String getProductId() {
                    return productId;
                }

                public List<TextListBean> getTextList() {
                    return textList;
                }

                public List<VideoListBean> getVideoList() {
                    return videoList;
                }

                public void setFileList(List<FileListBean> fileList) {
                    this.fileList = fileList;
                }

                public void setImageList(List<ImageListBean> imageList) {
                    this.imageList = imageList;
                }

                public void setProductId(String productId) {
                    this.productId = productId;
                }

                public void setTextList(List<TextListBean> textList) {
                    this.textList = textList;
                }

                public void setVideoList(List<VideoListBean> videoList) {
                    this.videoList = videoList;
                }

                /**
                 * FileListBean, TextListBean and VideoListBean have the same three fields but are
                 * distinct types. A List<FileListBean> cannot be passed where a List<TextListBean>
                 * is expected, so code handling all kinds must be written per type.
                 */
                public static class FileListBean {

                    public String dataResourceId;
                    public String dataResourceName;
                    /**
                     * Stored as text and not interpreted by any method here.
                     */
                    public String objectInfo;

                    public String getDataResourceId() {
                        return dataResourceId;
                    }

                    public String getDataResourceName() {
                        return dataResourceName;
                    }

                    public String getObjectInfo() {
                        return objectInfo;
                    }

                    public void setDataResourceId(String dataResourceId) {
                        this.dataResourceId = dataResourceId;
                    }

                    public void setDataResourceName(String dataResourceName) {
                        this.dataResourceName = dataResourceName;
                    }

                    public void setObjectInfo(String objectInfo) {
                        this.objectInfo = objectInfo;
                    }
                }

                /**
                 * Unlike the other three content types, this one has no dataResourceName, only an
                 * id and objectInfo.
                 */
                public static class ImageListBean {

                    public String dataResourceId;
                    public String objectInfo;

                    public String getDataResourceId() {
                        return dataResourceId;
                    }

                    public String getObjectInfo() {
                        return objectInfo;
                    }

                    public void setDataResourceId(String dataResourceId) {
                        this.dataResourceId = dataResourceId;
                    }

                    public void setObjectInfo(String objectInfo) {
                        this.objectInfo = objectInfo;
                    }
                }

                /**
                 * Same shape as FileListBean, kept as its own type for the text list.
                 */
                public static class TextListBean {

                    public String dataResourceId;
                    public String dataResourceName;
                    public String objectInfo;

                    public String getDataResourceId() {
                        return dataResourceId;
                    }

                    public String getDataResourceName() {
                        return dataResourceName;
                    }

                    public String getObjectInfo() {
                        return objectInfo;
                    }

                    public void setDataResourceId(String dataResourceId) {
                        this.dataResourceId = dataResourceId;
                    }

                    public void setDataResourceName(String dataResourceName) {
                        this.dataResourceName = dataResourceName;
                    }

                    public void setObjectInfo(String objectInfo) {
                        this.objectInfo = objectInfo;
                    }
                }

                /**
                 * Same shape as FileListBean, kept as its own type for the video list.
                 */
                public static class VideoListBean {

                    public String dataResourceId;
                    public String dataResourceName;
                    public String objectInfo;

                    public String getDataResourceId() {
                        return dataResourceId;
                    }

                    public String getDataResourceName() {
                        return dataResourceName;
                    }

                    public String getObjectInfo() {
                        return objectInfo;
                    }

                    public void setDataResourceId(String dataResourceId) {
                        this.dataResourceId = dataResourceId;
                    }

                    public void setDataResourceName(String dataResourceName) {
                        this.dataResourceName = dataResourceName;
                    }

                    public void setObjectInfo(String objectInfo) {
                        this.objectInfo = objectInfo;
                    }
                }
            }
        }
    }
}
