/*
 * Holds one doctor's record: name, group, party id, store name and photo as plain strings, plus
 * two lists of nested rows, one of attribute entries and one of position entries. Every getter and
 * setter reads or writes its public field directly, with no checks, copying or defaults, so any
 * field may be null until it is set. The class and both nested row types implement Serializable,
 * so a whole record and its lists can go through Java object serialization when the list
 * implementations and the attribute values allow it.
 */
package com.telvimex.iihuser.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * 医生信息和坐诊医院
 */

public class StoreDoctorModel implements Serializable {

    public String                 firstName;
    public String                 groupName;

    public String                 partyId;
    public String                 storeName;
    public String                 userPhoto;
    /**
     * Both list fields start as null, not empty, so callers must check for null before iterating
     * attrList or positionList.
     */
    public List<AttrListBean>     attrList;

    public List<PositionListBean> positionList;

    /**
     * Returns the stored list itself, so adding or removing entries through the result changes
     * this model.
     */
    public List<AttrListBean> getAttrList() {
        return attrList;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getPartyId() {
        return partyId;
    }

    public List<PositionListBean> getPositionList() {
        return positionList;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through this model.
     */
    public void setAttrList(List<AttrListBean> attrList) {
        this.attrList = attrList;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public void setPositionList(List<PositionListBean> positionList) {
        this.positionList = positionList;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    /**
     * One attribute row tied to a party by its own partyId, which is a separate field from the
     * outer model's partyId; nothing here keeps the two equal.
     */
    public static class AttrListBean implements Serializable {

        public String attrDescription;
        public String attrName;
        /**
         * Declared as Object, so it can hold any type; Java serialization of the enclosing model
         * fails with NotSerializableException if the object held here does not implement
         * Serializable.
         */
        public Object attrValue;
        /**
         * The four stamp fields are primitive long, so an unset stamp reads as 0 rather than null.
         */
        public long   createdStamp;
        public long   createdTxStamp;
        public long   lastUpdatedStamp;
        public long   lastUpdatedTxStamp;
        public String partyId;

        public String getAttrDescription() {
            return attrDescription;
        }

        public String getAttrName() {
            return attrName;
        }

        public Object getAttrValue() {
            return attrValue;
        }

        public long getCreatedStamp() {
            return createdStamp;
        }

        public long getCreatedTxStamp() {
            return createdTxStamp;
        }

        public long getLastUpdatedStamp() {
            return lastUpdatedStamp;
        }

        public long getLastUpdatedTxStamp() {
            return lastUpdatedTxStamp;
        }

        public String getPartyId() {
            return partyId;
        }

        public void setAttrDescription(String attrDescription) {
            this.attrDescription = attrDescription;
        }

        public void setAttrName(String attrName) {
            this.attrName = attrName;
        }

        public void setAttrValue(Object attrValue) {
            this.attrValue = attrValue;
        }

        public void setCreatedStamp(long createdStamp) {
            this.createdStamp = createdStamp;
        }

        public void setCreatedTxStamp(long createdTxStamp) {
            this.createdTxStamp = createdTxStamp;
        }

        public void setLastUpdatedStamp(long lastUpdatedStamp) {
            this.lastUpdatedStamp = lastUpdatedStamp;
        }

        public void setLastUpdatedTxStamp(long lastUpdatedTxStamp) {
            this.lastUpdatedTxStamp = lastUpdatedTxStamp;
        }

        public void setPartyId(String partyId) {
            this.partyId = partyId;
        }
    }

    /**
     * One position row whose time range uses mixed types: fromDate is a long and thruDate is a
     * string.
     */
    public static class PositionListBean implements Serializable {

        public String bosentLegalPerson;
        public String description;
        public String emplPositionTypeId;
        /**
         * Primitive long, so a missing start reads as 0, which cannot be told apart from an
         * explicit 0; thruDate, being a String, reads as null when missing.
         */
        public long   fromDate;
        public String thruDate;

        public String getBosentLegalPerson() {
            return bosentLegalPerson;
        }

        public String getDescription() {
            return description;
        }

        public String getEmplPositionTypeId() {
            return emplPositionTypeId;
        }

        public long getFromDate() {
            return fromDate;
        }

        public String getThruDate() {
            return thruDate;
        }

        public void setBosentLegalPerson(String bosentLegalPerson) {
            this.bosentLegalPerson = bosentLegalPerson;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setEmplPositionTypeId(String emplPositionTypeId) {
            this.emplPositionTypeId = emplPositionTypeId;
        }

        public void setFromDate(long fromDate) {
            this.fromDate = fromDate;
        }

        public void setThruDate(String thruDate) {
            this.thruDate = thruDate;
        }
    }
}
