/*
 * Holds a summary response made of four counters kept as Strings and a list of TopListBean
 * entries. Each entry has a party id, name, phone and its own count. All accessors read or write
 * the fields directly.
 */
package com.telvimex.iihuser.model.response;

import java.util.List;

public class ShareListModel extends BaseModel {

    /**
     * The counters are text, so numeric use needs Integer.parseInt, which throws
     * NumberFormatException on null or non-digits. Comparing them as text orders "10" before "9".
     */
    public String count;
    public String sonListCount;
    public String currentAddUser;
    public String currentAddOrder;
    /**
     * Order is whatever was stored; nothing here sorts or limits the list, and it may be null.
     */
    public List<TopListBean> topList;
    public String getCount() {
        return count;
    }

    public String getCurrentAddOrder() {
        return currentAddOrder;
    }

    public String getCurrentAddUser() {
        return currentAddUser;
    }

    public String getSonListCount() {
        return sonListCount;
    }

    public List<TopListBean> getTopList() {
        return topList;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCurrentAddOrder(String currentAddOrder) {
        this.currentAddOrder = currentAddOrder;
    }

    public void setCurrentAddUser(String currentAddUser) {
        this.currentAddUser = currentAddUser;
    }

    public void setSonListCount(String sonListCount) {
        this.sonListCount = sonListCount;
    }

    public void setTopList(List<TopListBean> topList) {
        this.topList = topList;
    }

    public static class TopListBean {

        public String partyId;
        public String firstName;
        public String mobilePhone;
        /**
         * Same text rule as the top-level counters: parse before any numeric comparison.
         */
        public String topCount;

        public String getFirstName() {
            return firstName;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getPartyId() {
            return partyId;
        }

        public String getTopCount() {
            return topCount;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public void setPartyId(String partyId) {
            this.partyId = partyId;
        }

        public void setTopCount(String topCount) {
            this.topCount = topCount;
        }
    }
}
