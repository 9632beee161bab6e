/*
 * Models a nested reply tree as plain mutable objects with no logic of their own: a top-level
 * record of reply status and paging values, a list of hospital groups, each group's list of
 * orders, each order's list of products, and under each product a feature group list that carries
 * detailed product data with inventory, prices and content lists. Data goes in through setters or
 * direct writes to the public fields and comes out through getters or field reads. Every getter
 * returns the stored reference unchanged, and every setter stores its argument without checks, so
 * nulls and empty lists pass straight through. Two different nested classes are both named
 * ProductDataBean, and which one a productData field holds depends on where that field is
 * declared. Most values, including counts, amounts and flags, are Strings that callers must parse
 * themselves.
 */
package com.telvimex.iihuser.model.response;

import java.util.List;

/**
 * Each field is public and also has a getter and setter, and both routes read and write the same
 * storage. Code that writes a field directly and code that goes through the setter therefore see
 * each other's changes, and nothing is validated on either path. The reply-status fields are
 * declared near the end of the class body. If BaseModel declares fields with the same names, the
 * declarations here hide them, and the getters below read this class's copies.
 */
public class OrderResponse extends BaseModel {

    /**
     * 页面开始位置
     */
    public String bosentPageStart;
    /**
     * 活动页码
     */
    public String bosentCurrentNum;
    /**
     * 页面结束位置
     */
    public String bosentPageEnd;
    /**
     * 总页数
     */
    public String bosentPageTotalNum;
    /**
     * 活动页面标志
     */
    public String bosentPgUpDownFlag;
    /**
     * 文件路径返回标志
     */
    public String bosentFilFlg;
    /**
     * 文件路径
     */
    public String bosentFilPath;
    /**
     * 总笔数
     */
    public String bosentTotalNum;
    /**
     * 服务请求频道代码
     */
    public String bosentChannelId;
    /**
     * 总数目
     */
    public String totalCount;

    /**
     * Top of the nested tree. It stays null until something assigns it, so callers must check for
     * null before iterating. An empty list and a null list are different states, and nothing here
     * turns one into the other.
     */
    public List<ReqOrdListBean> reqOrdList;

    /**
     * This returns a field declared further down in the class. Java lets a method body refer to a
     * field declared later, so moving the declaration changes nothing at run time.
     */
    public String getBosentAcctDate() {
        return bosentAcctDate;
    }

    /**
     * The value is stored as given. A null or blank date is accepted, and no format is checked.
     */
    public void setBosentAcctDate(String bosentAcctDate) {
        this.bosentAcctDate = bosentAcctDate;
    }

    /**
     * This reads the field declared below, next to the other reply-status fields. The value is a
     * String, so any ordering or numeric use requires the caller to parse it.
     */
    public String getBosentBackSeqNum() {
        return bosentBackSeqNum;
    }

    /**
     * This stores the reference as given. Calling it twice keeps only the second value.
     */
    public void setBosentBackSeqNum(String bosentBackSeqNum) {
        this.bosentBackSeqNum = bosentBackSeqNum;
    }

    /**
     * The message text is returned exactly as stored, with no trimming or defaulting. A reply that
     * never set it yields null here.
     */
    public String getBosentRetMsg() {
        return bosentRetMsg;
    }

    public void setBosentRetMsg(String bosentRetMsg) {
        this.bosentRetMsg = bosentRetMsg;
    }

    /**
     * The return code is a String. Compare it with equals rather than ==, because == checks object
     * identity, and two equal codes built separately would compare as different.
     */
    public String getBosentRetCode() {
        return bosentRetCode;
    }

    public void setBosentRetCode(String bosentRetCode) {
        this.bosentRetCode = bosentRetCode;
    }

    /**
     * As with the code above, the status flag is a plain String with no enum or boolean
     * conversion. Any mapping to success or failure is left to the caller.
     */
    public String getBosentRetStatus() {
        return bosentRetStatus;
    }

    public void setBosentRetStatus(String bosentRetStatus) {
        this.bosentRetStatus = bosentRetStatus;
    }

    /**
     * The paging values are Strings and must be parsed for arithmetic. For example,
     * Integer.parseInt("3") gives 3, while Integer.parseInt("") and Integer.parseInt(null) both
     * throw NumberFormatException, so a caller has to guard against missing values.
     */
    public String getBosentPageStart() {
        return bosentPageStart;
    }

    public void setBosentPageStart(String bosentPageStart) {
        this.bosentPageStart = bosentPageStart;
    }

    /**
     * Nothing ties this value to the start, end or total fields. A current value larger than the
     * page total is stored without complaint.
     */
    public String getBosentCurrentNum() {
        return bosentCurrentNum;
    }

    public void setBosentCurrentNum(String bosentCurrentNum) {
        this.bosentCurrentNum = bosentCurrentNum;
    }

    /**
     * Start and end are set independently. No check ensures that the end is not before the start
     * once both are parsed.
     */
    public String getBosentPageEnd() {
        return bosentPageEnd;
    }

    public void setBosentPageEnd(String bosentPageEnd) {
        this.bosentPageEnd = bosentPageEnd;
    }

