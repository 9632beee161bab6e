/*
 * Holds one order-list result as a tree of plain mutable beans with no logic of their own. The
 * root carries a string total, fourteen bosent-prefixed strings and a list of groups. Each group
 * has a hospital id and name and a list of order rows, and each row lists products. A product
 * carries detail data (inventory, media content and prices) and a list of feature-group entries.
 * Every accessor only reads or writes its field, so the values held are exactly what the last
 * writer put there, and nothing here checks or derives one value from another.
 */
package com.telvimex.iihuser.response;

import com.telvimex.iihuser.model.response.BaseModel;

import java.util.List;

    /**
     * Root of the tree. No constructor is declared, so Java supplies a public no-argument one and
     * every field starts as null. Each field is public and also has a getter and setter that add
     * nothing, so direct field access and the accessors can be mixed freely. Whatever BaseModel
     * contributes is inherited unchanged.
     */
    public class OrderResponse extends BaseModel{

        /**
         * Kept as text, not a number. A caller that needs arithmetic must parse it:
         * Integer.parseInt("3") gives 3, while null or "" makes parseInt throw
         * NumberFormatException. Nothing in this class ties it to the size of reqOrdList, so the
         * two can disagree.
         */
        public String totalCount;
        /**
         * Top-level groups, null until something assigns them. Loops over it must check for null
         * first, because calling size() or iterating a null list throws NullPointerException.
         */
        public List<ReqOrdListBean> reqOrdList;

    /**
     * Every getter in this run returns its bosent field exactly as stored, with no trimming,
     * default or null substitution. These methods come before the field declarations, which Java
     * allows because member order inside a class does not affect field access.
     */
    public String getBosentAcctDate() {
        return bosentAcctDate;
    }

    public String getBosentBackSeqNum() {
        return bosentBackSeqNum;
    }

    public String getBosentChannelId() {
        return bosentChannelId;
    }

    /**
     * The number-like bosent values (current, total and page counts) are all strings. Comparing
     * them as text orders "10" before "9", so parse them before comparing or doing arithmetic.
     */
    public String getBosentCurrentNum() {
        return bosentCurrentNum;
    }

    public String getBosentFilFlg() {
        return bosentFilFlg;
    }

    public String getBosentFilPath() {
        return bosentFilPath;
    }

    public String getBosentPageEnd() {
        return bosentPageEnd;
    }

    public String getBosentPageStart() {
        return bosentPageStart;
    }

    public String getBosentPageTotalNum() {
        return bosentPageTotalNum;
    }

    public String getBosentPgUpDownFlag() {
        return bosentPgUpDownFlag;
    }

    /**
     * The return code, message and status are three independent strings; none is computed from
     * another. Test them with "expected".equals(getBosentRetCode()) so that a null code yields
     * false instead of a NullPointerException.
     */
    public String getBosentRetCode() {
        return bosentRetCode;
    }

    public String getBosentRetMsg() {
        return bosentRetMsg;
    }

    public String getBosentRetStatus() {
        return bosentRetStatus;
    }

    public String getBosentTotalNum() {
        return bosentTotalNum;
    }

    /**
     * Every setter in this run assigns its argument without checks. Passing null is accepted and
     * clears the previous value, and a repeated call simply overwrites.
     */
    public void setBosentAcctDate(String bosentAcctDate) {
        this.bosentAcctDate = bosentAcctDate;
    }

    public void setBosentBackSeqNum(String bosentBackSeqNum) {
        this.bosentBackSeqNum = bosentBackSeqNum;
    }

    public void setBosentChannelId(String bosentChannelId) {
        this.bosentChannelId = bosentChannelId;
    }

    public void setBosentCurrentNum(String bosentCurrentNum) {
        this.bosentCurrentNum = bosentCurrentNum;
    }

    public void setBosentFilFlg(String bosentFilFlg) {
        this.bosentFilFlg = bosentFilFlg;
    }

    public void setBosentFilPath(String bosentFilPath) {
        this.bosentFilPath = bosentFilPath;
    }

    public void setBosentPageEnd(String bosentPageEnd) {
        this.bosentPageEnd = bosentPageEnd;
    }

    public void setBosentPageStart(String bosentPageStart) {
        this.bosentPageStart = bosentPageStart;
    }

    public void setBosentPageTotalNum(String bosentPageTotalNum) {
        this.bosentPageTotalNum = bosentPageTotalNum;
    }

    public void setBosentPgUpDownFlag(String bosentPgUpDownFlag) {
        this.bosentPgUpDownFlag = bosentPgUpDownFlag;
    }

    public void setBosentRetCode(String bosentRetCode) {
        this.bosentRetCode = bosentRetCode;
    }

    public void setBosentRetMsg(String bosentRetMsg) {
        this.bosentRetMsg = bosentRetMsg;
    }

    public void setBosentRetStatus(String bosentRetStatus) {
        this.bosentRetStatus = bosentRetStatus;
    }

    public void setBosentTotalNum(String bosentTotalNum) {
        this.bosentTotalNum = bosentTotalNum;
    }

    /**
     * Declared after their accessors, these fourteen bosent fields are public, so code can write
     * them without going through the setters. Because the setters do nothing but assign, both
     * routes leave the object in the same state.
     */
    public String bosentRetMsg;
        public String bosentRetCode;
        public String bosentRetStatus;
        public String bosentCurrentNum;
        /**
         * Separate from totalCount on the root. Neither value is copied into or checked against
         * the other, so a change to one leaves the other as it was.
         */
        public String bosentTotalNum;
        public String bosentPageTotalNum;
        public String bosentPageStart;
        public String bosentPageEnd;
        public String bosentPgUpDownFlag;
        public String bosentAcctDate;
        public String bosentBackSeqNum;
        public String bosentChannelId;
        public String bosentFilFlg;
        public String bosentFilPath;
        /**
         * Returns the text as stored, so a caller gets null when nothing was set, not zero.
         */
        public String getTotalCount() {
            return totalCount;
        }

        /**
         * Returns the same list object the field holds, not a copy, so adding or removing elements
         * through the result changes this response.
         */
        public List<ReqOrdListBean> getReqOrdList() {
            return reqOrdList;
        }

        public void setTotalCount(String totalCount) {
            this.totalCount = totalCount;
        }

        /**
         * Keeps the caller's list reference as is. Later changes the caller makes to that list
         * show up through getReqOrdList, and the reverse also holds.
         */
        public void setReqOrdList(List<ReqOrdListBean> reqOrdList) {
            this.reqOrdList = reqOrdList;
        }

        /**
         * One group in the top-level list, labelled by a hospital id and name and holding its
         * order rows. Declared static, so it can be created without an OrderResponse instance.
         * This matters to any code that builds these objects on their own through the implicit
         * no-argument constructor.
         */
        public static class ReqOrdListBean {

            public String hospitalId;
            public String hospitalName;
            /**
             * Named reqOrderList, unlike the root's reqOrdList, and holding a different element
             * type. Check which of the two a change touches. Like the root list, it is null until
             * assigned.
             */
            public List<ReqOrderListBean> reqOrderList;

            public String getHospitalId() {
                return hospitalId;
            }

            public String getHospitalName() {
                return hospitalName;
            }

            /**
             * Returns the stored reference itself, so edits to the returned list change this
             * group.
             */
            public List<ReqOrderListBean> getReqOrderList() {
                return reqOrderList;
            }

            public void setHospitalId(String hospitalId) {
                this.hospitalId = hospitalId;
            }

            public void setHospitalName(String hospitalName) {
                this.hospitalName = hospitalName;
            }

            /**
             * Stores the given list by reference with no copy and no null check.
             */
            public void setReqOrderList(List<ReqOrderListBean> reqOrderList) {
                this.reqOrderList = reqOrderList;
            }

            /**
             * One order row inside a hospital group. All its values are strings apart from
             * productList, so flags, ages and amounts need parsing or string comparison by the
             * caller. The comment just above gives sample values for part of the fields only;
             * fields it leaves out hold data in the same way.
             */
            public static class ReqOrderListBean {
                /**
                 * appointmentDate : 2020-07-20
                 * appointmentEndTime : 12:00:00
                 * appointmentTime : 09:00:00
                 * deviceId : DEV20200710000001
                 * examinerAge : 72
                 * examinerBackImg :
                 * examinerFrontImg :
                 * examinerGender : M
                 * isOthersPay : N
                 * orderId : ORDER20200717023157N246
                 * partyAddressTo : 10004
                 * partyIdFrom : 1301
                 * partyIdProcess :
                 * partyIdTo : 123
                 * partyImgProcess :
                 * partyNameProcess :
                 * partyVerifyProcess : 2
                 * partyVerifyTo : 2
                 * reportId :
                 * reportImgUrl :
                 * reqOrdId : 20200717023157249
                 * requirementId :
                 * showButton : Y
                 * statusDesc : 待接单
                 * statusId : REQ_ORD_SUBMITTED
                 * totalAmount : 50
                 */

                public String accompanyType;
                /**
                 * The address, examiner identity and phone fields, with those for the parties
                 * below, are free text. Nothing here formats, validates or masks them.
                 */
                public String address;
                /**
                 * Appointment date, start time and end time are three separate strings. Nothing
                 * checks that the end comes after the start or that the values parse as dates or
                 * times.
                 */
                public String appointmentDate;
                public String appointmentEndTime;
                public String appointmentTime;
                public String deviceId;
                /**
                 * Age arrives as text. For example, Integer.parseInt("72") gives 72, while an
                 * empty string throws NumberFormatException, so guard before parsing.
                 */
                public String examinerAge;
                public String examinerBackImg;
                public String examinerFrontImg;
                /**
                 * Holds a code string such as the sample's single letter. Compare it with
                 * "M".equals(examinerGender) so that a null value does not throw.
                 */
                public String examinerGender;
                public String examinerIdNumber;
                public String examinerName;
                public String examinerPhone;
                /**
                 * A Y/N flag stored as a string. Test it as "Y".equals(isOthersPay): a null or
                 * lowercase value then counts as not set, and calling isOthersPay.equals("Y") on
                 * null would throw NullPointerException.
                 */
                public String isOthersPay;
                /**
                 * orderId and reqOrdId are separate identifiers with no link between them in this
                 * class. A caller picking one as a lookup key must stay consistent about which.
                 */
                public String orderId;
                /**
                 * Party data comes in From, To and Process variants, each kept apart. Filling one
                 * variant does not fill or clear the others.
                 */
                public String partyAddressTo;
                public String partyIdFrom;
                public String partyIdProcess;
                public String partyIdTo;
                public String partyImgProcess;
                public String partyNameFrom;
                public String partyNameProcess;
                public String partyNameTo;
                public String partyPhoneTo;
                /**
                 * Both verify fields are strings even where the sample shows a digit. Compare them
                 * as strings, or parse them explicitly if numeric handling is needed.
                 */
                public String partyVerifyProcess;
                public String partyVerifyTo;
                public String reportId;
                public String reportImgUrl;
                public String reqOrdId;
                public String requirementId;
                /**
                 * Another Y/N string flag. Use the same null-tolerant "Y".equals(showButton) test
                 * as for isOthersPay.
                 */
                public String showButton;
                /**
                 * The display text and the status id are set independently. Changing statusId
                 * through its setter leaves statusDesc untouched, so code that updates one must
                 * update the other itself.
                 */
                public String statusDesc;
                public String statusId;
                /**
                 * A string amount that the class never computes or checks. In the sample a single
                 * product with amount 50 and count 1 sits beside a total of 50. Any such agreement
                 * comes only from whoever filled the object, not from this code.
                 */
                public String totalAmount;
                /**
                 * Products of this order row. Null until assigned, and the setter keeps the
                 * reference it is given.
                 */
                public List<ProductListBean> productList;

                /**
                 * Each getter in this run returns its field unchanged, and each list getter
                 * returns the stored list, not a copy.
                 */
                public String getAccompanyType() {
                    return accompanyType;
                }

                public String getAddress() {
                    return address;
                }

                public String getAppointmentDate() {
                    return appointmentDate;
                }

                public String getAppointmentEndTime() {
                    return appointmentEndTime;
                }

                public String getAppointmentTime() {
                    return appointmentTime;
                }

                public String getDeviceId() {
                    return deviceId;
                }

                public String getExaminerAge() {
                    return examinerAge;
                }

                public String getExaminerBackImg() {
                    return examinerBackImg;
                }

                public String getExaminerFrontImg() {
                    return examinerFrontImg;
                }

                public String getExaminerGender() {
                    return examinerGender;
                }

                public String getExaminerIdNumber() {
                    return examinerIdNumber;
                }

                public String getExaminerName() {
                    return examinerName;
                }

                public String getExaminerPhone() {
                    return examinerPhone;
                }

                public String getIsOthersPay() {
                    return isOthersPay;
                }

                public String getOrderId() {
                    return orderId;
                }

                public String getPartyAddressTo() {
                    return partyAddressTo;
                }

                public String getPartyIdFrom() {
                    return partyIdFrom;
                }

                public String getPartyIdProcess() {
                    return partyIdProcess;
                }

                public String getPartyIdTo() {
                    return partyIdTo;
                }

                public String getPartyImgProcess() {
                    return partyImgProcess;
                }

                public String getPartyNameFrom() {
                    return partyNameFrom;
                }

                public String getPartyNameProcess() {
                    return partyNameProcess;
                }

                public String getPartyNameTo() {
                    return partyNameTo;
                }

                public String getPartyPhoneTo() {
                    return partyPhoneTo;
                }

                public String getPartyVerifyProcess() {
                    return partyVerifyProcess;
                }

                public String getPartyVerifyTo() {
                    return partyVerifyTo;
                }

                public String getReportId() {
                    return reportId;
                }

                public String getReportImgUrl() {
                    return reportImgUrl;
                }

                public String getReqOrdId() {
                    return reqOrdId;
                }

                public String getRequirementId() {
                    return requirementId;
                }

                public String getShowButton() {
                    return showButton;
                }

                public String getStatusDesc() {
                    return statusDesc;
                }

                public String getStatusId() {
                    return statusId;
                }

                public String getTotalAmount() {
                    return totalAmount;
                }

                public List<ProductListBean> getProductList() {
                    return productList;
                }

                /**
                 * Each setter in this run assigns its argument directly. There is no validation or
                 * trimming, and null is accepted.
                 */
                public void setAccompanyType(String accompanyType) {
                    this.accompanyType = accompanyType;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public void setAppointmentDate(String appointmentDate) {
                    this.appointmentDate = appointmentDate;
                }

                public void setAppointmentEndTime(String appointmentEndTime) {
                    this.appointmentEndTime = appointmentEndTime;
                }

                public void setAppointmentTime(String appointmentTime) {
                    this.appointmentTime = appointmentTime;
                }

                public void setDeviceId(String deviceId) {
                    this.deviceId = deviceId;
                }

                public void setExaminerAge(String examinerAge) {
                    this.examinerAge = examinerAge;
                }

                public void setExaminerBackImg(String examinerBackImg) {
                    this.examinerBackImg = examinerBackImg;
                }

                public void setExaminerFrontImg(String examinerFrontImg) {
                    this.examinerFrontImg = examinerFrontImg;
                }

                public void setExaminerGender(String examinerGender) {
                    this.examinerGender = examinerGender;
                }

                public void setExaminerIdNumber(String examinerIdNumber) {
                    this.examinerIdNumber = examinerIdNumber;
                }

                public void setExaminerName(String examinerName) {
                    this.examinerName = examinerName;
                }

                public void setExaminerPhone(String examinerPhone) {
                    this.examinerPhone = examinerPhone;
                }

                public void setIsOthersPay(String isOthersPay) {
                    this.isOthersPay = isOthersPay;
                }

                public void setOrderId(String orderId) {
                    this.orderId = orderId;
                }

                public void setPartyAddressTo(String partyAddressTo) {
                    this.partyAddressTo = partyAddressTo;
                }

                public void setPartyIdFrom(String partyIdFrom) {
                    this.partyIdFrom = partyIdFrom;
                }

                public void setPartyIdProcess(String partyIdProcess) {
                    this.partyIdProcess = partyIdProcess;
                }

                public void setPartyIdTo(String partyIdTo) {
                    this.partyIdTo = partyIdTo;
                }

                public void setPartyImgProcess(String partyImgProcess) {
                    this.partyImgProcess = partyImgProcess;
                }

                public void setPartyNameFrom(String partyNameFrom) {
                    this.partyNameFrom = partyNameFrom;
                }

                public void setPartyNameProcess(String partyNameProcess) {
                    this.partyNameProcess = partyNameProcess;
                }

                public void setPartyNameTo(String partyNameTo) {
                    this.partyNameTo = partyNameTo;
                }

                public void setPartyPhoneTo(String partyPhoneTo) {
                    this.partyPhoneTo = partyPhoneTo;
                }

                public void setPartyVerifyProcess(String partyVerifyProcess) {
                    this.partyVerifyProcess = partyVerifyProcess;
                }

                public void setPartyVerifyTo(String partyVerifyTo) {
                    this.partyVerifyTo = partyVerifyTo;
                }

                public void setReportId(String reportId) {
                    this.reportId = reportId;
                }

                public void setReportImgUrl(String reportImgUrl) {
                    this.reportImgUrl = reportImgUrl;
                }

                public void setReqOrdId(String reqOrdId) {
                    this.reqOrdId = reqOrdId;
                }

                public void setRequirementId(String requirementId) {
                    this.requirementId = requirementId;
                }

                public void setShowButton(String showButton) {
                    this.showButton = showButton;
                }

                public void setStatusDesc(String statusDesc) {
                    this.statusDesc = statusDesc;
                }

                public void setStatusId(String statusId) {
                    this.statusId = statusId;
                }

                public void setTotalAmount(String totalAmount) {
                    this.totalAmount = totalAmount;
                }

                public void setProductList(List<ProductListBean> productList) {
                    this.productList = productList;
                }

                /**
                 * One product line within an order row, with summary strings, an optional detail
                 * object and a feature-group list. It is static, like its siblings, so it can be
                 * built without any enclosing instance.
                 */
                public static class ProductListBean {
                    /**
                     * detailImageUrl :
                     * productAmount : 50
                     * productCount : 1
                     * productId : ITEM-RM-401
                     * productName : 体检项目885
                     */

                    public String detailImageUrl;
                    /**
                     * Amount and count are text. To use them as numbers, new BigDecimal("50") and
                     * Integer.parseInt("1") give 50 and 1; a null argument to either throws, so
                     * check first.
                     */
                    public String productAmount;
                    public String productCount;
                    /**
                     * The detail object for this product, of the ProductDataBean type declared
                     * just below. It is null unless set, so check it before reading inventory,
                     * content or prices through it.
                     */
                    public ProductDataBean productData;
                    public String productId;
                    public String productName;
                    /**
                     * Feature-group entries for this product, each of type
                     * ProductFeatureGroupBean, which has its own nested data type. Null until
                     * assigned.
                     */
                    public List<ProductFeatureGroupBean> productFeatureGroup;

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

                    public String getProductId() {
                        return productId;
                    }

                    public String getProductName() {
                        return productName;
                    }

                    public List<ProductFeatureGroupBean> getProductFeatureGroup() {
                        return productFeatureGroup;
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

                    public void setProductId(String productId) {
                        this.productId = productId;
                    }

                    public void setProductName(String productName) {
                        this.productName = productName;
                    }

                    /**
                     * Keeps the given list reference, so the caller and this bean share the same
                     * list object.
                     */
                    public void setProductFeatureGroup(List<ProductFeatureGroupBean> productFeatureGroup) {
                        this.productFeatureGroup = productFeatureGroup;
                    }

                    /**
                     * Detailed product data. Unlike the other beans it uses boxed Integer and Long
                     * for some values, so those fields can hold null as well as numbers. Dates
                     * appear twice: as strings (createdDate, lastModifiedDate) and as Long stamps.
                     * Nothing here keeps the two forms in step.
                     */
                    public static class ProductDataBean {
                        /**
                         * billOfMaterialLevel : 1
                         * createdByUserLogin : admin
                         * createdDate : 2020-07-17 01:11:08.059
                         * createdStamp : 1594919468059
                         * createdTxStamp : 1594919468049
                         * description : 体检项目885
                         * detailImageUrl :
                         * internalName : 体检项目885
                         * isAdImage : N
                         * isVariant : N
                         * lastModifiedByUserLogin : admin
                         * lastModifiedDate : 2020-07-17 01:11:08.059
                         * lastUpdatedStamp : 1594919468059
                         * lastUpdatedTxStamp : 1594919468049
                         * manufacturerPartyId : _NA_
                         * prodId :
                         * productContentList : [{"fileList":[{"dataResourceId":"","dataResourceName":"","objectInfo":""}],"imageList":[{"dataResourceId":"","objectInfo":""}],"productId":"ITEM-RM-401","textList":[{"dataResourceId":"","dataResourceName":"","objectInfo":"我的项目说明"}],"videoList":[{"dataResourceId":"","dataResourceName":"","objectInfo":""}]}]
                         * productId : ITEM-RM-401
                         * productInventory : null
                         * productName : 体检项目885
                         * productPriceList : null
                         * productPriceType : SALE
                         * productTypeId : SERVICE
                         * requireAmount : Y
                         * requireInventory : Y
                         */

                        public Integer billOfMaterialLevel;
                        /**
                         * Creator and last-modifier logins are plain strings set independently of
                         * the date and stamp fields beside them.
                         */
                        public String createdByUserLogin;
                        public String createdDate;
                        /**
                         * Boxed Long, so it can be null. Assigning it to a primitive long unboxes
                         * it and throws NullPointerException when it is null.
                         */
                        public Long createdStamp;
                        public Long createdTxStamp;
                        public String description;
                        public String detailImageUrl;
                        public String internalName;
                        /**
                         * isAdImage, isVariant and isVirtual are Y/N strings. Test them with
                         * "Y".equals(...) to stay safe on null. isVirtual does not appear in the
                         * sample above, so expect it to be null more often.
                         */
                        public String isAdImage;
                        public String isVariant;
                        public String isVirtual;
                        public String lastModifiedByUserLogin;
                        public String lastModifiedDate;
                        public Long lastUpdatedStamp;
                        public Long lastUpdatedTxStamp;
                        public String manufacturerPartyId;
                        /**
                         * prodId and productId are two separate fields; setting one does not set
                         * the other. In the sample prodId is empty while productId is filled.
                         */
                        public String prodId;
                        public String productId;
                        /**
                         * The sample shows this as null, so read inventory only after a null
                         * check.
                         */
                        public ProductInventoryBean productInventory;
                        public String productName;
                        public String productPriceType;
                        public String productTypeId;
                        /**
                         * requireAmount and requireInventory are also Y/N strings. The class does
                         * not act on them, for example it does not require productInventory to be
                         * present when requireInventory is "Y".
                         */
                        public String requireAmount;
                        public String requireInventory;
                        /**
                         * Media content grouped per product. In the sample it is a list with one
                         * entry, whose productId matches this bean's, but nothing enforces that
                         * match.
                         */
                        public List<ProductContentListBean> productContentList;
                        /**
                         * Price entries. The sample shows null here, so a loop over prices must
                         * handle a null list as well as an empty one.
                         */
                        public List<ProductPriceListBean> productPriceList;

                        /**
                         * Returns the boxed Integer as stored. Writing int level =
                         * getBillOfMaterialLevel() throws NullPointerException when the field is
                         * null.
                         */
                        public Integer getBillOfMaterialLevel() {
                            return billOfMaterialLevel;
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

                        public Long getLastUpdatedStamp() {
                            return lastUpdatedStamp;
                        }

                        public Long getLastUpdatedTxStamp() {
                            return lastUpdatedTxStamp;
                        }

                        public String getManufacturerPartyId() {
                            return manufacturerPartyId;
                        }

                        public String getProdId() {
                            return prodId;
                        }

                        public String getProductId() {
                            return productId;
                        }

                        public ProductInventoryBean getProductInventory() {
                            return productInventory;
                        }

                        public String getProductName() {
                            return productName;
                        }

                        public String getProductPriceType() {
                            return productPriceType;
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

                        public List<ProductContentListBean> getProductContentList() {
                            return productContentList;
                        }

                        public List<ProductPriceListBean> getProductPriceList() {
                            return productPriceList;
                        }

                        /**
                         * The setters from here to the end of this class only assign. A null
                         * Integer or Long is stored as null, not converted to zero.
                         */
                        public void setBillOfMaterialLevel(Integer billOfMaterialLevel) {
                            this.billOfMaterialLevel = billOfMaterialLevel;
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

                        public void setLastUpdatedStamp(Long lastUpdatedStamp) {
                            this.lastUpdatedStamp = lastUpdatedStamp;
                        }

                        public void setLastUpdatedTxStamp(Long lastUpdatedTxStamp) {
                            this.lastUpdatedTxStamp = lastUpdatedTxStamp;
                        }

                        public void setManufacturerPartyId(String manufacturerPartyId) {
                            this.manufacturerPartyId = manufacturerPartyId;
                        }

                        public void setProdId(String prodId) {
                            this.prodId = prodId;
                        }

                        public void setProductId(String productId) {
                            this.productId = productId;
                        }

                        public void setProductInventory(ProductInventoryBean productInventory) {
                            this.productInventory = productInventory;
                        }

                        public void setProductName(String productName) {
                            this.productName = productName;
                        }

                        public void setProductPriceType(String productPriceType) {
                            this.productPriceType = productPriceType;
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

                        public void setProductContentList(List<ProductContentListBean> productContentList) {
                            this.productContentList = productContentList;
                        }

                        public void setProductPriceList(List<ProductPriceListBean> productPriceList) {
                            this.productPriceList = productPriceList;
                        }

                        /**
                         * Inventory figures for a product, all boxed or string types so that every
                         * field can hold null. In the sample every one of them is null, so each
                         * read needs a null check before unboxing.
                         */
                        public static class ProductInventoryBean {
                            /**
                             * avilable : null
                             * createdStamp : null
                             * createdTxStamp : null
                             * fromDate : null
                             * invalid : null
                             * inventoryId : null
                             * lastUpdatedStamp : null
                             * lastUpdatedTxStamp : null
                             * productId : null
                             * productStoreId : null
                             * sold : null
                             * statusId : null
                             * total : null
                             * uomId : null
                             */

                            public Integer avilable;
                            public Long createdStamp;
                            public Long createdTxStamp;
                            /**
                             * fromDate is a Long, not a date string, unlike the string dates on
                             * the detail bean. Convert it yourself if a date object is needed.
                             */
                            public Long fromDate;
                            public Integer invalid;
                            public String inventoryId;
                            public Long lastUpdatedStamp;
                            public Long lastUpdatedTxStamp;
                            public String productId;
                            public String productStoreId;
                            /**
                             * sold, total, avilable and invalid are separate Integers. Nothing
                             * computes one from the others or checks that they add up.
                             */
                            public Integer sold;
                            public String statusId;
                            public Integer total;
                            public String uomId;

                            /**
                             * The accessor keeps the field's spelling, so code that looks up this
                             * value by name must use avilable exactly.
                             */
                            public Integer getAvilable() {
                                return avilable;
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

                            public String getProductId() {
                                return productId;
                            }

                            public String getProductStoreId() {
                                return productStoreId;
                            }

                            public Integer getSold() {
                                return sold;
                            }

                            public String getStatusId() {
                                return statusId;
                            }

                            public Integer getTotal() {
                                return total;
                            }

                            public String getUomId() {
                                return uomId;
                            }

                            public void setAvilable(Integer avilable) {
                                this.avilable = avilable;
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

                            public void setTotal(Integer total) {
                                this.total = total;
                            }

                            public void setUomId(String uomId) {
                                this.uomId = uomId;
                            }
                        }

                        /**
                         * Media content for one product, split by kind into four lists that share
                         * the same element shape apart from images. Each list is independent and
                         * null until set.
                         */
                        public static class ProductContentListBean {
                            /**
                             * fileList : [{"dataResourceId":"","dataResourceName":"","objectInfo":""}]
                             * imageList : [{"dataResourceId":"","objectInfo":""}]
                             * productId : ITEM-RM-401
                             * textList : [{"dataResourceId":"","dataResourceName":"","objectInfo":"我的项目说明"}]
                             * videoList : [{"dataResourceId":"","dataResourceName":"","objectInfo":""}]
                             */

                            public String productId;
                            /**
                             * Sample elements carry empty ids and names, so an entry may exist
                             * with blank values. Check for empty strings as well as null before
                             * using one.
                             */
                            public List<FileListBean> fileList;
                            public List<ImageListBean> imageList;
                            public List<TextListBean> textList;
                            public List<VideoListBean> videoList;

                            /**
                             * These getters return the stored lists themselves, so edits through
                             * them change this bean.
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
                             * One file entry: a resource id, a name and an info string, all plain
                             * text with no checks.
                             */
                            public static class FileListBean {
                                /**
                                 * dataResourceId :
                                 * dataResourceName :
                                 * objectInfo :
                                 */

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
                             * One image entry. Unlike the file, text and video entries it has no
                             * dataResourceName field, so code shared across the four kinds cannot
                             * read a name here.
                             */
                            public static class ImageListBean {
                                /**
                                 * dataResourceId :
                                 * objectInfo :
                                 */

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
                             * One text entry. In the sample the description text sits in
                             * objectInfo while the id and name are empty.
                             */
                            public static class TextListBean {
                                /**
                                 * dataResourceId :
                                 * dataResourceName :
                                 * objectInfo : 我的项目说明
                                 */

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
                             * One video entry, with the same three string fields as a file entry.
                             */
                            public static class VideoListBean {
                                /**
                                 * dataResourceId :
                                 * dataResourceName :
                                 * objectInfo :
                                 */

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

                        /**
                         * One price row. All four values are strings, and the codes listed in the
                         * comment above are compared as text by any caller.
                         */
                        public static class ProductPriceListBean {
                            /**
                             * currency:币种
                             * price:商品价格
                             * priceType:价格类型-DEFAULT_PRICE：默认价格 LIST_PRICE：市场价格BEST_PRICE：优惠价格
                             * productPricePurposeId:价格用途-PURCHASE_PRICE：购买价格 RENTAL_PRICE：租赁价格PRE_ORDER_PRICE：预约价格
                             */

                            public String currency;
                            /**
                             * The price is text. new BigDecimal("50") parses it exactly, while ""
                             * throws NumberFormatException and null throws NullPointerException,
                             * so guard before converting.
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
                    }

                    /**
                     * One entry in a product's feature group, with its own id, name, remark and
                     * status. It reuses the name ProductDataBean for a different nested type, so
                     * its data bean cannot be swapped with the product-level one.
                     */
                    public static class ProductFeatureGroupBean {
                        /**
                         * detailImageUrl :
                         * productData : null
                         * productId : ITEM-RM-403
                         * productName : 体检项目03
                         * remark :
                         * statusId : RRI_FINISH
                         */

                        public String detailImageUrl;
                        /**
                         * This resolves to the nested ProductFeatureGroupBean.ProductDataBean
                         * below, not to ProductListBean.ProductDataBean: the item's name,
                         * description and orderLabelList. The sample above shows it as null, so
                         * callers must check before reading the labels.
                         */
                        public ProductDataBean productData;
                        public String productId;
                        public String productName;
                        /**
                         * remark and statusId are free strings. The sample shows a status code,
                         * and nothing here checks it against a fixed set.
                         */
                        public String remark;
                        public String statusId;

                        public String getDetailImageUrl() {
                            return detailImageUrl;
                        }

                        /**
                         * Returns the nested feature-group data type, not ProductListBean's detail
                         * bean, so a caller cannot assign the result to the product-level type.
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

                        public String getRemark() {
                            return remark;
                        }

                        public String getStatusId() {
                            return statusId;
                        }

                        public void setDetailImageUrl(String detailImageUrl) {
                            this.detailImageUrl = detailImageUrl;
                        }

                        public void setProductData(ProductDataBean productData) {
                            this.productData = productData;
                        }

                        public void setProductId(String productId) {
                            this.productId = productId;
                        }

                        public void setProductName(String productName) {
                            this.productName = productName;
                        }

                        public void setRemark(String remark) {
                            this.remark = remark;
                        }

                        public void setStatusId(String statusId) {
                            this.statusId = statusId;
                        }

                        /**
                         * Holds order labels plus a name and description. Only orderLabelList has
                         * accessors; productName and description are read and written through
                         * their public fields.
                         */
                        public static class ProductDataBean {
                            /**
                             * A list of plain strings, null until set. Check it before iterating,
                             * since the sample for the enclosing entry shows productData itself as
                             * null.
                             */
                            public List<String> orderLabelList;
                            public String productName;
                            public String description;

                            public List<String> getOrderLabelList() {
                                return orderLabelList;
                            }

                            /**
                             * Stores the given list by reference, so later changes to that list by
                             * the caller are seen here.
                             */
                            public void setOrderLabelList(List<String> orderLabelList) {
                                this.orderLabelList = orderLabelList;
                            }
                        }
                    }
                }
            }
        }
    }
