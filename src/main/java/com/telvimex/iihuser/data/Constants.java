/*
 * Shared constants: integer codes, string keys and type codes, and inside API the full endpoint
 * addresses, each built once when the class initializes by joining a server base with a path.
 * API() returns only the first base plus the path, so the other two arguments have no effect and
 * changing a target means editing the first one.
 */
package com.telvimex.iihuser.data;

/**
 * 存放全局使用的静态字段
 * 
 */
public class Constants {
    public static final int TOONGOING = 100;
    public static final int TOCOMPLETE = 101;
    public static final int TOGETORDER = 102;
    public static final int TOTASK = 103;

    public static final int BAIDUFACERESULT = 20001;
    public static final String ALFL = "_ALFL";


    public static final String CITY_CODE = "CITY_CODE";


    /**
     * DOCTOR_SIGN_LIST's value is not its own field name, unlike DOCTOR_SIGN above it.
     */
    public static final String DOCTOR_SIGN = "DOCTOR_SIGN";
    public static final String ROLE_MEMBER = "MEMBER";
    /**
     * Role and order type codes are digit strings, so they match only string values compared with
     * equals, not int values.
     */
    public static final String ROLE_TYPE_DOCTOR = "60003";
    public static final String SMART_DOCTOR_TYPE = "10086";
    /**
     * Not final, unlike its neighbours, so any code can reassign it at runtime and later readers
     * see the new value.
     */
    public static String CALL_NUMBER = "073100000000";
    public static final String VIDEO_ORDER_TYPE = "10087";
    public static final String DATE_ORDER_TYPE = "10088";
    public static final String DOCTOR_SIGN_LIST = "DOCTOR_SIGN_PARTMENT_TEXT";
    public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /**
     * CITY_NAME and CITY_CODE are key strings equal to their own field names.
     */
    public static final String CITY_NAME="CITY_NAME";
    public static final String Y="Y";

    /**
     * All fields here are static finals computed by API() while this nested class initializes.
     */
    public static class API{

        // 拼接正式环境地址与接口路径，sit 与 dev 地址未使用
        public static String API(String path,String release,String sit,String dev){
            // E.g. API("order/listOrder", releaseBase, sitBase, "") gives releaseBase +
            // "order/listOrder"; release has to end with a slash because none is inserted.
            return release + path;
        }

        /**
         * An empty dev argument causes no problem since only release is read.
         */
        public static final String ORDER_LIST = API("order/queryRequirementOrderList", "https://www.service.example:19080/", "https://sit.service.example:19080/","");
        /**
         * The dev base here is not empty, but it is ignored all the same.
         */
        public static final String HOSPITAL_LIST =API("storeFilter/queryRelStore","https://www.service.example:19081/","https://sit.service.example:19081/","http://203.0.113.64:9081/");
        public static final String HOME_DATA = API("product/queryProductCatelog","https://www.service.example:19089/","https://sit.service.example:19089/","");
        public static final String HOME_HOSPITAL_DETAIL = API("product/findProductStoreExtendInfo","https://www.service.example:19089/","https://sit.service.example:19089/","");
        public static final String HOME_DATA_2 = API("product/stratifyQueryCategory","https://www.service.example:19089/","https://sit.service.example:19089/","");
        /**
         * The path carries its own service segment before the operation name and is appended
         * exactly as given.
         */
        public static final String PRODUCT_LIST_BY_CATE = API("ecom-product/callServiceByJson/queryProductByCategory","https://www.service.example:18199/","https://sit.service.example:18199/","");
        public static final String NEAR_PRODUCT = API("product/queryProductByCategory","https://www.service.example:19089/","https://sit.service.example:19089/","");
        public static final String LABEL_LIST = API("product/labelQuery","https://www.service.example:19089/","https://sit.service.example:19089/","");
        public static final String LABEL_PRODUCT_LIST = API("product/labelFilter","https://www.service.example:19089/","https://sit.service.example:19089/","");
        public static final String HOME_ORDER = API("order/listOrder","https://www.service.example:19080/","https://sit.service.example:19080/","");
        public static final String COUPON_LIST = API("coupon/queryCouponList","https://www.service.example:19089/","https://sit.service.example:19089/","");
        public static final String COUPON_LIST_UNGETED = API("coupon/queryCanReceiveCouponList","https://www.service.example:19089/","https://sit.service.example:19089/","");
        public static final String RECEIVE_COUPON = API("coupon/receiveCoupon","https://www.service.example:19089/","https://sit.service.example:19089/","");
        public static final String QUERY_PARTY_ACCOUNT = API("finaccount/queryPartyAccount","https://www.service.example:19003/","https://sit.service.example:19003/","");
        public static final String CITY_LIST = API("locateDistricts/districts","https://www.service.example:19081/","https://sit.service.example:19081/","");
        public static final String SEARCH_LABEL = API("product/searchLabelQuery", "https://www.service.example:19089/","https://sit.service.example:19089/","");
        public static final String VIDEO_ORDER = API("order/isVideoCall", "https://www.service.example:19080/","https://sit.service.example:19080/","");
        public static final String FIND_DOCTORS = API("storeFilter/findDoctors", "https://www.service.example:19081/","https://sit.service.example:19081/","");
        public static final String ORDER_PROCESS = API("order/requirementOrderProcess","https://www.service.example:19080/","https://sit.service.example:19080/","");
        public static final String GET_HOME_PHONE = API("homePage/getHomePhone","https://www.service.example:19081/","https://sit.service.example:19081/","");
        public static final String ACCOUNT_SHOPPING_CART = API("shoppingCart/accountShoppingCart","https://www.service.example:19089/","https://sit.service.example:19089/","");
       
        /**
         * Here too the service segment belongs to path, not to release.
         */
        public static final String SHARE_LIST = API("http-service-engine/callServiceByJson/queryEventRegistInfo","https://www.service.example:16199/","https://sit.service.example:16199/","");
        public static final String TASK_LIST = API("BosentEhrWorkflow/findTaskList","https://www.service.example:19004/","https://sit.service.example:19004/","");

        public static final String IM_CREATE_USER = API("IM/createUser","https://www.service.example:19010/","https://sit.service.example:19010/","");

        public static final String LIST_HOSPITAL = API("storeFilter/listHospital","https://www.service.example:19081/","https://sit.service.example:19081/","");


    }
}
