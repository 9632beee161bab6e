/*
 * Holds an order summary: a HomeOrder carries two lists of ListDoorBean entries plus five integer
 * counters, and each ListDoorBean describes one order, with its patient, merchant, handler,
 * appointment, payment and report fields and a list of HomeOrderProductModel items. Values go in
 * through the public fields or the setters and come out through the getters, which read and write
 * those same fields with no checks, copying or conversion. The counters are stored on their own
 * and are never derived from the lists, so code that fills one must keep the other in step itself.
 * Any field left unassigned keeps its Java default: null for references and zero for numbers.
 */
package com.telvimex.iihuser.model.response;

import java.util.List;

/**
 * Every field is public and also has a getter and setter, so callers may use either path and both
 * always see the same stored value.
 */
public class HomeOrder extends BaseModel {
    /**
     * 查询最近到院的就诊订单
     */
    public List<ListDoorBean> listDoor;
    /**
     * 查询在线沟通中的未完成订单
     */
    public List<ListDoorBean> listDiagnosis;

    /**
     * 到院的就诊数量
     */
    public int listDoorCount;

    /**
     * 确诊的报告数量
     */
    public int listDiagnosisCount;

    /**
     * Returns the stored list reference itself, not a copy, so edits made through it are seen by
     * every holder of this HomeOrder; it is null until a list is set.
     */
    public List<ListDoorBean> getListDiagnosis() {
        return listDiagnosis;
    }

    /**
     * Read straight from its own field and never computed from listDiagnosis, so it stays 0 until
     * set even when that list has entries.
     */
    public int getListDiagnosisCount() {
        return listDiagnosisCount;
    }

    /**
     * 未处理事务数量
     */
    public int listToTreat;

    /**
     * Uses the same element type as listDiagnosis, so an entry's shape alone does not tell which
     * of the two lists it came from.
     */
    public List<ListDoorBean> getListDoor() {
        return listDoor;
    }

    /**
     * Independent of listDoor.size(): for example, a HomeOrder whose listDoor holds 3 entries
     * still returns 0 here until setListDoorCount is called.
     */
    public int getListDoorCount() {
        return listDoorCount;
    }

    /**
     * Returns the stored count as is; it defaults to 0 and has no link to either list.
     */
    public int getListForService() {
        return listForService;
    }

    /**
     * 已选定服务待处理订单数量
     */
    public int listForService;
    /**
     * Returns the stored count; 0 when nothing was set, which cannot be told apart from a real
     * count of zero.
     */
    public int getListToCommunicate() {
        return listToCommunicate;
    }

    /**
     * Same as the other counters: a plain stored int, 0 by default, with no bounds kept by this
     * class.
     */
    public int getListToTreat() {
        return listToTreat;
    }

    /**
     * 待沟通
     */
    public int listToCommunicate;

    /**
     * Stores the caller's list reference directly, so later edits to that list show through
     * getListDiagnosis, and passing null clears it.
     */
    public void setListDiagnosis(List<ListDoorBean> listDiagnosis) {
        this.listDiagnosis = listDiagnosis;
    }

    /**
     * No range check, so a negative value is stored and returned unchanged.
     */
    public void setListDiagnosisCount(int listDiagnosisCount) {
        this.listDiagnosisCount = listDiagnosisCount;
    }

    /**
     * Keeps the given reference rather than copying it; the caller and this object then share one
     * list.
     */
    public void setListDoor(List<ListDoorBean> listDoor) {
        this.listDoor = listDoor;
    }

    /**
     * Does not touch listDoor; after changing that list, the caller must set this count separately
     * if the two must agree.
     */
    public void setListDoorCount(int listDoorCount) {
        this.listDoorCount = listDoorCount;
    }

    public void setListForService(int listForService) {
        this.listForService = listForService;
    }

    public void setListToCommunicate(int listToCommunicate) {
        this.listToCommunicate = listToCommunicate;
    }

    public void setListToTreat(int listToTreat) {
        this.listToTreat = listToTreat;
    }

