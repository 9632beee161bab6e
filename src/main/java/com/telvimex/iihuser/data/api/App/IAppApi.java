package com.telvimex.iihuser.data.api.App;

import com.telvimex.iihuser.data.api.IApiCallbackListener;
import com.telvimex.iihuser.response.LabelResponse;
import com.telvimex.iihuser.response.ProductCategoryResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Only labelQuery and labelFilter fix the listener's type. Every other method takes a raw
 * IApiCallbackListener, so the entry type is unchecked and a wrong cast fails only when the entry
 * is used.
 */
public interface IAppApi {

    /**
     * The API_* paths are relative and carry no host or port. Which base URL they join is not
     * fixed here.
     */
    String API_HOME_DATA = "product/queryProductCatelog";//首页数据


    /**
     * orderWXPay, doWxPay and orderRefund all identify an order by the pair orderNum and
     * outTradeNo.
     */
    String API_ORDERWXPAY = "order/orderWXPay";//微信支付
    String API_ORDERREFUND = "order/orderRefund";//退款

    String API_UPDATEDEVICETOKEN = "storeFilter/updateDeviceToken";//更新设备token
    String API_DOCTORS = "storeFilter/queryHospDoc";//根据ID机构查询医生接口
    /**
     * These three share the "ecom-product/callServiceByJson/" prefix. The storeFilter paths use a
     * different prefix.
     */
    String API_QUERYRELSTORE = "ecom-product/callServiceByJson/queryRelStore";//查询关联机构id和名称
    String API_QUERYPRODUCTBYCATEGORY = "ecom-product/callServiceByJson/queryProductByCategory";//根据类别获取商品信息
    String API_QUERYPRODCATALOGTREEFORSTORE = "ecom-product/callServiceByJson/queryProdCatalogTreeForStore";//获取自定义分类
    /**
     * This also ends in queryRelStore, but it sits under storeFilter and is a separate path from
     * API_QUERYRELSTORE. The two are not interchangeable.
     */
    String API_QUERYRELHOSPITAL = "storeFilter/queryRelStore";//查询用户关联医院名称和id
    String API_PUSH = "EhrUmeng/beingPushed";//友盟消息推送
    String API_VERSION = "ehr/appVersionGetInfo";//版本更新接口
    String API_LABELFILTER = "product/labelFilter";//标签下商品
    /**
     * labelQuery is overloaded. One form takes a single prepared data string, the other takes
     * storeId, labelName and labelType separately. Both deliver LabelResponse.
     */
    String API_LABELQUERY = "product/labelQuery";//标签新增datalist
    String API_LABELLOOKUP = "product/labelLookUp";//标签查询
    /**
     * OCR, face match and profile update live under BosentOrganizational2. faceMatchController
     * takes the image as a String, so bytes must be turned into text before the call.
     */
    String API_OCRIDCARD = "BosentOrganizational2/ksOCRService";//身份证识别
    String API_FACEMATCHCONTROLLER = "BosentOrganizational2/faceMatchController";//头像识别
    String API_UPDATEPERSONINFO = "BosentOrganizational2/updatePersonInfo";//更新用户信息
    /**
     * This is the only path with a leading "/". The base URLs in ApiConstants end with "/", so
     * plain concatenation would give "//ehr-file-service".
     */
    String API_UPLOADS = "/ehr-file-service/file/uploads";//上传头像
    String API_QUERYREQUIREMENTORDERLIST = "order/queryRequirementOrderList";//查询订单
    String API_REQUIREMENTORDERPROCESS = "order/requirementOrderProcess";
    String API_QRYPARTYROLENOTMEMBER = "BosentOrganizational2/qryPartyRoleNotMember";//查询未验证身份
    /**
     * Login, password change and first login use BosentOrganizational without the 2. The role,
     * verify and info calls use BosentOrganizational2, and the two prefixes differ.
     */
    String API_USERLOGINSERVICE = "BosentOrganizational/userLoginService";//用户登录
    String API_PARTYCHOOSEROLE = "BosentOrganizational2/partyChooseRole";//角色选择
    String API_PERSONVERIFY = "BosentOrganizational2/personVerify";//身份验证
    String API_CHECKUSERONCHANGEPASSWORD = "BosentOrganizational/checkUserOnChangePassword";//修改密码
    String API_FIRSTLANDING = "BosentOrganizational/firstLanding";//首次登录
    String API_RTC_SIGNATURE = "aliyun/getSignature";//获取rtc token
    /**
     * The path ends in getUserLoginInfo2 while the constant name has no 2.
     */
    String API_GETUSERLOGININFO = "BosentOrganizational2/getUserLoginInfo2";//获取用户信息
    String API_SENTSMS ="EhrExternal/sentSms";//获取短信验证码
    String API_ISFACE = "homePage/isFace";//是否人脸识别

