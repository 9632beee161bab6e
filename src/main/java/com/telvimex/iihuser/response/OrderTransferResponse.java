/*
 * Holds the result of an order transfer call as flat public fields: a status and desc pair plus
 * bosent-prefixed fields for return status, code and message, channel, accounting date, counts,
 * paging and file details. Each accessor reads or writes one field with no check or conversion,
 * and the class has no supertype beyond Object. Counts and page positions are Strings, so any
 * arithmetic needs parsing by the caller.
 */
package com.telvimex.iihuser.response;

/**
 * OrderTransferResponse
 */
public class OrderTransferResponse {

    public String status;
    public String desc;
    public String bosentRetStatus;
    public String bosentRetCode;
    /**
     * bosentRetMsg and bosentChannelId are declared Object, unlike the String fields of the same
     * names in PersonVerifyResponse, so readers must check the runtime type before casting; a cast
     * to String throws ClassCastException when the value holds another type.
     */
    public Object bosentRetMsg;
    public Object bosentChannelId;
    public String bosentAcctDate;
    /**
     * bosentCurrentNum, bosentTotalNum and bosentPageTotalNum hold numbers as text;
     * Integer.parseInt throws NumberFormatException on null or non-numeric input, so parse inside
     * a guard.
     */
    public String bosentCurrentNum;
    public String bosentTotalNum;
    public String bosentBackSeqNum;
    public String bosentPgUpDownFlag;
    public String bosentPageEnd;
    public String bosentPageStart;
    /**
     * bosentFilFlg and bosentFilPath are independent strings; nothing here requires a path when
     * the flag is set.
     */
    public String bosentFilFlg;
    public String bosentFilPath;
    public String bosentPageTotalNum;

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

    public String getBosentRetStatus() {
        return bosentRetStatus;
    }

    public void setBosentRetStatus(String bosentRetStatus) {
        this.bosentRetStatus = bosentRetStatus;
    }

    public String getBosentRetCode() {
        return bosentRetCode;
    }

    public void setBosentRetCode(String bosentRetCode) {
        this.bosentRetCode = bosentRetCode;
    }

    public Object getBosentRetMsg() {
        return bosentRetMsg;
    }

    public void setBosentRetMsg(Object bosentRetMsg) {
        this.bosentRetMsg = bosentRetMsg;
    }

    public Object getBosentChannelId() {
        return bosentChannelId;
    }

    public void setBosentChannelId(Object bosentChannelId) {
        this.bosentChannelId = bosentChannelId;
    }

    public String getBosentAcctDate() {
        return bosentAcctDate;
    }

    public void setBosentAcctDate(String bosentAcctDate) {
        this.bosentAcctDate = bosentAcctDate;
    }

    public String getBosentCurrentNum() {
        return bosentCurrentNum;
    }

    public void setBosentCurrentNum(String bosentCurrentNum) {
        this.bosentCurrentNum = bosentCurrentNum;
    }

    public String getBosentTotalNum() {
        return bosentTotalNum;
    }

    public void setBosentTotalNum(String bosentTotalNum) {
        this.bosentTotalNum = bosentTotalNum;
    }

    public String getBosentBackSeqNum() {
        return bosentBackSeqNum;
    }

    public void setBosentBackSeqNum(String bosentBackSeqNum) {
        this.bosentBackSeqNum = bosentBackSeqNum;
    }

    public String getBosentPgUpDownFlag() {
        return bosentPgUpDownFlag;
    }

    public void setBosentPgUpDownFlag(String bosentPgUpDownFlag) {
        this.bosentPgUpDownFlag = bosentPgUpDownFlag;
    }

    public String getBosentPageEnd() {
        return bosentPageEnd;
    }

    public void setBosentPageEnd(String bosentPageEnd) {
        this.bosentPageEnd = bosentPageEnd;
    }

    public String getBosentPageStart() {
        return bosentPageStart;
    }

    public void setBosentPageStart(String bosentPageStart) {
        this.bosentPageStart = bosentPageStart;
    }

    public String getBosentFilFlg() {
        return bosentFilFlg;
    }

    public void setBosentFilFlg(String bosentFilFlg) {
        this.bosentFilFlg = bosentFilFlg;
    }

    public String getBosentFilPath() {
        return bosentFilPath;
    }

    public void setBosentFilPath(String bosentFilPath) {
        this.bosentFilPath = bosentFilPath;
    }

    public String getBosentPageTotalNum() {
        return bosentPageTotalNum;
    }

    public void setBosentPageTotalNum(String bosentPageTotalNum) {
        this.bosentPageTotalNum = bosentPageTotalNum;
    }
}