    /**
     * Static nested class, so an entry can be built without a HomeOrder, as new
     * HomeOrder.ListDoorBean(). Its fields mix String, long, double and Object types, and each
     * Object field returns whatever value was stored, so a reader must check the runtime type
     * before casting.
     */
    public static class ListDoorBean {
        /**
         * 就医身份
         */
        public String accompanyType;
        /**
         * 就医地址
         */
        public String address;
        /**
         * 预约日期
         */
        public String appointmentDate;
        /**
         * 结束预约时间
         */
        public Object appointmentEndTime;
        /**
         * 预约时间
         */
        public String appointmentTime;
        /**
         * 子订单金额
         */
        public Object childOrderAmount;
        /**
         * 子订单id
         */
        public Object childOrderId;
        /**
         * 子订单状态
         */
        public Object childOrderStatusId;
        /**
         * 创建时间
         */
        public long createdStamp;
        /**
         * 创建事务时间
         */
        public long createdTxStamp;
        /**
         * 设备iD
         */
        public Object deviceId;
        /**
         * 就医人年龄
         */
        public String examinerAge;
        /**
         * 就医人身份证反面照
         */
        public String examinerBackImg;
        /**
         * 就医人身份证正面照
         */
        public String examinerFrontImg;
        /**
         * 就医人性别
         */
        public String examinerGender;
        /**
         * 就医人身份证号
         */
        public String examinerIdNumber;
        /**
         * 就医人姓名
         */
        public String examinerName;
        /**
         * 就医人手机号码
         */
        public String examinerPhone;
        /**
         * 主键ID
         */
        public String id;
        /**
         * 被代办人是否知情，
         */
        public Object isOthersKnow;
        /**
         * 是否代付
         */
        public String isOthersPay;
        /**
         * 最新修改时间
         */
        public long lastUpdatedStamp;
        /**
         * 最新修改事务时间
         */
        public long lastUpdatedTxStamp;
        /**
         * 就医时间
         */
        public String operatingTime;
        /**
         * 订单ID
         */
        public String orderId;
        /**
         * 商家地址
         */
        public String partyAddressTo;
        /**
         * 用户ID
         */
        public String partyIdFrom;
        /**
         * 办理人ID
         */
        public String partyIdProcess;
        /**
         * 商家ID
         */
        public String partyIdTo;
        /**
         * 办理人图片
         */
        public Object partyImgProcess;
        /**
         * 商家纬度
         */
        public String partyLatitudeTo;
        /**
         * 商家经度
         */
        public String partyLongitudeTo;
        /**
         * 用户名称
         */
        public String partyNameFrom;
        /**
         * 办理人姓名
         */
        public String partyNameProcess;
        /**
         * 商家名称
         */
        public String partyNameTo;
        /**
         * 商家手机号
         */
        public String partyPhoneTo;
        /**
         * Typed Object and carrying no comment; the value is kept and returned exactly as stored,
         * with no conversion.
         */
        public Object partyVerifyProcess;
        public Object partyVerifyTo;
        /**
         * 支付时间
         */
        public String paymentTime;
        /**
         * preChildOrderInfo is Object while preOrderInfo is String, so code that reads both cannot
         * handle them the same way.
         */
        public Object preChildOrderInfo;
        public String preOrderInfo;
        
        /**
         * 订单状态
         */
        public String statusId;
        /**
         * A double that reads 0.0 when unset, so 0.0 cannot tell a zero total from a missing one.
         * Other money fields use other types (refundAmount is String, childOrderAmount and
         * servicePrice are Object), so they must be converted first: a refundAmount of "12.50"
         * gives 12.5 through Double.parseDouble before it can be combined with this value.
         */
        public double totalAmount;
        /**
         * Holds this entry's HomeOrderProductModel items; null when never set, so iterate only
         * after a null check.
         */
        public List<HomeOrderProductModel> productList;

        public String getAccompanyType() {
            return accompanyType;
        }

        public String getAddress() {
            return address;
        }

        public String getAppointmentDate() {
            return appointmentDate;
        }

        /**
         * Returns Object, whereas getAppointmentTime returns String, so the start and end times
         * need different handling.
         */
        public Object getAppointmentEndTime() {
            return appointmentEndTime;
        }

