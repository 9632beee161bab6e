/*
 * Builds and sends the app's server requests. Most methods copy their arguments into a request
 * model, or into a map, and add a few fixed values. They then turn it into indented JSON with
 * fastjson, capture the reply class as a Gson TypeToken Type, and pass the path, body, Type,
 * request tag and listener to a static postJsonHandle method on HttpEngine; the method chosen
 * decides which service receives the path. No method waits for the reply or reads it, so results
 * reach the caller only through the IApiCallbackListener. The request methods use the tag passed
 * to each call, not the tag stored by the constructor.
 */
package com.telvimex.iihuser.data.api.App;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.telvimex.iihuser.HospitalApplication;
import com.telvimex.iihuser.data.HttpEngine;
import com.telvimex.iihuser.data.api.IApiCallbackListener;
import com.telvimex.iihuser.data.api.model.DoctorsModel;
import com.telvimex.iihuser.data.api.model.FaceMatch;
import com.telvimex.iihuser.data.api.model.FirstLanding;
import com.telvimex.iihuser.data.api.model.HomeCateProductModel;
import com.telvimex.iihuser.data.api.model.HomeModel;
import com.telvimex.iihuser.data.api.model.Hospital;
import com.telvimex.iihuser.data.api.model.LabelQuery;
import com.telvimex.iihuser.data.api.model.Order;
import com.telvimex.iihuser.data.api.model.OrderRefund;
import com.telvimex.iihuser.data.api.model.OrderTransfer;
import com.telvimex.iihuser.data.api.model.Password;
import com.telvimex.iihuser.data.api.model.PersonVerify;
import com.telvimex.iihuser.data.api.model.ProductCategory;
import com.telvimex.iihuser.data.api.model.PushData;
import com.telvimex.iihuser.data.api.model.QueryCatalog;
import com.telvimex.iihuser.data.api.model.Role;
import com.telvimex.iihuser.data.api.model.SearchLabel;
import com.telvimex.iihuser.data.api.model.SendPushModel;
import com.telvimex.iihuser.data.api.model.SentSms;
import com.telvimex.iihuser.data.api.model.UmengDeviceToken;
import com.telvimex.iihuser.data.api.model.UpdatePerson;
import com.telvimex.iihuser.data.api.model.User;
import com.telvimex.iihuser.data.api.model.UserImage;
import com.telvimex.iihuser.data.api.model.UserInfo;
import com.telvimex.iihuser.data.api.model.Version;
import com.telvimex.iihuser.data.api.model.WxOrderPay;
import com.telvimex.iihuser.data.api.model.WxPayRequest;
import com.telvimex.iihuser.model.response.HospitalModel;
import com.telvimex.iihuser.response.CatalogResponse;
import com.telvimex.iihuser.response.DoctorsResponse;
import com.telvimex.iihuser.response.FaceMatchResponse;
import com.telvimex.iihuser.response.FileResponse;
import com.telvimex.iihuser.response.FirstLandingResponse;
import com.telvimex.iihuser.response.HomeResponse;
import com.telvimex.iihuser.response.HospitalResponse;
import com.telvimex.iihuser.response.HospitalTypeResponse;
import com.telvimex.iihuser.response.IsFaceResponse;
import com.telvimex.iihuser.response.LabelResponse;
import com.telvimex.iihuser.response.NewLabelResponse;
import com.telvimex.iihuser.response.OrderResponse;
import com.telvimex.iihuser.response.OrderTransferResponse;
import com.telvimex.iihuser.response.OrderWxPayResponse;
import com.telvimex.iihuser.response.PersonVerifyResponse;
import com.telvimex.iihuser.response.ProductCategoryResponse;
import com.telvimex.iihuser.response.PushResponce;
import com.telvimex.iihuser.response.QryRoleResponse;
import com.telvimex.iihuser.response.ResultResponse;
import com.telvimex.iihuser.response.RoleResponse;
import com.telvimex.iihuser.response.SearchLabelResponse;
import com.telvimex.iihuser.response.UserInfoResponse;
import com.telvimex.iihuser.response.VersionResponse;
import com.telvimex.iihuser.response.WxPayResp;
import com.telvimex.rtc.model.RtcSignReqModel;
import com.telvimex.rtc.model.SignatureModel;
import com.google.gson.reflect.TypeToken;
import com.umeng.message.PushAgent;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements IAppApi. Every method returns as soon as it has queued the request, and the outcome
 * arrives later through the listener passed in.
 */
public class IAppApiIpml implements IAppApi {

