/*
 * Generic envelope shared by response models. It holds transaction header fields such as codes,
 * status, times and sequence numbers, paging counters, and a payload of type T in data. Subclasses
 * that extend it raw see data as Object. Every field apart from data is a public String, so
 * nothing is parsed or validated and unset fields stay null.
 */
package com.telvimex.iihuser.model.response;

import java.io.Serializable;

/**
 * 基础类，用来存放共同的子段
 */

public class BaseModel<T> implements Serializable{
    //作为通信项方法请求码
    public String ServiceCode;
    //返回码
    public String RetCode;
    //请求结果描述
    public String RetMsg;
    //状态
    public String RetStatus;
    //描述
    public String desc;
    //返回的数据
    public T data;
    //交易日期YYYY-MM-DD
    public String TranDate;
    //交易时间HH24:MI:SS
    public String TranTime;
    //终端流水
    public String TranSeq;
    //柜员号
    public String TranTeller;
    //贷款申请请求时间（排重）
    public String GlobalSeq;
    //渠道来源ID
    public String SourceSysId;
    //渠道名称
    public String ConsumerId;
    //认证标志
    public String AuthFlag;
    //机构号
    public String BranchId;

    public String getAuthFlag() {
        return AuthFlag;
    }

    public String getBranchId() {
        return BranchId;
    }

    public String getConsumerId() {
        return ConsumerId;
    }

    /**
     * Paging values are Strings, so a caller needing numbers must parse them. For example,
     * Integer.parseInt(getCurrentPageNum()) throws NumberFormatException on null or non-numeric
     * text.
     */
    public String getCurrentPageNum() {
        return CurrentPageNum;
    }

    /**
     * Returns the payload typed as T; with a raw subclass the type is erased to Object and callers
     * must cast.
     */
    public T getData() {
        return data;
    }

    public String getDesc() {
        return desc;
    }

    public String getGlobalSeq() {
        return GlobalSeq;
    }

    /**
     * PageStart and PageEnd are separate raw strings; no code here derives one from the other or
     * from CurrentPageNum.
     */
    public String getPageEnd() {
        return PageEnd;
    }

    public String getPageStart() {
        return PageStart;
    }

    public String getPageTotalNum() {
        return PageTotalNum;
    }

    /**
     * Return code and message come back as given; the class does no mapping from code to success
     * or failure.
     */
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

    /**
     * Reads the lowercase status field, which is separate from RetStatus; the two are set
     * independently and may differ.
     */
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

    /**
     * Setters for capitalised fields assign without "this." because the parameter name differs
     * from the field in case.
     */
    public void setAuthFlag(String authFlag) {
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

    /**
     * Serializing this object also serializes data, so a payload type that is not Serializable
     * makes writeObject throw NotSerializableException.
     */
    public void setData(T data) {
        this.data = data;
    }

    public void setDesc(String desc) {
        this.desc = desc;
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

    //当前页码
    public String CurrentPageNum;
    //分页每页的条数
    public String PageEnd;
    //分页每页的起始
    public String PageStart;
    //所有的页面数
    public String PageTotalNum;
    //共的条数
    public String TotalNum;

    public String status;


}