    /**
     * 用户登录
     *
     * @param mobile
     * @param password
     */
    void userLoginService(String mobile, String password, String deviceToken, String loginPoint, IApiCallbackListener listener);

    /**
     * 角色选择
     *
     * @param userId
     * @param userTokenId
     * @param defaultRole
     * @param listener
     */
    void partyChooseRole(String userId, String userTokenId, String defaultRole, IApiCallbackListener listener);

    /**
     * 身份验证
     *
     * @param userId
     * @param userTokenId
     * @param personInfo
     * @param listener
     */
    void personVerify(String userId, String userTokenId, String personInfo, String certificationType, IApiCallbackListener listener);

    /**
     * 修改密码
     *
     * @param userId
     * @param userTokenId
     * @param VerifyCode
     * @param newPassWord
     */
    void checkUserOnChangePassword(String userId, String userTokenId, String VerifyCode, String newPassWord, IApiCallbackListener listener);

    /**
     * 首次登录
     *
     * @param userId
     * @param userTokenId
     * @param listener
     */
    void firstLanding(String userId, String userTokenId, IApiCallbackListener listener);

    /**
     * 获取rtc token
     *
     * @param userId
     * @param userTokenId
     * @param channelId
     * @param roClient
     * @param listener
     */
    void doGetRtcSignature(String userId, String userTokenId, String channelId, String roClient, IApiCallbackListener listener);

    /**
     * 获取用户信息
     *
     * @param userId
     * @param userTokenId
     * @param visitPoint
     * @param listener
     */
    void getUserLoginInfo(String userId, String userTokenId, String visitPoint, String versionCodeMin, IApiCallbackListener listener);

    /**
     * 获取短信
     *
     * @param listener
     */
    void sentSms(String mobile, String operateType, IApiCallbackListener listener);

    /**
     * 获取是否需要人脸识别
     *
     * @param userId
     * @param listener
     */
    void isFace(String userId, IApiCallbackListener listener);

    /**
     * @param data
     * @param relStoreId
     * @param listener
     */
    void uploads(File data, String relStoreId, IApiCallbackListener listener);

    /**
     * 标签
     *
     * @param data
     * @param listener
     */
    void labelQuery(String data, IApiCallbackListener<LabelResponse> listener);

    /**
     * 标签搜索
     *
     * @param storeId
     * @param labelName
     * @param labelType
     * @param listener
     */
    void labelQuery(String storeId, String labelName, String labelType, IApiCallbackListener<LabelResponse> listener);

    /**
     *
     * @param storeId
     * @param labelName
     * @param labelId
     * @param accountId
     * @param customerId
     * @param orderBy
     * @param pageNo
     * @param pageSize
     * @param labelType
     * @param listener
     */
    void labelFilter(String storeId, String labelName, String labelId, String accountId, String customerId, List<String> orderBy, String pageNo, String pageSize, String labelType, IApiCallbackListener<ProductCategoryResponse> listener);

    /**
     * 标签查询
     * @param keyword
     * @param labelType
     * @param listener
     */
    void labelLookUp(String keyword,String labelType, IApiCallbackListener listener);

    /**
     * @param imagesByte
     * @param direction
     * @param colleagueId
     * @param params
     * @param userId
     * @param listener
     */
    void faceMatchController(String imagesByte, String direction, String colleagueId, String params, String userId, IApiCallbackListener listener);

    /**
     * 根据ID机构查询医生接口
     *
     * @param listener
     * @param ids
     */
    void doGetDoctors(String ids, String accountName, ArrayList<String> preOrders, String productType, IApiCallbackListener listener);

    /**
     * 微信支付
     *
     * @param orderNum
     * @param outTradeNo
     * @param listener
     */
    void doWxPay(String orderNum, String outTradeNo, IApiCallbackListener listener);


    /**
     * 从本地获取数据
     *
     * @param listener
     */
    void getHomeData(String url, String cache, IApiCallbackListener listener);

    /**
     * 查询关联机构id和名称
     *
     * @param listener
     */
    void queryRelStore(String keyword, String name, IApiCallbackListener listener);

