/*
 * Carries the values of one response record as public fields, each mirrored by a getter and setter
 * that only read or assign it, with no validation, defaults or conversion. Every field declared
 * here starts as null, or false for isVideoCall, until something sets it, and calls may come in
 * any order. Since the class implements Serializable, Java serialization of an instance succeeds
 * only when every value it holds is itself serializable, including the two fields typed Object.
 */
package com.telvimex.iihuser.model.response;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it, and instances serialized before the change then fail to
 * deserialize with InvalidClassException.
 */
public class DoctorVideoOrderResponse extends BaseModel implements Serializable {

    /**
     * Every field is public, so code can bypass the accessors entirely; the accessors add no
     * checks, so both routes reach the same storage.
     */
    public boolean isVideoCall;
    /**
     * Counts and page positions such as this one are kept as String, so callers must parse before
     * doing arithmetic or ordering and must handle null or non-numeric text; compared as text,
     * "10" sorts before "9".
     */
    public String bosentTotalNum;
    public String bosentRetCode;
    public String bosentPageStart;
    public String partyImgProcess;
    public String date;
    public String appointmentDate;
    public String bosentBackSeqNum;
    public String bosentPgUpDownFlag;
    /**
     * Nothing here relates this to appointmentTime, so an end earlier than the start is stored as
     * given.
     */
    public String appointmentEndTime;
    public String bosentFilFlg;
    public String bosentPageTotalNum;
    public String bosentPageEnd;
    public String partyIdTo;
    public String bosentAcctDate;
    /**
     * Typed Object, so any value is accepted without a type check; callers must test with
     * instanceof before casting, and a non-serializable value here makes writeObject on this
     * instance throw NotSerializableException.
     */
    public Object bosentChannelId;
    public String statusId;
    public String partyPhoneTo;
    public String bosentCurrentNum;
    public String partyIdProcess;
    public String bosentFilPath;
    public String partyNameTo;
    public String appointmentTime;
    public String bosentRetStatus;
    /**
     * Also typed Object, so the same casting and serialization rules as for bosentChannelId apply.
     */
    public Object bosentRetMsg;
    public String partyNameProcess;

    /**
     * The pair isIsVideoCall/setIsVideoCall makes JavaBeans introspection report a boolean
     * property named isVideoCall, matching the field; renaming the getter to isVideoCall() would
     * expose a property called videoCall instead.
     */
    public boolean isIsVideoCall() {
        return isVideoCall;
    }

    public void setIsVideoCall(boolean isVideoCall) {
        this.isVideoCall = isVideoCall;
    }

    public String getBosentTotalNum() {
        return bosentTotalNum;
    }

    public void setBosentTotalNum(String bosentTotalNum) {
        this.bosentTotalNum = bosentTotalNum;
    }

    public String getBosentRetCode() {
        return bosentRetCode;
    }

    public void setBosentRetCode(String bosentRetCode) {
        this.bosentRetCode = bosentRetCode;
    }

    public String getBosentPageStart() {
        return bosentPageStart;
    }

    public void setBosentPageStart(String bosentPageStart) {
        this.bosentPageStart = bosentPageStart;
    }

    public String getPartyImgProcess() {
        return partyImgProcess;
    }

    public void setPartyImgProcess(String partyImgProcess) {
        this.partyImgProcess = partyImgProcess;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAppointmentDate() {
        return appointmentDate;
    }

    public void setAppointmentDate(String appointmentDate) {
        this.appointmentDate = appointmentDate;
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

    public String getAppointmentEndTime() {
        return appointmentEndTime;
    }

    public void setAppointmentEndTime(String appointmentEndTime) {
        this.appointmentEndTime = appointmentEndTime;
    }

    public String getBosentFilFlg() {
        return bosentFilFlg;
    }

    public void setBosentFilFlg(String bosentFilFlg) {
        this.bosentFilFlg = bosentFilFlg;
    }

    public String getBosentPageTotalNum() {
        return bosentPageTotalNum;
    }

    public void setBosentPageTotalNum(String bosentPageTotalNum) {
        this.bosentPageTotalNum = bosentPageTotalNum;
    }

    public String getBosentPageEnd() {
        return bosentPageEnd;
    }

    public void setBosentPageEnd(String bosentPageEnd) {
        this.bosentPageEnd = bosentPageEnd;
    }

    public String getPartyIdTo() {
        return partyIdTo;
    }

    public void setPartyIdTo(String partyIdTo) {
        this.partyIdTo = partyIdTo;
    }

    public String getBosentAcctDate() {
        return bosentAcctDate;
    }

    public void setBosentAcctDate(String bosentAcctDate) {
        this.bosentAcctDate = bosentAcctDate;
    }

    /**
     * Returns the stored reference itself, so changes made to a mutable object obtained here are
     * seen by every holder of this response.
     */
    public Object getBosentChannelId() {
        return bosentChannelId;
    }

    public void setBosentChannelId(Object bosentChannelId) {
        this.bosentChannelId = bosentChannelId;
    }

    public String getStatusId() {
        return statusId;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    public String getPartyPhoneTo() {
        return partyPhoneTo;
    }

    public void setPartyPhoneTo(String partyPhoneTo) {
        this.partyPhoneTo = partyPhoneTo;
    }

    public String getBosentCurrentNum() {
        return bosentCurrentNum;
    }

    public void setBosentCurrentNum(String bosentCurrentNum) {
        this.bosentCurrentNum = bosentCurrentNum;
    }

    public String getPartyIdProcess() {
        return partyIdProcess;
    }

    public void setPartyIdProcess(String partyIdProcess) {
        this.partyIdProcess = partyIdProcess;
    }

    public String getBosentFilPath() {
        return bosentFilPath;
    }

    public void setBosentFilPath(String bosentFilPath) {
        this.bosentFilPath = bosentFilPath;
    }

    public String getPartyNameTo() {
        return partyNameTo;
    }

    public void setPartyNameTo(String partyNameTo) {
        this.partyNameTo = partyNameTo;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public String getBosentRetStatus() {
        return bosentRetStatus;
    }

    public void setBosentRetStatus(String bosentRetStatus) {
        this.bosentRetStatus = bosentRetStatus;
    }

    public Object getBosentRetMsg() {
        return bosentRetMsg;
    }

    /**
     * Accepts null like every setter here, and the getter then returns null with no fallback.
     */
    public void setBosentRetMsg(Object bosentRetMsg) {
        this.bosentRetMsg = bosentRetMsg;
    }

    public String getPartyNameProcess() {
        return partyNameProcess;
    }

    public void setPartyNameProcess(String partyNameProcess) {
        this.partyNameProcess = partyNameProcess;
    }
}
