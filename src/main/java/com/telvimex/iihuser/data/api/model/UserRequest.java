/*
 * Builds the common request envelope that the API models share. fastjson @JSONField annotations
 * map each public field to its wire key. The constructor fills the header fields with fixed
 * defaults and gives imeiCode a value from UuidUtils. It then copies token, userLoginId and
 * partyId from the user JSON stored in the default PreferenceStore under "userRawString". Every
 * instance, subclasses included, starts from these defaults, and callers can change any field
 * afterwards. The getters and setters only read and write the fields, and the constructor assigns
 * through the setters, so a subclass override of a setter also runs during construction.
 */
package com.telvimex.iihuser.data.api.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvimex.iihuser.HospitalApplication;
import com.telvimex.iihuser.response.UserInfoResponse;
import com.google.gson.Gson;

import app.util.PreferenceStore;
import app.util.UuidUtils;

/**
 * 用户基本请求信息
 */
public class UserRequest {

    @JSONField(name = "SourceSysId")
    public String sourceSysId;

    @JSONField(name = "ConsumerId")
    public String consumerId;

    @JSONField(name = "ServiceCode")
    public String serviceCode;

    /**
     * Version declares its own appChannel field that hides this one, so reading the field through
     * a UserRequest reference gets this one, while getAppChannel() on a Version returns the
     * subclass field.
     */
    @JSONField(name = "appChannel")
    public String appChannel;

    @JSONField(name = "TranCode")
    public String tranCode;

    @JSONField(name = "GlobalSeq")
    public String globalSeq;

    @JSONField(name = "TranSeq")
    public String tranSeq;

    @JSONField(name = "Channel")
    public String channel;

    @JSONField(name = "AuthFlag")
    public String authFlag;

    @JSONField(name = "Mac")
    public String mac;

    @JSONField(name = "KeyId")
    public String keyId;

    @JSONField(name = "ServiceName")
    public String serviceName;

    @JSONField(name = "TerminalCode")
    public String terminalCode;

    @JSONField(name = "BranchId")
    public String branchId;

    @JSONField(name = "TranTeller")
    public String tranTeller;

    @JSONField(name = "AuthrTeller")
    public String authrTeller;

    @JSONField(name = "AuthrPwd")
    public String authrPwd;

    @JSONField(name = "TranDate")
    public String tranDate;

    @JSONField(name = "TranTime")
    public String tranTime;

    /**
     * Unlike the other fields this one is capitalized, and its JSON key matches it exactly.
     */
    @JSONField(name = "LocalLang")
    public String LocalLang;

    @JSONField(name = "pgupdownFalg")
    public String pgupdownFalg;

    @JSONField(name = "totalNum")
    public String totalNum;

    @JSONField(name = "currentNum")
    public String currentNum;

    @JSONField(name = "pageStart")
    public String pageStart;

    @JSONField(name = "pageEnd")
    public String pageEnd;

    @JSONField(name = "ExtendContent")
    public String extendContent;

    @JSONField(name = "RetMsg")
    public String retMsg;

    /**
     * Set in the constructor from UuidUtils.getUuid() rather than from a fixed default.
     */
    @JSONField(name = "imeiCode")
    public String imeiCode;

    @JSONField(name = "versionStatus")
    public String versionStatus;

    @JSONField(name = "LegalRepCode")
    public String legalRepCode;

    /**
     * token, userLoginId and partyId start as empty strings and are then replaced from the stored
     * user record when one parses.
     */
    @JSONField(name = "token")
    public String token;

    @JSONField(name = "userLoginId")
    public String userLoginId;

    @JSONField(name = "partyId")
    public String partyId;

    public UserRequest() {
        // Most header fields get the placeholder "11"; the exceptions are channel "00", authFlag
        // "1", versionStatus "1", legalRepCode "A999999", appChannel "android", imeiCode and the
        // three user fields.
        setSourceSysId("11");
        setConsumerId("11");
        setServiceCode("11");
        setTranCode("11");
        setGlobalSeq("11");
        setTranSeq("11");
        setChannel("00");
        setAuthFlag("1");
        setMac("11");
        setKeyId("11");
        setServiceName("11");
        setTerminalCode("11");
        setBranchId("11");
        setTranTeller("11");
        setAuthrTeller("11");
        setAuthrPwd("11");
        setTranDate("11");
        setTranTime("11");
        setLocalLang("11");
        setPgupdownFalg("11");
        setTotalNum("11");
        setCurrentNum("11");
        setPageStart("11");
        setPageEnd("11");
        setExtendContent("11");
        setRetMsg("11");
        // Obtained from UuidUtils on each construction; what it returns, and whether it repeats
        // across calls, depends on that utility.
        setImeiCode(UuidUtils.getUuid());
        // This call dispatches virtually, so Version's override runs here, before Version's own
        // field initializer; that initializer then replaces the value.
        setAppChannel("android");
        setVersionStatus("1");
        setLegalRepCode("A999999");
        // If no stored user is found, these three fields stay as empty strings, not null.
        setToken("");
        setPartyId("");
        setUserLoginId("");

        Gson gson = new Gson();

        // Each construction reads the application's default PreferenceStore and parses the stored
        // JSON again; nothing is cached between requests.
        HospitalApplication application = HospitalApplication.instance();
        PreferenceStore defaultMmkv = PreferenceStore.getDefault(application);
        String userRawString = defaultMmkv.getString("userRawString");
        // Gson returns null for a null or empty string, which leaves the empty defaults in place;
        // malformed JSON throws JsonSyntaxException out of this constructor.
        UserInfoResponse userInfoResponse = gson.fromJson(userRawString, UserInfoResponse.class);

        if (userInfoResponse != null) {
            // The three values are copied exactly as the getters return them, so a null from the
            // parsed record replaces the empty default.
            setToken(userInfoResponse.getToken());
            setUserLoginId(userInfoResponse.getUserLoginId());
            setPartyId(userInfoResponse.getPartyId());
        }
    }