    /**
     * Set once in the no-argument constructor, so every instance holds the shared HttpEngine
     * instance, whichever constructor built it.
     */
    public HttpEngine mHttpEngine;
    /**
     * Kept from the one-argument constructor and null otherwise. The request methods take their
     * own tag argument and send that one instead.
     */
    public String requsetTag;

    public IAppApiIpml (String requsetTag) {
        // Delegates to the no-argument constructor first, so the engine field is filled before the
        // tag is stored.
        this();
        this.requsetTag = requsetTag;
    }

    public IAppApiIpml () {
        mHttpEngine = HttpEngine.getInstance();
    }

    @Override
    public void doGetRtcSignature(String token, String uid,String workspaceId,String requsetTag2, IApiCallbackListener listener) {
        // Signing request for a user. The uid comes from the argument, while the workspace value
        // is the fixed "default" rather than the workspaceId argument; token is not added to the
        // body.
        RtcSignReqModel mRtcSignReqModel = new RtcSignReqModel();
        mRtcSignReqModel.setType("user");
        mRtcSignReqModel.setUid(uid);
        mRtcSignReqModel.setWorkspaceId("default");
        final String content = JSON.toJSONString(mRtcSignReqModel, true);
        // The anonymous TypeToken subclass keeps the full reply type at runtime. HttpEngine
        // receives it as the class to read the reply into, here SignatureModel.
        Type signatureModel = new TypeToken<SignatureModel>() {
        }.getType();
        HttpEngine.postJsonHandle9010("aliyun/getSignature",content, signatureModel,requsetTag2, listener);
    }

    @Override
    public void sendPushMessage(String phoneNumber, String source, String messageContent, HashMap<String, String> data, String displayType,String deviceTokenByUm, String type, String partyId, String requsetTag2, IApiCallbackListener listener) {
        SendPushModel mSendPushModel = new SendPushModel();
        SendPushModel.BusinessBean mBusinessBean = new SendPushModel.BusinessBean();
        // The source sent is always "merchants"; the source argument does not reach the body.
        mSendPushModel.setSource("merchants");
        mSendPushModel.setMessageContent(messageContent);
        // The data map is serialized to its own JSON string, so the body carries it as a quoted
        // string field. For example, {a=1} becomes "data":"{\"a\":\"1\"}" and not a nested object.
        mBusinessBean.setData(JSON.toJSONString(data));
        mBusinessBean.setDeviceTokenByUm(deviceTokenByUm);
        mBusinessBean.setType(type);
        // Exactly one recipient key is set. An empty or null partyId routes by phone number; any
        // non-empty partyId wins, and the phone number is then dropped.
        if(TextUtils.isEmpty(partyId)){
            mBusinessBean.setPhoneNumber(phoneNumber);
        }else{
            mBusinessBean.setPartyId(partyId);
        }
        mBusinessBean.setDisplayType(displayType);
        mSendPushModel.setBusinessContent(mBusinessBean);
        // 消息推送到应用内
        if("message".equals(displayType)){
            // This runs after the bean has been attached to mSendPushModel, and it still takes
            // effect because the model holds the same bean object and serialization happens only
            // on the next line. Only the exact displayType "message" sets the flag.
            mBusinessBean.setContentAvailable("1");
        }
        final String content = JSON.toJSONString(mSendPushModel, true);
        Type pushResponce = new TypeToken<PushResponce>() {
        }.getType();
        HttpEngine.postJsonHandle9010("EhrUmeng/beingPushed",content, pushResponce,requsetTag2, listener);
    }

    @Override
    public void beingPushed(String source, String messageContent,String deviceTokenByUm,String type,String displayType,String data, String phoneNumber, String partyId, String userLoginId,
                            String afterOpen, String activity, String url, String requsetTag2, IApiCallbackListener listener) {
        // Unlike sendPushMessage, this sends every argument unchanged, source included, and puts
        // the business fields in a plain map under fixed key names. The key spelling must match
        // what the push endpoint expects.
        PushData mPushData= new PushData();
        mPushData.setSource(source);
        mPushData.setMessageContent(messageContent);
        Map<String,String> businessContent=new HashMap<>();
        businessContent.put("deviceTokenByUm",deviceTokenByUm);
        businessContent.put("type",type);
        businessContent.put("displayType",displayType);
        businessContent.put("data",data);
        businessContent.put("phoneNumber",phoneNumber);
        businessContent.put("partyId",partyId);
        businessContent.put("userLoginId",userLoginId);
        businessContent.put("afterOpen",afterOpen);
        businessContent.put("activity",activity);
        businessContent.put("url",url);
        mPushData.setBusinessContent(businessContent);
        final String content = JSON.toJSONString(mPushData, true);
        Type roleResponse = new TypeToken<RoleResponse>() {
        }.getType();
        // Posts to the same path as sendPushMessage but reads the reply as a RoleResponse instead
        // of a PushResponce.
        HttpEngine.postJsonHandle9010("EhrUmeng/beingPushed",content, roleResponse,requsetTag2, listener);
    }

