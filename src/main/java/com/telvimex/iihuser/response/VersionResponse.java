/*
 * Holds one version-update reply as a flat set of values: transaction and paging fields (return
 * code, message, status, sequence numbers, dates, page counters) sit beside the version details
 * such as download address, update text and version code. Every field is public and has a getter
 * and setter that read or assign it directly, with no checks or conversion. Reading a field and
 * calling its getter always give the same value. Each field stays null until a caller or a mapper
 * sets it.
 */
package com.telvimex.iihuser.response;

/**
 * 版本更新
 */
public class VersionResponse {

    /**
     * Header values are kept as strings exactly as stored, and nothing here parses them, so a
     * caller comparing RetCode or reading TranDate must do its own conversion.
     */
    public String AuthFlag;
    public String BranchId;
    public String ConsumerId;
    /**
     * Paging counters are strings too, so arithmetic such as PageEnd minus PageStart needs parsing
     * first, and a missing value shows up as null rather than zero.
     */
    public String CurrentPageNum;
    public String GlobalSeq;
    public String PageEnd;
    public String PageStart;
    public String PageTotalNum;
    public String RetCode;
    public String RetMsg;
    public String RetStatus;
    public String ServiceCode;
    public String SourceSysId;
    public String TotalNum;
    public String TranDate;
    public String TranSeq;
    public String TranTeller;
    public String TranTime;
    /**
     * The four Object-typed fields (channel, version id, version list, status) carry no element
     * type, so a caller must check or cast whatever was stored before using it, and their setters
     * accept any object.
     */
    public Object appChannel;
    public String appDownloadUrl;
    public Object appVersionId;
    public Object appVersionList;
    public String updateContent;
    /**
     * The version code is a string, so comparing two codes as strings orders them by character:
     * "10" sorts before "9". Parse the codes to numbers if an ordering is needed.
     */
    public String versionCode;
    public Object versionStatus;

    public Object getAppChannel() {
        return appChannel;
    }

    public String getAppDownloadUrl() {
        return appDownloadUrl;
    }

    public Object getAppVersionId() {
        return appVersionId;
    }

    public Object getAppVersionList() {
        return appVersionList;
    }

    public String getAuthFlag() {
        return AuthFlag;
    }

    public String getBranchId() {
        return BranchId;
    }

    public String getConsumerId() {
        return ConsumerId;
    }

    public String getCurrentPageNum() {
        return CurrentPageNum;
    }

    public String getGlobalSeq() {
        return GlobalSeq;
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

    public String getUpdateContent() {
        return updateContent;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public Object getVersionStatus() {
        return versionStatus;
    }

    public void setAppChannel(Object appChannel) {
        this.appChannel = appChannel;
    }

    public void setAppDownloadUrl(String appDownloadUrl) {
        this.appDownloadUrl = appDownloadUrl;
    }

    public void setAppVersionId(Object appVersionId) {
        this.appVersionId = appVersionId;
    }

    /**
     * The list is typed Object rather than List, so iterating it needs a cast, and that cast fails
     * at runtime if something else was stored.
     */
    public void setAppVersionList(Object appVersionList) {
        this.appVersionList = appVersionList;
    }

    public void setAuthFlag(String AuthFlag) {
        this.AuthFlag = AuthFlag;
    }

    public void setBranchId(String BranchId) {
        this.BranchId = BranchId;
    }

    public void setConsumerId(String ConsumerId) {
        this.ConsumerId = ConsumerId;
    }

    public void setCurrentPageNum(String CurrentPageNum) {
        this.CurrentPageNum = CurrentPageNum;
    }

    public void setGlobalSeq(String GlobalSeq) {
        this.GlobalSeq = GlobalSeq;
    }

    public void setPageEnd(String PageEnd) {
        this.PageEnd = PageEnd;
    }

    public void setPageStart(String PageStart) {
        this.PageStart = PageStart;
    }

    public void setPageTotalNum(String PageTotalNum) {
        this.PageTotalNum = PageTotalNum;
    }

    public void setRetCode(String RetCode) {
        this.RetCode = RetCode;
    }

    public void setRetMsg(String RetMsg) {
        this.RetMsg = RetMsg;
    }

    public void setRetStatus(String RetStatus) {
        this.RetStatus = RetStatus;
    }

    public void setServiceCode(String ServiceCode) {
        this.ServiceCode = ServiceCode;
    }

    public void setSourceSysId(String SourceSysId) {
        this.SourceSysId = SourceSysId;
    }

    public void setTotalNum(String TotalNum) {
        this.TotalNum = TotalNum;
    }

    public void setTranDate(String TranDate) {
        this.TranDate = TranDate;
    }

    public void setTranSeq(String TranSeq) {
        this.TranSeq = TranSeq;
    }

    public void setTranTeller(String TranTeller) {
        this.TranTeller = TranTeller;
    }

    public void setTranTime(String TranTime) {
        this.TranTime = TranTime;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionStatus(Object versionStatus) {
        this.versionStatus = versionStatus;
    }

}
