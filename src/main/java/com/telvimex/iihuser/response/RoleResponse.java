/*
 * Holds a role operation result as flat public String fields. They cover status and desc, return
 * status, code and message, consumer and global sequence identifiers, service code, branch,
 * transaction date, time and sequence, source system, teller, authorization flag, and paging
 * counters. Each getter and setter reads or writes exactly one field, with no validation,
 * conversion or default, so every field is null until set. QryRoleResponse declares these same
 * fields plus roleTypeId, with no shared supertype between them.
 */
package com.telvimex.iihuser.response;

public class RoleResponse {

    public String status;
    public String desc;
    /**
     * Capitalized names such as RetStatus differ from the property names the accessors imply, such
     * as retStatus, so mapping by field and mapping by accessor see different names for one value.
     */
    public String RetStatus;
    public String RetCode;
    public String RetMsg;
    public String ConsumerId;
    public String GlobalSeq;
    public String ServiceCode;
    public String BranchId;
    /**
     * TranDate and TranTime are kept as text, and nothing here checks their format.
     */
    public String TranDate;
    public String TranTime;
    public String TranSeq;
    public String SourceSysId;
    public String TranTeller;
    public String AuthFlag;
    /**
     * Paging counters are Strings; Integer.parseInt on a null or non-numeric one throws
     * NumberFormatException, so parse under a guard.
     */
    public String TotalNum;
    public String CurrentPageNum;
    public String PageTotalNum;
    public String PageEnd;
    public String PageStart;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getRetStatus() {
        return RetStatus;
    }

    public void setRetStatus(String RetStatus) {
        this.RetStatus = RetStatus;
    }

    public String getRetCode() {
        return RetCode;
    }

    public void setRetCode(String RetCode) {
        this.RetCode = RetCode;
    }

    public String getRetMsg() {
        return RetMsg;
    }

    public void setRetMsg(String RetMsg) {
        this.RetMsg = RetMsg;
    }

    public String getConsumerId() {
        return ConsumerId;
    }

    public void setConsumerId(String ConsumerId) {
        this.ConsumerId = ConsumerId;
    }

    public String getGlobalSeq() {
        return GlobalSeq;
    }

    public void setGlobalSeq(String GlobalSeq) {
        this.GlobalSeq = GlobalSeq;
    }

    public String getServiceCode() {
        return ServiceCode;
    }

    public void setServiceCode(String ServiceCode) {
        this.ServiceCode = ServiceCode;
    }

    public String getBranchId() {
        return BranchId;
    }

    public void setBranchId(String BranchId) {
        this.BranchId = BranchId;
    }

    public String getTranDate() {
        return TranDate;
    }

    public void setTranDate(String TranDate) {
        this.TranDate = TranDate;
    }

    public String getTranTime() {
        return TranTime;
    }

    public void setTranTime(String TranTime) {
        this.TranTime = TranTime;
    }

    public String getTranSeq() {
        return TranSeq;
    }

    public void setTranSeq(String TranSeq) {
        this.TranSeq = TranSeq;
    }

    public String getSourceSysId() {
        return SourceSysId;
    }

    public void setSourceSysId(String SourceSysId) {
        this.SourceSysId = SourceSysId;
    }

    public String getTranTeller() {
        return TranTeller;
    }

    public void setTranTeller(String TranTeller) {
        this.TranTeller = TranTeller;
    }

    public String getAuthFlag() {
        return AuthFlag;
    }

    public void setAuthFlag(String AuthFlag) {
        this.AuthFlag = AuthFlag;
    }

    public String getTotalNum() {
        return TotalNum;
    }

    public void setTotalNum(String TotalNum) {
        this.TotalNum = TotalNum;
    }

    public String getCurrentPageNum() {
        return CurrentPageNum;
    }

    public void setCurrentPageNum(String CurrentPageNum) {
        this.CurrentPageNum = CurrentPageNum;
    }

    public String getPageTotalNum() {
        return PageTotalNum;
    }

    public void setPageTotalNum(String PageTotalNum) {
        this.PageTotalNum = PageTotalNum;
    }

    public String getPageEnd() {
        return PageEnd;
    }

    public void setPageEnd(String PageEnd) {
        this.PageEnd = PageEnd;
    }

    public String getPageStart() {
        return PageStart;
    }

    public void setPageStart(String PageStart) {
        this.PageStart = PageStart;
    }
}
