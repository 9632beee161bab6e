/*
 * Holds a flat reply of twenty-three String fields, with no nested types and no logic beyond plain
 * getters and setters. Some field names start with a capital letter (AuthFlag, RetCode, TranSeq)
 * and others do not (agreementUrl, isFirstLogin, status). That split decides how each setter is
 * written.
 */
package com.telvimex.iihuser.response;

public class FirstLandingResponse {

    public String agreementUrl;
    /**
     * For each capitalized field, the field name and the property name implied by its accessors
     * differ in the case of the first letter. Code that binds by field and code that binds by
     * accessor therefore see different keys for these members.
     */
    public String AuthFlag;
    public String BranchId;
    public String browsingTime;
    public String ConsumerId;
    public String CurrentPageNum;
    /**
     * desc and status are separate from RetCode, RetStatus and RetMsg, and setting one group
     * leaves the other unchanged.
     */
    public String desc;
    public String GlobalSeq;
    /**
     * A String, not a boolean, so callers compare its text. The getter keeps the "is" inside the
     * property name as getIsFirstLogin.
     */
    public String isFirstLogin;
    public String PageEnd;
    public String PageStart;
    public String PageTotalNum;
    public String RetCode;
    public String RetMsg;
    public String RetStatus;
    public String ServiceCode;
    public String SourceSysId;
    public String status;
    /**
     * Counts and page numbers are text, so arithmetic on them needs parsing, and null or
     * non-numeric values must be handled by the caller.
     */
    public String TotalNum;
    public String TranDate;
    public String TranSeq;
    public String TranTeller;
    public String TranTime;

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public String getAuthFlag() {
        return AuthFlag;
    }

    public String getBranchId() {
        return BranchId;
    }

    public String getBrowsingTime() {
        return browsingTime;
    }

    public String getConsumerId() {
        return ConsumerId;
    }

    public String getCurrentPageNum() {
        return CurrentPageNum;
    }

    public String getDesc() {
        return desc;
    }

    public String getGlobalSeq() {
        return GlobalSeq;
    }

    public String getIsFirstLogin() {
        return isFirstLogin;
    }

    public String getPageEnd() {
        return PageEnd;
    }

    public String getPageStart() {
        return PageStart;
    }

    public String getPageTotalNum() {
        return PageTotalNum;
    }

    public String getRetCode() {
        return RetCode;
    }

    public String getRetMsg() {
        return RetMsg;
    }

    public String getRetStatus() {
        return RetStatus;
    }

    public String getServiceCode() {
        return ServiceCode;
    }

    public String getSourceSysId() {
        return SourceSysId;
    }

    public String getStatus() {
        return status;
    }

    public String getTotalNum() {
        return TotalNum;
    }

    public String getTranDate() {
        return TranDate;
    }

    public String getTranSeq() {
        return TranSeq;
    }

    public String getTranTeller() {
        return TranTeller;
    }

    public String getTranTime() {
        return TranTime;
    }

    public void setAgreementUrl(String agreementUrl) {
        this.agreementUrl = agreementUrl;
    }

    public void setAuthFlag(String authFlag) {
        // The parameter is lower-case authFlag, so it does not shadow the capitalized field and
        // the bare assignment reaches it. Renaming the parameter to AuthFlag would make this a
        // self-assignment that leaves the field null.
        AuthFlag = authFlag;
    }

    public void setBranchId(String branchId) {
        BranchId = branchId;
    }

    public void setBrowsingTime(String browsingTime) {
        // Here the field and parameter share a name, so "this." is what makes the write reach the
        // field.
        this.browsingTime = browsingTime;
    }

    public void setConsumerId(String consumerId) {
        ConsumerId = consumerId;
    }

    public void setCurrentPageNum(String currentPageNum) {
        CurrentPageNum = currentPageNum;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setGlobalSeq(String globalSeq) {
        GlobalSeq = globalSeq;
    }

    public void setIsFirstLogin(String isFirstLogin) {
        this.isFirstLogin = isFirstLogin;
    }

    public void setPageEnd(String pageEnd) {
        PageEnd = pageEnd;
    }

    public void setPageStart(String pageStart) {
        PageStart = pageStart;
    }

    public void setPageTotalNum(String pageTotalNum) {
        PageTotalNum = pageTotalNum;
    }

    public void setRetCode(String retCode) {
        RetCode = retCode;
    }

    public void setRetMsg(String retMsg) {
        RetMsg = retMsg;
    }

    public void setRetStatus(String retStatus) {
        RetStatus = retStatus;
    }

    public void setServiceCode(String serviceCode) {
        ServiceCode = serviceCode;
    }

    public void setSourceSysId(String sourceSysId) {
        SourceSysId = sourceSysId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalNum(String totalNum) {
        TotalNum = totalNum;
    }

    public void setTranDate(String tranDate) {
        TranDate = tranDate;
    }

    public void setTranSeq(String tranSeq) {
        TranSeq = tranSeq;
    }

    public void setTranTeller(String tranTeller) {
        TranTeller = tranTeller;
    }

    public void setTranTime(String tranTime) {
        TranTime = tranTime;
    }
}