    /**
     * 根据类别获取商品信息
     *
     * @param listener
     */
    void getCateProduct(String url, String keyword, String catelogId, String prodCatelogId, IApiCallbackListener listener);

    /**
     * 获取自定义分类
     *
     * @param listener
     * @param storeId
     * @param catelogId
     */
    void queryProdCatalogTreeForStore(String storeId, String catelogId, IApiCallbackListener listener);

    /**
     * 查询用户关联医院名称和id
     *
     * @param listener
     * @param keyword
     * @param path
     */
    void queryRelHospital(String keyword, String path, IApiCallbackListener listener);

    /**
     * 微信支付：调用微信支付sdk前的调用接口
     *
     * @param orderNum
     * @param outTradeNo
     * @param prodName
     * @param priceTotal
     * @param trader_type
     * @param openId
     * @param payType
     * @param listener
     */
    void orderWXPay(String orderNum, String outTradeNo, String prodName, String priceTotal, String trader_type, String openId, String payType, IApiCallbackListener listener);

    /**
     * This takes the same orderNum and outTradeNo pair as the payment calls, in the same order.
     */
    void orderRefund(String orderNum, String outTradeNo, IApiCallbackListener listener);

    /**
     * 查询未验证身份
     *
     * @param userId
     * @param userTokenId
     * @param listener
     */
    void qryPartyRoleNotMember(String userId, String userTokenId, IApiCallbackListener listener);

    /**
     * 更新设备token
     *
     * @param userId
     * @param deviceToken
     * @param listener
     */
    void updateDeviceToken(String userId, String deviceToken, IApiCallbackListener listener);

    /**
     * 获取版本
     *
     * @param appId
     * @param listener
     */
    void getVersion(String appId, IApiCallbackListener listener);


    /**
     * @param status
     * @param processName
     * @param keyword
     * @param btnAction
     * @param processNameLV
     * @param listener
     */
    void queryRequirementOrderList(String status, String processName, String keyword, String btnAction, String processNameLV, IApiCallbackListener listener);

    /**
     * The parameter order differs from queryRequirementOrderList. There processName is second and
     * btnAction fourth; here label is second and processName fourth. Arguments cannot be copied
     * across by position.
     */
    void queryRequirementOrderList2(String status, String label, String keyword, String processName, String processNameLV, String processNameKJ, IApiCallbackListener listener);

    /**
     * @param orderNumber
     * @param action
     * @param payWay
     * @param listener
     */
    void requirementOrderProcess(String orderNumber, String action, String payWay,String type, String orderId, String productCount, String payCount, String userId, IApiCallbackListener listener);

    /**
     * @param oldUserName
     * @param probablyTokenId
     * @param userPhoneNo
     * @param account
     * @param btnAction
     * @param certificationType
     * @param userName
     * @param gender
     * @param birthday
     * @param idCard
     * @param address
     * @param email
     * @param listener
     */
    void updatePersonInfo(String oldUserName, String probablyTokenId, String userPhoneNo, String account, String btnAction, String certificationType, String userName, String gender, String birthday, String idCard, String address, String email, IApiCallbackListener listener);

    /**
     * @param http
     * @param btnAction
     * @param userTokenId
     * @param listener
     */
    void updatePersonImage(String http, String btnAction, String userTokenId, IApiCallbackListener listener);


    /**
     *
     * @param id
     * @param system
     * @param tittle
     * @param map
     * @param msg
     * @param listener
     */
    void sendPushMessage(String id, String system, String tittle, HashMap<String, String> map, String msg, String mode, String orderNumber, String receiverId, String appTypeId, IApiCallbackListener listener);

    /**
     * @param id
     * @param system
     * @param content
     * @param tittle
     * @param mode
     * @param input
     * @param name
     * @param customerRole
     * @param businessType
     * @param orderAmount
     * @param enterAmount
     * @param salesmanName
     * @param productName
     * @param listener
     */
    void beingPushed(String id, String system, String content, String tittle, String mode, String input, String name, String customerRole, String businessType, String orderAmount, String enterAmount, String salesmanName, String productName, IApiCallbackListener listener);

    /**
     *
     * @param keyword
     * @param orRelationStoreId
     * @param storeId
     * @param prodCatelogId
     * @param listener
     */
    void queryProductByCategory(String keyword,String orRelationStoreId, String storeId, String prodCatelogId, IApiCallbackListener listener);

}