        public String getAppointmentTime() {
            return appointmentTime;
        }

        /**
         * The Object value comes back unconverted; a caller doing arithmetic must first check
         * whether it is a number or a string.
         */
        public Object getChildOrderAmount() {
            return childOrderAmount;
        }

        public Object getChildOrderId() {
            return childOrderId;
        }

        public Object getChildOrderStatusId() {
            return childOrderStatusId;
        }

        /**
         * A primitive long that reads 0 when never set, never null.
         */
        public long getCreatedStamp() {
            return createdStamp;
        }

        public long getCreatedTxStamp() {
            return createdTxStamp;
        }

        public Object getDeviceId() {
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

        /**
         * Kept as a String, so leading zeros and any non-digit characters survive in a way a
         * numeric type would not allow.
         */
        public String getExaminerIdNumber() {
            return examinerIdNumber;
        }

        public String getExaminerName() {
            return examinerName;
        }

        public String getExaminerPhone() {
            return examinerPhone;
        }

        public String getId() {
            return id;
        }

        /**
         * Typed Object although isOthersPay beside it is a String, so the two flags are not
         * compared the same way.
         */
        public Object getIsOthersKnow() {
            return isOthersKnow;
        }

        public String getIsOthersPay() {
            return isOthersPay;
        }

        public long getLastUpdatedStamp() {
            return lastUpdatedStamp;
        }

        public long getLastUpdatedTxStamp() {
            return lastUpdatedTxStamp;
        }

        public String getOperatingTime() {
            return operatingTime;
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

        public Object getPartyImgProcess() {
            return partyImgProcess;
        }

        /**
         * Latitude is a String; parse it, for example Double.parseDouble("31.2") to get 31.2,
         * before any numeric use. A null value makes that call throw NullPointerException and text
         * that is not a number makes it throw NumberFormatException.
         */
        public String getPartyLatitudeTo() {
            return partyLatitudeTo;
        }

        /**
         * Same String form as the latitude, with the same parsing rules and failure cases before
         * numeric use.
         */
        public String getPartyLongitudeTo() {
            return partyLongitudeTo;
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

        public Object getPartyVerifyProcess() {
            return partyVerifyProcess;
        }

        public Object getPartyVerifyTo() {
            return partyVerifyTo;
        }

        public String getPaymentTime() {
            return paymentTime;
        }

        public Object getPreChildOrderInfo() {
            return preChildOrderInfo;
        }

        public String getPreOrderInfo() {
            return preOrderInfo;
        }

        /**
         * Returns the live list reference, so adding or removing items through it changes this
         * entry's product list.
         */
        public List<HomeOrderProductModel> getProductList() {
            return productList;
        }

        /**
         * Refund amount comes back as text; convert it before comparing it with getTotalAmount,
         * which is a double.
         */
        public String getRefundAmount() {
            return refundAmount;
        }

        public Object getRemarks() {
            return remarks;
        }

        public Object getReportId() {
            return reportId;
        }

        /**
         * Returned as stored in an Object field; check that it is a String before using it as a
         * URL.
         */
        public Object getReportImgUrl() {
            return reportImgUrl;
        }

        public String getRequirementId() {
            return requirementId;
        }

        public Object getServicePrice() {
            return servicePrice;
        }

        public String getStatusId() {
            return statusId;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        /**
         * 退款金额
         */
        public String refundAmount;
        /**
         * remarks, reportImgUrl and servicePrice below are Object fields with no stated type, so
         * each is read back exactly as it was assigned.
         */
        public Object remarks;
        /**
         * 报告id
         */
        public Object reportId;
        /**
         * Typed Object like reportId, so a report reference may arrive in any form and must be
         * type-checked by the reader.
         */
        public Object reportImgUrl;
        /**
         * 需求id
         */
        public String requirementId;
        /**
         * Another money value typed Object, unlike the double totalAmount; convert it before any
         * arithmetic.
         */
        public Object servicePrice;

        public void setAccompanyType(String accompanyType) {
            this.accompanyType = accompanyType;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAppointmentDate(String appointmentDate) {
            this.appointmentDate = appointmentDate;
        }

        public void setAppointmentEndTime(Object appointmentEndTime) {
            this.appointmentEndTime = appointmentEndTime;
        }

        public void setAppointmentTime(String appointmentTime) {
            this.appointmentTime = appointmentTime;
        }

        public void setChildOrderAmount(Object childOrderAmount) {
            this.childOrderAmount = childOrderAmount;
        }

        public void setChildOrderId(Object childOrderId) {
            this.childOrderId = childOrderId;
        }

        public void setChildOrderStatusId(Object childOrderStatusId) {
            this.childOrderStatusId = childOrderStatusId;
        }

        /**
         * Stores any long, 0 and negative values included, with no check against lastUpdatedStamp.
         */
        public void setCreatedStamp(long createdStamp) {
            this.createdStamp = createdStamp;
        }

        public void setCreatedTxStamp(long createdTxStamp) {
            this.createdTxStamp = createdTxStamp;
        }

        public void setDeviceId(Object deviceId) {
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

        public void setId(String id) {
            this.id = id;
        }

        public void setIsOthersKnow(Object isOthersKnow) {
            this.isOthersKnow = isOthersKnow;
        }

        public void setIsOthersPay(String isOthersPay) {
            this.isOthersPay = isOthersPay;
        }

        /**
         * No ordering is enforced between this value and createdStamp; each setter only stores its
         * own field.
         */
        public void setLastUpdatedStamp(long lastUpdatedStamp) {
            this.lastUpdatedStamp = lastUpdatedStamp;
        }

        public void setLastUpdatedTxStamp(long lastUpdatedTxStamp) {
            this.lastUpdatedTxStamp = lastUpdatedTxStamp;
        }

        public void setOperatingTime(String operatingTime) {
            this.operatingTime = operatingTime;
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

        public void setPartyImgProcess(Object partyImgProcess) {
            this.partyImgProcess = partyImgProcess;
        }

        /**
         * Accepts any string, including one that does not parse as a number; problems only show
         * when a reader parses it.
         */
        public void setPartyLatitudeTo(String partyLatitudeTo) {
            this.partyLatitudeTo = partyLatitudeTo;
        }

        public void setPartyLongitudeTo(String partyLongitudeTo) {
            this.partyLongitudeTo = partyLongitudeTo;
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

        public void setPartyVerifyProcess(Object partyVerifyProcess) {
            this.partyVerifyProcess = partyVerifyProcess;
        }

        public void setPartyVerifyTo(Object partyVerifyTo) {
            this.partyVerifyTo = partyVerifyTo;
        }

        public void setPaymentTime(String paymentTime) {
            this.paymentTime = paymentTime;
        }

        public void setPreChildOrderInfo(Object preChildOrderInfo) {
            this.preChildOrderInfo = preChildOrderInfo;
        }

        public void setPreOrderInfo(String preOrderInfo) {
            this.preOrderInfo = preOrderInfo;
        }

        /**
         * Keeps the passed list itself, so changes the caller makes to it afterwards appear in
         * getProductList.
         */
        public void setProductList(List<HomeOrderProductModel> productList) {
            this.productList = productList;
        }

        /**
         * Stores the text unchanged; nothing here checks that it is a valid number.
         */
        public void setRefundAmount(String refundAmount) {
            this.refundAmount = refundAmount;
        }

        public void setRemarks(Object remarks) {
            this.remarks = remarks;
        }

        public void setReportId(Object reportId) {
            this.reportId = reportId;
        }

        public void setReportImgUrl(Object reportImgUrl) {
            this.reportImgUrl = reportImgUrl;
        }

        public void setRequirementId(String requirementId) {
            this.requirementId = requirementId;
        }

        public void setServicePrice(Object servicePrice) {
            this.servicePrice = servicePrice;
        }

        public void setStatusId(String statusId) {
            this.statusId = statusId;
        }

        /**
         * Accepts any double, including negatives and NaN, and stores it unchanged.
         */
        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }
    }
}