    /**
     * Version overrides this pair so they use its own appChannel field instead of this one.
     */
    public String getAppChannel() {
        return appChannel;
    }

    public void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }

    public String getSourceSysId() {
        return sourceSysId;
    }

    public void setSourceSysId(String sourceSysId) {
        this.sourceSysId = sourceSysId;
    }

    public String getConsumerId() {
        return consumerId;
    }

    public void setConsumerId(String consumerId) {
        this.consumerId = consumerId;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public String getTranCode() {
        return tranCode;
    }

    public void setTranCode(String tranCode) {
        this.tranCode = tranCode;
    }

    public String getGlobalSeq() {
        return globalSeq;
    }

    public void setGlobalSeq(String globalSeq) {
        this.globalSeq = globalSeq;
    }

    public String getTranSeq() {
        return tranSeq;
    }

    public void setTranSeq(String tranSeq) {
        this.tranSeq = tranSeq;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getAuthFlag() {
        return authFlag;
    }

    public void setAuthFlag(String authFlag) {
        this.authFlag = authFlag;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getTerminalCode() {
        return terminalCode;
    }

    public void setTerminalCode(String terminalCode) {
        this.terminalCode = terminalCode;
    }

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public String getTranTeller() {
        return tranTeller;
    }

    public void setTranTeller(String tranTeller) {
        this.tranTeller = tranTeller;
    }

    public String getAuthrTeller() {
        return authrTeller;
    }

    public void setAuthrTeller(String authrTeller) {
        this.authrTeller = authrTeller;
    }

    public String getAuthrPwd() {
        return authrPwd;
    }

    public void setAuthrPwd(String authrPwd) {
        this.authrPwd = authrPwd;
    }

    public String getTranDate() {
        return tranDate;
    }

    public void setTranDate(String tranDate) {
        this.tranDate = tranDate;
    }

    public String getTranTime() {
        return tranTime;
    }

    public void setTranTime(String tranTime) {
        this.tranTime = tranTime;
    }

    public String getLocalLang() {
        return LocalLang;
    }

    /**
     * Assigns the capitalized LocalLang field; the parameter differs only in case, so no this.
     * qualifier is needed.
     */
    public void setLocalLang(String localLang) {
        LocalLang = localLang;
    }

    public String getPgupdownFalg() {
        return pgupdownFalg;
    }

    public void setPgupdownFalg(String pgupdownFalg) {
        this.pgupdownFalg = pgupdownFalg;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getCurrentNum() {
        return currentNum;
    }

    public void setCurrentNum(String currentNum) {
        this.currentNum = currentNum;
    }

    public String getPageStart() {
        return pageStart;
    }

    public void setPageStart(String pageStart) {
        this.pageStart = pageStart;
    }

    public String getPageEnd() {
        return pageEnd;
    }

    public void setPageEnd(String pageEnd) {
        this.pageEnd = pageEnd;
    }

    public String getExtendContent() {
        return extendContent;
    }

    public void setExtendContent(String extendContent) {
        this.extendContent = extendContent;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public String getImeiCode() {
        return imeiCode;
    }

    /**
     * The constructor stores a UuidUtils value here; calling this afterwards replaces it.
     */
    public void setImeiCode(String imeiCode) {
        this.imeiCode = imeiCode;
    }

    public String getVersionStatus() {
        return versionStatus;
    }

    public void setVersionStatus(String versionStatus) {
        this.versionStatus = versionStatus;
    }

    public String getLegalRepCode() {
        return legalRepCode;
    }

    public void setLegalRepCode(String legalRepCode) {
        this.legalRepCode = legalRepCode;
    }

    public String getToken() {
        return token;
    }

    /**
     * When a stored user parses, this runs twice during construction: first with an empty string,
     * then with the stored token.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public String getUserLoginId() {
        return userLoginId;
    }

    public void setUserLoginId(String userLoginId) {
        this.userLoginId = userLoginId;
    }

    public String getPartyId() {
        return partyId;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }
}