    @Override
    public void updateDeviceToken(String userLoginId, String requsetTag2, IApiCallbackListener listener) {
        UmengDeviceToken mUmengDeviceToken = new UmengDeviceToken();
        mUmengDeviceToken.setUserLoginId(userLoginId);
        // The registration id is read from the push SDK at call time. If registration has not
        // finished yet, whatever the SDK returns then is what gets sent.
        mUmengDeviceToken.setDeviceTokenByUm(PushAgent.getInstance(HospitalApplication.instance()).getRegistrationId());
        mUmengDeviceToken.setDeviceType("android");
        final String content = JSON.toJSONString(mUmengDeviceToken, true);
        Type roleResponse = new TypeToken<RoleResponse>() {
        }.getType();
        HttpEngine.postJsonHandle9081("storeFilter/updateDeviceToken",content, roleResponse,requsetTag2, listener);
    }

    @Override
    public void userLoginService(String phoneNumber, String captcha, String password,String requsetTag2, IApiCallbackListener listener) {
        // The login mode depends only on whether captcha is null. With captcha "123456", the mode
        // is "verificationCode" and password is not set. With captcha null, the mode is
        // "password". An empty string still counts as a code login.
        User mUser = new User();
        mUser.setPhoneNumber(phoneNumber);
        if (captcha != null) {
            mUser.setUserLoginMode("verificationCode");
            mUser.setCaptcha(captcha);
        } else {
            mUser.setUserLoginMode("password");
            mUser.setPassword(password);
        }
        // The login body also carries this device's push registration id and device type, so the
        // server gets the token together with the login.
        mUser.setDeviceTokenByUm(PushAgent.getInstance(HospitalApplication.instance()).getRegistrationId());
        mUser.setDeviceType("android");
        // Fixed channel code. The same literal is sent as LegalRepCode by uploads.
        mUser.setChannelId("A999999");
        final String content = JSON.toJSONString(mUser, true);
        Type userInfoResponse = new TypeToken<UserInfoResponse>() {
        }.getType();
        HttpEngine.postJsonHandle9003("BosentOrganizational/userLoginService", content, userInfoResponse,requsetTag2, listener);

    }

    @Override
    public void firstLanding(String phoneNumber,String requsetTag2, IApiCallbackListener listener) {
        // Body holds only the phone number, and the reply is parsed as FirstLandingResponse.
        FirstLanding mFirstLanding = new FirstLanding();
        mFirstLanding.setPhoneNumber(phoneNumber);
        final String content = JSON.toJSONString(mFirstLanding, true);
        Type firstLandValue = new TypeToken<FirstLandingResponse>() {
        }.getType();
        HttpEngine.postJsonHandle9003("BosentOrganizational/firstLanding", content, firstLandValue,requsetTag2, listener);

    }

    @Override
    public void doGetDoctors(String storeId, String storeName, ArrayList<String> list,String requsetTag2, IApiCallbackListener listener) {
        // The label list is sent as a JSON array next to the store id and name; a null list leaves
        // the key out of the body.
        DoctorsModel mDoctorsResponse = new DoctorsModel();
        mDoctorsResponse.setLabelList(list);
        mDoctorsResponse.setStoreId(storeId);
        mDoctorsResponse.setStoreName(storeName);
        final String content = JSON.toJSONString(mDoctorsResponse, true);
        Type doctorsResponse = new TypeToken<DoctorsResponse>() {
        }.getType();
        HttpEngine.postJsonHandle9081("storeFilter/queryHospDoc", content, doctorsResponse,requsetTag2, listener);
    }

    @Override
    public void getUserLoginInfo(String userLoginId, String token,String legalNo,String requsetTag2, IApiCallbackListener listener) {
        // The login id, token and current legal-person number all come from the caller, typically
        // from an earlier userLoginService reply, and go to the second-version endpoint.
        UserInfo mUserInfo = new UserInfo();
        mUserInfo.setUserLoginId(userLoginId);
        mUserInfo.setToken(token);
        mUserInfo.setCurrentBosentLegalPerson(legalNo);
        String content = JSON.toJSONString(mUserInfo, true);
        Type userInfoResponse = new TypeToken<UserInfoResponse>() {
        }.getType();
        HttpEngine.postJsonHandle9081("BosentOrganizational2/getUserLoginInfo2", content, userInfoResponse,requsetTag2, listener);
    }

