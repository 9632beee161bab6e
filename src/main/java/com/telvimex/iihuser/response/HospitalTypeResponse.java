/*
 * Holds a reply envelope of eighteen String fields plus a ctlgList of CtlgListBean entries.
 * FirstLandingResponse has each of these eighteen fields under the same name, plus agreementUrl,
 * browsingTime, desc, isFirstLogin and status. The two classes share no type, so a change to one
 * envelope must be copied by hand. Reading the catalog means calling getCtlgList() and expecting
 * null when nothing was set.
 */
package com.telvimex.iihuser.response;

import java.util.List;

public class HospitalTypeResponse {

    /**
     * Capitalized envelope fields are paired with setters whose parameters start lower-case, and
     * each setter depends on that difference to write the field without "this.".
     */
    public String AuthFlag;
    public String BranchId;
    public String ConsumerId;
    /**
     * Paging bounds and totals are text, so a caller computing page offsets must parse them and
     * handle null first.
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
     * Null until set, and getCtlgList returns this list itself, so changes through it alter the
     * response.
     */
    public List<CtlgListBean> ctlgList;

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

    public List<CtlgListBean> getCtlgList() {
        return ctlgList;
    }

    public void setAuthFlag(String authFlag) {
        // Works because the parameter authFlag differs in case from the field AuthFlag. If the
        // names matched, the assignment would target the parameter and the field would stay null.
        AuthFlag = authFlag;
    }

    public void setBranchId(String branchId) {
        BranchId = branchId;
    }

    public void setConsumerId(String consumerId) {
        ConsumerId = consumerId;
    }

    public void setCurrentPageNum(String currentPageNum) {
        CurrentPageNum = currentPageNum;
    }

    public void setGlobalSeq(String globalSeq) {
        GlobalSeq = globalSeq;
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

    public void setCtlgList(List<CtlgListBean> ctlgList) {
        this.ctlgList = ctlgList;
    }

    /**
     * Has the same eight fields as HomeResponse.ChildBean plus categoryImageUrl, but with
     * ctlgIdLevel boxed as Integer instead of int.
     */
    public static class CtlgListBean {

        public String categoryImageUrl;
        public String categoryType;
        public String createdStamp;
        public String ctlgId;
        /**
         * Integer, so a missing level stays null, and unboxing it for arithmetic or a switch
         * throws NullPointerException.
         */
        public Integer ctlgIdLevel;
        public String ctlgName;
        public String ctlgType;
        public String lastUpdatedStamp;
        public String parentId;

        public String getCategoryImageUrl() {
            return categoryImageUrl;
        }

        public String getCategoryType() {
            return categoryType;
        }

        public String getCreatedStamp() {
            return createdStamp;
        }

        public String getCtlgId() {
            return ctlgId;
        }

        public Integer getCtlgIdLevel() {
            return ctlgIdLevel;
        }

        public String getCtlgName() {
            return ctlgName;
        }

        public String getCtlgType() {
            return ctlgType;
        }

        public String getLastUpdatedStamp() {
            return lastUpdatedStamp;
        }

        public String getParentId() {
            return parentId;
        }

        public void setCategoryImageUrl(String categoryImageUrl) {
            this.categoryImageUrl = categoryImageUrl;
        }

        public void setCategoryType(String categoryType) {
            this.categoryType = categoryType;
        }

        public void setCreatedStamp(String createdStamp) {
            this.createdStamp = createdStamp;
        }

        public void setCtlgId(String ctlgId) {
            this.ctlgId = ctlgId;
        }

        /**
         * Accepts null, which stays stored as null rather than turning into 0.
         */
        public void setCtlgIdLevel(Integer ctlgIdLevel) {
            this.ctlgIdLevel = ctlgIdLevel;
        }

        public void setCtlgName(String ctlgName) {
            this.ctlgName = ctlgName;
        }

        public void setCtlgType(String ctlgType) {
            this.ctlgType = ctlgType;
        }

        public void setLastUpdatedStamp(String lastUpdatedStamp) {
            this.lastUpdatedStamp = lastUpdatedStamp;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }
    }
}
