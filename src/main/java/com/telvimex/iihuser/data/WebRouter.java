/*
 * Holds route strings for the app's web pages. Most are bare page names, two carry a
 * fromSource=APP query, and two are complete https addresses.
 */
package com.telvimex.iihuser.data;

public class WebRouter {

    public static final String REGISTER_CLAUSE = "registerClause";//注册协议文档
    public static final String SIDEBAR_PROTOCOL = "sidebarProtocol";//用户协议与隐私政策
    /**
     * Full address rather than a page name, unlike the other route constants.
     */
    public static final String FIRST_LOGIN = "https://www.healthportal.example/registerClause.html";//首次登录协议
    public static final String REGISTER_PROTOCOL = "https://www.healthportal.example/registerProtocol.html";//用户协议与隐私政策


    public static final String MYT = "famousMedicalHall";//名医堂
    /**
     * Already contains a query string, so any further parameter must be joined with '&' rather
     * than '?'.
     */
    public static final String CHANGE_HOSPITAL = "changeHospital?fromSource=APP"; //选择点院
    public static final String HOSPITAL_HOME = "institution?fromSource=APP"; //院所切换后首页
    public static final String MSG = "mesRemind";//消息
    public static final String CARD_DETAIL = "productPromoCardDetail";// 卡详情
    public static final String DOCTOR_DETAIL = "doctorDetail";//医生详情
    public static final String ORDER_DETAIL = "orderDetail";//订单详情
    public static final String PRODUCT_DETAIL = "productDetailNew";//商品详情
    public static final String AFFIRM_ORDER = "affirmOrderNew";//确认订单
    public static final String VIDEO_ORDER_DETAIL = "videoOrderDetail";//视频订单详情

}