    @Override
    public void getHomeData(String frid, String requsetTag2, IApiCallbackListener listener) {
        // The store id argument is sent under the productStoreId key.
        HomeModel mHomeModel = new HomeModel();
        mHomeModel.setProductStoreId(frid);
        String content = JSON.toJSONString(mHomeModel, true);
        Type modelResponse = new TypeToken<HomeResponse>() {
        }.getType();
        HttpEngine.postJsonHandle9089("product/queryProductCatelog", content, modelResponse,requsetTag2, listener);
    }

    @Override
    public void queryRelHospital(String frid, String requsetTag2, IApiCallbackListener listener) {
        // Same body as queryRelStore and queryRelHospitals. This one goes to the storeFilter path
        // and is read as HospitalResponse.
        Hospital mHospital = new Hospital();
        mHospital.setProductStoreId(frid);
        String content = JSON.toJSONString(mHospital, true);
        Type modelResponse = new TypeToken<HospitalResponse>() {
        }.getType();
        HttpEngine.postJsonHandle9081("storeFilter/queryRelStore", content, modelResponse,requsetTag2, listener);
    }

    @Override
    public void queryRelStore(String productStoreId, String requsetTag2, IApiCallbackListener listener) {
        // The body matches queryRelHospital, but it is posted through postJsonHandle8199 to the
        // ecom-product path.
        Hospital mHospital = new Hospital();
        mHospital.setProductStoreId(productStoreId);
        String content = JSON.toJSONString(mHospital, true);
        Type modelResponse = new TypeToken<HospitalResponse>() {
        }.getType();
        HttpEngine.postJsonHandle8199("ecom-product/callServiceByJson/queryRelStore", content, modelResponse,requsetTag2, listener);
    }

    @Override
    public void queryProdCatalogTreeForStore(String partyId,String requsetTag, IApiCallbackListener listener) {
        // The partyId argument is sent under the productStoreId key, so callers pass the store's
        // party id here.
        Hospital mHospital = new Hospital();
        mHospital.setProductStoreId(partyId);
        final String content = JSON.toJSONString(mHospital, true);
        Type modelResponse = new TypeToken<HospitalTypeResponse>() {
        }.getType();
        HttpEngine.postJsonHandle8199("ecom-product/callServiceByJson/queryProdCatalogTreeForStore", content, modelResponse,requsetTag, listener);
    }


    @Override
    public void queryProductByCategory(String productStoreId, String productCategoryId, String viewIndex, String viewSize, IApiCallbackListener listener) {

    }

    @Override
    public void getCateProduct(String productStoreId, String productCategoryId,String common,String requsetTag2, IApiCallbackListener listener) {
        // Only the store id and category id go into the body. The reply is read as
        // ProductCategoryResponse, the same type labelFilter uses.
        HomeCateProductModel mCateProduct=new HomeCateProductModel();
        mCateProduct.setProductStoreId(productStoreId);
        mCateProduct.setProductCategoryId(productCategoryId);
        final String content = JSON.toJSONString(mCateProduct, true);
        Type modelResponse = new TypeToken<ProductCategoryResponse>() {
        }.getType();
        HttpEngine.postJsonHandle8199("ecom-product/callServiceByJson/queryProductByCategory", content, modelResponse,requsetTag2, listener);
    }

    /**
     * 查询门店商品目录，目录为空时返回附近门店
     */
    public void queryCatalog(String productStoreId, String prodCatalogId, String longitudeTo, String latitudeTo, String cityCode, String requsetTag2, IApiCallbackListener listener) {
        // Not declared in IAppApi, so callers must hold this class rather than the interface to
        // reach it.
        QueryCatalog mQueryCatalog = new QueryCatalog();
        mQueryCatalog.setProductStoreId(productStoreId);
        mQueryCatalog.setProdCatalogId(prodCatalogId);
        // Longitude and latitude go in as strings under the "To" keys. Per the doc comment, they
        // matter when the catalogue is empty and nearby stores are returned.
        mQueryCatalog.setPartyLongitudeTo(longitudeTo);
        mQueryCatalog.setPartyLatitudeTo(latitudeTo);
        mQueryCatalog.setCityCode(cityCode);
        final String content = JSON.toJSONString(mQueryCatalog, true);
        Type modelResponse = new TypeToken<CatalogResponse>() {
        }.getType();
        HttpEngine.postJsonHandle9089("product/queryCatalog", content, modelResponse,requsetTag2, listener);
    }