    /**
     * If this total is used to drive a loop, parse it once and handle the null case first. A null
     * here would otherwise surface as NumberFormatException at the parse.
     */
    public String getBosentPageTotalNum() {
        return bosentPageTotalNum;
    }

    public void setBosentPageTotalNum(String bosentPageTotalNum) {
        this.bosentPageTotalNum = bosentPageTotalNum;
    }

    /**
     * The flag is a free-form String. The class does not restrict which values are accepted.
     */
    public String getBosentPgUpDownFlag() {
        return bosentPgUpDownFlag;
    }

    public void setBosentPgUpDownFlag(String bosentPgUpDownFlag) {
        this.bosentPgUpDownFlag = bosentPgUpDownFlag;
    }

    /**
     * The file flag and the file path below are independent fields. Setting one does not set or
     * clear the other, so a caller reading the path should not assume it is present just because
     * the flag was set.
     */
    public String getBosentFilFlg() {
        return bosentFilFlg;
    }

    public void setBosentFilFlg(String bosentFilFlg) {
        this.bosentFilFlg = bosentFilFlg;
    }

    /**
     * The path is returned as a raw String. The class does not resolve, normalise or check it.
     */
    public String getBosentFilPath() {
        return bosentFilPath;
    }

    public void setBosentFilPath(String bosentFilPath) {
        this.bosentFilPath = bosentFilPath;
    }

    /**
     * This count and totalCount further down are two separate fields. Nothing keeps them equal,
     * and a reply may fill either one, both or neither.
     */
    public String getBosentTotalNum() {
        return bosentTotalNum;
    }

    public void setBosentTotalNum(String bosentTotalNum) {
        this.bosentTotalNum = bosentTotalNum;
    }

    /**
     * The channel identifier is stored and returned verbatim.
     */
    public String getBosentChannelId() {
        return bosentChannelId;
    }

    public void setBosentChannelId(String bosentChannelId) {
        this.bosentChannelId = bosentChannelId;
    }

    /**
     * This is independent of bosentTotalNum above, and it is also a String. Parsing "0" gives 0,
     * which means something different from a null field that was never set.
     */
    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * This hands back the live list, not a copy. Adding or removing elements through the returned
     * reference changes this object's contents directly.
     */
    public List<ReqOrdListBean> getReqOrdList() {
        return reqOrdList;
    }

    /**
     * This stores the caller's list reference. Later changes the caller makes to that same list
     * show up here, and passing null clears the list back to the unset state.
     */
    public void setReqOrdList(List<ReqOrdListBean> reqOrdList) {
        this.reqOrdList = reqOrdList;
    }

    /**
     * 返回结果信息
     */
    public String bosentRetMsg;
    /**
     * 批量服务请求的 ID
     */
    public String bosentBackSeqNum;
    /**
     * 后台交易日期
     */
    public String bosentAcctDate;
    /**
     * 回复代码
     */
    public String bosentRetCode;
    /**
     * 成功失败标志
     */
    public String bosentRetStatus;

    /**
     * Static nested class, so it can be constructed with new OrderResponse.ReqOrdListBean()
     * without an enclosing OrderResponse instance. Each instance pairs a hospital name and id with
     * that hospital's orders. Its name differs from the inner ReqOrderListBean by Ord versus
     * Order, so check which one a declaration refers to.
     */
    public static class ReqOrdListBean {

        public String hospitalName;
        /**
         * The id and the name are set separately. Nothing checks that a given id always comes with
         * the same name across groups.
         */
        public String hospitalId;
        /**
         * The element type resolves to the nested ReqOrderListBean declared inside this class. The
         * list may be null or empty independently of the hospital fields above.
         */
        public List<ReqOrderListBean> reqOrderList;


