/*
 * Carries a list of task records as the typed payload of a BaseModel, with DataBean as the element
 * type. Each DataBean is a plain holder. Every field is public and has one getter and one setter
 * that read or write it directly, with no checks, copies or defaults. So code that uses the field
 * and code that uses the accessor see the same value. Fields typed Object carry no type at all,
 * and the String and Long fields are references that may be null.
 */
package com.telvimex.iihuser.model.response;

import java.util.List;

/**
 * Binding the type argument to List<DataBean> lets any BaseModel member declared with its type
 * parameter be used here as a list of DataBean without casts. Changing the argument changes that
 * type for every caller.
 */
public class MsgListModel extends BaseModel<List<MsgListModel.DataBean>> {
    /**
     * Static, so a DataBean is built on its own with no enclosing MsgListModel and holds no
     * reference to one.
     */
    public static class DataBean {

        /**
         * This and the other Object fields accept any value, null included. A caller must test
         * with instanceof before casting, since a cast to the wrong type throws
         * ClassCastException.
         */
        public Object actRuTaskId;
        public String bosentLegalPerson;
        /**
         * The four stamp fields are boxed Long, so each may be null. Unboxing a null one into a
         * long, as in a comparison like createdStamp > 0, throws NullPointerException.
         */
        public Long createdStamp;
        public Long createdTxStamp;
        public Object description;
        public String disposeParty;
        public Object disposePartyGroupId;
        public Object disposePartyGroupName;
        public String disposePartyName;
        public Object disposeTime;
        public String disposeTypeId;
        public String disposeTypeName;
        public Object enternalId;
        /**
         * Kept as raw text and never parsed here, so sorting or date arithmetic needs the caller
         * to parse it first.
         */
        public String fromDate;
        public Long lastUpdatedStamp;
        public Long lastUpdatedTxStamp;
        public Object parentId;
        /**
         * Untyped, so arithmetic needs a check first. If it holds a Number, ((Number)
         * percentComplete).doubleValue() works whether the value is an Integer such as 50 or a
         * Double such as 50.0.
         */
        public Object percentComplete;
        public Object predictDisposeDate;
        public Object processInstanceId;
        public Object realDisposePartyId;
        public String startBy;
        public Object startByName;
        public String statusId;
        public Object suggestion;
        public Object taskGroupId;
        public String taskId;
        public String taskName;
        /**
         * Returned exactly as stored; this class does not parse or check any structure inside this
         * string.
         */
        public String taskParam;
        public String taskTypeId;
        public String taskTypeName;
        public String taskUrl;
        public Object thruDate;
        public Object thruDisposeDate;

        /**
         * Returns the stored reference itself, not a copy, so changing a returned mutable object
         * changes what this bean holds.
         */
        public Object getActRuTaskId() {
            return actRuTaskId;
        }

        public String getBosentLegalPerson() {
            return bosentLegalPerson;
        }

        /**
         * Returns the boxed value as is. Assigning it to a primitive long throws
         * NullPointerException when it is null.
         */
        public Long getCreatedStamp() {
            return createdStamp;
        }

        public Long getCreatedTxStamp() {
            return createdTxStamp;
        }

        public Object getDescription() {
            return description;
        }

        public String getDisposeParty() {
            return disposeParty;
        }

        public Object getDisposePartyGroupId() {
            return disposePartyGroupId;
        }

        public Object getDisposePartyGroupName() {
            return disposePartyGroupName;
        }

        public String getDisposePartyName() {
            return disposePartyName;
        }

        public Object getDisposeTime() {
            return disposeTime;
        }

        public String getDisposeTypeId() {
            return disposeTypeId;
        }

        public String getDisposeTypeName() {
            return disposeTypeName;
        }

        public Object getEnternalId() {
            return enternalId;
        }

        public String getFromDate() {
            return fromDate;
        }

        public Long getLastUpdatedStamp() {
            return lastUpdatedStamp;
        }

        public Long getLastUpdatedTxStamp() {
            return lastUpdatedTxStamp;
        }

        public Object getParentId() {
            return parentId;
        }

        public Object getPercentComplete() {
            return percentComplete;
        }

        public Object getPredictDisposeDate() {
            return predictDisposeDate;
        }

        public Object getProcessInstanceId() {
            return processInstanceId;
        }

        public Object getRealDisposePartyId() {
            return realDisposePartyId;
        }

        public String getStartBy() {
            return startBy;
        }

        public Object getStartByName() {
            return startByName;
        }

        /**
         * Returns the raw status text; compare it with equals, since == tests identity and not
         * content.
         */
        public String getStatusId() {
            return statusId;
        }

