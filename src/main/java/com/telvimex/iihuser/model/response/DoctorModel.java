/*
 * Response listing people. Each ResultListBean holds a person's id, name, group, photo and store,
 * plus one list of attribute entries and one list of position entries. It extends BaseModel raw,
 * so the header fields come from there and getData is untyped; the people themselves arrive in
 * resultList. All the beans are plain holders with public fields, getters and setters and no
 * checks, so lists and values stay null when unset.
 */
package com.telvimex.iihuser.model.response;

import java.util.List;

/**
 * 会诊人员信息
 */

public class DoctorModel extends BaseModel{
    /**
     * Null when unset rather than empty, so check for null before iterating.
     */
    public List<ResultListBean> resultList;

    public List<ResultListBean> getResultList() {
        return resultList;
    }

    public void setResultList(List<ResultListBean> resultList) {
        this.resultList = resultList;
    }

    /**
     * One person; attrList and positionList are independent and either may be null or empty.
     */
    public static class ResultListBean {
        public String partyId;
        public String firstName;
        public String groupName;
        public String userPhoto;
        public String storeName;
        /**
         * Each attribute is a separate name and value entry, so finding one means scanning the
         * list by attrName.
         */
        public List<AttrListBean> attrList;
        public List<PositionListBean> positionList;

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

        /**
         * Returns the list reference as held, so changes made through it affect this bean.
         */
        public List<PositionListBean> getPositionList() {
            return positionList;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getUserPhoto() {
            return userPhoto;
        }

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
         * Attribute entry with a description, a name, a value of any type, four boxed timestamps
         * and the owning partyId.
         */
        public static class AttrListBean {
            /**
             * attrDescription : 临床类别
             * attrName : type_client
             * attrValue : type_client
             * createdStamp : 1531273087000
             * createdTxStamp : 1531273087000
             * lastUpdatedStamp : 1531273087000
             * lastUpdatedTxStamp : 1531273087000
             * partyId : 10000
             */

            public String attrDescription;
            public String attrName;
            /**
             * Typed Object, so the runtime class depends on what was set; check with instanceof
             * before casting, or a ClassCastException follows.
             */
            public Object attrValue;
            /**
             * Boxed Long timestamps may be null, unlike the primitive longs in CityModel; unboxing
             * a null throws NullPointerException.
             */
            public Long createdStamp;
            public Long createdTxStamp;
            public Long lastUpdatedStamp;
            public Long lastUpdatedTxStamp;
            /**
             * Repeats the owner id also kept on ResultListBean.partyId; nothing here keeps the two
             * in step.
             */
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

            public Long getCreatedStamp() {
                return createdStamp;
            }

            public Long getCreatedTxStamp() {
                return createdTxStamp;
            }

            public Long getLastUpdatedStamp() {
                return lastUpdatedStamp;
            }

            public Long getLastUpdatedTxStamp() {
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

            public void setCreatedStamp(Long createdStamp) {
                this.createdStamp = createdStamp;
            }

            public void setCreatedTxStamp(Long createdTxStamp) {
                this.createdTxStamp = createdTxStamp;
            }

            public void setLastUpdatedStamp(Long lastUpdatedStamp) {
                this.lastUpdatedStamp = lastUpdatedStamp;
            }

            public void setLastUpdatedTxStamp(Long lastUpdatedTxStamp) {
                this.lastUpdatedTxStamp = lastUpdatedTxStamp;
            }

            public void setPartyId(String partyId) {
                this.partyId = partyId;
            }
        }

        /**
         * Position entry with a type id, a description, a start bound, an end bound and a
         * bosentLegalPerson value.
         */
        public static class PositionListBean {
            /**
             * description :
             * fromDate : 1531799429000
             * emplPositionTypeId : 02
             * bosentLegalPerson :
             * thruDate :
             */

            public String description;
            /**
             * The start is a boxed Long but thruDate is a String, so any range check needs
             * thruDate converted first.
             */
            public Long fromDate;
            /**
             * emplPositionTypeId is text, so a comparison must match its exact string, including
             * any leading zeros.
             */
            public String emplPositionTypeId;
            public String bosentLegalPerson;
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

            public Long getFromDate() {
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

            public void setFromDate(Long fromDate) {
                this.fromDate = fromDate;
            }

            public void setThruDate(String thruDate) {
                this.thruDate = thruDate;
            }
        }
    }
}