    @Override
    public void updatePersonImage(String partyId,String baseImage2String,String requsetTag2, IApiCallbackListener listener) {
        UserImage mUserImage=new UserImage();
        mUserImage.setPartyId(partyId);
        // The image string argument is stored in the imageUrl field, so the server receives
        // whatever form the caller supplies under that key.
        mUserImage.setImageUrl(baseImage2String);
        final String content = JSON.toJSONString(mUserImage, true);
        Type roleResponse = new TypeToken<RoleResponse>() {
        }.getType();
        HttpEngine.postJsonHandle9003("BosentOrganizational/updatePersonImage",content, roleResponse,requsetTag2, listener);
    }


    @Override
    public void qryPartyRoleNotMember(String partyId,String requsetTag2, IApiCallbackListener listener) {
        Role mRole=new Role();
        mRole.setPartyId(partyId);
        // roleTypeId is set to an empty string rather than left null, so the body carries
        // "roleTypeId":"" instead of leaving the key out.
        mRole.setRoleTypeId("");
        final String content = JSON.toJSONString(mRole, true);
        Type roleResponse = new TypeToken<QryRoleResponse>() {
        }.getType();
        HttpEngine.postJsonHandle9003("BosentOrganizational2/qryPartyRoleNotMember",content, roleResponse,requsetTag2, listener);
    }

    /**
     * 人员认证
     *
     * @param userName
     * @param idCard
     * @param imageFile
     */
    @Override
    public void personVerify(String userName, String idCard, String imageFile,String requsetTag2, IApiCallbackListener listener) {
        // The image is sent as the string the caller provides, inside the JSON body; no file
        // upload takes place.
        PersonVerify mPersonVerify = new PersonVerify();
        mPersonVerify.setUserName(userName);
        mPersonVerify.setIdCard(idCard);
        mPersonVerify.setImageFile(imageFile);
        final String content = JSON.toJSONString(mPersonVerify, true);
        Type personVerifyResponse = new TypeToken<PersonVerifyResponse>() {
        }.getType();
        HttpEngine.postJsonHandle9081("BosentOrganizational2/personVerify", content, personVerifyResponse,requsetTag2, listener);
    }

    /**
     * 人脸比对
     *
     * @param image1
     * @param imageType1
     * @param image2
     * @param imageType2
     */
    @Override
    public void faceMatchController(String image1, String imageType1, String image2, String imageType2,String requsetTag2, IApiCallbackListener listener) {
        FaceMatch mFaceMatch = new FaceMatch();
        // List order matters. The first entry holds image1, treated as the ID-card picture, and
        // the second holds image2, treated as the face picture. The face type is fixed to IDCARD.
        List<FaceMatch.ImageFileBean> imageFile = new ArrayList<>();
        FaceMatch.ImageFileBean idCard = new FaceMatch.ImageFileBean();
        idCard.setImage(image1);
        idCard.setImage_type(imageType1);
        imageFile.add(idCard);
        FaceMatch.ImageFileBean faceImage = new FaceMatch.ImageFileBean();
        faceImage.setImage(image2);
        faceImage.setImage_type(imageType2);
        imageFile.add(faceImage);
        mFaceMatch.setImageFile(imageFile);
        mFaceMatch.setFace_type("IDCARD");
        final String content = JSON.toJSONString(mFaceMatch, true);
        Type faceMatchResponse = new TypeToken<FaceMatchResponse>() {
        }.getType();
        HttpEngine.postJsonHandle9081("BosentOrganizational2/faceMatchController", content, faceMatchResponse,requsetTag2, listener);
    }

    @Override
    public void isFace(String requsetTag2, IApiCallbackListener listener) {
        Type isFaceResponse = new TypeToken<IsFaceResponse>() {
        }.getType();
        // No request model is built: the body is an empty string, not "{}".
        HttpEngine.postJsonHandle9081("homePage/isFace", "", isFaceResponse,requsetTag2, listener);
    }