        public Object getSuggestion() {
            return suggestion;
        }

        public Object getTaskGroupId() {
            return taskGroupId;
        }

        /**
         * No default is supplied, so this returns null until the setter or the field assigns a
         * value.
         */
        public String getTaskId() {
            return taskId;
        }

        public String getTaskName() {
            return taskName;
        }

        public String getTaskParam() {
            return taskParam;
        }

        public String getTaskTypeId() {
            return taskTypeId;
        }

        public String getTaskTypeName() {
            return taskTypeName;
        }

        public String getTaskUrl() {
            return taskUrl;
        }

        public Object getThruDate() {
            return thruDate;
        }

        public Object getThruDisposeDate() {
            return thruDisposeDate;
        }

        /**
         * Setters assign without validation or copying. Null is accepted, a later call replaces
         * the earlier value, and the caller's object stays shared with this bean.
         */
        public void setActRuTaskId(Object actRuTaskId) {
            this.actRuTaskId = actRuTaskId;
        }

        public void setBosentLegalPerson(String bosentLegalPerson) {
            this.bosentLegalPerson = bosentLegalPerson;
        }

        /**
         * Accepts null; unboxing the getter's result afterwards then throws NullPointerException.
         */
        public void setCreatedStamp(Long createdStamp) {
            this.createdStamp = createdStamp;
        }

        public void setCreatedTxStamp(Long createdTxStamp) {
            this.createdTxStamp = createdTxStamp;
        }

        public void setDescription(Object description) {
            this.description = description;
        }

        public void setDisposeParty(String disposeParty) {
            this.disposeParty = disposeParty;
        }

        public void setDisposePartyGroupId(Object disposePartyGroupId) {
            this.disposePartyGroupId = disposePartyGroupId;
        }

        public void setDisposePartyGroupName(Object disposePartyGroupName) {
            this.disposePartyGroupName = disposePartyGroupName;
        }

        public void setDisposePartyName(String disposePartyName) {
            this.disposePartyName = disposePartyName;
        }

        public void setDisposeTime(Object disposeTime) {
            this.disposeTime = disposeTime;
        }

        public void setDisposeTypeId(String disposeTypeId) {
            this.disposeTypeId = disposeTypeId;
        }

        public void setDisposeTypeName(String disposeTypeName) {
            this.disposeTypeName = disposeTypeName;
        }

        public void setEnternalId(Object enternalId) {
            this.enternalId = enternalId;
        }

        public void setFromDate(String fromDate) {
            this.fromDate = fromDate;
        }

        public void setLastUpdatedStamp(Long lastUpdatedStamp) {
            this.lastUpdatedStamp = lastUpdatedStamp;
        }

        public void setLastUpdatedTxStamp(Long lastUpdatedTxStamp) {
            this.lastUpdatedTxStamp = lastUpdatedTxStamp;
        }

        public void setParentId(Object parentId) {
            this.parentId = parentId;
        }

        public void setPercentComplete(Object percentComplete) {
            this.percentComplete = percentComplete;
        }

        public void setPredictDisposeDate(Object predictDisposeDate) {
            this.predictDisposeDate = predictDisposeDate;
        }

        public void setProcessInstanceId(Object processInstanceId) {
            this.processInstanceId = processInstanceId;
        }

        public void setRealDisposePartyId(Object realDisposePartyId) {
            this.realDisposePartyId = realDisposePartyId;
        }

        public void setStartBy(String startBy) {
            this.startBy = startBy;
        }

        public void setStartByName(Object startByName) {
            this.startByName = startByName;
        }

        public void setStatusId(String statusId) {
            this.statusId = statusId;
        }

        public void setSuggestion(Object suggestion) {
            this.suggestion = suggestion;
        }

        public void setTaskGroupId(Object taskGroupId) {
            this.taskGroupId = taskGroupId;
        }

        /**
         * No format, length or emptiness check is made on the id before it is stored.
         */
        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public void setTaskParam(String taskParam) {
            this.taskParam = taskParam;
        }

        public void setTaskTypeId(String taskTypeId) {
            this.taskTypeId = taskTypeId;
        }

        public void setTaskTypeName(String taskTypeName) {
            this.taskTypeName = taskTypeName;
        }

        public void setTaskUrl(String taskUrl) {
            this.taskUrl = taskUrl;
        }

        public void setThruDate(Object thruDate) {
            this.thruDate = thruDate;
        }

        public void setThruDisposeDate(Object thruDisposeDate) {
            this.thruDisposeDate = thruDisposeDate;
        }
    }
}