        /**
         * This returns the stored name as is, with null possible.
         */
        public String getHospitalName() {
            return hospitalName;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public String getHospitalId() {
            return hospitalId;
        }

        public void setHospitalId(String hospitalId) {
            this.hospitalId = hospitalId;
        }

        /**
         * This returns the live list reference, so changes made through it alter this group.
         */
        public List<ReqOrderListBean> getReqOrderList() {
            return reqOrderList;
        }

        public void setReqOrderList(List<ReqOrderListBean> reqOrderList) {
            this.reqOrderList = reqOrderList;
        }

        /**
         * Holds one order as flat String fields plus a product list. Identifiers, dates, amounts,
         * flags and image references are all kept as text, and no field is derived from another.
         */
        public static class ReqOrderListBean {

            /**
             * This flag is a String, not a boolean. Any check for whether to show something has to
             * compare against the exact text the reply uses.
             */
            public String showButton;
            public String partyIdFrom;
            public String partyAddressTo;
            /**
             * The report id and reportImgUrl below are separate fields. Having one does not imply
             * the other is set.
             */
            public String reportId;
            /**
             * The date and appointmentTime further down are stored as separate Strings with no
             * format enforced. Combining them into a single timestamp is the caller's job.
             */
            public String appointmentDate;
            /**
             * This is one of three distinct identifiers on an order, alongside orderId and
             * requirementId. The class does not relate them, so use whichever one the consuming
             * code expects.
             */
            public String reqOrdId;
            /**
             * The amount is text. To calculate with it, new java.math.BigDecimal("12.50") gives
             * 12.50 exactly, but new BigDecimal(null) throws NullPointerException and "abc" throws
             * NumberFormatException.
             */
            public String totalAmount;
            public String examinerFrontImg;
            /**
             * This is a String rather than a boolean. Boolean.parseBoolean returns true only for
             * "true", ignoring case, so a value such as "1" or "Y" would parse as false.
             */
            public String isOthersPay;
            public String examinerIdNumber;
            public String partyPhoneTo;
            public String examinerBackImg;
            public String partyNameFrom;
            public String partyIdProcess;
            /**
             * The status id and the description below are set independently. A changed id does not
             * update the description.
             */
            public String statusId;
            public String statusDesc;
            public String examinerName;
            public String partyImgProcess;
            public String partyNameTo;
            public String examinerPhone;
            /**
             * This is independent of reqOrdId and requirementId above. Nothing enforces that they
             * match or differ.
             */
            public String orderId;
            public String address;
            public String partyVerifyTo;
            public String requirementId;
            /**
             * The device id is stored verbatim and may be null.
             */
            public String deviceId;
            public String partyVerifyProcess;
            public String partyNameProcess;
            public String appointmentTime;
            /**
             * The age is a String. Integer.parseInt("42") gives 42, while an empty or null value
             * throws NumberFormatException.
             */
            public String examinerAge;
            public String reportImgUrl;
            public String examinerGender;
            /**
             * The element type is the nested ProductListBean declared inside this class.
             */
            public List<ProductListBean> productList;

            /**
             * This returns the raw flag text. See the field note above on comparing it.
             */
            public String getShowButton() {
                return showButton;
            }

            public void setShowButton(String showButton) {
                this.showButton = showButton;
            }

            public String getPartyIdFrom() {
                return partyIdFrom;
            }

            public void setPartyIdFrom(String partyIdFrom) {
                this.partyIdFrom = partyIdFrom;
            }

            public String getPartyAddressTo() {
                return partyAddressTo;
            }

            public void setPartyAddressTo(String partyAddressTo) {
                this.partyAddressTo = partyAddressTo;
            }

            public String getReportId() {
                return reportId;
            }

            public void setReportId(String reportId) {
                this.reportId = reportId;
            }

            public String getAppointmentDate() {
                return appointmentDate;
            }

            public void setAppointmentDate(String appointmentDate) {
                this.appointmentDate = appointmentDate;
            }

            public String getReqOrdId() {
                return reqOrdId;
            }

            public void setReqOrdId(String reqOrdId) {
                this.reqOrdId = reqOrdId;
            }

            /**
             * The amount comes back as text. Parse it as shown on the field before doing any
             * arithmetic.
             */
            public String getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(String totalAmount) {
                this.totalAmount = totalAmount;
            }

            public String getExaminerFrontImg() {
                return examinerFrontImg;
            }

            public void setExaminerFrontImg(String examinerFrontImg) {
                this.examinerFrontImg = examinerFrontImg;
            }

            /**
             * This returns the text flag unconverted. See the field above for how
             * Boolean.parseBoolean treats it.
             */
            public String getIsOthersPay() {
                return isOthersPay;
            }

            public void setIsOthersPay(String isOthersPay) {
                this.isOthersPay = isOthersPay;
            }

            public String getExaminerIdNumber() {
                return examinerIdNumber;
            }

            public void setExaminerIdNumber(String examinerIdNumber) {
                this.examinerIdNumber = examinerIdNumber;
            }

            public String getPartyPhoneTo() {
                return partyPhoneTo;
            }

            public void setPartyPhoneTo(String partyPhoneTo) {
                this.partyPhoneTo = partyPhoneTo;
            }

            public String getExaminerBackImg() {
                return examinerBackImg;
            }

            public void setExaminerBackImg(String examinerBackImg) {
                this.examinerBackImg = examinerBackImg;
            }

            public String getPartyNameFrom() {
                return partyNameFrom;
            }

            public void setPartyNameFrom(String partyNameFrom) {
                this.partyNameFrom = partyNameFrom;
            }

            public String getPartyIdProcess() {
                return partyIdProcess;
            }

            public void setPartyIdProcess(String partyIdProcess) {
                this.partyIdProcess = partyIdProcess;
            }

            /**
             * This returns the stored id without looking it up against statusDesc.
             */
            public String getStatusId() {
                return statusId;
            }

            public void setStatusId(String statusId) {
                this.statusId = statusId;
            }

            public String getStatusDesc() {
                return statusDesc;
            }

            public void setStatusDesc(String statusDesc) {
                this.statusDesc = statusDesc;
            }

            public String getExaminerName() {
                return examinerName;
            }

            public void setExaminerName(String examinerName) {
                this.examinerName = examinerName;
            }

            public String getPartyImgProcess() {
                return partyImgProcess;
            }

            public void setPartyImgProcess(String partyImgProcess) {
                this.partyImgProcess = partyImgProcess;
            }

            public String getPartyNameTo() {
                return partyNameTo;
            }

            public void setPartyNameTo(String partyNameTo) {
                this.partyNameTo = partyNameTo;
            }

            public String getExaminerPhone() {
                return examinerPhone;
            }

            public void setExaminerPhone(String examinerPhone) {
                this.examinerPhone = examinerPhone;
            }

            /**
             * This is one of the three separate order identifiers and is returned as stored.
             */
            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getPartyVerifyTo() {
                return partyVerifyTo;
            }

            public void setPartyVerifyTo(String partyVerifyTo) {
                this.partyVerifyTo = partyVerifyTo;
            }

            public String getRequirementId() {
                return requirementId;
            }

            public void setRequirementId(String requirementId) {
                this.requirementId = requirementId;
            }

            public String getDeviceId() {
                return deviceId;
            }

            public void setDeviceId(String deviceId) {
                this.deviceId = deviceId;
            }

            public String getPartyVerifyProcess() {
                return partyVerifyProcess;
            }

            public void setPartyVerifyProcess(String partyVerifyProcess) {
                this.partyVerifyProcess = partyVerifyProcess;
            }

            public String getPartyNameProcess() {
                return partyNameProcess;
            }

            public void setPartyNameProcess(String partyNameProcess) {
                this.partyNameProcess = partyNameProcess;
            }

            public String getAppointmentTime() {
                return appointmentTime;
            }

            public void setAppointmentTime(String appointmentTime) {
                this.appointmentTime = appointmentTime;
            }

            public String getExaminerAge() {
                return examinerAge;
            }

            public void setExaminerAge(String examinerAge) {
                this.examinerAge = examinerAge;
            }

            public String getReportImgUrl() {
                return reportImgUrl;
            }

            public void setReportImgUrl(String reportImgUrl) {
                this.reportImgUrl = reportImgUrl;
            }

            public String getExaminerGender() {
                return examinerGender;
            }

            public void setExaminerGender(String examinerGender) {
                this.examinerGender = examinerGender;
            }

            /**
             * This returns the live product list, so changes made through it affect this order.
             */
            public List<ProductListBean> getProductList() {
                return productList;
            }

            /**
             * This stores the given list reference. Null clears it.
             */
            public void setProductList(List<ProductListBean> productList) {
                this.productList = productList;
            }

            /**
             * One product line within an order. Amount and count are Strings, and no total is
             * computed from them. Detailed product information sits under productFeatureGroup
             * rather than directly on this class.
             */
            public static class ProductListBean {

                /**
                 * The amount and the count below are independent text values. This class never
                 * multiplies them or checks them against each other.
                 */
                public String productAmount;
                public String productCount;
                public String productName;
                /**
                 * The simple name ProductDataBean here resolves to the member class declared
                 * directly in ProductListBean near the end of the file, the one holding only
                 * orderLabelList. It does not resolve to the richer class nested inside
                 * ProductFeatureGroupBean, because that one is a member of a different class.
                 */
                public ProductDataBean productData;
                /**
                 * This product id is stored separately from the ids in the feature groups and
                 * their product data. Nothing requires them to be equal.
                 */
                public String productId;
                public String detailImageUrl;
                /**
                 * Each group carries its own detailed product data. This list may be null or empty
                 * even when the product's own fields are filled in.
                 */
                public List<ProductFeatureGroupBean> productFeatureGroup;


                /**
                 * This returns the live list reference.
                 */
                public List<ProductFeatureGroupBean> getProductFeatureGroup() {
                    return productFeatureGroup;
                }

                public void setProductFeatureGroup(List<ProductFeatureGroupBean> productFeatureGroup) {
                    this.productFeatureGroup = productFeatureGroup;
                }

                public String getProductAmount() {
                    return productAmount;
                }

                public void setProductAmount(String productAmount) {
                    this.productAmount = productAmount;
                }

                public String getProductCount() {
                    return productCount;
                }

                public void setProductCount(String productCount) {
                    this.productCount = productCount;
                }

                public String getProductName() {
                    return productName;
                }

                public void setProductName(String productName) {
                    this.productName = productName;
                }

                /**
                 * The return type is the thin ProductDataBean with orderLabelList, for the same
                 * scoping reason given on the field.
                 */
                public ProductDataBean getProductData() {
                    return productData;
                }

                public void setProductData(ProductDataBean productData) {
                    this.productData = productData;
                }

                public String getProductId() {
                    return productId;
                }

                public void setProductId(String productId) {
                    this.productId = productId;
                }

                public String getDetailImageUrl() {
                    return detailImageUrl;
                }

                public void setDetailImageUrl(String detailImageUrl) {
                    this.detailImageUrl = detailImageUrl;
                }


                /**
                 * One entry of a product's feature group. Its productData field holds the richer
                 * nested data class declared inside it.
                 */
                public static class ProductFeatureGroupBean {
                    /**
                     * Inside this class, the simple name ProductDataBean refers to its own member
                     * class declared below, which shadows the outer one. For example, new
                     * ProductFeatureGroupBean().productData has type
                     * ProductListBean.ProductFeatureGroupBean.ProductDataBean.
                     */
                    public ProductDataBean productData;
                    public String remark;
                    public String productId;
                    public String productName;
                    public String detailImageUrl;
                    /**
                     * The group's status id is a separate String from the order's statusId and is
                     * not linked to it.
                     */
                    public String statusId;

                    public String getDetailImageUrl() {
                        return detailImageUrl;
                    }

                    public void setDetailImageUrl(String detailImageUrl) {
                        this.detailImageUrl = detailImageUrl;
                    }

                    /**
                     * This returns the rich data object, or null if none was set. Code outside
                     * this class must use the fully qualified nested name to declare a variable of
                     * this type.
                     */
                    public ProductDataBean getProductData() {
                        return productData;
                    }

                    /**
                     * To call this from outside, a caller has to build the inner ProductDataBean
                     * by its qualified name. The thin ProductListBean.ProductDataBean has a
                     * different type and will not compile here.
                     */
                    public void setProductData(ProductDataBean productData) {
                        this.productData = productData;
                    }

                    public String getRemark() {
                        return remark;
                    }

                    public void setRemark(String remark) {
                        this.remark = remark;
                    }

                    public String getProductId() {
                        return productId;
                    }

                    public void setProductId(String productId) {
                        this.productId = productId;
                    }

                    public String getProductName() {
                        return productName;
                    }

                    public void setProductName(String productName) {
                        this.productName = productName;
                    }

                    public String getStatusId() {
                        return statusId;
                    }

                    public void setStatusId(String statusId) {
                        this.statusId = statusId;
                    }

                    /**
                     * The detailed product record. In this file it is referenced only by
                     * ProductFeatureGroupBean's productData field and its accessors. It mixes
                     * Strings, boxed Integer and Long values, a single inventory object, and price
                     * and content lists.
                     */
                    public static class ProductDataBean {

                        public String createdByUserLogin;
                        public String isAdImage;
                        public String lastModifiedByUserLogin;
                        /**
                         * This sits alongside productId below as two separate id fields. The class
                         * neither copies one into the other nor checks that they agree.
                         */
                        public String prodId;
                        /**
                         * This flag and isVirtual below are Strings, not booleans. See the
                         * Boolean.parseBoolean caveat on the order class.
                         */
                        public String isVariant;
                        /**
                         * This is a boxed Integer that can be null. Assigning it to an int, for
                         * example int level = data.getBillOfMaterialLevel(), throws
                         * NullPointerException when the value is unset.
                         */
                        public Integer billOfMaterialLevel;
                        public String productTypeId;
                        /**
                         * The stamps are boxed Long values. Any of them can be null, and unboxing
                         * a null into a long throws NullPointerException.
                         */
                        public Long lastUpdatedStamp;
                        public Long createdStamp;
                        public Long lastUpdatedTxStamp;
                        public String internalName;
                        public String productId;
                        public String productName;
                        /**
                         * The dates here are Strings, while the stamps above are Long values. The
                         * two forms are kept separately, and nothing keeps them consistent.
                         */
                        public String lastModifiedDate;
                        public String isVirtual;
                        public String detailImageUrl;
                        public String createdDate;
                        /**
                         * This and requireInventory are text flags, stored and returned unchanged.
                         */
                        public String requireAmount;
                        public String requireInventory;
                        /**
                         * This is a single inventory object, not a list, and it is null if the
                         * reply did not set it.
                         */
                        public ProductInventoryBean productInventory;
                        public String description;
                        public String manufacturerPartyId;
                        /**
                         * The element type is the nested ProductPriceListBean. The list may hold
                         * several prices, and nothing orders them or picks one.
                         */
                        public List<ProductPriceListBean> productPriceList;
                        /**
                         * Each element bundles four separate media lists for one product id.
                         */
                        public List<ProductContentListBean> productContentList;
                        public Long createdTxStamp;
                        /**
                         * This is independent of the priceType field on each ProductPriceListBean.
                         * Nothing keeps the two consistent.
                         */
                        public String productPriceType;


                        /**
                         * This getter appears before the others even though its field is declared
                         * last. Order does not matter for Java members.
                         */
                        public String getProductPriceType() {
                            return productPriceType;
                        }

                        public void setProductPriceType(String productPriceType) {
                            this.productPriceType = productPriceType;
                        }

                        public String getCreatedByUserLogin() {
                            return createdByUserLogin;
                        }

                        public void setCreatedByUserLogin(String createdByUserLogin) {
                            this.createdByUserLogin = createdByUserLogin;
                        }

                        public String getIsAdImage() {
                            return isAdImage;
                        }

                        public void setIsAdImage(String isAdImage) {
                            this.isAdImage = isAdImage;
                        }

                        public String getLastModifiedByUserLogin() {
                            return lastModifiedByUserLogin;
                        }

                        public void setLastModifiedByUserLogin(String lastModifiedByUserLogin) {
                            this.lastModifiedByUserLogin = lastModifiedByUserLogin;
                        }

                        public String getProdId() {
                            return prodId;
                        }

                        public void setProdId(String prodId) {
                            this.prodId = prodId;
                        }

                        public String getIsVariant() {
                            return isVariant;
                        }

                        public void setIsVariant(String isVariant) {
                            this.isVariant = isVariant;
                        }

                        /**
                         * This may return null. Unbox it only after a null check.
                         */
                        public Integer getBillOfMaterialLevel() {
                            return billOfMaterialLevel;
                        }

                        public void setBillOfMaterialLevel(Integer billOfMaterialLevel) {
                            this.billOfMaterialLevel = billOfMaterialLevel;
                        }

                        public String getProductTypeId() {
                            return productTypeId;
                        }

                        public void setProductTypeId(String productTypeId) {
                            this.productTypeId = productTypeId;
                        }

                        /**
                         * This returns the boxed Long, which may be null.
                         */
                        public Long getLastUpdatedStamp() {
                            return lastUpdatedStamp;
                        }

                        public void setLastUpdatedStamp(Long lastUpdatedStamp) {
                            this.lastUpdatedStamp = lastUpdatedStamp;
                        }

                        public Long getCreatedStamp() {
                            return createdStamp;
                        }

                        public void setCreatedStamp(Long createdStamp) {
                            this.createdStamp = createdStamp;
                        }

                        public Long getLastUpdatedTxStamp() {
                            return lastUpdatedTxStamp;
                        }

                        public void setLastUpdatedTxStamp(Long lastUpdatedTxStamp) {
                            this.lastUpdatedTxStamp = lastUpdatedTxStamp;
                        }

                        public String getInternalName() {
                            return internalName;
                        }

                        public void setInternalName(String internalName) {
                            this.internalName = internalName;
                        }

                        public String getProductId() {
                            return productId;
                        }

                        public void setProductId(String productId) {
                            this.productId = productId;
                        }

                        public String getProductName() {
                            return productName;
                        }

                        public void setProductName(String productName) {
                            this.productName = productName;
                        }

                        public String getLastModifiedDate() {
                            return lastModifiedDate;
                        }

                        public void setLastModifiedDate(String lastModifiedDate) {
                            this.lastModifiedDate = lastModifiedDate;
                        }

                        public String getIsVirtual() {
                            return isVirtual;
                        }

                        public void setIsVirtual(String isVirtual) {
                            this.isVirtual = isVirtual;
                        }

                        public String getDetailImageUrl() {
                            return detailImageUrl;
                        }

                        public void setDetailImageUrl(String detailImageUrl) {
                            this.detailImageUrl = detailImageUrl;
                        }

                        public String getCreatedDate() {
                            return createdDate;
                        }

                        public void setCreatedDate(String createdDate) {
                            this.createdDate = createdDate;
                        }

                        public String getRequireAmount() {
                            return requireAmount;
                        }

                        public void setRequireAmount(String requireAmount) {
                            this.requireAmount = requireAmount;
                        }

                        public String getRequireInventory() {
                            return requireInventory;
                        }

                        public void setRequireInventory(String requireInventory) {
                            this.requireInventory = requireInventory;
                        }

                        /**
                         * This returns the inventory object or null. Guard against null before
                         * reading its counts.
                         */
                        public ProductInventoryBean getProductInventory() {
                            return productInventory;
                        }

                        public void setProductInventory(ProductInventoryBean productInventory) {
                            this.productInventory = productInventory;
                        }

                        public String getDescription() {
                            return description;
                        }

                        public void setDescription(String description) {
                            this.description = description;
                        }

                        public String getManufacturerPartyId() {
                            return manufacturerPartyId;
                        }

                        public void setManufacturerPartyId(String manufacturerPartyId) {
                            this.manufacturerPartyId = manufacturerPartyId;
                        }

                        /**
                         * This returns the live price list.
                         */
                        public List<ProductPriceListBean> getProductPriceList() {
                            return productPriceList;
                        }

                        public void setProductPriceList(List<ProductPriceListBean> productPriceList) {
                            this.productPriceList = productPriceList;
                        }

                        /**
                         * This returns the live content list.
                         */
                        public List<ProductContentListBean> getProductContentList() {
                            return productContentList;
                        }

                        public void setProductContentList(List<ProductContentListBean> productContentList) {
                            this.productContentList = productContentList;
                        }

                        /**
                         * The boxed Long may be null.
                         */
                        public Long getCreatedTxStamp() {
                            return createdTxStamp;
                        }

                        public void setCreatedTxStamp(Long createdTxStamp) {
                            this.createdTxStamp = createdTxStamp;
                        }

                        /**
                         * Inventory for one product. The counts are boxed Integer values, and the
                         * class checks no relation between total and the other counts, so a caller
                         * that sums or compares them must handle nulls first.
                         */
                        public static class ProductInventoryBean {

                            public String inventoryId;
                            public String productStoreId;
                            /**
                             * The start point is stored as a boxed Long that can be null.
                             */
                            public Long fromDate;
                            public String statusId;
                            public String productId;
                            /**
                             * This count and the three below are each set independently. Nothing
                             * recomputes one from the others.
                             */
                            public Integer total;
                            /**
                             * The accessors getAvilable and setAvilable repeat this spelling.
                             * Renaming the field means renaming both methods with it to keep the
                             * pairs matched.
                             */
                            public Integer avilable;
                            public String uomId;
                            public Integer sold;
                            public Integer invalid;
                            public Long lastUpdatedTxStamp;
                            public Long createdStamp;
                            public Long lastUpdatedStamp;
                            public Long createdTxStamp;

                            public String getInventoryId() {
                                return inventoryId;
                            }

                            public void setInventoryId(String inventoryId) {
                                this.inventoryId = inventoryId;
                            }

                            public String getProductStoreId() {
                                return productStoreId;
                            }

                            public void setProductStoreId(String productStoreId) {
                                this.productStoreId = productStoreId;
                            }

                            public Long getFromDate() {
                                return fromDate;
                            }

                            public void setFromDate(Long fromDate) {
                                this.fromDate = fromDate;
                            }

                            public String getStatusId() {
                                return statusId;
                            }

                            public void setStatusId(String statusId) {
                                this.statusId = statusId;
                            }

                            public String getProductId() {
                                return productId;
                            }

                            public void setProductId(String productId) {
                                this.productId = productId;
                            }

                            /**
                             * This returns the boxed count. An unset value comes back as null, not
                             * 0.
                             */
                            public Integer getTotal() {
                                return total;
                            }

                            public void setTotal(Integer total) {
                                this.total = total;
                            }

                            /**
                             * This can return null, like the other counts.
                             */
                            public Integer getAvilable() {
                                return avilable;
                            }

                            public void setAvilable(Integer avilable) {
                                this.avilable = avilable;
                            }

                            public String getUomId() {
                                return uomId;
                            }

                            public void setUomId(String uomId) {
                                this.uomId = uomId;
                            }

                            /**
                             * This can return null. Check before unboxing.
                             */
                            public Integer getSold() {
                                return sold;
                            }

                            public void setSold(Integer sold) {
                                this.sold = sold;
                            }

                            /**
                             * This can return null, independent of the other counts.
                             */
                            public Integer getInvalid() {
                                return invalid;
                            }

                            public void setInvalid(Integer invalid) {
                                this.invalid = invalid;
                            }

                            public Long getLastUpdatedTxStamp() {
                                return lastUpdatedTxStamp;
                            }

                            public void setLastUpdatedTxStamp(Long lastUpdatedTxStamp) {
                                this.lastUpdatedTxStamp = lastUpdatedTxStamp;
                            }

                            public Long getCreatedStamp() {
                                return createdStamp;
                            }

                            public void setCreatedStamp(Long createdStamp) {
                                this.createdStamp = createdStamp;
                            }

                            public Long getLastUpdatedStamp() {
                                return lastUpdatedStamp;
                            }

                            public void setLastUpdatedStamp(Long lastUpdatedStamp) {
                                this.lastUpdatedStamp = lastUpdatedStamp;
                            }

                            public Long getCreatedTxStamp() {
                                return createdTxStamp;
                            }

                            public void setCreatedTxStamp(Long createdTxStamp) {
                                this.createdTxStamp = createdTxStamp;
                            }
                        }

                        /**
                         * One price entry. The price and currency are both plain Strings, so no
                         * currency conversion or numeric checking happens here.
                         */
                        public static class ProductPriceListBean {

                            public String productPricePurposeId;
                            public String priceType;
                            public String currency;
                            /**
                             * The price is text. new java.math.BigDecimal("99.00") parses it
                             * exactly, while a null value throws NullPointerException.
                             */
                            public String price;


                            public String getProductPricePurposeId() {
                                return productPricePurposeId;
                            }

                            public void setProductPricePurposeId(String productPricePurposeId) {
                                this.productPricePurposeId = productPricePurposeId;
                            }

                            /**
                             * This returns the entry's own type text, which is independent of the
                             * parent's productPriceType.
                             */
                            public String getPriceType() {
                                return priceType;
                            }

                            public void setPriceType(String priceType) {
                                this.priceType = priceType;
                            }


                            public String getCurrency() {
                                return currency;
                            }

                            public void setCurrency(String currency) {
                                this.currency = currency;
                            }

                            /**
                             * This returns the unparsed text, which may be null.
                             */
                            public String getPrice() {
                                return price;
                            }

                            public void setPrice(String price) {
                                this.price = price;
                            }
                        }

                        /**
                         * Media grouped by kind for one product. Each of the four lists may be
                         * null or empty on its own, so check each one before iterating.
                         */
                        public static class ProductContentListBean {
                            /**
                             * Its element type has only an id and object info, with no name field,
                             * unlike the other three lists.
                             */
                            public List<ImageListBean> imageList;

                            /**
                             * This id is stored independently of the enclosing product data's
                             * productId.
                             */
                            public String productId;

                            public List<FileListBean> fileList;
                            public List<TextListBean> textList;
                            public List<VideoListBean> videoList;


                            /**
                             * This returns the live image list reference.
                             */
                            public List<ImageListBean> getImageList() {
                                return imageList;
                            }

                            public void setImageList(List<ImageListBean> imageList) {
                                this.imageList = imageList;
                            }

                            public String getProductId() {
                                return productId;
                            }

                            public void setProductId(String productId) {
                                this.productId = productId;
                            }


                            /**
                             * This returns the live file list reference.
                             */
                            public List<FileListBean> getFileList() {
                                return fileList;
                            }

                            public void setFileList(List<FileListBean> fileList) {
                                this.fileList = fileList;
                            }

                            /**
                             * This returns the live text list reference.
                             */
                            public List<TextListBean> getTextList() {
                                return textList;
                            }

                            public void setTextList(List<TextListBean> textList) {
                                this.textList = textList;
                            }

                            /**
                             * This returns the live video list reference.
                             */
                            public List<VideoListBean> getVideoList() {
                                return videoList;
                            }

                            public void setVideoList(List<VideoListBean> videoList) {
                                this.videoList = videoList;
                            }

                            /**
                             * This class has the same three fields as TextListBean and
                             * VideoListBean, but they are distinct types. A List<FileListBean>
                             * cannot be assigned to a List<TextListBean> field.
                             */
                            public static class FileListBean {

                                public String dataResourceName;
                                public String dataResourceId;
                                /**
                                 * The object info is an opaque String here, and nothing interprets
                                 * it.
                                 */
                                public String objectInfo;

                                public String getDataResourceName() {
                                    return dataResourceName;
                                }

                                public void setDataResourceName(String dataResourceName) {
                                    this.dataResourceName = dataResourceName;
                                }

                                public String getDataResourceId() {
                                    return dataResourceId;
                                }

                                public void setDataResourceId(String dataResourceId) {
                                    this.dataResourceId = dataResourceId;
                                }

                                public String getObjectInfo() {
                                    return objectInfo;
                                }

                                public void setObjectInfo(String objectInfo) {
                                    this.objectInfo = objectInfo;
                                }
                            }

                            /**
                             * This has the same shape as the file and video entries, but it is its
                             * own type for the textList field.
                             */
                            public static class TextListBean {

                                public String dataResourceName;
                                public String dataResourceId;
                                public String objectInfo;

                                public String getDataResourceName() {
                                    return dataResourceName;
                                }

                                public void setDataResourceName(String dataResourceName) {
                                    this.dataResourceName = dataResourceName;
                                }

                                public String getDataResourceId() {
                                    return dataResourceId;
                                }

                                public void setDataResourceId(String dataResourceId) {
                                    this.dataResourceId = dataResourceId;
                                }

                                public String getObjectInfo() {
                                    return objectInfo;
                                }

                                public void setObjectInfo(String objectInfo) {
                                    this.objectInfo = objectInfo;
                                }
                            }

                            /**
                             * This has the same shape as the file and text entries, but it is its
                             * own type for the videoList field.
                             */
                            public static class VideoListBean {

                                public String dataResourceName;
                                public String dataResourceId;
                                public String objectInfo;

                                public String getDataResourceName() {
                                    return dataResourceName;
                                }

                                public void setDataResourceName(String dataResourceName) {
                                    this.dataResourceName = dataResourceName;
                                }

                                public String getDataResourceId() {
                                    return dataResourceId;
                                }

                                public void setDataResourceId(String dataResourceId) {
                                    this.dataResourceId = dataResourceId;
                                }

                                public String getObjectInfo() {
                                    return objectInfo;
                                }

                                public void setObjectInfo(String objectInfo) {
                                    this.objectInfo = objectInfo;
                                }
                            }


                            /**
                             * This holds only an id and object info. Code that reads a name from
                             * file, text or video entries has no matching field here.
                             */
                            public static class ImageListBean {

                                public String dataResourceId;
                                public String objectInfo;

                                public String getDataResourceId() {
                                    return dataResourceId;
                                }

                                public void setDataResourceId(String dataResourceId) {
                                    this.dataResourceId = dataResourceId;
                                }

                                public String getObjectInfo() {
                                    return objectInfo;
                                }

                                public void setObjectInfo(String objectInfo) {
                                    this.objectInfo = objectInfo;
                                }
                            }
                        }
                    }
                }

                /**
                 * The thin data class that ProductListBean.productData refers to. It is unrelated
                 * to the richer ProductDataBean nested in ProductFeatureGroupBean, despite sharing
                 * its simple name.
                 */
                public static class ProductDataBean {
                    /**
                     * The labels are plain Strings. The list may be null, and duplicates are
                     * allowed.
                     */
                    public List<String> orderLabelList;

                    /**
                     * This returns the live list reference.
                     */
                    public List<String> getOrderLabelList() {
                        return orderLabelList;
                    }

                    /**
                     * This stores the given reference. Null clears the labels.
                     */
                    public void setOrderLabelList(List<String> orderLabelList) {
                        this.orderLabelList = orderLabelList;
                    }
                }

            }
        }
    }

}
