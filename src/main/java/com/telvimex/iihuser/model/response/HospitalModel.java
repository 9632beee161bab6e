/*
 * Holds a list of stores and a response message, and each store entry supports display and
 * sorting. getStoreName falls back to another field, getShowDistance formats the distance, and
 * compareTo orders stores by distance so a list can be sorted nearest first. Store entries are
 * Serializable and reuse MainHospitalDetailModel.ListBean for their extension entries.
 */
package com.telvimex.iihuser.model.response;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

public class HospitalModel extends BaseModel<Object> {

    public List<ProductStoreListBean> productStoreList;
    public String responseMessage;

    public List<ProductStoreListBean> getProductStoreList() {
        return productStoreList;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setProductStoreList(List<ProductStoreListBean> productStoreList) {
        this.productStoreList = productStoreList;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    /**
     * Comparable by distance alone, so Collections.sort on productStoreList orders stores
     * ascending. Two stores at the same distance compare as 0 even when every other field differs.
     */
    public static class ProductStoreListBean implements Serializable, Comparable<ProductStoreListBean> {
        public String companyName;
        public String address;
        /**
         * Held as BigDecimal, but both compareTo and getShowDistance go through doubleValue, so
         * very precise values lose digits in those paths.
         */
        public BigDecimal distance;
        public String storeId;
        public String storeName;
        public String partyLatitudeTo;
        public String partyLongitudeTo;
        public String nickName;
        public String imgUrl;
        public List<StoreDoctorModel> doctorsList;
        public String roleTypeId;
        /**
         * Reuses MainHospitalDetailModel.ListBean, which is Serializable, so these extension
         * entries do not block serializing a store.
         */
        public List<MainHospitalDetailModel.ListBean> listStoreExtend;

        /**
         * Defaults to false; it is read through isCheck() and written through setCheck(), and no
         * other method here changes it.
         */
        public boolean isCheck;

        public String getCompanyName() {
            return companyName;
        }

        public String getAddress() {
            return address;
        }

        public BigDecimal getDistance() {
            return distance;
        }

        public String getStoreId() {
            return storeId;
        }

        /**
         * Falls back to the company name when no store name is set.
         */
        public String getStoreName() {
            // An empty string counts the same as null. If companyName is also null, the method
            // returns null.
            if (storeName == null || storeName.equals("")) {
                return companyName;
            } else {
                return storeName;
            }
        }

        public String getPartyLatitudeTo() {
            return partyLatitudeTo;
        }

        public String getPartyLongitudeTo() {
            return partyLongitudeTo;
        }

        public String getNickName() {
            return nickName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setDistance(BigDecimal distance) {
            this.distance = distance;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setPartyLatitudeTo(String partyLatitudeTo) {
            this.partyLatitudeTo = partyLatitudeTo;
        }

        public void setPartyLongitudeTo(String partyLongitudeTo) {
            this.partyLongitudeTo = partyLongitudeTo;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public List<StoreDoctorModel> getDoctorsList() {
            return doctorsList;
        }

        public void setDoctorsList(List<StoreDoctorModel> doctorsList) {
            this.doctorsList = doctorsList;
        }

        public String getRoleTypeId() {
            return roleTypeId;
        }

        public void setRoleTypeId(String roleTypeId) {
            this.roleTypeId = roleTypeId;
        }

        /**
         * Distance in meters shown as kilometers with two decimals.
         */
        public String getShowDistance() {
            if (distance == null) {
                return "0km";
            } else {
                // Example: a distance of 1500 becomes 1.5 and prints "1.50km". The default locale
                // sets the decimal mark, so some locales print "1,50km". The null branch returns
                // "0km" with no decimals.
                return String.format(Locale.getDefault(), "%.2f", distance.doubleValue() / 1000) + "km";
            }
        }

        public List<MainHospitalDetailModel.ListBean> getListStoreExtend() {
            return listStoreExtend;
        }

        public void setListStoreExtend(List<MainHospitalDetailModel.ListBean> listStoreExtend) {
            this.listStoreExtend = listStoreExtend;
        }

        @Override
        public int compareTo(ProductStoreListBean paramSelect) {
            // A null distance counts as 0, so stores without a distance sort first, level with
            // stores at 0. A null argument is also treated as distance 0 instead of throwing.
            double distance1 = distance == null ? 0 : distance.doubleValue();
            double distance2 = paramSelect == null || paramSelect.distance == null ? 0 : paramSelect.distance.doubleValue();
            // Negative when this store is nearer, positive when farther, 0 when equal.
            return Double.compare(distance1, distance2);
        }

    }
}