    @Override
    public void uploads(File file,String requsetTag2, IApiCallbackListener listener) {
        // The single file is wrapped in a one-element list, and two fixed form values go with it.
        // Unlike every other call here, the path begins with a slash and the first argument is
        // null.
        Map<String, String> strParam = new HashMap<>();
        List<File> imageFile = new ArrayList<>();
        imageFile.add(file);
        strParam.put("LegalRepCode", "A999999");
        strParam.put("ocrType","mallType");
        Type fileResponse = new TypeToken<FileResponse>() {
        }.getType();
        HttpEngine.postJsonHandle8999(null, "/ehr-file-service/file/uploads", strParam, fileResponse, imageFile,requsetTag2, listener);
    }


    /**
     * 用户之间实名认证
     *
     * @param partyId
     * @param firstName
     * @param idNumber
     * @param gender
     * @param nation
     * @param birthDate
     * @param residenceLocation
     * @param deviceToken
     * @param frontImage
     * @param backImage
     * @param isAuthentication
     */
    @Override
    public void updatePersonInfo(String partyId, String firstName, String idNumber, String gender, String nation, String birthDate, String residenceLocation, String deviceToken, String frontImage, String backImage, String isAuthentication,String requsetTag2, IApiCallbackListener listener) {
        // Copies each argument onto UpdatePerson one to one. deviceToken comes from the caller and
        // is not read from the push SDK, unlike login and updateDeviceToken.
        UpdatePerson mUpdatePerson = new UpdatePerson();
        mUpdatePerson.setPartyId(partyId);
        mUpdatePerson.setFirstName(firstName);
        mUpdatePerson.setIdNumber(idNumber);
        mUpdatePerson.setGender(gender);
        mUpdatePerson.setNation(nation);
        mUpdatePerson.setBirthDate(birthDate);
        mUpdatePerson.setResidenceLocation(residenceLocation);
        mUpdatePerson.setFrontImage(frontImage);
        mUpdatePerson.setBackImage(backImage);
        mUpdatePerson.setIsAuthentication(isAuthentication);
        mUpdatePerson.setDeviceToken(deviceToken);
        final String content = JSON.toJSONString(mUpdatePerson, true);
        Type roleResponse = new TypeToken<RoleResponse>() {
        }.getType();
        HttpEngine.postJsonHandle9081("BosentOrganizational2/updatePersonInfo", content, roleResponse,requsetTag2, listener);
    }

    /**
     * 修改密码
     *
     * @param phoneNumber
     * @param dentifyingCode
     * @param password
     */
    @Override
    public void checkUserOnChangePassword(String phoneNumber, String dentifyingCode, String password,String requsetTag2, IApiCallbackListener listener) {
        // The verification code from sentSms and the new password travel together in one body,
        // under the key dentifyingCode.
        Password mPassword = new Password();
        mPassword.setPhoneNumber(phoneNumber);
        mPassword.setDentifyingCode(dentifyingCode);
        mPassword.setPassword(password);
        final String content = JSON.toJSONString(mPassword, true);
        Type roleResponse = new TypeToken<RoleResponse>() {
        }.getType();
        HttpEngine.postJsonHandle9003("BosentOrganizational/checkUserOnChangePassword", content, roleResponse,requsetTag2, listener);
    }
    /**
     * 按名称查询标签
     *
     * @param name
     */
    @Override
    public void labelLookUp(String name, String requestTag,IApiCallbackListener listener) {
        // The path is held in a local variable but is sent in the same way as the other product
        // calls.
        SearchLabel mSearchLabel = new SearchLabel();
        mSearchLabel.setName(name);
        final String content = JSON.toJSONString(mSearchLabel, true);
        Type searchLabelValue = new TypeToken<SearchLabelResponse>() {
        }.getType();
        String url = "product/labelLookUp";
            HttpEngine.postJsonHandle9089(url, content, searchLabelValue,requestTag, listener);
    }


    /**
     * 根据选择的标签筛选
     *
     * @param queryType
     * @param isCommon
     * @param productTypeId
     * @param productStoreId
     * @param productCategoryId
     * @param labelList
     * @param pageNum
     * @param pageSize
     */
    @Override
    public void labelFilter(String queryType, String isCommon, String productTypeId, String productStoreId, String productCategoryId, List<String> labelList, String pageNum, String pageSize,String requsetTag2, IApiCallbackListener<ProductCategoryResponse> listener) {
        // Page number and size are strings, so the caller formats them; for the second page of 20
        // that means "2" and "20". labelList is sent as a JSON array.
        ProductCategory mProductCategory = new ProductCategory();
        mProductCategory.setQueryType(queryType);
        mProductCategory.setProductStoreId(productStoreId);
        mProductCategory.setProductCategoryId(productCategoryId);
        mProductCategory.setLabelList(labelList);
        mProductCategory.setIsCommon(isCommon);
        mProductCategory.setPageNum(pageNum);
        mProductCategory.setProductTypeId(productTypeId);
        mProductCategory.setPageSize(pageSize);
        final String content = JSON.toJSONString(mProductCategory, true);
        Type productCategoryValue = new TypeToken<ProductCategoryResponse>() {
        }.getType();
        HttpEngine.postJsonHandle9089("product/labelFilter", content, productCategoryValue,requsetTag2, listener);
    }
    /**
     * 获取标签列表
     */
    @Override
    public void labelQuery(String requesTag, IApiCallbackListener<LabelResponse> listener) {
        // A literal empty object is used instead of serializing a model, so the endpoint receives
        // {} and the reply is read as LabelResponse.
        final String content = "{}";
        Type labelRespValue = new TypeToken<LabelResponse>() {
        }.getType();
        HttpEngine.postJsonHandle9089("product/labelQuery", content, labelRespValue, requesTag, listener);
    }

    @Override
    public void labelQuery(String queryFlag, String productStoreId, String requesTag, IApiCallbackListener listener) {
        // Same path as the no-argument overload, but this body carries queryFlag and
        // productStoreId, and the reply is read into NewLabelResponse. Callers must choose the
        // overload that matches the reply they expect.
        LabelQuery requesModel = new LabelQuery();
        requesModel.setQueryFlag(queryFlag);
        requesModel.setProductStoreId(productStoreId);
        final String content = JSON.toJSONString(requesModel, true);
        Type labelRespValue = new TypeToken<NewLabelResponse>() {
        }.getType();
        HttpEngine.postJsonHandle9089("product/labelQuery", content, labelRespValue, requesTag, listener);
    }

    /**
     * 查询版本
     */
    @Override
    public void getVersion(String requestTag, IApiCallbackListener listener) {
        // A new Version with no fields set is serialized, so the body carries only whatever
        // defaults Version itself gives its fields.
        Version mVersionValue = new Version();
        final String content = JSON.toJSONString(mVersionValue, true);
        Type versionResponse = new TypeToken<VersionResponse>() {
        }.getType();
        HttpEngine.postJsonHandle9002("ehr/appVersionGetInfo", content, versionResponse,requestTag, listener);
    }


    /**
     * 查询关联医院
     *
     * @param storeId
     */
    public void queryRelHospitals(String storeId,String requesTag, final IApiCallbackListener listener) {
        // Same path and body as queryRelHospital, but the reply is read into HospitalModel rather
        // than HospitalResponse.
        Hospital mHospital = new Hospital();
        mHospital.setProductStoreId(storeId);
        final String content = JSON.toJSONString(mHospital, true);
        Type modelResponse = new TypeToken<HospitalModel>() {
        }.getType();
        HttpEngine.postJsonHandle9081("storeFilter/queryRelStore", content, modelResponse,requesTag, listener);
    }

    /**
     * 角色选择节点
     *
     * @param partyId
     * @param roleTypeId
     */
    @Override
    public void partyChooseRole(String partyId, String roleTypeId,String requsetTag2, IApiCallbackListener listener) {
        Role mRole = new Role();
        mRole.setPartyId(partyId);
        // Sends the role chosen by the user. qryPartyRoleNotMember posts the same model with an
        // empty roleTypeId to list the roles first.
        mRole.setRoleTypeId(roleTypeId);
        final String content = JSON.toJSONString(mRole, true);
        Type roleResponse = new TypeToken<RoleResponse>() {
        }.getType();
        HttpEngine.postJsonHandle9003("BosentOrganizational2/partyChooseRole", content, roleResponse,requsetTag2, listener);
    }

    /**
     * 验证码服务
     *
     * @param phoneNumber
     */
    @Override
    public void sentSms(String phoneNumber,String requsetTag2, IApiCallbackListener listener) {
        SentSms mSentSms = new SentSms();
        // One number goes into the phoneNumbers field. The reply only tells whether sending
        // worked; the code itself is checked later by the login or password-change call.
        mSentSms.setPhoneNumbers(phoneNumber);
        String content = JSON.toJSONString(mSentSms, true);
        Type roleResponse = new TypeToken<RoleResponse>() {
        }.getType();
        HttpEngine.postJsonHandle9010("EhrExternal/sentSms", content, roleResponse,requsetTag2, listener);
    }

    /**
     * 需求单处理
     *
     * @param partyRole
     * @param reqOrdId
     * @param partyName
     * @param statusId
     * @param companyPartyId
     * @param groupName
     * @param deviceId
     */
    @Override
    public void requirementOrderProcess(String partyRole, String reqOrdId, String partyName, String statusId, String companyPartyId, String groupName, String deviceId,String requsetTag2, IApiCallbackListener listener) {
        // Every field is copied unchanged from the arguments, and statusId selects the processing
        // step. The reply is read as OrderTransferResponse.
        OrderTransfer orderTransfer = new OrderTransfer();
        orderTransfer.setPartyRole(partyRole);
        orderTransfer.setReqOrdId(reqOrdId);
        orderTransfer.setPartyName(partyName);
        orderTransfer.setStatusId(statusId);
        orderTransfer.setCompanyPartyId(companyPartyId);
        orderTransfer.setGroupName(groupName);
        orderTransfer.setDeviceId(deviceId);
        String content = JSON.toJSONString(orderTransfer, true);
        Type orderTransferResponse = new TypeToken<OrderTransferResponse>() {
        }.getType();
        HttpEngine.postJsonHandle9080("order/requirementOrderProcess", content, orderTransferResponse,requsetTag2,listener);
    }

    /**
     * 查询需求单列表
     *
     * @param pageNum
     * @param pageSize
     * @param partyRole
     * @param statusType
     */
    @Override
    public void queryRequirementOrderList(String pageNum, String pageSize, String partyRole, String statusType,String requsetTag2, IApiCallbackListener listener) {
        // Identical to queryRequirementOrderList2 without orderType; when that field is null, it
        // is left out of the body.
        Order order = new Order();
        order.setPageNum(pageNum);
        order.setPageSize(pageSize);
        order.setPartyRole(partyRole);
        order.setStatusType(statusType);
        String content = JSON.toJSONString(order, true);
        Type orderResponse = new TypeToken<OrderResponse>() {
        }.getType();
        HttpEngine.postJsonHandle9080("order/queryRequirementOrderList", content, orderResponse,requsetTag2, listener);

    }

    @Override
    public void queryRequirementOrderList2(String pageNum, String pageSize, String partyRole, String statusType, String orderType,String requsetTag2, IApiCallbackListener listener) {
        Order order = new Order();
        order.setPageNum(pageNum);
        order.setPageSize(pageSize);
        order.setPartyRole(partyRole);
        order.setStatusType(statusType);
        // The only difference from queryRequirementOrderList: orderType is added to the same path.
        order.setOrderType(orderType);
        String content = JSON.toJSONString(order, true);
        Type orderResponse = new TypeToken<OrderResponse>() {
        }.getType();
        HttpEngine.postJsonHandle9080("order/queryRequirementOrderList", content, orderResponse,requsetTag2, listener);
    }

    @Override
    public void orderWXPay(String businessType, String type, String orderNo, String total, String description, String attach, String requsetTag2, IApiCallbackListener listener) {
        // total is a string, so the caller sets its unit and format. The request goes through
        // postJsonHandle9050, unlike the other order calls, and the reply is read as
        // OrderWxPayResponse.
        WxOrderPay model = new WxOrderPay();
        model.setBusinessType(businessType);
        model.setType(type);
        model.setOrderNo(orderNo);
        model.setTotal(total);
        model.setDescription(description);
        model.setAttach(attach);
        String content = JSON.toJSONString(model, true);
        Type orderResponse = new TypeToken<OrderWxPayResponse>() {
        }.getType();
        HttpEngine.postJsonHandle9050("order/orderWXPay", content, orderResponse,requsetTag2, listener);
    }

    @Override
    public void orderRefund(String orderNo, String requsetTag2, IApiCallbackListener listener) {
        // Only the order number is sent, and the reply is read as the generic ResultResponse.
        OrderRefund model = new OrderRefund();
        model.setOrderNo(orderNo);
        String content = JSON.toJSONString(model, true);
        Type orderResponse = new TypeToken<ResultResponse>() {
        }.getType();
        HttpEngine.postJsonHandle9080("order/orderRefund", content, orderResponse,requsetTag2, listener);
    }

    @Override
    public void doWxPay(String url, String requestTag, IApiCallbackListener listener) {
        // A new WxPayRequest with no fields set is serialized and posted to the push path, and the
        // reply is read as WxPayResp.
        WxPayRequest request = new WxPayRequest();
        final String content = JSON.toJSONString(request, true);
        Type modelValue = new TypeToken<WxPayResp>() {
        }.getType();
        HttpEngine.postJsonHandle9010("EhrUmeng/beingPushed", content, modelValue, requestTag, listener);
    }
}
